/*
 * Builds a full-screen landing-page overlay: a title bar with close, back and share/refresh
 * buttons sits above a pull-down container that hosts a web view. A caller constructs the page,
 * attaches it with attachToCurrentActivity or attachTo, then calls loadWebView. loadWebView
 * rejects intercepted URLs, creates the web view, sets cookies and the user agent, wires the
 * clients and loads the URL. The JS bridge calls back through the AdCoreJsBridge.Handler methods
 * for sharing, login cookies and intents, while mAdQuality records load and stay timings. Closing
 * runs doClose and then removeSelf, which tears the web view down once and reports either to
 * mAdPageListener or, when there is none and isInPlayer is set, by local broadcast.
 */
package com.tencent.qqlive.qadcore.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.data.AdShareInfo;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.plugin.AdCoreBaseMraidAdView;
import com.tencent.qqlive.qadcore.productflavors.qqlive.SdkDependency;
import com.tencent.qqlive.qadcore.service.AdCoreQuality;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.utility.AdShareInfoHelper;
import com.tencent.qqlive.qadcore.webview.AdWebViewWrapper;
import com.tencent.qqlive.qadreport.adwisdomreport.QAdAdxWisdomReporter;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;

import java.io.File;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener only for the right title button, whose Boolean tag chooses between
 * share and refresh. The Handler interface is how the JS bridge created in the constructor calls
 * back into the page.
 */
public class AdCorePage extends RelativeLayout implements View.OnClickListener, AdCoreJsBridge.Handler {
    /**
     * Id of the title bar. The content view and the error layout use it with RelativeLayout.BELOW,
     * so both start under the bar.
     */
    protected static final int TitleId = 99;
    /**
     * Id given to the close button's container so that buildPreviousTitleButton can place the back
     * button RIGHT_OF it.
     */
    protected static final int leftButtonId = 105;
    /**
     * Error kinds read by showErrorPage to pick the image and title. blockUrl switches mErrorType
     * to ERROR_BLOCK when a URL is intercepted, and the reload handler treats a visible block
     * error differently from a network one.
     */
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_BLOCK = 2;
    public static final int BROADCAST_TYPE_CLOSED = 1;// 落地页关闭完成
    public static final int BROADCAST_TYPE_QUALITY = 2;// 落地页关闭进行时，需要上报和关闭之间的动画衔接
    public static final int BROADCAST_TYPE_CLOSING = 3; //落地页关闭动画开始时
    public static final int FILECHOOSER_RESULTCODE = 1001;
    public static final int FILECHOOSER_RESULTCODE_FOR_L = 1002;
    private static final String TAG = "AdCorePage";
    private static final String TEXT_EXCEPTION_TITLE = "推广页面";
    private static final String TEXT_EXCEPTION = "该页面无法正常访问";
    /**
     * Title text shown until something else replaces it; buildTitleView sets it on creation.
     */
    public static final String TEXT_LOADING = "正在载入...";

    // WebView
    public AdWebViewWrapper mWebViewWrapper;
    public View mImgBtnRight;
    public View mImgBtnPrevious;
    public TextView mTitleView;
    protected ImageView mLoadingView;
    // WebView包裹控件 用来进行下拉刷新等操作
    public AdCorePullDownContentView mContentView;

    /**
     * Starts as a network error; only blockUrl changes it here, and nothing in this class resets
     * it.
     */
    public int mErrorType = ERROR_NETWORK;
    /**
     * Set only by closeLandingView. removeSelf calls onLandingViewClosed only when this is true,
     * so a doClose reached another way skips that listener callback.
     */
    private boolean isNormalClosed = false;
    /**
     * Guard that makes removeSelf run its teardown at most once per attach. Both attach methods
     * reset it to false, and hasLandingView reports its negation.
     */
    private boolean hasRemovedSelf = false;
    public LinearLayout mLnrError;
    private ImageView mImgError;
    /**
     * Layout params for the lazily built error layout, filling the page below the title bar; built
     * once in initView and reused by showErrorPage.
     */
    private LayoutParams mParamsBlock;
    // H5 JavaScript 与 Android 交互
    protected AdCoreJsBridge mJsBridge = null;
    protected RelativeLayout mToolbarLayout;
    public Context mContext;
    private String adReportKey;
    private String adReportParams;
    protected String oid;
    protected String soid;
    /**
     * Becomes true on any touch of the web view or on a share click. Nothing in this class clears
     * it.
     */
    protected boolean userHasOp = false;
    private String requestId;

    // 分享信息
    public AdShareInfo shareInfo = null;
    // 是否全屏播放中回调的
    private boolean isInPlayer = true;

    public String getAdReportKey() {
        return adReportKey;
    }

    public String getAdReportParams() {
        return adReportParams;
    }

    // 设置上报参数
    public void setAdReportKey(String adReportKey) {
        this.adReportKey = adReportKey;
    }

    public void setAdReportParams(String adReportParams) {
        this.adReportParams = adReportParams;
    }

    // 获得9宫格oid
    public String getOid() {
        return oid;
    }

    // 获得sys oid
    public String getSoid() {
        return soid;
    }

