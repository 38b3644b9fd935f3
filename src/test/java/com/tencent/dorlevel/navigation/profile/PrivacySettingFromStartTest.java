package com.tencent.dorlevel.navigation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * From home, the privacy settings show each permission as the device has it (a permission granted in the
 * system settings reads "opened" when the user comes back), hide the account deletion from a visitor and
 * open the privacy policy page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PrivacySettingFromStartTest {
    @Test
    public void permissionsShownAsGrantedAndPolicyOpened() {
        NavigationActivity home = AppStart.home();
        ActivityController<PrivacySettingActivity> controller =
                Robolectric.buildActivity(PrivacySettingActivity.class, new Intent(home, PrivacySettingActivity.class)).setup();
        PrivacySettingActivity screen = controller.get();
        AppStart.idle();
        String toSet = screen.getString(R.string.privacy_go_to_set);
        String opened = screen.getString(R.string.privacy_opened);
        assertEquals(toSet, text(screen, R.id.privacy_camera_status));
        assertEquals(toSet, text(screen, R.id.privacy_microphone_status));
        assertEquals(View.GONE, screen.findViewById(R.id.privacy_delete_account).getVisibility());

        // the user grants the camera in the system settings and comes back
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertEquals(opened, text(screen, R.id.privacy_camera_status));
        assertEquals(toSet, text(screen, R.id.privacy_microphone_status));

        View policyRow = screen.findViewById(R.id.privacy_agreement);
        assertTrue(policyRow.isShown() && policyRow.getWidth() > 0 && policyRow.getHeight() > 0);
        policyRow.performClick();
        AppStart.idle();
        Intent policy = shadowOf(screen).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(String.valueOf(policy.getExtras()), String.valueOf(policy.getExtras()).contains("322ea30321e74eb69fd2821bf98ae1d4"));
    }

    private static String text(PrivacySettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
