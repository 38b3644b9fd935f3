package talvarix.internal;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (king-card SDK, not served): posts a frame to the server addresses in turn (see {@link AppConfig}:
 * this machine), off the caller's thread. A refused or failed connection gives -30000002, an HTTP status
 * other than 200 gives -30000000 minus the status.
 */
public final class HttpSender {
    private final IpStackResolver resolver;

    public HttpSender(Context context, IdentityProvider identity, IpStackResolver resolver, SharkNetwork network) {
        this.resolver = resolver;
    }

    public void send(SharkNetwork.Request2 request, final byte[] frame, final HttpSendCallback callback) {
        ThreadPool.post(new Runnable() {
            @Override
            public void run() {
                List<String> primary = new ArrayList<>();
                List<String> secondary = new ArrayList<>();
                resolver.fillAddressLists(primary, secondary);
                primary.addAll(secondary);
                int code = -30000002;
                for (String address : primary) {
                    HttpURLConnection conn = null;
                    try {
                        conn = (HttpURLConnection) new URL("http://" + address + "/").openConnection();
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(15000);
                        conn.setDoOutput(true);
                        conn.setRequestMethod("POST");
                        OutputStream out = conn.getOutputStream();
                        out.write(frame);
                        out.close();
                        int status = conn.getResponseCode();
                        if (status != 200) {
                            code = -30000000 - status;
                            continue;
                        }
                        InputStream in = conn.getInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            body.write(buf, 0, n);
                        }
                        in.close();
                        callback.onResponse(0, body.toByteArray());
                        return;
                    } catch (Exception e) {
                        code = -30000002;
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
                callback.onResponse(code, null);
            }
        });
    }

    /** The result code (0 when the server answered) and the answer's bytes. */
    public interface HttpSendCallback {
        void onResponse(int resultCode, byte[] response);
    }
}
