package com.tencent.dorlevel.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.login.PickerLoginEvent;
import com.tencent.dorlevel.login.PickerProcessReceiver;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.report.ReportManager2;
import com.tencent.dorlevel.report.ReportReceiver;
import com.tencent.dorlevel.report.data.BizReportData;
import com.tencent.dorlevel.utils.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The receivers the manifest declares act on the intents Android sends them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ReceiversFromStartTest {

    @Test
    public void connectivityAndReportBroadcastsReachTheApp() {
        NavigationActivity home = AppStart.home();

        // Another process hands a report row to the main process's ReportReceiver.
        BizReportData row = new BizReportData();
        row.pageId = "picker_page";
        home.sendBroadcast(new Intent(ReportReceiver.REPORT_ACTION)
                .putExtra(ReportReceiver.KEY_REPORT_TAG, "statistics")
                .putExtra(ReportReceiver.KEY_REPORT_ENTITY, row)
                .putExtra(ReportReceiver.KEY_REPORT_FROM, "picker"));
        AppStart.idle();
        ReportManager2.flush();
        List<String> got = Backend.started().store().reports("statistics");
        for (int i = 0; i < 40 && got.stream().noneMatch(l -> l.contains("picker_page")); i++) {
            AppStart.idle();
            got = Backend.started().store().reports("statistics");
        }
        assertTrue(got.toString(), got.stream().anyMatch(l -> l.contains("picker_page")));

        // The network goes away: Android broadcasts the connectivity change.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The app's cached network state (read by its pages) now says: no network (the receiver reads it on the
        // app's sub thread, once the broadcast has come on the main looper).
        AppStart.waitFor(() -> NetworkUtil.getCachedNetworkType() == 0 && GlobalEventManager.INSTANCE.getLastNetworkType() == 0);
        assertEquals(0, NetworkUtil.getCachedNetworkType());
        assertEquals(0, GlobalEventManager.INSTANCE.getLastNetworkType());

        // The main process tells the picker's receiver how the picker's WeChat sign-in ended; it goes on the bus.
        List<PickerLoginEvent> events = new ArrayList<>();
        RxBus.INSTANCE.toFlowable(PickerLoginEvent.class).subscribe(events::add);
        home.sendBroadcast(new Intent("com.tencent.dorlevel.login.broadcast_picker")
                .setClassName(home, PickerProcessReceiver.class.getName())
                .putExtra("account_state", "account_picker_login").putExtra("account_picker_login", 0));
        AppStart.idle();
        assertEquals(1, events.size());
        assertEquals(PickerLoginEvent.EVENT_LOGIN_FINISH, events.get(0).getType());
    }
}
