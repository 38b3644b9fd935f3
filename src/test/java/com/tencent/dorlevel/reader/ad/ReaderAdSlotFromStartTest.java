package com.tencent.dorlevel.reader.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.reader.ad.cache.StCacheManager;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.dorlevel.thread.ThreadManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * From the app's start, the reader's section-tail slot: with no strategy from the backend, an ad is asked of the GDT
 * SDK only at the comic's last section; the SDK (its stand-in) answers no ad, so the slot stays hidden. The SDK's
 * answer frees its own section's place in the loading queue that it shares with the op source.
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

    @Test
    public void anAdAnswerFreesItsOwnSectionWhileTheOtherSourcesRequestIsOut() throws Exception {
        AppStart.home();
        LinkedBlockingQueue<String> loading = new LinkedBlockingQueue<>();
        StCacheManager cache = new StCacheManager();
        GdtDataManager gdt = new GdtDataManager(loading, cache);
        gdt.initGdt(RuntimeEnvironment.getApplication());
        CountDownLatch built = new CountDownLatch(1);
        ThreadManager2.INSTANCE.postOnSubThread(built::countDown);
        assertTrue(built.await(10, TimeUnit.SECONDS));

        // The op source's request for section 1 is still out when the SDK is asked for section 2 and answers.
        String first = cache.getCacheKey("100003", "1");
        String second = cache.getCacheKey("100003", "2");
        loading.add(first);
        loading.add(second);
        int loads = NativeUnifiedAD.loads;
        gdt.loadData(2);
        AppStart.idle();
        assertEquals(loads + 1, NativeUnifiedAD.loads);
        assertEquals(Collections.singletonList(first), new ArrayList<>(loading));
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
