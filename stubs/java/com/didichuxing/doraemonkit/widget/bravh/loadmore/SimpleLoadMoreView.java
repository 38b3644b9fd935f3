package com.didichuxing.doraemonkit.widget.bravh.loadmore;

/** Stand-in (the debug kit's copy of the adapter-helper library, not served): the default load-more footer. */
public class SimpleLoadMoreView extends BaseLoadMoreView {
}