    public boolean isUserHasOp() {
        return userHasOp;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    // 设置 requestId (有可能会是 player 创建该对象的时候才获取到 requestId)
    public void setRequestId(String requestId) {
        this.requestId = requestId;
        // A null or empty id is stored in the field but does not overwrite a reqId that mAdQuality
        // already holds. mAdQuality exists only after needStatQuality.
        if (!TextUtils.isEmpty(requestId) && mAdQuality != null) {
            mAdQuality.reqId = requestId;
        }
    }

    public void setShareInfo(AdShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        // The button shows the share icon when the config enables sharing for all landing pages or
        // when this info has any non-empty field. Otherwise it shows the refresh icon.
        // updateRightImgButton further requires SdkDependency.isSupportShare for the share icon.
        boolean hasShareInfo = !isShareInfoEmpty(shareInfo);
        updateRightImgButton(QAdCommonConfigManager.shareInstance().getLoadingViewConfig().enableLandingViewAllShare
                || hasShareInfo, mImgBtnRight, true);
    }

    private boolean isShareInfoEmpty(AdShareInfo shareInfo) {
        // Counts as empty when null or when all four fields (logo, subtitle, title, url) are
        // empty. One non-empty field is enough to count the info as present.
        return shareInfo == null || (TextUtils.isEmpty(shareInfo.getLogo()) && TextUtils.isEmpty(shareInfo.getSubtitle()) && TextUtils.isEmpty(shareInfo.getTitle()) && TextUtils.isEmpty(shareInfo.getUrl()));
    }

    public AdCoreQuality getAdQuality() {
        return mAdQuality;
    }

    public void setInPlayer(boolean isInPlayer) {
        this.isInPlayer = isInPlayer;
    }
    /**
     * 页面指标统计,上报应该都迁移到这个对象上
     */
    public AdCoreQuality mAdQuality;

    /**
     * 在webview加载url之前才能调用该方法
     */
    public void needStatQuality(long adShownTime, int adIndex) {
        // Replaces any earlier quality object. It copies the requestId current at this moment; a
        // later setRequestId with a non-empty value overwrites reqId again.
        mAdQuality = new AdCoreQuality();
        mAdQuality.setAdDidShownTime(adShownTime);
        mAdQuality.index = adIndex;
        mAdQuality.reqId = requestId;
    }


    /**
     * Sink for caught exceptions and ping events. setReportListener installs the only
     * implementation used in this class.
     */
    public interface ReportListener {
        void onException(Throwable throwable, String paramsStr);

        void onMindPing(String oid, String typeStr);
    }

    /**
     * Assigned in the constructor by setReportListener, after initialize has run.
     */
    protected ReportListener reportListener;


    /**
     * 拦截器
     */
    protected AdCorePageInterceptListener mInterceptListener;

    public void setInterceptListener(AdCorePageInterceptListener interceptListener) {
        this.mInterceptListener = interceptListener;
    }

    /**
     * When true the page is the content of its own activity: closing finishes that activity, and
     * neither the slide-in nor the slide-out animation runs.
     */
    protected boolean isIndependentActivity;
    protected AdCorePageListener mAdPageListener;
    public AdCoreServiceHandler adServiceHandler;

    /**
     * The bridge is created only when AdCoreUtils.isH5Supported returns true; otherwise mJsBridge
     * stays null, and most bridge uses below check for that. The bridge is registered as a
     * login-status listener here and unregistered in doClose.
     */
    public AdCorePage(Context context, AdCorePageListener listener, boolean independent, boolean isProductEnv, AdCoreServiceHandler serviceHandler) {
        super(context);
        mContext = context;
        mAdPageListener = listener;
        isIndependentActivity = independent;
        adServiceHandler = serviceHandler;
        // 判断支持H5的API版本号
        if (AdCoreUtils.isH5Supported()) {
            // 暴露JavaScript的接口
            mJsBridge = new AdCoreJsBridge("mraid", isProductEnv, this, serviceHandler);
            if(serviceHandler != null){
                serviceHandler.registerLoginStatusListener(mJsBridge);
            }
        }
        initialize();
        setReportListener();
    }


    private void initialize() {
        // AdCoreUtils is initialised with the context before any view is built, and initView sizes
        // its views with AdCoreUtils.sDensity.
        AdCoreUtils.initParams(mContext);
        initView();
    }

    private void initView() {
        setBackgroundColor();
        // Returning true consumes every touch that reaches the page itself and is not taken by a
        // child. Touches therefore stop at this overlay instead of reaching views beneath it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        addTitleBar();
        addContentView();
        /**
         * 阻塞业务错误的viewgroup的参数区别，RelativeLayout的参数
         */
        mParamsBlock = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The error layout is placed below the title bar so the close and back buttons stay usable
        // while an error shows.
        mParamsBlock.addRule(RelativeLayout.BELOW, TitleId);
    }

    protected void setBackgroundColor() {
        setBackgroundColor(Color.WHITE);
    }

    public void attachToCurrentActivity() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The page fills the parent and is pinned to its top.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        hasRemovedSelf = false;

        // The cast throws ClassCastException when mContext is not an Activity. The catch reports
        // it, so the listener callback is skipped, but the slide-in below still runs.
        try {
            Activity activity = (Activity) mContext;
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            activity.addContentView(this, params);

            if (mAdPageListener != null) {
                mAdPageListener.onLandingViewPresented();
            }

        } catch (Exception exception) {

            if (reportListener != null) {
                reportListener.onException(exception, "attachToCurrentActivity");
            }
        }
        // Embedded pages slide up from the bottom. Pages in their own activity appear without
        // animation.
        if (!isIndependentActivity) {
            popupFromBottom();
        }
    }

