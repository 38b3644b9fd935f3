package com.tencent.dorlevel.danmaku.roll;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the app's start: the comments rolled over a post's pictures, asked for through RollDanmakuData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class RollDanmakuDataTest {
    @Test
    public void theReplyForAPostLeftBeforeItCameIsNotShown() {
        AppStart.home();
        long now = System.currentTimeMillis() / 1000;
        Backend.started().store().comment(10001, "200002", "On the post left", now);
        Backend.started().store().comment(10001, "200003", "On the post shown", now);
        List<String> shown = new ArrayList<>();
        // the user moves to the next post before the first post's reply comes back
        RollDanmakuData.INSTANCE.requestData("200002", items -> add(shown, items), true);
        RollDanmakuData.INSTANCE.requestData("200003", items -> add(shown, items), true);
        AppStart.waitFor(() -> shown.contains("On the post shown"));
        AppStart.idle();
        assertEquals(List.of("On the post shown"), shown);
    }

    private static Unit add(List<String> shown, List<RollDanmakuItem> items) {
        items.forEach(item -> shown.add(item.getContent().toString()));
        return Unit.INSTANCE;
    }
}
