package com.tencent.qqlive.qadcore.view;

/** Stand-in (the ad SDK's landing-page listener, missing from the tree): the page's show and close steps. */
public interface AdCorePageListener {
    void onLandingViewWillPresent();

    void onLandingViewPresented();

    void onLandingViewWillClose();

    void onLandingViewClosed();

    void onCloseButtonClicked();
}
