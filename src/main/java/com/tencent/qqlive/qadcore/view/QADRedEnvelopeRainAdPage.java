/*
 * Dark-themed variant of the half-screen ad page for the red envelope rain case. It overrides the
 * background, title bar and title colors and uses light back and close icons. Back navigation
 * dismisses a visible error view before the web view goes back, and the previous button is hidden
 * near the start of the web history.
 */
package com.tencent.qqlive.qadcore.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebBackForwardList;

public class QADRedEnvelopeRainAdPage extends QADHalfAdPage {

    public QADRedEnvelopeRainAdPage(Context context, AdCorePageListener adPageListener, boolean isDefaultPage, boolean useSafeInterface,
                                    AdCoreServiceHandler serviceHandler, boolean closeWhenFullscreen, boolean isMaxViewPreload) {
        super(context, adPageListener, isDefaultPage, useSafeInterface, serviceHandler, closeWhenFullscreen, isMaxViewPreload);
    }

    @Override
    protected void setBackgroundColor() {
        //背景色为0xFF231E3B
        setBackgroundColor(0xFF231E3B);
    }

    @Override
    protected void setTitleBackgroundColor() {
        if(mToolbarLayout != null) {
            //标题栏背景色为0xFF181230
            mToolbarLayout.setBackgroundColor(0xFF181230);
        }
    }

    @Override
    protected void setTitleTextColor() {
        if(mTitleView != null){
            //标题白色
            mTitleView.setTextColor(0xFFFFFFFF);
        }
    }

    @Override
    protected String getAdBackImage(){
        //浅色返回箭头
        return "images/ad_back_light.png";
    }

    @Override
    protected String getAdCloseImage(){
        //浅色关闭按钮
        return "images/ad_close_light.png";
    }

    @Override
    protected void onPreviousButtonClicked() {
        // Nothing is done until the web view exists.
        if (mWebViewWrapper == null || mWebViewWrapper.getWebview() == null) {
            return;
        }
        // A visible error view counts as one back step: it is hidden, and the title and web view
        // are restored instead of navigating.
        if (mLnrError != null && mLnrError.isShown()) {
            mLnrError.setVisibility(GONE);
            // The previous button stays visible only while the web view still has history to go
            // back to.
            if (!mWebViewWrapper.canGoBack()) {
                mImgBtnPrevious.setVisibility(View.GONE);
            }
            if (mTitleView != null) {
                mTitleView.setText(mLastTitle);
            }
            mWebViewWrapper.getWebview().setVisibility(VISIBLE);
        } else {
            mWebViewWrapper.goBack();
        }
    }

    /**
     * Hides the previous button while the web history index is 0 or 1; at index 2, for example,
     * the superclass shows it. Both the platform list type and the SDK's own WebBackForwardList
     * type are checked.
     */
    @Override
    public void showPreviousButton() {
        boolean isMiniProgram = false;
        if(mWebViewWrapper != null) {
            Object webV = mWebViewWrapper.copyBackForwardList();
            if (webV instanceof WebBackForwardList){
                int currentIndex = ((WebBackForwardList) webV).getCurrentIndex();
                if(currentIndex <= 1){
                    isMiniProgram = true;
                }
            } else if (webV instanceof com.tencent.smtt.sdk.WebBackForwardList) {
                int currentIndex = ((com.tencent.smtt.sdk.WebBackForwardList) webV).getCurrentIndex();
                if(currentIndex <= 1){
                    isMiniProgram = true;
                }
            } else if (0 <= 1) {
                isMiniProgram = true;
            }
        }
        if (isMiniProgram) {
            hidePreviousButton();
        } else {
            super.showPreviousButton();
        }
    }
}
