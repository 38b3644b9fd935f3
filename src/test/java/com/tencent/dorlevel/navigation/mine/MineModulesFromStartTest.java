package com.tencent.dorlevel.navigation.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.download.ui.MyDownloadActivity;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.FootPrintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;

/** Signed in, the Me tab shows the backend's welfare entrances (2065) and a module block (2067) with its cells (2066); a tap opens a cell's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class MineModulesFromStartTest {
    @Test
    public void moduleCellsShowAndOpenTheirPages() {
        Store.MyTab myTab = new Store.MyTab();
        Store.MyTabModule welfare = new Store.MyTabModule();
        welfare.entrances.add(entrance(1, "Coupons", "boodo://dorlevel.tencent.com/Footprint"));
        welfare.entrances.get(0).secondTitle = "2 new";
        Store.MyTabModule tools = new Store.MyTabModule();
        tools.name = "Tools";
        tools.form = 1;
        tools.entrances.add(entrance(2, "Offline", "boodo://dorlevel.tencent.com/MyDownload"));
        myTab.modules.add(welfare);
        myTab.modules.add(tools);
        Backend.started().store().data.myTab = myTab;
        try {
            NavigationActivity home = AppStart.home();
            TabLayout tabs = home.findViewById(R.id.navigation);
            tabs.getTabAt(4).getCustomView().performClick();
            AppStart.idle();
            LoginManager.login(home);
            ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
            View root = home.getWindow().getDecorView();
            TextView cell = null;
            for (int i = 0; i < 40 && cell == null; i++) {
                AppStart.idle();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                cell = find(root, "Offline");
            }
            assertNotNull("the module's cell", cell);
            assertTrue(find(root, "Tools").isShown());
            View coupons = (View) find(root, "Coupons").getParent();
            assertTrue(find(coupons, "2 new").isShown() && coupons.getHeight() > 0);

            View offline = (View) cell.getParent();
            assertTrue(offline.getHeight() > 0);
            offline.performClick();
            AppStart.idle();
            assertEquals(MyDownloadActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            coupons.performClick();
            AppStart.idle();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(FootPrintActivity.class.getName(), open.getComponent().getClassName());
        } finally {
            Backend.started().store().data.myTab = null;
        }
    }

    private static Store.MyTabEntrance entrance(int id, String name, String jumpUrl) {
        Store.MyTabEntrance entrance = new Store.MyTabEntrance();
        entrance.id = id;
        entrance.name = name;
        entrance.iconUrl = "";
        entrance.jumpUrl = jumpUrl;
        return entrance;
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
