package com.tencent.qqlive.route.v3.support;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.Log;

import java.util.List;

public class TrpcUriHelper {

    private static final int INDEX_SERVICE_ID = 0;
    private static final int INDEX_METHOD_ID = 1;
    /**
     * No public getter here passes this value, and getTrpcPath treats it the same as
     * INDEX_METHOD_ID.
     */
    private static final int INDEX_URL_PATH = -1;

    private static final String SCHEME = "trpc";
    private static final String HOST = "pb";

    @NonNull
    public static String getTrpcUrlPath(@NonNull final String trpcUrl) {
        // Passes INDEX_METHOD_ID, so the result is the same full path that getMethodId returns.
        return getTrpcPath(trpcUrl, INDEX_METHOD_ID);
    }


    @NonNull
    public static String getServiceId(@NonNull final String trpcUrl) {
        return getTrpcPath(trpcUrl, INDEX_SERVICE_ID);
    }

    @NonNull
    public static String getMethodId(@NonNull final String trpcUrl) {
        return getTrpcPath(trpcUrl, INDEX_METHOD_ID);
    }

    @NonNull
    private static String getTrpcPath(@NonNull final String trpcUrl, final int index) {
        if (TextUtils.isEmpty(trpcUrl)) {
            return "";
        }
        Uri uri = Uri.parse(trpcUrl);
        String scheme = uri.getScheme();
        if (!SCHEME.equalsIgnoreCase(scheme)) {
            final StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("should be trpc illige scheme : ").append(scheme);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d("TrpcUriHelper_debug", builder.toString());
            return "";
        }
        String host = uri.getHost();
        if (!HOST.equalsIgnoreCase(host)) {
            final StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("should be pb illige host : ").append(host);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d("TrpcUriHelper", builder.toString());
            return "";
        }
        {
            final StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("scheme : ").append(scheme);
            builder.append(", host: ").append(host);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d("TrpcUriHelper", builder.toString());
        }

        // Both path indexes return the whole path, such as "/svc/method" with its leading slash,
        // not a single segment.
        if (index == INDEX_URL_PATH) {
            return uri.getPath();
        }
        if (index == INDEX_METHOD_ID) {
            return uri.getPath();
        }

        String ret = "";
        List<String> strings = uri.getPathSegments();
        // An index past the last segment, or a URL with no segments, yields "".
        if (strings != null && !strings.isEmpty() && index < strings.size()) {
            ret = strings.get(index);
        }

        return ret;
    }
}
