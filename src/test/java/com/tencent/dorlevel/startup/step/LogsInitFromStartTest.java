package com.tencent.dorlevel.startup.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.mtt.log.internal.LogHostManager;
import com.tencent.mtt.log.internal.SdkLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main process's LogsInitStep starts the log SDK (LogsInitImeiAction, off the UI thread) for this app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class LogsInitFromStartTest {
    @Test
    public void theStartReadiesTheLogSdkForTheApp() {
        NavigationActivity home = AppStart.home();
        AppStart.waitFor(SdkLauncher::isReady);

        assertTrue(SdkLauncher.isReady());
        assertEquals(home.getPackageName(), LogHostManager.INSTANCE.getPackageName());
    }
}
