/*
 * Post-roll video ad view with an ad selector that lets the viewer pick one of several ads. For a
 * selector response, handlerAdResponse checks that selection is enabled and that 2 to 3 items all
 * carry selector images. If so, the listener is told a selector is available; otherwise UI message
 * 1100 picks the first option. A tap, the skip tip or the countdown timer all end in
 * adOptionSelected, which trims the response to the chosen item and reports its video to the
 * listener. VIP-commend ads also turn off full-screen clicks and make the skip tip skip the ad
 * directly.
 */
package com.tencent.ads.v2.videoad.postroll;

import android.content.Context;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdVideoItem;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.v2.ui.PlayerAdUIBase;
import com.tencent.ads.v2.utils.BaseTimerRunnable;
import com.tencent.ads.v2.videoad.VideoAd;
import com.tencent.ads.v2.videoad.VideoAdView;
import com.tencent.caster.lib.StringOptimizer;

public class PostrollAdView extends VideoAdView {

    private static final String TAG = PostrollAdView.class.getSimpleName();

    @Override
    protected void runMessageOnUiThread(int message) {
        super.runMessageOnUiThread(message);
        // Message 1100 is posted by handlerAdResponse when the selector is not ready; option 0 is
        // picked without the user flag, so no selector UI is dismissed.
        if (message == 1100) {
            adOptionSelected(0, false);// default choose first option AD
        }

    }

    public PostrollAdView(Context context) {
        super(context);
    }

    /**
     * Inform Ad that video is finished
     */
    @Override
    public void informVideoFinished() {
        super.informVideoFinished();

        // Same early exits as the mid-roll view, triggered here by the end of the main video.
        if (!isAdLoadingFinished) {
            informAdSkipped(VideoAd.SkipCause.REQUEST_TIMEOUT);
        } else if (mErrorCode != null && mErrorCode.getCode() == 101) {
            doEmptyPing(true);
            destroy();
        }
    }

    /**
     * Stopped and cleared when the selector UI is dismissed, and stopped on destroy.
     */
    private AdSelectorCountDownRunnable mAdSelectorCountDownRunnable;
    /**
     * Readiness from the last response; cleared by resetLoadAdParams and passed on to the UI
     * params.
     */
    private boolean mIsAdSelectorReady;
    private static final int MAX_AD_OPTION_COUNT = 3;

    @Override
    protected void destroy() {
        // Timer is stopped before the base destroy so it does not keep ticking for a torn-down
        // view.
        if (mAdSelectorCountDownRunnable != null) {
            mAdSelectorCountDownRunnable.stop();
        }
        super.destroy();
    }

    @Override
    protected boolean isFullScreenClickableAd() {
        if (checkVipCommend()) {
            return false;
        } else {
            return super.isFullScreenClickableAd();
        }
    }

    @Override
    protected void resetLoadAdParams() {
        super.resetLoadAdParams();
        mIsAdSelectorReady = false;
    }

    @Override
    public void handlerAdResponse(AdResponse adResponse) {
        super.handlerAdResponse(adResponse);
        // A base error ends handling, so neither selector path runs.
        if (mErrorCode != null) {
            return;
        }
        if (mAdResponse.isAdSelector()) {
            mIsAdSelectorReady = checkAdSelectorReady();
            if (mIsAdSelectorReady) {
                if (mAdListener != null) {
                    SLog.d(TAG, "mAdListener.onReceiveAdSelector");
                    mAdListener.onReceiveAdSelector(mAdResponse.getType());
                }
            } else {
                uiHandler.sendEmptyMessage(1100);
            }
        }
    }

    /**
     * check Ad selector is or not ready
     */
    private boolean checkAdSelectorReady() {
        // Selection is off when there is no response, the app config has disabled it or the ad
        // config does not enable it.
        if (mAdResponse == null || (mAppConfigController != null && mAppConfigController.isAdSelectorDisabled())
                || (mAdConfig != null && !mAdConfig.isAdSelectorEnabled())) {
            return false;
        }
        boolean result = true;
        AdItem[] items = mAdResponse.getAdItemArray();
        // Needs 2 to MAX_AD_OPTION_COUNT items; e.g. 1 or 4 items lead to the first-option
        // fallback.
        if (!(mAdResponse.isAdSelector() && items.length >= 2 && items.length <= MAX_AD_OPTION_COUNT)) {
            return false;
        }
        // Every item is checked and every oid recorded in the monitor, even after a missing image
        // has already failed the check.
        for (int i = 0; i < items.length; i++) {
            if (items[i].getAdSelectorImage() == null) {
                result = false;
            }
            mAdMonitor.adSelector.oidList.add(String.valueOf(items[i].getOid()));
        }
        if (!result) {
            SLog.w("ADSELECTOR", "AdSelector loading failed");
            return false;
        }
        mAdMonitor.adSelector.isExist = true;
        return true;
    }

