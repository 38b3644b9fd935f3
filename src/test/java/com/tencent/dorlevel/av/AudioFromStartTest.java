package com.tencent.dorlevel.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.audio.BaseAudioView;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager;
import com.tencent.dorlevel.widget.audiofloatball.SetOverlaysPermissionActivity;
import com.tencent.dorlevel.widget.visible.VisibleAudioView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.dorlevel.report.ReportManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * A user's page lists their audio post; the user taps it, the app asks for the overlay permission the
 * audio float ball needs, and the audio plays through Android's MediaPlayer. The row pauses and plays
 * it again; when the user leaves the app the audio pauses, and back in the app it goes on in the
 * float ball shown over the screen, where a drag of the ball does not open the post.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so the page's list has room below its header
@Config(application = AppStart.HostApplication.class, qualifiers = "w411dp-h2000dp")
public class AudioFromStartTest {
    @Test
    public void audioPostPlaysAndGoesOnInTheFloatBall() {
        Context app = RuntimeEnvironment.getApplication();
        // The device: its settings app has the overlay permission screen, and the player decodes the
        // post's audio (95 s).
        ResolveInfo settingsScreen = new ResolveInfo();
        settingsScreen.activityInfo = new ActivityInfo();
        settingsScreen.activityInfo.packageName = "com.android.settings";
        settingsScreen.activityInfo.name = "OverlaySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), settingsScreen);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        NavigationActivity home = AppStart.home();
        Router.INSTANCE.buildRelative("userCenter?uin=10002", null).go(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        // The user pulls the page down to load its posts (what the pull hands the refresh listener).
        SwipeRefreshLayout pull = profile.findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        RecyclerView posts = profile.findViewById(R.id.recycler_view_profile_dynamic);
        VisibleAudioView row = null;
        for (int i = 0; i < 40 && row == null; i++) {
            AppStart.idle();
            layout(posts);
            row = find(posts);
        }
        assertNotNull(row);
        BaseAudioView audio = row.getPlayerView();
        String source = audio.getSource();
        assertTrue(source, source.matches("http://.*/audio/200003\\.m4a"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(95000, 0));

        // The tap on the cover: no overlay permission yet, so the app asks for it first; its screen
        // opens the system's, where the user allows it and comes back.
        View cover = row.findViewById(R.id.cover_wrapper);
        cover.performClick();
        AppStart.idle();
        Intent ask = shadowOf(profile).getNextStartedActivity();
        assertEquals(SetOverlaysPermissionActivity.class.getName(), ask.getComponent().getClassName());
        ActivityController<SetOverlaysPermissionActivity> asking =
                Robolectric.buildActivity(SetOverlaysPermissionActivity.class, ask).setup();
        Intent system = shadowOf(asking.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, system.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        asking.pause().stop().restart().resume();
        AppStart.idle();
        assertTrue(asking.get().isFinishing());

        // The audio plays the post's file.
        assertEquals(1, players.size());
        ShadowMediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(source), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(audio.isPlaying());

        // The row's button pauses it and plays it again; with the permission given the float ball is
        // made ready for it (not shown while the user is in the app).
        cover.performClick();
        AppStart.idle();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        // the pause sends the player's report of this audio play (the row's AVPlayerReporter), naming the post
        // and the audio's address
        ReportManager2.flush();
        BooleanSupplier reported = () -> Backend.started().store().reports("biz").stream()
                .anyMatch(line -> line.contains("|media|audio|" + source + "|") && line.contains("|200003|"));
        AppStart.waitFor(reported);
        assertTrue(reported.getAsBoolean());
        cover.performClick();
        AppStart.idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(AudioFloatBallManager.INSTANCE.isFloatBallExists());
        assertFalse(AudioFloatBallManager.INSTANCE.isFloatBallShow());

        // The user leaves the app (the last screen stops): the audio pauses; back in the app, the float
        // ball shows over the screen and the audio goes on.
        GlobalEventManager.ActivityStack.INSTANCE.setForeground(false);
        AppStart.idle();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        GlobalEventManager.ActivityStack.INSTANCE.setForeground(true);
        AppStart.idle();
        assertTrue(AudioFloatBallManager.INSTANCE.isFloatBallShow());
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        View ball = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view.findViewById(R.id.audio_float_ball_bg) != null) {
                ball = view;
            }
        }
        assertNotNull(ball);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(audio.isPlaying());

        // The user drags the ball sideways and lifts the finger: a drag, so the post's page does not open.
        while (shadowOf(profile).getNextStartedActivity() != null) {
            // (the screens started before)
        }
        layout(ball);
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 160, 102, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 160, 102, 0));
        AppStart.idle();
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static VisibleAudioView find(View view) {
        if (view instanceof VisibleAudioView) {
            return (VisibleAudioView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VisibleAudioView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
