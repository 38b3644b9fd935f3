package com.tencent.dorlevel.download;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.download.comics.db.ComicData;
import com.tencent.dorlevel.download.comics.db.SectionData;
import com.tencent.dorlevel.download.comics.task.BaseTask;
import com.tencent.dorlevel.download.comics.task.ComicDownloadTask;
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager;
import com.tencent.dorlevel.download.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import kotlin.Unit;

/** From the app's start: an animation episode queued for download is saved as its playlist, its key and its TS segments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AnimationDownloadFromStartTest {

    @Test
    public void anAnimationSectionIsSavedAsItsPlaylistKeyAndSegments() throws Exception {
        AppStart.home();
        // as the web page's download plugin queues an episode (its cloudUrl and cover from the episode list)
        SectionData episode = new SectionData();
        episode.setComicOrAnimationType(1);
        episode.setComicId("100002");
        episode.setSectionId("1");
        episode.setSeqNo(1);
        episode.setResolution(2);
        episode.setCloudUrl(Backend.started().imageUrl("anim/100002/1/index.m3u8"));
        episode.setCoverUrl(Backend.started().imageUrl("cover/100002/1/cover.png"));
        ComicData anim = new ComicData();
        anim.setComicId("100002");
        anim.setComicOrAnimationType(1);
        anim.setSectionList(new ArrayList<>(Arrays.asList(episode)));
        MyDownloaderManager.INSTANCE.addComicDownloadTask(anim, () -> {
            MyDownloaderManager.INSTANCE.start();
            return Unit.INSTANCE;
        });
        BaseTask section = null;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && (section == null || section.getStatus() != 2); ) {
            AppStart.idle();
            Thread.sleep(20);
            for (ComicDownloadTask t : MyDownloaderManager.INSTANCE.getAllTask()) {
                section = "100002".equals(t.getComicData().getComicId()) && !t.getAllTask().isEmpty() ? t.getAllTask().get(0) : section;
            }
        }
        assertEquals(2, section.getStatus());
        File dir = new File(Utils.INSTANCE.getAnimationSectionDataFilePath("100002", "1", 2));
        List<String> segments = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, "playList.m3u8").toPath())) {
            if (line.startsWith("#EXT-X-KEY")) {
                assertEquals(-1, line.indexOf("http")); // the key's URI points at its saved copy
            } else if (!line.startsWith("#")) {
                segments.add(line.substring(0, line.indexOf('?')));
            }
        }
        assertEquals(3, segments.size()); // one segment a page of the stand-in's section
        for (String name : segments) {
            assertEquals(0x47, Files.readAllBytes(new File(dir, name).toPath())[0]);
        }
    }
}
