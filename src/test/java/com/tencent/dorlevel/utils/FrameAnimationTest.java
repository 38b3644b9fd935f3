package com.tencent.dorlevel.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.utils.animation.FrameAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A frame animation shows its frames in order, from the first, and then ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class FrameAnimationTest {

    @Test
    public void aRunShowsEveryFrameFromTheFirstThenEnds() {
        List<String> shown = new ArrayList<>();
        FrameAnimation<String, String> animation = new FrameAnimation<>(src -> src);
        animation.setSourceArray(new String[] {"a", "b", "c"});
        animation.setAnimationListener(new FrameAnimation.FrameAnimationListener<String>() {
            @Override
            public void onNewFrameSet(FrameAnimation frameAnimation, String frame) {
                shown.add(frame);
            }

            @Override
            public void onAnimationEnd(FrameAnimation frameAnimation) {
                shown.add("end");
            }
        });
        animation.startAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("a", "b", "c", "end"), shown);
    }
}
