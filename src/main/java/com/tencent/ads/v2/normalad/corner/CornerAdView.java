/*
 * Shows a small image ad in the bottom-right corner over landscape video, with a close button, an
 * ad label and optional rich media, and dismisses it after a countdown. Loading stops in portrait,
 * and requestAd routes to the anchor-ad path when enabled. On that path handlerAdResponse picks
 * one creative into currentCreativeItem, whose report and click URLs then extend the impression
 * and click pings. addCornerAd builds the view, slides it in and posts message 1103 after the
 * remaining time. A broadcast receiver and the landing-page callbacks pause and resume that
 * countdown by sharing mCornerAdResumeTime, mCornerAdRemainderTime and mCornerAdPaused. Messages
 * 1103, 1104 and 1105 close, hide and show the ad on the UI thread.
 */
package com.tencent.ads.v2.normalad.corner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.NewAnchorBindingItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdPlayController;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.utility.OrientationDetector;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.anchorad.AnchorAdHelper;
import com.tencent.ads.v2.normalad.CornerAd;
import com.tencent.ads.v2.normalad.NormalAdView;
import com.tencent.ads.v2.ui.view.RoundedImageView;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.List;

public class CornerAdView extends NormalAdView implements CornerAd {

    private static final String TAG = CornerAdView.class.getSimpleName();
    /**
     * Created and registered on the first addCornerAd, then unregistered and cleared in destroy.
     */
    private BroadcastReceiver mCornerAdReceiver;
    private ImageView mCornerImageView; // 角标广告的图片
    private Button mCornerCloseBtn; // 角标广告的关闭按钮
    /**
     * -1 means the countdown never started; pause and resume do nothing until addCornerAd sets it.
     */
    private long mCornerAdResumeTime = -1;
    /**
     * Milliseconds left before auto-close. addCornerAd resets it from the ad duration, and each
     * pause reduces it by the time shown since the last resume.
     */
    private long mCornerAdRemainderTime = 15 * 1000;
    /**
     * Stops a second pause from subtracting the same elapsed time twice.
     */
    private boolean mCornerAdPaused;
    /**
     * Set only by the anchor path of handlerAdResponse. While null, handlePing and handleClickPing
     * add nothing beyond the superclass behaviour.
     */
    private CreativeItem currentCreativeItem;


    public CornerAdView(Context context) {
        super(context);
    }

    /**
     * The superclass handles the message first. Code 1103 closes the ad, 1105 makes it visible and
     * 1104 makes it transparent; other codes get only the superclass handling.
     */
    @Override
    protected void runMessageOnUiThread(int msgWhat) {
        super.runMessageOnUiThread(msgWhat);
        switch (msgWhat) {
            case 1103:
                doCloseCornerAd();
                break;
            case 1105:
                showCornerAd();
                break;

            case 1104:
                hideCornerAd();
                break;
        }
    }

    @Override
    protected void doLoadAd(AdRequest adRequest) {
        // In portrait nothing is loaded and no failure event is fired; the call just logs and
        // returns.
        if (!OrientationDetector.isLandscape(getContext())) {
            SLog.w(TAG, "doLoadAd cancel: not landscape");
            return;
        }
        super.doLoadAd(adRequest);
    }

    @Override
    public void requestAd(AdRequest adRequest) {
        // All three checks must pass to use the anchor path. A request with live == 1 goes to the
        // normal request even when anchor ads are supported and enabled.
        if (FeatureUtils.isSupportAnchorAd()
                && AdConfig.getInstance().isJoinAnchorAd()
                && adRequest.getLive() != 1) {
            handlerAnchorAdResponse(adRequest);
        } else {
            super.requestAd(adRequest);
        }
    }

