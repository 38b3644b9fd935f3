// Stand-in backend (outside code) for the app's WNS requests, on this machine's loopback only.
// A TCP server takes the frames of the stand-in WNS service (LoopbackWnsService):
//   request: "wns\0" | u32 length of the rest | u32 seq | u16 length + WNS command | u32 length + body
//   reply:   "wns\0" | u32 length of the rest | u32 seq | i32 wnsCode | u16 length + message | u32 length + body
// The body is the app's UniPacket: it is decoded with the JCE/WUP runtime, routed on
// servant/function (Handlers) and answered with "rsp", "svr_time" (seconds) and result code 0; an
// unknown command or a refused request answers its error code (-1 for an unknown command).
// An HTTP server (com.sun.net.httpserver) serves the page images, covers and icons that the
// replies name: small PNGs made in code, one solid colour each; and the web pages under
// stubs/data/web at /web/{name}.html.
// Settings (system properties): backend.data (data file, default stubs/data/backend.json),
// backend.dataDir (where state.json is kept; none: memory only), backend.httpPort (default: the
// WNS port + 1, or a free port when the WNS port is 0).
// Start: Backend.start(port) (port 0: a free one), or main [port] (default 18080).
package backend;

import com.qq.jce.wup.TafUniPacket;
import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend implements AutoCloseable {
    public static final int DEFAULT_PORT = 18080;
    public static final int UNKNOWN_COMMAND = -1;
    private static final byte[] MAGIC = {'w', 'n', 's', 0};

    private final Store store;
    private final Handlers handlers;
    private final ServerSocket server;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final String host;
    private volatile boolean closed;
    private static volatile Backend started;

    private Backend(Store store, int port, int httpPort) throws IOException {
        this.store = store;
        this.handlers = new Handlers(this, store);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        host = loopback.getHostAddress();
        server = new ServerSocket(port, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", this::serveImage);
        http.createContext("/web/", this::servePage);
        http.setExecutor(pool);
        http.start();
        pool.execute(this::acceptLoop);
    }

    /** Starts the backend on loopback port (0: a free port), with the settings above. */
    public static Backend start(int port) throws IOException {
        Path data = Paths.get(System.getProperty("backend.data", "stubs/data/backend.json"));
        String dir = System.getProperty("backend.dataDir");
        Store store = Store.load(data, dir == null || dir.isEmpty() ? null : Paths.get(dir));
        int httpPort = Integer.getInteger("backend.httpPort", port == 0 ? 0 : port + 1);
        started = new Backend(store, port, httpPort);
        return started;
    }

    /** The backend last started in this process (null: none yet). */
    public static Backend started() {
        return started;
    }

    /** What this backend keeps (what the app has sent). */
    public Store store() {
        return store;
    }

    /** The address of the web page stubs/data/web/{name}.html. */
    public String pageUrl(String name) {
        return "http://" + host + ":" + getHttpPort() + "/web/" + name + ".html";
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend: WNS on " + backend.host + ":" + backend.getPort()
                + ", images on http://" + backend.host + ":" + backend.getHttpPort() + "/");
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    /** host:port of the WNS side, as the stand-in service's setting wns.standin.address takes it. */
    public String getAddress() {
        return host + ":" + getPort();
    }

    @Override
    public void close() {
        closed = true;
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    String imageUrl(String path) {
        return "http://" + host + ":" + getHttpPort() + "/" + path;
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = server.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!closed) {
                    System.err.println("backend: accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] magic = new byte[4];
                try {
                    in.readFully(magic);
                } catch (EOFException e) {
                    return;
                }
                if (!Arrays.equals(magic, MAGIC)) {
                    return;
                }
                in.readInt();
                int seq = in.readInt();
                byte[] cmd = new byte[in.readUnsignedShort()];
                in.readFully(cmd);
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                byte[] reply;
                int wnsCode = 0;
                String msg = "";
                try {
                    reply = answer(body, -1);
                } catch (RuntimeException e) {
                    reply = new byte[0];
                    wnsCode = -1;
                    msg = "bad request: " + e;
                }
                byte[] msgBytes = msg.getBytes(StandardCharsets.UTF_8);
                out.write(MAGIC);
                out.writeInt(4 + 4 + 2 + msgBytes.length + 4 + reply.length);
                out.writeInt(seq);
                out.writeInt(wnsCode);
                out.writeShort(msgBytes.length);
                out.write(msgBytes);
                out.writeInt(reply.length);
                out.write(reply);
                out.flush();
            }
        } catch (IOException e) {
            if (!closed) {
                System.err.println("backend: connection failed: " + e);
            }
        }
    }

    /**
     * Answers one request packet. uid -1: take the user from the packet's session_data_app; else
     * the user of the packet that carried this one (DispatchUnion).
     */
    byte[] answer(byte[] body, long uid) {
        UniPacket in = new UniPacket();
        in.setEncodeName("utf-8");
        in.decode(body);
        if (uid < 0) {
            uid = 0;
            if (in.containsKey("session_data_app")) {
                SUidSession session = in.get("session_data_app", new SUidSession());
                if (session != null && store.user(session.uin, session.token) != null) {
                    uid = session.uin;
                }
            }
        }
        String cmd = in.getServantName() + "/" + in.getFuncName();
        long now = System.currentTimeMillis() / 1000;
        TafUniPacket out = new TafUniPacket();
        out.setEncodeName("utf-8");
        out.setServantName(in.getServantName());
        out.setFuncName(in.getFuncName());
        out.setRequestId(in.getRequestId());
        out.put("svr_time", now);
        Handlers.Handler handler = handlers.routes.get(cmd);
        int code = 0;
        String desc = "";
        if (handler == null) {
            code = UNKNOWN_COMMAND;
            desc = "unknown command " + cmd;
        } else {
            try {
                JceStruct rsp = handler.handle(new Handlers.Call(in, uid, now));
                out.put("rsp", rsp);
            } catch (Handlers.Failure f) {
                code = f.code;
                desc = f.getMessage();
            }
        }
        out.getStatus().put(TafUniPacket.STATUS_RESULT_CODE, String.valueOf(code));
        out.getStatus().put(TafUniPacket.STATUS_RESULT_DESC, desc);
        return out.encode();
    }

    /** /img/{comic}/{section}/{n}.png, /cover/{comic}.png, /icon/{id}.png: one solid colour each. */
    private void serveImage(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            String[] p = ex.getRequestURI().getPath().substring(1).split("/");
            Color color = null;
            int width = 300;
            int height = 400;
            if (p.length == 4 && p[0].equals("img") && p[3].endsWith(".png")) {
                Store.Comic c = store.comic(p[1]);
                Store.Section s = c == null ? null : Store.section(c, p[2]);
                int n = pageNumber(p[3]);
                if (s != null && !s.paid && n >= 1 && n <= s.pages) {
                    color = Color.decode(s.color);
                    width = s.width;
                    height = s.height;
                }
            } else if (p.length == 2 && p[0].equals("cover") && p[1].endsWith(".png")) {
                Store.Comic c = store.comic(p[1].substring(0, p[1].length() - 4));
                color = c == null ? null : Color.decode(c.coverColor);
            } else if (p.length == 2 && p[0].equals("icon") && p[1].endsWith(".png")) {
                color = new Color(p[1].hashCode() & 0xffffff);
                width = 96;
                height = 96;
            }
            if (color == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            int w = width;
            int h = height;
            Color fill = color;
            byte[] png = images.computeIfAbsent(fill.getRGB() + "/" + w + "x" + h, k -> png(fill, w, h));
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
        }
    }

    /** /web/{name}.html: the page stubs/data/web/{name}.html, beside the data file. */
    private void servePage(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            String name = ex.getRequestURI().getPath().substring("/web/".length());
            Path page = Paths.get(System.getProperty("backend.data", "stubs/data/backend.json")).resolveSibling("web").resolve(name);
            if (!name.matches("[A-Za-z0-9_-]+\\.html") || !java.nio.file.Files.isRegularFile(page)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] html = java.nio.file.Files.readAllBytes(page);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
        }
    }

    private static int pageNumber(String name) {
        try {
            return Integer.parseInt(name.substring(0, name.length() - 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] png(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = color.getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
