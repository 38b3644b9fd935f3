/*
 * Eager singleton holding the cache settings for splash images. Its constructor fills the
 * inherited FileCacheBase fields with a .pic suffix, byte limits, and directory paths taken from
 * the app files directory and from external storage, then logs the image directory. loadBitmap is
 * the only fetch path and hands the work straight to BitmapHttpUtils.
 */
package com.tencent.tads.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.util.BitmapHttpUtils;
import com.tencent.tads.util.TadUtil;

import java.io.File;

public class ImageManager extends FileCacheBase {

    /**
     * Built when the class loads, so TadUtil.CONTEXT must already be set; otherwise imageDir stays
     * null for the life of the process.
     */
    private static final ImageManager INSTANCE = new ImageManager();
    private String tadDir;

    private ImageManager() {
        this.fileSuffix = ".pic";
        this.minCacheBytes = 52428800L;
        this.maxCacheBytes = 104857600L;
        Context context = TadUtil.CONTEXT;
        // Without a context or files directory, imageDir stays null. With a files directory of
        // /data/x/files it becomes /data/x/files/tad_cache/splash_img/, ending in a separator.
        if (context != null) {
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                String filesPath = filesDir.getAbsolutePath();
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder = builder.append(filesPath);
                String separator = SEPARATOR;
                builder = builder.append(separator).append("tad_cache");
                builder = builder.append(separator).append("splash_img");
                builder = builder.append(separator);
                StringOptimizer.recycleStringBuilder(builder);
                this.imageDir = builder.toString();
            }
        }
        // The external storage lookup can throw, so a failure is logged and tadDir and spiPath
        // stay null rather than aborting construction.
        try {
            String externalPath = Environment.getExternalStorageDirectory().getPath();
            if (!TextUtils.isEmpty(externalPath)) {
                StringBuilder tadBuilder = StringOptimizer.obtainStringBuilder().append(externalPath).append(SEPARATOR)
                        .append("tad").append(SEPARATOR);
                StringOptimizer.recycleStringBuilder(tadBuilder);
                this.tadDir = tadBuilder.toString();
                // With an external path of /sdcard, tadDir is /sdcard/tad/ and spiPath is
                // /sdcard/tad/.spi/.
                StringBuilder spiBuilder = StringOptimizer.obtainStringBuilder().append(this.tadDir).append(".spi")
                        .append(SEPARATOR);
                StringOptimizer.recycleStringBuilder(spiBuilder);
                this.spiPath = spiBuilder.toString();
            }
        } catch (Throwable throwable) {
            SLog.e("TadImageManager", "getExternalStorageDirectory error.", throwable);
        }

        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("TadImageManager: ").append(this.imageDir);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d("TadImageManager", logBuilder.toString());
    }

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public Bitmap loadBitmap(String url) {

        Bitmap bitmap = null;
        // A null url returns null without any network call.
        if (url != null) {
            bitmap = BitmapHttpUtils.loadBitmap(url);
        }
        return bitmap;
    }
}
