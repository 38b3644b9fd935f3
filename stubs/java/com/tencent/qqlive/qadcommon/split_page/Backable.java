package com.tencent.qqlive.qadcommon.split_page;

/** Stand-in (the ad SDK's back-key hook, missing from the tree): true when the part took the back press. */
public interface Backable {
    boolean onSystemBackPressed();
}
