// Stand-in backend (outside code) for the app's WNS requests, on this machine's loopback only.
// A TCP server takes the frames of the stand-in WNS service (LoopbackWnsService):
//   request: "wns\0" | u32 length of the rest | u32 seq | u16 length + WNS command | u32 length + body
//   reply:   "wns\0" | u32 length of the rest | u32 seq | i32 wnsCode | u16 length + message | u32 length + body
// The body is the app's UniPacket: it is decoded with the JCE/WUP runtime, routed on
// servant/function (Handlers) and answered with "rsp", "svr_time" (seconds) and result code 0; an
// unknown command or a refused request answers its error code (-1 for an unknown command).
// An HTTP server (com.sun.net.httpserver) serves the page images, covers and icons that the
// replies name: small PNGs made in code, one solid colour each; and the web pages under
// stubs/data/web at /web/{name}.html, and the pictures users uploaded at /upload/{id}.
// The image upload site (https://images.example/upload/image), on demand (serveUploadSite): an https
// server with a certificate made for the run (keytool), reached through this backend as the
// client's https proxy (CONNECT images.example:443 is tunnelled to it); the same site takes the log SDK's feedback
// uploads (https://feedback.example/cgi-bin/upload_file_cgi_feedback) and the upload gateway's signatures
// (https://app.example/gateway, SdkRoutes).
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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
    /** The image upload site and the https proxy leading to it (null: not served yet). */
    private HttpsServer uploadSite;
    private ServerSocket httpsProxy;
    public static final String UPLOAD_HOST = "images.example";
    public static final String FEEDBACK_HOST = "feedback.example";
    /** The upload gateway's host (its signatures: SdkRoutes). */
    public static final String GATEWAY_HOST = "app.example";
    /** The offline web packages' site (the offline cache's configs and the packages' files: serveOffline). */
    public static final String RESOURCES_HOST = "resources.example";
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

    /**
     * The page stubs/data/web/{name}.html at site host (a name, not an address): a client reaches it
     * through its HTTP proxy setting pointing at this backend (webProxy()), which serves it whatever
     * host the request names.
     */
    public String pageUrl(String host, String name) {
        return "http://" + host + "/web/" + name + ".html";
    }

    /** This backend's web side as an HTTP proxy, for pages at other hosts (pageUrl(host, name)). */
    public java.net.Proxy webProxy() {
        return new java.net.Proxy(java.net.Proxy.Type.HTTP, http.getAddress());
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
        synchronized (this) {
            if (uploadSite != null) {
                uploadSite.stop(0);
                try {
                    httpsProxy.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
        pool.shutdownNow();
    }

    public String imageUrl(String path) {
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

    /**
     * Serves the image upload site the app sends pictures to (https://images.example/upload/image) and points this
     * JVM's https clients at it: the default proxy selector sends that host to this backend's proxy, which tunnels
     * it to the site, and the trust store setting trusts the site's certificate (made for this run).
     */
    public synchronized void serveUploadSite() throws Exception {
        if (uploadSite != null) {
            return;
        }
        char[] pass = "backend".toCharArray();
        Path dir = Files.createTempDirectory("backend-tls");
        Path keys = dir.resolve("site.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "site", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + UPLOAD_HOST, "-ext", "SAN=dns:" + UPLOAD_HOST + ",dns:" + FEEDBACK_HOST + ",dns:" + GATEWAY_HOST + ",dns:" + RESOURCES_HOST, "-storetype", "PKCS12",
                "-keystore", keys.toString(), "-storepass", "backend", "-keypass", "backend")
                .redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + said);
        }
        KeyStore site = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            site.load(in, pass);
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, pass);
        trusted.setCertificateEntry("site", site.getCertificate("site"));
        Path trustStore = dir.resolve("trust.p12");
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            trusted.store(out, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(site, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        uploadSite = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        uploadSite.setHttpsConfigurator(new HttpsConfigurator(tls));
        uploadSite.createContext("/upload/image", this::uploadImage);
        uploadSite.createContext("/cgi-bin/upload_file_cgi_feedback", this::uploadFeedback);
        uploadSite.createContext("/gateway", handlers.sdk::gateway);
        uploadSite.createContext("/offline-resource-config/", this::serveOffline);
        uploadSite.createContext("/offline/", this::serveOffline);
        uploadSite.setExecutor(pool);
        uploadSite.start();
        httpsProxy = new ServerSocket(0, 50, loopback);
        ServerSocket proxy = httpsProxy;
        pool.execute(() -> {
            while (!closed) {
                try {
                    Socket client = proxy.accept();
                    pool.execute(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        ProxySelector before = ProxySelector.getDefault();
        java.net.Proxy viaBackend = new java.net.Proxy(java.net.Proxy.Type.HTTP, proxy.getLocalSocketAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<java.net.Proxy> select(URI uri) {
                if (UPLOAD_HOST.equals(uri.getHost()) || FEEDBACK_HOST.equals(uri.getHost()) || GATEWAY_HOST.equals(uri.getHost()) || RESOURCES_HOST.equals(uri.getHost())) {
                    return List.of(viaBackend);
                }
                return before == null ? List.of(java.net.Proxy.NO_PROXY) : before.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (before != null) {
                    before.connectFailed(uri, address, e);
                }
            }
        });
    }

    /** One proxy client: CONNECT to the upload site's hosts (port 443) is tunnelled to it; anything else is refused. */
    private void tunnel(Socket socket) {
        try (Socket client = socket) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            String[] line = head.toString(StandardCharsets.ISO_8859_1).split("\r\n", 2)[0].split(" ");
            OutputStream out = client.getOutputStream();
            if (line.length < 2 || !line[0].equals("CONNECT") || !(line[1].equals(UPLOAD_HOST + ":443") || line[1].equals(FEEDBACK_HOST + ":443") || line[1].equals(GATEWAY_HOST + ":443") || line[1].equals(RESOURCES_HOST + ":443"))) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            InetSocketAddress to = uploadSite.getAddress();
            try (Socket site = new Socket(to.getAddress(), to.getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                pool.execute(() -> pump(site, client));
                pump(client, site);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /**
     * The offline web packages (data "offlinePackages") at https://resources.example: an app's list of package configs
     * (/offline-resource-config/latest/{app}/index.json), a package's config (/offline-resource-config/{app}/{version}/config.json:
     * its version and file list) and each file at its own path; anything else: 404.
     */
    private void serveOffline(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            String path = ex.getRequestURI().getPath();
            String base = "https://" + RESOURCES_HOST;
            String body = null;
            String type = path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json";
            for (Store.OfflinePackage pkg : store.data.offlinePackages) {
                String config = "/offline-resource-config/" + pkg.app + "/" + pkg.version + "/config.json";
                if (path.equals("/offline-resource-config/latest/" + pkg.app + "/index.json")) {
                    body = "[\"" + base + config + "\"]";
                } else if (path.equals(config)) {
                    com.google.gson.JsonArray files = new com.google.gson.JsonArray();
                    pkg.files.keySet().forEach(file -> files.add(base + file));
                    com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                    json.addProperty("version", pkg.version);
                    json.addProperty("expired", 86400000L);
                    json.add("fileList", files);
                    body = json.toString();
                } else if (pkg.files.containsKey(path)) {
                    body = pkg.files.get(path);
                }
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed
        }
    }

    /**
     * POST /upload/image, multipart with the picture in part "image", by the user of the uid and access_token
     * cookies: keeps the picture and answers its id and address (str_img_id, str_url) in the gateway's form
     * {"data": {"upload": {"retCode": 0, "retBody": {"data": {...}}}}}; no user or no picture: a retCode below 0.
     */
    private void uploadImage(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> cookies = new HashMap<>();
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            for (String c : cookie == null ? new String[0] : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                cookies.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            Store.User user = null;
            try {
                user = store.user(Long.parseLong(cookies.getOrDefault("uid", "0")), cookies.getOrDefault("access_token", ""));
            } catch (NumberFormatException e) {
                // no user
            }
            byte[] image = part(body, ex.getRequestHeaders().getFirst("Content-Type"), "image");
            com.google.gson.JsonObject result = new com.google.gson.JsonObject();
            if (!"POST".equals(ex.getRequestMethod()) || user == null) {
                result.addProperty("retCode", -2);
                result.addProperty("retMsg", "not signed in");
            } else if (image == null || image.length == 0) {
                result.addProperty("retCode", -3);
                result.addProperty("retMsg", "no picture");
            } else {
                Store.Image kept = store.upload(user.uid, image, id -> imageUrl("upload/" + id));
                com.google.gson.JsonObject data = new com.google.gson.JsonObject();
                data.addProperty("str_img_id", kept.id);
                data.addProperty("str_url", kept.url);
                com.google.gson.JsonObject retBody = new com.google.gson.JsonObject();
                retBody.add("data", data);
                result.addProperty("retCode", 0);
                result.add("retBody", retBody);
            }
            com.google.gson.JsonObject keys = new com.google.gson.JsonObject();
            keys.add("upload", result);
            com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
            answer.add("data", keys);
            byte[] json = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, json.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(json);
            }
        }
    }

    /**
     * POST /cgi-bin/upload_file_cgi_feedback?appid&uid&seq&filename&...: multipart with the gzipped log in part "file"
     * and the user's words in part "content": keeps both and answers {"retcode": 0, "data": {"seq": seq}}; no log or
     * no seq: a retcode below 0 and no data.
     */
    private void uploadFeedback(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] pair = kv.split("=", 2);
                query.put(pair[0], pair.length > 1 ? java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] log = part(body, contentType, "file");
            byte[] words = part(body, contentType, "content");
            String seq = query.getOrDefault("seq", "");
            com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
            if (!"POST".equals(ex.getRequestMethod()) || log == null || seq.isEmpty()) {
                answer.addProperty("retcode", -1);
                answer.addProperty("msg", "no log or no seq");
            } else {
                // The log SDK gzips what it sends: a zip of the day's log files (or one plain file).
                byte[] unzipped;
                try (InputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(log))) {
                    unzipped = in.readAllBytes();
                }
                StringBuilder text = new StringBuilder();
                if (unzipped.length > 1 && unzipped[0] == 'P' && unzipped[1] == 'K') {
                    try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(unzipped))) {
                        while (zip.getNextEntry() != null) {
                            text.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                        }
                    }
                } else {
                    text.append(new String(unzipped, StandardCharsets.UTF_8));
                }
                store.feedback(seq, query.getOrDefault("appid", ""), query.getOrDefault("uid", ""),
                        words == null ? "" : new String(words, StandardCharsets.UTF_8), text.toString());
                com.google.gson.JsonObject data = new com.google.gson.JsonObject();
                data.addProperty("seq", seq);
                answer.addProperty("retcode", 0);
                answer.add("data", data);
            }
            byte[] json = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, json.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(json);
            }
        }
    }

    /** The content of the multipart body's part name (contentType names the boundary); null: no such part. */
    private static byte[] part(byte[] body, String contentType, String name) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String p : text.split(java.util.regex.Pattern.quote(boundary))) {
            int end = p.indexOf("\r\n\r\n");
            if (end >= 0 && p.substring(0, end).contains("name=\"" + name + "\"") && p.endsWith("\r\n")) {
                return p.substring(end + 4, p.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /**
     * /img/{comic}/{section}/{n}.png, /cover/{comic or post}.png, /cover/{comic}/{section}/cover.png, /icon/{id}.png: one solid colour each; /upload/{id}: the
     * picture a user uploaded.
     */
    private void serveImage(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            String[] p = ex.getRequestURI().getPath().substring(1).split("/");
            Store.Image uploaded = p.length == 2 && p[0].equals("upload") ? store.image(p[1]) : null;
            if (uploaded != null) {
                byte[] bytes = uploaded.bytes();
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
                return;
            }
            if (p.length == 4 && p[0].equals("anim")) {
                byte[] bytes = animFile(p[1], p[2], p[3]);
                if (bytes == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
                return;
            }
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
                String id = p[1].substring(0, p[1].length() - 4);
                Store.Comic c = store.comic(id);
                color = c == null ? null : Color.decode(c.coverColor);
                if (c == null && java.util.stream.Stream.concat(store.data.posts.stream(), store.posts().stream()).anyMatch(post -> id.equals(post.id))) {
                    // a video or audio post's cover
                    color = new Color(id.hashCode() & 0xffffff);
                }
            } else if (p.length == 4 && p[0].equals("cover") && p[3].equals("cover.png")) {
                Store.Comic c = store.comic(p[1]);
                Store.Section s = c == null ? null : Store.section(c, p[2]);
                color = s == null ? null : Color.decode(s.color);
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

    /**
     * A free episode's files at anim/{comic}/{section}/: index.m3u8 (an HLS playlist, one 10 s segment a page, its
     * segments under one AES-128 key), key (16 bytes made from the ids) and seg{n}.ts (4 placeholder TS packets:
     * sync byte 0x47, null PID, payload n). Null: no such file.
     */
    private byte[] animFile(String comicId, String sectionId, String name) {
        Store.Comic c = store.comic(comicId);
        Store.Section s = c == null ? null : Store.section(c, sectionId);
        if (s == null || s.paid) {
            return null;
        }
        String base = imageUrl("anim/" + c.id + "/" + s.id + "/");
        if (name.equals("index.m3u8")) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n")
                    .append("#EXT-X-KEY:METHOD=AES-128,URI=\"").append(base).append("key\"\n");
            for (int n = 1; n <= s.pages; n++) {
                m3u8.append("#EXTINF:10.0,\nseg").append(n).append(".ts?start=0&end=").append(4 * 188 - 1).append('\n');
            }
            return m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (name.equals("key")) {
            return Arrays.copyOf((c.id + "/" + s.id + "/key-bytes-16").getBytes(StandardCharsets.UTF_8), 16);
        }
        int n = name.matches("seg[0-9]{1,4}\\.ts") ? Integer.parseInt(name.substring(3, name.length() - 3)) : 0;
        if (n < 1 || n > s.pages) {
            return null;
        }
        byte[] ts = new byte[4 * 188];
        Arrays.fill(ts, (byte) n);
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47;
            ts[i + 1] = 0x1f;
            ts[i + 2] = (byte) 0xff;
            ts[i + 3] = 0x10;
        }
        return ts;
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
