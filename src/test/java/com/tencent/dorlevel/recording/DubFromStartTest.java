package com.tencent.dorlevel.recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.publisher.RecordingPublisherActivity;
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils;
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager;
import com.tencent.dorlevel.recording.record.view.RecordActivity;
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo;
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.upload.PublishData;
import com.tencent.dorlevel.upload.PublishTask;
import com.tencent.dorlevel.upload.UploadManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

/**
 * From home: a dub material opened through the app's router (the "dubPublish" route its pages use), whose
 * interceptor downloads the material from the backend and opens the dub screen with the downloaded picture and its line, the line
 * recorded from the microphone, the "萝莉" voice change applied to it, and the dub handed to the dub publisher, where it
 * is saved to the album and then published: the queued task composes the dub's video, uploads it and publishes the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class, shadows = {AudioEngineStandIn.class, Microphone.class, MediaFiles.Extractor.class, MediaFiles.Muxer.class})
public class DubFromStartTest {

    @Test
    public void materialDubbedWithAVoiceChangeIsQueuedForPublishing() throws Exception {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-dub");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        BoodoDanmakuConfig.Companion.setCanSendDanmaku(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // A picture-list material as a page hands it to the route (the keys the interceptor reads).
        JSONObject picture = new JSONObject().put("", Backend.started().imageUrl("img/100001/1/1.png"))
                .put("words", new JSONArray().put("Hello there"));
        JSONObject material = new JSONObject().put("", 7).put("materialType", RecordingConstants.Companion.getRECORDING_SOURCE_TYPE_RECORD())
                .put("originExtInfo", new JSONObject().put("materialPicList", new JSONArray().put(picture))
                        .put("", new JSONObject().put("name", "").put("coverUrl", "").put("downloadUr", "")));
        Router.INSTANCE.buildRelative("dubPublish", null).with("dubMaterialInfo", material.toString()).go(home);
        AppStart.idle();
        // The route's interceptor downloads the material's pictures from the backend, then goes on to the dub screen.
        AppStart.waitFor(() -> !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        String uniqueId = RecordActivity.Companion.buildUniqueId(RecordingConstants.Companion.getRECORDING_SOURCE_TYPE_RECORD(), "7", null);
        Intent open = shadowOf(home).getNextStartedActivity();
        while (open != null && (open.getComponent() == null || !RecordActivity.class.getName().equals(open.getComponent().getClassName()))) {
            open = shadowOf(home).getNextStartedActivity(); // (the screens started before: the record is the application's)
        }
        assertNotNull(open);
        Activity record = start(open);
        assertEquals("Hello there", ((TextView) record.findViewById(R.id.record_words)).getText().toString());

        // Record a line, then apply the voice change.
        record.findViewById(R.id.record_btn).performClick();
        Thread.sleep(600);
        record.findViewById(R.id.record_btn).performClick();
        for (int i = 0; i < 100 && recorded(record) == null; i++) {
            AppStart.idle();
        }
        ViewGroup changes = record.findViewById(R.id.voice_change_list);
        for (int i = 0; i < changes.getChildCount(); i++) {
            if ("萝莉".contentEquals(((TextView) changes.getChildAt(i)).getText())) {
                changes.getChildAt(i).performClick();
            }
        }
        for (int i = 0; i < 100 && recorded(record).getVoicechangeid() != 1; i++) {
            AppStart.idle();
        }
        record.findViewById(R.id.record_next).performClick();

        // The recording as kept for publishing: the changed voice of the recorded line.
        VoiceRecordInfo kept = VoiceRecordInfo.Companion.fromJson(new String(Files.readAllBytes(
                new File(RecordFileUtils.INSTANCE.getAudioDir(uniqueId), "configure.json").toPath()), StandardCharsets.UTF_8));
        VoiceSegment segment = kept.getRecord().get(0).getDataarray().get(0);
        assertEquals(1, segment.getVoicechangeid());
        assertEquals("vc-" + segment.getOrginaudiofile(), segment.getAudiofile());
        assertTrue(new File(RecordFileUtils.INSTANCE.getAudioDir(uniqueId), segment.getAudiofile()).length() > 44);

        Intent publish = shadowOf(record).getNextStartedActivityForResult().intent;
        while (!RecordingPublisherActivity.class.getName().equals(publish.getComponent() == null ? null : publish.getComponent().getClassName())) {
            publish = shadowOf(record).getNextStartedActivityForResult().intent; // (screens started for a result before)
        }
        assertEquals(RecordingPublisherActivity.class.getName(), publish.getComponent().getClassName());
        Activity publisher = start(publish);
        AppStart.idle();
        // Saved to the album: the dub's video is composed there and the system's gallery is told of the file.
        publisher.findViewById(R.id.view_save_local).performClick();
        Intent scan = null;
        for (int i = 0; i < 200 && scan == null; i++) {
            Thread.sleep(50);
            AppStart.idle();
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                scan = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) ? sent : scan;
            }
        }
        assertTrue(new File(scan.getData().getPath()).length() > 0);
        Backend.started().serveUploadSite();
        Store store = Backend.started().store();
        int postsBefore = store.posts().size();
        ((EditText) publisher.findViewById(R.id.content_editor)).setText("My first dub of this picture");
        publisher.findViewById(R.id.btn_publish).performClick();
        AppStart.idle();

        PublishData queued = null;
        for (PublishTask task : UploadManager.Companion.getInstance().getTaskList()) {
            if (uniqueId.equals(task.getTaskInfo().getRecordingId())) {
                queued = task.getTaskInfo();
            }
        }
        assertNotNull(queued);
        assertEquals(5, queued.getType());
        assertEquals("My first dub of this picture", queued.getContent());
        assertTrue(publisher.isFinishing());

        // The task composes the dub's video (its picture with the mixed voice), uploads it and publishes the post.
        for (int i = 0; i < 600 && store.posts().size() == postsBefore; i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        assertEquals(postsBefore + 1, store.posts().size());
        Store.Post post = store.posts().get(postsBefore);
        assertEquals("My first dub of this picture", post.content);
        File composed = new File(RecordFileUtils.INSTANCE.getOutputVideoFile(uniqueId));
        assertArrayEquals(Files.readAllBytes(composed.toPath()), store.image(post.video.fileId).bytes());
        MediaExtractor tracks = new MediaExtractor();
        tracks.setDataSource(composed.getPath());
        assertEquals("video/avc", tracks.getTrackFormat(0).getString(MediaFormat.KEY_MIME));
        assertEquals("audio/mp4a-latm", tracks.getTrackFormat(1).getString(MediaFormat.KEY_MIME));
    }

    /** The screen an intent of the app names, created and shown. */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static VoiceSegment recorded(Activity record) {
        VoiceRecordInfo info = RecordingSourceManager.INSTANCE
                .getRecordActivitySource(record.getIntent().getStringExtra("uniqueId"));
        for (VoiceSegment segment : info.getRecord().get(0).getDataarray()) {
            if (!segment.getOrginaudiofile().isEmpty()) {
                return segment;
            }
        }
        return null;
    }
}
