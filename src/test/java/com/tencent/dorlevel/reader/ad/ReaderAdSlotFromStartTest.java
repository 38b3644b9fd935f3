package com.tencent.dorlevel.reader.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the app's start, the reader's section-tail slot: with no strategy from the backend, an ad is asked of the GDT
 * SDK only at the comic's last section; the SDK (its stand-in) answers no ad, so the slot stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ReaderAdSlotFromStartTest {
    @Test
    public void lastSectionAsksForAnAdAndNoAdLeavesTheSlotHidden() {
        NavigationActivity home = AppStart.home();
        NativeUnifiedAD.loads = 0;
        read(home, "1");
        assertEquals(0, NativeUnifiedAD.loads);

        ViewGroup content = read(home, "2");
        assertEquals(1, NativeUnifiedAD.loads);
        AppStart.idle();
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
    }

    /** Opens a section of the two-section comic from its link and waits for its pages. */
    private static ViewGroup read(NavigationActivity home, String section) {
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/reader?cid=100003&sectionId=" + section + "&pageId=");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        MangaReaderActivity reader = Robolectric.buildActivity(MangaReaderActivity.class, open).setup().get();
        ViewGroup content = reader.findViewById(android.R.id.content);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && ((RecyclerView) content.getChildAt(0)).getAdapter().getItemCount() == 0) {
            AppStart.idle();
        }
        assertEquals(2, ((RecyclerView) content.getChildAt(0)).getAdapter().getItemCount());
        return content;
    }
}
