package com.tencent.dorlevel.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.list.plugins.AccountHelper;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SearchAutoPlayVideoFromStartTest {

    private static JsonObject commonConfig() {
        return Backend.started().store().data.configs.get("common_config");
    }

    @After
    public void switchOff() {
        commonConfig().remove("switch_config");
    }

    /** With the server's search auto-play switch on, a signed-in user's search shows a video post as the auto-playing row. */
    @Test
    public void signedInSearchShowsTheVideoPostWithItsPlayer() {
        NavigationActivity home = AppStart.home();
        JsonObject switches = new JsonObject();
        switches.addProperty("search_auto_play_switch", true);
        commonConfig().add("switch_config", switches);
        // Signing in refreshes the configs from the server.
        LoginManager.login(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
        assertTrue(AccountUtil.LoginState.isLogin());
        // the sign-in refreshes the configs; the switch comes with the common config on the app's WNS request thread
        AppStart.waitFor(() -> AccountHelper.INSTANCE.isSwitchOn("search_auto_play_switch"));

        EpochSearchActivity search = Robolectric.buildActivity(EpochSearchActivity.class,
                new Intent().setClass(home, EpochSearchActivity.class)).setup().get();
        AppStart.idle();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("lighthouse");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle();
        ((ViewPager) search.findViewById(R.id.search_view_pager)).setCurrentItem(2);
        BoodoVideoView player = null;
        for (int i = 0; i < 40 && player == null; i++) {
            AppStart.idle();
            RecyclerView list = resultPage(search).getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount() && player == null; c++) {
                View view = list.getChildAt(c).findViewById(R.id.post_video_view);
                player = view instanceof BoodoVideoView ? (BoodoVideoView) view : null;
            }
        }
        assertTrue(player != null && player.isShown() && player.getWidth() > 0 && player.getHeight() > 0);
    }

    /** The result page shown (the pager's resumed page). */
    private static EpochSearchFragment resultPage(EpochSearchActivity search) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof EpochSearchFragment && f.isResumed()) {
                return (EpochSearchFragment) f;
            }
        }
        throw new AssertionError("no result page shown");
    }
}
