package com.tencent.qqlive.qadcore.mraid;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqlive.qadcore.plugin.AdCoreBaseMraidAdView;
import com.tencent.qqlive.qadcore.plugin.AdCoreRichMediaAdView;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

/**
 * Stand-in (the ad SDK's MRAID rich-media ad view, missing from the tree; an ad service is not
 * rebuilt): the view stands in its container but loads no rich-media creative, so the ad stays
 * unfilled; the player's and the app's events reach nothing.
 */
public class AdCoreMraidAdView extends AdCoreBaseMraidAdView {
    public AdCoreMraidAdView(Context context, AdCoreRichMediaAdView richMediaAdView, ViewGroup h5Container,
                             QADServiceHandler serviceHandler, boolean isSafe, boolean adjustBackSettings, int scene) {
        super(context, richMediaAdView);
    }

    public void startPlay(String scene) {
    }

    @Override
    public void loadRichAdUrl(String url) {
    }

    @Override
    public void onVideoDurationChanged(int duration) {
    }

    @Override
    public void onVideoClosed() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onLandingPageClosed() {
    }

    @Override
    public void onApplicationResignActive(Enum<ActiveType> activeType) {
    }

    @Override
    public void onApplicationBecomeActive(Enum<ActiveType> activeType) {
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        return false;
    }

    @Override
    public void injectJavaScript(String jsCodes) {
    }
}
