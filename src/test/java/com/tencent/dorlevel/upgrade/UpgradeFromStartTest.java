package com.tencent.dorlevel.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;

/** A release newer than the app, published on the backend, is offered at the app's start in the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class UpgradeFromStartTest {

    @Test
    public void newerReleaseIsOfferedAtStart() {
        Store.Release release = new Store.Release();
        release.version = new int[] {99, 0, 0, 0};
        release.link = "https://apps.example/dorlevel-99.apk";
        release.title = "Version 99";
        release.content = "Faster pages";
        Backend.started().store().release(release);
        try {
            AppStart.home();
            Dialog upgrade = null;
            for (int i = 0; i < 40 && upgrade == null; i++) {
                AppStart.idle();
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    TextView title = d.findViewById(R.id.dialogTitle);
                    if (title != null && "Version 99".contentEquals(title.getText())) {
                        upgrade = d;
                    }
                }
            }
            assertNotNull(upgrade);
            assertEquals("Faster pages", ((TextView) upgrade.findViewById(R.id.dialogText)).getText().toString());
        } finally {
            Backend.started().store().release(null);
        }
    }
}
