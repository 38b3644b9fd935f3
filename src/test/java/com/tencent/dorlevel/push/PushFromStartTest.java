package com.tencent.dorlevel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.qq.jce.wup.UniAttribute;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.msgCenter.interact.InteractActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.RouterActivity;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.wns.ipc.AbstractPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A WNS push of the notification type shows a notification; tapping it opens the route it carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PushFromStartTest {

    @Test
    public void pushedNotificationOpensItsRoute() {
        NavigationActivity home = AppStart.home();
        // The message as the WNS push channel carries it: a UTF-8 UniAttribute.
        UniAttribute message = new UniAttribute();
        message.setEncodeName("utf-8");
        message.put("message_type", "1");
        message.put("title", "New likes");
        message.put("content", "Two people liked your post");
        message.put("schema", "boodo://dorlevel.tencent.com/interact?repT=push&repV=1&pushstatkey=k1&platform=wns");
        Intent delivery = AbstractPushService.pushIntent(new Intent(home, WnsPushService.class), message.encode());
        Robolectric.buildService(WnsPushService.class, delivery).create().startCommand(0, 1);
        shadowOf(ThreadManager2.INSTANCE.getWnsPushHandler().getLooper()).idle();
        AppStart.idle();

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New likes", shadowOf(notification).getContentTitle().toString());
        assertEquals("Two people liked your post", shadowOf(notification).getContentText().toString());

        // The tap: Android starts the notification's intent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, tap).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(InteractActivity.class.getName(), next.getComponent().getClassName());
    }
}
