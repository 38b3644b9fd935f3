/*
 * Hosts a split ad page: a video player fragment and an H5 webview fragment, both given the
 * AdSplitPageParams read from the intent. onCreate registers for player and split-page events,
 * creates the click-CGI presenter, reads params and adds the fragments. Each fragment resume sends
 * the click request unless a click id and landing URL are already known. The response stores both,
 * broadcasts player event 11 with the click id, runs the dialog logic once and passes the URL to
 * the webview fragment. Retry event 6 reuses the stored URL or requests again, and onDestroy
 * detaches presenters and unregisters both observers.
 */
package com.tencent.qqlive.qadcommon.split_page;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.split_page.click_cgi.ClickCGIResponse;
import com.tencent.qqlive.qadcommon.split_page.click_cgi.ClickCgiPresenter;
import com.tencent.qqlive.qadcommon.split_page.event.AdSplitPageEvent;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventListener;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventObserver;
import com.tencent.qqlive.qadcommon.split_page.h5.AdSplitPageWebViewFragment;
import com.tencent.qqlive.qadcommon.split_page.h5.IAdSplitPageWebView;
import com.tencent.qqlive.qadcommon.split_page.player.AdSplitPageVideoFragment;
import com.tencent.qqlive.qadcommon.split_page.player.ISplitPagePlayer;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEvent;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerEventObserver;
import com.tencent.qqlive.qadcommon.split_page.report.PlayerReportController;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.view.QADBaseActivity;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdSplitPageActivity extends QADBaseActivity implements SplitPageEventListener {
    private static final String TAG = "AdSplitPageActivity";

    public static final String PARAM_AD_SPLIT_PARAMS = "param_ad_split_params";

    private static final String VIDEO_FRAGMENT_TAG = "AdSplitPageVideoFragment";
    private static final String H5_FRAGMENT_TAG = "AdSplitPageWebViewFragment";

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it must stay
     * this field.
     */
    private PlayerReportController mPlayerEventListener = new PlayerReportController();

    /**
     * Built default keeps mParams non-null even when the intent carries none; checkParams replaces
     * it on success.
     */
    private AdSplitPageParams mParams = new AdSplitPageParams.Builder().build();

    private ClickCgiPresenter mClickCgiPresenter;

    private AdSplitPageDialogPresenter mDialogPresenter;

    /**
     * Weak references keep this list from holding fragments alive; entries are never removed, and
     * cleared ones are skipped by getActiveFragments.
     */
    private List<WeakReference<Fragment>> mFragmentList = new ArrayList<>();

    /**
     * Guards the dialog logic so only the first click response triggers it, though requests can
     * repeat on resume or retry.
     */
    private boolean mHandledDialog;

    /**
     * Set from every click response; together with mLandingPageUrl, a non-empty pair means no new
     * request is needed.
     */
    private String mClickId;

    private String mLandingPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qad_activity_ad_split_page);
        // When checkParams calls finish, onCreate still goes on to initFragments, which then uses
        // the default mParams.
        PlayerEventObserver.register(mPlayerEventListener);
        SplitPageEventObserver.register(this);

        mClickCgiPresenter = new ClickCgiPresenter();
        mClickCgiPresenter.onAttach(this);
        checkParams();
        initFragments();
    }

    private void checkParams() {
        // A missing extra is logged and finishes the activity, leaving the default params in
        // place.
        AdSplitPageParams params = (AdSplitPageParams) getIntent().getSerializableExtra(PARAM_AD_SPLIT_PARAMS);
        if (params == null) {
            QAdLog.e(TAG, "error, mParams is null!");
            finish();
            return;
        }
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("vid=").append(params.getVid())
                .append(";url=").append(params.getUrl());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        mParams = params;
    }

    private void initFragments() {
        QAdLog.d(TAG, "On init fragments!");
        // init video fragment
        Bundle args = new Bundle();
        // Player and webview implementations come from the service handler and are set on the
        // fragments after instantiate and before the transaction adds them.
        ISplitPagePlayer player = QADUtilsConfig.getServiceHandler().newSpitPagePlayer();
        args.putSerializable("param_ad_split_info", mParams);
        AdSplitPageVideoFragment videoFragment = (AdSplitPageVideoFragment) AdSplitPageVideoFragment.instantiate(this, AdSplitPageVideoFragment.class.getName(), args);
        videoFragment.setPlayer(player);
        // init webview fragment
        IAdSplitPageWebView adSplitPageWebView = QADUtilsConfig.getServiceHandler().newAdSplitPageWebView();
        Bundle arguments = new Bundle();
        arguments.putSerializable("param_ad_split_info", mParams);
        AdSplitPageWebViewFragment webViewFragment = (AdSplitPageWebViewFragment) AdSplitPageWebViewFragment.instantiate(this, AdSplitPageWebViewFragment.class.getName(), arguments);
        webViewFragment.setAdSplitPageWebView(adSplitPageWebView);
        // add to activity
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.video_player_container, videoFragment, VIDEO_FRAGMENT_TAG);
        ft.add(R.id.h5_container, webViewFragment, H5_FRAGMENT_TAG);
        // commitAllowingStateLoss avoids the exception commit throws once state is saved, at the
        // cost that this add may be absent after a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        QAdLog.d(TAG, "On back press!");
        // Every visible Backable fragment is offered the press, since |= does not short-circuit;
        // default back handling runs only if none returns true. Example: video true, webview false
        // gives handled true, so the activity stays.
        boolean handled = false;
        List<Fragment> activeFragments = getActiveFragments();
        for (Fragment fragment : activeFragments) {
            if (fragment instanceof Backable) {
                handled |= ((Backable) fragment).onSystemBackPressed();
            }
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        QAdLog.d(TAG, "On attach fragment!");
        // Called for each attached fragment, including the two added in initFragments.
        mFragmentList.add(new WeakReference<>(fragment));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs on every fragment resume; once both values exist the request is skipped and only
        // logged, otherwise, as after an empty response, it is sent again.
        if (!TextUtils.isEmpty(mClickId) && !TextUtils.isEmpty(mLandingPageUrl)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("onResumeFragments --> LandingPageUrl = ").append(mLandingPageUrl)
                    .append(", Click Id = ").append(mClickId);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.i(TAG, sb.toString());
        } else {
            doAdRequest();
        }
    }

    private List<Fragment> getActiveFragments() {
        List<Fragment> list = new ArrayList<>();
        for (WeakReference<Fragment> ref : mFragmentList) {
            Fragment f = ref.get();
            if (f != null && f.isVisible()) {
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Handles event 6: with a known click id and URL it delivers the URL again with error code 0
     * and no network call, otherwise it sends a new request; nothing happens without the webview
     * fragment.
     */
    private void onAdLandingPageRetry() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(H5_FRAGMENT_TAG);
        if (fragment instanceof AdSplitPageWebViewFragment) {
            if (!TextUtils.isEmpty(mClickId) && !TextUtils.isEmpty(mLandingPageUrl)) {
                ((AdSplitPageWebViewFragment) fragment).onGetLandingPageUrl(0, mLandingPageUrl);
            } else {
                doAdRequest();
            }
        }
    }

    private void doAdRequest() {
        QAdLog.d(TAG, "On do ad request!");
        if (mClickCgiPresenter != null) {
            mClickCgiPresenter.requestSpaAdClickCGI(mParams.getUrl(), mParams.getPackageName(), mParams.getDstLinkUrlAppendParams(), new ClickCgiPresenter.ClickCgiListener() {
                @Override
                public void onFinish(@NonNull ClickCGIResponse response) {
                    onGetClickCgiFinish(response);
                }
            });
        }
        // The third-party click report fires on every call with an empty parameter map, whether or
        // not a click request was sent.
        QAdReporter.reportThirdParty(mParams.getAdClickReport(), new HashMap<String, String>(), null);
    }

    /**
     * Click id and URL are stored even when errCode is nonzero, so an error response with a
     * non-empty URL and id stops later resumes from requesting again.
     */
    private synchronized void onGetClickCgiFinish(@NonNull final ClickCGIResponse response) {
        mLandingPageUrl = response.getTargetUrl();
        mClickId = response.getClickId();

        if (mParams != null && response.getErrCode() != 0) {
            QAdMTAReportUtils.reportUserEvent("AdsClickEventReportError",
                    "reportParams", "kFeedAdsClickEventReport",
                    "ret", String.valueOf(response.getCgiRetCode()),
                    "error", String.valueOf(response.getHttpRetCode()),
                    "actionType", String.valueOf(mParams.getActType()),
                    "adReportKey", mParams.getAdReportKey(),
                    "adReportParams", mParams.getAdReportParams());
        }

        PlayerEvent playerEvent = new PlayerEvent();
        // Event 11 carries the click id to player event observers, including mPlayerEventListener.
        playerEvent.eventId = 11;
        playerEvent.extraData = mClickId;
        PlayerEventObserver.notifyEvent(playerEvent);

        if (!mHandledDialog) { // 弹窗逻辑只处理一次
            // The flag is set right after scheduling, not after the dialog shows, so a dialog that
            // does not show is not retried on later responses.
            showDialogIfNeed();
            mHandledDialog = true;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(H5_FRAGMENT_TAG);
        if (fragment instanceof AdSplitPageWebViewFragment) {
            ((AdSplitPageWebViewFragment) fragment).onGetLandingPageUrl(response.getErrCode(), mLandingPageUrl);
        }
    }

    private void showDialogIfNeed() {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so the
        // dialog presenter is always built on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mParams != null) {
                    if (mParams.isNeedShowDialog()) {
                        mDialogPresenter = new AdSplitPageDialogPresenter();
                        mDialogPresenter.onAttach(AdSplitPageActivity.this);
                        // mClickId is read when the runnable runs, so a newer response stored in
                        // between supplies its id.
                        mDialogPresenter.tryShowDialog(mParams, mClickId);
                    }
                }
            }
        });
    }

    @Override
    public void onSplitPageEvent(AdSplitPageEvent event) {
        // Only event 6 (retry of the landing page) is acted on; all other ids are ignored.
        switch (event.eventId) {
            case 6: {
                onAdLandingPageRetry();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request and detaches; nulling the presenter makes any later
        // doAdRequest skip the click request.
        if (mClickCgiPresenter != null) {
            mClickCgiPresenter.cancelRequest();
            mClickCgiPresenter.onDetach();
            mClickCgiPresenter = null;
        }
        if (mDialogPresenter != null) {
            mDialogPresenter.onDetach();
            mDialogPresenter = null;
        }
        SplitPageEventObserver.unregister(this);
        PlayerEventObserver.unregister(mPlayerEventListener);
    }

    public AdSplitPageParams getAdSplitPageParams() {
        return mParams;
    }
}
