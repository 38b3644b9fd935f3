// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's queue of pending items; add answers the count held, drain takes them all.
package com.tencent.base.collection;

import java.util.ArrayList;
import java.util.List;

public class CallbackQueue<T> {
    private final List<T> items = new ArrayList<T>();

    public synchronized int add(T item) {
        items.add(item);
        return items.size();
    }

    public synchronized List<T> drain() {
        List<T> out = new ArrayList<T>(items);
        items.clear();
        return out;
    }
}
