// Stand-in for the WNS service, which is outside code: it carries the app's request bytes (the
// UniPacket that the app encodes) to a stand-in backend over TCP on this machine's loopback, in a
// simple frame of its own, and hands the reply to the app's callback on a worker thread.
//   request: "wns\0" | u32 length of the rest | u32 seq | u16 length + WNS command (UTF-8) | u32 length + body
//   reply:   "wns\0" | u32 length of the rest | u32 seq | i32 wnsCode | u16 length + message | u32 length + body
// The address comes from the system property wns.standin.address (host:port, loopback only).
package com.tencent.wns.client.inte;

import android.app.Application;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

final class LoopbackWnsService implements WnsService {
    static final String ADDRESS_PROPERTY = "wns.standin.address";
    static final String DEFAULT_ADDRESS = "127.0.0.1:18080";
    static final byte[] MAGIC = {'w', 'n', 's', 0};
    static final int DEFAULT_TIMEOUT_MS = 15000;
    /** Codes of this stand-in for a request that got no reply. */
    static final int CODE_NETWORK_ERROR = -2;
    static final int CODE_TIMEOUT = -3;
    static final int CODE_NOT_LOOPBACK = -4;

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "wns-loopback");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger seq = new AtomicInteger();
    private volatile boolean started;
    private volatile WnsSDKStatusListener statusListener;

    @Override
    public void initAndStartWns(Application application, WnsAppInfo appInfo) {
        startWnsService();
    }

    @Override
    public void initWnsWithAppInfo(int appId, String appVersion, String channelId, boolean isQuickVerification, int frameType) {
    }

    @Override
    public void startWnsService() {
        started = true;
        WnsSDKStatusListener listener = statusListener;
        if (listener != null) {
            listener.onWnsStateUpdate(WnsSDKStatus.Disconnected, WnsSDKStatus.Connected);
        }
    }

    @Override
    public void setStatusCallback(WnsSDKStatusListener listener) {
        statusListener = listener;
        if (started && listener != null) {
            listener.onWnsStateUpdate(WnsSDKStatus.Disconnected, WnsSDKStatus.Connected);
        }
    }

    @Override
    public void bind(String uid, IWnsCallback.WnsBindCallback callback) {
        pool.execute(() -> callback.onBindFinished(new Result(0, "", null)));
    }

    @Override
    public void sendRequest(String cmd, int timeoutMs, byte[] busiData, IWnsCallback.WnsTransferCallback callback) {
        int requestSeq = seq.incrementAndGet();
        int timeout = timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS;
        pool.execute(() -> callback.onTransferFinished(exchange(requestSeq, cmd, timeout, busiData)));
    }

    private Result exchange(int requestSeq, String cmd, int timeout, byte[] body) {
        InetSocketAddress address;
        try {
            address = address();
        } catch (IOException | RuntimeException e) {
            return new Result(CODE_NETWORK_ERROR, "bad " + ADDRESS_PROPERTY + ": " + e.getMessage(), null);
        }
        if (!address.getAddress().isLoopbackAddress()) {
            return new Result(CODE_NOT_LOOPBACK, ADDRESS_PROPERTY + " is not a loopback address", null);
        }
        try (Socket socket = new Socket()) {
            socket.connect(address, timeout);
            socket.setSoTimeout(timeout);
            byte[] cmdBytes = cmd.getBytes(StandardCharsets.UTF_8);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.write(MAGIC);
            out.writeInt(4 + 2 + cmdBytes.length + 4 + body.length);
            out.writeInt(requestSeq);
            out.writeShort(cmdBytes.length);
            out.write(cmdBytes);
            out.writeInt(body.length);
            out.write(body);
            out.flush();

            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] magic = new byte[4];
            in.readFully(magic);
            if (!Arrays.equals(magic, MAGIC)) {
                return new Result(CODE_NETWORK_ERROR, "bad reply frame", null);
            }
            in.readInt();
            int replySeq = in.readInt();
            int wnsCode = in.readInt();
            byte[] msg = new byte[in.readUnsignedShort()];
            in.readFully(msg);
            byte[] reply = new byte[in.readInt()];
            in.readFully(reply);
            if (replySeq != requestSeq) {
                return new Result(CODE_NETWORK_ERROR, "reply seq " + replySeq + " for request " + requestSeq, null);
            }
            return new Result(wnsCode, new String(msg, StandardCharsets.UTF_8), reply);
        } catch (SocketTimeoutException e) {
            return new Result(CODE_TIMEOUT, "timeout after " + timeout + " ms", null);
        } catch (IOException e) {
            return new Result(CODE_NETWORK_ERROR, e.toString(), null);
        }
    }

    private static InetSocketAddress address() throws IOException {
        String value = System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS).trim();
        int colon = value.lastIndexOf(':');
        String host = value.substring(0, colon);
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        return new InetSocketAddress(InetAddress.getByName(host), Integer.parseInt(value.substring(colon + 1)));
    }

    private static final class Result implements IWnsResult.IWnsTransferResult, IWnsResult.IWnsBindResult {
        private final int wnsCode;
        private final String errMsg;
        private final byte[] busiBuffer;

        Result(int wnsCode, String errMsg, byte[] busiBuffer) {
            this.wnsCode = wnsCode;
            this.errMsg = errMsg;
            this.busiBuffer = busiBuffer;
        }

        @Override
        public int getWnsCode() {
            return wnsCode;
        }

        @Override
        public int getWnsSubCode() {
            return 0;
        }

        @Override
        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public byte[] getBusiBuffer() {
            return busiBuffer;
        }

        @Override
        public String toString() {
            return "wnsCode=" + wnsCode + ", errMsg=" + errMsg + ", size=" + (busiBuffer == null ? 0 : busiBuffer.length);
        }
    }
}
