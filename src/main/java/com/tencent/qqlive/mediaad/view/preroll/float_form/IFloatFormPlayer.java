package com.tencent.qqlive.mediaad.view.preroll.float_form;

// Written from its callers in this project (ad SDK class missing from the tree); only the members they use.
// The ad player as the float form drives it: paused while the form is filled in, resumed after.
public interface IFloatFormPlayer {
    void pauseForFloatForm();

    void resumeForFloatForm();
}
