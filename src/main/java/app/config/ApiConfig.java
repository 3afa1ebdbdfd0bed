/*
 * Holds the backend addresses as static fields built from one saved server base. The static block
 * loads the stored base once, when the class is first used. saveServer persists a new base and
 * rebuilds every field, so code in this process sees the change at once. Each path is appended to
 * the base with no separator, so the stored base must end with one.
 */
package app.config;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The backend addresses. The base URL is the server line the user picked in the network settings,
 * kept in MMKV under "server_ip"; every other address is built on it.
 */
public final class ApiConfig {
    public static String baseUrl;
    public static String uploadUrl;
    public static String FAQ_URL;
    public static String userAgreementUrl;
    public static String privacyPolicyUrl;

    static {
        // MyApplication stores the default line when none was picked yet.
        setServer(MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeString("server_ip"));
    }

    private ApiConfig() {
    }

    /**
     * Stores the picked line and points every address at it.
     */
    public static void saveServer(Context context, String server) {
        // MULTI_PROCESS_MODE lets the app's other processes read the same stored value.
        MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).encode("server_ip", server);
        setServer(server);
    }

    private static void setServer(String server) {
        baseUrl = server;
        uploadUrl = server + "shootingplus/open/upload/upload";
        FAQ_URL = server + "shootingplus/open/extension/getAppFaq";
        userAgreementUrl = server + "shootingplus/agreement/user.html";
        privacyPolicyUrl = server + "shootingplus/agreement/privacy.html";
    }
}