    /**
     * 获取anchor广告，按anchor方式处理返回的数据
     */
    protected void handlerAnchorAdResponse(final AdRequest adRequest) {
        // onCreateFinishInThread fetches the assets of the item array and returns its error code.
        // On success the response is handled with fromAnchor true, so a creative is chosen. On
        // failure the failed event fires, and code 101 also sends an empty ping for the first ad
        // item.
        AnchorAdHelper.createAdResponse(adRequest, new AnchorAdHelper.CreateAdResponseListener() {

            @Override
            public ErrorCode onCreateFinishInThread(AdResponse adResponse) {
                return fetchFodder(adResponse.getAdItemArray());
            }

            @Override
            public void onCreateFinish(AdResponse adResponse) {
                isAdLoadingFinished = true;
                handlerAdResponse(adResponse, true);
            }

            @Override
            public void onCreateFailed(AdResponse adResponse, ErrorCode errorCode) {
                isAdLoadingFinished = true;
                fireFailedEvent(errorCode);
                if (errorCode.getCode() == 101) {
                    AdPing.doEmptyPing(adResponse, adResponse.getAdItemArray()[0]);
                }
            }
        });
    }

    /**
     * The superclass runs first, so getCurrentAdItem already reflects this response. On the anchor
     * path the creative is the one named by the first order of the first anchor binding. Example:
     * bindings [B], B's orders [o1, o2] looks up o1's creId. Any null or empty step leaves
     * currentCreativeItem as it was.
     */
    public void handlerAdResponse(AdResponse adResponse, boolean fromAnchor) {
        super.handlerAdResponse(adResponse);
        if (fromAnchor) {
            AdItem adItem = getCurrentAdItem();
            if (adItem != null) {
                NewAnchorBindingItem[] mAnchorBindingArray = adResponse.getAnchorBindingItems();
                if (mAnchorBindingArray != null && mAnchorBindingArray.length != 0) {
                    NewAnchorBindingItem anchorBindingItem = mAnchorBindingArray[0];
                    if (anchorBindingItem != null
                            && anchorBindingItem.getOrderList() != null
                            && anchorBindingItem.getOrderList().length > 0) {
                        NewAnchorBindingItem.OrderListItem orderListItem = anchorBindingItem.getOrderList()[0];
                        if (orderListItem != null) {
                            currentCreativeItem = adItem.getCreativeItem(orderListItem.getCreId());
                        }
                    }
                }

            }
        }
    }

    /**
     * 创意下发的第三方,第二方上报URL
     */
    @Override
    protected void handlePing(AdRequest adRequest, final int type, int playTimeFor3rd, boolean isReport3Party,
            final boolean isReport2Party) {
        // After the superclass pings, each of the chosen creative's other-report items gets a
        // third-party ping and each SDK item an SDK ping. Both use playTimeFor3rd and
        // isReport2Party; type and isReport3Party go only to the superclass.
        super.handlePing(adRequest, type, playTimeFor3rd, isReport3Party, isReport2Party);
        ReportItem[] reportItems;
        if (currentCreativeItem != null) {
            if (currentCreativeItem.getReportOtherItems() != null) {
                reportItems = currentCreativeItem.getReportOtherItems();
                for (ReportItem item : reportItems) {
                    AdPing.doThirdPing(item, playTimeFor3rd, isReport2Party);
                }
            }
            if (currentCreativeItem.getReportSdkItems() != null) {
                reportItems = currentCreativeItem.getReportSdkItems();
                for (ReportItem item : reportItems) {
                    AdPing.doSdkPing(item, playTimeFor3rd, isReport2Party);
                }
            }
        }
    }

    /**
     * 角标上报点击链接需要将创意里面的reportclickurl与广告组
     * 里面的reportclickurl合并在一起上报
     * 
     * @param reportClickItems
     */
    @Override
    protected void handleClickPing(ReportClickItem[] reportClickItems) {
        // With a creative chosen, the click items are merged with the ad-group items first and
        // then the creative's, skipping a null side. Example: [g1, g2] plus creative [c1] gives
        // [g1, g2, c1]. Without a creative the array passes through unchanged, even when null.
        if (currentCreativeItem != null) {
            List<ReportClickItem> clickList = new ArrayList<ReportClickItem>();
            // 合并广告组与创意下发的点击上报
            if (reportClickItems != null) {
                for (ReportClickItem clickitem : reportClickItems) {
                    clickList.add(clickitem);
                }
            }
            if (currentCreativeItem.getReportClickItems() != null) {
                for (ReportClickItem clickItem : currentCreativeItem.getReportClickItems()) {
                    clickList.add(clickItem);
                }
            }
            super.handleClickPing(clickList.toArray(new ReportClickItem[0]));
        } else {
            super.handleClickPing(reportClickItems);
        }
    }

