/*
 * Sets up the app-wide services in onCreate and holds the shared state. Static fields serve
 * callers that have no instance; instance fields are reached through MyApplication.instance.
 * instance, kv and getPhone() stay null until onCreate assigns them, so nothing may read them
 * earlier. applySavedLanguage runs here once with the application context, and BaseActivity and
 * BaseFragment run it again for each screen.
 */
package com.qx.shootingplus.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.FilterWatchListBean;
import com.qx.shootingplus.bean.GameDeviceBean;
import com.qx.shootingplus.bean.ICInfo;
import com.qx.shootingplus.bean.MtkListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.ads.AdManager;
import app.base.ActivityLifecycleListener;
import app.dispatch3.CrashHandler;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;
import app.tutorial2.DeviceWhitelistLoader;
import app.tutorial2.ModelWhitelist;

/**
 * The single Application object: the shared stores (MMKV "MyID", LitePal), the phone description,
 * the state of the connected controller and the app-wide flags and lists that the screens, the
 * services and the key-map overlay read.
 */
public class MyApplication extends Application {

    /** The server line (line 1 of the network settings) used until the user picks another one. */
    public static final String DEFAULT_SERVER_IP = "http://mirror-a.example/";

    /**
     * Assigned first in onCreate; showToast and every other reader of instance depend on that
     * having happened.
     */
    public static MyApplication instance;

    /** MMKV "MyID" in multi-process mode. */
    public static MMKV kv;

    /** Phone models that use the V3.1 direct connection, kept under "v31DevicesList". */
    public static Set<String> tagSet = new HashSet<>();
    /** IC list from the server, or the built-in one. */
    public static ArrayList<ICInfo> pendingList;
    public static String icName;
    public static ArrayList deviceList;
    /** Test firmware list handed to the upgrade screens. */
    public static ArrayList<FWInfo> itemList = new ArrayList<>();
    /**
     * Starts as an empty list and is never null, unlike pendingList, which stays null until
     * something assigns it.
     */
    public static ArrayList<FWInfo> upgradeFirmwareList = new ArrayList<>();
    /** Query parameters of the OTA device last found. */
    public static HashMap cache = new HashMap();
    /** The system language, captured before a saved language is applied. */
    public static Locale defaultLocale;
    /**
     * Set equal to defaultLocale in onCreate; applySavedLanguage does not change either one.
     */
    public static Locale systemLocale;
    /** Frame size used on the wired (USB) link. */
    public static int mtuSize = 64;
    /** Number of started activities. */
    public static int counter;
    public static boolean debugMode;
    public static boolean flagEnabled;
    public static int pairIndex;

    /**
     * Built once in onCreate from Build and the display metrics; getPhone returns null before
     * then.
     */
    private static Phone phone;

    /**
     * Bound to the main looper when the class loads; Toast needs a looper thread, so showToast
     * posts through this handler whatever thread calls it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** State of the connected controller. */
    public GameDeviceBean gameDeviceBean;

    public boolean isMuted;
    public boolean isConnected;
    public boolean isPaired;
    public boolean isBound;
    public boolean isReconnecting;
    public boolean isConnecting;
    public boolean isScanning;
    public boolean isRunning;
    public boolean isUpdating;
    public boolean versionDialogShown;
    public boolean presetUsed;
    public boolean engineMode;

    public int orientation;
    public int appBoundsWidth;
    public int appBoundsHeight;
    public int statusBarHeight;
    public int windowMode;
    public int screenMode;
    public int gravityFlags;
    public int configMode;
    public int mtuValue;
    public int fwIndex;
    public int retryCount;
    public int scanCount;
    public int currentState;
    public int lastState;

    /** Local class name of the resumed activity. */
    public String processName = "";
    public String modeName;
    public String lastAddress;
    public Activity currentActivity;

    public ArrayList<String> favoriteList = new ArrayList<>();
    /**
     * hotList is initialised to this same list object, so an entry added through either field
     * shows in both.
     */
    public ArrayList<AppHelpInfoListBean.DataBean> historyList = new ArrayList<>();
    /**
     * These raw lists hand back plain Object elements, which readers must cast.
     */
    public ArrayList recentList = new ArrayList();
    public ArrayList existingHistory = new ArrayList();
    public ArrayList dataList = new ArrayList();
    /** The help entries the customer-service screen matches typed titles against: the help list. */
    public ArrayList hotList = historyList;
    public ArrayList presetList = new ArrayList();
    public List<OfficialGamePresetDataBean> officialPresets = new ArrayList<>();
    public List<OfficialGamePresetDataBean> gamepadList = new ArrayList<>();
    public ArrayList pairedList = new ArrayList();
    public ArrayList menuItems = new ArrayList();
    public ArrayList scanResults = new ArrayList();
    public ArrayList bondedList = new ArrayList();
    /** Watches and bands the server lists, which are never taken for a controller. */
    public final ArrayList<FilterWatchListBean.DataBean> filterWatchList = new ArrayList<>();

