package com.tencent.wns.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.tencent.wns.data.PushData;

/**
 * Stand-in for the WNS SDK's push service base class (the SDK is not in the tree; its service that
 * holds the push channel is not served here). The app's push services extend it; the WNS side
 * delivers pushed messages by starting the service with an intent built by {@link #pushIntent}:
 * extras "push.count", "push.data.N" (the raw bytes of message N) and "push.tag.N" (its tag, if any). The
 * service hands them,
 * in order and in one call, to {@link #onPushReceived} on {@link #getPushHandleThread()}.
 */
public abstract class AbstractPushService extends Service {
    public static final String EXTRA_COUNT = "push.count";
    public static final String EXTRA_DATA = "push.data.";
    public static final String EXTRA_TAG = "push.tag.";

    private HandlerThread handleThread;

    /** The intent the WNS side starts the push service with, carrying the pushed messages. */
    public static Intent pushIntent(Intent intent, byte[]... messages) {
        intent.putExtra(EXTRA_COUNT, messages.length);
        for (int i = 0; i < messages.length; i++) {
            intent.putExtra(EXTRA_DATA + i, messages[i]);
        }
        return intent;
    }

    /** The thread pushes are handed on; by default one of the service's own, started on first use. */
    public HandlerThread getPushHandleThread() {
        if (handleThread == null) {
            handleThread = new HandlerThread("WnsPush");
            handleThread.start();
        }
        return handleThread;
    }

    public Object getWnsClient() {
        return null;
    }

    /** A push's status for the WNS side; by default not reported. */
    public boolean report(String pushId, String status, String statusDesc) {
        return false;
    }

    public void onWnsTimer(String timerName, boolean flag) {
    }

    public abstract boolean onPushReceived(PushData[] pushDataArray);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int count = intent == null ? 0 : intent.getIntExtra(EXTRA_COUNT, 0);
        if (count > 0) {
            final PushData[] pushes = new PushData[count];
            for (int i = 0; i < count; i++) {
                pushes[i] = new PushData(intent.getByteArrayExtra(EXTRA_DATA + i), intent.getStringExtra(EXTRA_TAG + i));
            }
            new Handler(getPushHandleThread().getLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onPushReceived(pushes);
                }
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
