/*
 * Runs the mask shown when split-page video playback ends, inflated lazily from a ViewStub the
 * first time it is shown. Player event 8 shows the mask and sets the completion flag, and player
 * event 7 hides it and clears the flag. The replay button posts split-page event 10 and player
 * event 12. The title, icon and action clicks first store an action type, then branch on the ad
 * land type: open the installed app or post split-page event 5 or 9. Every one of these clicks
 * then reports player event 13 with the stored action type. The action button label depends on the
 * land type and on whether the app is installed.
 */
package com.tencent.qqlive.qadcommon.split_page.player;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.tencent.qqlive.ona.protocol.jce.AdAdvertiserInfo;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadcommon.split_page.event.AdSplitPageEvent;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventObserver;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEvent;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEventListener;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEventObserver;
import com.tencent.qqlive.qadcommon.view.QadPlayEndMaskView;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.common.utils.QAdGuardianUtil;

public class ADSplitPagePlayEndMaskController implements View.OnClickListener, PlayerEventListener {
    /**
     * Land-type values compared against params.getAdLandType(); a value outside this set is
     * handled like TYPE_NORMAL for both the label and the click.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_DIRECT = 2;
    public static final int TYPE_JD = 3;
    public static final int TYPE_DOUBLELINK = 4;

    private int mAdType;
    private String mPackageActionUrl;
    private String mPackageName;
    private boolean mAppInstalled;
    /**
     * Set by the mask view callbacks just before onRightButtonClicked; the onClick path leaves it
     * unchanged, so it carries the last set value, or 0 before any mask click.
     */
    private int actionType;

    private ViewGroup mRootContainer;
    /**
     * Set to null after the first inflate so later shows reuse mRootContainer, since a ViewStub
     * can be inflated only once.
     */
    private ViewStub mRootStub;
    private QadPlayEndMaskView mQadPlayEndMaskView;
    private AdAdvertiserInfo mAdAdvertiserInfo;
    /**
     * True from the show-mask event until the next load-video event; the video fragment reads it
     * to decide whether to re-show the mask.
     */
    private boolean mCompletion;

    /**
     * Package-private; the video fragment builds it with the end-mask stub from its layout and the
     * parsed params, which may be null.
     */
    ADSplitPagePlayEndMaskController(ViewStub viewStub, AdSplitPageParams params) {
        mRootStub = viewStub;
        parseParams(params);
    }

    /**
     * Stays null until the mask has been shown once, so callers must null-check it.
     */
    View getRootContainer() {
        return mRootContainer;
    }

    public boolean isCompletion() {
        return mCompletion;
    }

    @Override
    public void onEvent(PlayerEvent event) {
        switch (event.eventId) {
            case 7:
                onLoadVideo();
                break;
            case 8:
                onShowMask();
                break;
            default:
                break;
        }
    }

    private void onLoadVideo() {
        // Clearing the flag stops the fragment from re-showing the mask on scroll-down during the
        // new playback.
        mCompletion = false;
        if (mRootContainer != null) {
            // Only hides the mask if it was already inflated; before the first show there is
            // nothing to hide.
            mRootContainer.setVisibility(View.GONE);
        }
    }

    private void onShowMask() {
        mCompletion = true;
        if (mRootStub != null) {
            // Inflation replaces the stub in the hierarchy; the returned root is cast, so the stub
            // layout must have a ViewGroup at its root.
            mRootContainer = (ViewGroup) mRootStub.inflate();
            mRootStub = null;
        }
        if (mRootContainer != null) {
            mRootContainer.setVisibility(View.VISIBLE);
            // initView runs on every show, so it finds the mask view again and replaces its click
            // listener each time.
            initView();
        }
    }

    private void initView() {
        // The stub layout must contain R.id.ad_play_mask_view; every later call on
        // mQadPlayEndMaskView depends on it.
        mQadPlayEndMaskView = mRootContainer.findViewById(R.id.ad_play_mask_view);
        initActionText();
        mQadPlayEndMaskView.setAdPlayEndMaskViewClickListener(new QadPlayEndMaskView.AdPlayEndMaskViewClickListener() {
            @Override
            public void onRePlayClick() {
                ADSplitPagePlayEndMaskController.this.onLeftButtonClicked();
            }

            @Override
            public void onTitleClick() {
                ADSplitPagePlayEndMaskController.this.actionType = 1030;
                ADSplitPagePlayEndMaskController.this.onRightButtonClicked();
            }

            @Override
            public void onActionClick() {
                ADSplitPagePlayEndMaskController.this.actionType = 1021;
                ADSplitPagePlayEndMaskController.this.onRightButtonClicked();
            }

            @Override
            public void onIconClick() {
                ADSplitPagePlayEndMaskController.this.actionType = 1030;
                ADSplitPagePlayEndMaskController.this.onRightButtonClicked();
            }
        });
        // When advertiser info is null, icon and title visibility keep their layout defaults; an
        // empty icon URL hides the title too, even when a name is present.
        if (mAdAdvertiserInfo != null) {
            if (TextUtils.isEmpty(mAdAdvertiserInfo.advertiserIconUrl)) {
                mQadPlayEndMaskView.setIconAndTitleVisibility(View.GONE);
            } else {
                mQadPlayEndMaskView.setIconAndTitleVisibility(View.VISIBLE);
                mQadPlayEndMaskView.setAdTitle(mAdAdvertiserInfo.advertiserName);
                mQadPlayEndMaskView.setImageViewIcon(mAdAdvertiserInfo.advertiserIconUrl);
            }
        }
    }

