package com.tencent.qqlive.mediaad.view.preroll.download_guide;

// Written from its callers in this project (ad SDK class missing from the tree); only the members they use.
// The download guide's events: a click on its button or panel (DownloadGuideController.ClickArea), shown, hidden,
// and the end of its closing animation.
public interface OnDownloadGuideEventListener {
    void onClick(int clickArea);

    void onShow();

    void onHide();

    void onExitAnimationEnd();
}
