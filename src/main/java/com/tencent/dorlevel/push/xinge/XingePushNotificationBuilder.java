package com.tencent.dorlevel.push.xinge;

import android.app.Notification;
import android.content.Context;

import com.tencent.android.tpush.XGBasicPushNotificationBuilder;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \r2\u00020\u0001:\u0001\rB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014J\u0012\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u0006H\u0014J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016\u00a8\u0006\u000e", d2 = {"Lcom/tencent/dorlevel/push/xinge/XingePushNotificationBuilder;", "Lcom/tencent/android/tpush/XGBasicPushNotificationBuilder;", "()V", "a", "", "jsonForEncode", "Lorg/json/JSONObject;", "b", "jsonForDecode", "buildNotification", "Landroid/app/Notification;", "var1", "Landroid/content/Context;", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/tencent/dorlevel/push/xinge/XingePushNotificationBuilder$Companion;", "", "()V", "NOTIFICATION_TYPE", "", "TAG", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
