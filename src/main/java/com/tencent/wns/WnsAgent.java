/*
 * Lazily builds one shared WnsClient for the app and attaches an observer that writes some of the
 * client's callbacks to the Android log. getManager fills a Client from WnsManager.INSTANCE values
 * plus a fixed platform id, wraps it in the WnsClient, registers reportListener and copies the
 * same platform id into AppRuntimeState's client. The manager field is the only state: it is built
 * on the first call and returned unchanged afterwards.
 */
package com.tencent.wns;

import android.os.Message;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.client.WnsClient;
import com.tencent.wns.client.WnsObserver;
import com.tencent.wns.data.Client;
import com.tencent.wns.service.AppRuntimeState;

import java.util.Map;

public class WnsAgent {

    private static WnsClient manager = null;

    private static final String TAG = "WnsAgent";

    /**
     * The observer is added only inside the null branch, so repeated calls do not register
     * reportListener again.
     */
    public static WnsClient getManager() {
        if (manager == null) {
            Client client = new Client();
            // The same id is given to this Client and to AppRuntimeState.getClient(), so both
            // carry one platform.
            int appId = 1000641;
            client.setPlatform(appId);
            client.setOsVersion(WnsManager.INSTANCE.getBuildNumber());
            client.setChannel(WnsManager.INSTANCE.getWid());
            client.setDeviceName(WnsManager.INSTANCE.getQUA());
            client.setVersion(WnsManager.INSTANCE.getVersionCode());
            manager = new WnsClient(client);
            WnsObserver listener = reportListener;
            manager.addObserver(listener);
            AppRuntimeState.getClient().setPlatform(appId);
        }

        return manager;
    }

    /**
     * Callbacks with empty bodies are ignored; the others log a fixed label with some arguments
     * and drop the rest, such as value in onValueReceived and result in onDataReceived.
     */
    private static final WnsObserver reportListener = new WnsObserver() {

        @Override
        public void onValueReceived(int code, long value) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("onWnsHeartbeat").append(" errCode is ").append(code);
            StringOptimizer.recycleStringBuilder(sb);
            Log.d(TAG,sb.toString());
        }

        @Override
        public void onMessage(Message msg) {

        }

        @Override
        public void onUserEvent(long id, int event, String info) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            // Parts are appended with no separator, so id 5, event 2 and info "x" log as
            // onServerLoginFailed52x.
            sb.append("onServerLoginFailed").append(id).append(event).append(info);
            StringOptimizer.recycleStringBuilder(sb);
            Log.d(TAG,sb.toString());
        }

        @Override
        public void onClosed() {

        }

        @Override
        public void onLongReceived(long arg0) {
            Log.d(TAG,"onServiceConnected");

        }

        @Override
        public void onLongIntReceived(long id, int flag) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("onServerLoginSucc").append(id);
            StringOptimizer.recycleStringBuilder(sb);
            Log.d(TAG,sb.toString());
        }

        @Override
        public void onDetailReceived(int arg0, String arg1, String arg2) {

        }

        @Override
        public void onNamedResult(String arg0, int arg1) {

        }

        @Override
        public void onDataReceived(int code, String result) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("onInternalError").append(" errCode is ").append(code);
            StringOptimizer.recycleStringBuilder(sb);
            // Logged at error level, unlike the other handlers, which use debug.
            Log.e(TAG,sb.toString());

        }

        @Override
        public void onStateChanged(int arg0) {

        }

        @Override
        public void onMapReceived(Map<String, Map<String, Object>> msgadds) {

        }

        @Override
        public void onCodeReceived(int arg0, int arg1) {

        }
    };
}
