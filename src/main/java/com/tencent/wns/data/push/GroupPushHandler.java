/*
 * Forwards business pushes to a separate service over Messenger IPC. handlePush2 makes sure the
 * service is bound, then sends the raw BusiBuff together with uid and ServiceCmd in a Message
 * bundle; dispatchAsync does the same on WnsExecutor and calls the DoneCallback only after a
 * successful send. Binding is lazy: ensureBound starts bindService and waits on the instance
 * monitor until the ServiceConnection callback stores the remote Messenger and notifies, or until
 * 20 seconds pass.
 */
package com.tencent.wns.data.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.tencent.base.AppContext;
import com.tencent.base.os.WnsExecutor;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;

public class GroupPushHandler implements PushDispatcher
{
    /**
     * Holder idiom: the instance, and with it the AppContext.getContext() lookup, is created on
     * the first getInstance call.
     */
    private static final class SingletonHolder
    {
        private static final GroupPushHandler instance = new GroupPushHandler();
    }

    public static GroupPushHandler getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Volatile because it is written from the ServiceConnection callbacks and read by the thread
     * that sends pushes.
     */
    volatile boolean connected;
    final Messenger inbox = new Messenger(new MESSAGE_HANDLER());
    final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            WnsLogger.info("GroupPushHandler", "onServiceConnected");
            remote = new Messenger(service);
            connected = true;
            // Wakes ensureBound, which is blocked in wait() on the same monitor; remote and
            // connected are set first so the woken thread sees them.
            synchronized (GroupPushHandler.this) {
                GroupPushHandler.this.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            WnsLogger.info("GroupPushHandler", "onServiceDisconnected");
            // After a disconnect, the next push binds again through ensureBound.
            connected = false;
            remote = null;
        }
    };

    Messenger remote = null;
    Context context = null;

    private GroupPushHandler() {
        context = AppContext.getContext();
    }

    @Override
    public void dispatchAsync(final QmfDownstream stream, final DoneCallback done) {
        WnsExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // done is not called when it is null or when the send fails.
                if (handlePush2(stream) && done != null) {
                    done.onDone();
                }
            }
        });
    }

    @Override
    public synchronized boolean handlePush2(QmfDownstream stream) {
        boolean sent = false;

        if (stream == null) {
            WnsLogger.warn("GroupPushHandler", "stream == null");
            return sent;
        }
        if (stream.BusiBuff == null) {
            WnsLogger.warn("GroupPushHandler", "stream.BusiBuff == null");
            return sent;
        }

        boolean ret = ensureBound();
        if (!ret) {
            WnsLogger.verbose("GroupPushHandler", "!init()");
            return sent;
        }

        Message msg = Message.obtain();
        // The body, uid and command go under the bundle keys data, uid and cmd.
        msg.getData().putByteArray("data", stream.BusiBuff);
        msg.getData().putString("uid", stream.uid);
        msg.getData().putString("cmd", stream.ServiceCmd);
        try {
            remote.send(msg);
            sent = true;
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("handlePush() send error. ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.verbose("GroupPushHandler", sb.toString());
            // A failed send drops the binding, so the next push binds again instead of reusing the
            // old remote.
            unbind();

            sb = StringOptimizer.obtainStringBuilder();
            sb.append("handlePush() ipc cmd=").append(stream.ServiceCmd);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.warn("GroupPushHandler", sb.toString());
        }
        return sent;
    }

    /**
     * Called from handlePush2 with the monitor already held; wait releases it so the synchronized
     * block in onServiceConnected can enter and notify. Returns false if that callback did not
     * arrive within 20 seconds or the wait was interrupted.
     */
    synchronized boolean ensureBound() {
        if (!connected) {
            WnsLogger.info("GroupPushHandler", "start bindService");
            Intent intent = new Intent("com.tencent.group.service.GroupPushService");
            // Targets the class of the resolved service when one matches the action; otherwise
            // limits the intent to this app's own package.
            ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
            if (info != null && info.serviceInfo != null) {
                intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
            } else {
                intent.setPackage(context.getPackageName());
            }
            context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE);

            try {
                wait(20 * 1000);
            } catch (InterruptedException e) {
                WnsLogger.verbose("GroupPushHandler", "group handler bind failed", e);
            }

            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("end bindService mBound = ").append(connected);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.info("GroupPushHandler", sb.toString());
        }
        return connected;
    }

    public void unbind() {
        // Unbinds only when connected, so a second call, or a call before any bind, does nothing.
        if (connected) {
            context.unbindService(connection);
            connected = false;
        }
    }

    /**
     * Handles no message type of its own; every message goes to the default Handler behaviour.
     */
    static class MESSAGE_HANDLER extends Handler
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
