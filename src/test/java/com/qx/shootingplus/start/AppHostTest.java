/*
 * Gives each subclass a new AppHost in the protected host field, built before every test and
 * stopped after it, so no state from one app start carries into the next.
 */
package com.qx.shootingplus.start;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

/**
 * A test of the app from its launcher: each test runs on a new AppHost, a new start of the app's
 * process, on a phone's screen (the start command's size).
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppHostTest {
    protected AppHost host;

    @Before
    public void startStandIns() throws Exception {
        host = new AppHost();
    }

    @After
    public void stopStandIns() {
        host.stop();
    }
}
