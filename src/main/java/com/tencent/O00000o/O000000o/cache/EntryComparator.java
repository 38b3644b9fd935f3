/*
 * Sorts Entry objects in ascending getOrder() order by returning the difference of the two values;
 * the marker constructor argument is not stored.
 */
package com.tencent.O00000o.O000000o.cache;

import java.util.Comparator;

final class EntryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Entry entry = (Entry) obj;
        Entry entry2 = (Entry) obj2;
        return entry.getOrder() - entry2.getOrder();
    }

    EntryComparator(HalleyCore.AccessMarker marker) {
    }
}