    /**
     * Same flow as attachToCurrentActivity but adds the page to the given parent. A null parent
     * returns at once, without the listener callback or the animation.
     */
    public void attachTo(ViewGroup parent) {
        if (null == parent) {
            return;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        hasRemovedSelf = false;

        try {
            // The page is first removed from whatever parent currently holds it, because Android
            // refuses to add a view that already has a parent.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            parent.addView(this, params);

            if (mAdPageListener != null) {
                mAdPageListener.onLandingViewPresented();
            }

        } catch (Exception exception) {
            if (reportListener != null) {
                // Reports under the same tag string as the activity variant, so both attach paths
                // look the same in exception reports.
                reportListener.onException(exception, "attachToCurrentActivity");
            }
        }
        if (!isIndependentActivity) {
            popupFromBottom();
        }
    }

    /**
     * Lays out the 45 dp bar: an optional shadow line and loading bar along its bottom, a close
     * container on the left, a centered title and a right-hand button row. The back button is
     * added last, beside the close container.
     */
    protected void addTitleBar() {
        mToolbarLayout = new RelativeLayout(mContext);
        mToolbarLayout.setId(TitleId);
        setTitleBackgroundColor();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * AdCoreUtils.sDensity));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(mToolbarLayout, params);
        // Subclasses can override showLoading to drop both the shadow line and the loading bar.
        // mLoadingView then stays null and updateProgress does nothing.
        if (showLoading()) {
            TextView shadow = new TextView(mContext);
            LayoutParams paramsShadow = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * AdCoreUtils.sDensity));
            paramsShadow.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shadow.setBackgroundColor(0x21000000);
            mToolbarLayout.addView(shadow, paramsShadow);
            mLoadingView = new ImageView(mContext);
            mLoadingView.setBackgroundColor(0xFFFF7000);
            // The loading bar starts at zero width; updateProgress sets its width to the loaded
            // share of the page width.
            LayoutParams paramsLoading = new LayoutParams(0, (int) (2 * AdCoreUtils.sDensity));
            paramsLoading.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mToolbarLayout.addView(mLoadingView, paramsLoading);

        }
        int margin;
        {// left
            RelativeLayout leftToolbarLayout = new RelativeLayout(mContext);
            buildLeftTitleButtons(leftToolbarLayout);
            // Example: at density 3.0 the margin is 36 px, so the close container is a 72 x 72 px
            // square, 36 px from the left edge. The right row reuses the same margin on its right
            // side.
            margin = (int) (12 * AdCoreUtils.sDensity);
            LayoutParams lpLeft = new LayoutParams(margin * 2, margin * 2);
            lpLeft.leftMargin = margin;
            lpLeft.addRule(RelativeLayout.CENTER_VERTICAL);
            lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mToolbarLayout.addView(leftToolbarLayout, lpLeft);
        }
        {// middle
            FrameLayout middleToolbarLayout = buildTitleView();
            LayoutParams lpMiddle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The 88 dp margins on both sides keep a long title clear of the button areas; the
            // title view ellipsizes at the end.
            lpMiddle.leftMargin = (int) (88 * AdCoreUtils.sDensity);
            lpMiddle.rightMargin = (int) (88 * AdCoreUtils.sDensity);
            lpMiddle.addRule(RelativeLayout.CENTER_IN_PARENT);
            mToolbarLayout.addView(middleToolbarLayout, lpMiddle);
        }
        {// right
            LinearLayout rightToolbarLayout = new LinearLayout(mContext);
            rightToolbarLayout.setGravity(Gravity.CENTER_VERTICAL);
            buildRightTitleButtons(rightToolbarLayout);
            LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lpRight.addRule(RelativeLayout.CENTER_VERTICAL);
            // margin was set in the left block, so the right row gets the same 12 dp inset.
            lpRight.setMargins(0, 0, margin, 0);
            mToolbarLayout.addView(rightToolbarLayout, lpRight);
        }

        // Must follow the left block, because the back button's RIGHT_OF rule refers to the id set
        // on the left container.
        buildPreviousTitleButton();

        initTitleBarColor();
    }

    /**
     * Empty hook that runs after the whole title bar is built; subclasses can recolor the bar
     * here.
     */
    protected void initTitleBarColor() {
    }


    protected void setTitleBackgroundColor() {
        if (mToolbarLayout != null) {
            mToolbarLayout.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Builds the single-line, bold, centered title view with the loading text. It also assigns
     * mTitleView, which setTitleTextColor and later title updates rely on.
     */
    protected FrameLayout buildTitleView() {
        FrameLayout mFrameLayout = new FrameLayout(mContext);
        mTitleView = new TextView(mContext);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        mTitleView.getPaint().setFakeBoldText(true);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setText(TEXT_LOADING);
        setTitleTextColor();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mFrameLayout.addView(mTitleView, lp);
        return mFrameLayout;
    }

    protected void setTitleTextColor() {
        if (mTitleView != null) {
            mTitleView.setTextColor(0xFF222222);
        }
    }

    protected void buildLeftTitleButtons(RelativeLayout layout) {
        ImageButton imgBtnLeft = createImageButton("images/ad_close.png");
        // The icon is not clickable, so taps fall through to the container. The container carries
        // the listener and the larger touch area.
        imgBtnLeft.setClickable(false);
        LayoutParams lpLeft = new LayoutParams((int) (24 * AdCoreUtils.sDensity),
                (int) (24 * AdCoreUtils.sDensity));
        lpLeft.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(imgBtnLeft, lpLeft);

        // This id is the anchor for the back button's RIGHT_OF rule.
        layout.setId(leftButtonId);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A page in its own activity closes by finishing that activity (only when mContext
                // really is one). An embedded page goes through closeLandingView so the close
                // callbacks and animation run.
                if (isIndependentActivity) {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                } else {
                    closeLandingView();
                }

            }
        });
    }

    protected void buildRightTitleButtons(LinearLayout layout) {
        // Starts hidden with the refresh icon and tag false, so a click before
        // updateRightImgButton runs would mean refresh. setShareInfo and notifyPageReady later
        // swap the icon and tag.
        mImgBtnRight = createImageButton("images/ad_refresh.png");
        mImgBtnRight.setVisibility(GONE);
        mImgBtnRight.setOnClickListener(this);
        mImgBtnRight.setTag(false);
        LinearLayout.LayoutParams lpRight = new LinearLayout.LayoutParams(
                (int) (24 * AdCoreUtils.sDensity), (int) (24 * AdCoreUtils.sDensity));
        layout.addView(mImgBtnRight, lpRight);
    }

    /**
     * The back button sits to the right of the close button and starts hidden. showErrorPage
     * reveals it for a blocked URL.
     */
    protected void buildPreviousTitleButton() {
        mImgBtnPrevious = createImageButton("images/ad_back.png");
        int size = (int) (24 * AdCoreUtils.sDensity);
        LayoutParams lpLeft = new LayoutParams(size, size);
        lpLeft.addRule(RelativeLayout.CENTER_VERTICAL);
        lpLeft.addRule(RelativeLayout.RIGHT_OF, leftButtonId);
        lpLeft.setMargins((int) (12 * AdCoreUtils.sDensity), 0, 0,
                0);
        mToolbarLayout.addView(mImgBtnPrevious, lpLeft);
        mImgBtnPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebViewWrapper != null && mWebViewWrapper.getWebview() != null) {
                    // While the error layout shows, back means leaving the error screen: the
                    // layout is hidden, the title reverts to mLastTitle and the web view is shown
                    // again. Only without an error does it navigate the web view's history.
                    if (mLnrError != null && mLnrError.isShown()) {
                        mLnrError.setVisibility(GONE);
                        // The button stays only while the web view still has history to go back
                        // to.
                        if (!mWebViewWrapper.canGoBack()) {
                            hidePreviousButton();
                        }
                        if (mTitleView != null) {
                            mTitleView.setText(mLastTitle);
                        }
                        mWebViewWrapper.getWebview().setVisibility(VISIBLE);
                    } else {
                        mWebViewWrapper.goBack();
                    }
                }
            }
        });

        // 初始默认隐藏
        hidePreviousButton();
    }

    /**
     * Hook for subclasses; returning false stops addTitleBar from creating the shadow and loading
     * bar.
     */
    protected boolean showLoading() {
        return true;
    }

    /**
     * 把WebView包裹在一个下拉刷新控件内
     */
    private void addContentView() {
        // The web view is created later in loadWebView and inserted into this pull-down container
        // through setWebview.
        mContentView = new AdCorePullDownContentView(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.BELOW, TitleId);
        addView(mContentView, lp);
    }

    /**
     * 修改WebView加载进度
     */
    public void updateProgress(int newProgress) {
        // Takes a progress value, clamps it to 0..100 and sets the loading bar's width to that
        // share of this page's current width. The bar is hidden once it reaches 100.
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("newProgress: ").append(newProgress);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        if (mLoadingView != null) {
            // Example: on a 1080 px wide page, progress 45 gives 1080 * 45 / 100 = 486 px.
            // Progress 130 is clamped to 100, so the bar gets the full 1080 px and becomes
            // invisible.
            if (newProgress < 0) {
                newProgress = 0;
            }
            if (newProgress > 100) {
                newProgress = 100;
            }

            ViewGroup.LayoutParams lp = mLoadingView.getLayoutParams();
            // The width multiplication runs before the division, so integer truncation loses at
            // most one pixel. A page not yet laid out has width 0 and gives a zero-width bar.
            lp.width = this.getWidth() * newProgress / 100;
            mLoadingView.setLayoutParams(lp);
            invalidate();

            if (newProgress >= 100) {
                mLoadingView.setVisibility(INVISIBLE);
            } else {
                mLoadingView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 更新右侧刷新或者分享按钮的状态
     *
     * @param shareIcon: 是否是分享图标
     * @param view:      右侧刷新或者分享图标
     * @param show:      是否显示该图标
     */
    public void updateRightImgButton(boolean shareIcon, View view, boolean show) {
        // The share flag is cleared when SdkDependency.isSupportShare is false, so the icon and
        // the tag fall back to refresh. The tag written here is what onClick later reads to choose
        // between sharing and reloading.
        if (view != null) {
            shareIcon = shareIcon && SdkDependency.isSupportShare();
            view.setBackgroundDrawable(AdCoreUtils.drawableFromAssets(shareIcon ? "images/ad_share.png": "images/ad_refresh.png", 1.0f));
            view.setTag(shareIcon);
            // Showing also needs a non-null adServiceHandler; without one the button is hidden
            // even when show is true. isShown checks avoid redundant visibility changes.
            if (show && adServiceHandler != null) {
                if (!view.isShown()) {
                    view.setVisibility(VISIBLE);
                }
            } else if (view.isShown()) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * The background is cleared first, then replaced by the asset drawable at scale 1.0, so the
     * image acts as the whole button face.
     */
    protected ImageButton createImageButton(String path) {
        ImageButton button = new ImageButton(mContext);
        button.setBackgroundColor(0);
        button.setBackgroundDrawable(AdCoreUtils.drawableFromAssets(path, 1.0f));
        return button;
    }

    /**
     * Sends a ping with a fixed type string, only when oid is set and a report listener exists.
     */
    public void doMindPing() {
        if (!TextUtils.isEmpty(oid) && reportListener != null) {
            reportListener.onMindPing(oid, "16001");
        }
    }

    /**
     * True only when the link's tadmindclick parameter is exactly the string true. A missing
     * parameter gives false, because equals on the literal accepts a null argument.
     */
    public boolean isMindClick(String linkStr) {
        return "true".equals(AdCoreUtils.getValueFromLink(linkStr, "tadmindclick"));
    }

    // 如果是规定的域名则不允许
    private boolean blockUrl(String pUrl) {
        // 判断是否是黑名单
        if (AdCoreUtils.isIntercepted(pUrl)) {
            // Switching the error type first lets showErrorPage choose the blocked-page title and
            // image and hide any existing web view.
            mErrorType = ERROR_BLOCK;
            showErrorPage();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: a URL with host m.qq.com matches through the .qq.com suffix, and the bare host
     * qq.com matches exactly. A host such as xqq.com does not match, because the suffix check
     * needs the leading dot. A null host gives false.
     */
    private boolean isQQDomain(String pUrl) {
        String domain = getDomain(pUrl);
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("isQQDomain domain: ").append(domain);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        return domain != null && (domain.equals("qq.com") || domain.endsWith(".qq.com"));
    }

    /**
     * Returns the host parsed by Uri. An empty input gives an empty string, while an input with no
     * host part can give null, which isQQDomain tolerates.
     */
    public String getDomain(String pUrl) {
        if (TextUtils.isEmpty(pUrl)) {
            return "";
        } else {
            Uri uri = Uri.parse(pUrl);
            return uri.getHost();
        }
    }

    /**
     * The URL last passed to loadWebView. updateLoginCookie uses it both to test the domain and as
     * the cookie target.
     */
    private String mUrl;

    /**
     * An intercepted URL ends in the error page before any web view exists. On success it creates
     * the wrapper, mounts it, prepares cookies and user agent, attaches the clients and listeners,
     * then loads the URL. If creation fails, the page closes itself.
     */
    public void loadWebView(String pUrl) {
        mUrl = pUrl;// 将传入的url保存一份
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("loadWebView url: ").append(pUrl);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        if (blockUrl(pUrl)) {
            return;
        }
        // 开始加载URL
        if (mAdQuality != null) {
            // Marks the start of the load timing; the call has no effect on timing when
            // needStatQuality was not called first.
            mAdQuality.startLoadLp();
        }
        // 开始加载URL前更新进度
        updateProgress(0);

        // Creation failures of any kind are caught and only logged. The null check right after
        // handles them by closing the page.
        try {
            mWebViewWrapper = AdWebViewWrapper.create(mContext, true);
        } catch (Throwable t) {
            StringBuilder logBuilder1 = StringOptimizer.obtainStringBuilder().append("init AdWebView failed: ").append(t.toString());
            StringOptimizer.recycleStringBuilder(logBuilder1);
            QAdLog.w(TAG, logBuilder1.toString());
        }
        // Without a web view the page has nothing to show. It finishes its own activity or runs
        // closeLandingView, depending on how it was hosted.
        if (mWebViewWrapper == null) {
            if (isIndependentActivity) {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            } else {
                closeLandingView();
            }
            return;
        }


        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view takes the web view with full-size layout params, so the page fills the
        // area below the title bar.
        if(mContentView != null){
            if(mWebViewWrapper != null){
                mContentView.setWebview(mWebViewWrapper,lp);
            }
        }

        // 支持缩放
        mWebViewWrapper.setBuiltInZoomControls(true);
        // Scrollbars are drawn inside the content over the page, so they take no layout width.
        if (mWebViewWrapper.getWebview() != null) {
            mWebViewWrapper.getWebview().setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        }

        // 把cookie设置给WebView
        prepareCookie(mUrl);
        // 绑定WebViewClient 、ChromeClient与webview
        setWebViewClient();
        // Both clients receive the bridge and this page. The isX5 check chooses between the two
        // families of factories in AdCoreWebViewHelper.
        setWebChromeClient();

        // 下载链接交给外部处理
        mWebViewWrapper.setDownloadListener(new AdWebViewWrapper.AdDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are not handled inside the web view. With the isForGoogle config the
                // URL goes to the service handler's gotoGooglePlay; otherwise it is opened with an
                // ACTION_VIEW intent, and any failure to start that activity is logged.
                if (!TextUtils.isEmpty(url)) {
                    if (QAdAppConfigManager.getInstance().isForGoogle()) {
                        QADUtilsConfig.getServiceHandler().gotoGooglePlay(getActivity(), url);
                    } else {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } catch (Throwable e) {
                            QAdLog.e(TAG, e);
                        }
                    }
                }
            }

        });
        // API 19 上先加载空白页
        if (android.os.Build.VERSION.SDK_INT == 19) {
            // On API 19 only, a blank page is loaded first, and the real URL load follows
            // immediately.
            mWebViewWrapper.loadUrl("about:blank");
        }
        mWebViewWrapper.loadUrl(mUrl);
        if (mContentView != null) {
            // The pull-down area shows the host of the loaded URL; an empty URL leaves an empty
            // host in the text.
            mContentView.setPullDownText("网页由 " + getDomain(pUrl) + " 提供");
        }
        if (mWebViewWrapper.getWebview() != null) {
            // Returns false so the web view still handles the touch; the listener only records
            // that the user interacted.
            mWebViewWrapper.getWebview().setOnTouchListener(new OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    QAdLog.d(TAG, "用户有操作");
                    userHasOp = true;
                    return false;
                }
            });

            // A long press on an image or image link with an http URL offers to save the image.
            // The listener returns false either way, so the web view keeps its own long-press
            // handling.
            mWebViewWrapper.getWebview().setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean isHitTestResultImg = mWebViewWrapper.isHitTestResultInImageOrImageAnchor();
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLongClick, isHitTestResultInImageOrImageAnchor: ").append(isHitTestResultImg);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());

                    if (isHitTestResultImg) {
                        final String url = mWebViewWrapper.getHitTestResultExtra();
                        // Non-http extras, such as inline data, get no dialog.
                        if (AdCoreUtils.isHttpUrl(url)) {
                            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("onLongClick, hit: ").append(url);
                            StringOptimizer.recycleStringBuilder(builder2);
                            QAdLog.d(TAG, builder2.toString());
                            new AlertDialog.Builder(mContext)
                                    .setMessage("是否要保存图片？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The download and file write run on the IO thread.
                                            // Only the resulting toast is posted back to the UI
                                            // thread.
                                            QAdThreadManager.INSTANCE.execIo(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String tmpToast;
                                                    // Without the storage permission nothing is written,
                                                    // and the toast asks the user to grant it.
                                                    if (!AdCoreUtils.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                        tmpToast = "没有存储权限，请授予权限后重试";
                                                    } else {
                                                        int index = url.lastIndexOf('/');
                                                        String fileName = url.substring(index + 1, url.length());
                                                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(Environment.getExternalStorageDirectory().getPath())
                                                                .append(File.separator)
                                                                .append("DCIM")
                                                                .append(File.separator)
                                                                .append(fileName);
                                                        StringOptimizer.recycleStringBuilder(stringBuilder);
                                                        String filePath = stringBuilder.toString();
                                                        StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append("onLongClick, filePath: ").append(filePath);
                                                        StringOptimizer.recycleStringBuilder(builder2);
                                                        QAdLog.d(TAG, builder2.toString());
                                                        // A result of 1 means saved and -1 means the file
                                                        // already exists; any other value is treated as
                                                        // failure.
                                                        int result = AdCoreUtils.imageUrlToFile(url, filePath);
                                                        if (result == 1) {
                                                            tmpToast = "图片保存成功";
                                                        } else if (result == -1) {
                                                            tmpToast = "图片已经存在";
                                                        } else {
                                                            tmpToast = "图片保存失败";
                                                        }
                                                    }
                                                    final String toast = tmpToast;
                                                    // A toast must be shown on the UI thread; the
                                                    // application context is used so the toast does not
                                                    // depend on this page still being attached.
                                                    AdCoreUtils.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(QADUtilsConfig.getAppContext(), toast, Toast.LENGTH_LONG).show();
                                                        }
                                                    }, 0);
                                                }
                                            });
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }

                    // Not consuming the long click leaves the web view's default behaviour in
                    // place.
                    return false;
                }
            });
        }
    }

    /**
     * Enables cookies and third-party cookies, builds the user agent and applies it, then seeds
     * login cookies for the domain matched by isQQDomain and copied cookies for matching hosts,
     * and finally syncs. It runs after mWebViewWrapper is known to be non-null.
     */
    private void prepareCookie(String url) {
        // CookieSyncManager.getInstance needs createInstance to have been called first, so this
        // line precedes every later getInstance use in this class.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, hence the version check.
        if (mWebViewWrapper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewWrapper.setAcceptThirdPartyCookies(true);
        }

        CookieSyncManager.getInstance().startSync();

        // Example: a base agent UA0 with chid 7, version name 1.2 and a stored external value EXT
        // becomes UA0 TadChid/7 AppVersion/1.2 EXT. The app version part is skipped when the
        // version name is empty.
        StringBuffer ua = new StringBuffer();
        ua.append(mWebViewWrapper != null ? mWebViewWrapper.getUserAgentString() : "");
        ua.append(" TadChid/").append(AdCoreSetting.getChid());
        PackageManager packageManager = getContext().getPackageManager();
        try {
            // The cast to Activity and the package lookup can both throw; any failure is logged
            // and only drops the AppVersion part.
            PackageInfo info = packageManager.getPackageInfo(((Activity) getContext())
                    .getApplication().getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                ua.append(" AppVersion/").append(info.versionName);
            }
        } catch (Throwable t) {
            QAdLog.e(TAG, t.getMessage());
        }

        // A value stored by appendUserAgentString before the web view existed is applied here. It
        // is skipped when the agent already contains it, so the same value is not added twice.
        if (!TextUtils.isEmpty(externalUserAgent)) {
            boolean isExternalUaExists = ua.toString().contains(externalUserAgent);
            if (!isExternalUaExists) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(" ").append(externalUserAgent);
                StringOptimizer.recycleStringBuilder(builder);
                ua.append(builder.toString());
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("prepareCookie, current ua: ").append(ua).append(", externalUserAgent: ").append(externalUserAgent).append(", isExternalUaExists: ").append(isExternalUaExists);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        mWebViewWrapper.setUserAgentString(ua.toString());

        // Login cookies are written only when the URL's host matches isQQDomain. updateLoginCookie
        // repeats that check against mUrl.
        if (isQQDomain(url)) {
            updateLoginCookie(AdCoreStore.getInstance().getLoginCookie());
        }

        // The final sync pushes the login cookies, the copied cookies and the soid cookie to
        // storage in one step.
        setLCookie(cookieManager, url);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 将qadcore的cookie复制到L站点
     */
    private void setLCookie(CookieManager cookieManager, String url) {
        // Copies cookies held by QADCoreCookie for this URI into the web view cookie store under
        // the .l.qq.com domain, and adds soid when set. Any exception, including a malformed URI,
        // is swallowed, so this step never stops a page load.
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            URI uri = new URI(url);
            String host = uri.getHost();
            // Only hosts ending in .l.qq.com receive the cookies; an empty or unparsable host
            // returns early.
            if (TextUtils.isEmpty(host) || !host.endsWith(".l.qq.com")) {
                return;
            }

            // Each non-null cookie is written as name=value; and null entries in the list are
            // skipped.
            List<HttpCookie> cookies = QADCoreCookie.getInstance().getCookieListByUri(uri);
            if (!AdCoreUtils.isEmpty(cookies)) {
                for (HttpCookie httpCookie : cookies) {
                    if (httpCookie == null) {
                        continue;
                    }
                    StringBuilder str = StringOptimizer.obtainStringBuilder().append(httpCookie.getName()).append("=").append(httpCookie.getValue()).append(";");
                    StringOptimizer.recycleStringBuilder(str);
                    cookieManager.setCookie(".l.qq.com", str.toString());
                }
            }
            // soid is added as its own cookie even when the cookie list is empty.
            if (!TextUtils.isEmpty(soid)) {
                StringBuilder str = StringOptimizer.obtainStringBuilder().append("soid=").append(soid).append(";");
                StringOptimizer.recycleStringBuilder(str);
                cookieManager.setCookie(".l.qq.com", str.toString());
            }
        } catch (Throwable t) {
        }
    }


    /**
     * The X5 and system web views need different client types, so the isX5 check chooses the
     * factory.
     */
    private void setWebViewClient() {
        boolean isX5 = mWebViewWrapper.isX5();
        mWebViewWrapper.setWebViewClient(isX5 ? AdCoreWebViewHelper.createAppPageWebViewClient(mJsBridge, this)
                : AdCoreWebViewHelper.createAdCorePageWebViewClient(mJsBridge, this));
    }


    /**
     * Decides whether a link may leave the page for an app. Empty links are refused. When the
     * block switch is off, every link is allowed; when it is on, only links starting with a
     * whitelisted prefix are allowed.
     */
    public boolean isAllowJump(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Example: with the block switch off, any non-empty link returns true without looking at
        // the whitelist.
        if (!QAdCommonConfigManager.shareInstance().getLoadingViewConfig().enableLandingViewBlockAppJump) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder()
                    .append("isAllowJump -> allow app jump(block config is close): ")
                    .append(url);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.i(TAG, sb.toString());
            return true;
        }

        ArrayList<String> enableJumpSchemes = QAdCommonConfigManager.shareInstance().getLoadingViewConfig().landingViewAppWhitelist;

        StringBuilder sbSchemes = StringOptimizer.obtainStringBuilder()
                .append("isAllowJump -> enableJumpSchemes: ")
                .append(enableJumpSchemes);
        StringOptimizer.recycleStringBuilder(sbSchemes);
        QAdLog.i(TAG, sbSchemes.toString());

        if (!QADUtil.isEmpty(enableJumpSchemes)) {
            for (String prefix : enableJumpSchemes) {
                if (url.startsWith(prefix)) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder()
                            .append("isAllowJump -> allow app jump(block scheme - '")
                            .append(prefix)
                            .append("'): ")
                            .append(url);
                    StringOptimizer.recycleStringBuilder(sb);
                    QAdLog.i(TAG, sb.toString());
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns null for a link that isJumpAllowed refuses, so callers must check for null. For the
     * three listed schemes it appends sender=self once.
     */
    public String makeNativeUrl(String link) {
        if (!isAllowJump(link)) {
            return null;
        }

        if (link.startsWith("txvideo") || link.startsWith("tenvideo2") || link.startsWith("qqlive")) {
            if (!link.contains("sender=self")) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder().append(link).append(link.contains("?") ? "&sender=self" : "?sender=self");
                StringOptimizer.recycleStringBuilder(sb);
                link = sb.toString();
            }
        }

        return link;
    }

    /**
     * The chrome client is installed through setJsWebChromeClient together with the bridge; isX5
     * chooses the matching client family.
     */
    private void setWebChromeClient() {
        boolean isX5 = mWebViewWrapper.isX5();
        AdCoreWebViewHelper.setJsWebChromeClient(mWebViewWrapper, mJsBridge,
                isX5 ? AdCoreWebViewHelper.createAppPageWebChromeClient(mJsBridge, this)
                        : AdCoreWebViewHelper.createAdCorePageWebChromeClient(mJsBridge, this));
    }


    public ValueCallback<Uri> mUploadMessage;

    public ValueCallback<Uri> getUploadMessage() {
        return mUploadMessage;
    }

    // 5.0之后使用
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    public ValueCallback<Uri[]> getUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }


    /**
     * Clears both upload callbacks and the camera path together so that no stale callback survives
     * into the next chooser request.
     */
    public void releaseUploadMsg() {
        mUploadMessage = null;
        mCameraFilePath = null;// 将录像的回调Uri为空
        mUploadCallbackAboveL = null;// 5.0之后使用
    }

    public String mCameraFilePath;// 相机录制视频的路径

    public String getCameraFilePath() {
        return mCameraFilePath;
    }


    /**
     * Builds the error layout on the first call and reuses it afterwards; every call only
     * refreshes the title, the image and the visibility. blockUrl and the reload handler depend on
     * this layout existing once shown.
     */
    public void showErrorPage() {
        if (mLnrError == null) {
            mLnrError = new LinearLayout(mContext);
            mLnrError.setGravity(Gravity.CENTER);
            mLnrError.setOrientation(LinearLayout.VERTICAL);
            mImgError = new ImageView(mContext);
            TextView txtError = new TextView(mContext);
            txtError.setGravity(Gravity.CENTER);
            txtError.setText(TEXT_EXCEPTION);
            txtError.setTextColor(Color.rgb(0x67, 0x6e, 0x75));
            // Text size 36 and top margin 75 are raw pixels, not dp, so their visual size varies
            // with screen density.
            txtError.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
            LinearLayout.LayoutParams lpError = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLnrError.addView(mImgError, lpError);
            LinearLayout.LayoutParams lpError2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lpError2.topMargin = 75;
            mLnrError.addView(txtError, lpError2);
            addView(mLnrError, mParamsBlock);
        }
        // A network error clears the title and shows the network image. Any other type sets the
        // error title, hides the web view and reveals the back button, which the back handler then
        // uses to leave the error screen.
        if (mErrorType == ERROR_NETWORK) {
            if (mTitleView != null) {
                mTitleView.setText(null);
            }
            mImgError.setBackgroundDrawable(AdCoreUtils.drawableFromAssets("images/ad_network_error.png", 1.0f));
        } else {
            if (mTitleView != null) {
                mTitleView.setText(TEXT_EXCEPTION_TITLE);
            }
            if (mWebViewWrapper != null && mWebViewWrapper.getWebview() != null) {
                mWebViewWrapper.getWebview().setVisibility(GONE);
                if (mImgBtnPrevious != null) {
                    mImgBtnPrevious.setVisibility(VISIBLE);
                }
            }
            mImgError.setBackgroundDrawable(AdCoreUtils.drawableFromAssets("images/ad_intercept_error.png", 1.0f));
        }
        // Shown last, after the title, image and web view state are settled for the chosen error
        // type.
        mLnrError.setVisibility(VISIBLE);

    }



    public void showPreviousButton() {
        if (mImgBtnPrevious != null) {
            mImgBtnPrevious.setVisibility(VISIBLE);
        }
    }

    public void hidePreviousButton() {
        if (mImgBtnPrevious != null) {
            mImgBtnPrevious.setVisibility(GONE);
        }
    }

    private static final int ANIM_DURATION = 200;

    /**
     * Slides the page from one full height of itself below its final place up to that place in 200
     * ms. fillAfter keeps it at the end position.
     */
    protected void popupFromBottom() {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(ANIM_DURATION);
        anim.setFillAfter(true);
        startAnimation(anim);
    }

    /**
     * Notifies that the page will close, releases the bridge, then removes the page either after a
     * 200 ms slide-down or right away. The timing publication at the end runs right after the
     * animation starts, before removeSelf calls mAdQuality.exit.
     */
    protected void doClose() {
        // A listener gets the callback directly. Without one, a page shown from the player sends a
        // CLOSING broadcast tagged with the request id instead.
        if (mAdPageListener != null) {
            mAdPageListener.onLandingViewWillClose();
        } else if (isInPlayer) {
            Intent intent = new Intent();
            intent.putExtra("landing_broadcast_notify_type", BROADCAST_TYPE_CLOSING);
            intent.putExtra("landing_broadcast_notify_ad_requestid", requestId);
            sendLocalBroadcast(intent);
        }
        // Unregistering happens before destroy so the service handler holds no reference to a
        // destroyed bridge.
        if(adServiceHandler != null){
            adServiceHandler.unregisterLoginStatusListener(mJsBridge);
            adServiceHandler.unregisterShareListener(mJsBridge);
        }
        if (mJsBridge != null) {
            mJsBridge.destory();
        }
        // Embedded pages slide out first; the actual teardown waits for the animation end
        // callback.
        if (!isIndependentActivity) {
            Animation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            anim.setDuration(ANIM_DURATION);
            anim.setFillAfter(true);
            startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Teardown runs only after the slide-out completes, so the page stays visible
                    // while it moves.
                    removeSelf();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            // A page in its own activity has no slide-out and is removed at once.
            removeSelf();

        }

        // Publishes the landing-page load and stay durations to all registered listeners, whenever
        // a quality object exists.
        if (mAdQuality != null) {
            QAdLandPageInfoPublisher.notifyAllListeners(new QAdLandPageInfoPublisher.LandPageInfo(mAdQuality.getLpLoadDuration(), mAdQuality.getLpStayDuration()));
        }
    }

    /**
     * The normal close path. Flagging isNormalClosed first is what lets removeSelf deliver
     * onLandingViewClosed to the listener.
     */
    public void closeLandingView() {
        isNormalClosed = true;
        doClose();
    }

    /**
     * True from attach until removeSelf has run; a newly constructed page that was never attached
     * also reports true.
     */
    public boolean hasLandingView() {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("hasLandingView ").append(!hasRemovedSelf);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        return !hasRemovedSelf;
    }

    /**
     * Every broadcast from this page uses the same action and goes only through
     * LocalBroadcastManager, so it stays inside the app process.
     */
    private void sendLocalBroadcast(Intent intent) {
        intent.setAction("landing_broadcast_action");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }

    /**
     * Tears the page down once. It finishes the quality record, detaches the page and the web
     * view, destroys the web view, stops cookie sync and reports the close. Later calls do nothing
     * until an attach resets the guard.
     */
    private void removeSelf() {
        if (!hasRemovedSelf) {
            QAdLog.d(TAG, "doRemove");
            hasRemovedSelf = true;

            // exit runs before the QUALITY broadcast so the serialized quality object carries the
            // final timings.
            if (mAdQuality != null) {
                mAdQuality.exit();
                if (mAdPageListener == null && isInPlayer) {
                    Intent intent = new Intent();
                    intent.putExtra("landing_broadcast_notify_type", BROADCAST_TYPE_QUALITY);
                    intent.putExtra("landing_broadcast_notify_ad_requestid", requestId);
                    intent.putExtra("landing_broadcast_quality", mAdQuality);
                    sendLocalBroadcast(intent);
                }
            }

            // Removal failures are ignored because teardown must still reach the web view destroy
            // step.
            if (getParent() != null) {
                try {
                    ((ViewGroup) getParent()).removeView(this);
                } catch (Throwable ignore) {
                }
            }

            // The web view is detached from its container before being destroyed.
            if(mContentView!=null){
                if(mWebViewWrapper!=null&&mWebViewWrapper.getWebview()!=null){
                    try {
                        mContentView.removeView(mWebViewWrapper.getWebview());
                    } catch (Throwable ignore) {
                    }
                }
            }

            try {
                removeView(mLnrError);
            } catch (Throwable ignore) {
            }
            // Loading a blank page after clearing the history stops the old page's content before
            // destroy; the wrapper field keeps pointing at the destroyed instance.
            if (mWebViewWrapper != null) {
                mWebViewWrapper.removeAllViews();
                mWebViewWrapper.clearHistory();
                mWebViewWrapper.loadUrl("about:blank");
                mWebViewWrapper.destroy();
            }

            try {
                CookieSyncManager.getInstance().stopSync();
            } catch (Throwable ignore) {
            }

            // The listener hears onLandingViewClosed only on the normal close path. Without a
            // listener, player pages get the CLOSED broadcast instead.
            if (mAdPageListener != null && isNormalClosed) {
                mAdPageListener.onLandingViewClosed();
            }

            if (mAdPageListener == null && isInPlayer) {
                Intent intent = new Intent();
                intent.putExtra("landing_broadcast_notify_type", BROADCAST_TYPE_CLOSED);
                intent.putExtra("landing_broadcast_notify_ad_requestid", requestId);
                sendLocalBroadcast(intent);
            }


        }
    }

    /**
     * The Boolean tag set by updateRightImgButton decides the action: true opens the share panel,
     * false reloads. Views without a Boolean tag are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof Boolean) {
            boolean isShareOrRefresh = (boolean) v.getTag();
            if (isShareOrRefresh) {
                QAdLog.d(TAG, "用户有操作");
                userHasOp = true;
                AdShareInfo shareInfo = this.shareInfo;
                // Share info set by the caller wins. When it is missing or empty,
                // AdShareInfoHelper builds one from the bridge, the last title and the web view.
                if(shareInfo == null || isShareInfoEmpty(shareInfo)){
                    shareInfo = AdShareInfoHelper.getShareInfo(mJsBridge,mLastTitle,mWebViewWrapper);
                }
                // When neither source yields any non-empty field, the click is only logged and no
                // panel opens.
                if (shareInfo != null && !isShareInfoEmpty(shareInfo)) {
                    QAdLog.v(TAG, "shareImgBtn onClick");
                    mJsBridge.showSharePanel(shareInfo.getTitle(), shareInfo.getSubtitle(), shareInfo.getUrl(),
                            shareInfo.getLogo(), true, null);
                } else{
                    QAdLog.v(TAG, "share info is null while share button is clicked.");
                }
            } else {
                QAdLog.v(TAG, "refreshImgBtn onClick");
                reloadWebView();
            }
        }
    }

    /**
     * The reload goes through mHandler, so it runs on the handler's looper. The right button is
     * refreshed to match the current share info.
     */
    public void reloadWebView() {
        mHandler.sendEmptyMessage(MESSAGE_RELOAD_PAGE);
        updateRightImgButton(!isShareInfoEmpty(shareInfo),mImgBtnRight,true);

    }

    private static final int MESSAGE_RELOAD_PAGE = 1000;
    public static final int MESSAGE_AUTO_DISMISS_LOADING = 1003;
    // 添加ID来指定WebView
    private static final int WebViewId = 101;
    public boolean isLoadFinished;
    /**
     * Bound to the looper of the thread that constructs the page. MESSAGE_RELOAD_PAGE clears the
     * bridge and reloads, unless a block error is showing.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case MESSAGE_RELOAD_PAGE:
                        if (mJsBridge != null) {
                            mJsBridge.clear();
                        }
                        // While a blocked-URL error is showing, the page is not reloaded;
                        // MESSAGE_AUTO_DISMISS_LOADING is sent after 2000 ms instead, and this
                        // handler's switch passes that message to its default branch.
                        if (mLnrError != null && mLnrError.isShown()
                                && mErrorType == ERROR_BLOCK) {
                            mHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_DISMISS_LOADING, 2000);
                        } else {
                            if (mWebViewWrapper != null) {
                                try {
                                    // A failing reload is only logged, so a refresh tap never
                                    // crashes the page.
                                    mWebViewWrapper.reload();
                                } catch (Throwable e) {
                                    QAdLog.e(TAG, e.getMessage());
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Last known page title. The back button restores it after an error, and the share helpers use
     * it to build share info.
     */
    public String mLastTitle;


    /**
     * User data is looked up by the current requestId, so it reflects whatever setRequestId stored
     * last.
     */
    @Override
    public String getUserKey() {
        return AdCoreUtils.getUserData(requestId);
    }

    /**
     * Uses mContext when it is an Activity; otherwise casts the root view's context to Activity.
     */
    @Override
    public Activity getActivity() {
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        } else {
            Context context = getRootView().getContext();
            return (Activity) context;
        }
    }

    /**
     * Only share-click actions are handled. A refresh item reloads the page, and every other item
     * sends a ping with a fixed type string when oid is set.
     */
    @Override
    public void callbackShareStatus(AdServiceListener.ShareAction action, AdServiceListener.ShareItem item) {
        switch (action) {
            case shareClicked:
                switch (item) {
                    case refresh:
                        reloadWebView();
                        break;
                    default:
                        //上报分享中的回调入口
                        if (!TextUtils.isEmpty(oid) && reportListener != null) {
                            reportListener.onMindPing(oid, "10233");
                        }

                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each semicolon-separated piece is written to mUrl with domain and path attributes. Example:
     * a=1;b=2 gives a=1;domain=.qq.com;path=/ and b=2;domain=.qq.com;path=/. Pieces are not
     * trimmed, so a leading space stays part of the name.
     */
    @Override
    public void updateLoginCookie(String cookies){
        if (isQQDomain(mUrl)) {
            if (!TextUtils.isEmpty(cookies)) {
                String[] tempArray = cookies.split(";");
                // 构建成 x5sig=xxxxxx;domain=.qq.com;path=/
                for (String temp : tempArray) {
                    CookieManager.getInstance().setCookie(mUrl, temp + ";domain=.qq.com;path=/");
                }
            }
            // The sync runs for any matching domain, even when the cookie string is empty.
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Only logs the reported visibility; no view state changes here.
     */
    @Override
    public void setObjectViewable(int uiNumber, boolean viewable) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("mraid uiNumber:").append(uiNumber).append(" viewable:")
                .append(viewable);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
    }

    /**
     * openCanvasAd and adRemoveRichAd are empty on this page.
     */
    @Override
    public void openCanvasAd(String url) {
    }

    @Override
    public void adRemoveRichAd() {
    }

    /**
     * The load is posted to the web view's queue and the wrapper is checked again when it runs;
     * nothing happens when the page has no web view.
     */
    @Override
    public void viewMore(final String url){
        if(mWebViewWrapper != null && mWebViewWrapper.getWebview() != null){
            mWebViewWrapper.getWebview().post(new Runnable() {
                @Override
                public void run() {
                    if(mWebViewWrapper != null){
                        mWebViewWrapper.loadUrl(url);
                    }
                }
            });
        }
    }

    /**
     * Closes the page first, then lets the service handler open the intent with this view's
     * context. The result is false without a handler, and the page is closed either way.
     */
    @Override
    public boolean handleIntentUri(String intent) {
        // 关闭掉自己
        if (isIndependentActivity) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else {
            closeLandingView();
        }
        return adServiceHandler != null ? adServiceHandler.handleIntentUri(getContext(),intent) : false;
    }

    /**
     * This page supplies no parameters to the bridge.
     */
    @Override
    public String getParams() {
        return  null;
    }

    /**
     * Once the page is ready, switches the right button to the share icon when the bridge reports
     * a share type and validateShareInfo finds a title and URL.
     */
    @Override
    public void notifyPageReady() {//更新分享的icon
        QAdLog.d(TAG, "notifyPageReady");
        if (mJsBridge != null) {
            int shareType = mJsBridge.getShareType();
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("notifyPageReady, shareType: ").append(shareType);
            StringOptimizer.recycleStringBuilder(logBuilder);
            QAdLog.d(TAG, logBuilder.toString());
            // A share type of 0 counts as set; only negative values mean no share info was
            // provided.
            if(shareType>-1){//只要帮设置了shareinfo(shareType 可能为0)
                Object tag = (mImgBtnRight != null ? mImgBtnRight.getTag() : "");
                StringBuilder logBuilder2 = StringOptimizer.obtainStringBuilder().append("notifyPageReady, ").append(tag);
                StringOptimizer.recycleStringBuilder(logBuilder2);
                QAdLog.d(TAG, logBuilder2.toString());
                // The tag check passes for both icons, because buildRightTitleButtons always sets
                // a Boolean tag. validateShareInfo may also store the share info as a side effect.
                if (mImgBtnRight != null && mImgBtnRight.getTag() != null && validateShareInfo()) {
                    updateRightImgButton(true,mImgBtnRight, true);
                }
            }
        }
    }
    /**
     * 获取微信优惠券
     */
    @Override
    public void onGetWechatCoupon() {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onGetWechatCoupon, reportListener: ").append(reportListener);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());

        // Unlike doMindPing, oid is not checked for emptiness here before the ping.
        if(reportListener != null ) {
            reportListener.onMindPing(oid,"100624");
        }
    }

    /**
     * Valid means the helper built share info with a non-empty title and URL. A valid result is
     * cached into shareInfo only when none was set, so caller-supplied info is never replaced.
     */
    public boolean validateShareInfo() {
        boolean result = false;
        AdShareInfo shareInfo = AdShareInfoHelper.getShareInfo(mJsBridge,mLastTitle,mWebViewWrapper);
        if (shareInfo != null) {
            result = !TextUtils.isEmpty(shareInfo.getTitle()) && !TextUtils.isEmpty(shareInfo.getUrl());
            if (result && this.shareInfo == null) {
                this.shareInfo = shareInfo;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("validateShareInfo, shareInfo from js, shareInfo: ").append(shareInfo);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }
        }
        return result;
    }

    /**
     * Attaching records the current screen orientation and clears isDetached. JavaScript is
     * enabled again whenever an existing web view comes back on screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 记录当前屏幕方向
        isDetached = false;
        originOrientation = Utils.getScreenOrientation(getContext());

        if (mWebViewWrapper != null) {
            try {
                mWebViewWrapper.setJavaScriptEnabled(true);
            } catch (Exception e) {
                QAdLog.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * JavaScript is turned off while detached, and failures are only logged so detaching still
     * completes through super.
     */
    @Override
    protected void onDetachedFromWindow() {
        isDetached = true;

        if (mWebViewWrapper != null) {
            try {
                mWebViewWrapper.setJavaScriptEnabled(false);
            } catch (Exception e) {
                QAdLog.e(TAG, e.getMessage());
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * Orientation captured at attach time for subclasses; this class only records it.
     */
    protected int originOrientation;
    protected boolean isDetached;

    /**
     * Android calls this for visibility changes of this view or any ancestor. INVISIBLE and
     * VISIBLE map to resign and become-active events, while GONE sends neither.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // 根据 visibility ，回调处理 pause/resume
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onVisibilityChanged: ").append(visibility);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        if (visibility == View.INVISIBLE) {
            onApplicationResignActive(AdCoreBaseMraidAdView.ActiveType.BACKGROUND);

        } else if (visibility == View.VISIBLE) {
            onApplicationBecomeActive(AdCoreBaseMraidAdView.ActiveType.BACKGROUND);
        }
    }

    /**
     * 收不到回调的问题，需要view的visibility来判断
     */
    public void onApplicationResignActive(Enum<AdCoreBaseMraidAdView.ActiveType> activeType) {
        QAdLog.d(TAG, "onApplicationResignActive");
        // Forwards the event to the page's script through the bridge when one exists; the
        // activeType argument is not used here, and onApplicationBecomeActive follows the same
        // pattern.
        if (mJsBridge != null) {
            mJsBridge.fireApplicationResignActive();
        }
    }

    /**
     * 收不到回调的问题，需要view的visibility来判断
     */
    public void onApplicationBecomeActive(Enum<AdCoreBaseMraidAdView.ActiveType> activeType) {
        QAdLog.d(TAG, "onApplicationBecomeActive");
        if (mJsBridge != null) {
            mJsBridge.fireApplicationBecomeActive();
        }
    }

    /**
     * Exceptions go to QAdReporter and pings go to QAdAdxWisdomReporter, each with an empty third
     * argument.
     */
    public void setReportListener() {
        reportListener = new ReportListener() {
            @Override
            public void onException(Throwable throwable, String paramsStr) {
                QAdReporter.reportException(throwable,paramsStr,"");
            }

            @Override
            public void onMindPing(String oid, String typeStr) {
                QAdAdxWisdomReporter.reportWisdom(typeStr,oid,"");
            }
        };
    }

    /**
     * Agent text received before the web view existed. prepareCookie appends it during
     * loadWebView.
     */
    private String externalUserAgent;

    /**
     * Before loadWebView creates the web view, the value is stored and appended later by
     * prepareCookie. Afterwards it is appended to the live agent at once, unless the agent already
     * contains it. Empty values are ignored.
     */
    public void appendUserAgentString(String value) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("appendUserAgentString, ua: ").append(value);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (!TextUtils.isEmpty(value)) {
            if (mWebViewWrapper != null) {
                StringBuffer ua = new StringBuffer();
                ua.append(mWebViewWrapper.getUserAgentString());
                if (!ua.toString().contains(value)) {
                    StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(" ").append(value);
                    StringOptimizer.recycleStringBuilder(builder2);
                    ua.append(builder2.toString());
                    mWebViewWrapper.setUserAgentString(ua.toString());
                    StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append("appendUserAgentString success, ua: ").append(ua);
                    StringOptimizer.recycleStringBuilder(builder3);
                    QAdLog.d(TAG, builder3.toString());
                }
            } else {
                externalUserAgent = value;
            }
        }
    }

    /**
     * Returns the listener's response only when a listener exists and claims the URL; null tells
     * the system web view to load the request itself.
     */
    public WebResourceResponse interceptSysRequest(String url){
        if(mInterceptListener != null && mInterceptListener.shouldIntercept(url)){
            return mInterceptListener.onSysWebInterceptRequest(url);
        }
        return null;
    }


    /**
     * The same interception for the X5 web view, returning that engine's response type.
     */
    public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptMttRequest(String url){
        if(mInterceptListener != null && mInterceptListener.shouldIntercept(url)){
            return mInterceptListener.onMttWebInterceptRequest(url);
        }
        return null;
    }

    /**
     * Page start and finish events are forwarded only when an intercept listener is set.
     */
    public void onPageStarted(String url,Bitmap favicon){
        if(mInterceptListener != null){
            mInterceptListener.onPageStarted(url,favicon);
        }
    }

    public void onPageFinished(String url){
        if(mInterceptListener != null){
            mInterceptListener.onPageFinished(url);
        }
    }


}
