/*
 * Holds one process-wide refresh animation composition and loads it off the main thread. preload
 * starts a load with the application context. The load opens the current theme's refresh file when
 * the theme names one, otherwise the bundled asset, then parses it and stores the result in the
 * public static composition that PullRefreshAnimationView reads. A loading flag skips new requests
 * while one is in progress.
 */
package com.tencent.dorlevel.widget.pullrefresh;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.dinifly.LottieComposition;
import com.tencent.mobileqq.dinifly.OnCompositionLoadedListener;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.theme.ThemeData;
import com.tencent.dorlevel.theme.ThemeDataUtil;
import com.tencent.dorlevel.theme.ThemeManager;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.dorlevel.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class PullRefreshAnimator {

    /**
     * Null before the first load finishes; each completed load replaces it, with null if parsing
     * yields nothing.
     */
    public static LottieComposition composition;
    /**
     * Set when a load is posted and cleared in the composition callback; preload calls made in
     * between are ignored.
     */
    private static AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Taken once at class initialisation, so loads always use the application context rather than
     * a caller's.
     */
    private static Context appContext = BaseApplicationLike.gApplicationLike.getApplication();

    /**
     * Returns 0 while nothing is loaded or the bounds are missing, which onMeasure treats as no
     * height.
     */
    public static int getCompositionHeight(){
        int height = 0;
        if(composition != null) {
            Rect rect = composition.getBounds();
            if(rect != null) {
                height = rect.height();
            }
        }
        return height;
    }

    // Prefers the current theme's file for the key, falling back to the bundled asset
    private static InputStream openLocalOrAssetStream(Context context, String key, String assetName){
        InputStream inputStream = null;
        ThemeData themeData = ThemeManager.INSTANCE.getCurrentTheme();
        JSONObject configs = themeData != null ? themeData.getConfigSecond() : null;
        JSONObject for_image = configs != null ? configs.optJSONObject("image") : null;
        String refresh_url = for_image != null ? for_image.optString(key) : null;
        // The theme config must hold image.<key> as a non-empty string; any missing level leaves
        // refresh_url null or empty and goes straight to the asset.
        if (!TextUtils.isEmpty(refresh_url)) {
            String refresh_path = ThemeDataUtil.buildThemePath(refresh_url, themeData);
            if (!TextUtils.isEmpty(refresh_path)) {
                File refresh_file = new File(refresh_path);
                try {
                    inputStream = new FileInputStream(refresh_file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the theme has no entry or its file cannot be opened; if the asset also
        // fails, null is returned.
        if(inputStream == null){
            try {
                inputStream = context.getAssets().open(assetName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    private static void loadRefreshAnimation(final Context context){
        if(loading.get()) return;
        loading.set(true);
        ThreadManager2.INSTANCE.postOnFileThread(new Runnable() {
            @Override
            public void run() {
                // begin is taken before the stream is opened, so the logged cost covers both file
                // access and parsing.
                final long begin = System.currentTimeMillis();
                InputStream inputStream = openLocalOrAssetStream(context, "refresh", "pull_refresh/refresh.json");
                LottieComposition.Factory.fromInputStream(context, inputStream, new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(@Nullable LottieComposition composition) {
                        final long cost = System.currentTimeMillis() - begin;
                        LogUtil.INSTANCE.debug("PullRefreshAnimator",
                                "load refresh lottie json cost " + cost + " ms.");
                        PullRefreshAnimator.composition = composition;
                        loading.set(false);
                    }
                });
            }
        });
    }

    public static void preload(){
        loadRefreshAnimation(appContext);
    }
}
