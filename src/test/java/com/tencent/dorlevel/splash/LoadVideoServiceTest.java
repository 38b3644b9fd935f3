package com.tencent.dorlevel.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.downloader.DownloadHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

/**
 * The splash download service (declared; nothing in either version starts it, so it is started by its class) through
 * the download core that DownloadHelper sets up: the splash picture saved as the splash image file, the old one gone,
 * and the service stopped; a failed download stops it too, with no file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class LoadVideoServiceTest {

    @Test
    public void splashImageIsDownloadedThenTheServiceStops() throws Exception {
        NavigationActivity home = AppStart.home();
        DownloadHelper.INSTANCE.initConfig();
        File dir = new File(home.getFilesDir(), "splash_img");
        File image = new File(dir, "splashImage.png");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        Files.write(new File(dir, "old.png").toPath(), new byte[]{1});

        LoadVideoService service = start(home, Backend.started().imageUrl("icon/splash.png"));
        byte[] bytes = Files.readAllBytes(image.toPath());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes, 4));
        assertFalse(new File(dir, "old.png").exists());
        assertTrue(shadowOf(service).isStoppedBySelf());

        assertTrue(image.delete());
        service = start(home, Backend.started().imageUrl("icon/none.gif"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(image.exists());
    }

    @Test
    public void serviceStartedWithNoUrlStillStops() throws Exception {
        NavigationActivity home = AppStart.home();
        File dir = new File(home.getFilesDir(), "splash_img");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        Files.write(new File(dir, "old.png").toPath(), new byte[]{1});

        // No url to fetch: the old splash file is cleared and the service stops without a download.
        LoadVideoService service = start(home, null);
        assertFalse(new File(dir, "old.png").exists());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static LoadVideoService start(NavigationActivity home, String url) throws InterruptedException {
        Intent intent = new Intent(home, LoadVideoService.class).putExtra("url", url).putExtra("type", SplashConfigData.TYPE_IMAGE);
        LoadVideoService service = Robolectric.buildService(LoadVideoService.class, intent).create().startCommand(0, 1).get();
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        return service;
    }
}
