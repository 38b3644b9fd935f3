/*
 * Serves as the shared base for player ad views. It checks an ad request, prepares its impression
 * monitor, shows, hides, resizes and removes the view through posted message codes, and turns an
 * ad click into a download, a canvas page, a mini-program or app launch, an external browser open
 * or an in-app landing page. A request enters through loadAd, which runs initCommonParams and then
 * a chain of rejection checks; each rejection goes to fireFailedEvent, which tells the listener
 * and, for any code other than 101, posts a destroy. Broadcast receivers are registered lazily on
 * the rich-media and download paths, remembered with the context that registered them, and
 * unregistered in doDestroy. A CountDownLatch released by attachTo or destroyVariable makes
 * showMraidAdView wait for an Activity context before it builds the rich-media view.
 */
package com.tencent.ads.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.adcore.common.utils.OpenAppUtil;
import com.tencent.adcore.data.AdShareInfo;
import com.tencent.adcore.data.SpaParams;
import com.tencent.adcore.miniprogram.WechatMiniProgramManager;
import com.tencent.adcore.plugin.AdCoreBaseMraidAdView;
import com.tencent.adcore.service.AdCoreQuality;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.adcore.view.AdCorePageListener;
import com.tencent.adcore.wechat.WechatManager;
import com.tencent.ads.AdManager;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.data.DownloadItem;
import com.tencent.ads.data.LoadAdItem;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.mraid.MraidAdView;
import com.tencent.ads.network.InternetService;
import com.tencent.ads.plugin.RichMediaAdView;
import com.tencent.ads.provider.SpaLandingPageProvider;
import com.tencent.ads.service.AdConfig;
import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.ads.service.AdDownloader;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdPlayController;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.service.AppConfigController;
import com.tencent.ads.service.PingService;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.utility.OrientationDetector;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.utils.GetUrlsForVidsRunnable;
import com.tencent.ads.v2.utils.UIHandler;
import com.tencent.ads.v2.videoad.VideoAdView;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdPreChecker;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.ads.view.AdViewBase;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.thread.ThreadOptimizer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Subclasses supply showAdView, getCurrentAdItem and the request steps after doLoadAd; the
 * rich-media callbacks of RichMediaAdView get default answers here, many of them empty or based on
 * getCurrentAdItem.
 */
