package com.didichuxing.doraemonkit.widget.bravh.entity.node;

/** Stand-in (the debug kit's copy of the adapter-helper library, not served): a node of a tree list. */
public abstract class BaseNode {
}
