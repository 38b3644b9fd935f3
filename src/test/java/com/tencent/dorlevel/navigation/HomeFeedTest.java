package com.tencent.dorlevel.navigation;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home opens on the recommend tab, whose feed shows the backend's comics and posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class HomeFeedTest {
    @Test
    public void recommendTabShowsTheBackendsComicsAndPosts() {
        NavigationActivity home = AppStart.home();
        View root = home.getWindow().getDecorView();
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shown = inList(root, "Harbour Lights", false) && inList(root, "Harbour Lights, the dub", false);
        }
        assertTrue(shown);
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
