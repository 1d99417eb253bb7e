package com.quavitro.azrock;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.StationServer;

/** Runs the app under Robolectric against the stand-in server, with its state fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    @BeforeClass
    public static void startServer() {
        // One server serves all the tests of a class; resetState clears it between tests.
        StationServer.start();
    }

    @Before
    public void resetState() {
        // Server and host state are reset before each test, so nothing carries over.
        StationServer.reset();
        AppHost.reset();
    }

    /** A reply still on its way is dropped, so it can't reach the next test's start-up. */
    @After
    public void cancelRequests() {
        AZRock.getRequestQueue().cancelAll(request -> true);
    }

    /** Runs the app until the condition holds; false when it doesn't within the time. */
    protected static boolean runUntil(BooleanSupplier condition, long millis) {
        // A wall-clock deadline. A condition already true returns at once without running the app,
        // and each round runs the app for 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            AppHost.run(50);
        }
        return true;
    }
}
