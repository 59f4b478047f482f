// Stands in for the game's server (its upload script and the folders where uploaded orders,
// logos and field images are published). Not part of this project.
// Usage: java stubs/orders-server/OrdersServer.java PORT DIR
// Listens on 127.0.0.1 only. The client names fixed hosts, so point it here as its HTTP proxy:
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT (or ProxyServer/ProxyPort in briviro.ini).
//   POST /orders/n_upload.php  multipart form with ordersdir/ordersname/ordersfile and the optional
//                              logodir/logoname/logofile and fielddir/fieldname/fieldfile;
//                              each file is stored as DIR/<dir>/<name>. 200 = accepted, 400 = refused.
//   GET  /orders/<dir>/<name>  200 with the file when stored, 404 when not.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class OrdersServer
{
    private static final String[] PREFIXES = { "orders", "logo", "field" };

    private static Path _root;

    public static void main(String[] args) throws IOException
    {
        int port = Integer.parseInt(args[0]);
        _root = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", OrdersServer::handle);
        server.start();
        System.out.println("orders server on 127.0.0.1:" + port + ", storing in " + _root.toAbsolutePath());
    }

    private static void handle(HttpExchange ex) throws IOException
    {
        // In proxy form the request line holds an absolute URL; getPath() keeps only its path.
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        int code;
        byte[] answer = new byte[0];
        if (ex.getRequestMethod().equals("POST") && path.equals("/orders/n_upload.php"))
        {
            code = upload(ex.getRequestHeaders().getFirst("Content-Type"), body) ? 200 : 400;
        }
        else if (ex.getRequestMethod().equals("GET") && path.startsWith("/orders/"))
        {
            String[] names = path.substring("/orders/".length()).split("/", -1);
            Path file = names.length == 2 ? file(names[0], names[1]) : null;
            code = file != null && Files.isRegularFile(file) ? 200 : 404;
            if (code == 200)
                answer = Files.readAllBytes(file);
        }
        else
        {
            code = 404;
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        ex.getResponseBody().write(answer);
        ex.close();
    }

    /** Stores the files of the form; false (nothing stored) when the form is refused. */
    private static boolean upload(String contentType, byte[] body) throws IOException
    {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0)
            return false;
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so file contents come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        for (String part : text.split(Pattern.quote(boundary)))
        {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.endsWith("\r\n"))
                continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4, part.length() - 2);
            String name = attribute(head, "name");
            if (name == null)
                continue;
            if (attribute(head, "filename") != null)
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            else
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        if (!files.containsKey("ordersfile"))
            return false;
        Map<Path, byte[]> stored = new HashMap<>();
        for (String prefix : PREFIXES)
        {
            if (!files.containsKey(prefix + "file"))
                continue;
            Path file = file(fields.get(prefix + "dir"), fields.get(prefix + "name"));
            if (file == null)
                return false;
            stored.put(file, files.get(prefix + "file"));
        }
        for (Map.Entry<Path, byte[]> entry : stored.entrySet())
        {
            Files.createDirectories(entry.getKey().getParent());
            Files.write(entry.getKey(), entry.getValue());
        }
        return true;
    }

    /** DIR/dir/name, or null when either part is missing or is not a plain name. */
    private static Path file(String dir, String name)
    {
        for (String s : new String[] { dir, name })
            if (s == null || s.isEmpty() || s.equals(".") || s.equals("..") || s.contains("/") || s.contains("\\"))
                return null;
        return _root.resolve(dir).resolve(name);
    }

    /** The value of name="..." in a part's headers, or null. */
    private static String attribute(String head, String attribute)
    {
        int at = head.indexOf("; " + attribute + "=\"");
        if (at < 0)
            return null;
        int start = at + attribute.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }
}
