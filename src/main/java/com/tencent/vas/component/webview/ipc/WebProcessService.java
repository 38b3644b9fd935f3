/*
 * A bound service runs a Messenger on its own HandlerThread and takes messages from one client
 * process, passing them to IPCServerManager and to overridable hooks. It sends replies (what 4)
 * and pushes (what 5) back through the client's Messenger. onCreate must run before onBind,
 * because it builds mMessenger and registers this service as the manager's push listener. The
 * client sends register (1), unregister (2) and request (3) messages. A request's Bundle carries a
 * "cmd" string and a "request" Bundle. The worker thread writes mClient and isBind, and the send
 * methods and the death callback read or reset them.
 */
package com.tencent.vas.component.webview.ipc;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tencent.vas.component.webview.WebViewLog;

public class WebProcessService extends Service implements IPushEventListener {
   private static final String TAG = WebProcessService.class.getSimpleName();

   private Messenger mClient = null;
   private IncomingHandler mWorkerHandler;
   private Messenger mMessenger;
   private HandlerThread mWorkerThread;
   /**
    * Set once the client binder has a death link. Until then, every message carrying replyTo
    * re-adopts the client. It is reset to false when linking fails or the linked client dies.
    */
   private volatile boolean isBind = false;

   @Override
   public void onCreate() {
      super.onCreate();

      // The worker thread handles incoming IPC messages off the main thread, and the handler's
      // Looper comes from this thread.
      mWorkerThread = new HandlerThread("MessengerServiceWorkerThread", android.os.Process.THREAD_PRIORITY_FOREGROUND);
      mWorkerThread.start();
      mWorkerHandler = new IncomingHandler(mWorkerThread.getLooper());
      mMessenger = new Messenger(mWorkerHandler);

      //注册push事件
      IPCServerManager.getInstance().setPushEventListener(this);
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      startForeground(-1, new Notification());
      return super.onStartCommand(intent, flags, startId);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (mWorkerHandler != null) {
         // Quitting the Looper ends the HandlerThread and drops any messages still queued.
         mWorkerHandler.getLooper().quit();
         mWorkerHandler = null;
      }

      if (mWorkerThread != null) {
         mWorkerThread = null;
      }

      stopForeground(true);

      mClient = null;
      mMessenger = null;
   }

   @Override
   public IBinder onBind(Intent intent) {
      return mMessenger.getBinder();
   }

   /**
    * Wraps the Bundle as the obj of a what-4 message. Nothing is sent while no client is known,
    * and a failed send is only logged.
    */
   public void onRspToClient(Bundle obj) {
      if (mClient != null) {
         try {
            // 4: response to client
            Message msg = Message.obtain(null, 4);
            msg.obj = obj;
            mClient.send(msg);
         } catch (Exception e) {
            WebViewLog.d(TAG, "onRespToClient " + e.getMessage());
         }
      }
   }

   public void onPushMsgToClient(Bundle obj) {
      if (mClient != null) {
         try {
            // 5: push to client
            Message msg = Message.obtain(null, 5);
            msg.obj = obj;
            mClient.send(msg);
         } catch (Exception e) {
            WebViewLog.d(TAG, "onPushMsgToClient " + e.getMessage());
         }
      }
   }

   /**
    * Push events from IPCServerManager reach the client as what-5 messages.
    */
   @Override
   public void onPushEvent(Bundle bundle) {
      onPushMsgToClient(bundle);
   }

   /**
    * Hook that runs after IPCServerManager has been told a client registered. It is empty here.
    */
   public void onRegisterService() {

   }

   public void onUnRegisterService() {

   }

   /**
    * Hook that runs from binderDied, which runs on a binder thread and not on the worker thread.
    */
   public void onClientDied() {

   }

   /**
    * Runs for each request after IPCServerManager.onClientRequest, with the same cmd and request
    * Bundle.
    */
   public void handleClientMessage(String cmd, Bundle bundle) {

   }


   private class IncomingHandler extends Handler {
      /**
       * On client death this clears isBind, so the next message carrying replyTo adopts a client
       * and links again. mClient itself is left as it was.
       */
      private IBinder.DeathRecipient mClientDeathListener = new IBinder.DeathRecipient() {
         @Override
         public void binderDied() {
            WebViewLog.d(TAG, "Client is Died");
            isBind = false;
            IPCServerManager.getInstance().onClientDied();
            onClientDied();
         }
      };

      public IncomingHandler(Looper looper) {
         super(looper);
      }

      /**
       * A null binder returns early and leaves isBind unchanged. Any failure to link sets isBind
       * to false.
       */
      private void linkToDeath(IBinder binder) {
         if (binder == null) {
            return;
         }
         try {
            binder.linkToDeath(mClientDeathListener, 0);
            isBind = true;
         } catch (RemoteException e) {
            WebViewLog.d(TAG, "service link to death error:" + e.toString());
            isBind = false;
         } catch (Exception e) {
            WebViewLog.d(TAG, "service link to death error:" + e.toString());
            isBind = false;
         }
      }

      @Override
      public void handleMessage(Message msg) {
         if (msg == null) {
            return;
         }
         // While unlinked, any message with replyTo adopts the sender, not just register. A
         // request (3) that arrives first therefore still sets mClient and links to its death.
         if (!isBind && msg.replyTo != null) {
            mClient = msg.replyTo;
            try {
               if (mClient != null) {
                  linkToDeath(mClient.getBinder());
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
         switch (msg.what) {
            // register client
            case 1: {
               // Register overwrites mClient with replyTo even when it is null, and leaves isBind
               // unchanged.
               mClient = msg.replyTo;
               IPCServerManager.getInstance().onClientRegisterService();
               onRegisterService();
            }
            break;

            // unregister client
            case 2: {
               // isBind stays true after unregister, so later messages with replyTo do not
               // re-adopt a client until case 1 runs or the linked binder dies.
               mClient = null;
               IPCServerManager.getInstance().onClientUnRegisterService();
               onUnRegisterService();
            }
            break;

            // client request
            case 3: {
               if (msg.obj != null) {
                  if (msg.obj instanceof Bundle) {
                     Bundle bundle = (Bundle) msg.obj;
                     String cmd = "";
                     if (bundle != null) {
                        try {
                           // cmd is null when the key is missing. If reading the Bundle throws,
                           // break skips both dispatches.
                           cmd = bundle.getString("cmd");
                        } catch (Exception e) {
                           WebViewLog.d(TAG, "cmd " + e.getMessage());
                           break;
                        }
                        WebViewLog.d(TAG, cmd);
                        // The "request" entry is null when absent. It is fetched again for the
                        // hook.
                        IPCServerManager.getInstance().onClientRequest(cmd, bundle.getBundle("request"));
                        handleClientMessage(cmd, bundle.getBundle("request"));
                     }
                  }
               }
            }
            break;
            default:
               // Unknown what codes fall to Handler's default handling.
               super.handleMessage(msg);
         }
      }
   }
}
