/*
 * A static helper shared by tests: api keeps the server once it is created, so later calls reuse
 * it.
 */
package testhost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiStubServer;

import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the start: the API stand-in on loopback, and running the main
 * looper until the app's answers have arrived.
 */
public final class AppHost {
    public static ApiStubServer api;

    /** Starts the API stand-in once and points the app at it; call before the application starts. */
    public static ApiStubServer startApi() throws Exception {
        if (api == null) {
            api = ApiStubServer.start(0);
        }
        // The property is set on every call, even when the server is reused, so the app always
        // reads the current base URL.
        System.setProperty("api.base.url", api.baseUrl());
        return api;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds with a 20 ms sleep give about five seconds; the condition is checked after
        // each idle, and the sleep lets background threads post their results.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