    public FWInfo firmwareInfo;
    public MtkListBean.DataBean mtkData;
    public BluetoothDevice bluetoothDevice;
    public File presetFile;
    public AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before every other step, so anything those steps start already sees it.
        instance = this;

        // MMKV must be initialised before mmkvWithID. Multi-process mode lets the main and service
        // processes share the same "MyID" store.
        MMKV.initialize(this);
        kv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);
        // The network settings list compares every line with the stored one, so the first line is
        // stored when none was picked yet.
        if (kv.decodeString("server_ip") == null) {
            kv.encode("server_ip", DEFAULT_SERVER_IP);
        }
        // From here on, LitePal can save and query the LitePalSupport beans.
        LitePal.initialize(this);

        // The crash handler is given the app context and kv, keeps whatever default handler was
        // installed before this point, and then becomes the default for uncaught exceptions on
        // every thread.
        CrashHandler crashHandler = CrashHandler.INSTANCE;
        CrashHandler.appContext = this;
        crashHandler.storage = kv;
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // The listener is registered in onCreate, so it sees the lifecycle of every activity, the
        // first one included.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));

        // Built here rather than at class load because it needs the application's resources for
        // the display metrics.
        phone = createPhone();
        gameDeviceBean = new GameDeviceBean();

        DeviceWhitelistLoader.loadDeviceWhitelist();
        ModelWhitelist.addWhitelistedModels();

        // Creating a channel that already exists only updates its name and description, so running
        // this on every start does no harm.
        NotificationChannel channel = new NotificationChannel("2", "Controller service", NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

        // Read before applySavedLanguage calls Locale.setDefault, so it still holds the system's
        // first locale; applySavedLanguage falls back to it when nothing is saved.
        defaultLocale = getResources().getConfiguration().getLocales().get(0);
        systemLocale = defaultLocale;
        applySavedLanguage(this);

        // Application.onCreate runs once in every process of the app, the service process
        // included, so this check keeps ProjectionManager to the main process.
        if (isMainProcess(this)) {
            ProjectionManager.getInstance().init(this);
        }
    }

    private Phone createPhone() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The resolution is width*height for the orientation current at startup, for example
        // "1080*2400" on a phone started in portrait.
        Phone p = new Phone(Build.BRAND, Build.MODEL, Build.HARDWARE,
                metrics.widthPixels + "*" + metrics.heightPixels, DeviceUtils.getDeviceId(this), Build.VERSION.RELEASE);
        p.setHarmonyOs(DeviceUtils.isHarmonyOs());
        return p;
    }

    /**
     * Applies the language picked in the language settings ("zh_CN", "zh_HK", "zh_TW" or a
     * language code) to context's resources; with none picked, the system language.
     */
    public static void applySavedLanguage(Context context) {
        // Trace: a saved "zh_hk" matches zh_HK case-insensitively and gives Locale("zh", "HK"); a
        // saved "en" falls to the last branch and gives Locale("en"); null or empty uses
        // defaultLocale.
        String saved = DeviceUtils.getSavedLanguage(context);
        Locale locale;
        if (saved == null || saved.isEmpty()) {
            locale = defaultLocale;
        } else if (saved.equalsIgnoreCase("zh_CN")) {
            locale = new Locale("zh", "CN");
        } else if (saved.equalsIgnoreCase("zh_HK")) {
            locale = new Locale("zh", "HK");
        } else if (saved.equalsIgnoreCase("zh_TW")) {
            locale = new Locale("zh", "TW");
        } else {
            locale = new Locale(saved);
        }
        // Locale.setDefault changes the default for the whole process, so formatting outside
        // context's resources follows the chosen language too.
        Locale.setDefault(locale);
        DeviceUtils.setAppLocale(context, locale);
    }

    public static Phone getPhone() {
        return phone;
    }

    /**
     * Needs onCreate to have run, because phone is assigned there.
     */
    public String getImei() {
        return phone.getImei();
    }

    // Kotlin callers read isMuted as muted, isScanning as scanning and firmwareInfo as fwInfo.
    public boolean getMuted() {
        return isMuted;
    }

    public boolean getScanning() {
        return isScanning;
    }

    public void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    public FWInfo getFwInfo() {
        return firmwareInfo;
    }

    public void setFwInfo(FWInfo fwInfo) {
        firmwareInfo = fwInfo;
    }

    /** Shows a short toast from any thread. */
    public static void showToast(String text) {
        // instance is read when the posted task runs on the main thread, not when showToast is
        // called.
        mainHandler.post(() -> Toast.makeText(instance, text, Toast.LENGTH_SHORT).show());
    }

    /** True in the app's main process (named after the package), false in the service process. */
    public static boolean isMainProcess(Context context) {
        // The first running process whose pid matches decides, by comparing its name with the
        // package name. When the list is missing or has no such entry, the name from
        // Application.getProcessName() decides instead.
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return context.getPackageName().equals(Application.getProcessName());
    }

    /** Ends the app: its process and everything running in it. */
    public void exitApp() {
        // killProcess with this pid ends only the calling process; another process of the app, if
        // one is running, is not killed by this call.
        Process.killProcess(Process.myPid());
    }
}
