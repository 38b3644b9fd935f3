package com.tencent.dorlevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.list.adapter.wrapper.BaseWrapperAdapter;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.privacy.PrivacyManager;
import com.tencent.dorlevel.splash.GuideUtils;
import com.tencent.dorlevel.splash.SplashActivity;
import com.tencent.dorlevel.startup.step.StartupStepState;
import com.tencent.dorlevel.utils.PermissionUtil2;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.PostData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The app's start as Android runs it, for tests that begin there (@Config(application = AppStart.HostApplication.class)):
 * the manifest's application on a device connected to Wi-Fi, the launcher's splash, the first-launch guide skipped,
 * home with the window focus that Android gives a shown window, the privacy agreement, and the time home's splash takes.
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
            wifi(base);
            super.attachBaseContext(base);
        }
    }

    /**
     * The app's application attached (its {@link com.tencent.dorlevel.BaseApplicationLike} made, as the manifest's
     * receivers need when this host makes them before the application starts) but not started: for tests of single
     * rules that don't begin at the app's start.
     */
    public static class AttachedApplication extends DorlevelApplication {
        @Override
        public void onCreate() {
        }
    }

    /**
     * The device is on a connected Wi-Fi network. This host's network info (Robolectric's on SDK 35) keeps its own
     * fields unset whatever its shadow is told, so they are set as a device's Wi-Fi reports them.
     */
    public static void wifi(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        ReflectionHelpers.setField(wifi, "mNetworkType", ConnectivityManager.TYPE_WIFI);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ReflectionHelpers.setField(wifi, "mState", NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mDetailedState", NetworkInfo.DetailedState.CONNECTED);
        ReflectionHelpers.setField(wifi, "mIsAvailable", true);
    }

    /**
     * Launches the app and returns its home screen: on a new device, the launcher's new-user guide, the privacy
     * terms agreed, the permissions allowed, and the main screen's introduction video skipped.
     */
    public static NavigationActivity home() {
        NavigationActivity home = launch();
        if (NavigationActivity.Companion.isSplashing()) {
            home.findViewById(R.id.skipBtn).performClick();
        }
        return splashEnds(home);
    }

    private static NavigationActivity launch() {
        // A new process may prompt for permissions; a second start in one test JVM finds the first's switch.
        PermissionUtil2.INSTANCE.setCanRequestPermissions(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        if (GuideUtils.INSTANCE.isFirstLaunch()) {
            splash.findViewById(R.id.splash_skip_new_user_guide_btn).performClick();
        }
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<NavigationActivity> shown = Robolectric.buildActivity(NavigationActivity.class, next).setup();
        NavigationActivity home = shown.get();
        // Android gives the shown window the focus; home's splash counts its time from there.
        shown.windowFocusChanged(true);
        idle();
        Dialog privacy = null;
        if (!PrivacyManager.isAgreed()) {
            privacy = ShadowDialog.getLatestDialog();
            assertNotNull(privacy);
            privacy.findViewById(R.id.dialogRightBtn).performClick();
            idle();
        }
        // The app tells why it asks for storage and the phone's state, the user goes on, and allows them when
        // Android asks.
        Dialog permissions = ShadowDialog.getLatestDialog();
        if (permissions != null && permissions != privacy && permissions.isShowing()) {
            permissions.findViewById(R.id.dialogRightBtn).performClick();
            idle();
            ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
            assertNotNull(asked);
            shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // The user looks at home while the startup steps finish on their threads.
        for (int i = 0; i < 100 && !StartupStepState.instance.finishedFlag().get(); i++) {
            idle();
        }
        assertTrue(StartupStepState.instance.finishedFlag().get());
        return home;
    }

    private static NavigationActivity splashEnds(NavigationActivity home) {
        // The splash stays its time (a configured image for its seconds, then home's opening animation). A second
        // start in one test JVM finds the app's process-wide state of the first (the permission prompt shown once
        // a process), where the splash waits for an answer that never comes.
        for (int i = 0; i < 40 && NavigationActivity.Companion.isSplashing(); i++) {
            idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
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

    /**
     * Idles (as {@link #idle()}) until done holds, up to about a minute: for what the app's other threads (a
     * backend request, a background task) bring back, which a loaded machine may bring late.
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    /** The home feed's last post with a video, once the feed's posts have come back from the backend (null if none). */
    public static PostData feedVideoPost(NavigationActivity home) {
        RecyclerView feed = home.findViewById(R.id.feedRecyclerView);
        // the feed's posts come back from the backend on the app's request thread
        waitFor(() -> ((BaseWrapperAdapter<?, ?>) feed.getAdapter()).getAdapterDataList().stream()
                .anyMatch(item -> item instanceof PostData && !((PostData) item).getVideoList().isEmpty()));
        PostData post = null;
        for (BaseData item : ((BaseWrapperAdapter<?, ?>) feed.getAdapter()).getAdapterDataList()) {
            if (item instanceof PostData && !((PostData) item).getVideoList().isEmpty()) {
                post = (PostData) item;
            }
        }
        return post;
    }
}
