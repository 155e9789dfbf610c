package studio.zaldatec;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in RTO server (stubs/server) started in-process, and waiting for
 * work that the app finishes on the main looper (AsyncTask, Ion and OkHttp callbacks).
 */
public final class TestSupport {
    public static final int PORT = 18089;
    private static HttpServer server;

    /** Starts the stand-in server unless something already listens on its port. */
    public static void startServer() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return;
        } catch (IOException notRunning) {
            server = (HttpServer) Class.forName("RtoServer").getMethod("start", int.class).invoke(null, PORT);
        }
    }

    /** Stops the server that startServer started, for the tests of an unreachable server. */
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Idles the main looper until the condition holds; fails after 15 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
