package com.tencent.qqlive.playerinterface;

import com.tencent.qqlive.mediaad.view.IQAdVideoView;

/** Stand-in (the ad SDK's player layout contract, missing from the tree): the layout hears the ad video view put over it. */
public interface IQAdPlayerLayout {
    void onAdVideoViewAttached(IQAdVideoView adVideoView);
}
