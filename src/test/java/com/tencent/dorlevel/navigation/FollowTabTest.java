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
            shown = tab != null && tab.getView() != null && textInList(tab.getView(), "Harbour Lights", false) != null;
        }
        assertTrue(shown);
        // The comic's row is the comic feed card: its title over its picture, then its bottom bar: the type tag and
        // the label, the read button with its word and the "not interested" button.
        TextView title = textInList(root, "Harbour Lights", false);
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View picture = row.findViewById(R.id.post_img_left);
        assertTrue(picture.isShown() && picture.getHeight() > 0 && bottom(title) <= top(picture));
        TextView tag = row.findViewById(R.id.tagText);
        TextView label = row.findViewById(R.id.subtitleText);
        TextView read = row.findViewById(R.id.comic_content_btn);
        View notInterested = row.findViewById(R.id.negative_feedback);
        assertTrue(tag.isShown() && tag.getText().length() > 0 && top(tag) >= bottom(picture));
        assertTrue(label.isShown() && label.getText().length() > 0 && top(label) >= bottom(picture));
        assertTrue(read.isShown() && read.getWidth() > 0 && read.getText().length() > 0 && top(read) >= bottom(picture));
        assertTrue(notInterested.isShown() && notInterested.getWidth() > 0 && notInterested.getHeight() > 0);
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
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

    /** The text view inside a list under view that reads text. */
    private static TextView textInList(View view, String text, boolean underList) {
        if (underList && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textInList(group.getChildAt(i), text, underList || view instanceof RecyclerView);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
