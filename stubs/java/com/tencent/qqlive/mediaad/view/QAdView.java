package com.tencent.qqlive.mediaad.view;

/** Stand-in (the ad SDK's mark of its ad views, missing from the tree): a view that shows an ad. */
public interface QAdView {
}
