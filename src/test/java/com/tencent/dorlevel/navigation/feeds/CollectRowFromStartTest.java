package com.tencent.dorlevel.navigation.feeds;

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
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.feeds.fragments.ComicFeedsFragment;
import com.tencent.dorlevel.reader.ReadHelper;
import com.tencent.dorlevel.reader.ReaderCallback;
import com.tencent.dorlevel.view.data.FollowTabFavMangaData;
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The follow tab's feeds page (ACFeedsFragment) refreshes its "my collection" row when the user signs in
 * (its account handler, InitEventAccountHandler): a comic the user collected shows in that row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class CollectRowFromStartTest {
    @Test
    public void signingInShowsTheCollectedComic() {
        NavigationActivity home = AppStart.home();
        signIn(home);
        boolean[] answered = {false};
        ReadHelper.Companion.getInstance(home).collectComic("100003", 1, 0, 1, new ReaderCallback<SBatchCollectComicRspParam>() {
            @Override
            public void onSuccess(SBatchCollectComicRspParam data) {
                answered[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                answered[0] = true;
            }
        });
        // the collect goes to the backend on the app's request thread, signed in, before the user signs out
        AppStart.waitFor(() -> answered[0]);
        AccountUtil.INSTANCE.logout();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(1).getCustomView().performClick();
        AppStart.idle();
        signIn(home);
        View root = home.getWindow().getDecorView();
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Fragment page = find(home.getSupportFragmentManager());
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            for (int j = 0; list != null && j < list.getChildCount() && !shown; j++) {
                View row = list.getChildAt(j);
                shown = list.getChildViewHolder(row).getItemViewType() == new FollowTabFavMangaData().getItemType()
                        && shows(row, "Paper Moons");
            }
        }
        assertTrue(shown);
    }

    private static void signIn(NavigationActivity home) {
        LoginManager.login(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
        assertTrue(AccountUtil.LoginState.isLogin());
    }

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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
