package com.tencent.dorlevel.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.picker.PickRichMediaActivity;
import com.tencent.dorlevel.picker.PickerActivity;
import com.tencent.dorlevel.publisher.draft.DraftActivity;
import com.tencent.dorlevel.publisher.draft.DraftData;
import com.tencent.dorlevel.publisher.draft.DraftManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.TimeUnit;

/**
 * From home: a video post left unfinished is kept as a draft on the device when the user leaves the publisher; the
 * kept draft reopens in the publisher with what was written and the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DraftFromStartTest {

    @Test
    public void unfinishedPostIsKeptAndReopenedAsADraft() throws Exception {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-draft");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        BoodoDanmakuConfig.Companion.setCanSendDanmaku(true);

        // A video on the device, picked through the video entry of the publish dialog.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "walk.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        ContentResolver resolver = home.getContentResolver();
        Uri video = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        shadowOf(resolver).registerInputStream(video, new ByteArrayInputStream(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}));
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
        shadowOf(media).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.idle();
        Intent publish = shadowOf(media).getNextStartedActivity();
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, publish).setup().get();
        AppStart.idle();
        ((EditText) publisher.findViewById(R.id.content_editor)).setText("Half a thought, to finish later.");
        while (shadowOf(publisher).getNextStartedActivityForResult() != null) {
            // (the screens started before: the started-activity record is the application's)
        }

        // Leaving asks whether to keep what was written; "save" keeps it on the device.
        publisher.onBackPressed();
        AlertDialog ask = (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !publisher.isFinishing(); i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        assertTrue(publisher.isFinishing());
        File[] kept = new File(home.getFilesDir(), "drafts").listFiles();
        assertEquals(1, kept.length);
        DraftData draft;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(kept[0]))) {
            draft = (DraftData) in.readObject();
        }
        assertEquals(kept[0].getName(), String.valueOf(draft.getDraftId()));

        // The kept draft reopens in the publisher (as a draft list opens it), with what was written and the video.
        PublishActivityOpenHelper.INSTANCE.openPublisher(home, draft, null, null);
        Intent reopen = shadowOf(home).getNextStartedActivity();
        PublisherActivity again = Robolectric.buildActivity(PublisherActivity.class, reopen).setup().get();
        AppStart.idle();
        assertEquals("Half a thought, to finish later.",
                ((EditText) again.findViewById(R.id.content_editor)).getText().toString());
        assertEquals(1, countVideoCells(again.findViewById(R.id.rich_media_container)));
    }

    @Test
    public void videoDraftWithNoCoverShowsOnlyTheVideoCoverInTheDraftBox() {
        NavigationActivity home = AppStart.home();
        DraftData video = new DraftData();
        video.setPageCount(3);
        video.setContent("A walk, to cut later.");
        video.setMediaData("[{\"duration\":3000}]");
        DraftManager.INSTANCE.save(home, video, () -> kotlin.Unit.INSTANCE);
        AppStart.waitFor(() -> new File(home.getFilesDir(), "drafts").listFiles() != null);

        // The draft box's video page lists it with the default video cover; the picture cover stays hidden.
        DraftActivity box = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ((TabLayout) box.findViewById(R.id.draft_tabs)).getTabAt(1).select();
        RecyclerView list = box.findViewById(R.id.draft_recycler_view);
        View root = box.getWindow().getDecorView();
        AppStart.waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.draft_item_video_cover).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.draft_item_image_cover).getVisibility());
    }

    private static int countVideoCells(android.view.ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getTag() instanceof com.tencent.dorlevel.publisher.audio.VideoCellController) {
                n++;
            }
        }
        return n;
    }
}
