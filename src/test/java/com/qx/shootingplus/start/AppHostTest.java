package com.qx.shootingplus.start;

import org.junit.After;
import org.junit.Before;

/** A test of the app from its launcher: each test runs on a new AppHost, a new start of the app's process. */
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
