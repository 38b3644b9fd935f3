package com.tencent.dorlevel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.pureReader.PureReaderActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start, a comic opened in the reader is shared from its top bar's "more" sheet to QQ and to Qzone:
 * QQ (its SDK's stand-in) receives the comic's share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ShareFromStartTest {
    @Test
    public void comicIsSharedToQQAndQzoneFromTheReader() throws Exception {
        // QQ is installed on the device (the sheet offers only the apps installed).
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        NavigationActivity home = AppStart.home();
        Router.INSTANCE.buildRelative("pureReader?id=100001&sectionId=1", null).go(home);
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PureReaderActivity.class.getName(), open.getComponent().getClassName());
        PureReaderActivity reader = Robolectric.buildActivity(PureReaderActivity.class, open).setup().get();
        AppStart.idle();

        int before = Tencent.shared.size();
        share(reader, 0);
        share(reader, 1);
        assertEquals(before + 2, Tencent.shared.size());
        // Both carry the reader's share text, as a web page share (type 1).
        String title = reader.getString(R.string.reader_share_title, "");
        for (int i = 0; i < 2; i++) {
            Bundle sent = Tencent.shared.get(before + i);
            assertEquals(i == 0 ? "qq" : "qzone", sent.getString("target"));
            assertEquals(1, sent.getInt("req_type"));
            assertTrue(sent.getString("title"), sent.getString("title").startsWith(title));
            assertEquals(reader.getString(R.string.reader_share_desc), sent.getString("summary"));
        }
    }

    /** Opens the top bar's "more" sheet and taps its share entry at position. */
    private static void share(PureReaderActivity reader, int position) {
        reader.findViewById(R.id.btn_more).performClick();
        AppStart.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        GridView shares = sheet.findViewById(R.id.grid_row_view1);
        View item = shares.getAdapter().getView(position, null, shares);
        shares.performItemClick(item, position, shares.getAdapter().getItemId(position));
        AppStart.idle();
    }
}
