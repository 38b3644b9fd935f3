// Stand-in for the IM SDK (not served): the link to the IM service. The real SDK talks to its own
// cloud; this stand-in asks the stand-in backend on this machine's loopback (the address of the system
// property wns.standin.address), in the WNS stand-in's frame, with a UniPacket for the servant "imsdk":
// login (checks identifier and userSig), sendmsg (keeps a text message for its peer), pull (the
// messages to and from the user after a sequence number) and profile (the users' nicks and faces). Replies and new messages reach the app on
// the main thread, as the SDK delivers them.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.qq.jce.wup.TafUniPacket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

final class ImService {
    private static final byte[] MAGIC = {'w', 'n', 's', 0};
    private static final int TIMEOUT_MS = 10000;
    /** How often new messages are asked for while signed in. */
    static final long PULL_INTERVAL_MS = 300;
    /** The code of a request that got no answer. */
    static final int CODE_NETWORK = 6012;

    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "imsdk");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** A refusal or failure of the service, with the SDK's code. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ImService() {
    }

    /** Runs r on the main thread. */
    static boolean onMain(Runnable r) {
        return new Handler(Looper.getMainLooper()).post(r);
    }

    /** Sends one request (func of the servant "imsdk") and returns the reply. */
    static ImWire call(String func, ImWire req) throws Failure {
        TafUniPacket packet = new TafUniPacket();
        packet.setEncodeName("utf-8");
        packet.setServantName("imsdk");
        packet.setFuncName(func);
        packet.setRequestId(SEQ.incrementAndGet());
        packet.put("req", req);
        byte[] body = packet.encode();
        byte[] cmd = ("imsdk." + func).getBytes(StandardCharsets.UTF_8);
        byte[] reply;
        try (Socket socket = new Socket()) {
            socket.connect(address(), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.write(MAGIC);
            out.writeInt(4 + 2 + cmd.length + 4 + body.length);
            out.writeInt(packet.getRequestId());
            out.writeShort(cmd.length);
            out.write(cmd);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] magic = new byte[4];
            in.readFully(magic);
            if (!Arrays.equals(magic, MAGIC)) {
                throw new Failure(CODE_NETWORK, "bad reply frame");
            }
            in.readInt();
            in.readInt();
            int code = in.readInt();
            byte[] msg = new byte[in.readUnsignedShort()];
            in.readFully(msg);
            reply = new byte[in.readInt()];
            in.readFully(reply);
            if (code != 0) {
                throw new Failure(CODE_NETWORK, new String(msg, StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            throw new Failure(CODE_NETWORK, e.toString());
        }
        TafUniPacket answer = new TafUniPacket();
        answer.setEncodeName("utf-8");
        answer.decode(reply);
        int result = answer.getTafResultCode();
        if (result != 0) {
            throw new Failure(result, answer.getTafResultDesc());
        }
        return answer.get("rsp", new ImWire());
    }

    private static InetSocketAddress address() throws IOException {
        String value = System.getProperty("wns.standin.address", "127.0.0.1:18080").trim();
        int colon = value.lastIndexOf(':');
        InetAddress host = InetAddress.getByName(value.substring(0, colon).replace("[", "").replace("]", ""));
        if (!host.isLoopbackAddress()) {
            throw new IOException("not a loopback address: " + value);
        }
        return new InetSocketAddress(host, Integer.parseInt(value.substring(colon + 1)));
    }
}
