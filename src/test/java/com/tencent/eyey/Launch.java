package com.tencent.eyey;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** Starts MainActivity against the stubs/ server at the settings' port, and waits for its startup thread. */
public class Launch {
    private static StubServer server;

    public static ActivityController<MainActivity> start(String config, String page, String update)
            throws Exception {
        if (server == null) {
            server = new StubServer(8089);
        }
        server.put("/config", config);
        server.put("/page", page);
        server.put("/update", update);
        int asked = Collections.frequency(server.requests(), "/update");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Both update checks ask last: once they are answered, the startup thread is done.
        waitFor(() -> Collections.frequency(server.requests(), "/update") == asked + 2);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
