package talvarix.internal;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Stand-in (king-card SDK, not served): one HTTP GET (through the carrier's proxy when asked), its headers and answer. */
public final class HttpConnection {
    public HttpURLConnection connection;
    public final Map<String, String> requestHeaders = new HashMap<>();
    public int responseCode = -1;

    private HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static HttpConnection create(Context context, String url, boolean useProxy, String proxyHost, int proxyPort) throws IOException {
        URL target = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) (useProxy && proxyHost != null
                ? target.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)))
                : target.openConnection());
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return new HttpConnection(connection);
    }

    public void connect(Context context) throws IOException {
        responseCode = connection.getResponseCode();
    }

    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public void disconnect() {
        connection.disconnect();
    }
}
