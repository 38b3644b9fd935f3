package talvarix.internal;

import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in (king-card SDK, not served): the carrier connection's settings and the one place requests and
 * pushed commands go through. The carrier's server can't be had: its addresses come from the setting
 * "talvarix.shark.hosts" (comma-separated, "localhost" by default, port from "talvarix.shark.port"), which
 * points at this machine, where nothing answers, so every send is refused.
 */
public final class AppConfig {
    public final IdentityProvider session;
    public final Options options = new Options();
    public final Options settings = options;
    public boolean tcpEnabled = true;
    public boolean httpFallbackEnabled = true;
    public final EventReporter reporter;
    public final PacketCipher cipher = new PacketCipher(PacketCipher.BODY);
    public final PacketCipher cipherSpec = new PacketCipher(PacketCipher.RSA);
    public SharkNetwork network;
    private final SparseArray<Object[]> handlers = new SparseArray<>();
    private final HandlerThread thread = new HandlerThread("SharkNetwork");

    public AppConfig(IdentityProvider session) {
        this.session = session;
        this.reporter = new EventReporter(session, this);
        thread.start();
    }

    public static int serverPort() {
        return Integer.getInteger("talvarix.shark.port", 8080);
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public String getClientTag() {
        return session.instanceName;
    }

    public String getAccountId() {
        return session.getCurrentGuid();
    }

    /** The handler of a command the server pushes, with the struct its body decodes into. */
    public void register(int cmdId, ResponseBody proto, ReplyHandler handler) {
        synchronized (handlers) {
            handlers.put(cmdId, new Object[]{proto, handler});
        }
    }

    /** Sends one request item; the callback gets the answer decoded into the given struct, or the failure code. */
    public void send(final int cmdId, JceStruct request, final JceStruct answer, int flags, final IpReportCallback callback) {
        final ShareItem item = new ShareItem();
        item.cmdId = cmdId;
        item.seqNo = IdGenerator.forSequence().next();
        item.data = SecretCodec.encode(request);
        if (network == null || item.data == null) {
            callback.onReport(cmdId, item.seqNo, -1, null);
            return;
        }
        ArrayList<ShareItem> items = new ArrayList<>();
        items.add(item);
        network.submitRequest(false, flags, 0L, items, new SharkNetwork.Callback() {
            @Override
            public void onComplete(int code, ArrayList<Endpoint> results) {
                Endpoint result = results == null || results.isEmpty() ? null : results.get(0);
                JceStruct body = result == null ? null : SecretCodec.decode(result.data, answer, false);
                callback.onReport(cmdId, item.seqNo, code != 0 ? code : result == null ? -1 : result.retCode,
                        body instanceof ResponseBody ? (ResponseBody) body : null);
            }
        });
    }

    public List<String> getIpv4Hosts() {
        return HostEntry.normalize(Arrays.asList(System.getProperty("talvarix.shark.hosts", "localhost").split(",")), true);
    }

    public List<String> getIpv6Hosts() {
        return HostEntry.normalize(Arrays.asList(System.getProperty("talvarix.shark.hosts6", "localhost").split(",")), true);
    }

    public List<String> getIpv4FallbackHosts() {
        return new ArrayList<>();
    }

    public List<String> getIpv6FallbackHosts() {
        return new ArrayList<>();
    }

    public List<String> getCandidateHosts() {
        return getIpv4Hosts();
    }

    /** The connection's options; TCP is used beside HTTP, first packets at most once a minute. */
    public static final class Options {
        public int syncMode = 0;
        public String channelKey = "";
        public boolean mainProcess = true;
        public boolean tcpChannelEnabled = true;
        public boolean useTcp = true;
        public boolean fpEnabled = true;
        public String sdkPackage = "";
        public String sdkId = "";
        public long fpMinIntervalMs = 60000L;
        public boolean vidEnabled = false;
    }
}
