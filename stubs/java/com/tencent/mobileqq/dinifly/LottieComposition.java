package com.tencent.mobileqq.dinifly;

import android.content.Context;
import android.graphics.Rect;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the dinifly (Lottie fork) composition, which is not served here. It reads only the
 * animation's header from the Lottie JSON: its size ("w", "h"), frame range ("ip", "op") and frame rate
 * ("fr"), so views can size themselves and time the animation. The vector layers are not read, so nothing
 * of the animation is drawn.
 */
public class LottieComposition {
    private final Rect bounds;
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;

    LottieComposition(Rect bounds, float startFrame, float endFrame, float frameRate) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    public Rect getBounds() {
        return bounds;
    }

    /** Duration in milliseconds (0 when the frame rate is unknown). */
    public long getDuration() {
        if (frameRate <= 0) return 0;
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }

    /** Reads a composition from Lottie JSON text; null when the text is not a Lottie JSON object. */
    static LottieComposition fromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            Rect rect = new Rect(0, 0, obj.optInt("w", 0), obj.optInt("h", 0));
            return new LottieComposition(rect, (float) obj.optDouble("ip", 0), (float) obj.optDouble("op", 0),
                    (float) obj.optDouble("fr", 0));
        } catch (Exception e) {
            return null;
        }
    }

    static LottieComposition fromStream(InputStream inputStream) {
        if (inputStream == null) return null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return fromJson(out.toString("UTF-8"));
        } catch (IOException e) {
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static class Factory {
        /** Reads the stream on the calling thread and tells the listener (null result on failure). */
        public static void fromInputStream(Context context, InputStream inputStream, OnCompositionLoadedListener listener) {
            LottieComposition composition = fromStream(inputStream);
            if (listener != null) listener.onCompositionLoaded(composition);
        }

        /** Reads an asset file on the calling thread and tells the listener (null result on failure). */
        public static void fromAssetFileName(Context context, String fileName, OnCompositionLoadedListener listener) {
            LottieComposition composition = null;
            try {
                composition = fromStream(context.getAssets().open(fileName));
            } catch (IOException ignored) {
            }
            if (listener != null) listener.onCompositionLoaded(composition);
        }
    }
}