    @Override
    protected void showAdView() {
        super.showAdView();
        addCornerAd();
    }

    @SuppressWarnings("deprecation")
    private void addCornerAd() {
        SLog.d(TAG, "addCornerAd");
        // Returns without a view when there is no response or no ad item. A missing bitmap returns
        // after the quality data and oid are already added to the monitor, but before the receiver
        // is registered.
        if (mAdResponse == null || mAdResponse.getAdItemArray().length == 0) {
            return;
        }
        AdItem adItem = mAdResponse.getAdItemArray()[0];
        // 设置画质信息
        mAdMonitor.setAdQualityArray(mAdResponse.getMediaItemStats());
        // 添加oid
        mAdMonitor.addOid(String.valueOf(adItem.getOid()));
        Bitmap bmp = adItem.getAdImage();
        if (bmp == null) {
            return;
        }
        // 广告展示时监听屏幕状态
        if (mCornerAdReceiver == null) {
            mCornerAdReceiver = new CornerAdReceiver();
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction("app_on_switch_foreground");
                filter.addAction("app_on_switch_background");
                filter.addAction("app_on_enter_landing_page");
                filter.addAction("app_on_close_landing_page");
                mContext.registerReceiver(mCornerAdReceiver, filter);
                SLog.v(TAG, "registerCornerAdReceiver:");
            } catch (Throwable e) {
                SLog.d(TAG, e.getMessage());
            }
        }

