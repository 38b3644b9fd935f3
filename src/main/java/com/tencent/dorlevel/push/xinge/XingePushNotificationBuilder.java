package com.tencent.dorlevel.push.xinge;

import android.app.Notification;
import android.content.Context;

import com.tencent.android.tpush.XGBasicPushNotificationBuilder;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class XingePushNotificationBuilder extends XGBasicPushNotificationBuilder {
    public static final String NOTIFICATION_TYPE = "BoodoNotification";
    public static final String TAG = "XingePushNotificationBuilder";
    public static final Companion Companion = new Companion(null);

    @Override
    protected final void b(JSONObject jsonForDecode) {
        LogUtil.INSTANCE.d(TAG, "[push] decode: " + jsonForDecode);
    }

    @Override
    public final Notification buildNotification(Context context) {
        Notification notification = a(context);
        Intrinsics.checkExpressionValueIsNotNull(notification, "this.a(var1)");
        return notification;
    }

    @Override
    protected final void a(JSONObject jsonForEncode) {
        LogUtil.INSTANCE.d(TAG, "[push] encode: " + jsonForEncode);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
