package com.tencent.qqlive.qadview.qadimageview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.tencent.dorlevel.AppStart;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Ad images fetched one after another by one fetcher: an image already in the cache loads even when the fetch
 * before it failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class QAdFileFetcherTest {
    @Test
    public void cachedImageLoadsAfterAFailedFetch() throws Exception {
        QADUtilsConfig.setData(RuntimeEnvironment.getApplication(), false, 1, "1", null, "0");
        QAdFileFetcher fetcher = new QAdFileFetcher();
        // nothing listens on port 1, so this download fails
        assertNull(fetcher.fetchImgSync("http://127.0.0.1:1/a.png", null));

        String url = "http://127.0.0.1:1/b.png";
        File cached = new File(QAdFileManager.getImageFileName(url));
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(fetcher.fetchImgSync(url, null));
    }
}
