// Stand-in for the XG push SDK (outside code, not served). No push service is reached: no message
// arrives unless a test's own call delivers one. Written from the app's calls only.
package com.tencent.android.tpush;

import android.app.Notification;
import android.content.Context;

import org.json.JSONObject;

public abstract class XGPushNotificationBuilder {
    private int defaults;
    private int flags;

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** Called with the builder's JSON form when it is saved. */
    protected void a(JSONObject jsonForEncode) {
    }

    /** Called with the builder's JSON form when it is read back. */
    protected void b(JSONObject jsonForDecode) {
    }

    /** Builds a plain notification with the set defaults and flags. */
    protected Notification a(Context context) {
        Notification notification = new Notification();
        notification.defaults = defaults;
        notification.flags |= flags;
        return notification;
    }

    public abstract Notification buildNotification(Context context);
}