        FrameLayout layout = new FrameLayout(mContext);
        // Sizes are dp values times screen density: a 5 dp corner radius and a 112×63 dp image
        // centred in the container.
        int cornerRadii = (int) (5F * Utils.sDensity); // 圆角弧度
        mCornerImageView = new RoundedImageView(mContext, cornerRadii);
        mCornerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mCornerImageView.setImageBitmap(bmp);
        mCornerImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While clicks are disabled, a tap is logged and ignored.
                if (!mIsEnableClick) {
                    // 不可点击时不响应点击
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                doClick(mAdResponse, 0);
            }
        });
        int w = (int) (112F * Utils.sDensity);
        int h = (int) (63F * Utils.sDensity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER;
        layout.addView(mCornerImageView, params);

        // 关闭按钮
        mCornerCloseBtn = createButton("images/ad_close_normal.png");
        mCornerCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsEnableClick) {
                    // 不可点击时不响应点击
                    SLog.w(TAG, "doClick failed because mIsEnableClick is false !");
                    return;
                }
                // Closing by hand also disallows corner ads in the play controller before the ad
                // is dismissed.
                AdPlayController.getInstance().setCornerAdAllowed(false);
                doCloseCornerAd();
            }
        });
        // A 20 dp close button in the top-right corner with 2 dp margins.
        FrameLayout.LayoutParams paramsClose = new FrameLayout.LayoutParams((int) (20F * Utils.sDensity),
                (int) (20F * Utils.sDensity));
        paramsClose.gravity = Gravity.RIGHT | Gravity.TOP;
        paramsClose.topMargin = (int) (2F * Utils.sDensity);
        paramsClose.rightMargin = (int) (2F * Utils.sDensity);
        layout.addView(mCornerCloseBtn, paramsClose);

        // 广告标识
        TextView adLabelView = new TextView(mContext);
        adLabelView.setTextColor(Color.WHITE);
        adLabelView.setText("广告");
        adLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        adLabelView.setShadowLayer(1, 1, 1, Color.BLACK);
        FrameLayout.LayoutParams paramsAdLabel = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        paramsAdLabel.gravity = Gravity.LEFT | Gravity.BOTTOM;
        paramsAdLabel.leftMargin = (int) (3F * Utils.sDensity);
        paramsAdLabel.bottomMargin = (int) (3F * Utils.sDensity);
        layout.addView(adLabelView, paramsAdLabel);

        // Children at this point are image (0), close button (1) and label (2). Inserting the web
        // container at index 1 draws it over the image but under the close button and label. The
        // landing-page container is added to this view, not the corner box; the last argument is 0
        // when X5 is allowed and 2 otherwise.
        if (Utils.isH5Supported()) {
            AdItem currentAdItem = getCurrentAdItem();
            if (currentAdItem != null && currentAdItem.isRichMediaAd()) {
                String richMediaUrl = currentAdItem.getRichMediaUrl();

                FrameLayout webViewContainer = new FrameLayout(mContext);
                layout.addView(webViewContainer, 1, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                FrameLayout landingPageContainer = new FrameLayout(mContext);
                addView(landingPageContainer, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                boolean allowCornerAdUseX5 = AdConfig.getInstance().isAllowCornerAdUseX5();
                showMraidAdView(
                        richMediaUrl,
                        currentAdItem.useSafeInterface(),
                        webViewContainer,
                        landingPageContainer,
                        allowCornerAdUseX5 ? 0 : 2);
            }
        }

        // The corner box sits bottom-right with 12 dp margins, and this full-size view is attached
        // to mAnchor only when an anchor exists.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        p.bottomMargin = (int) (12F * Utils.sDensity);
        p.rightMargin = (int) (12F * Utils.sDensity);
        addView(layout, p);
        FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        if (mAnchor != null) {
            mAnchor.addView(this, p2);
        }
        setFocusable(true);
        requestFocus();
        // Slides in from one own-height below its place to its final position over 500 ms.
        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translate.setFillAfter(true);
        translate.setDuration(500);
        startAnimation(translate);
        // Starts the countdown. An ad duration of 0 or less falls back to 15000 ms, and the delay
        // uses the duration value directly as milliseconds.
        mCornerAdResumeTime = System.currentTimeMillis();
        mCornerAdRemainderTime = adItem.getDuration() > 0 ? adItem.getDuration() : 15 * 1000;
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("cornerAd duration: ")
                .append(mCornerAdRemainderTime);
        SLog.d(TAG, builder.toString());
        StringOptimizer.recycleStringBuilder(builder);
        if (uiHandler != null) {
            uiHandler.sendEmptyMessageDelayed(1103, mCornerAdRemainderTime);
        }

        // Sends the impression ping with type 0 and play time 0, third-party reporting on and
        // second-party off.
        handlePing(mAdRequest, 0, 0, true, false);
    }

    /**
     * When oldLayout is not landscape the ad is hidden, otherwise shown, each after 500 ms. A
     * pending message of the same kind is removed first, so quick changes leave one. Nothing is
     * scheduled while a landing view is open.
     */
    @Override
    protected void refreshLayout(int oldLayout) {
        super.refreshLayout(oldLayout);
        if (oldLayout != Configuration.ORIENTATION_LANDSCAPE) {
            if (!hasLandingView()) {
                uiHandler.removeMessages(1104);
                uiHandler.sendEmptyMessageDelayed(1104, 500);
            }
        } else {
            if (!hasLandingView()) {
                uiHandler.removeMessages(1105);
                uiHandler.sendEmptyMessageDelayed(1105, 500);
            }
        }
    }

    @Override
    protected void openLandingPage(String url, boolean hasVideo, AdItem adItem,
            ReportClickItem[] clickPingArray) {
        // When the countdown is running with time left, the enter-landing-page broadcast is sent;
        // this class's receiver turns it into a pause.
        super.openLandingPage(url, hasVideo, adItem, clickPingArray);
        // 打开落地页时角标广告暂停计时，返回后恢复
        if (mCornerAdResumeTime != -1 && mCornerAdRemainderTime > 0) {
            Intent intentPause = new Intent();
            intentPause.setAction("app_on_enter_landing_page");
            mContext.sendBroadcast(intentPause);
        }
    }

    @Override
    public void onLandingViewWillClose() {
        super.onLandingViewWillClose();
        // 非横屏时关闭角标广告
        if (!OrientationDetector.isLandscape(getContext())) {
            SLog.d(TAG, "closeCornerAd");
            uiHandler.sendEmptyMessage(1103);
        }
    }

    @Override
    public void onLandingViewClosed() {
        super.onLandingViewClosed();
        // Restarts the countdown with the time left, if one was started and time remains.
        resumeCornerAd();
    }

    @Override
    protected void destroy() {
        // Unregisters before the superclass teardown. A failed unregister is ignored, but the
        // field is cleared only on success.
        if (mCornerAdReceiver != null) {
            try {
                mContext.unregisterReceiver(mCornerAdReceiver);
                mCornerAdReceiver = null;
                SLog.v("unregister CornerAdReceiver");
            } catch (Throwable ignored) {
            }
        }
        super.destroy();
    }

    private void pauseCornerAd() {
        // 暂停计数器，保存时间
        if (!mCornerAdPaused && mCornerAdResumeTime != -1 && mCornerAdRemainderTime > 0) {
            SLog.d(TAG, "cornerAd pause");
            uiHandler.removeMessages(1103);
            mCornerAdRemainderTime -= (System.currentTimeMillis() - mCornerAdResumeTime);
            mCornerAdPaused = true;
        }
    }

    private void resumeCornerAd() {
        // 恢复倒计时
        if (mCornerAdResumeTime != -1 && mCornerAdRemainderTime > 0) {
            SLog.d(TAG, "cornerAd resume");
            mCornerAdResumeTime = System.currentTimeMillis();
            mCornerAdPaused = false;
            uiHandler.sendEmptyMessageDelayed(1103, mCornerAdRemainderTime);
        }
    }

    private void doCloseCornerAd() {
        SLog.d(TAG, "doCloseCornerAd");
        // In portrait the listener is told and the view closes at once. Otherwise it slides down
        // out of view over 500 ms and closes when the animation ends.
        if (OrientationDetector.isPortrait(getContext())) {
            // 竖屏时直接关闭
            SLog.d(TAG, "close corner under portrait orientation");
            if (mAdListener != null) {
                mAdListener.onIvbDestoryed();
            }
            close();
        } else {
            // 横屏时执行slideout动画后关闭角标广告
            Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            translate.setFillAfter(true);
            translate.setDuration(500);
            translate.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mAdListener != null) {
                        mAdListener.onIvbDestoryed();
                    }
                    close();
                }
            });
            startAnimation(translate);
        }
    }

    //横屏初始
    private void showCornerAd() {
        SLog.d(TAG, "show corner ad");
        // A zero-length fill-after alpha animation makes the view fully visible at once and keeps
        // it so.
        Animation alpha = new AlphaAnimation(0f, 1f);
        alpha.setFillAfter(true);
        alpha.setDuration(0);
        startAnimation(alpha);
    }

    //竖屏初始
    private void hideCornerAd() {
        SLog.d(TAG, "hide corner ad");
        // Makes the view fully transparent at once; it stays in the layout, and its countdown
        // keeps running.
        Animation alpha = new AlphaAnimation(1f, 0f);
        alpha.setFillAfter(true);
        alpha.setDuration(0);
        startAnimation(alpha);
    }

    /**
     * Maps screen-on, foreground and landing-page-closed actions to resume, and screen-off,
     * background and landing-page-entered actions to pause. Any other action is only logged.
     */
    private class CornerAdReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("CornerAdReceiver action: ")
                    .append(intent.getAction());
            SLog.d(TAG, builder.toString());
            StringOptimizer.recycleStringBuilder(builder);
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)
                    || "app_on_switch_foreground"
                    .equals(action)
                    || "app_on_close_landing_page"
                    .equals(action)) {
                resumeCornerAd();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)
                    || "app_on_switch_background"
                    .equals(action)
                    || "app_on_enter_landing_page"
                    .equals(action)) {
                pauseCornerAd();
            }
        }
    }
}
