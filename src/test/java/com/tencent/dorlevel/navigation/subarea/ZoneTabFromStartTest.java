package com.tencent.dorlevel.navigation.subarea;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Home's zone tab lists the recommended channels of the first channel class (the backend's getTagClassifyByAdmin),
 * and a tap on a channel's row opens that channel's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ZoneTabFromStartTest {
    @Test
    public void channelRowShowsAndOpensItsPage() {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(3).getCustomView().performClick();
        View root = home.getWindow().getDecorView();
        View row = null;
        for (int i = 0; i < 40 && row == null; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            row = rowShowing(root, "Seaside");
        }
        assertNotNull(row);
        assertTrue(row.isShown() && row.getHeight() > 0);
        row.performClick();
        AppStart.idle();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertTrue(opened.toUri(0), opened.toUri(0).contains("name%3DSeaside") || opened.toUri(0).contains("name=Seaside"));
    }

    /** The list row (a child of a list) that holds a shown text view with the text. */
    private static View rowShowing(View view, String text) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof ViewGroup && !(list.getChildAt(i) instanceof androidx.recyclerview.widget.RecyclerView)
                        && shows(list.getChildAt(i), text) && rowShowing(list.getChildAt(i), text) == null) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
