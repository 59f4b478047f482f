// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.http.upload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data form posted to an upload script. Each file part names the public URL
 * where the server must then show the file.
 */
public class UploadData
{
    private static String _proxyHost;
    private static String _proxyPort;

    private final String _url;
    /** Parts in the order added: {name, String value} or {name, File, public URL}. */
    private final List<Object[]> _parts = new ArrayList<>();

    public UploadData(String url)
    {
        _url = url;
    }

    /** Sends the uploads through this HTTP proxy instead of the JVM's default one. */
    public static void setProxyServer(String host, String port)
    {
        _proxyHost = host;
        _proxyPort = port;
    }

    public void addParameter(String name, String value)
    {
        _parts.add(new Object[] { name, value });
    }

    /** A file part; url is where the uploaded file will be found on the server. */
    public void addParameter(String name, File file, String url)
    {
        _parts.add(new Object[] { name, file, url });
    }

    /**
     * Posts the form. Returns true when the server accepted it and every file is then found at
     * its URL, false when the server refused it; throws when the server cannot be reached.
     */
    public boolean execute() throws IOException
    {
        String boundary = "----UploadData" + System.nanoTime();
        HttpURLConnection con = open(_url);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = con.getOutputStream())
        {
            for (Object[] part : _parts)
            {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part[0] + "\"";
                if (part[1] instanceof File)
                {
                    File file = (File) part[1];
                    head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream";
                }
                out.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                if (part[1] instanceof File)
                    Files.copy(((File) part[1]).toPath(), out);
                else
                    out.write(((String) part[1]).getBytes(StandardCharsets.UTF_8));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        if (status(con) != HttpURLConnection.HTTP_OK)
            return false;

        for (Object[] part : _parts)
            if (part[1] instanceof File && status(open((String) part[2])) != HttpURLConnection.HTTP_OK)
                return false;
        return true;
    }

    private static HttpURLConnection open(String url) throws IOException
    {
        if (_proxyHost == null)
            return (HttpURLConnection) new URL(url).openConnection();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(_proxyHost, Integer.parseInt(_proxyPort.trim())));
        return (HttpURLConnection) new URL(url).openConnection(proxy);
    }

    /** The response code, after reading and closing the response. */
    private static int status(HttpURLConnection con) throws IOException
    {
        int code = con.getResponseCode();
        InputStream in = code < 400 ? con.getInputStream() : con.getErrorStream();
        if (in != null)
        {
            in.readAllBytes();
            in.close();
        }
        return code;
    }
}
