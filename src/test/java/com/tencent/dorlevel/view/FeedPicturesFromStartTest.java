package com.tencent.dorlevel.view;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.search.SearchActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A list's rows, laid out on a phone's screen (a search link's results): every picture a row shows has a size and a placeholder, so it can be seen before its image comes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FeedPicturesFromStartTest {
    @Test
    public void everyShownPictureOfTheResultRowsShows() {
        NavigationActivity home = AppStart.home();
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/search?searchKey=clocks");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        View root = search.getWindow().getDecorView();
        int[] seen = new int[2];
        for (int i = 0; i < 40 && seen[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            seen = new int[2];
            count(root, false, seen);
        }
        assertTrue("pictures in the rows: " + seen[0], seen[0] > 0);
        assertTrue(seen[1] + " of " + seen[0] + " shown pictures are 0 px or show nothing", seen[1] == 0);
    }

    /** Counts the shown picture views under a list ([0]) and those of them laid out with no room or with nothing to show ([1]). */
    private static void count(View view, boolean underList, int[] seen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (underList && view instanceof SimpleDraweeView) {
            seen[0]++;
            if (view.getWidth() == 0 || view.getHeight() == 0 || !((SimpleDraweeView) view).getHierarchy().hasPlaceholderImage()) {
                seen[1]++;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count(group.getChildAt(i), underList || view instanceof RecyclerView, seen);
            }
        }
    }
}
