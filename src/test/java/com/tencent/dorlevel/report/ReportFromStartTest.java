package com.tencent.dorlevel.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
}
