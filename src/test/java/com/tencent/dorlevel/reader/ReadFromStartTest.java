package com.tencent.dorlevel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** From the app's start, a comic link opens the reader on the section's pages from the backend, each page's image drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        AppStart.waitFor(() -> !(list.getChildCount() == 0 || !((SimpleDraweeView) list.getChildAt(0)).getHierarchy().hasImage()));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Chapter 1", reader.getTitle().toString());

        // The first page fills the screen's width at the page's own proportions (720x1000) and shows the page's picture
        // (the backend paints the section's colour), once Fresco's fade-in has run.
        SimpleDraweeView page = (SimpleDraweeView) list.getChildAt(0);
        assertEquals(list.getWidth(), page.getWidth());
        assertEquals(page.getWidth() * 1000 / 720, page.getHeight(), 1);
        Bitmap shown = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.draw(new Canvas(shown));
        assertEquals(Color.parseColor("#4f8fbf"), shown.getPixel(page.getWidth() / 2, page.getHeight() / 2));
    }
}
