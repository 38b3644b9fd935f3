package com.tencent.qqlive.qadcommon.split_page.h5;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadcommon.split_page.Backable;

/**
 * Stand-in (the ad SDK's split-page web view interface, missing from the tree): the web part of a
 * split page that the host hands in (QADServiceHandler.newAdSplitPageWebView) and the page drives.
 */
public interface IAdSplitPageWebView extends Backable {
    void onViewCreated(ViewGroup container, Activity activity, AdSplitPageParams params);

    void onGetLandingPageUrl(int errorCode, String url);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
