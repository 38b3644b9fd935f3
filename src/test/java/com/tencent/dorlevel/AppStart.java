package com.tencent.dorlevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.splash.SplashActivity;
import com.tencent.dorlevel.startup.step.StartupStepState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.io.UncheckedIOException;

import backend.Backend;

/**
 * The app's start as Android runs it, for tests that begin there (@Config(application = AppStart.HostApplication.class)):
 * the manifest's application, the launcher's splash, the first-launch guide skipped, home, the privacy agreement.
 */
public final class AppStart {
    private AppStart() {
    }

    /**
     * The manifest's application on this host: Robolectric reports pid 0, which the app reads as "no process",
     * and leaves the native library folder unset, which Fresco's loader reads at its start; the stand-in backend
     * must listen before the application's first request.
     */
    public static class HostApplication extends DorlevelApplication {
        private static Backend backend;

        @Override
        protected void attachBaseContext(Context base) {
            ShadowProcess.setPid(4242);
            base.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
            try {
                if (backend == null) {
                    backend = Backend.start(0);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("wns.standin.address", backend.getAddress());
            super.attachBaseContext(base);
        }
    }

    /** Launches the app and returns its home screen once the privacy terms are agreed. */
    public static NavigationActivity home() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        splash.findViewById(R.id.splash_skip_new_user_guide_btn).performClick();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());

        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        privacy.findViewById(R.id.dialogRightBtn).performClick();
        // The user looks at home while the startup steps finish on their threads.
        for (int i = 0; i < 100 && !StartupStepState.instance.finishedFlag().get(); i++) {
            idle();
        }
        assertTrue(StartupStepState.instance.finishedFlag().get());
        idle();
        return home;
    }

    /** Runs what the main looper has, after giving the app's background threads and the backend a moment. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
