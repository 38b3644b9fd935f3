package com.tencent.dorlevel.msgCenter.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;

/** From home, the message centre's notice page lists the system notices, a red point on those not seen before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class NoticeFromStartTest {

    @Test
    public void noticesAreListedNewestFirstWithRedPointsOnUnseenOnes() {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();

        // First visit: both notices of backend.json, newest first, both unseen.
        RecyclerView list = openNotices(home);
        assertEquals(2, list.getChildCount());
        assertEquals("New season", text(list, 0, R.id.title));
        assertEquals("Have a look >", text(list, 0, R.id.button_text));
        assertEquals("Welcome", text(list, 1, R.id.title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.unReadPoint).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.unReadPoint).getVisibility());

        // A new notice is sent; on the next visit only it has a red point.
        Store.Notice notice = new Store.Notice();
        notice.msgId = "notice-3";
        notice.title = "Maintenance";
        notice.content = "The service rests tonight.";
        notice.time = System.currentTimeMillis() / 1000;
        Backend.started().store().notice(notice);
        list = openNotices(home);
        assertEquals(3, list.getChildCount());
        assertEquals("Maintenance", text(list, 0, R.id.title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.unReadPoint).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.unReadPoint).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.unReadPoint).getVisibility());
    }

    /** The app's jump to the message centre's notices (route "notice"). */
    private static RecyclerView openNotices(NavigationActivity home) {
        Router.INSTANCE.build(Router.INSTANCE.getAbsoluteUrl("notice"), null).go(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), next.getComponent().getClassName());
        NoticeListActivity page = Robolectric.buildActivity(NoticeListActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.list);
        AppStart.waitFor(() -> !(list.getAdapter() == null || list.getAdapter().getItemCount() < 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
