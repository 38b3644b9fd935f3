package com.tencent.dorlevel.reader;

import com.tencent.dorlevel.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.dorlevel.manga.data.ComicChapterInfo;
import com.tencent.dorlevel.reader.decoder.MangaImage;
import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendRule;

/** The reader's data path: comic detail and a section's pages from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class ReadHelperTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void releaseReadHelper() {
        ReadHelper.Companion.release(this);
    }

    /** Results are delivered on the main looper: run it until the callback has been called. */
    private static <T> T await(AtomicReference<Object> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no callback", result.get());
        if (result.get() instanceof String) {
            throw new AssertionError(result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    private static <T> ReaderCallback<T> into(AtomicReference<Object> result) {
        return new ReaderCallback<T>() {
            @Override public void onSuccess(T data) { result.set(data); }
            @Override public void onError(int errCode, String errMsg) { result.set("error " + errCode + " " + errMsg); }
        };
    }

    @Test
    public void comicDetailThenSectionPages() throws Exception {
        ReadHelper helper = ReadHelper.Companion.getInstance(this);

        AtomicReference<Object> detail = new AtomicReference<>();
        helper.queryComicDetail("100001", 0, new SQueryComicDetailBodyPageInfo(1, 1, 1), false, into(detail));
        SQueryComicDetailBodyComicInfo info = await(detail);
        assertEquals("Harbour Lights", info.comicName);
        assertEquals(3, info.sectionIds.size());

        AtomicReference<Object> section = new AtomicReference<>();
        helper.querySectionDetail("100001", info.sectionIds.get(0), 1, 0, into(section));
        BaseChapterInfo chapter = await(section);
        assertEquals("Chapter 1", chapter.getName());
        assertEquals("The Lamp", ((ComicChapterInfo) chapter).getSectionTitle());
        assertEquals(4, chapter.getPictures().size());
        MangaImage page = (MangaImage) chapter.getPictures().get(0);
        assertTrue(page.getUri().endsWith("/1.png"));
        assertEquals("100001/1/1.png", page.getDownloadPath());
    }
}
