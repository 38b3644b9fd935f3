package com.tencent.dorlevel.msgCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.msgCenter.interact.InteractActivity;
import com.tencent.dorlevel.msgCenter.interact.agree.InteractAgreeAttentionFragment;
import com.tencent.dorlevel.msgCenter.interact.collect.InteractCollectAllFragment;
import com.tencent.dorlevel.msgCenter.interact.collect.InteractCollectFragment;
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentAllFragment;
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentAttentionFragment;
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tabbed interactions page: its tab (comments, collects, likes) picks the "all" and "followed" pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class InteractTabsTest {

    @Test
    public void theTabPicksItsAllAndFollowedPages() {
        AppStart.home();
        InteractActivity screen = Robolectric.buildActivity(InteractActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, InteractCommentFragment.Companion.newInstance()).commitNow();
        AppStart.idle();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertTrue(page(pager, 0) instanceof InteractCommentAllFragment);
        assertTrue(page(pager, 1) instanceof InteractCommentAttentionFragment);

        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, InteractCollectFragment.Companion.newInstance()).commitNow();
        AppStart.idle();
        pager = screen.findViewById(R.id.view_pager);
        assertTrue(page(pager, 0) instanceof InteractCollectAllFragment);

        Fragment likes = InteractCommentFragment.Companion.newInstance();
        likes.getArguments().putInt("bundleTab", 3);
        screen.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, likes).commitNow();
        AppStart.idle();
        pager = screen.findViewById(R.id.view_pager);
        assertTrue(page(pager, 1) instanceof InteractAgreeAttentionFragment);
    }

    private static Fragment page(ViewPager pager, int position) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }
}
