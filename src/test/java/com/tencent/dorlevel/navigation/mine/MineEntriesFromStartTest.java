package com.tencent.dorlevel.navigation.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.FootPrintActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Backend;

/** From home, after reading a comic, the Me tab's footprint entry opens the footprint screen listing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class MineEntriesFromStartTest {
    @Test
    public void footprintEntryListsTheComicJustRead() {
        NavigationActivity home = AppStart.home();
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/reader?cid=100001&sectionId=2&pageId=");
        AppStart.idle();
        ActivityController<MangaReaderActivity> reader =
                Robolectric.buildActivity(MangaReaderActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        for (int i = 0; i < 50; i++) {
            AppStart.idle();
        }
        reader.pause().stop().destroy();
        for (int i = 0; i < 100 && Backend.started().store().progress(AccountUtil.INSTANCE.getUid(), "100001") == null; i++) {
            AppStart.idle();
        }

        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        View root = home.getWindow().getDecorView();
        TextView footprint = null;
        for (int i = 0; i < 20 && footprint == null; i++) {
            AppStart.idle();
            layout(root);
            footprint = find(root, home.getString(R.string.mine_tab_item_foot_print));
        }
        ((View) footprint.getParent()).performClick();
        AppStart.idle();

        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FootPrintActivity.class.getName(), open.getComponent().getClassName());
        FootPrintActivity screen = Robolectric.buildActivity(FootPrintActivity.class, open).setup().get();
        View page = screen.getWindow().getDecorView();
        TextView comic = null;
        for (int i = 0; i < 50 && comic == null; i++) {
            AppStart.idle();
            layout(page);
            comic = find(page, "Harbour Lights");
        }
        assertNotNull(comic);
        assertNotNull(find(page, "Chapter 2"));
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