    private void initActionText() {
        // If the context or its resources are unavailable, the action text keeps its layout
        // default.
        if (mRootContainer != null && mRootContainer.getContext() != null && mRootContainer.getContext().getResources() != null) {
            Resources resources = mRootContainer.getContext().getResources();
            switch (mAdType) {
                case TYPE_NORMAL:
                    mQadPlayEndMaskView.setActionText(resources.getString(R.string.qad_spa_learn_more));
                    break;
                case TYPE_DOWNLOAD:
                    // Download type: label reads "open app" when installed and "download app"
                    // otherwise; the direct type uses the same pair.
                    int type = mAppInstalled ? R.string.qad_spa_open_app : R.string.qad_spa_download_app;
                    mQadPlayEndMaskView.setActionText(resources.getString(type));
                    break;
                case TYPE_DIRECT:
                    int type1 = mAppInstalled ? R.string.qad_spa_open_app : R.string.qad_spa_download_app;
                    mQadPlayEndMaskView.setActionText(resources.getString(type1));
                    break;
                case TYPE_DOUBLELINK:
                    // Double-link differs from the direct type only in falling back to "learn
                    // more" instead of "download app".
                    int type2 = mAppInstalled ? R.string.qad_spa_open_app : R.string.qad_spa_learn_more;
                    mQadPlayEndMaskView.setActionText(resources.getString(type2));
                    break;
                case TYPE_JD:
                    mQadPlayEndMaskView.setActionText(resources.getString(R.string.qad_spa_open_app));
                    break;
                default:
                    mQadPlayEndMaskView.setActionText(resources.getString(R.string.qad_spa_learn_more));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Handles only the right_button and left_button ids; clicks from any other view are
        // ignored.
        if (id == R.id.right_button) {
            onRightButtonClicked();
        } else if (id == R.id.left_button) {
            onLeftButtonClicked();
        }
    }

    private void onLeftButtonClicked() {
        SplitPageEventObserver.notifyEvent(AdSplitPageEvent.makeEvent(10));
        sendLeftBtnClickEvent();
    }

    /**
     * Example: type TYPE_DOWNLOAD, app installed, scheme URL opens, so no event 5 is posted; event
     * 13 follows in every case.
     */
    private void onRightButtonClicked() {
        switch (mAdType) {
            case TYPE_NORMAL:
                handleNormalAd();
                break;
            case TYPE_DOWNLOAD:
                handleDownloadAd();
                break;
            case TYPE_DIRECT:
                handleDirectAd();
                break;
            case TYPE_DOUBLELINK:
                handleDirectAd();
                break;
            case TYPE_JD:
                handleJDAd();
                break;
            default:
                handleNormalAd();
                break;
        }
        sendRightBtnClickEvent();
    }

    private void handleNormalAd() {
        SplitPageEventObserver.notifyEvent(AdSplitPageEvent.makeEvent(5));
    }

    private void handleDownloadAd() {
        // Short-circuit order means tryOpenApp is attempted only when the app is installed; if it
        // is not installed, or opening fails, split-page event 5 is posted.
        if (!mAppInstalled || !tryOpenApp()) {
            SplitPageEventObserver.notifyEvent(AdSplitPageEvent.makeEvent(5));
        }
    }

    private void handleDirectAd() {
        if (!mAppInstalled || !tryOpenApp()) {
            SplitPageEventObserver.notifyEvent(AdSplitPageEvent.makeEvent(5));
        }
    }
    private void handleJDAd() {
        SplitPageEventObserver.notifyEvent(AdSplitPageEvent.makeEvent(9));
    }
    /**
     * Tries the scheme URL first and falls back to launching by package name when the URL is empty
     * or failed to open. Example: empty URL, package name set, launchAPP returns 0, so the result
     * is true. A non-zero launch code gives false.
     */
    private boolean tryOpenApp() {
        boolean isOpenAppSuccess = false;
        if (!TextUtils.isEmpty(mPackageActionUrl)) {
            isOpenAppSuccess = QAdGuardianUtil.openSchemeUrl(QADUtilsConfig.getAppContext(), mPackageActionUrl);
        }
        if (!isOpenAppSuccess && !TextUtils.isEmpty(mPackageName)) {
            int errCode = QAdGuardianUtil.launchAPP(QADUtilsConfig.getAppContext(), mPackageName);
            return errCode == 0;
        }
        return isOpenAppSuccess;
    }

    private void parseParams(AdSplitPageParams params) {
        // With null params every field keeps its default: type TYPE_NORMAL, not installed, null
        // URL, package and advertiser info.
        if (params != null) {
            mPackageActionUrl = params.getPackageActionUrl();
            mPackageName = params.getPackageName();
            mAppInstalled = params.isAppInstalled();
            mAdType = params.getAdLandType();
            mAdAdvertiserInfo = params.getAdAdvertiserInfo();
        }
    }

    private void sendLeftBtnClickEvent() {
        PlayerEvent event = new PlayerEvent();
        event.eventId = 12;
        PlayerEventObserver.notifyEvent(event);
    }

    private void sendRightBtnClickEvent() {
        PlayerEvent event = new PlayerEvent();
        event.eventId = 13;
        // The action type travels as the event's extra data, boxed as an Integer.
        event.extraData = actionType;
        PlayerEventObserver.notifyEvent(event);
    }
}
