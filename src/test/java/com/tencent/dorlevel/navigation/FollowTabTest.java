package com.tencent.dorlevel.navigation;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.feeds.fragments.ComicFeedsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's second bottom tab (the follow tab) shows the comic feed of the backend's comic tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FollowTabTest {
    @Test
    public void followTabShowsTheBackendsComicFeed() {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(1).getCustomView().performClick();
        View root = home.getWindow().getDecorView();
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Fragment tab = find(home.getSupportFragmentManager());
            shown = tab != null && tab.getView() != null && inList(tab.getView(), "Harbour Lights", false);
        }
        assertTrue(shown);
    }

    /** The follow tab's page among the fragments shown. */
    private static Fragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ComicFeedsFragment) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Whether a text view inside a list under view reads text. */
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
