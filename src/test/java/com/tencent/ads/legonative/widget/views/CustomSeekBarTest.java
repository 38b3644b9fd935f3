package com.tencent.ads.legonative.widget.views;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.dorlevel.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The canvas ad's seek bar: lifting the finger reports the progress as an action up, and a cancelled gesture as
 * the final progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class CustomSeekBarTest {
    @Test
    public void liftAndCancelReachTheirOwnCallbacks() {
        CustomSeekBar bar = new CustomSeekBar(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(bar);
        StringBuilder heard = new StringBuilder();
        bar.setOnSeekBarChangeListener(new CustomSeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(CustomSeekBar seekbar) {}
            public void onProgressChanged(CustomSeekBar seekBar, int progress, float progressFloat) {}
            public void getProgressOnActionUp(CustomSeekBar seekBar, int progress, float progressFloat) { heard.append("up "); }
            public void getProgressOnFinally(CustomSeekBar seekBar, int progress, float progressFloat) { heard.append("finally "); }
        });
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertEquals("up finally ", heard.toString());
    }
}
