package com.tencent.dorlevel.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.picker.PickRichMediaActivity;
import com.tencent.dorlevel.picker.PickerActivity;
import com.tencent.dorlevel.publisher.PublisherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.util.List;

import backend.Backend;
import backend.Store;

/**
 * From home: signed in with QQ, the user picks a video on the device and publishes it; the upload job asks the
 * gateway for a signature, the video upload SDK sends the file to the video cloud (the backend, which keeps it),
 * and the post is published with the uploaded video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class VideoPostFromStartTest {

    @Test
    public void videoFromTheDeviceIsUploadedAndPublished() throws Exception {
        NavigationActivity home = AppStart.home();
        // The system tells the app of the network (a video upload off Wi-Fi asks first).
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The storage permission the app asks for after the privacy terms, and the system's.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Signed in with QQ from the login dialog (QQ answers for its stand-in user).
        LoginManager.login(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
        BoodoDanmakuConfig.Companion.setCanSendDanmaku(true);
        Backend.started().serveUploadSite();

        // A video on the device: a media store row whose content the resolver serves.
        byte[] content = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "pier.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        ContentResolver resolver = home.getContentResolver();
        Uri video = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        shadowOf(resolver).registerInputStream(video, new ByteArrayInputStream(content));

        // The publish tab, the video entry of its dialog, the media picker.
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(2).getCustomView().performClick();
        AppStart.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rich_media).performClick();
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        PickRichMediaActivity media = Robolectric.buildActivity(PickRichMediaActivity.class, open).setup().get();
        Intent pick = shadowOf(media).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        String videoPath = shadowOf(picker).getResultIntent().getStringArrayListExtra(PickerActivity.KEY_SELECTED_FILES).get(0);
        // What the device's media framework reads from that file.
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        shadowOf(media).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.idle();
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class,
                shadowOf(media).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            AppStart.idle();
        }

        Store store = Backend.started().store();
        int postsBefore = store.posts().size();
        ((EditText) publisher.findViewById(R.id.content_editor)).setText("The pier at dusk.");
        publisher.findViewById(R.id.btn_publish).performClick();
        for (int i = 0; i < 400 && store.posts().size() == postsBefore; i++) {
            Thread.sleep(50);
            AppStart.idle();
        }

        List<Store.Post> posts = store.posts();
        assertEquals(postsBefore + 1, posts.size());
        Store.Post post = posts.get(postsBefore);
        assertEquals("The pier at dusk.", post.content);
        assertEquals(AccountUtil.LoginState.getUid(), post.uid);
        Store.Image uploaded = store.image(post.video.fileId);
        assertArrayEquals(content, uploaded.bytes());
        assertEquals("upload/" + uploaded.id, post.video.file);
    }
}
