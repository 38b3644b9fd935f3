// Stand-in backend (outside code): the services of two outside SDKs that the app's stand-ins ask here, and the
// upload gateway's signatures.
// - acsdk/chapters, acsdk/pictures (the partner comic content SDK, com.qq.ac.sdk's AcWire): a comic of the data
//   file, its chapters (the sections' ids) and, for each asked chapter that is free, its page images' addresses
//   (served here); an unknown comic is refused with the SDK's ERROR_NO_COMIC.
// - ugc/upload (the cloud video upload SDK, com.tencent.ugc's UgcWire): with a signature the gateway issued,
//   keeps the file as the signing user's upload and answers its id and address (/upload/{id}); another signature
//   or an empty file is refused with the SDK's ERR_INVALID_PARAM.
// - the upload gateway (https://app.example/gateway, on the upload site): the command
//   community.UploadMtServer.UploadMtObj GetVideoUploadSignature / GetUploadSignature, for the user of the uid
//   and access_token cookies, answers a new signature in the gateway's form; community.PublishMtServer.PublishMtObj
//   publish keeps the user's post (its param, the app's post JSON, read as the app reads it into a PublishReq)
//   and answers its postId.
package backend;

import com.qq.ac.sdk.api.AcChapterListRequest;
import com.qq.ac.sdk.api.AcWire;
import com.sun.net.httpserver.HttpExchange;
import com.tencent.ugc.TXUGCPublish;
import com.tencent.ugc.UgcWire;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SdkRoutes {
    static final String SIGNATURE_MODULE = "community.UploadMtServer.UploadMtObj";
    static final String PUBLISH_MODULE = "community.PublishMtServer.PublishMtObj";

    private final Backend backend;
    private final Store store;
    /** The signatures the gateway issued, with the user each is for. */
    private final Map<String, Long> signatures = new ConcurrentHashMap<>();

    private final Handlers handlers;

    SdkRoutes(Backend backend, Store store, Map<String, Handlers.Handler> routes, Handlers handlers) {
        this.backend = backend;
        this.store = store;
        this.handlers = handlers;
        routes.put("acsdk/chapters", this::acChapters);
        routes.put("acsdk/pictures", this::acPictures);
        routes.put("ugc/upload", this::ugcUpload);
    }

    private Store.Comic acComic(Handlers.Call call) throws Handlers.Failure {
        Store.Comic comic = store.comic(call.req(new AcWire()).comicId);
        if (comic == null) {
            throw new Handlers.Failure(AcChapterListRequest.ERROR_NO_COMIC, "no such comic");
        }
        return comic;
    }

    private AcWire acChapters(Handlers.Call call) throws Handlers.Failure {
        Store.Comic comic = acComic(call);
        AcWire rsp = new AcWire();
        rsp.comicId = comic.id;
        for (Store.Section s : comic.sections) {
            rsp.chapters.add(Long.parseLong(s.id));
        }
        return rsp;
    }

    private AcWire acPictures(Handlers.Call call) throws Handlers.Failure {
        Store.Comic comic = acComic(call);
        AcWire rsp = new AcWire();
        rsp.comicId = comic.id;
        for (String id : call.req(new AcWire()).chapterIds) {
            Store.Section s = Store.section(comic, id);
            if (s != null && !s.paid) {
                ArrayList<String> pages = new ArrayList<>();
                for (int n = 1; n <= s.pages; n++) {
                    pages.add(backend.imageUrl("img/" + comic.id + "/" + s.id + "/" + n + ".png"));
                }
                rsp.pictures.put(id, pages);
            }
        }
        return rsp;
    }

    private UgcWire ugcUpload(Handlers.Call call) throws Handlers.Failure {
        UgcWire req = call.req(new UgcWire());
        Long uid = signatures.get(req.signature);
        if (uid == null || req.data == null || req.data.length == 0) {
            throw new Handlers.Failure(TXUGCPublish.ERR_INVALID_PARAM, uid == null ? "signature not issued" : "empty file");
        }
        Store.Image kept = store.upload(uid, req.data, id -> backend.imageUrl("upload/" + id));
        UgcWire rsp = new UgcWire();
        rsp.videoId = kept.id;
        rsp.videoURL = kept.url;
        return rsp;
    }

    /** POST /gateway (form fields version and data, the command): answers each key of the command. */
    void gateway(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            Map<String, String> form = new ConcurrentHashMap<>();
            for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = kv.split("=", 2);
                form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
            Store.User user = null;
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            try {
                String uid = "";
                String token = "";
                for (String c : cookie == null ? new String[0] : cookie.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    uid = kv[0].equals("uid") && kv.length > 1 ? kv[1] : uid;
                    token = kv[0].equals("access_token") && kv.length > 1 ? kv[1] : token;
                }
                user = store.user(Long.parseLong(uid), token);
            } catch (NumberFormatException e) {
                // no user
            }
            com.google.gson.JsonObject keys = new com.google.gson.JsonObject();
            com.google.gson.JsonObject cmd = com.google.gson.JsonParser.parseString(form.getOrDefault("data", "{}")).getAsJsonObject();
            for (String key : cmd.keySet()) {
                com.google.gson.JsonObject c = cmd.getAsJsonObject(key);
                String method = c.has("method") ? c.get("method").getAsString() : "";
                com.google.gson.JsonObject result = new com.google.gson.JsonObject();
                String module = c.has("module") ? c.get("module").getAsString() : "";
                if (PUBLISH_MODULE.equals(module) && method.equals("publish") && user != null) {
                    try {
                        Store.Post post = handlers.keepPost(user.uid, com.tencent.dorlevel.publisher.PostInfoBuilder.INSTANCE
                                .toPublishReq(c.get("param").toString()), System.currentTimeMillis() / 1000);
                        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
                        data.addProperty("postId", post.postId);
                        com.google.gson.JsonObject retBody = new com.google.gson.JsonObject();
                        retBody.add("data", data);
                        result.addProperty("retCode", 0);
                        result.add("retBody", retBody);
                    } catch (Handlers.Failure f) {
                        result.addProperty("retCode", f.code);
                        result.addProperty("retMsg", f.getMessage());
                    }
                } else if (!c.has("module") || !SIGNATURE_MODULE.equals(c.get("module").getAsString())
                        || !(method.equals("GetVideoUploadSignature") || method.equals("GetUploadSignature"))) {
                    result.addProperty("retCode", -1);
                    result.addProperty("retMsg", "unknown command");
                } else if (user == null) {
                    result.addProperty("retCode", -2);
                    result.addProperty("retMsg", "not signed in");
                } else {
                    String signature = UUID.randomUUID().toString();
                    signatures.put(signature, user.uid);
                    com.google.gson.JsonObject data = new com.google.gson.JsonObject();
                    data.addProperty("signature", signature);
                    com.google.gson.JsonObject retBody = new com.google.gson.JsonObject();
                    retBody.add("data", data);
                    result.addProperty("retCode", 0);
                    result.add("retBody", retBody);
                }
                keys.add(key, result);
            }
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
}
