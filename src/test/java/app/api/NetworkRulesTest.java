package app.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.base.RequestHelper;
import app.config.ApiConfig;
import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the backend jobs rest on: the server line, the base URL check, the main-thread hand-over. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Before
    public void initStorage() {
        // as MyApplication.onCreate does before any screen reads the server line
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void serverLineIsStoredAndEveryAddressFollowsIt() {
        ApiConfig.saveServer(RuntimeEnvironment.getApplication(), "https://mirror-c.example/");
        assertEquals("https://mirror-c.example/", MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeString("server_ip"));
        assertEquals("https://mirror-c.example/", ApiConfig.baseUrl);
        assertEquals("https://mirror-c.example/shootingplus/open/upload/upload", ApiConfig.uploadUrl);
    }

    @Test(expected = IllegalArgumentException.class)
    public void serverLineWithoutTrailingSlashIsRejected() {
        ApiConfig.saveServer(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/api");
        new ApiClient();
    }

    @Test
    public void responsesAreDeliveredOnTheMainThread() throws InterruptedException {
        RequestHelper helper = new RequestHelper() {
        };
        List<Thread> deliveredOn = new ArrayList<>();
        helper.observeResponse(Observable.fromCallable(() -> "answer")).subscribe(answer -> deliveredOn.add(Thread.currentThread()));
        for (int i = 0; i < 200 && deliveredOn.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(Looper.getMainLooper().getThread()), deliveredOn);
    }
}
