package com.tencent.ads.offline;

import com.tencent.ads.data.AdItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The stored offline ad orders (at most one per oid).
public class OfflineAdOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ArrayList<AdItem> adItems = new ArrayList<>();

    public ArrayList<AdItem> getAdItems() {
        return adItems;
    }

    public AdItem getOrderByOid(long oid) {
        for (AdItem item : adItems) {
            if (item != null && item.getOid() == oid) {
                return item;
            }
        }
        return null;
    }

    // Drops the orders whose expiry time (ms) has passed; 0 means no expiry.
    public void removeExpired() {
        long now = System.currentTimeMillis();
        Iterator<AdItem> it = adItems.iterator();
        while (it.hasNext()) {
            AdItem item = it.next();
            if (item == null || (item.getExpiredTime() > 0 && item.getExpiredTime() < now)) {
                it.remove();
            }
        }
    }

    // The stored, unexpired orders whose oid is in the list, in the list's order.
    public ArrayList<AdItem> getTodayOrders(ArrayList<String> oidList) {
        ArrayList<AdItem> orders = new ArrayList<>();
        if (oidList == null) {
            return orders;
        }
        long now = System.currentTimeMillis();
        for (String oid : oidList) {
            for (AdItem item : adItems) {
                if (item != null && String.valueOf(item.getOid()).equals(oid)
                        && (item.getExpiredTime() <= 0 || item.getExpiredTime() >= now)) {
                    orders.add(item);
                }
            }
        }
        return orders;
    }

    // The order of this play round: the rounds rotate through the orders (sum is the slot's ad
    // count). null when there is none.
    public AdItem getOrder(int playRound, int sum, ArrayList<AdItem> orders) {
        if (orders == null || orders.isEmpty()) {
            return null;
        }
        return orders.get(Math.abs(playRound) % orders.size());
    }

    @Override
    public String toString() {
        return "OfflineAdOrder" + adItems.size();
    }
}
