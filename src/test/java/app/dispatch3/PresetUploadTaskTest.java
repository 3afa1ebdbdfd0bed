/*
 * Runs ConnectTask against a local BackendServer and records every message the task sends to a
 * main-looper handler. It checks that a path with no reply URL produces exactly one message,
 * carrying the second of the task's two codes.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qx.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The share-preset upload task (ConnectTask) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PresetUploadTaskTest {
    /**
     * One server is shared by every test in the class: it starts before the first test and stops
     * after the last.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static List<Object[]> run(String url) throws Exception {
        List<Object[]> got = new ArrayList<>();
        // The task gets this preset file's path, and the file's content is written again on every
        // call.
        File preset = new File(RuntimeEnvironment.getApplication().getFilesDir(), "preset.txt");
        Files.write(preset.toPath(), "[setup]\nkeyNum=1\n".getBytes(StandardCharsets.UTF_8));
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(new Object[]{msg.what, msg.obj});
            }
        };
        // Messages posted to the handler wait in the paused main looper until idle() below
        // delivers them, so got fills only after that line.
        new ConnectTask(20232601, 20232602, handler, url, "AB12CD34.txt", preset.getPath()).run();
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    @Test
    public void replyWithoutUrlReportsFailure() throws Exception {
        List<Object[]> got = run(backend.baseUrl() + "shootingplus/open/no/such");
        assertEquals(1, got.size());
        assertEquals(20232602, got.get(0)[0]);
    }
}
