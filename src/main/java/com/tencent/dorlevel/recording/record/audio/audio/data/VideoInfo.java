/*
 * Holds a video's cover picture and decodes its bitmap only when needed. tryLoadImage decodes when
 * no live bitmap is held. It tries the in-memory cache by pictureUrl first, then the asset or file
 * at picturePath, and then reads the rotation from that path. recycle frees the bitmap and resets
 * degree. The field then still points at the recycled bitmap, which tryLoadImage treats as absent,
 * so a later call decodes again.
 */
package com.tencent.dorlevel.recording.record.audio.audio.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.dorlevel.utils.BitmapUtil;
import com.tencent.dorlevel.utils.FrescoUtil;
import com.tencent.dorlevel.utils.ImageUtil;
import com.tencent.dorlevel.utils.LogUtil;

public class VideoInfo {

    private static final String TAG = "Recording-VideoInfo";

    public String picturePath;
    @Nullable
    public String pictureUrl;
    public float duration;
    public int degree = 0;
    @Nullable
    public Bitmap bitmap;

    /**
     * Returns this for chaining. degree is refreshed whenever picturePath is set, even if the
     * decode yields null.
     */
    public VideoInfo tryLoadImage(int minWidth, int minHeight) {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = decodeBitmap(minWidth, minHeight);
            if (picturePath != null) {
                degree = ImageUtil.INSTANCE.getImageDegree(picturePath);
            }
        }
        return this;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            // degree is cleared only when a live bitmap was actually recycled.
            degree = 0;
        }
    }

    @Nullable
    private Bitmap decodeBitmap(int minWidth, int minHeight) {
        Bitmap b = null;
        // TextUtils.isEmpty treats null and an empty URL alike, so either one skips the cache
        // lookup.
        if (!TextUtils.isEmpty(pictureUrl)) {
            b = FrescoUtil.INSTANCE.getBitmapFromMemoryCache(pictureUrl);
            LogUtil.INSTANCE.d(TAG, "decode Bitmap from memory cache with url " + pictureUrl + ", get bitmap ? " + (b != null));
        }

        // The disk path is used when the cache missed or handed back an already recycled bitmap.
        if ((b == null || b.isRecycled()) && picturePath != null) {
            String path = picturePath;
            // Paths with this asset prefix are cut down to the asset-relative name and read from
            // assets; other paths go to the file decoder with the minimum size hints.
            if (path.startsWith("asset://com.facebook.drawee.backends.pipeline/")) {
                b = BitmapUtil.decodeAsset(path.substring("asset://com.facebook.drawee.backends.pipeline/".length()), null);
            } else {
                try {
                    b = ImageUtil.INSTANCE.decodeOriginalImage(path, minWidth, minHeight);
                } catch (Throwable e) {
                    LogUtil.INSTANCE.w(TAG, "decode file failed, file path is " + path, e);
                }
            }
            LogUtil.INSTANCE.d(TAG, "decode Bitmap from disk, with file path " + picturePath + ", get bitmap ? " + (b != null));
        }

        // A recycled result is never returned, so callers get null both when nothing was found and
        // when the bitmap is unusable.
        if (b == null || b.isRecycled()) {
            return null;
        }
        return b;
    }
}
