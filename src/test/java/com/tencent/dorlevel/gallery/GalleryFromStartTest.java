package com.tencent.dorlevel.gallery;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.gallery.adapter.GalleryAdapter;
import com.tencent.dorlevel.gallery.view.DownloadView;
import com.tencent.dorlevel.image.impl.PageImageView;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.search.SearchActivity;
import com.tencent.dorlevel.widget.RollDanmakuView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the app's start: a picture post found from home's search shows as the picture post row; tapping its second
 * picture opens the gallery, one screen a picture, at that picture (loaded through the image loader core), with its
 * place shown over it; its original, asked for, takes its place; the post's comments roll over it; a tap hides the controls; dragged down, it closes.
 * The original's entry reports a tap that downloads the original apart from one that saves the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class GalleryFromStartTest {
    @Test
    public void tappingAPostPictureOpensTheGallery() {
        NavigationActivity home = AppStart.home();
        // Elsewhere: a comment on the picture post, which rolls over its pictures in the gallery.
        Backend.started().store().comment(10001, "200002", "Lovely coast!", System.currentTimeMillis() / 1000);
        Intent find = new Intent().setClass(home, SearchActivity.class).putExtra(SearchActivity.CURRENT_ITEM, 2);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, find).setup().get();
        AppStart.idle();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("coast");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View picture = null;
        for (int i = 0; i < 40 && (picture == null || !picture.isShown()); i++) {
            AppStart.idle();
            View page = search.getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.search_view_pager + ":2").getView();
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            picture = page.findViewById(R.id.post_img_middle);
        }
        picture.performClick();
        AppStart.idle();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        AppStart.idle();
        View screen = gallery.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewPager pager = gallery.findViewById(R.id.gallery);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = pager.findViewWithTag(1);
        PageImageView shown = ((GalleryAdapter.ViewHolder) page.getTag(-3023)).getPhotoView();
        assertEquals(1080, shown.getWidth());
        assertTrue(shown.getUrl(), shown.getUrl().endsWith("/img/100001/1/2.png"));
        // the picture comes through the image loader core: its bytes over HTTP, its size from its decoder
        for (int i = 0; i < 100 && shown.getImageHeight() == 0; i++) {
            AppStart.idle();
        }
        assertEquals(720, shown.getImageWidth());
        assertEquals(1000, shown.getImageHeight());
        TextView place = gallery.findViewById(R.id.gallery_index);
        assertTrue(place.isShown());
        assertEquals("2/3", place.getText().toString());
        // the entry to the original: tapped, the page shows the picture's original once downloaded
        ViewGroup original = gallery.findViewById(R.id.gallery_download);
        assertEquals("View original", ((TextView) original.getChildAt(0)).getText().toString());
        original.performClick();
        for (int i = 0; i < 100 && !shown.getUrl().endsWith("2.png?raw=1"); i++) {
            AppStart.idle();
            screen.layout(0, 0, 1080, 1920);
            shown = ((GalleryAdapter.ViewHolder) pager.findViewWithTag(1).getTag(-3023)).getPhotoView();
        }
        assertTrue(shown.getUrl(), shown.getUrl().endsWith("/img/100001/1/2.png?raw=1"));
        RollDanmakuView rolling = null;
        for (int i = 0; i < 40 && (rolling == null || rolling.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AppStart.idle();
            ViewGroup root = gallery.findViewById(R.id.rootView);
            rolling = (RollDanmakuView) root.getChildAt(root.getChildCount() - 1);
        }
        assertEquals("Lovely coast!", ((TextView) rolling.getChildAt(0).findViewById(R.id.danmaku_text)).getText().toString());
        // a tap on the picture hides the controls over it
        shown.performClick();
        assertFalse(place.isShown());
        // the picture dragged half the screen down closes the gallery
        View drag = gallery.findViewById(R.id.scalePhotoView);
        long t = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 500, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 540, 900, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 540, 1460, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 540, 1460, 0));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void theOriginalsEntryTellsADownloadTapFromASaveTap() {
        NavigationActivity home = AppStart.home();
        List<String> taps = new ArrayList<>();
        DownloadView entry = new DownloadView(home);
        entry.setOnDownloadViewClickListener(new DownloadView.OnDownLoadViewClickListener() {
            public void onLookOrigionImageExposure() {
            }

            public void onDownLoadFinish(String smallUrl, String bigUrl) {
            }

            public void onSaveImageClick() {
                taps.add("save");
            }

            public void onLookOrigionImageClick() {
                taps.add("original");
            }
        });
        String picture = Backend.started().imageUrl("img/100001/1/3.png");
        // not downloaded yet: the tap downloads the original
        entry.setOrigionImage(picture, picture + "?raw=1", 2048L, true);
        entry.performClick();
        // no original to download: the tap saves the picture
        entry.setOrigionImage(picture, null, null, true);
        entry.performClick();
        AppStart.idle();
        assertEquals(asList("original", "save"), taps);
    }
}
