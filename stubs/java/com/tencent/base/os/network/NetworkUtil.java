// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network helpers: stack listeners, told on each
// connectivity broadcast, and whether a system proxy is set.
package com.tencent.base.os.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.tencent.base.AppContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtil {
    private static final List<lastResultCode> listeners = new CopyOnWriteArrayList<lastResultCode>();
    private static NetworkType last;

    @SuppressWarnings("deprecation")
    public static synchronized void addListener(lastResultCode listener) {
        if (listeners.isEmpty()) {
            last = NetworkType.current();
            AppContext.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkType now = NetworkType.current();
                    StackChangeNotice old = new StackChangeNotice(last);
                    last = now;
                    for (lastResultCode l : listeners) {
                        l.onChanged(old, new StackChangeNotice(now));
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        listeners.add(listener);
    }

    public static boolean hasProxy() {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
