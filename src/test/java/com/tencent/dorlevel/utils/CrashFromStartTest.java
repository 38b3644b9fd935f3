package com.tencent.dorlevel.utils;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Looper;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.report.ReportManager2;
import com.tencent.dorlevel.startup.director.StartupDirector;
import com.tencent.dorlevel.thread.ThreadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;

/** Crashes are kept for the next start, which clears the app's data after too many and reports that it did. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class CrashFromStartTest {

    /** The operation row's page and object (ReportManager2.report("app", "crash_clear")). */
    private static final String CRASH_CLEAR = "|app|crash_clear|";

    @Test
    public void repeatedCrashesAreReportedAtTheNextStart() {
        AppStart.home();
        Application app = RuntimeEnvironment.getApplication();
        // The next start, the terms agreed: the application starts everything itself.
        app.onCreate();
        AppStart.idle();
        for (int i = 0; i < 5; i++) {
            ThreadManager.INSTANCE.getUIHandler().post(() -> {
                throw new IllegalStateException("crash on the main looper");
            });
            try {
                AppStart.idle();
                fail("the crash did not surface");
            } catch (IllegalStateException e) {
                // What Android's looper does with an uncaught throw: the process's default handler gets it.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
            }
        }
        assertTrue(new File(app.getApplicationInfo().dataDir, "crash.record").isFile());

        // The start after the crashes, in a new process: nothing of the last one is in memory (the crash cleaner's
        // launch time, the director's run).
        ReflectionHelpers.setStaticField(CrashCleaner.class, "launchTime", -1L);
        ReflectionHelpers.<AtomicBoolean>getStaticField(StartupDirector.class, "started").set(false);
        app.onCreate();
        List<String> got = Backend.started().store().reports("biz");
        for (int i = 0; i < 40 && got.stream().noneMatch(l -> l.contains(CRASH_CLEAR)); i++) {
            AppStart.idle();
            ReportManager2.flush();
            got = Backend.started().store().reports("biz");
        }
        assertTrue(got.toString(), got.stream().anyMatch(l -> l.contains(CRASH_CLEAR)));
        assertTrue(!new File(app.getApplicationInfo().dataDir, "crash.record").exists());
    }
}
