package com.tencent.qqlive.qadcommon.interactAd;

import android.view.ViewGroup;

/** Stand-in (the ad SDK's IQAdInteractInterface, missing from the tree): the host's interactive ad page over the player. */
public interface IQAdInteractInterface {
    void onViewCreated(ViewGroup rootView, String url);

    void onShowH5();

    void onResume();

    void onPause();

    void onDestroy();
}
