package com.tencent.O0000OOo.util;

import O00000oO.O000O0o;
import O00000oO.O000OO00;
import O00000oO.O00O000o;
import O00000oO.O00O0OOo;
import O00000oO.O00O0o;
import O00000oO.O00OO0O;
import O00000oO.O00OOOo;

import android.util.Log;

import com.tencent.offline.cache.WebOfflineManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    /**
     * Shared base client. Each request goes through client.O00oOooO().O00000o0() instead of using
     * it directly.
     */
    private static O00O0OOo client = null;

    static {
        // Only Error is caught. If construction throws one, it is logged and client stays null.
        try {
            client = new O00O0OOo.O000000o_2()
                    .O000000o(10, TimeUnit.SECONDS)
                    .O00000o0(10, TimeUnit.SECONDS)
                    .O00000Oo(10, TimeUnit.SECONDS)
                    .O00000o0();
        } catch (Error e) {
            WebOfflineManager.getInstance().log(Log.ERROR, "HttpUtils", e.toString());
        }
    }

    public static void postAsync(String url, O00O000o headers, byte[] data,
            O000OO00 callback) {
        buildPostCall(url, headers, data).enqueue(callback);
    }

    private static O000O0o buildPostCall(String url, O00O000o headers, byte[] data) {
        O00O0o.O000000o_2 builder = new O00O0o.O000000o_2();
        builder.O000000o(url);
        if (headers != null) {
            builder.O000000o(headers);
        }

        // The body is built from the raw bytes with a null first argument.
        O00OO0O requestBody = O00OO0O.create(null, data);
        builder.O000000o(requestBody);

        return client.O00oOooO().O00000o0().O000000o(builder.O00000o());
    }

    public static void getAsync(String url, O000OO00 callback) {
        O00O0OOo cli = client.O00oOooO().O00000o0();
        O00O0o.O000000o_2 requestBuilder = new O00O0o.O000000o_2();
        requestBuilder.O000000o(url);
        requestBuilder.O000000o();

        cli.O000000o(requestBuilder.O00000o()).enqueue(callback);
    }

    /**
     * Blocks the calling thread until the call returns, and IOException reaches the caller.
     */
    public static O00OOOo getSync(String url) throws IOException {
        O00O0OOo cli = client.O00oOooO().O00000o0();
        O00O0o.O000000o_2 requestBuilder = new O00O0o.O000000o_2();
        requestBuilder.O000000o(url);
        requestBuilder.O000000o();

        O000O0o call = cli.O000000o(requestBuilder.O00000o());
        return call.execute();
    }

    public static String urlEncode(String url) {
        String result = url;
        try {
            // On any failure, including a null url, the input is returned as given. URLEncoder
            // turns spaces into '+'.
            result = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            WebOfflineManager.getInstance().log(Log.ERROR, "HttpUtils", e.toString());
        }
        return result;
    }

}
