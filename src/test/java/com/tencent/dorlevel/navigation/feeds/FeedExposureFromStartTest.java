package com.tencent.dorlevel.navigation.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.report.ReportManager2;
import com.tencent.dorlevel.report.data.BizReportData;
import com.tencent.dorlevel.report.data.PvExposureParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The rows of home's recommend feed send their exposure reports once they show, and not again while they stay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FeedExposureFromStartTest {
    @Test
    public void shownRowsReportTheirExposureOnce() {
        NavigationActivity home = AppStart.home();
        View root = home.getWindow().getDecorView();
        PvExposureParam param = null;
        RecyclerView feed = null;
        for (int i = 0; i < 20 && param == null; i++) {
            layout(root);
            feed = home.findViewById(R.id.feedRecyclerView);
            for (int c = 0; feed != null && c < feed.getChildCount() && param == null; c++) {
                RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
                param = holder instanceof BaseViewHolder ? ((BaseViewHolder<?>) holder).getExposureParam() : null;
            }
        }
        assertNotNull(param);
        String exposure = "|3|" + param.getOperObjId() + "|";
        // one report for each row of the list shown
        long shown = 0;
        for (int c = 0; c < feed.getChildCount(); c++) {
            RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
            PvExposureParam rowParam = holder instanceof BaseViewHolder ? ((BaseViewHolder<?>) holder).getExposureParam() : null;
            shown += rowParam != null && param.getOperObjId().equals(rowParam.getOperObjId()) ? 1 : 0;
        }
        assertEquals(shown, reportsAfter("shown", exposure));

        // the user leaves home and comes back (its page is hidden and shown again), and the list moves
        // a little: the rows stay shown and report nothing more
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        layout(root);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        layout(root);
        feed.scrollBy(0, 5);
        layout(root);
        layout(root);
        assertEquals(shown, reportsAfter("moved", exposure));
    }

    /** The count of the backend's report rows holding text, once all rows made so far have reached it. */
    private static long reportsAfter(String marker, String text) {
        BizReportData row = new BizReportData();
        row.pageId = "exposure_" + marker;
        ReportManager2.report(row);
        ReportManager2.flush();
        AppStart.waitFor(() -> Backend.started().store().reports("biz").stream().anyMatch(l -> l.contains(row.pageId)));
        return Backend.started().store().reports("biz").stream().filter(l -> l.contains(text)).count();
    }

    /** Lets the window lay itself out at its own size, so the rows under its bottom edge count as not shown. */
    private static void layout(View root) {
        AppStart.idle();
        root.requestLayout();
        AppStart.idle();
    }
}
