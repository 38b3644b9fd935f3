package com.tencent.dorlevel.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tencent.dorlevel.AppConfig;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.zip.ShareLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * From the app's start, with the user's logs dyed, the share-log screen exports the current hour's log to the app's
 * log folder and hands it to the system's share sheet through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ShareLogFromStartTest {
    @Test
    public void currentLogIsExportedAndShared() throws Exception {
        NavigationActivity home = FeedbackFromStartTest.dyedHome();
        ShareLogActivity.Companion.shareLog(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareLogActivity.class.getName(), open.getComponent().getClassName());
        ShareLogActivity screen = Robolectric.buildActivity(ShareLogActivity.class, open).setup().get();

        NumberPicker start = screen.findViewById(R.id.start);
        // At hour 23 both pickers read 23 and sharing waits until the user lowers the start.
        start.setValue(Math.min(start.getValue(), 22));
        screen.findViewById(R.id.share).performClick();
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            AppStart.idle();
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tencent.dorlevel.fileprovider", stream.getAuthority());
        String name = stream.getLastPathSegment();
        File exported = new File(AppConfig.logDirPath, name);
        assertTrue(exported.getPath(), exported.length() > 0);
        assertTrue(screen.isFinishing());
    }

    /** Without the user's logs dyed there is no log file yet: the loading closes and the screen says no log was found. */
    @Test
    public void noLogFileYetClosesLoadingAndSaysSo() throws Exception {
        NavigationActivity home = AppStart.home();
        ShareLogActivity.Companion.shareLog(home);
        ShareLogActivity screen = Robolectric.buildActivity(ShareLogActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        NumberPicker start = screen.findViewById(R.id.start);
        start.setValue(Math.min(start.getValue(), 22));
        screen.findViewById(R.id.share).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            AppStart.idle();
        }
        assertFalse(loading.isShowing());
        assertEquals("没有检测到日志信息",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString());
        assertFalse(screen.isFinishing());
    }
}
