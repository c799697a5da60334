// Stand-in for what a device runs to start the app's privileged service: the starter program run
// through su (root) or through adbd's shell (reached by the adb client over TCP). It prints the
// starter's lines, then starts ShizukuService as uid 0 or 2000, which hands its binder to the app.
package rikka.shizuku.server;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class ServerStarter {
    private static final int CONNECT_TIMEOUT_MS = 3000;

    public interface Output {
        void line(String line);
    }

    private ServerStarter() {
    }

    /**
     * Runs the starter through su. Throws IOException as exec does when there is no su binary on
     * PATH. Returns the starter's exit code.
     */
    public static int startWithRoot(Context context, Output output) throws IOException {
        if (!hasSuBinary()) {
            throw new IOException("Cannot run program \"su\": error=2, No such file or directory");
        }
        return runStarter(context, 0, output);
    }

    /**
     * Connects to adbd at host:port (a ConnectException when nothing listens there), then runs the
     * starter in adbd's shell. Returns the starter's exit code.
     */
    public static int startWithAdb(Context context, String host, int port, Output output) throws IOException {
        try (Socket socket = new Socket()) {
            // This only shows that something accepts TCP there; no adb handshake is made and
            // nothing runs in a shell.
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        }
        return runStarter(context, 2000, output);
    }

    private static int runStarter(Context context, int uid, Output output) {
        output.line("info: starter begin");
        output.line("info: starting server as uid " + uid + "...");
        output.line("info: shizuku_starter exit with 0");
        ShizukuService.start(context, uid);
        return 0;
    }

    private static boolean hasSuBinary() {
        String path = System.getenv("PATH");
        if (path == null) return false;
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, "su").exists()) return true;
        }
        return false;
    }
}
