package com.tencent.dorlevel.acsdk;

import static org.junit.Assert.assertTrue;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.utils.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * From the start (the SDK's init is an idle task of the start's IdleStep): the reader's fetch step asks the partner
 * SDK for the opened chapter and its pictures (AcSdkHelper.loadAcData, called here as MangaFetchInfoState calls it,
 * that state not being in the build yet); the app logs the outcome, which is what it does with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AcDataFromStartTest {
    /** What the app logs, as its log platform receives it. */
    private final List<String> logged = new CopyOnWriteArrayList<>();

    @Test
    public void partnerChapterAndPicturesLoad() {
        start();
        assertTrue(logged.toString(), load("100001", "1").contains("get data from ac succeed"));
    }

    @Test
    public void unknownComicOrChapterWithoutPicturesFails() {
        start();
        // The partner has no such comic: its failure code reaches the app.
        assertTrue(logged.toString(), load("999999", "1").contains("errCode: " + com.qq.ac.sdk.api.AcChapterListRequest.ERROR_NO_COMIC));
        // A chapter the partner lists but serves no pictures of (a paid one), and a chapter it does not list.
        assertTrue(logged.toString(), load("100001", "3").contains("errCode: -9998"));
        assertTrue(logged.toString(), load("100001", "9").contains("errCode: -9998"));
    }

    private void start() {
        AppStart.home();
        LogUtil.INSTANCE.init(false, new LogUtil.ILogger() {
            @Override
            public void log(String tag, int level, String msg) {
                logged.add(tag + ": " + msg);
            }

            @Override
            public void log(String tag, int level, String msg, Throwable tr) {
                logged.add(tag + ": " + msg + " " + tr.getMessage());
            }

            @Override
            public boolean isColorLevel() {
                return true;
            }

            @Override
            public boolean isLoggerInitialized() {
                return true;
            }
        });
    }

    /** The app's outcome line for one load, asked again while the SDK's init (the start's idle task) has not run. */
    private String load(String comicId, String sectionId) {
        for (int attempt = 0; attempt < 20; attempt++) {
            int before = logged.size();
            AcSdkHelper.loadAcData(comicId, sectionId);
            String line = null;
            for (int i = 0; i < 40 && line == null; i++) {
                AppStart.idle();
                for (String l : logged.subList(before, logged.size())) {
                    line = l.contains("get data from ac") || l.contains("not initialized") ? l : line;
                }
            }
            if (line != null && !line.contains("not initialized")) {
                return line;
            }
        }
        return "";
    }
}
