package com.tencent.dorlevel.hotfix;

import static org.junit.Assert.assertTrue;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.report.ReportManager2;
import com.tencent.qgame.component.hotfix.TDWReportUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Backend;

/**
 * The hot-fix component (TDWReportUtils) tells the main process what became of a patch by a broadcast to
 * HotfixResultReceiver, which the manifest declares: the receiver reports it to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class HotfixFromStartTest {
    @Test
    public void patchResultBroadcastIsReported() {
        NavigationActivity home = AppStart.home();
        TDWReportUtils.reportCompoundState("0", "207", "compound ok", 2);
        AppStart.idle();
        ReportManager2.flush();
        String expected = "reserve1=compound_patch&reserve2=0&reserve3=207";
        List<String> got = Backend.started().store().reports("hotfix");
        for (int i = 0; i < 40 && got.stream().noneMatch(l -> l.contains(expected)); i++) {
            AppStart.idle();
            got = Backend.started().store().reports("hotfix");
        }
        assertTrue(got.toString(), got.stream().anyMatch(l -> l.contains(expected) && l.contains("compound ok")
                && l.contains("=2")));
    }
}
