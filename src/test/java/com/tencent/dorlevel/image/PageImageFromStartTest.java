package com.tencent.dorlevel.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.InputStream;

/** From the app's start, a comic's first page in the reader shows the backend's page image, loaded over its HTTP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class, shadows = PageImageFromStartTest.ReusingBitmapFactory.class)
public class PageImageFromStartTest {

    /**
     * This host's BitmapFactory (Robolectric's legacy graphics) decodes the real pixels but ignores inBitmap, which
     * Android honours and Fresco's decoder requires: here the decoded pixels go into the bitmap given for reuse.
     */
    @Implements(BitmapFactory.class)
    public static class ReusingBitmapFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
            Bitmap decoded = ShadowBitmapFactory.decodeStream(is, outPadding, opts);
            if (decoded == null || opts == null || opts.inBitmap == null || opts.inJustDecodeBounds) {
                return decoded;
            }
            int w = decoded.getWidth();
            int h = decoded.getHeight();
            int[] pixels = new int[w * h];
            decoded.getPixels(pixels, 0, w, 0, 0, w, h);
            opts.inBitmap.reconfigure(w, h, opts.inPreferredConfig != null ? opts.inPreferredConfig : Bitmap.Config.ARGB_8888);
            opts.inBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return opts.inBitmap;
        }
    }

    @Test
    public void readerPageShowsTheBackendPageImage() throws Exception {
        NavigationActivity home = AppStart.home();
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/reader?cid=100001&sectionId=1&pageId=");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        MangaReaderActivity reader = Robolectric.buildActivity(MangaReaderActivity.class, open).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            AppStart.idle();
            list = (RecyclerView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        SimpleDraweeView page = (SimpleDraweeView) list.getChildAt(0);
        assertTrue(String.valueOf(page.getController()), String.valueOf(page.getController()).contains("/img/100001/1/1.png"));

        Object[] shown = new Object[1];
        ((AbstractDraweeController<?, ?>) page.getController()).addControllerListener(new BaseControllerListener<Object>() {
            @Override
            public void onFinalImageSet(String id, Object image, Animatable animatable) {
                shown[0] = image;
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                shown[0] = throwable;
            }
        });
        // This host reports the reader's window as gone; Android tells the page's view it is visible once it shows.
        page.onVisibilityAggregated(true);
        for (int i = 0; i < 100 && shown[0] == null; i++) {
            AppStart.idle();
        }

        assertTrue(String.valueOf(shown[0]), shown[0] instanceof CloseableStaticBitmap);
        Bitmap bitmap = ((CloseableStaticBitmap) shown[0]).getUnderlyingBitmap();
        // the section's colour, as the backend paints its pages
        assertEquals(Color.parseColor("#4f8fbf"), bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }
}
