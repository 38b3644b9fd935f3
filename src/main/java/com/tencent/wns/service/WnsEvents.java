/*
 * Passes service events to a client through a Messenger installed by setMessenger, and hands push
 * data to this app's own package by Intent. sendEvent puts what and arg1 into a Message, stores
 * the object in arg2 or in the data bundle according to its type, adds an optional second string,
 * and returns whether the send succeeded. The push methods use PushClient.PUSH_ACTION limited to
 * this package. sendPushData also broadcasts the Intent and reports one failure statistic per
 * message when delivery throws.
 */
package com.tencent.wns.service;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.PushMessage;
import com.tencent.wns.ipc.PushClient;
import com.tencent.wns.log.WnsLogger;

import java.io.Serializable;

public class WnsEvents {
    /**
     * Null until setMessenger is called; while it is null, every sendEvent is logged and returns
     * false.
     */
    private static Messenger messenger = null;

    public static final boolean sendEvent(int what) {
        // The shorter overloads pass 0 for arg1 and null for obj and ext.
        return sendEvent(what, 0, null);
    }

    public static final boolean sendEvent(int what, int arg1) {
        return sendEvent(what, arg1, null);
    }

    public static final boolean sendEvent(int what, int arg1, Object obj) {
        return sendEvent(what, arg1, obj, null);
    }

    // Strings, longs and serializables travel as "event.extra"; an Integer goes into arg2.
    public static boolean sendEvent(int what, int arg1, Object obj, String ext) {
        boolean sent = false;
        Messenger target = getMessenger();
        if (target != null) {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = arg1;
            // The checks run in order, so String and Long are matched before the Serializable
            // branch that would also accept them; null and any other type add nothing.
            if (obj != null)
                if ((obj instanceof String))
                    message.getData().putString("event.extra", obj.toString());
                else if ((obj instanceof Integer))
                    message.arg2 = ((Integer) obj).intValue();
                else if ((obj instanceof Long))
                    message.getData().putLong("event.extra", ((Long) obj).longValue());
                else if ((obj instanceof Serializable))
                    message.getData().putSerializable("event.extra", (Serializable) obj);
            if (ext != null) {
                message.getData().putString("event.extra2", ext);
            }
            try {
                // A RemoteException leaves sent false and is only logged.
                target.send(message);
                sent = true;
            } catch (RemoteException e) {
                WnsLogger.verbose("WnsNotify", "sendEvent failed", e);
            }

        } else {

            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sendEvent messenger is null , event=").append(what).append(",arg1=");
            builder.append(arg1);
            builder.append("obj=");
            builder.append(obj);
            builder.append(",ext=");
            builder.append(ext);
            StringOptimizer.recycleStringBuilder(builder);
            WnsLogger.warn("WnsNotify", builder.toString());

            boolean result = false;
            return result;
        }
        return sent;
    }

    // When delivery fails, a "wns.push.fail" statistic is reported for every message.
    public static void sendPushData(PushMessage[] messages, long uin) {
        Intent intent = new Intent(PushClient.PUSH_ACTION);
        intent.setPackage(com.tencent.base.AppContext.getPackageName());
        PushMessage.toIntent(intent, messages);
        intent.putExtra("uin", uin);

        // Starts true and is cleared only when both startService and sendBroadcast return without
        // throwing.
        boolean isRet = true;
        try {
            com.tencent.base.AppContext.startService(intent);

            com.tencent.base.AppContext.sendBroadcast(intent);

            isRet = false;
        } catch (Exception e) {
            WnsLogger.verbose("WnsNotify", "", e);
        }
        if (isRet) {
            try {
                int size = messages.length;
                for (int i = 0; i < size; i++) {
                    // With three messages, three statistics are reported, each with the uin,
                    // "wns.push.fail", 0 and 620; reporting is paused after each one and restarted
                    // once at the end.
                    com.tencent.wns.event.Statistic statistic = com.tencent.wns.event.AccessCollector.getInstance().newStatistic();
                    statistic.setValue(9, Long.valueOf(uin));
                    statistic.setValue(10, "wns.push.fail");
                    statistic.setValue(12, Integer.valueOf(0));
                    statistic.setValue(11, Integer.valueOf(620));
                    com.tencent.wns.event.AccessCollector.getInstance().report(statistic);
                    com.tencent.wns.event.AccessCollector.getInstance().pauseReporting();
                }
                com.tencent.wns.event.AccessCollector.getInstance().restartScheduler();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendPushMessage(String data, boolean expired) {
        Intent intent = new Intent(PushClient.PUSH_ACTION);
        intent.setPackage(com.tencent.base.AppContext.getPackageName());
        // Sent only through startService; unlike sendPushData, there is no broadcast and no
        // failure statistic.
        intent.putExtra("push.type", 3);
        intent.putExtra("push.data", data);
        intent.putExtra("push.expired", expired);

        try {
            com.tencent.base.AppContext.startService(intent);
        } catch (Exception e) {
            WnsLogger.verbose("WnsNotify", "", e);
        }
    }

    /**
     * Package-private, so only code in this package can install the event target.
     */
    static void setMessenger(Messenger newMessenger) {
        messenger = newMessenger;
    }

    public static Messenger getMessenger() {
        return messenger;
    }
}
