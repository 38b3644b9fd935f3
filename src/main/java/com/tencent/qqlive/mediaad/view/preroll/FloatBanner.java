package com.tencent.qqlive.mediaad.view.preroll;

// Written from its callers in this project (ad SDK class missing from the tree); only the members they use.
// A banner that floats over the pre-roll ad (download guide, float form); the detail button stays hidden while one shows.
public interface FloatBanner {
    boolean isShowing();
}
