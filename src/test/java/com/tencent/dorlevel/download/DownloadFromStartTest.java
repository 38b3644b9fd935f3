package com.tencent.dorlevel.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.download.comics.task.BaseTask;
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager;
import com.tencent.dorlevel.download.common.Utils;
import com.tencent.dorlevel.download.ui.MyDownloadingActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.reader.ReaderDownloadManager;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.dorlevel.utils.CryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

/** From the app's start: a section queued by the reader's download manager is saved page by page and listed among the downloads, and the reader shows its pages from the files with no backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DownloadFromStartTest {

    @Test
    public void aQueuedSectionIsDownloadedAndReadWithoutTheBackend() throws Exception {
        NavigationActivity home = AppStart.home();
        new ReaderDownloadManager(home.hashCode()).downloadSection("100001", "1", 0);
        BaseTask section = null;
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && (section == null || section.getStatus() != 2)) {
            AppStart.idle();
            Thread.sleep(20);
            section = MyDownloaderManager.INSTANCE.getAllTask().isEmpty() ? null
                    : MyDownloaderManager.INSTANCE.getAllTask().get(0).getAllTask().get(0);
        }
        assertEquals(2, section.getStatus());
        MyDownloadingActivity downloads = Robolectric.buildActivity(MyDownloadingActivity.class).setup().get();
        RecyclerView rows = downloads.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getItemCount());
        AppStart.idle();
        assertEquals("Harbour LightsChapter 1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(downloads.getString(R.string.downloading_count2, 1),
                ((TextView) downloads.findViewById(R.id.tv_downloading_count)).getText().toString());

        Backend.started().close();
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/reader?cid=100001&sectionId=1&pageId=");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        MangaReaderActivity reader = Robolectric.buildActivity(MangaReaderActivity.class, open).setup().get();
        RecyclerView pages = (RecyclerView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 500 && pages.getAdapter().getItemCount() == 0; i++) {
            AppStart.idle();
            Thread.sleep(20);
        }
        assertEquals(5, pages.getAdapter().getItemCount()); // the section's cover, then its 4 pages
        assertEquals("Chapter 1", reader.getTitle().toString());
        File dir = new File(Utils.INSTANCE.getComicSectionDataFilePath("100001", "1"));
        byte[] page = Files.readAllBytes(new File(dir, "2.png").toPath());
        byte[] png = CryptUtil.INSTANCE.decrypt("2.png", page, page.length);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // with no backend, the first page's view shows that saved picture
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        assertTrue(((ImageView) pages.getLayoutManager().findViewByPosition(1)).getDrawable() instanceof BitmapDrawable);
    }
}
