package com.tencent.dorlevel.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.dorlevel.camera.CameraActivity;
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.picker.CropperActivity;
import com.tencent.dorlevel.picker.PickRichMediaActivity;
import com.tencent.dorlevel.picker.PickerActivity;
import com.tencent.dorlevel.picker.VideoPhotoCropperActivity;
import com.tencent.dorlevel.publisher.audio.CoverCellController;
import com.tencent.dorlevel.videotool.ChooseVideoCoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * From home: the video entry of the publish dialog picks a video from the device's media store and opens the video
 * publisher with it; the cover is chosen from the video's frames and cut in the cropper, and the publisher shows the
 * cropped picture as the post's cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class VideoCoverFromStartTest {

    private PublisherActivity publisher;
    private Intent choose;

    /** From home to the publisher of a video picked on the device, whose cover cell opens the cover chooser. */
    private ChooseVideoCoverActivity openCoverChooser() throws Exception {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-video");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        BoodoDanmakuConfig.Companion.setCanSendDanmaku(true);

        // A video on the device: a media store row whose content the resolver serves.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "trip.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        ContentResolver resolver = home.getContentResolver();
        Uri video = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        shadowOf(resolver).registerInputStream(video, new ByteArrayInputStream(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}));

        // From home: the publish tab, the video entry of its dialog, the media picker.
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(2).getCustomView().performClick();
        AppStart.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rich_media).performClick();
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PickRichMediaActivity.class.getName(), open.getComponent().getClassName());
        PickRichMediaActivity media = Robolectric.buildActivity(PickRichMediaActivity.class, open).setup().get();
        Intent pick = shadowOf(media).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        // The system's document picker, asked for videos, answers with the one the user chose.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("video/*", chooser.getType());
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        String videoPath = shadowOf(picker).getResultIntent().getStringArrayListExtra(PickerActivity.KEY_SELECTED_FILES).get(0);
        // What the device's media framework reads from that file: its size, length and frames.
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(videoPath, 1000L, frame);
        shadowOf(media).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.idle();
        Intent publish = shadowOf(media).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), publish.getComponent().getClassName());
        publisher = Robolectric.buildActivity(PublisherActivity.class, publish).setup().get();
        AppStart.idle();
        while (shadowOf(publisher).getNextStartedActivityForResult() != null) {
            // (the screens started before: the started-activity record is the application's)
        }

        // The cover cell opens the frame chooser.
        View coverCell = findCover(publisher.findViewById(R.id.rich_media_container));
        coverCell.performClick();
        choose = shadowOf(publisher).getNextStartedActivityForResult().intent;
        assertEquals(ChooseVideoCoverActivity.class.getName(), choose.getComponent().getClassName());
        return Robolectric.buildActivity(ChooseVideoCoverActivity.class, choose).setup().get();
    }

    @Test
    public void videoPickedFromTheDeviceGetsACroppedCover() throws Exception {
        ChooseVideoCoverActivity chooseCover = openCoverChooser();
        // The chooser shows the video's frame at the cover's time (over the layout's grey placeholder); its "done"
        // saves it and hands it to the cropper.
        ImageView preview = chooseCover.findViewById(R.id.img_preview);
        for (int i = 0; i < 500 && !(preview.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        assertEquals(Color.BLUE, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
        chooseCover.findViewById(R.id.right).performClick();
        Intent crop = null;
        for (int i = 0; i < 100 && crop == null; i++) {
            Thread.sleep(20);
            AppStart.idle();
            crop = shadowOf(chooseCover).peekNextStartedActivityForResult() == null ? null
                    : shadowOf(chooseCover).getNextStartedActivityForResult().intent;
        }
        assertEquals(VideoPhotoCropperActivity.class.getName(), crop.getComponent().getClassName());
        CropperActivity cropper = Robolectric.buildActivity(VideoPhotoCropperActivity.class, crop).setup().get();
        cropper.findViewById(R.id.finish).performClick();
        for (int i = 0; i < 100 && !cropper.isFinishing(); i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        String cropped = shadowOf(cropper).getResultIntent().getStringExtra(CropperActivity.KEY_PATH);
        assertTrue(new File(cropped).length() > 0);
        shadowOf(chooseCover).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(chooseCover.isFinishing());
        shadowOf(publisher).receiveResult(choose, shadowOf(chooseCover).getResultCode(), shadowOf(chooseCover).getResultIntent());
        AppStart.idle();

        CoverCellController cover = (CoverCellController) findCover(publisher.findViewById(R.id.rich_media_container)).getTag();
        assertEquals(cropped, cover.getMediaPath());
    }

    @Test
    public void coverPhotoTakenWithTheAppsCamera() throws Exception {
        ChooseVideoCoverActivity chooseCover = openCoverChooser();
        // A device with a camera, which the user lets the app use, and its storage mounted.
        shadowOf(chooseCover.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(chooseCover.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // The chooser's gallery tab: the device's pictures, the camera's cell first.
        ((TabLayoutEx) chooseCover.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView gallery = null;
        for (int i = 0; i < 100 && (gallery == null || gallery.getChildCount() == 0); i++) {
            Thread.sleep(20);
            AppStart.idle();
            ViewGroup content = chooseCover.findViewById(R.id.content);
            gallery = content.getChildCount() > 1 ? (RecyclerView) content.getChildAt(1) : null;
        }
        gallery.getChildAt(0).performClick();
        Intent open = shadowOf(chooseCover).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());

        // The app's camera: its preview surface comes up, the shutter takes the photo, "accept" hands it back.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        ShadowSurfaceView surface = Shadow.extract(camera.findViewById(R.id.preview));
        surface.getFakeSurfaceHolder().emitSurfaceChanged(0, 720, 1280);
        camera.findViewById(R.id.take_photo).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.accept).getVisibility());
        camera.findViewById(R.id.accept).performClick();
        String photo = shadowOf(camera).getResultIntent().getStringExtra("keyPath");
        assertTrue(new File(photo).length() > 0);
        shadowOf(chooseCover).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // The chooser cuts the photo in the cropper as the cover.
        Intent crop = shadowOf(chooseCover).getNextStartedActivityForResult().intent;
        assertEquals(VideoPhotoCropperActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo, crop.getStringExtra(CropperActivity.KEY_PATH));
    }

    private static View findCover(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() instanceof CoverCellController) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findCover((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
