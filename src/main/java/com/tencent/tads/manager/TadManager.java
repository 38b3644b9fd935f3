/*
 * Singleton registry of ad orders that resolves an order by key, first from its own synchronized
 * orders table and then from the TadCacheSplash order map. It also holds a receiver that refreshes
 * network status through AdCoreSystemUtil when a connectivity change broadcast arrives.
 */
package com.tencent.tads.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.SLog;
import com.tencent.tads.data.TadCacheSplash;
import com.tencent.tads.data.TadLocItem;
import com.tencent.tads.data.TadOrder;
import com.tencent.tads.reference.ReferenceRegistry;

import java.util.Hashtable;

public class TadManager {

    private Hashtable<String, TadLocItem> locItems = new Hashtable();
    private Hashtable<String, TadOrder> orders = new Hashtable();

    private boolean inited = false;

    private int lastIndex = -1;

    private Hashtable<String, Long> timestamps = new Hashtable();

    private ReferenceRegistry.Registrable dummyListener = new ReferenceRegistry.Registrable() {
    };

    /**
     * Reacts only to the CONNECTIVITY_CHANGE action; intents with any other action are ignored.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                SLog.d("TadManager", "network connection change");
                AdCoreSystemUtil.updateNetworkStatus();
            }
        }

    };

    protected TadManager() {
    }

    public static TadManager getInstance() {
        return TadManagerHolder.INSTANCE;
    }

    private static class TadManagerHolder {
        private static TadManager INSTANCE = new TadManager();
    }

    // Looks in the in-memory orders first, then in the cached splash orders.
    public TadOrder getOrder(String key) {
        TadOrder tadOrder;
        // A null or empty key returns null without any lookup.
        if (TextUtils.isEmpty(key)) {
            tadOrder = null;
        } else {
            tadOrder = getCachedOrder(key);

            // Falls back to the splash cache only on a miss, and guards both getInstance and
            // getOrderMap against null. A key missing from both sources yields null.
            if (tadOrder == null
                    && TadCacheSplash.getInstance() != null && TadCacheSplash.getInstance().getOrderMap() != null) {
                tadOrder = (TadOrder) TadCacheSplash.getInstance().getOrderMap().get(key);
            }
        }
        return tadOrder;
    }

    protected TadOrder getCachedOrder(String key) {
        TadOrder tadOrder = (TadOrder) null;
        // Locks the table itself, so this lookup is serialized with any other code that
        // synchronizes on orders.
        synchronized (this.orders) {
            tadOrder = (TadOrder) this.orders.get(key);
        }

        return tadOrder;
    }

}
