package com.didichuxing.doraemonkit.widget.bravh.provider;

/** Stand-in (the debug kit's copy of the adapter-helper library, not served): an item kind's provider and the adapter it was added to. */
public abstract class BaseItemProvider<T> {
    private Object adapter;

    public Object getAdapter() {
        return adapter;
    }
}
