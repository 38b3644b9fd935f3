package com.tencent.dorlevel.danmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.av.business.ugc.UgcVideoBusiness;
import com.tencent.dorlevel.av.controller.BoodoVideoStyle;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.danmaku.editor.DanmakuEditorActivity;
import com.tencent.dorlevel.danmaku.model.DanmakuInfo;
import com.tencent.dorlevel.danmaku.source.DanmakuPostReq;
import com.tencent.dorlevel.danmaku.source.DanmakuQueryReq;
import com.tencent.dorlevel.danmaku.source.IDanmakuPostCallback;
import com.tencent.dorlevel.danmaku.source.IDanmakuQueryCallback;
import com.tencent.dorlevel.danmaku.source.UgcVideoDanmakuSource;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

/**
 * A signed-in user's danmaku on a feed video, sent through the video danmaku source the player's danmaku decorator
 * uses (at 75 s of play), is kept by the backend and comes back in the query for the minute it falls in, not in
 * the one before. A danmaku written in the editor that the post's player opens goes back to that player and is
 * kept at its play time, in the colour chosen there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class VideoDanmakuFromStartTest {

    @Test
    public void videoDanmakuIsKeptAndQueriedByPlayTime() {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-video-danmaku");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        PostData post = AppStart.feedVideoPost(home);
        assertNotNull(post);
        // the work id the post player's danmaku decorator gives its source: the post's first video
        String video = post.getVideos().get(0).getVideoUrl();

        UgcVideoDanmakuSource source = new UgcVideoDanmakuSource();
        List<String> posted = new ArrayList<>();
        source.postDanmaku(new DanmakuPostReq(video, "", "75", "What a jump", "#ffffff",
                DanmakuType.TYPE_SCROLL_RL, null), new IDanmakuPostCallback() {
            @Override
            public void onPostSuccess(String danmakuId, String content, String frontColor) {
                posted.add(danmakuId);
            }

            @Override
            public void onPostError(int code, String msg, String content, String frontColor) {
                posted.add("error " + code);
            }
        });
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            AppStart.idle();
        }
        List<Store.Danmu> kept = Backend.started().store().danmaku();
        assertEquals(1, kept.size());
        assertEquals(posted.get(0), kept.get(0).danmuId);
        assertEquals(75, kept.get(0).offsetTs);
        assertEquals(AccountUtil.INSTANCE.getUid(), kept.get(0).uid);

        assertEquals(List.of(), query(source, video, "0"));
        assertEquals(List.of("What a jump@75"), query(source, video, "60"));

        // the post's player (post style, as the feed binds a post video), playing: its danmaku layer opens the editor
        // (the bar's editor tap posts event 2) and the text written there comes back to the screen
        BoodoVideoView player = new BoodoVideoView(home, null, 0, BoodoVideoStyle.TYPE_POST_LANDSCAPE);
        home.addContentView(player, new ViewGroup.LayoutParams(-1, -1));
        PostData.Video first = post.getVideos().get(0);
        player.setThumbnail(first.getCoverUrl(), first.getVideoWidth(), first.getVideoHeight(),
                com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER, false);
        player.setPlayerType(first.getPlayer());
        player.setSource(first.getVideoUrl());
        player.getBusinessHandler(UgcVideoBusiness.class).setUgcVideoInfo(post);
        player.start();
        AppStart.idle();
        assertTrue(player.isPlaying());
        player.getDecorators().postEvent(2);
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(DanmakuEditorActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("content", "From the player")
                .putExtra("front_color", "#ff6699"));
        for (int i = 0; i < 100 && kept.size() < 2; i++) {
            AppStart.idle();
            kept = Backend.started().store().danmaku();
        }
        assertEquals(2, kept.size());
        assertEquals("From the player", kept.get(1).content);
        assertEquals("#ff6699", kept.get(1).frontColor);
        assertEquals(AccountUtil.INSTANCE.getUid(), kept.get(1).uid);
    }

    private static List<String> query(UgcVideoDanmakuSource source, String video, String ts) {
        List<String> shown = new ArrayList<>();
        boolean[] done = {false};
        source.queryDanmaku(new DanmakuQueryReq(video, "", ts, 0), new IDanmakuQueryCallback() {
            @Override
            public void onQuerySuccess(boolean isNew, DanmakuInfo info) {
                info.getDanmakus().forEach(d -> shown.add(d.getContent() + "@" + d.getOffsetTs()));
            }

            @Override
            public void onQueryCompleted() {
                done[0] = true;
            }
        });
        for (int i = 0; i < 100 && !done[0]; i++) {
            AppStart.idle();
        }
        assertTrue(done[0]);
        return shown;
    }
}
