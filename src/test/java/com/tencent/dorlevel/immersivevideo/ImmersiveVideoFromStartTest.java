package com.tencent.dorlevel.immersivevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.dorlevel.widget.viewpager.VerticalViewPagerEx;
import com.tencent.dorlevel.widget.viewpager.ViewHolderRecyclingPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A video post tapped in home's feed opens the immersive pager on it, playing; the pager brings the video
 * posts that follow from the backend (without the one it shows, which the backend lists too), and a swipe to
 * the next page plays that one and pauses the first. The screen's first-time guide shows over it a second on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ImmersiveVideoFromStartTest {
    @Test
    public void tappedVideoPlaysAndTheNextFollowsOnASwipe() {
        NavigationActivity home = AppStart.home();
        row(home, "Harbour Lights, the dub").performClick();
        AppStart.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        ImmersiveVideoActivity screen = Robolectric.buildActivity(ImmersiveVideoActivity.class, next).setup().get();
        VerticalViewPagerEx pager = null;
        for (int i = 0; i < 40 && (pager == null || pager.getAdapter().getCount() < 2); i++) {
            AppStart.idle();
            pager = find(layout(screen.getWindow().getDecorView()));
        }
        assertNotNull(pager);
        AppStart.idle();
        assertEquals(2, pager.getAdapter().getCount());
        BoodoVideoView first = video(pager);
        // a page fills the screen
        assertTrue(pager.getHeight() > 0);
        assertEquals(pager.getHeight(), first.getHeight());
        assertEquals(pager.getWidth(), first.getWidth());
        assertTrue(first.getSource(), first.getSource().endsWith("/video/200001.mp4"));
        assertTrue(first.isPlaying());

        // a drag up turns the page
        long down = SystemClock.uptimeMillis();
        float[] ys = {1500, 1400, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 100 * i, actions[i], 540, ys[i], 0));
        }
        // the page settles in the frames drawn after its scroll's time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2; i++) {
            layout(screen.getWindow().getDecorView()).draw(frame);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, pager.getCurrentItem());
        BoodoVideoView second = video(pager);
        assertTrue(second.getSource(), second.getSource().endsWith("/video/200005.mp4"));
        assertTrue(second.isPlaying());
        assertFalse(first.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The video of the page shown. */
    private static BoodoVideoView video(VerticalViewPagerEx pager) {
        View page = ((ViewHolderRecyclingPagerAdapter<?, ?>) pager.getAdapter()).getCurrentView();
        assertNotNull(page);
        return (BoodoVideoView) ((ViewGroup) page).getChildAt(0);
    }

    private static VerticalViewPagerEx find(View view) {
        if (view instanceof VerticalViewPagerEx) {
            return (VerticalViewPagerEx) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VerticalViewPagerEx found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the recommend feed showing the post titled title. */
    private static View row(NavigationActivity home, String title) {
        for (int i = 0; i < 20; i++) {
            AppStart.idle();
            RecyclerView feed = layout(home.getWindow().getDecorView()).findViewById(R.id.feedRecyclerView);
            for (int c = 0; feed != null && c < feed.getChildCount(); c++) {
                RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
                Object data = holder instanceof BaseViewHolder ? ((BaseViewHolder<?>) holder).getData2() : null;
                if (data instanceof PostData && title.equals(((PostData) data).getPostTitle())) {
                    return holder.itemView;
                }
            }
        }
        throw new AssertionError("no row " + title);
    }
}
