package com.tencent.qqlive.mediaad.view.preroll.float_form;

// Written from its callers in this project (ad SDK class missing from the tree); only the members they use.
// The float form's events: shown, hidden, and the end of its closing animation.
public interface IFloatFormEventListener {
    void onShow();

    void onHide();

    void onExitAnimationEnd();
}
