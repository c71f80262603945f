package teldaro.awqati;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the stand-in server of stubs/server in its own process, once per test run; the hosts
 * file and trust store that the build writes point the app's servers at it.
 */
public class StandIn {
    public static void start() {
        // Kept in the system properties, which every Robolectric sandbox of the test run shares.
        synchronized (System.getProperties()) {
            Process server = (Process) System.getProperties().get("stub.server");
            if (server == null || !server.isAlive())
                System.getProperties().put("stub.server", launch());
        }
    }

    private static Process launch() {
        try {
            Process server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                    "-cp", System.getProperty("java.class.path"), "stub.Server", System.getProperty("stub.ip", "127.0.0.1"),
                    "target/stub-key.p12", "stubs/server/data").redirectErrorStream(true).start();
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            if (!"ready".equals(line))
                throw new IllegalStateException("the stand-in server did not start: " + line);
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
