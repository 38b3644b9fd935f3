package com.tencent.adcore.view;

/** Stand-in (the legacy ad SDK's landing-page listener, missing from the tree): the page's show and close steps. */
public interface AdCorePageListener {
    void onLandingViewPresented();

    void onLandingViewWillClose();

    void onLandingViewClosed();

    void onCloseButtonClicked();
}
