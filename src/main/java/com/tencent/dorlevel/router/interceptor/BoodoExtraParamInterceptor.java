/*
 * Prepares the background-music upload page. When the router matches the URI and the path equals
 * "bgMusicUploadPage", it sets request code 104 and fills the extras with tab and title-bar
 * settings taken from resources. Every request then proceeds unchanged down the chain, whether or
 * not it was modified.
 */
package com.tencent.dorlevel.router.interceptor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.router.RouteRequest;
import com.tencent.dorlevel.router.RouteResponse;
import com.tencent.dorlevel.router.Router;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BoodoExtraParamInterceptor implements RouteInterceptor {

    public static final String TAG = "BoodoExtraParamInterceptor";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public RouteResponse intercept(Chain chain) {
        String command;
        String path;
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Context context = chain.context();
        RouteRequest request = chain.request();
        Router router = Router.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkExpressionValueIsNotNull(request, "request");
        Uri uri = request.getUri();
        Intrinsics.checkExpressionValueIsNotNull(uri, "request.uri");
        // Only URIs the router can match are modified; all others go straight to proceed.
        if (router.match(context, uri).isSuccess()) {
            Uri uri2 = request.getUri();
            if (uri2 != null && (path = uri2.getPath()) != null) {
                // An empty character set trims nothing, so the path must equal "bgMusicUploadPage"
                // exactly, with no leading slash removed.
                command = StringsKt.trim(path, new char[0]);
            } else {
                command = null;
            }
            if (command != null && command.equals("bgMusicUploadPage")) {
                request.setRequestCode(104);
                Bundle extras = request.getExtras();
                // A new Bundle replaces missing extras, and setExtras below attaches it to the
                // request.
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putInt("key_tab_flag", 4);
                // The keys put here overwrite any values of the same name that the caller
                // supplied.
                Bundle bundle = extras;
                bundle.putBoolean("key_tab_visible", false);
                bundle.putString("key_right_button_text", context.getResources().getString(R.string.ok));
                bundle.putString("key_center_title_text", context.getResources().getString(R.string.video_bg_music_upload));
                bundle.putInt("key_center_title_icon", R.drawable.music_icon);
                bundle.putBoolean("key_show_right_num", false);

                // Needed when a new Bundle was created; otherwise the puts would never reach the
                // request.
                request.setExtras(bundle);
            }
        }
        // Proceeds in every case, whether or not the request was modified.
        RouteResponse proceed = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
        return proceed;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
