package com.didichuxing.doraemonkit.widget.bravh.loadmore;

/** Stand-in (the debug kit's copy of the adapter-helper library, not served): the list's load-more footer. */
public abstract class BaseLoadMoreView {
}
