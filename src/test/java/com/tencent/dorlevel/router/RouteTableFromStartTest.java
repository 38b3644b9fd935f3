package com.tencent.dorlevel.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each route of the table opens its screen from home; the route table's own rules from home: the hybrid route's validator (also from the app's link entry) and the app store's intent builder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class RouteTableFromStartTest {
    @Test
    public void eachRouteOpensItsScreen() {
        NavigationActivity home = AppStart.home();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // (what the start opened before)
        }
        for (Map.Entry<? extends String, ? extends RouteTarget> route : new RouteTable()) {
            Class<?> screen = route.getValue().getActivityClass();
            if (screen == null || route.getValue().getValidator() != null) {
                continue; // the app store's intent and the hybrid page's url: the test below
            }
            Router.INSTANCE.build(Router.INSTANCE.getAbsoluteUrl(route.getKey()), null).go(home);
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(route.getKey(), screen.getName(), page == null ? null : page.getComponent().getClassName());
        }
    }

    @Test
    public void hybridNeedsItsUrlAndAppStoreOpensTheMarket() {
        NavigationActivity home = AppStart.home();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // (what the start opened before)
        }

        Router.INSTANCE.build(Router.INSTANCE.getAbsoluteUrl("hybrid"), null).go(home);
        assertNull(shadowOf(home).getNextStartedActivity());
        Router.INSTANCE.build(Router.INSTANCE.getAbsoluteUrl("hybrid?url=http%3A%2F%2Fm.qq.com%2Fweb%2Fbridge.html"), null).go(home);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.qq.com/web/bridge.html", page.getStringExtra("url"));
        SplashJumpUtil.Companion.toActivePage(home, Router.INSTANCE.getAbsoluteUrl("hybrid?url=http%3A%2F%2Fm.qq.com%2Fweb%2Fbridge.html"));
        assertEquals(HybridActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Router.INSTANCE.build(RouteTable.Companion.getAbsoluteRoute(RouteTable.ROUTE_APP_STORE), null).go(home);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());
    }
}
