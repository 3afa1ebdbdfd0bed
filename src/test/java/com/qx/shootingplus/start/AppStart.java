/*
 * Walks one scripted start and saves each screen's texts and a PNG: the welcome screen and its
 * consent dialog are captured, consent is confirmed, the main screen's guide is walked, and then
 * each of the three tabs is tapped and captured along with any dialog it raises. Time passes only
 * through host.run, so each step runs a fixed number of milliseconds before the next step reads
 * the screen. The test builds and stops its own AppHost.
 */
package com.qx.shootingplus.start;

import android.app.Activity;
import android.app.Dialog;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the app from its launcher as a user starts it. The consent dialog
 * is accepted, the main screen comes up and the controller stand-in connects; each screen's texts
 * and a PNG of it go to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        AppHost host = new AppHost();
        Activity welcome = host.launch();
        host.run(500);
        AppHost.capture(welcome.getWindow().getDecorView(), out, "1-welcome");
        // The dialog is read after the 500 ms run, which lets the consent dialog show; the next
        // lines assume it is not null.
        Dialog consent = AppHost.dialog();
        AppHost.capture(consent.getWindow().getDecorView(), out, "2-consent");
        AppHost.tap(consent.getWindow().getDecorView(), R.id.btn_confirm);
        host.run(2000);
        MainActivity main = (MainActivity) host.current();
        host.walkGuide(main);
        // the controller connects: the Bluetooth service finds it and reads its state (battery last)
        for (int i = 0; i < 100 && MyApplication.instance.gameDeviceBean.getDeviceInfo().getBatteryStateLiveData().getValue() == 0; i++) {
            host.run(200);
        }
        host.run(2000);
        String[] tabs = {"tutorial", "device", "about"};
        for (int i = 0; i < tabs.length; i++) {
            AppHost.tap(main.binding.tabLayout.getTabAt(i).view);
            host.run(500);
            Dialog dialog = AppHost.dialog();
            // Files are numbered from 3 by tab index: 0 gives 3-main-tutorial, 1 gives
            // 4-main-device and 2 gives 5-main-about.
            AppHost.capture(main.getWindow().getDecorView(), out, (3 + i) + "-main-" + tabs[i]);
            if (dialog != null) {
                AppHost.capture(dialog.getWindow().getDecorView(), out, (3 + i) + "-main-" + tabs[i] + "-dialog");
            }
        }
        System.out.println("start: screens written to " + out.getAbsolutePath() + "; controller connection state "
                + MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState());
        host.stop();
    }
}
