package com.tencent.dorlevel.navigation.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.mine.tabviews.WelfareCenterViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;

/** Signed in, the Me tab's welfare centre row shows the backend's sign-in tip, and a tap opens the sign-in page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class WelfareCenterFromStartTest {
    @Test
    public void welfareRowShowsTheTipAndOpensTheSignInPage() {
        Store.MyTab myTab = new Store.MyTab();
        myTab.signTip = "Daily";
        myTab.signUrl = "https://app.example/task/sign.html";
        Store.MyTabModule welfare = new Store.MyTabModule();
        welfare.name = "Welfare";
        myTab.modules.add(welfare);
        Backend.started().store().data.myTab = myTab;
        try {
            NavigationActivity home = AppStart.home();
            TabLayout tabs = home.findViewById(R.id.navigation);
            tabs.getTabAt(4).getCustomView().performClick();
            AppStart.idle();
            LoginManager.login(home);
            ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
            View row = null;
            TextView tip = null;
            for (int i = 0; i < 40 && tip == null; i++) {
                AppStart.idle();
                View root = home.getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                row = welfareRow(root);
                tip = row == null ? null : find(row, "Daily");
            }
            assertNotNull("welfare row with its tip", tip);
            View entrance = row.findViewById(R.id.simple_welfare_center_entrance_layout);
            assertTrue(entrance.isShown() && entrance.getHeight() > 0);
            assertTrue(row.getHeight() < ((View) row.getParent()).getHeight());

            entrance.performClick();
            AppStart.idle();
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(HybridActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(myTab.signUrl, page.getStringExtra("url"));
        } finally {
            Backend.started().store().data.myTab = null;
        }
    }

    /** The item view of the welfare centre row in a list under view, or null. */
    private static View welfareRow(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int c = 0; c < list.getChildCount(); c++) {
                if (list.getChildViewHolder(list.getChildAt(c)) instanceof WelfareCenterViewHolder) {
                    return list.getChildAt(c);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = welfareRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
