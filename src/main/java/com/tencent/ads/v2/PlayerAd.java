package com.tencent.ads.v2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// A player ad as the host player drives it: load, listener and service handler, its UI in the player's container,
// the app's and the player's state, touches, the landing page, clicks, the small window and closing.
public interface PlayerAd {
    void loadAd(AdRequest adRequest);

    void setAdListener(AdListener listener);

    AdListener getAdListener();

    void setAdServieHandler(AdServiceHandler handler);

    void createUI(ViewGroup container);

    void attachTo(ViewGroup container);

    void informAppStatus(int status);

    void informPlayerStatus(int status);

    boolean onTouchEvent(View child, MotionEvent event);

    boolean hasLandingView();

    void closeLandingView();

    void setEnableClick(boolean enableClick);

    void setMiniView(boolean set);

    void close();
}
