package com.didichuxing.doraemonkit.widget.bravh;

/** Stand-in (the debug kit's copy of the adapter-helper library, not served): the tree list's adapter its providers belong to. */
public class BaseNodeAdapter {
}