public abstract class PlayerAdView extends AdViewBase implements
        AdCorePageListener, RichMediaAdView, PlayerAd {

    /**
     * Base tag only; TAG() adds the concrete subclass name so log lines from different subclasses
     * can be told apart.
     */
    private final static String TAG = PlayerAdView.class.getSimpleName();

    /** WebView容器的AdPageContainer视图 */
    protected AdCorePage mAdPage;
    /** 画中画状态 */
    protected int mPicInPicState = -1;
    /** 广告类型，默认为-1 */
    protected int mAdType = -1;
    /** 广告请求对象 */
    protected AdRequest mAdRequest;
    /** 广告返回结果对象 */
    protected AdResponse mAdResponse;
    /** 错误号 */
    protected ErrorCode mErrorCode = null;
    /** 广告监听器对象 */
    protected AdListener mAdListener;
    /** AdServieHandler */
    protected AdServiceHandler mAdServiceHandler;
    /** 是否已经ping过批量监测 */
    protected boolean hasMonitorPinged = false;
    /** 开始请求广告的时间（毫秒） */
    protected long mStartLoadTime = 0;
    /** 视图状态 */
    protected ViewState mViewState = ViewState.DEFAULT;
    /** 上屏上报对象 **/
    protected AdMonitor mAdMonitor;
    /** 新版本广告 OpenDialog **/
    protected Dialog openAdDialog;

    /**
     * Message codes for uiHandler; each has one case in runMessageOnUiThread, and a code without a
     * case is logged and ignored there.
     */
    protected static final int RUN_SHOW_VIEW = 1003;
    protected static final int RUN_SHOW_AD_VIEW = 1002;
    protected static final int RUN_HIDE_AD_VIEW = 1004;
    protected static final int RUN_REMOVE_VIEW = 1005;
    protected static final int RUN_REFRESH_LAYOUT_LANDSCAPE = 1010;
    protected static final int RUN_REFRESH_LAYOUT_PORTRAIT = 1011;

    /** 销毁消息 */
    protected static final int RUN_DESTROY = 1110;

    /**
     * Each receiver field is null until its first registration attempt, so each receiver is
     * registered at most once per view; doDestroy unregisters the non-null ones and nulls each
     * only after its unregister call returns.
     */
    private BroadcastReceiver mScreenLockReceiver;
    private BroadcastReceiver mConnectionChangeReceiver;
    private BroadcastReceiver mLandingReceiver;
    private BroadcastReceiver mInstallReceiver;
    private BroadcastReceiver mDownloadReceiver;
    /** 进入后台标志 */
    protected boolean mIsAppBackground = false;
    /** 是否是TV应用 */
    protected boolean mIsTVApp = false;
    /** 是否是News应用 */
    protected boolean mIsNewsApp = false;
    /** 是否是Video应用 */
    protected boolean mIsVideoApp = false;
    /** 是否是小窗口 */
    protected boolean mIsMiniView = false;
    /** 重复上屏ping标志 **/
    protected boolean isRichMediaPinged = false;
    /** 是否允许点击跳转 */
    protected boolean mIsEnableClick = true;
    /**
     * Created with a count of 1 in initialize() and counted down by attachTo() or destroyVariable(). showMraidAdView
     * waits on it when mContext is not an Activity, so the MRAID view is not built on a
     * non-Activity context.
     */
    protected CountDownLatch countDownLatch;

    /**
     * Set from the constructor, replaced in attachTo with the container's Activity when one can be
     * found, and set to null in onDetachedFromWindow, so click and rich-media code must not assume
     * it is non-null or an Activity.
     */
    protected Context mContext;

    /**
     * Container chosen by findAnchor in attachTo; attachTo only runs its body again while this is
     * null or the view is not its child, and destroyUI clears it.
     */
    protected ViewGroup mAnchor;

    /**
     * Built on the main thread by showMraidAdView and destroyed by removeRichMediaView; screen,
     * network and landing events are forwarded to it only while it is non-null.
     */
    protected AdCoreBaseMraidAdView mBaseMraidAdView;

    /** Context the receivers were registered with, kept for unregistering them. */
    private Context mReceiverContext;

    /**
     * Process-wide config objects fetched in initialize; mAdConfig is refreshed with update() for
     * each request in initCommonParams.
     */
    protected AppAdConfig mAppAdConfig;

    protected AppConfigController mAppConfigController;

    protected AdConfig mAdConfig;

    /** 加载广告是否结束 */
    protected boolean isAdPrepared;

    /**
     * Set by pause and cleared by resume, so the listener gets onResumeApplied only when a pause
     * came before it.
     */
    private boolean mIsPausing;

    /**
     * Lifecycle of the view. remove sets REMOVED, close then sets CLOSED, showUI sets OPENED, and
     * DESTROYED is final: uiHandler and doDestroy ignore all further work once it is reached.
     */
    public enum ViewState {
        DEFAULT,
        RESIZED,
        HIDDEN,
        OPENED,
        REMOVED,
        CLOSED,
        DESTROYED
    }

    /**
     * Every view change is posted here as a RUN_ code instead of being run directly, so callers on
     * any thread get the same ordered handling.
     */
    protected Handler uiHandler = new UIHandler() {

        @Override
        public void handleMessage(Message msg) {
            // A null message carries no code, so there is nothing to dispatch.
            if (msg == null) {
                return;
            }

            // Drops messages that arrive after teardown, for example a RUN_SHOW_VIEW from
            // setMiniView sent after doDestroy has already run.
            if (mViewState == ViewState.DESTROYED) {
                SLog.d(TAG(), "uiHandler handleMessage(" + msg.what + ") cancel: mViewState == ViewState.DESTROYED");
                return;
            }

            runMessageOnUiThread(msg.what);
        }
    };

    /**
     * For a VideoAdView instance this gives "PlayerAdView (VideoAdView)".
     */
    private String TAG() {
        return TAG + " (" + getClass().getSimpleName() + ")";
    }

    /**
     * initialize runs inside this constructor, so an override of it in a subclass runs before that
     * subclass's own field initializers.
     */
    public PlayerAdView(Context context) {
        super(context);
        mContext = context;

        initialize();
    }

    /**
     * 在UI线程中运行
     *
     * @param runCode
     */
    protected void runMessageOnUiThread(int runCode) {
        // Maps a posted code to its action; for example RUN_REFRESH_LAYOUT_LANDSCAPE (1010) calls
        // refreshLayout with the landscape constant, and RUN_DESTROY (1110) runs the full teardown
        // in doDestroy.
        SLog.d(TAG(), "runMessageOnUiThread messageId:" + runCode);

        switch (runCode) {
            case RUN_SHOW_AD_VIEW:
                showAdView();
                break;
            case RUN_HIDE_AD_VIEW:
                setVisibility(View.GONE);
                break;
            case RUN_SHOW_VIEW:
                setVisibility(View.VISIBLE);
                break;
            case RUN_REMOVE_VIEW:
                removeAdView();
                break;
            case RUN_REFRESH_LAYOUT_LANDSCAPE:
                refreshLayout(Configuration.ORIENTATION_LANDSCAPE);
                break;
            case RUN_REFRESH_LAYOUT_PORTRAIT:
                refreshLayout(Configuration.ORIENTATION_PORTRAIT);
                break;
            case RUN_DESTROY:
                doDestroy();
                break;
        }
    }

    /**
     * Builds a new main-looper Handler for each call, so the runnable always runs later, even when
     * called on the main thread. It is not queued on uiHandler, so the queue clearing in doDestroy
     * does not cancel it.
     */
    protected void runOnUiThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        // Any Throwable from the request steps is only logged, so a failing check never reaches
        // the caller.
        try {
            doLoadAd(adRequest);
        } catch (Throwable e) {
            SLog.e(TAG(), "loadAd failed", e);
        }
    }

    /**
     * Records the request, prepares shared state, then rejects in this order: null request (code
     * 113), mini view (121), a VIP user in the one app that checks pu (200), and any error from
     * AdPreChecker. Each rejection calls fireFailedEvent and returns; a request that passes every
     * check just returns, and the subclass goes on from there.
     */
    protected void doLoadAd(AdRequest adRequest) {
        SLog.d(TAG(), "loadAd: " + adRequest);
        mAdRequest = adRequest;
        if (adRequest != null) {
            // mAdType must be set before initCommonParams, which passes it to the monitor's
            // setAdType.
            mAdType = adRequest.getAdType();
        }
        // Runs even for a null request; initCommonParams does nothing in that case, so the null
        // check below still sees the old listener and monitor untouched.
        initCommonParams(adRequest);
        if (adRequest != null) {
            adRequest.markOffline();
        }
        // The view stays unclickable until later steps decide otherwise, so a click during loading
        // does nothing.
        setClickable(false);

        if (adRequest == null) {
            ErrorCode errorCode = new ErrorCode(113, "request is null or vid is null or vid is empty.");
            fireFailedEvent(errorCode);
            return;
        }
        if (mIsMiniView) {
            ErrorCode errorCode = new ErrorCode(121, "no ad due to mini view.");
            fireFailedEvent(errorCode);
            return;
        }

        // Only a TV app whose config adaptor is 3 sends dtype "3"; every other case keeps the
        // request's own dtype.
        if (mIsTVApp) {
            if (mAdConfig.getAdaptor() == 3) {
                adRequest.setDtype("3");
            }
        }

        if (AdSetting.getApp() == AdCoreSetting.APP.WUTUOBANG) {
            if (adRequest.getPu() == 2) {// 用户是VIP
                ErrorCode errorCode = new ErrorCode(200, "User is vip.");
                fireFailedEvent(errorCode);
                return;
            }
        }

        // AdPreChecker returns null when the request passes, so only a non-null result stops the
        // load here.
        ErrorCode errorCode = new AdPreChecker().check(adRequest);
        if (errorCode != null) {
            fireFailedEvent(errorCode);
            return;
        }
    }

    /**
     * 检查是否可以播放贴片广告
     *
     * @return
     */
    protected boolean isContinuePlay(AdRequest adRequest) {
        // Returns true without any checks when AdPlayController reports isNoAdForCrash. Otherwise
        // it needs a last-played record for the vid, and the time since that record must fall
        // strictly between 1 second and the configured interval. With an interval of 300 seconds,
        // a gap of 120000 ms gives true, while 500 ms or 400000 ms gives false; a vid with no
        // record also gives false.
        boolean isContinuePlay = true;
        if (!AdPlayController.getInstance().isNoAdForCrash()) {
            // A live value of 1 selects the live interval instead of the normal one.
            boolean isOpen = adRequest.getLive() == 1 ? true : false;// 直播开关
            AdPlayController.AdPlayInfo info = AdPlayController.getInstance().getLastPlayedInfo(adRequest.getVid());
            if (info == null) {
                isContinuePlay = false;
            } else {
                long expDuration = isOpen ? AdConfig.getInstance().getLiveVidPlayInterval() : AdConfig.getInstance()
                        .getVidPlayInterval();// 单位为：秒
                long diff = System.currentTimeMillis() - info.getLastPlayedDate().getTime();
                SLog.d(TAG(), "isContinuePlay - diff: " + diff + ", expDuration: " + (expDuration * 1000));
                // Both limits are inclusive failures: a gap of exactly 1000 ms or exactly
                // expDuration * 1000 ms also gives false.
                if (diff <= 1 * 1000 || diff >= expDuration * 1000) {
                    isContinuePlay = false;
                }
            }
        }
        return isContinuePlay;
    }

    @Override
    public void handlerAdResponse(AdResponse adResponse) {
        // Kept for the click, VIP, quality and rich-media code below, which reads mAdResponse
        // directly.
        super.handlerAdResponse(adResponse);
        mAdResponse = adResponse;
    }

    /**
     * 初始化共用参数
     *
     * @param adRequest
     */
    protected void initCommonParams(AdRequest adRequest) {
        // Does nothing for a null request. Otherwise it binds the listener to the request, picks
        // the monitor, fills it with this request's data, and clears state left over from the last
        // request. When AdStore holds a preloaded ad for the request, the preload's request id and
        // monitor are reused so its reports stay under one id; otherwise the request's own monitor
        // is reset.
        if (adRequest != null) {
            if (mAdListener != null) {
                adRequest.setAdListener(mAdListener);
            }
            mAdRequest = adRequest;
            mAdMonitor = mAdRequest.getAdMonitor();
            mAdConfig.update();
            PingService.getInstance().start();

            // Type 7 always gets a reset monitor, even when a preloaded ad is reused; for a
            // request without a preload the reset below runs a second time.
            if (adRequest.getAdType() == 7) {
                mAdMonitor.init();
            }

            if (!AdStore.getInstance().hasPreLoadAd(adRequest)) {
                mAdMonitor.init();
                mAdMonitor.setPreLoad(false);
            } else {
                // If the preload item or its request is null, the request's own monitor is kept
                // but is still marked as preloaded below.
                LoadAdItem loadAdItem = AdStore.getInstance().getPreLoadAd(adRequest);
                if (loadAdItem != null && loadAdItem.getAdRequest() != null) {
                    adRequest.setRequestId(loadAdItem.getAdRequest().getRequestId());
                    mAdMonitor = loadAdItem.getAdRequest().getAdMonitor();
                }
                mAdMonitor.setPreLoad(true);
                mAdMonitor.setRequestId(adRequest.getRequestId());
                mAdMonitor.setStartReqTime(System.currentTimeMillis());
            }

            mAdMonitor.setRequestId(adRequest.getRequestId());
            // The report map is added after the request map, so on a duplicate key the report
            // map's value wins.
            Map<String, String> otherInfoMap = new HashMap<String, String>();
            if (adRequest.getRequestInfoMap() != null) {
                otherInfoMap.putAll(adRequest.getRequestInfoMap());
            }
            if (adRequest.getReportInfoMap() != null) {
                otherInfoMap.putAll(adRequest.getReportInfoMap());
            }
            mAdMonitor.setOtherInfo(otherInfoMap);
            mAdMonitor.setAdType(mAdType, adRequest.isOfflineCPD());
            mAdMonitor.setTpid(adRequest.getSingleRequestInfo("tpid"));

            // Clears the response, landing page, error, ping flag and loading flag so nothing from
            // the previous request is reused; mAdPage becomes null here, which makes initAdPage
            // build a fresh page.
            mAdResponse = null;
            mAdPage = null;
            mErrorCode = null;
            hasMonitorPinged = false;
            isAdLoadingFinished = false;
        }
    }

    @Override
    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    @Override
    public AdListener getAdListener() {
        return mAdListener;
    }

    public int getAdType() {
        return mAdType;
    }

    public AdRequest getAdRequest() {
        return mAdRequest;
    }

    public AdResponse getAdResponse() {
        return mAdResponse;
    }

    /**
     * Returns null in this class, so getParams returns "", viewMore falls back only to an explicit
     * URL, and richMediaClickPing and onH5StageReady do nothing until a subclass returns an item.
     */
    protected AdItem getCurrentAdItem() {
        return null;
    }

    /**
     * 设置广告是否缩小（是否是迷你小屏，类似画中画）
     *
     * @param isResized
     */
    @Override
    public void setMiniView(boolean isResized) {
        // While mIsMiniView is true, doLoadAd rejects requests with code 121; the hide or show is
        // posted, so it takes effect on the handler.
        if (isResized) {
            mIsMiniView = true;
            uiHandler.sendEmptyMessage(RUN_HIDE_AD_VIEW);
        } else {
            mIsMiniView = false;
            uiHandler.sendEmptyMessage(RUN_SHOW_VIEW);
        }
    }

    @Override
    public boolean onTouchEvent(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * False both when no landing page has been opened for this request and when mAdPage reports
     * none.
     */
    @Override
    public boolean hasLandingView() {
        if (mAdPage != null) {
            return mAdPage.hasLandingView();
        } else {
            SLog.d(TAG(), "hasLandingView false");
        }
        return false;
    }

    @Override
    public void closeLandingView() {
        if (mAdPage != null) {
            mAdPage.closeLandingView();
        }
    }

    @Override
    public void informAppStatus(int status) {
        // Status 1 marks the app as in the background and 2 as in the foreground; any other value
        // is logged and ignored.
        if (status == 1) {
            mIsAppBackground = true;
        } else if (status == 2) {
            mIsAppBackground = false;
        } else {
            SLog.w(TAG(), "informAppStatus called with invalid status code");
        }
    }

    @Override
    public void informPlayerStatus(int status) {
        SLog.i(TAG(), "informPlayerStatus: " + status);
    }

    @Override
    public void close() {
        SLog.d(TAG(), "close");
        // Makes close idempotent: remove sets REMOVED, then the state becomes CLOSED, so a second
        // close posts no second removal.
        if (mViewState != ViewState.CLOSED) {
            SLog.d(TAG(), "closed");
            remove();
            mViewState = ViewState.CLOSED;
        }
    }

    /**
     * The state changes at once, while the actual removal from the parent waits for the posted
     * RUN_REMOVE_VIEW.
     */
    protected void remove() {
        SLog.d(TAG(), "remove");
        mViewState = ViewState.REMOVED;
        uiHandler.sendEmptyMessage(RUN_REMOVE_VIEW);
    }

    @Override
    public void setEnableClick(boolean enableClick) {
        mIsEnableClick = enableClick;
    }

    @Override
    public void setAdServieHandler(AdServiceHandler adServiceHandler) {
        mAdServiceHandler = adServiceHandler;
    }

    /**
     * An explicitly set handler takes precedence; otherwise the global one from AppAdConfig is
     * used.
     */
    protected AdServiceHandler getVideoAdServieHandler() {
        return mAdServiceHandler != null ? mAdServiceHandler : mAppAdConfig.getAdServiceHandler();
    }

    @Override
    public void attachTo(ViewGroup container) {
        SLog.d(TAG(), "attachTo");
        // Runs on the first attach, or when the view is not yet a child of the current anchor;
        // once showAdView has added the view to the anchor, further calls do nothing.
        if (mAnchor == null
                || getParent() != mAnchor) {
            mAnchor = findAnchor(container);

            // The root view's context is taken when it is an Activity; otherwise Utils.getActivity
            // looks for one from the container. With a null container mContext keeps its earlier
            // value.
            if (container != null && container.getRootView() != null) {
                Context context = container.getRootView().getContext();
                if (context instanceof Activity) {
                    mContext = context;
                } else {
                    mContext = Utils.getActivity(container);
                }
            }

            // Falls back to Utils.CONTEXT so later code has some context, but that context is not
            // an Activity, so code that casts mContext to Activity needs an Activity to have been
            // found.
            if (mContext == null) {
                mContext = Utils.CONTEXT;
                SLog.e(TAG(), "attachTo: get view attached activity failed");
            }

            // Releases any showMraidAdView thread waiting for an Activity context; with the count
            // already at zero, a second countDown has no effect.
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            showUI();
        }
    }

    /**
     * Hook for subclasses that attach to a different group than the one passed in; this version
     * returns the container unchanged.
     */
    protected ViewGroup findAnchor(ViewGroup container) {
        return container;
    }

    /**
     * Looks through the whole window tree, not just the container, for a view tagged
     * "player_ad_root_layout"; it returns null for a null container, a missing tag or a tagged
     * view that is not a ViewGroup.
     */
    protected ViewGroup findAdRootLayout(ViewGroup contentContainer) {
        ViewGroup adContainer = null;
        View rootView = contentContainer == null ? null : contentContainer.getRootView();

        if (rootView != null) {
            String ROOT_TAG = "player_ad_root_layout";
            View root = rootView.findViewWithTag(ROOT_TAG);
            if (root instanceof ViewGroup) {
                adContainer = (ViewGroup) root;
            }
        }
        return adContainer;
    }

    /**
     * Runs from the constructor: it sets up the global params, sets exactly one app flag from
     * AdSetting.getApp() (or none for other apps), fetches the config singletons and creates this
     * view's own latch with a count of 1.
     */
    protected void initialize() {
        initGlobalParams(mContext);
        // 初始化
        mIsTVApp = false;
        mIsNewsApp = false;
        mIsVideoApp = false;
        switch (AdSetting.getApp()) {
            case TV:
                mIsTVApp = true;
                break;
            case NEWS:
                mIsNewsApp = true;
                break;
            case VIDEO:
                mIsVideoApp = true;
                break;
            default:
                break;
        }
        mAppConfigController = AppConfigController.getInstance();
        mAdConfig = AdConfig.getInstance();
        mAppAdConfig = AppAdConfig.getInstance();
        countDownLatch = new CountDownLatch(1);
    }

    private void initGlobalParams(Context context) {
        Utils.initParams(context);

        // The cookie store is only set up on API 9 and above; doDestroy saves cookies under the
        // same condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            AdCoreCookie.getInstance().initCookie();
        }
        AdConfig.getInstance().init();
    }

    /**
     * 是下载应用类型的广告
     *
     * @return
     */
    protected boolean isDownloadAd(AdResponse adResponse, int index) {
        // Any exception, such as an index past the end of the array, is caught and treated as not
        // a download ad.
        try {
            if ((adResponse != null) && (adResponse.getAdItemArray() != null)) {
                return isDownloadAd(adResponse.getAdItemArray()[index]);
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    protected boolean isDownloadAd(AdItem adItem) {
        if (adItem == null) {
            return false;
        }
        return adItem.isDownload();
    }

    /**
     * True when either the landscape or the portrait canvas URL passes Utils.isHttpUrl; it does
     * not check the index, so callers must pass an index inside the item array.
     */
    private boolean isCanvasAd(AdResponse adResponse, int index) {
        if (adResponse == null || adResponse.getAdItemArray() == null) {
            return false;
        }
        String canvasUrlInLandScape = adResponse.getAdItemArray()[index].getCanvasHorizontalUrl();
        String canvasUrlInProt = adResponse.getAdItemArray()[index].getCanvasVerticalUrl();
        return Utils.isHttpUrl(canvasUrlInLandScape) || Utils.isHttpUrl(canvasUrlInProt);
    }

    /**
     * True only for a non-null item that enables opening a mini program.
     */
    protected boolean isWechatMiniProgram(AdItem adItem) {
        return adItem != null && adItem.isOpenWechatMiniProgramEnable();
    }

    /**
     * 显示广告
     */
    protected void show() {
        SLog.d(TAG(), "show");
        uiHandler.sendEmptyMessage(RUN_SHOW_VIEW);
    }

    /**
     * 隐藏广告
     */
    protected void hide() {
        SLog.d(TAG(), "hide");
        uiHandler.sendEmptyMessage(RUN_HIDE_AD_VIEW);
    }

    /**
     * OPENED is set at once, before the posted showAdView has run.
     */
    protected void showUI() {
        uiHandler.sendEmptyMessage(RUN_SHOW_AD_VIEW);
        mViewState = ViewState.OPENED;
    }

    protected void showMraidAdView(final String url, final boolean isSafe,
            final FrameLayout container, final FrameLayout h5ExpandContainer) {
        showMraidAdView(url, isSafe, container, h5ExpandContainer, 0);
    }

    /**
     * Registers the screen and network receivers once per view, then builds the MRAID view off a
     * background thread that may wait for attachTo. The view is created and loaded on the main
     * thread and added at index 0 of container, behind the container's other children. Creation is
     * skipped if the context was lost or the view was destroyed while waiting.
     */
    protected void showMraidAdView(final String url, final boolean isSafe,
            final FrameLayout container, final FrameLayout h5ExpandContainer, final int webviewType) {
        // 注册屏幕锁屏\解锁\亮屏广播
        if (mScreenLockReceiver == null) {
            mScreenLockReceiver = new ScreenLockReceiver();
            try {
                IntentFilter screenFilter = new IntentFilter();
                screenFilter.addAction(Intent.ACTION_USER_PRESENT);
                screenFilter.addAction(Intent.ACTION_SCREEN_ON);
                screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
                // A registration failure is swallowed; the receiver field stays non-null, so
                // doDestroy's unregister attempt also fails quietly into its catch.
                mContext.registerReceiver(mScreenLockReceiver, screenFilter);
                // Remembers the registering context because mContext can later be replaced by
                // attachTo or set to null on detach, and unregistering needs the same context.
                mReceiverContext = mContext;
                SLog.v(TAG(), "registerScreenLockReceiver:");
            } catch (Throwable e) {
            }
        }

        if (mConnectionChangeReceiver == null) {
            // 网络状态变化广播
            mConnectionChangeReceiver = new ConnectionChangeReceiver();
            try {
                IntentFilter netWorkFilter = new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION);
                mContext.registerReceiver(mConnectionChangeReceiver, netWorkFilter);
                mReceiverContext = mContext;
                SLog.v(TAG(), "registerConnectionChangeReceive:");
            } catch (Throwable e) {
            }
        }

        SLog.d(TAG(), "richMediaUrl: " + url);
        // The wait happens on a separate thread because await blocks until attachTo or
        // destroyVariable counts the latch down.
        new Thread() {
            @Override
            public void run() {
                if (mContext != null && mContext instanceof Activity) {
                    SLog.d(TAG(), "no need to wait attachto.");
                } else {
                    try {
                        // destroyVariable sets the latch to null after releasing it, so after
                        // teardown this thread goes straight on without waiting.
                        if (countDownLatch != null) {
                            SLog.d(TAG(), "waiting for attachto be called, insure context = activity.");
                            countDownLatch.await();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SLog.d(TAG(), "context to createMraidAdView: " + mContext);
                        // Checked again on the main thread: doDestroy also runs there and marks
                        // DESTROYED before returning, so a view destroyed during the wait is never
                        // built.
                        if (mContext != null && mViewState != ViewState.DESTROYED) {
                            mBaseMraidAdView = new MraidAdView(mContext,
                                    PlayerAdView.this, h5ExpandContainer, getVideoAdServieHandler(),
                                    isSafe, false, webviewType);
                            if (mBaseMraidAdView != null) {
                                mBaseMraidAdView.loadRichAdUrl(url);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT);
                                container.addView(mBaseMraidAdView, 0,
                                        layoutParams);
                            } else {
                                SLog.d(TAG(), "mBaseMraidAdView is null");
                            }
                        }
                    }
                });
            }
        }.start();

    }

    /**
     * resume runs first so a pause started by the rich-media view gets its matching
     * onResumeApplied before that view is destroyed.
     */
    protected void removeRichMediaView() {
        resume();
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.destroy();
            mBaseMraidAdView = null;
        }
    }

    /**
     * Hook run for RUN_SHOW_AD_VIEW; this version only logs.
     */
    protected void showAdView() {
        SLog.d(TAG(), "showAdView");

    }

    protected void removeAdView() {
        SLog.d(TAG(), "removeAdView");
        // Does nothing when the view has no parent; otherwise it clears its own children before
        // leaving the parent.
        if (getParent() != null) {
            this.removeAllViews();
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth,
            int oldHeight) {
        // TV apps never react to size changes. The video app takes the screen orientation alone,
        // while other apps also pass the old and new sizes to OrientationDetector.
        if (!mIsTVApp) {
            int orientation;
            if(AdSetting.getApp() == AdCoreSetting.APP.VIDEO) {
                orientation = OrientationDetector.getScreenOrientation(getContext());
            } else {
                orientation = OrientationDetector.getScreenOrientation(
                        getContext(), width, height, oldWidth, oldHeight);
            }
            // Entering picture-in-picture sets state 1 and, for a VideoAdView, calls
            // triggerMiniMode(8); the first size change after leaving it only resets the state to
            // 0. In both cases the layout refresh is skipped for that change.
            if ((SystemUtil.isStandByPictureInPicture()) && (getContext() instanceof Activity)) {
                boolean isInPictureInPictureMode = ((Activity) getContext()).isInPictureInPictureMode();
                if (isInPictureInPictureMode) {
                    setPicInPicState(1);
                    if (this instanceof VideoAdView) {
                        ((VideoAdView) this).triggerMiniMode(8);
                    }
                    return;
                }
                if (mPicInPicState == 1) {
                    setPicInPicState(0);
                    return;
                }
            }
            SLog.d(TAG(), "onSizeChanged orientation: "
                    + orientation + ", size w: " + width + ", h: " + height + ", oldw: "
                    + oldWidth + ", oldh: " + oldHeight);

            // Any orientation other than portrait or landscape posts nothing.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                handlePortrait();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                handleLandscape();
            }
        }
    }

    protected void setPicInPicState(int state) {
        mPicInPicState = state;
    }

    private void handleLandscape() {
        SLog.d(TAG(), "handleLandscape");
        uiHandler.sendEmptyMessage(RUN_REFRESH_LAYOUT_LANDSCAPE);
    }

    private void handlePortrait() {
        SLog.d(TAG(), "handlePortrait");
        uiHandler.sendEmptyMessage(RUN_REFRESH_LAYOUT_PORTRAIT);
    }

    /**
     * Stretches the view's height to its parent's when they differ; for example, a parent 1080
     * high and a view 600 high sets the height to 1080 and requests a layout. The layout params
     * must be FrameLayout.LayoutParams for the cast; the orientation argument is only logged.
     */
    protected void refreshLayout(int orientation) {
        SLog.d(TAG(), "refreshLayout orientation: " + orientation);
        if (getParent() != null) {
            ViewGroup mAdParent = (ViewGroup) getParent();
            int mAdParent_height = mAdParent.getHeight();
            int pading_height = getHeight();
            SLog.d(TAG(), "parent height: " + mAdParent_height + ", self height: "
                    + pading_height);
            if (mAdParent_height != pading_height) {
                FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) getLayoutParams();
                if (fp != null) {
                    fp.height = mAdParent_height;
                    this.requestLayout();
                }
            }
        }
    }

    /**
     * 上屏批量监测
     */
    protected void handleMonitorPing() {
        SLog.d(TAG(), "handleMonitorPing");
        // Sends the batch monitor report at most once per request; initCommonParams resets the
        // flag, and doDestroy calls this so a report still goes out at teardown.
        if (!hasMonitorPinged) {
            AdPing.doMonitorPing(mAdMonitor);
            hasMonitorPinged = true;
        }
    }

    /**
     * 启动监测
     */
    protected void handlePing(AdRequest mAdRequest, int lcount,
            int retryCount, boolean needThirdParyImpValue, boolean needThirdParyClickValue) {
        // Passes straight to AdPing; lcount selects which configured monitor URLs are used for
        // this item.
        AdPing.handlePing(mAdRequest, lcount, retryCount, needThirdParyImpValue, needThirdParyClickValue);
    }

    /**
     * 启动点击监测
     */
    protected void handleClickPing(ReportClickItem[] clickReportItems) {
        AdPing.doClickPing(clickReportItems);
    }

    /**
     * Stores the error and tells the listener. Code 101 is reported as 200 "User is vip." when
     * Utils.isVip holds and the response is not a special video. Every code except 101, and a null
     * code, then posts a destroy, so a 101 failure leaves the view alive.
     */
    @Override
    public void fireFailedEvent(ErrorCode errorCode) {
        SLog.d(TAG(), "fireFailedEvent: " + errorCode);
        super.fireFailedEvent(errorCode);
        mErrorCode = errorCode;
        if (mAdListener != null && mErrorCode != null) {
            if (mErrorCode.getCode() == 101
                    && Utils.isVip(mAdResponse, mAdRequest)
                    && !Utils.isSpecialVideo(mAdResponse)) {
                ErrorCode e = new ErrorCode(200, "User is vip.");
                mAdListener.onFailed(e);
            } else {
                mAdListener.onFailed(mErrorCode);
            }
        }
        if (mErrorCode == null || mErrorCode.getCode() != 101) {
            destroy();
        }
    }

    /**
     * Dismisses the open-app or mini-program dialog if it is still showing, so it is not left on
     * screen after the view is gone.
     */
    protected void destroyUI() {
        SLog.d(TAG(), "destroyUI");
        mAnchor = null;
        if (openAdDialog != null && openAdDialog.isShowing()) {
            openAdDialog.dismiss();
        }
    }

    protected void destroyVariable() {
        SLog.d(TAG(), "destroyVariable");
        // Unhooks the listener from the request so callbacks coming later through the request no
        // longer reach it.
        if (mAdRequest != null) {
            mAdRequest.setAdListener(null);
        }
        mAdListener = null;
        // Releases a showMraidAdView thread still waiting for attachTo; that thread then posts a
        // build which sees DESTROYED and does nothing.
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        countDownLatch = null;
    }

    /**
     * 销毁
     */
    protected void doDestroy() {
        SLog.d(TAG(), "doDestroy");
        // Repeated RUN_DESTROY messages or direct calls after teardown return here, so the
        // receivers are not unregistered twice and the monitor is not pinged twice.
        if (mViewState == ViewState.DESTROYED) {
            SLog.d(TAG(), "mViewState is destroyed");
            return;
        }
        cancelRequestAd();
        String unregister = "unregister ";
        // Unregisters with the context that registered the receivers; a null context or a receiver
        // that never registered makes the call throw, which the catch blocks swallow.
        Context receiverContext = mReceiverContext != null ? mReceiverContext : mContext;
        if (mScreenLockReceiver != null) {
            try {
                receiverContext.unregisterReceiver(mScreenLockReceiver);
                mScreenLockReceiver = null;
                SLog.v(unregister + "ScreenLockReceiver");
            } catch (Throwable e) {
                // java.lang.IllegalArgumentException: Receiver not
                // registered:
                // com.android.internal.content.PackageMonitor
            }
        }
        if (mConnectionChangeReceiver != null) {
            try {
                receiverContext.unregisterReceiver(mConnectionChangeReceiver);
                mConnectionChangeReceiver = null;
                SLog.v(unregister + "ConnectionChangeReceiver");
            } catch (Throwable e) {
                // java.lang.IllegalArgumentException: Receiver not
                // registered:
                // com.android.internal.content.PackageMonitor
            }
        }

        if (mLandingReceiver != null) {
            try {
                // The landing receiver was registered through LocalBroadcastManager, so it must be
                // removed there and not through the context.
                LocalBroadcastManager.getInstance(receiverContext).unregisterReceiver(
                        mLandingReceiver);
                mLandingReceiver = null;
                SLog.v(unregister + "mLandingReceiver");
            } catch (Throwable e) {
            }
        }

        if (mInstallReceiver != null) {
            try {
                receiverContext.unregisterReceiver(mInstallReceiver);
                mInstallReceiver = null;
                SLog.v(unregister + "InstallReceiver");
            } catch (Throwable e) {
            }
        }

        if (mDownloadReceiver != null) {
            try {
                receiverContext.unregisterReceiver(mDownloadReceiver);
                mDownloadReceiver = null;
                SLog.v(unregister + "mDownloadReceiver");
            } catch (Throwable e) {
            }
        }
        // Sends the monitor report before destroyVariable clears the listener, and it is skipped
        // if it was already sent for this request.
        handleMonitorPing();

        // 在后台线程中保存cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                WorkThreadManager.getInstance().getBackgroundThreadPool().execute(
                        new SaveCookieRunnable());
            } catch (Throwable e) {
                SLog.e(TAG(), e.getMessage());
            }
        }

        // Variables are cleared before the UI and before the DESTROYED mark, so a waiting MRAID
        // thread released here finds DESTROYED by the time its main-thread runnable runs.
        destroyVariable();
        destroyUI();
        mViewState = ViewState.DESTROYED;
        // Drops every pending message, including any posted during this teardown.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so the queued background task holds no reference to the view.
     */
    private static class SaveCookieRunnable implements Runnable {

        @Override
        public void run() {
            AdCoreCookie.getInstance().saveCookie();
        }
    }

    /**
     * Posted instead of run directly, so the teardown runs on the handler after messages already
     * queued.
     */
    protected void destroy() {
        SLog.d(TAG(), "destroy");
        uiHandler.sendEmptyMessage(RUN_DESTROY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the context so it is not held after detach; attachTo resolves a new one, and
        // openLandingPage checks for null.
        mContext = null;
        super.onDetachedFromWindow();
    }

    /**
     * Null for a null item; otherwise the item's own click URL with no added parameters.
     */
    protected String getAdClickUrl(AdItem adItem) {
        if (adItem == null) {
            return null;
        }
        return adItem.getClickUrl();
    }

    protected void doClick(AdResponse adResponse, int index) {
        String clickUrl = null;
        // The item array must be non-null; an index beyond its length leaves clickUrl null, and
        // the click is then cancelled.
        if (adResponse != null
                && adResponse.getAdItemArray().length > index) {
            clickUrl = getAdClickUrl(adResponse.getAdItemArray()[index]);
        }
        // Also cancels when isAdClicked is false, meaning the item is not clickable or ad jumps
        // are disabled globally.
        if (clickUrl == null || !isAdClicked(adResponse, index)) {
            SLog.w(TAG(), "doClick cancel: url is null or is not clickable ad");
            return;
        }

        doClick(clickUrl, adResponse, index, null);
    }

    /**
     * Handles the item's click in order: a download ad, a canvas ad, a mini program when the
     * messaging app is installed, then an app-open dialog; each returns after its pings. A mini
     * program without the messaging app, or an app-open dialog that could not be created, falls
     * through to an app-open report when enabled and then to openLandingPage.
     */
    protected void doClick(String clickUrl, AdResponse adResponse, int index, ReportClickItem[] clickReportItems) {
        AdItem adItem = adResponse.getAdItemArray()[index];
        int lcount = adItem.getLcount();// 配置monitor地址的索引
        boolean needThirdParyClickValue = false;
        if (adItem.getSpaParams() != null && adItem.getSpaParams().spaType != 0) {// 不为普通广告则为SPA
            needThirdParyClickValue = true;
        }
        // Only items whose spaType is 0 get the click parameters and request id added by
        // InternetService.createUrl; SPA items keep the URL as given.
        if (!needThirdParyClickValue) {
            clickUrl = InternetService.createUrl(clickUrl,
                    AdPing.getClickMap(adResponse, lcount), true, adResponse.getAdRequest().getRequestId());
        }
        // 下载类
        if (isDownloadAd(adResponse, index)) {
            handlerDownloadAdClick(adItem, clickUrl, adResponse, index, clickReportItems);
            return;
        } else if (isCanvasAd(adResponse, index)) { // 横屏竖屏打开不同的点击url
            handlerCanvasAdClick(adItem, clickUrl, clickReportItems);
            return;
        } else if (isWechatMiniProgram(adItem)) {
            // The click pings are sent as soon as the dialog is requested, whatever the user
            // chooses; the handler's result is ignored, and a failed open falls back to the
            // landing page through its own callback.
            if (WechatManager.getInstance().isWeixinInstalled()) {
                handlerWechatMiniProgramAdClick(adItem, clickUrl, clickReportItems);
                AdPing.pingUrl(clickUrl);
                handleClickPing(clickReportItems == null ? adItem.getReportClickItems() : clickReportItems);
                return;
            } else {
                // 无安装微信
                AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000011");
            }
        } else if (OpenAppUtil.isOpenAppEnable(adItem, mContext)) {
            // handlerOpenAppAdClick returns true only when it created a dialog; otherwise the
            // click continues to the landing page.
            if (handlerOpenAppAdClick(adItem)) {
                AdPing.pingUrl(clickUrl);
                handleClickPing(clickReportItems == null ? adItem.getReportClickItems() : clickReportItems);
                return;
            }
        }

        // For SPA items the creative id is added to the report so the landing-page open can be
        // matched to its creative.
        if (adItem.isOpenAppEnable()) {
            Map<String, String> others = new HashMap<>();
            if (needThirdParyClickValue) {
                others.put("creative_id", adItem.getSpaParams().spaAid);
            }
            AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000019", others);
        }
        SLog.d(TAG(), "doClick: " + clickUrl);
        openLandingPage(clickUrl, false, adItem, clickReportItems);
    }

    /**
     * Registers the install and download receivers once, sends the click pings, then acts on the
     * download item. Type 1 hands off to Utils.doDownload, except in the Google build, and may
     * come back asking for an H5 page. Type 2 starts the app when the required version is
     * installed, otherwise installs from the saved path when state is 2, and downloads it in every
     * other case.
     */
    protected void handlerDownloadAdClick(final AdItem adItem, String clickUrl,
            AdResponse adResponse, int index, final ReportClickItem[] clickReportItems) {
        // 注册安装广播
        if (mInstallReceiver == null) {
            mInstallReceiver = new InstallReceiver();
            try {
                IntentFilter installIntentFilter = new IntentFilter();
                installIntentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                installIntentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                installIntentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                installIntentFilter.addDataScheme("package");
                mContext.registerReceiver(mInstallReceiver, installIntentFilter);
                mReceiverContext = mContext;
                SLog.v("registerInstallReceiver");
            } catch (Throwable e) {
            }
        }
        if (mDownloadReceiver == null) {
            try {
                IntentFilter downloadIntentFilter = new IntentFilter();
                downloadIntentFilter.addAction("com.tencent.qqlive.tad.download.taddownloadmanager");
                mDownloadReceiver = new DownloadReceiver();
                mContext.registerReceiver(mDownloadReceiver, downloadIntentFilter);
                mReceiverContext = mContext;
            } catch (Throwable e) {
            }
        }

        AdPing.pingUrl(clickUrl);
        handleClickPing(clickReportItems == null ? adItem.getReportClickItems() : clickReportItems);

        DownloadItem downloadItem = adItem.getDownloadItem();
        if (downloadItem != null) {
            // The download item takes the ad's oid before it is handed to the download utilities.
            downloadItem.oid = String.valueOf(adItem.getOid());
            if (downloadItem.type == 1) {
                if (!AppAdConfig.getInstance().isForGoogle()) {// Google 版本不执行下载
                    AdDownloader.AdDownloadListener listener = new AdDownloader.AdDownloadListener() {

                        @Override
                        public void onShowH5Page(String url) {
                            // Passes true so openLandingPage skips the click pings already sent by
                            // this method.
                            openLandingPage(url, true, adItem, null);
                        }
                    };
                    Utils.doDownload(mContext, downloadItem, listener, mAdType, adItem.getClickUrl());
                }
            } else if (downloadItem.type == 2) {
                String pgkName = downloadItem.pname;
                int versionCode = downloadItem.versionCode;
                boolean installApp = Utils.isAppInstalled(mContext, pgkName, versionCode);
                if (installApp) {
                    Utils.startApp(mContext, pgkName);
                } else {
                    if (downloadItem.state == 2) {
                        Utils.installApp(downloadItem.savaPath, downloadItem.appDownloadUrl);
                    } else {
                        Utils.downloadApp(downloadItem);
                    }
                }
            }
        }
    }

    /**
     * Pings only after the canvas activity has started; with no intent, or when startActivity
     * throws, nothing is opened and no click is reported.
     */
    protected void handlerCanvasAdClick(AdItem adItem, String clickUrl,
            ReportClickItem[] clickReportItems) {
        Intent browserIntent = createAdCanvasLandingPageIntent(adItem);
        if (browserIntent != null) {
            try {
                SLog.d(TAG(), "try to open canvas landing activity");
                mContext.startActivity(browserIntent);
                AdPing.pingUrl(clickUrl);
                handleClickPing(clickReportItems == null ? adItem.getReportClickItems() : clickReportItems);
            } catch (Throwable e) {
                SLog.w(TAG(), "open canvas landing activity failed");
            }
        }
    }

    /**
     * Shows a dialog asking to open the mini program. If the program opens, a report is sent; if
     * it does not, the landing page opens instead and a failure report is sent; confirm and cancel
     * close the dialog through onOpenAdDialogClose. Every path returns false, including a thrown
     * error.
     */
    protected boolean handlerWechatMiniProgramAdClick(final AdItem adItem, final String clickUrl,
            final ReportClickItem[] clickReportItems) {
        SLog.d(TAG(), "handlerWechatMiniProgramAdClick");
        try {
            openAdDialog = WechatMiniProgramManager.getInstance().openMiniProgramWithDialog(
                    mContext, adItem.getMiniProgramUsername(),
                    adItem.getMiniProgramPath(), adItem.getMiniProgramEnv(),
                    new WechatMiniProgramManager.OpenMiniProgramDialogListener() {

                        @Override
                        public void onOpenMiniProgramResult(final boolean isMiniProgramOpened) {
                            SLog.d(TAG(), "jumpToAdLandingPage, openMiniPorgrame, onOpenMiniProgramResult, isMiniProgramOpened: "
                                    + isMiniProgramOpened);
                            if (isMiniProgramOpened) {
                                AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000013");
                            } else {
                                openLandingPage(clickUrl, false, adItem, clickReportItems);
                                AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000011");
                            }
                        }

                        @Override
                        public void onComfirm() {
                            SLog.d(TAG(), "jumpToAdLandingPage, openMiniPorgrame, onComfirm");
                            onOpenAdDialogClose();
                        }

                        @Override
                        public void onCancel() {
                            SLog.d(TAG(), "jumpToAdLandingPage, openMiniPorgrame, onCancel");
                            AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000012");
                            onOpenAdDialogClose();
                        }
                    });
            onOpenAdDialogShow();
        } catch (Throwable e) {
            SLog.e(TAG(), "handlerWechatMiniProgramAdClick -> open failed", e);
        }
        return false;
    }

    /**
     * Returns true only when OpenAppUtil returned a dialog; a null dialog or any exception returns
     * false so doClick falls back to the landing page. The two callbacks send separate reports for
     * opening and for declining.
     */
    protected boolean handlerOpenAppAdClick(final AdItem adItem) {
        SLog.d(TAG(), "handlerOpenAppAdClick");
        try {
            openAdDialog = OpenAppUtil.openAppWithDialog(mContext, adItem.openAppScheme,
                    adItem.openAppName, new OpenAppUtil.OpenAppWithDialogListener() {

                        @Override
                        public void onOpenSuccess(boolean isinstalled) {
                            SLog.d(TAG, "jumpToAdLandingPage, openApp, onOpenSuccess");
                            Map<String, String> others = new HashMap<>();
                            if (adItem.getSpaParams() != null) {
                                others.put("creative_id", adItem.getSpaParams().spaAid);
                            }
                            // 选择打开app
                            AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000021", others);
                            onOpenAdDialogClose();
                        }

                        @Override
                        public void onOpenCancel() {
                            SLog.d(TAG, "jumpToAdLandingPage, openApp, onOpenCancel");
                            Map<String, String> others = new HashMap<>();
                            if (adItem.getSpaParams() != null) {
                                others.put("creative_id", adItem.getSpaParams().spaAid);
                            }
                            // 选择不打开app
                            AdPing.doMindPing(String.valueOf(adItem.getOid()), "1000020", others);
                            onOpenAdDialogClose();
                        }
                    });
            onOpenAdDialogShow();
            if (openAdDialog != null) {
                return true;
            }
        } catch (Throwable e) {
            SLog.e(TAG(), "handlerOpenAppAdClick -> open failed", e);
        }

        return false;
    }

    /**
     * Hooks run after an open-app or mini-program dialog is shown and after the user confirms or
     * cancels it; both are empty here.
     */
    protected void onOpenAdDialogShow() {

    }

    protected void onOpenAdDialogClose() {

    }

    /**
     * Needs a context and an item. It tells the listener, tries the item's native URL, and then
     * chooses the system browser or an in-app page. For example, an item with openUrlType "1", a
     * URL that is not intercepted and no native form goes to openUrlBySystem; with type "0" and
     * landing-page way 1 it loads through openHttpUrl instead.
     */
    protected void openLandingPage(String url, boolean opendForDownload, AdItem adItem,
            ReportClickItem[] clickReportItems) {
        SLog.v(TAG(), "openLandingPage: " + url);
        if (mContext == null) {
            SLog.w(TAG(), "openLandingPage failed: mContext is null");
            return;
        }
        if (adItem == null) {
            SLog.w(TAG(), "openLandingPage failed: adItem is null");
            return;
        }

        if (mAdListener != null) {
            mAdListener.onLandingViewWillPresent();
        }

        // 尝试以第三方应用打开
        if (openNativeUrl(url, adItem, clickReportItems)) {
            return;
        }

        // 打开Landing page
        int adopenintype = mAppAdConfig.getOpenLandingPageWay();
        boolean openUrlBySystem = "1".equals(adItem.getOpenUrlType())
                || adopenintype == 0;
        // For normal clicks, URLs that Utils.isIntercepted reports are kept in the app, and the
        // click pings are sent here; calls made for download pages skip both.
        if (!opendForDownload) {
            openUrlBySystem = openUrlBySystem && !(Utils.isIntercepted(url));

            handleClickPing(clickReportItems == null ? adItem.getReportClickItems() : clickReportItems);
        }

        // 如果是带有可打开第三方应用的scheme地址
        String nativeUrl = Utils.makeNativeUrl(url);
        // A URL that Utils.makeNativeUrl can turn into a native form always goes to the system,
        // whatever the browser setting.
        if (openUrlBySystem || nativeUrl != null) {
            openUrlBySystem(nativeUrl != null ? nativeUrl : url);
            return;
        }

        // Tells the rich-media view that the app is leaving it for a landing page before the page
        // loads.
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onApplicationResignActive(AdCoreBaseMraidAdView.ActiveType.LANDING_PAGE);
        }

        // 加载落地页
        openHttpUrl(url, adItem);
    }

    /**
     * Acts only when OpenAppUtil allows a native URL for the item. On success it pings the click
     * URL with "openapp=0" appended plus the item's click reports and returns true; any failure to
     * start the activity returns false so the caller goes on with the normal page.
     */
    protected boolean openNativeUrl(String url, AdItem adItem, ReportClickItem[] clickReportItems) {
        if (OpenAppUtil.isOpenNativeUrl(adItem)) {
            boolean canOpenedNative = false;
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utils.makeNativeUrl(adItem.getNativeUrl())));
                mContext.startActivity(intent);
                canOpenedNative = true;
            } catch (Throwable e) {
                SLog.e(TAG(), "doClick: " + adItem.getNativeUrl(), e);
            }
            if (canOpenedNative) {
                AdPing.pingUrl(Utils.addParamsAfterUrl(url, "openapp=0"));
                handleClickPing(clickReportItems == null ? adItem.getReportClickItems() : clickReportItems);
                return true;
            }
        }
        return false;
    }

    /**
     * SPA types 2 and 3 go to the registered SpaLandingPageProvider, whose result is returned.
     * Otherwise, if config allows, a separate landing activity is started and the landing receiver
     * is registered. If that start fails, or no activity is used, the page loads in an AdCorePage
     * on the current activity, and the result is true.
     */
    protected boolean openHttpUrl(String url, AdItem adItem) {
        SpaParams spaParams = adItem.getSpaParams();
        SpaLandingPageProvider spaLandingPageProvider = AdManager.getSpaLandingPageProvider();
        if (spaLandingPageProvider != null
                && spaParams != null
                && (spaParams.spaType == 2 || spaParams.spaType == 3)) {
            SLog.d(TAG(), "openHttpUrl, use SpaLandingPageProvider.");
            return spaLandingPageProvider.jumpToSpaLandingPage(url, spaParams);
        } else if (mAdConfig.useLandingActivity()) {
            Intent intent = createAdLandingPageIntent(url, adItem);
            try {
                SLog.d(TAG(), "try to openLandingPage in independent activity");
                mContext.startActivity(intent);
                registerLandingReceiver();
                SLog.d(TAG(), "openLandingPage in independent activity");
                return true;
            } catch (Throwable e) {
                // In debug builds of an app other than the SDK's own package, the failure is also
                // passed to Utils.unignoreableException before falling back to the in-app page.
                if (SLog.isDebug() &&
                        !"com.tencent.ads".equals(SystemUtil.getPackageName())) {
                    Utils.unignoreableException("OpenLandingPageFailed, try to use single View", e);
                }
            }
        }

        // initAdPage reads mAdRequest's request id, so a request must have been loaded before a
        // landing page opens in the app.
        initAdPage(adItem);

        SLog.d(TAG(), "load LandingPage");
        mAdPage.attachToCurrentActivity();
        mAdPage.loadWebView(url);
        return true;
    }

    protected void openUrlBySystem(final String url) {
        // A null URL does nothing; when no activity can handle the view intent, a short toast is
        // shown and the click ends there.
        if (url != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Utils.shortToast("您还没安装浏览器");
            }
        }
    }

    /**
     * Looks up two landing activity classes by reflection in order. If neither exists it falls
     * back to an implicit action built from the package name, which must be declared in the
     * manifest. The intent carries the oid, safe-interface flag, share info, URL and request id;
     * NEW_TASK is added because mContext may not be an Activity.
     */
    protected Intent createAdLandingPageIntent(String url, AdItem adItem) {
        Intent intent = null;

        Class<?> cls = null;
        try {
            cls = Class.forName("com.tencent.qqlive.tad.splash.AdLandingPageActivity");
        } catch (Throwable e) {
            SLog.w(TAG(), "find AdLandingPageActivity class failed");
        }
        if (cls == null) {
            try {
                cls = Class.forName("com.tencent.tads.stream.splash.AdLandingPageActivity");
            } catch (Throwable e) {
                SLog.w(TAG(), "find AdLandingPageActivity class failed");
            }
        }
        if (cls != null) {
            intent = new Intent(mContext, cls);
        } else {
            // 需要在manifest里面定义，否则activity找不到
            intent = new Intent(SystemUtil.getPackageName() + ".Tencent.AdLandingPage");
        }

        String oid = String.valueOf(adItem.getOid());
        boolean useSafeInterface = adItem.useSafeInterface();
        AdShareInfo shareInfo = adItem.getShareInfo();

        intent.putExtra("landing_page_oid", oid);
        intent.putExtra("use_safe_interface", useSafeInterface);
        intent.putExtra("landing_page_player", true);
        intent.putExtra("share_info", (Serializable) shareInfo);
        intent.putExtra("AD_LANDING_PAGE_URL", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (mAdRequest != null) {
            intent.putExtra("request_id", mAdRequest.getRequestId());
        }
        return intent;
    }

    /**
     * Returns null when neither canvas activity class exists, which leaves canvas clicks with no
     * effect. It casts mContext to Activity, so it needs an attached Activity context. The URL
     * follows the requested orientation: landscape takes the horizontal URL, portrait the vertical
     * one, and any other value compares the view width with Utils.sHeight.
     */
    protected Intent createAdCanvasLandingPageIntent(AdItem adItem) {
        Intent intent = null;
        Class<?> cls = null;
        try {
            cls = Class.forName("com.tencent.qqlive.tad.splash.AdCanvasActivity");
        } catch (Throwable e) {
            SLog.w(TAG(), "find AdCanvasActivity class failed");
        }
        if (cls == null) {
            try {
                cls = Class.forName("com.tencent.ads.canvasad.AdCanvasActivity");
            } catch (Throwable e) {
                SLog.w(TAG(), "find AdCanvasActivity class failed");
            }
        }
        if (cls == null) {// 项目里面没有引入，屏蔽联屏点击
            SLog.w(TAG(), "doClick -> find canvas landing page failed");
            return intent;
        }
        intent = new Intent(mContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oid", String.valueOf(adItem.getOid()));
        intent.putExtra("soid", mAdMonitor.getSoid());
        intent.putExtra("adtype", adItem.getType());
        intent.putExtra("reqId", mAdMonitor.getRequestId());
        Activity activity = (Activity) mContext;
        int mobileOrientation = activity.getRequestedOrientation();// 当前横竖屏状态
        boolean isPortrait = false;// 打开竖屏或横屏页面
        if (mobileOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            isPortrait = false;
        } else if (mobileOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            isPortrait = true;
        } else {
            // A view width equal to the stored screen height means the view fills the long side,
            // so it is treated as landscape; for example width 1920 with sHeight 1920 gives false.
            isPortrait = (this.getWidth() == Utils.sHeight) ? false : true;
        }
        String clickUrl = null;
        if (isPortrait) {
            clickUrl = adItem.getCanvasVerticalUrl();
            // When the preferred canvas URL is empty, the other one is used and isPortrait is
            // flipped so the isVertical extra matches the URL sent.
            if (TextUtils.isEmpty(clickUrl)) {
                isPortrait = false;
                clickUrl = adItem.getCanvasHorizontalUrl();
            }
        } else {
            clickUrl = adItem.getCanvasHorizontalUrl();
            if (TextUtils.isEmpty(clickUrl)) {
                isPortrait = true;
                clickUrl = adItem.getCanvasVerticalUrl();
            }
        }
        intent.putExtra("isVertical", isPortrait);
        intent.putExtra("canvasUrl", clickUrl);

        return intent;
    }

    /**
     * An index past the end of the array gives false; for example, with 3 items, index 3 fails
     * because 3 < 4. The item must be clickable and Utils.isEnableAdJump must be true.
     */
    protected boolean isAdClicked(AdResponse adResponse, int index) {
        if (adResponse == null
                || adResponse.getAdItemArray().length < index + 1) {
            return false;
        }
        boolean isClickAd = adResponse.getAdItemArray()[index].isClicked()
                && Utils.isEnableAdJump();
        return isClickAd;
    }

    protected void initAdPage(AdItem adItem) {
        SLog.d(TAG(), "initAdPage");
        if (adItem == null) {
            SLog.w(TAG(), "initAdPage failed: adItem is null");
            return;
        }

        String oid = String.valueOf(adItem.getOid());
        boolean useSafeInterface = adItem.useSafeInterface();
        AdShareInfo shareInfo = adItem.getShareInfo();

        // The page is reused for later clicks on the same request; initCommonParams sets it to
        // null for each new request.
        if (mAdPage == null) {
            mAdPage = new AdCorePage(mContext, this, false, useSafeInterface, getVideoAdServieHandler());
        }

        mAdPage.setRequestId(mAdRequest.getRequestId());

        SLog.d(TAG(), "load LandingPage");

        mAdPage.setOid(oid);
        mAdPage.setShareInfo(shareInfo);
    }

    private void registerLandingReceiver() {
        // Registered only once, after the landing activity has started, so that activity's
        // broadcasts reach this view; mReceiverContext is recorded for doDestroy.
        if (mLandingReceiver == null) {
            mLandingReceiver = new AdLandingReceiver();
            try {
                IntentFilter landingFilter = new IntentFilter();
                landingFilter.addAction("landing_broadcast_action");
                LocalBroadcastManager.getInstance(mContext).registerReceiver(mLandingReceiver, landingFilter);
                mReceiverContext = mContext;
                SLog.v(TAG(), "registerLandingReceiver");
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Forwards the three screen broadcasts registered in showMraidAdView to the overridable
     * receive methods; other actions are ignored.
     */
    private class ScreenLockReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {

            action = intent.getAction();
            SLog.d("MraidAdView", "screen received:" + action);

            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 亮屏
                receiveScreenOn();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                receiveUserPresent();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {// 锁屏

                receiveScreenOff();
            }
        }
    }

    /**
     * Screen on resumes the lit-screen state in the rich-media view, and user present resumes the
     * unlocked state; both do nothing without a rich-media view.
     */
    protected void receiveScreenOn() {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onApplicationBecomeActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LIGTH);
        }
    }

    protected void receiveUserPresent() {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onApplicationBecomeActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LOCK);
        }
    }

    /**
     * Screen off undoes both of those states at once, since neither holds while the screen is off.
     */
    protected void receiveScreenOff() {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onApplicationResignActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LIGTH);
            mBaseMraidAdView.onApplicationResignActive(AdCoreBaseMraidAdView.ActiveType.SCREEN_LOCK);
        }
    }

    private class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            receiveNetworkStatusChange();
        }
    }

    /**
     * Reports the current network status from SystemUtil to the rich-media view on each
     * connectivity broadcast.
     */
    protected void receiveNetworkStatusChange() {
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onNetworkStatusChange(SystemUtil.getMraidNetworkStatus(mContext));
        }
    }

    /**
     * Adds a landing-page quality record only when its index is inside the response's media stats
     * array; with 2 stats, index 1 is stored while index 2 or -1 is dropped.
     */
    protected void receiveLandingPageQuality(AdCoreQuality adCoreQuality) {
        if (mAdResponse != null
                && !Utils.isEmpty(mAdResponse.getMediaItemStats())
                && adCoreQuality.index >= 0
                && adCoreQuality.index < mAdResponse.getMediaItemStats().length) {
            mAdResponse.getMediaItemStats()[adCoreQuality.index].addItem(adCoreQuality);
        }
    }

    /**
     * Empty hooks for subclasses; the install and download receivers call them.
     */
    protected void receiveInstallStateChanged() {
    }

    protected void receiveDownloadStateChanged(String url, String savePath, int state) {
    }

    /**
     * Acts only on broadcasts whose request id matches the current request, so pages opened for an
     * earlier request are ignored. Type 1 means the page closed, 2 carries an AdCoreQuality record
     * and 3 means it will close; other types are ignored.
     */
    private class AdLandingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"landing_broadcast_action".equalsIgnoreCase(intent.getAction())) {
                return;
            }

            int notifyType = intent.getIntExtra("landing_broadcast_notify_type", -1);
            String notifyRequestId = intent.getStringExtra("landing_broadcast_notify_ad_requestid");
            if ((mAdRequest != null) && (mAdRequest.getRequestId().equals(notifyRequestId))) {
                switch (notifyType) {
                    case 1:
                        onLandingViewClosed();
                        break;
                    case 2:
                        Object obj = intent.getParcelableExtra("landing_broadcast_quality");
                        if (obj instanceof AdCoreQuality) {
                            AdCoreQuality adCoreQuality = (AdCoreQuality) obj;
                            receiveLandingPageQuality(adCoreQuality);
                        }
                        break;
                    case 3:
                        onLandingViewWillClose();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Passes package added, replaced and removed broadcasts to receiveInstallStateChanged without
     * the package name.
     */
    private class InstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("android.intent.action.PACKAGE_ADDED".equals(action) // 安装
                        || "android.intent.action.PACKAGE_REPLACED".equals(action) // 更新
                        || "android.intent.action.PACKAGE_REMOVED".equals(action)) { // 卸载

                    SLog.v("InstallReceiver", action);
                    receiveInstallStateChanged();
                }
            }
        }
    }

    /**
     * A missing state extra is passed on as 0, and missing url or savePath extras as null.
     */
    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.tencent.qqlive.tad.download.taddownloadmanager".equals(intent.getAction())) {
                String url = intent.getStringExtra("url");
                String savePath = intent.getStringExtra("savePath");
                int state = intent.getIntExtra("state", 0);
                SLog.v(TAG(), "DownloadReceiver url: " + url + ", savePath: " + savePath
                        + ", state: " + state);
                receiveDownloadStateChanged(url, savePath, state);
            }
        }
    }

    protected Button createButton(String image) {
        Button button = new Button(mContext);
        button.setBackgroundColor(Color.TRANSPARENT);
        // The asset scale is half the screen density; for example, density 3.0 gives a scale of
        // 1.5.
        float scale = Utils.sDensity / 2.0F;
        Drawable drawable = Utils.drawableFromAssets(image, scale);
        button.setBackgroundDrawable(drawable);
        return button;
    }

    @Override
    public void onLandingViewWillPresent() {

    }

    @Override
    public void onLandingViewPresented() {
        if (mAdListener != null) {
            mAdListener.onLandingViewPresented();
        }
    }

    @Override
    public void onLandingViewWillClose() {

    }

    /**
     * Tells the listener first, then the rich-media view, so both learn the page has closed.
     */
    @Override
    public void onLandingViewClosed() {
        if (mAdListener != null) {
            mAdListener.onLandingViewClosed();
        }
        if (mBaseMraidAdView != null) {
            mBaseMraidAdView.onLandingPageClosed();
        }
    }

    @Override
    public void onCloseButtonClicked() {

    }

    /**
     * Returns "" unless the current item is a rich-media ad; any exception while reading it also
     * gives "".
     */
    @Override
    public String getParams() {
        String ret = "";
        try {
            AdItem adItem = getCurrentAdItem();
            if (adItem != null && adItem.isRichMediaAd()) {
                ret = adItem.getControlParams();
            }

        } catch (Exception e) {

        }
        return ret;
    }

    @Override
    public AdTickerInfo getTickerInfo() {
        return null;
    }

    @Override
    public float getVideoPlayedProgress() {
        return 0;
    }

    /**
     * The position comes from the listener, and is 0 when there is no listener.
     */
    @Override
    public int getPlayedPosition() {
        if (mAdListener != null) {
            return mAdListener.reportPlayPosition();
        } else {
            return 0;
        }
    }

    @Override
    public void seekVideo(int seconds) {

    }

    @Override
    public void pause() {
        // The flag is set before the listener is told, so a later resume can match this pause.
        SLog.d(TAG(), "mraid pause");
        mIsPausing = true;
        if (mAdListener != null) {
            mAdListener.onPauseApplied();
        }
    }

    @Override
    public void resume() {
        SLog.d(TAG(), "mraid resume");
        if (mIsPausing && mAdListener != null) {
            mAdListener.onResumeApplied();
        }
        mIsPausing = false;
    }

    /**
     * An empty or "undefined" URL falls back to the current item's click URL with the click
     * parameters and request id added. The landing page opens only when Utils.isEnableAdJump is
     * true, and the open is posted to the main looper whatever thread calls this.
     */
    @Override
    public void viewMore(String url) {
        SLog.d(TAG(), "mraid viewMore:" + url);
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("undefined")) {
            AdItem adItem = getCurrentAdItem();
            url = getAdClickUrl(adItem);
            if (adItem != null && url != null) {
                int lcount = adItem.getLcount();// 配置monitor地址的索引
                url = InternetService.createUrl(url, AdPing.getClickMap(mAdResponse, lcount),
                        true, mAdRequest.getRequestId());
            }
        }
        if (Utils.isEnableAdJump()) {
            final String newUrl = url;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    openLandingPage(newUrl, false, getCurrentAdItem(), null);
                }
            });
        }
    }

    /**
     * Posted to the main looper so the rich-media view is resumed and destroyed there.
     */
    @Override
    public void removeRichAd() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                removeRichMediaView();
            }
        });
    }

    @Override
    public void setObjectViewable(int id, boolean enable) {

    }

    @Override
    public void getUrlsForVids(final String[] vids, String input) {
        try {
            // Resolves the URLs on a new thread with the current request and rich-media view;
            // failures to create or start that thread are swallowed.
            Thread thread = new Thread(new GetUrlsForVidsRunnable(vids, mAdRequest, mBaseMraidAdView, input));
            ThreadOptimizer.start(thread, "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/205.jar", "com.tencent.ads.v2.PlayerAdView", "getUrlsForVids", "()V");
        } catch (Throwable e) {
        }
    }

    /**
     * Clears any stored error, marks the rich-media impression as sent and fires the impression
     * ping with lcount 0, retry 0 and third-party impression reports enabled.
     */
    @Override
    public void richMediaViewPing() {
        mErrorCode = null;
        isRichMediaPinged = true;
        handlePing(mAdRequest, 0, 0, true, false);
    }

    @Override
    public void richMediaClickPing(boolean needThirdParty) {
        AdItem adItem = getCurrentAdItem();
        if (adItem != null) {
            doRichMediaClickPing(adItem, needThirdParty);
        }
    }

    /**
     * Needs a current request for its request id. The click URL gets the click parameters and
     * "&busi=ping" appended before it is pinged; third-party click reports are sent only when
     * needThirdParty is true.
     */
    protected void doRichMediaClickPing(AdItem adItem, boolean needThirdParty) {
        if (adItem == null) {
            return;
        }

        String clickUrl = getAdClickUrl(adItem);
        int lcount = adItem.getLcount();// 配置monitor地址的索引
        String url = InternetService.createUrl(clickUrl, AdPing.getClickMap(mAdResponse, lcount),
                true, mAdRequest.getRequestId());
        AdPing.pingUrl(url + "&busi=ping");
        if (needThirdParty) {
            handleClickPing(adItem.getReportClickItems());
        } else {
            SLog.d(TAG(), "richMediaClickPing needThirdParty ping == false.");
        }
    }

    @Override
    public String getUserKey() {
        // Without a request, Utils.getUserData is asked with a null id.
        String requestId = mAdRequest != null ? mAdRequest.getRequestId() : null;
        return Utils.getUserData(requestId);
    }

    @Override
    public void onRichMediaPageLoaded() {
    }

    @Override
    public void onH5StageReady() {
        if (mBaseMraidAdView != null) {
            AdItem adItem = getCurrentAdItem();
            if (adItem != null) {
                // The item's duration is divided by 1000 before it goes to the rich-media view;
                // for example, 15000 is sent as 15.
                mBaseMraidAdView.onVideoDurationChanged(adItem.getDuration() / 1000);
            }
        }
    }

    @Override
    public void onH5SkipAd() {

    }

    @Override
    public void cancelSplashAdCountdown() {

    }

    @Override
    public void setRichmediaVideoPlaying(boolean playing) {
        SLog.d(TAG(), "setRichmediaVideoPlaying, isPlaying: " + playing);
        // The command is sent only when FeatureUtils confirms that the listener supports
        // onCustomCommand(String, Object).
        if (mAdListener != null
                && FeatureUtils.isSupportAdListener(mAdListener, "onCustomCommand", String.class,
                        Object.class)) {
            mAdListener.onCustomCommand("IS_RICHMEDIA_VIDEO_PLAYING", playing);
        }
    }

    @Override
    public void openCanvasAd(String data) {

    }
}
