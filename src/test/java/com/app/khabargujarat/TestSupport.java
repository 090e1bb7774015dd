package com.app.khabargujarat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Waits for answers of the stand-in server, which reach the screens through the main looper.
 */
public final class TestSupport {
    /**
     * One 20 s limit for both waits.
     */
    private static final long TIMEOUT_MILLIS = 20000;

    private TestSupport() {
    }

    /** Waits until the stand-in server, started by the build beside the tests, takes connections. */
    public static void awaitServer() throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            try (Socket socket = new Socket()) {
                // Each try waits at most 1 s to connect, and tries repeat every 200 ms until 20 s
                // have passed.
                socket.connect(new InetSocketAddress("news-portal.example", 443), 1000);
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("stand-in server not reachable", e);
                }
                Thread.sleep(200);
            }
        }
    }

    /**
     * Drops material's snackbar queue, a static singleton that outlives Robolectric's reset between
     * tests: a snackbar that an earlier test left showing would hold the next one back.
     */
    public static void forgetSnackbars() throws ReflectiveOperationException {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        // With the static field null, the next snackbar starts a fresh manager.
        manager.set(null, null);
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        // Idles once before the first check, so a condition already met by pending work passes
        // without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // The sleep gives background network threads time to answer. The idle then runs what
            // they posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
