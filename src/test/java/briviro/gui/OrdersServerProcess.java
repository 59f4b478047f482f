package briviro.gui;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The game server's stand-in (stubs/orders-server/OrdersServer.java) run as a subprocess on a
 * free loopback port, with the client pointed at it through the JVM's proxy setting
 * (http.proxyHost / http.proxyPort). These win over the old proxyHost / proxyPort names that
 * ClientConfiguration.updateProxySettings sets (the JDK reads those only as a fallback), but not
 * over the client's own proxy option, which UploadData keeps once a send has used it; leave that
 * option unset in tests. After stop() the proxy setting still names the dead port, so the client
 * sees the server down.
 */
public final class OrdersServerProcess
{
    private final Process _process;
    private final int _port;
    private final Path _folder;
    private final Path _log;

    /** Starts the stand-in and waits until it answers. */
    public OrdersServerProcess() throws IOException, InterruptedException
    {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            _port = free.getLocalPort();
        }
        Path base = Files.createTempDirectory("orders-server");
        _folder = Files.createDirectory(base.resolve("store"));
        _log = base.resolve("server.log");
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        File source = new File(System.getProperty("basedir", "."), "stubs/orders-server/OrdersServer.java");
        _process = new ProcessBuilder(java, source.getAbsolutePath(), String.valueOf(_port), _folder.toString())
            .redirectErrorStream(true).redirectOutput(_log.toFile()).start();
        // Ends it with the test JVM too, should a test stop before calling stop().
        Runtime.getRuntime().addShutdownHook(new Thread(_process::destroy));
        for (int i = 0; !answers(); i++) {
            if (!_process.isAlive() || i == 300)
                throw new IOException("orders server did not start: " + Files.readString(_log));
            Thread.sleep(100);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(_port));
    }

    private boolean answers()
    {
        try (Socket s = new Socket(InetAddress.getLoopbackAddress(), _port)) {
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }

    /** The folder where the stand-in stores uploads, as folder/<dir>/<name>. */
    public Path folder()
    {
        return _folder;
    }

    /** Stops the stand-in; the client then finds the server down. */
    public void stop() throws InterruptedException
    {
        _process.destroy();
        _process.waitFor();
    }
}
