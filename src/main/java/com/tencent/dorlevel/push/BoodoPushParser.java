package com.tencent.dorlevel.push;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper;
import com.tencent.dorlevel.navigation.attention.ImNavigator;
import com.tencent.dorlevel.msgCenter.interact.InteractUnReadEvent;
import com.tencent.dorlevel.report.impl.BoodoPushReporter;
import com.tencent.dorlevel.router.RouterActivity;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class BoodoPushParser {
    private static final String TAG = "BoodoPushParser";
    public static final BoodoPushParser INSTANCE = new BoodoPushParser();

    private BoodoPushParser() {
    }

    public final BoodoPushMessage parsePushMessage(String title, String content) {
        BoodoPushMessage message = new BoodoPushMessage(title, "");
        if (!TextUtils.isEmpty(content)) {
            priseJsonMessage(content == null ? "" : content, message);
        }
        return message;
    }

    private final void priseJsonMessage(String content, BoodoPushMessage message) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.has("content")) {
                // the payload may wrap the real message as a JSON string under "content"
                try {
                    json = new JSONObject(json.optString("content"));
                    LogUtil.INSTANCE.i(TAG, "[push] parse nested content: " + json);
                } catch (JSONException e) {
                    LogUtil.INSTANCE.e(TAG, "[push] parse nested content failed: " + content, e);
                }
            }
            message.setTitle(json.optString("title", message.getTitle()));
            message.setContent(json.optString("content", message.getContent()));
            String business = json.optString("business");
            message.setBusiness(business);
        } catch (JSONException e) {
            LogUtil.INSTANCE.d(TAG, "[push] parse push message error: " + e.getMessage());
        }
    }

    public final PendingIntent getNotificationAction(String pushAction, String repT, String repV) {
        PendingIntent activity;
        if (pushAction != null && !StringsKt.isBlank(pushAction)) {
            BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
            Application application = baseApplication.getApplication();
            String url = UrlHelper.INSTANCE.addUrlParams(pushAction, TuplesKt.to("route_from", "push"),
                    TuplesKt.to("repT", repT), TuplesKt.to("repV", repV));
            Intent intent = new Intent(application, RouterActivity.class).setData(Uri.parse(url));
            activity = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            LogUtil.INSTANCE.e(TAG, "[push] get pending intent error, action is empty.");
            BoodoPushReporter.INSTANCE.reportException("1");
            activity = null;
        }
        return activity;
    }

    /** The route as the push carries it (its own repT/repV), for the notification's tap. */
    public final PendingIntent getNotificationAction(String routeUrl) {
        if (routeUrl == null || StringsKt.isBlank(routeUrl)) {
            return getNotificationAction(routeUrl, "", "");
        }
        Application application = BaseApplicationLike.getBaseApplication().getApplication();
        Intent intent = new Intent(application, RouterActivity.class).setData(Uri.parse(routeUrl));
        return PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** A notification or text message arrived: once the unread total is fetched, tell listeners if anything is unread. */
    public final void sendUnReadEvent(String content) {
        if (!TextUtils.isEmpty(content)) {
            ImNavigator.INSTANCE.subscribeUnread(() -> {
                if (ImNavigator.INSTANCE.getUnreadCount() > 0) {
                    RxBus.INSTANCE.post(new InteractUnReadEvent(true));
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final void parseNotificationMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            LogUtil.INSTANCE.i(TAG, "badge number is $2");
            RxBus.INSTANCE.post(new InteractUnReadEvent(true));
        }
    }
}