    private void adOptionSelected(int optionIndex, boolean isUser) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("AdSelector option ").append(optionIndex).append(" selected");
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (isUser) {
            dismissAdSelectorUI();
        }
        // optionIndex must lie within the current item array. The array is then replaced by just
        // the chosen item, so after one call only index 0 stays valid.
        AdItem currentAdItem = mAdResponse.getAdItemArray()[optionIndex];
        mAdMonitor.adSelector.playOid = String
                .valueOf(currentAdItem.getOid());
        mAdTotalDuration = currentAdItem.getDuration();
        if (videoAdUI != null) {
            // Milliseconds round up to whole seconds and +0.1 keeps the int cast from dropping
            // below them, e.g. 15200 ms gives ceil 16, then 16.1, then 16.
            videoAdUI.updateCountDownValue((int) (Math.ceil(mAdTotalDuration / 1000.0) + 0.1));
        }
        AdItem retSingleAdItemList[] = new AdItem[1];
        retSingleAdItemList[0] = currentAdItem;
        mAdResponse.setAdItemArray(retSingleAdItemList);
        // Index 0 because the chosen item is now the only entry.
        informCurrentAdIndex(0);

        AdVideoItem retAdVideoItemList[] = null;

        // A streaming video gets a new item built from its URL list with the chosen ad's duration;
        // otherwise the item's own video is passed on.
        if (currentAdItem.getAdVideoItem() != null && currentAdItem.getAdVideoItem().isStreaming()) { // create a streaming AdVideoItem
            retAdVideoItemList = new AdVideoItem[1];
            retAdVideoItemList[0] = new AdVideoItem(true, currentAdItem.getAdVideoItem().getUrlList(),
                    mAdTotalDuration);
        } else {
            retAdVideoItemList = new AdVideoItem[1];
            retAdVideoItemList[0] = currentAdItem.getAdVideoItem();
        }

        // Inform Adlistener onReceiveAd
        SLog.d(TAG, "calling mAdListener.onReceiveAd() from AdSelector");
        mAdMonitor.setStartFbt();
        if (mAdListener != null) {
            mAdListener.onReceiveAd(retAdVideoItemList, 3);
        }
    }

    private void dismissAdSelectorUI() {
        SLog.d(TAG, "dismissing ad selector ui");
        if (videoAdUI != null) {
            videoAdUI.hideAdSelector();
        }
        if (mAdSelectorCountDownRunnable != null) {
            mAdSelectorCountDownRunnable.stop();
            mAdSelectorCountDownRunnable = null;
        }
        // Clickability is recomputed from isFullScreenClickableAd once the selector is gone.
        setClickable(isFullScreenClickableAd());
    }

    /**
     * Counts down the selector time limit on a timer; ticks while the app is in the background do
     * not count toward it.
     */
    class AdSelectorCountDownRunnable extends BaseTimerRunnable {

        private long timeLimitMillis;
        private long milliSecondsPast;
        private long lastTimeMillis;
        private int lastCountDownValue;

        AdSelectorCountDownRunnable(long timeInMillis) {
            this.timeLimitMillis = timeInMillis;
            lastCountDownValue = mAdConfig.getAdSelectorDuration();
            milliSecondsPast = 0;
        }

        @Override
        protected void doPreparation() {
            milliSecondsPast = 0;
            lastTimeMillis = System.currentTimeMillis();
        }

        @Override
        protected void doRepeatedWork() {
            long currentTimeMillis = System.currentTimeMillis();
            if (mIsAppBackground) {
                // Moving the mark forward without adding drops background time, e.g. 3 s in the
                // background leaves the elapsed total unchanged.
                lastTimeMillis = currentTimeMillis;
                return;
            }
            milliSecondsPast += (currentTimeMillis - lastTimeMillis);
            lastTimeMillis = currentTimeMillis;
            long leftTimeMillis = timeLimitMillis - milliSecondsPast;
            // Example: a 5000 ms limit with 3200 ms elapsed leaves 1800 ms, shown as 2.
            int currentCountDownValue = (int) (Math.ceil(leftTimeMillis / 1000.0) + 0.1);

            // The UI is updated only when the whole-second value drops, not on every tick.
            if (currentCountDownValue < lastCountDownValue) {
                videoAdUI.updateAdSelectorCountDownValue(currentCountDownValue);
                lastCountDownValue = currentCountDownValue;
            }
            if (leftTimeMillis <= 0) {
                // On timeout option 0 is picked as a user choice, which dismisses the UI and stops
                // this timer.
                adOptionSelected(0, true);// default choose first option AD
            }
        }
    }

    @Override
    protected void fillVideoAdUIParams(PlayerAdUIBase params) {
        super.fillVideoAdUIParams(params);

        params.setAdSelectorReady(mIsAdSelectorReady);
    }

    @Override
    public void onAdOptionClicked(int tappedAdOption) {
        // Marks in the monitor that the option was tapped rather than chosen by default.
        mAdMonitor.adSelector.isUserSelect = true;
        adOptionSelected(tappedAdOption, true);
    }

    @Override
    public void onSelectorCountDownSkipTipClick() {
        mAdMonitor.adSelector.isWeekSelect = true;
        userDisabledAdSelector();
    }

    /**
     * Disables the selector in the app config, so later checkAdSelectorReady calls return false,
     * then plays option 0.
     */
    private void userDisabledAdSelector() {
        mAppConfigController.setAdSelectorDisabled();
        adOptionSelected(0, true); // default choose first option AD
    }

    @Override
    protected void clickSkipTip() {
        // For VIP-commend ads the skip tip skips the current ad instead of running the base
        // behaviour.
        if (checkVipCommend()) {
            SLog.d(TAG, "skipAd while is vip commend");
            skipCurAd(true);
            return;
        }
        super.clickSkipTip();
    }

}
