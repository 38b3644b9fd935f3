package com.tencent.dorlevel.navigation.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.download.ui.MyDownloadActivity;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.FootPrintActivity;
import com.tencent.dorlevel.navigation.profile.PrivacySettingActivity;
import com.tencent.dorlevel.navigation.profile.SettingActivity;
import com.tencent.dorlevel.publisher.draft.DraftActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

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
        // the section's pages come back from the backend on the app's request thread; the reader keeps its place once they show
        ViewGroup content = reader.get().findViewById(android.R.id.content);
        AppStart.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) content.getChildAt(0)).getAdapter().getItemCount() > 0);
        reader.pause().stop().destroy();
        for (int i = 0; i < 100 && Backend.started().store().progress(AccountUtil.INSTANCE.getUid(), "100001") == null; i++) {
            AppStart.idle();
        }

        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        View root = home.getWindow().getDecorView();
        TextView footprint = null;
        for (int i = 0; i < 40 && footprint == null; i++) {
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

    /**
     * Signed in, the Me tab first shows the user-level guide over the tab, its picture below the level icon (not over
     * the name), and a tap closes it; then each entry of the Me tab's list opens its screen from a tap (the
     * free-traffic card's, its notice); settings lead to the privacy settings.
     */
    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        AppStart.idle();
        LoginManager.login(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> MineTabCache.INSTANCE.getProfileInfoData() != null);
        assertTrue(AccountUtil.LoginState.isLogin());
        View picture = null;
        for (int i = 0; i < 40 && picture == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            picture = home.findViewById(R.id.user_lever_guide);
        }
        View icon = home.findViewById(R.id.iv_user_level);
        int[] pictureAt = new int[2];
        int[] iconAt = new int[2];
        picture.getLocationOnScreen(pictureAt);
        icon.getLocationOnScreen(iconAt);
        assertTrue(pictureAt[1] + " above the icon's foot " + (iconAt[1] + icon.getHeight()), pictureAt[1] >= iconAt[1] + icon.getHeight());
        home.findViewById(R.id.user_level_guide_view).performClick();
        AppStart.idle();
        assertNull(home.findViewById(R.id.user_lever_guide));

        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.string.mine_tab_item_collect, FootPrintActivity.class);
        entries.put(R.string.mine_tab_item_download, MyDownloadActivity.class);
        entries.put(R.string.mine_tab_item_foot_print, FootPrintActivity.class);
        entries.put(R.string.mine_tab_item_has_buy, HybridActivity.class);
        entries.put(R.string.mine_tab_item_draft, DraftActivity.class);
        entries.put(R.string.mine_tab_item_tencent_vip, HybridActivity.class);
        entries.put(R.string.mine_tab_item_help, HybridActivity.class);
        entries.put(R.string.mine_tab_item_setting, SettingActivity.class);
        View root = home.getWindow().getDecorView();
        Intent open = null;
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            TextView title = null;
            for (int i = 0; i < 40 && title == null; i++) {
                AppStart.idle();
                layout(root);
                title = find(root, home.getString(entry.getKey()));
            }
            ((View) title.getParent()).performClick();
            AppStart.idle();
            open = shadowOf(home).getNextStartedActivity();
            assertNotNull(home.getString(entry.getKey()), open);
            assertEquals(home.getString(entry.getKey()), entry.getValue().getName(), open.getComponent().getClassName());
        }

        TextView wangka = find(root, home.getString(R.string.mine_tab_item_wangka));
        ((View) wangka.getParent()).performClick();
        AppStart.idle();
        assertEquals(home.getString(R.string.mine_tab_item_wangka_toast),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        settings.findViewById(R.id.setting_privacy).performClick();
        assertEquals(PrivacySettingActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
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
