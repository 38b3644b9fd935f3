package talvarix.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (king-card SDK, not served): the TCP link to the server addresses (see {@link AppConfig}: this
 * machine). Frames go both ways with a four-byte length before them; received frames go to the listener.
 * Codes: 0 done, -10 no address answered, -11 not connected, -12 the write failed.
 */
public final class TcpConnection {
    private final ConnectionListener listener;
    private final IpStackResolver resolver;
    private volatile Socket socket;
    private DataOutputStream out;

    public TcpConnection(ConnectionListener listener, IpStackResolver resolver, SharkNetwork network) {
        this.listener = listener;
        this.resolver = resolver;
    }

    public synchronized int connect(boolean reconnect) {
        disconnect(false);
        List<String> primary = new ArrayList<>();
        List<String> secondary = new ArrayList<>();
        resolver.fillAddressLists(primary, secondary);
        primary.addAll(secondary);
        for (String address : primary) {
            int colon = address.lastIndexOf(':');
            try {
                final Socket s = new Socket();
                s.connect(colon < 0 ? new InetSocketAddress(address, AppConfig.serverPort())
                        : new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 5000);
                socket = s;
                out = new DataOutputStream(s.getOutputStream());
                ThreadPool.post(new Runnable() {
                    @Override
                    public void run() {
                        read(s);
                    }
                });
                return 0;
            } catch (Exception e) {
                SdkLog.log("TcpConnection", "connect " + address + ": " + e);
            }
        }
        return -10;
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public synchronized int send(SharkNetwork.Request2 request, byte[] frame) {
        if (!isConnected()) {
            return -11;
        }
        try {
            out.writeInt(frame.length);
            out.write(frame);
            out.flush();
            return 0;
        } catch (Exception e) {
            listener.onError(12);
            return -12;
        }
    }

    public synchronized void disconnect(boolean notify) {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                listener.onData(frame);
            }
        } catch (Exception e) {
            if (socket == s) {
                listener.onConnectionBroken(10);
            }
        }
    }

    /** Told of received frames and of a broken link (10 closed, 11 timed out, 12 write failed). */
    public interface ConnectionListener {
        void onData(byte[] data);

        void onError(int code);

        void onConnectionBroken(int code);
    }
}
