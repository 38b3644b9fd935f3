package com.tencent.dorlevel.widget;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notification tips: showing them reports an exposure, the close mark reports a close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class NotificationTipsViewTest {
    @Test
    public void showingReportsAnExposureAndClosingAClose() {
        NotificationTipsView tips = new NotificationTipsView(RuntimeEnvironment.getApplication());
        List<String> reports = new ArrayList<>();
        tips.setReportListener(new NotificationTipsView.IReportListener() {
            @Override public void reportClickClose() { reports.add("close"); }
            @Override public void reportClickOpen() { reports.add("open"); }
            @Override public void reportExposure() { reports.add("exposure"); }
        });

        tips.showTips();
        assertEquals("[exposure]", reports.toString());
        tips.findViewById(R.id.su_common_tips_close).performClick();
        assertEquals("[exposure, close]", reports.toString());
    }
}
