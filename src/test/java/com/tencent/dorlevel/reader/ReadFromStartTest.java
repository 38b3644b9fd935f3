package com.tencent.dorlevel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the app's start, a comic link opens the reader on the section's pages from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ReadFromStartTest {
    @Test
    public void comicLinkOpensTheReaderOnTheSectionPages() throws Exception {
        NavigationActivity home = AppStart.home();
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/reader?cid=100001&sectionId=1&pageId=");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(MangaReaderActivity.class.getName(), open.getComponent().getClassName());

        MangaReaderActivity reader = Robolectric.buildActivity(MangaReaderActivity.class, open).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        RecyclerView list = null;
        while (System.currentTimeMillis() < end) {
            AppStart.idle();
            list = (RecyclerView) ((android.view.ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
            if (list.getAdapter().getItemCount() > 0) {
                break;
            }
        }
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Chapter 1", reader.getTitle().toString());
    }
}
