package com.tencent.dorlevel.download;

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
import com.tencent.dorlevel.download.comics.task.BaseTask;
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager;
import com.tencent.dorlevel.download.ui.MyDownloadActivity;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.reader.ReaderDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** From the app's start: after a signed-in user downloads a section, the Me tab's My downloads lists its comic, and the comic its section. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class MyDownloadFromStartTest {

    @Test
    public void myDownloadsListsTheDownloadedComicAndSection() throws Exception {
        NavigationActivity home = AppStart.home();
        LoginManager.login(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());

        new ReaderDownloadManager(home.hashCode()).downloadSection("100001", "1", 0);
        BaseTask section = null;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && (section == null || section.getStatus() != 2); ) {
            AppStart.idle();
            Thread.sleep(20);
            section = MyDownloaderManager.INSTANCE.getAllTask().isEmpty() ? null
                    : MyDownloaderManager.INSTANCE.getAllTask().get(0).getAllTask().get(0);
        }
        assertEquals(2, section.getStatus());

        ((TabLayout) home.findViewById(R.id.navigation)).getTabAt(4).getCustomView().performClick();
        TextView entry = null;
        for (int i = 0; i < 40 && entry == null; i++) {
            AppStart.idle();
            entry = find(home.getWindow().getDecorView(), home.getString(R.string.mine_tab_item_download));
        }
        ((View) entry.getParent()).performClick();
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MyDownloadActivity.class.getName(), open.getComponent().getClassName());
        MyDownloadActivity screen = Robolectric.buildActivity(MyDownloadActivity.class, open).setup().get();
        View page = screen.getWindow().getDecorView();
        TextView comic = null;
        for (int i = 0; i < 100 && comic == null; i++) {
            AppStart.idle();
            Thread.sleep(10);
            comic = find(page, "Harbour Lights");
        }
        ((View) comic.getParent()).performClick();
        AppStart.idle();
        assertNotNull(find(screen.findViewById(R.id.list), "1")); // the comic's downloaded section, by its number
    }

    /** The text view under view reading text, after a layout pass, or null. */
    private static TextView find(View view, String text) {
        view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.getRootView().layout(0, 0, 1080, 1920);
        return findIn(view, text);
    }

    private static TextView findIn(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
