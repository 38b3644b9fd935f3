package com.tencent.dorlevel.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ReportFromStartTest {

    private static final String TAB_CLICK = "main_biz_id=navigation&sub_biz_id=tab_click&reserve1=tab-main-category";

    /** A bottom-tab click on home is queued, and reaches the backend's report endpoint when the user leaves the app. */
    @Test
    public void tabClickReachesBackendOnExit() {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(3).getCustomView().performClick();
        AppStart.idle();
        // the start's own reports may have gone out on the report timer; the click waits in the queue
        assertFalse(Backend.started().store().reports("statistics").contains(TAB_CLICK));

        // Back twice: the app exits and sends what it has queued.
        home.onBackPressed();
        home.onBackPressed();
        List<String> got = Backend.started().store().reports("statistics");
        for (int i = 0; i < 40 && !got.contains(TAB_CLICK); i++) {
            AppStart.idle();
            got = Backend.started().store().reports("statistics");
        }
        assertTrue(got.toString(), got.contains(TAB_CLICK));
    }

    /** The user refuses storage when Android asks: the refusal's row (res_id 2, storage; reserves2 2, refused) reaches the backend. */
    @Test
    public void storageRefusalReachesBackend() {
        NavigationActivity home = AppStart.home();
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        ReportManager2.flush();
        String refused = "reserves=40122&res_id=2&reserves2=2";
        AppStart.waitFor(() -> Backend.started().store().reports("report").stream().anyMatch(l -> l.contains(refused)));
        List<String> got = Backend.started().store().reports("report");
        assertTrue(got.toString(), got.stream().anyMatch(l -> l.contains(refused)));
    }
}
