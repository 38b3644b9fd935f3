package com.tencent.dorlevel.navigation.feeds;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.feeds.epoch.AnimeTabEntrance;
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feeds screen of the anime type shows the anime page with the backend's animation tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AnimePageFromStartTest {
    @Test
    public void animeFeedsShowTheBackendsTab() {
        NavigationActivity home = AppStart.home();
        // nothing in the app opens the screen (the "feeds" route goes to home's follow tab in this
        // feed mode): the test opens it as that route would, with its type
        Intent open = new Intent(home, FeedsActivity.class).putExtra(FeedsActivity.FEEDS_TYPE_KEY,
                FeedsActivity.FEEDS_TYPE_ANIM);
        FeedsActivity screen = Robolectric.buildActivity(FeedsActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.content_container);
            shown = page instanceof AnimeTabEntrance && page.getView() != null
                    && inList(page.getView(), "Harbour Lights", false);
        }
        assertTrue(shown);
        assertTrue(inList(root, screen.getString(R.string.tab_animation), true));
    }

    /** Whether a text view inside a list under view reads text (any text view when underList). */
    private static boolean inList(View view, String text, boolean underList) {
        if (underList && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (inList(group.getChildAt(i), text, underList || view instanceof RecyclerView)) {
                    return true;
                }
            }
        }
        return false;
    }
}
