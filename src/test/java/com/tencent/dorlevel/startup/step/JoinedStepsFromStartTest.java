package com.tencent.dorlevel.startup.step;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.dnsdownload.IDownloader;
import com.tencent.dorlevel.AppSettings;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.download.downloader.DownloadManager;
import com.tencent.download.listenter.ITaskCallback;
import com.tencent.download.message.DownloadMsg;
import com.tencent.download.task.ITask;
import com.tencent.msdk.dns.O00000o_2;
import com.tencent.stat.StatConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;

/**
 * The other version's steps joined into the main process's start: the downloader takes work (DownloadStep), the
 * statistics SDK knows the app's channel (MtaStep), and the HTTP DNS resolver answers (HttpDnsStep).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class JoinedStepsFromStartTest {
    @Test
    public void theStartReadiesTheDownloaderStatisticsAndHttpDns() {
        NavigationActivity home = AppStart.home();

        AtomicReference<byte[]> bytes = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        DownloadManager.INSTANCE.downloadByteQuickly(Backend.started().imageUrl("icon/splash.png"), home, new ITaskCallback() {
            @Override
            public void onFailed(DownloadMsg errorInfo) {
                failure.set(errorInfo.getMsg());
            }

            @Override
            public void onFailed(DownloadMsg errorInfo, long loadTime, ITask iTask) {
                failure.set(errorInfo.getMsg());
            }

            @Override
            public void onFinished(ITask task, long loadTime) {
            }

            @Override
            public void onFinished(byte[] byteArray, long loadTime) {
                bytes.set(byteArray);
            }

            @Override
            public void onProgress(float progress) {
            }
        }, IDownloader.Companion.getDEFAULT_BUFFER_SIZE(), new HashMap<>());
        for (int i = 0; i < 100 && bytes.get() == null && failure.get() == null; i++) {
            AppStart.idle();
        }
        assertNull(failure.get());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes.get(), 4));

        assertEquals(AppSettings.channel, StatConfig.getInstallChannel(home));
        assertTrue(O00000o_2.O000000o().O00000Oo("localhost").startsWith("127.0.0.1;"));
    }
}
