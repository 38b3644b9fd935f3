/*
 * Hosts a full-screen ad landing page: a white title bar (close, back, title, refresh/share
 * button, progress line) sits above a pull-down content view that holds a web view wrapper. The
 * constructor creates the JS bridge when H5 is supported and builds every view. Callers then
 * attach the page with attachToCurrentActivity and start it with loadWebView, which checks for
 * blocking, creates the wrapper, sets cookies, user agent and clients, and loads the URL. The
 * bridge calls back through the AdCoreJsBridge.Handler methods. Closing runs closeLandingView,
 * then doClose, then removeSelf once, and reports either to the page listener or, when there is
 * none and the page is in a player, through local broadcasts.
 */
package com.tencent.adcore.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.adcore.data.AdShareInfo;
import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.adcore.service.AdCoreQuality;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.AdShareInfoHelper;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.adcore.webview.AdWebViewWrapper;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * 落地页 View
 */
public class AdCorePage extends RelativeLayout implements View.OnClickListener,
        AdCoreJsBridge.Handler {

    /**
     * 网络错误
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * 拦截
     * 显示拦截页面
     */
    public static final int ERROR_BLOCK = 2;
    /**
     * Values for the "landing_broadcast_notify_type" extra. doClose sends CLOSING; removeSelf
     * sends QUALITY and then CLOSED. They are sent only when no AdCorePageListener is set and
     * isInPlayer is true.
     */
    public static final int BROADCAST_TYPE_CLOSED = 1;
    public static final int BROADCAST_TYPE_CLOSING = 3;
    public static final int BROADCAST_TYPE_QUALITY = 2;
    public static final String TEXT_LOADING = "正在载入...";
    public static final int FILECHOOSER_RESULTCODE = 1001;
    public static final int FILECHOOSER_RESULTCODE_FOR_L = 1002;
    /**
     * mHandler posts this 2000 ms after a reload request that arrives while the block error page
     * is visible, in place of reloading.
     */
    public static final int MESSAGE_AUTO_DISMISS_LOADING = 1003;
    /**
     * The title to put back into titleView when the back button hides the error page. It is also
     * passed to AdShareInfoHelper as the fallback share title.
     */
    public String mLastTitle;
    /**
     * 1:网络错误
     * 2:拦截
     */
    public int mErrorType = ERROR_NETWORK;
    public boolean isLoadFinished;
    /**
     * 拍照文件路径
     */
    public String mCameraFilePath;
    /**
     * releaseUploadMsg clears this together with mUploadMessage and mCameraFilePath.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * View ids used as RelativeLayout rule anchors: the content view and the error layout are
     * placed BELOW TitleId, and the back button sits RIGHT_OF leftButtonId.
     */
    protected static final int TitleId = 99;
    protected static final int leftButtonId = 105;
    /**
     * Progress line at the bottom of the title bar. It exists only when showLoading() returns
     * true; otherwise it stays null and updateProgress does nothing.
     */
    protected ImageView mLoadingView;
    /**
     * Null until loadWebView creates it, so most callers check it before use.
     */
    public AdWebViewWrapper mWebViewWrapper;
    /**
     * 网页View
     */
    public AdCorePullDownContentView mContentView;
    /**
     * File Callback
     */
    public ValueCallback<Uri> mUploadMessage;
    public TextView titleView;
    public View mImgBtnPrevious;
    public View mImgBtnRight;
    public LinearLayout mLnrError;
    public Context mContext;
    /**
     * Non-null only after needStatQuality. When set, removeSelf calls exit() on it and may
     * broadcast it.
     */
    public AdCoreQuality mAdQuality;
    public AdCoreServiceHandler adServiceHandler;
    // 分享信息
    public AdShareInfo shareInfo = null;
    /**
     * When set, lifecycle events go to this listener and the local broadcasts are skipped.
     */
    protected AdCorePageListener mAdPageListener;
    /**
     * Stays null when AdCoreUtils.isH5Supported() is false.
     */
    protected AdCoreJsBridge mJsBridge = null;
    protected RelativeLayout trl;
    /**
     * When true, closing finishes the hosting Activity and skips the slide animations; when false,
     * the view removes itself from its parent.
     */
    protected boolean isIndependentActivity;
    private static final String TAG = "AdCorePage";
    /**
     * Duration in milliseconds of both the slide-in and the slide-out animation.
     */
    private static final int ANIM_DURATION = 200;
    private static final String TEXT_EXCEPTION = "该页面无法正常访问";
    /**
     * 异常页面标题
     */
    private static final String TEXT_EXCEPTION_TITLE = "推广页面";
    private static final int MESSAGE_RELOAD_PAGE = 1000;
    private static final int WebViewId = 101;
    protected String oid;
    protected String soid;
    /**
     * URL passed to the last loadWebView call. updateLoginCookie checks its domain and writes
     * cookies for it.
     */
    private String mUrl;
    private String requestId;
    private ImageView mImgError;
    /**
     * Set by closeLandingView. removeSelf calls onLandingViewClosed only when this flag is true.
     */
    private boolean isNormalClosed = false;
    /**
     * Guards removeSelf so teardown runs once. attachToCurrentActivity resets it, and
     * hasLandingView returns its inverse.
     */
    private boolean hasRemovedSelf = false;
    private boolean isInPlayer = true;
    /**
     * User agent held when appendUserAgentString is called before a web view exists. prepareCookie
     * appends it later.
     */
    private String externalUserAgent;
    private ReportListener reportListener;
    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the page and reloads run on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message != null) {
                switch (message.what) {
                    case MESSAGE_RELOAD_PAGE:
                        // The bridge is cleared before each reload so state from the old page does
                        // not carry over to the new one.
                        if (mJsBridge != null) {
                            mJsBridge.clear();
                        }
                        // A page that blockUrl has intercepted would only be blocked again, so
                        // while that error page is shown the reload is skipped and only the
                        // delayed message is posted.
                        if (mLnrError != null
                                && mLnrError.isShown()
                                && mErrorType == ERROR_BLOCK) {
                            mHandler.sendEmptyMessageDelayed(
                                    MESSAGE_AUTO_DISMISS_LOADING, 2000);
                        } else {
                            if (mWebViewWrapper != null) {
                                try {
                                    // Errors from reload are logged and not thrown, so one failed
                                    // refresh does not reach the caller's message loop.
                                    mWebViewWrapper.reload();
                                } catch (Throwable e) {
                                    SLog.e(TAG, e.getMessage());
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * Stores the collaborators and creates the "mraid" bridge only when H5 is supported. The
     * bridge is registered for login status changes here and unregistered in doClose. initialize()
     * runs last, so every title-bar view field is set before the constructor returns.
     */
    public AdCorePage(Context context,
                      AdCorePageListener listener, boolean isIndependentActivity,
                      boolean jsAlert, AdCoreServiceHandler adServiceHandler) {
        super(context);
        mContext = context;
        mAdPageListener = listener;
        this.isIndependentActivity = isIndependentActivity;
        this.adServiceHandler = adServiceHandler;
        if (AdCoreUtils.isH5Supported()) {
            mJsBridge = new AdCoreJsBridge("mraid", jsAlert, this,
                    adServiceHandler);
            if (adServiceHandler != null) {
                adServiceHandler.registerLoginStatusListener(mJsBridge);
            }
        }
        initialize();
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * Also copies a non-empty id into an existing quality object. needStatQuality copies requestId
     * as well, so the two calls work in either order.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
        if (!TextUtils.isEmpty(this.requestId) && mAdQuality != null) {
            mAdQuality.reqId = this.requestId;
        }
    }

    /**
     * 设置分享信息
     *
     * @param shareInfo
     */
    public void setShareInfo(AdShareInfo shareInfo) {
        // A non-null share info switches the right button to the share icon and tag true. The
        // button is shown only if adServiceHandler is non-null.
        this.shareInfo = shareInfo;
        updateRightImgButton(this.shareInfo != null, mImgBtnRight, true);
    }

    public AdCoreQuality getAdQuality() {
        return mAdQuality;
    }

    /**
     * 设置是否在播放器中打开，决定关闭时是否发送本地广播
     *
     * @param isInPlayer
     */
    public void setInPlayer(boolean isInPlayer) {
        this.isInPlayer = isInPlayer;
    }

    /**
     * Replaces any earlier quality object with a new one stamped with the shown time, index and
     * current request id.
     */
    public void needStatQuality(long adDidShownTime, int index) {
        mAdQuality = new AdCoreQuality();
        mAdQuality.setAdDidShownTime(adDidShownTime);
        mAdQuality.index = index;
        mAdQuality.reqId = this.requestId;
    }

    /**
     * AdCoreUtils.initParams runs before any view is built. The view code then scales its sizes by
     * AdCoreUtils.sDensity.
     */
    private void initialize() {
        AdCoreUtils.initParams(mContext);
        initView();
    }

    /**
     * 初始化 View
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        // 拦截触摸事件，防止事件穿透
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch that no child handled, so it does not reach
                // views behind the page.
                return true;
            }
        });
        addTitleBar();
        addContentView();
        // Layout params for the error layout, placed below the title bar. They are built once here
        // and reused by showErrorPage.
        mParamsBlock = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mParamsBlock.addRule(RelativeLayout.BELOW, TitleId);
    }

    /**
     * 将 view 加入到 activity 中
     */
    public void attachToCurrentActivity() {
        // mContext must be an Activity. A failed cast or add is caught and passed to
        // reportListener, if one is set.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        hasRemovedSelf = false;
        try {
            Activity activity = (Activity) mContext;
            // The view is removed from any current parent first, because Android refuses to add a
            // view that already has a parent.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(AdCorePage.this);
            }
            activity.addContentView(AdCorePage.this, lp);
            if (mAdPageListener != null) {
                mAdPageListener.onLandingViewPresented();
            }
        } catch (Exception e) {
            if (reportListener != null) {
                reportListener.onException(e, "attachToCurrentActivity");
            }
        }
        // The slide-in runs whenever the page is not in its own Activity, even if attaching failed
        // above.
        if (!isIndependentActivity) {
            popupFromBottom();
        }
    }

    /**
     * 构建标题栏 包含返回按钮、刷新按钮（分享按钮）、加载进度
     */
    protected void addTitleBar() {
        // The bar is 45 dp high; for example, with sDensity 3 it is 135 px.
        trl = new RelativeLayout(mContext);
        trl.setId(TitleId);// ID
        trl.setBackgroundColor(Color.WHITE);// 背景颜色
        LayoutParams trlLP = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (45 * AdCoreUtils.sDensity));
        trlLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.addView(trl, trlLP);
        // 添加顶部分割线
        if (showLoading()) {
            // Divider and progress line are both bottom-aligned in the bar. The progress line is 2
            // dp and the divider 1 dp, so the orange line covers the divider as it grows.
            TextView divLine = new TextView(mContext);
            LayoutParams divLineParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (1 * AdCoreUtils.sDensity));
            divLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            divLine.setBackgroundColor(0x21000000);
            trl.addView(divLine, divLineParams);
            // 添加加载进度条
            mLoadingView = new ImageView(mContext);// 进度条的初始化
            mLoadingView.setBackgroundColor(0xFFFF7000);
            // The progress line starts at zero width; updateProgress sets the real width.
            LayoutParams layoutParams = new LayoutParams(0,
                    (int) (2 * AdCoreUtils.sDensity));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            trl.addView(mLoadingView, layoutParams);
        }
        ImageButton button = createImageButton("adcore/images/ad_close.png");
        // The icon is not clickable, so taps reach the surrounding closeButton container, which
        // holds the listener.
        button.setClickable(false);
        LayoutParams imgCloseParams = new LayoutParams(
                (int) (24 * AdCoreUtils.sDensity),
                (int) (24 * AdCoreUtils.sDensity));
        imgCloseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout closeButton = new RelativeLayout(mContext);
        closeButton.addView(button, imgCloseParams);
        closeButton.setId(leftButtonId);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the page runs in its own Activity, close finishes that Activity; otherwise
                // it takes the animated closeLandingView path.
                if (isIndependentActivity) {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                } else {
                    closeLandingView();
                }
            }
        });
        // 12 dp is the spacing unit. The close container is 2 units (24 dp) square with a 1-unit
        // left margin, and the right button group keeps a 1-unit right margin.
        int width = (int) (12 * AdCoreUtils.sDensity);
        LayoutParams closeLayouyParams = new LayoutParams(width * 2, width * 2);
        closeLayouyParams.leftMargin = width;
        closeLayouyParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeLayouyParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        trl.addView(closeButton, closeLayouyParams);
        // 标题栏的文字
        FrameLayout titleLayout = buildTitleView();
        LayoutParams titleViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 88 dp margins on each side keep the centered title clear of the buttons on both ends.
        titleViewParams.leftMargin = (int) (88 * AdCoreUtils.sDensity);
        titleViewParams.rightMargin = (int) (88 * AdCoreUtils.sDensity);
        titleViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        trl.addView(titleLayout, titleViewParams);
        // 文字右侧的刷新按钮和分享按钮
        LinearLayout refreshAndShareLyaout = new LinearLayout(mContext);
        refreshAndShareLyaout.setGravity(Gravity.CENTER_VERTICAL);
        buildRightTitleButtons(refreshAndShareLyaout);
        LayoutParams refreshAndShareLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        refreshAndShareLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        refreshAndShareLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        refreshAndShareLayoutParams.setMargins(0, 0, width, 0);
        trl.addView(refreshAndShareLyaout, refreshAndShareLayoutParams);
        // back image button
        mImgBtnPrevious = createImageButton("adcore/images/ad_back.png");
        // Back icon is 24 dp, placed to the right of the close container with a 12 dp gap.
        int imgBackWidth = (int) (24 * AdCoreUtils.sDensity);
        LayoutParams backButtonParams = new LayoutParams(imgBackWidth, imgBackWidth);
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backButtonParams.addRule(RelativeLayout.RIGHT_OF, leftButtonId);
        backButtonParams.setMargins(width, 0, 0, 0);
        trl.addView(mImgBtnPrevious, backButtonParams);
        mImgBtnPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // When the error page is showing, back closes it instead of navigating: it
                // restores the web view and mLastTitle, and hides itself if the web view has no
                // history. Otherwise it calls goBack on the wrapper.
                if (mWebViewWrapper != null) {
                    if (mWebViewWrapper.getWebview() != null) {
                        if (mLnrError != null && mLnrError.isShown()) {
                            mLnrError.setVisibility(View.GONE);
                            if (!mWebViewWrapper.canGoBack()) {
                                mImgBtnPrevious.setVisibility(View.GONE);
                            }
                            titleView.setText(mLastTitle);
                            mWebViewWrapper.getWebview().setVisibility(View.VISIBLE);
                        } else {
                            mWebViewWrapper.goBack();
                        }
                    }
                }
            }
        });
        // Starts hidden. showErrorPage makes it visible in the block case.
        mImgBtnPrevious.setVisibility(View.GONE);// 隐藏返回按钮
    }

    /**
     * 标题栏上的文字布局
     *
     * @return
     */
    protected FrameLayout buildTitleView() {
        // Overridable. Builds a single-line, bold, 17 dp, centered title that ends in an ellipsis
        // and shows the loading text until a page title arrives.
        FrameLayout titleLayout = new FrameLayout(mContext);
        titleView = new TextView(mContext);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(TEXT_LOADING);// 正在加载...
        titleView.setTextColor(0xFF222222);
        FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleLayoutParams.gravity = Gravity.CENTER;
        titleLayout.addView(titleView, titleLayoutParams);
        return titleLayout;
    }

    protected void buildRightTitleButtons(LinearLayout refreshAndShareLyaout) {
        // Tag false marks refresh mode. onClick reads this Boolean tag to choose between reload
        // and share, and updateRightImgButton rewrites it.
        mImgBtnRight = createImageButton("adcore/images/ad_refresh.png");// 刷新图标
        mImgBtnRight.setVisibility(View.GONE);
        mImgBtnRight.setOnClickListener(this);
        mImgBtnRight.setTag(false);
        LinearLayout.LayoutParams shareImgBtnParams = new LinearLayout.LayoutParams(
                (int) (24 * AdCoreUtils.sDensity), (int) (24 * AdCoreUtils.sDensity));
        refreshAndShareLyaout.addView(mImgBtnRight, shareImgBtnParams);
    }

    protected boolean showLoading() {
        // Subclasses can return false to leave out the divider and progress line.
        return true;
    }

    private RelativeLayout.LayoutParams mParamsBlock;

    private void addContentView() {
        // 网页View
        mContentView = new AdCorePullDownContentView(mContext);
        // Fills everything below the title bar; loadWebView later puts the web view into it.
        LayoutParams contentViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        contentViewParams.addRule(RelativeLayout.BELOW, TitleId);
        this.addView(mContentView, contentViewParams);
    }

    public void updateProgress(int newProgress) {
        // Logs the raw value before clamping.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("newProgress: ").append(newProgress);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        if (mLoadingView != null) {
            // Clamps the value to 0..100 and sets the width to the page width times the
            // percentage, using integer division. For example, a width of 1080 px at 45 gives
            // 1080*45/100 = 486 px, and 130 becomes 100, giving the full width.
            if (newProgress < 0) {
                newProgress = 0;
            }
            if (newProgress > 100) {
                newProgress = 100;
            }
            ViewGroup.LayoutParams lp = mLoadingView.getLayoutParams();
            lp.width = getWidth() * newProgress / 100;
            mLoadingView.setLayoutParams(lp);
            invalidate();
            // At 100 the line is made INVISIBLE rather than GONE; any value below 100 shows it
            // again.
            if (newProgress >= 100) {
                mLoadingView.setVisibility(View.INVISIBLE);
            } else {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新右侧的刷新或分享按钮
     *
     * @param shareInfo 是否显示分享图标
     * @param targetView 刷新或分享按钮
     * @param isDrawable 是否显示按钮
     */
    public void updateRightImgButton(boolean shareInfo, View targetView, boolean isDrawable) {
        // The icon and the tag always follow the shareInfo flag. The button is shown only when
        // isDrawable is true and adServiceHandler is non-null; in every other case it is hidden.
        if (targetView != null) {
            targetView.setBackgroundDrawable(
                    AdCoreUtils.drawableFromAssets(shareInfo ? "adcore/images/ad_share.png"
                            : "adcore/images/ad_refresh.png", 1));
            targetView.setTag(shareInfo);
            if (isDrawable && adServiceHandler != null) {
                if (!targetView.isShown()) {
                    targetView.setVisibility(View.VISIBLE);
                }
            } else {
                if (targetView.isShown()) {
                    targetView.setVisibility(View.GONE);
                }
            }
        }
    }

    protected ImageButton createImageButton(String imageAssetName) {
        // The transparent background is replaced at once by the asset drawable.
        ImageButton imgButton = new ImageButton(mContext);
        imgButton.setBackgroundColor(Color.TRANSPARENT);
        imgButton.setBackgroundDrawable(AdCoreUtils.drawableFromAssets(
                imageAssetName, 1));
        return imgButton;
    }

    /**
     * 将 oid 上报一次
     */
    public void doMindPing() {
        // Sends nothing unless both oid and reportListener are set.
        if (!TextUtils.isEmpty(oid) && reportListener != null) {
            reportListener.onMindPing(oid, "16001");
        }
    }

    /**
     * 验证 action link 有没有覆盖点击标志
     *
     * @param actionLink
     * @return true 点击标志是 true
     */
    public boolean isMindClick(String actionLink) {
        // True only when the link's tadmindclick value is exactly the string "true". A missing
        // value or any other value gives false.
        return "true".equals(AdCoreUtils.getValueFromLink(actionLink,
                "tadmindclick"));
    }

    /**
     * H5 落地页展示 截流
     *
     * @param url
     * @return
     */
    private boolean blockUrl(String url) {
        // An intercepted URL switches the error type to ERROR_BLOCK and shows the error page
        // before any web view exists. loadWebView then returns early.
        boolean blocked = false;
        if (AdCoreUtils.isIntercepted(url)) {
            blocked = true;
            mErrorType = ERROR_BLOCK;
            showErrorPage();
        }
        return blocked;
    }

    private boolean isQQDomain(String url) {
        // Matches the bare domain or any subdomain by suffix. getDomain returns "" for an empty
        // URL and can return null for a URL without a host, so the null check is needed.
        String domainStr = getDomain(url);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isQQDomain domain: ").append(domainStr);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        return domainStr != null && (domainStr.equals("qq.com") || domainStr.endsWith(".qq.com"));
    }

    public String getDomain(String url) {
        // Uri.parse(...).getHost() returns null when the string has no host part.
        return TextUtils.isEmpty(url) ? "" : Uri.parse(url).getHost();
    }

    public void loadWebView(String url) {
        // Order matters: mUrl is recorded first, so updateLoginCookie and the block check see it.
        // Quality timing and progress then start, and only after that is the wrapper created.
        mUrl = url;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("loadWebView url: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        // 如果是被系统拦截的 url 就展示错误页面
        if (blockUrl(url)) {
            return;
        }
        if (mAdQuality != null) {
            mAdQuality.startLoadLp();
        }
        updateProgress(0);
        // 创建失败时关闭落地页
        try {
            // If creation throws, the error is logged and mWebViewWrapper keeps its earlier value,
            // which is null on a first call. That leads to the close branch below.
            mWebViewWrapper = AdWebViewWrapper.create(mContext, true);
        } catch (Throwable t) {
            StringBuilder failBuilder = StringOptimizer.obtainStringBuilder().append("init AdWebView failed: ").append(t.toString());
            StringOptimizer.recycleStringBuilder(failBuilder);
            SLog.w(TAG, failBuilder.toString());
        }
        if (mWebViewWrapper == null) {
            if (isIndependentActivity) {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            } else {
                closeLandingView();
            }
        } else {
            LayoutParams fillViewParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (mContentView != null && mWebViewWrapper != null) {
                mContentView.setWebview(mWebViewWrapper, fillViewParams);
            }
            mWebViewWrapper.setBuiltInZoomControls(true);
            if (mWebViewWrapper.getWebview() != null) {
                mWebViewWrapper.getWebview().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            }
            // Cookies, user agent and both clients are set up before loadUrl, so the first request
            // already carries them.
            prepareCookie(mUrl);
            setWebViewClient();
            setWebChromeClient();
            mWebViewWrapper.setDownloadListener(new AdWebViewWrapper.AdDownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    // Downloads are not handled in the page. When isForGoogle is set, the URL goes
                    // to the configured service handler; otherwise it is opened with an
                    // ACTION_VIEW intent, and failures are ignored.
                    if (!TextUtils.isEmpty(url)) {
                        if (AppAdCoreConfig.getInstance().isForGoogle()) {
                            AppAdCoreConfig.getInstance().getAdServiceHandler().gotoGooglePlay(getActivity(), url);
                        } else {
                            try {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(intent);
                            } catch (Throwable t) {
                            }
                        }
                    }
                }
            });
            // API 19 上先加载空白页
            if (Build.VERSION.SDK_INT == 19) {
                // On API level 19 only, about:blank is loaded right before the real URL.
                mWebViewWrapper.loadUrl("about:blank");
            }
            mWebViewWrapper.loadUrl(url);
            if (mContentView != null) {
                // The pull-down text names the host of the loaded URL.
                StringBuilder pullDownBuilder = StringOptimizer.obtainStringBuilder().append("网页由 ").append(getDomain(url)).append(" 提供");
                StringOptimizer.recycleStringBuilder(pullDownBuilder);
                mContentView.setPullDownText(pullDownBuilder.toString());
            }
            if (mWebViewWrapper.getWebview() != null) {
                mWebViewWrapper.getWebview().setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only a long press on an image or image link with an HTTP URL offers the
                        // save dialog. Returning false at the end leaves the long click to the web
                        // view.
                        boolean isHit = mWebViewWrapper.isHitTestResultInImageOrImageAnchor();
                        StringBuilder hitBuilder = StringOptimizer.obtainStringBuilder().append("onLongClick, isHitTestResultInImageOrImageAnchor: ").append(isHit);
                        StringOptimizer.recycleStringBuilder(hitBuilder);
                        SLog.d(TAG, hitBuilder.toString());
                        if (isHit) {
                            final String url = mWebViewWrapper.getHitTestResultExtra();
                            if (AdCoreUtils.isHttpUrl(url)) {
                                StringBuilder urlBuilder = StringOptimizer.obtainStringBuilder().append("onLongClick, hit: ").append(url);
                                StringOptimizer.recycleStringBuilder(urlBuilder);
                                SLog.d(TAG, urlBuilder.toString());
                                new AlertDialog.Builder(mContext).setMessage("是否要保存图片？")
                                        .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Saving runs on the cached thread pool. The toast
                                                // is posted back to the UI thread once the result
                                                // text is known.
                                                WorkThreadManager.getInstance().getCachedThreadPool().execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        final String result;
                                                        // Without the write-storage permission no file is
                                                        // written and a retry message is shown.
                                                        if (!AdCoreUtils.checkPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                            result = "没有存储权限，请授予权限后重试";
                                                        } else {
                                                            String END_TAG = "/";
                                                            // The file name is everything after the last slash.
                                                            // For example, ".../img/a.png?x=1" gives
                                                            // "a.png?x=1", and the file is placed in the DCIM
                                                            // folder of external storage.
                                                            String fileName = url.substring(url.lastIndexOf(END_TAG) + 1, url.length());
                                                            StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder()
                                                                    .append(Environment.getExternalStorageDirectory().getPath())
                                                                    .append(File.separator)
                                                                    .append("DCIM").append(File.separator).append(fileName);
                                                            StringOptimizer.recycleStringBuilder(pathBuilder);
                                                            String filePath = pathBuilder.toString();
                                                            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onLongClick, filePath: ").append(filePath);
                                                            StringOptimizer.recycleStringBuilder(logBuilder);
                                                            SLog.d(TAG, logBuilder.toString());
                                                            int saveResult = AdCoreUtils.imageUrlToFile(url, filePath);
                                                            // imageUrlToFile result mapping: 1 means saved, -1
                                                            // means already present, and any other value means
                                                            // failed.
                                                            if (saveResult == 1) {
                                                                result = "图片保存成功";
                                                            } else if (saveResult == -1) {
                                                                result = "图片已经存在";
                                                            } else {
                                                                result = "图片保存失败";
                                                            }
                                                        }
                                                        AdCoreUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
                                                            }
                                                        }, 0L);
                                                    }
                                                });
                                            }
                                        }).setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }
                        // Returning false means the long click is not consumed.
                        return false;
                    }
                });
            }
        }
    }

    private void prepareCookie(String url) {
        // 加 cookie 信息
        CookieSyncManager syncManager = CookieSyncManager.createInstance(mContext);
        // Turns on cookies, and on API 21+ third-party cookies too, then starts sync. The sync()
        // call at the end pushes what was written here.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (mWebViewWrapper != null && Build.VERSION.SDK_INT >= 21) {
            mWebViewWrapper.setAcceptThirdPartyCookies(true);
        }
        syncManager.startSync();
        StringBuffer userAgent = new StringBuffer();
        // User agent = the wrapper's default + " TadChid/<chid>" + " AppVersion/<versionName>" +
        // externalUserAgent when it is not already in the string. For example, default "UA", chid
        // 5 and version 1.2 give "UA TadChid/5 AppVersion/1.2".
        userAgent.append(mWebViewWrapper.getUserAgentString());
        userAgent.append(" TadChid/").append(AdCoreSetting.getChid());
        PackageManager manager = getContext().getPackageManager();
        PackageInfo info;
        try {
            // If getContext() is not an Activity, the cast throws; the error is logged and the
            // version part is left out.
            info = manager.getPackageInfo(((Activity) getContext()).getApplication().getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                userAgent.append(" AppVersion/").append(info.versionName);
            }
        } catch (Throwable t) {
            SLog.e(TAG, t.getMessage());
        }
        if (!TextUtils.isEmpty(externalUserAgent)) {
            // The contains check stops the external user agent from being appended twice.
            boolean isExternalUaExists = userAgent.toString().contains(externalUserAgent);
            if (!isExternalUaExists) {
                StringBuilder uaBuilder = StringOptimizer.obtainStringBuilder().append(" ").append(externalUserAgent);
                StringOptimizer.recycleStringBuilder(uaBuilder);
                userAgent.append(uaBuilder.toString());
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("prepareCookie, current ua: ").append((Object) userAgent)
                    .append(", externalUserAgent: ").append(externalUserAgent)
                    .append(", isExternalUaExists: ").append(isExternalUaExists);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
        }
        mWebViewWrapper.setUserAgentString(userAgent.toString());
        // Login cookies are written only when the landing URL is in the domain that isQQDomain
        // checks. updateLoginCookie repeats that check against mUrl, which equals url at this
        // point.
        if (isQQDomain(url)) {
            // QQ 相关的 cookie 信息
            updateLoginCookie(AdCoreStore.getInstance().getLoginCookie());
        }
        // Runs after the login cookies and before the final sync.
        setLCookie(cookieManager);
        syncManager.sync();
    }

    private void setLCookie(CookieManager cookieManager) {
        try {
            // l cookie 信息
            final URI uri = new URI("http://l.qq.com");
            final List<HttpCookie> cookieList = AdCoreCookie.getInstance().getCookieListByUri(uri);
            if (!AdCoreUtils.isEmpty(cookieList)) {
                for (HttpCookie cookie : cookieList) {
                    if (cookie != null) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
                        StringOptimizer.recycleStringBuilder(builder);
                        cookieManager.setCookie(".l.qq.com", builder.toString());
                    }
                }
            }
            if (!TextUtils.isEmpty(soid)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("soid=").append(soid).append(";");
                StringOptimizer.recycleStringBuilder(builder);
                cookieManager.setCookie(".l.qq.com", builder.toString());
            }
        } catch (Throwable t) {
        }
    }

    private void setWebViewClient() {
        // Picks one of two client factories depending on the wrapper's isX5() result. Both receive
        // the same bridge and this page.
        boolean isX5 = mWebViewWrapper.isX5();
        mWebViewWrapper.setWebViewClient(isX5 ? AdCoreWebViewHelper.createAppPageWebViewClient(mJsBridge, AdCorePage.this) : AdCoreWebViewHelper.createAdCorePageWebViewClient(mJsBridge, AdCorePage.this));
    }

    public boolean isAllowJump(String url) {
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            if (!AdCoreConfig.getInstance().isEnableLandingViewBlockAppJump()) {
                result = true;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isAllowJump -> allow app jump(block config is close): ").append(url);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.i(TAG, builder.toString());
            } else {
                final String enableJumpSchemes = AdCoreConfig.getInstance().getEnableLandingViewBlockAppJumpSchemes();
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isAllowJump -> enableJumpSchemes: ").append(enableJumpSchemes);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.i(TAG, builder.toString());
                if (!TextUtils.isEmpty(enableJumpSchemes)) {
                    final String[] schemes = enableJumpSchemes.split(",");
                    for (String scheme : schemes) {
                        if (url.startsWith(scheme)) {
                            result = true;
                            StringBuilder schemeBuilder = StringOptimizer.obtainStringBuilder().append("isAllowJump -> allow app jump(block scheme - '").append(scheme).append("'): ").append(url);
                            StringOptimizer.recycleStringBuilder(schemeBuilder);
                            SLog.i(TAG, schemeBuilder.toString());
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    public String makeNativeUrl(String url) {
        String nativeUrl = isAllowJump(url) ? url : null;
        if (nativeUrl != null) {
            if (nativeUrl.startsWith("txvideo")
                    || nativeUrl.startsWith("tenvideo2")
                    || nativeUrl.startsWith("qqlive")) {
                if (!nativeUrl.contains("sender=self")) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(nativeUrl).append(nativeUrl.contains("?") ? "&sender=self" : "?sender=self");
                    StringOptimizer.recycleStringBuilder(builder);
                    nativeUrl = builder.toString();
                }
            }
        }
        return nativeUrl;
    }

    private void setWebChromeClient() {
        // check level js 的 alert
        boolean isX5 = mWebViewWrapper.isX5();
        // The chrome client, chosen by isX5() like the view client, is installed through the
        // helper together with the bridge.
        AdCoreWebViewHelper.setJsWebChromeClient(mWebViewWrapper, mJsBridge, isX5 ? AdCoreWebViewHelper.createAppPageWebChromeClient(mJsBridge, AdCorePage.this) : AdCoreWebViewHelper.createAdCorePageWebChromeClient(mJsBridge, AdCorePage.this));
    }

    public ValueCallback<Uri> getUploadMessage() {
        return mUploadMessage;
    }

    public ValueCallback<Uri[]> getUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    public void releaseUploadMsg() {
        // Drops both file-chooser callbacks and the camera path at once.
        mUploadMessage = null;
        mCameraFilePath = null;
        mUploadCallbackAboveL = null;
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    public void showErrorPage() {
        // The error layout is built once and reused. It is added with mParamsBlock, so initView
        // must already have run.
        if (mLnrError == null) {// 网络错误的视图
            mLnrError = new LinearLayout(mContext);
            mLnrError.setGravity(Gravity.CENTER);// 居中
            mLnrError.setOrientation(LinearLayout.VERTICAL);
            mImgError = new ImageView(mContext);
            TextView tEerror = new TextView(mContext);
            tEerror.setGravity(Gravity.CENTER);
            tEerror.setText(TEXT_EXCEPTION);// 该页面无法正常访问
            tEerror.setTextColor(Color.rgb(0x67, 0x6e, 0x75));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text is 36 raw pixels and is not scaled
            // by density; the 75 top margin is also in pixels.
            tEerror.setTextSize(0, 36);// 字号
            LinearLayout.LayoutParams uLnrParamsUp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLnrError.addView(mImgError, uLnrParamsUp);// 加载视图
            LinearLayout.LayoutParams uLnrParamsDown = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            uLnrParamsDown.topMargin = 75;
            mLnrError.addView(tEerror, uLnrParamsDown);
            addView(mLnrError, mParamsBlock);
        }
        // Network error clears the title and shows the network image. A block sets the fixed
        // title, hides the web view and shows the back button, whose handler hides this layout
        // again.
        if (mErrorType == ERROR_NETWORK) { // 没网络的提示
            titleView.setText(null);
            mImgError.setBackgroundDrawable(AdCoreUtils.drawableFromAssets(
                    "images/ad_network_error.png", 1));
        } else {
            titleView.setText(TEXT_EXCEPTION_TITLE);// 推广页面
            // 拦截的错误显示
            if (mWebViewWrapper != null) {
                if (mWebViewWrapper.getWebview() != null) {
                    mWebViewWrapper.getWebview().setVisibility(View.GONE);
                    mImgBtnPrevious.setVisibility(View.VISIBLE);
                }
            }
            mImgError.setBackgroundDrawable(AdCoreUtils.drawableFromAssets(
                    "images/ad_intercept_error.png", 1));
        }
        mLnrError.setVisibility(View.VISIBLE);
    }

    private void popupFromBottom() {
        // Slides the page up from one full own height below to its place over ANIM_DURATION.
        // fillAfter keeps the final position.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(ANIM_DURATION);
        anim.setFillAfter(true);
        startAnimation(anim);
    }

    private void doClose() {
        // The listener gets onLandingViewWillClose. Without a listener, a CLOSING broadcast goes
        // out only when isInPlayer is true.
        if (mAdPageListener != null) {
            mAdPageListener.onLandingViewWillClose();
        } else {
            if (isInPlayer) {
                Intent intent = new Intent();
                intent.putExtra("landing_broadcast_notify_type", BROADCAST_TYPE_CLOSING);
                intent.putExtra("landing_broadcast_notify_ad_requestid", requestId);
                sendLocalBroadcast(intent);
            }
        }
        // The bridge is unregistered and destroyed before the view is removed, so it gets no more
        // login callbacks during the slide-out.
        if (adServiceHandler != null) {
            adServiceHandler.unregisterLoginStatusListener(mJsBridge);
        }
        if (mJsBridge != null) {
            mJsBridge.destory();
        }
        if (!isIndependentActivity) {
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            anim.setDuration(ANIM_DURATION);
            anim.setFillAfter(true);
            startAnimation(anim);
            // The listener is set after startAnimation, and removeSelf runs when the slide-down
            // ends. In an independent Activity, removeSelf runs at once.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeSelf();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            removeSelf();
        }
    }

    public void closeLandingView() {
        // Setting the flag before doClose lets removeSelf call onLandingViewClosed on the
        // listener.
        isNormalClosed = true;
        doClose();
    }

    public boolean hasLandingView() {
        // True until removeSelf has run, and true again after the next attachToCurrentActivity.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("hasLandingView ").append(!hasRemovedSelf);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        return !hasRemovedSelf;
    }

    private void sendLocalBroadcast(Intent intent) {
        // The action is fixed, so receivers must register for "landing_broadcast_action" with
        // LocalBroadcastManager in the same process.
        intent.setAction("landing_broadcast_action");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /***
     * 移除自己
     */
    private void removeSelf() {
        // Teardown order: finish quality and report it, detach from the parent, detach the web
        // view and the error layout, blank and destroy the wrapper, stop cookie sync, then notify.
        // Each removal is wrapped so a failure does not stop the remaining steps.
        if (!hasRemovedSelf) {
            SLog.d(TAG, "doRemove");
            hasRemovedSelf = true;
            if (mAdQuality != null) {
                mAdQuality.exit();
                if (mAdPageListener == null) {
                    if (isInPlayer) {
                        Intent intent = new Intent();
                        intent.putExtra("landing_broadcast_notify_type", BROADCAST_TYPE_QUALITY);
                        intent.putExtra("landing_broadcast_notify_ad_requestid", requestId);
                        // The quality object travels in the intent together with the request id,
                        // for receivers that match on that id.
                        intent.putExtra("landing_broadcast_quality", mAdQuality);
                        sendLocalBroadcast(intent);
                    }
                }
            }
            if (getParent() != null) {
                try {
                    ((ViewGroup) getParent()).removeView(AdCorePage.this);
                } catch (Throwable e) {
                }
            }
            if (mContentView != null && mWebViewWrapper != null && mWebViewWrapper.getWebview() != null) {
                try {
                    mContentView.removeView(mWebViewWrapper.getWebview());
                } catch (Throwable e) {
                }
            }
            try {
                // mLnrError is null unless an error was shown; the try block absorbs any failure
                // here.
                removeView(mLnrError);
            } catch (Throwable e) {
            }
            if (mWebViewWrapper != null) {
                mWebViewWrapper.removeAllViews();
                mWebViewWrapper.clearHistory();
                // The page is blanked and history cleared before destroy, so the old page stops
                // before the wrapper is released.
                mWebViewWrapper.loadUrl("about:blank");
                mWebViewWrapper.destroy();
            }
            try {
                CookieSyncManager.getInstance().stopSync();
            } catch (Throwable t) {
            }
            // The listener hears onLandingViewClosed only for a normal close. Without a listener,
            // the CLOSED broadcast is gated only by isInPlayer.
            if (mAdPageListener != null && isNormalClosed) {
                mAdPageListener.onLandingViewClosed();
            }
            if (mAdPageListener == null) {
                if (isInPlayer) {
                    Intent intent = new Intent();
                    intent.putExtra("landing_broadcast_notify_type", BROADCAST_TYPE_CLOSED);
                    intent.putExtra("landing_broadcast_notify_ad_requestid", requestId);
                    sendLocalBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the right title button uses this page as its click listener. A true tag opens the
        // share panel, and a false tag reloads.
        if (v.getTag() != null && v.getTag() instanceof Boolean) {
            if ((Boolean) v.getTag()) {// 分享
                // An explicit shareInfo wins; otherwise the helper builds one from the bridge,
                // mLastTitle and the web view.
                AdShareInfo shareInfo = this.shareInfo != null ? this.shareInfo : AdShareInfoHelper.getShareInfo(mJsBridge, mLastTitle, mWebViewWrapper);
                if (shareInfo == null) {
                    SLog.v(TAG, "share info is null while share button is clicked.");
                } else {
                    SLog.v(TAG, "shareImgBtn onClick");
                    mJsBridge.showSharePanel(shareInfo.getTitle(), shareInfo.getSubtitle(), shareInfo.getUrl(), shareInfo.getLogo(), true, null);
                }
            } else {
                SLog.v("refreshImgBtn onClick");
                reloadWebView();
            }
        }
    }

    public void reloadWebView() {
        // The reload goes through mHandler, so it runs on the handler's looper. The right button
        // is refreshed right away.
        mHandler.sendEmptyMessage(MESSAGE_RELOAD_PAGE);// 发送消息
        updateRightImgButton(this.shareInfo != null, mImgBtnRight, true);// 更新刷新分享按钮
    }

    @Override
    public String getUserKey() {
        // Looks up user data by the current requestId, which may still be null.
        return AdCoreUtils.getUserData(requestId);
    }

    @Override
    public Activity getActivity() {
        // Uses mContext when it is an Activity; otherwise it casts the root view's context.
        return mContext instanceof Activity ? (Activity) mContext : (Activity) getRootView().getContext();
    }

    /**
     * 分享状态回调
     *
     * @param action 分享内容动作
     * @param item 分享目标
     */
    @Override
    public void callbackShareStatus(AdServiceListener.ShareAction action, AdServiceListener.ShareItem item) {
        // Only shareClicked is handled. The refresh item reloads the page; any other target sends
        // a ping when oid and reportListener are both set.
        switch (action) {
            case shareClicked:// 分享点击 10233
                switch (item) {
                    case refresh:// 刷新
                        reloadWebView();
                        break;
                    default:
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

    @Override
    public void updateLoginCookie(String loginCookie) {
        // Does nothing unless mUrl is in the checked domain. Each ";"-separated pair is written
        // for mUrl with fixed domain and path attributes appended; for example, "a=1;b=2" makes
        // two setCookie calls. Sync runs even when the cookie string is empty.
        if (isQQDomain(mUrl)) {
            if (!TextUtils.isEmpty(loginCookie)) {
                String[] keys = loginCookie.split(";");
                for (String key : keys) {
                    CookieManager manager = CookieManager.getInstance();
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append(key).append(";domain=.qq.com;path=/");
                    StringOptimizer.recycleStringBuilder(builder);
                    manager.setCookie(mUrl, builder.toString());
                }
            }
            // 立刻更新
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void setObjectViewable(int uiNumber, boolean viewable) {
        // Only logs the bridge's viewability report; no view changes.
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("mraid uiNumber:").append(uiNumber)
                .append(" viewable:").append(viewable);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
    }

    @Override
    public void openCanvasAd(String url) {
    }

    @Override
    public void viewMore(final String url) {
        // The load is posted to the web view's queue, and the wrapper is checked again when the
        // runnable runs.
        if (mWebViewWrapper != null && mWebViewWrapper.getWebview() != null) {
            mWebViewWrapper.getWebview().post(new Runnable() {
                @Override
                public void run() {
                    if (mWebViewWrapper != null) {
                        mWebViewWrapper.loadUrl(url);
                    }
                }
            });
        }
    }

    @Override
    public boolean handleIntentUri(String intentUri) {
        // The page closes before the intent is handed on. Without adServiceHandler the method
        // returns false, but the page is still closed.
        if (isIndependentActivity) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else {
            closeLandingView();
        }
        return adServiceHandler != null ? adServiceHandler.handleIntentUri(getContext(), intentUri) : false;
    }

    @Override
    public String getParams() {
        // Always returns null to the bridge.
        return null;
    }

    @Override
    public void notifyPageReady() {
        SLog.d(TAG, "notifyPageReady");
        // 更新分享按钮
        if (mJsBridge != null) {
            int shareType = mJsBridge.getShareType();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("notifyPageReady, shareType: ").append(shareType);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
            if (shareType > -1) {
                StringBuilder tagBuilder = StringOptimizer.obtainStringBuilder().append("notifyPageReady, ").append(mImgBtnRight.getTag());
                StringOptimizer.recycleStringBuilder(tagBuilder);
                SLog.d(TAG, tagBuilder.toString());
                if (mImgBtnRight != null && mImgBtnRight.getTag() != null && validateShareInfo()) {
                    updateRightImgButton(true, mImgBtnRight, true);
                }
            }
        }
    }

    @Override
    public void onGetWechatCoupon() {
        // Unlike doMindPing, this checks only reportListener, so oid may be null when passed on.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onGetWechatCoupon, reportListener: ").append(reportListener);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        if (reportListener != null) {
            reportListener.onMindPing(oid, "100624");
        }
    }

    public boolean validateShareInfo() {
        // Shareable means the helper's info has a non-empty title and URL. It is cached into
        // shareInfo only when none is set yet, so a value from setShareInfo always wins.
        boolean isSharable = false;
        final AdShareInfo shareInfo = AdShareInfoHelper.getShareInfo(mJsBridge, mLastTitle, mWebViewWrapper);
        if (shareInfo != null) {
            isSharable = !TextUtils.isEmpty(shareInfo.getTitle()) && !TextUtils.isEmpty(shareInfo.getUrl());
            if (isSharable && this.shareInfo == null) {
                this.shareInfo = shareInfo;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("validateShareInfo, shareInfo from js, shareInfo: ").append(shareInfo);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(TAG, builder.toString());
            }
        }
        return isSharable;
    }

    @Override protected void onDetachedFromWindow() {
        // JavaScript is switched off when the page leaves the window; a failure is only logged.
        if (mWebViewWrapper != null) {
            try {
                mWebViewWrapper.setJavaScriptEnabled(false);
            } catch (Exception e) {
                SLog.e(TAG, e.getMessage());
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * 该接口可以用于上报异常堆栈
     * 如果未设置，则不接受 AdCorePage 回调任何数据
     */
    public interface ReportListener {
        /**
         * Without a listener, attach exceptions and all ping reports are dropped.
         */
        void onException(Throwable throwable, String msg);
        void onMindPing(String oid, String reportType);
    }

    /**
     * 设置一些异常处理监听
     *
     * @param reportListener
     */
    public void setReportListener(ReportListener reportListener) {
        // Can be set at any time; each report reads the current value.
        this.reportListener = reportListener;
    }

    /**
     * 添加 ua
     *
     * @param ua
     */
    public void appendUserAgentString(String ua) {
        // With a wrapper, the ua is appended once to its current user agent unless it is already
        // contained. Before a wrapper exists, it is stored in externalUserAgent, replacing any
        // earlier value, for prepareCookie to apply.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("appendUserAgentString, ua: ").append(ua);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        if (!TextUtils.isEmpty(ua)) {
            if (mWebViewWrapper != null) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(mWebViewWrapper.getUserAgentString());
                String needToAddUa = ua;
                boolean isExternalUaExists = buffer.toString().contains(ua);
                if (!isExternalUaExists) {
                    StringBuilder uaBuilder = StringOptimizer.obtainStringBuilder().append(" ").append(needToAddUa);
                    StringOptimizer.recycleStringBuilder(uaBuilder);
                    buffer.append(uaBuilder.toString());
                    mWebViewWrapper.setUserAgentString(buffer.toString());
                    StringBuilder successBuilder = StringOptimizer.obtainStringBuilder()
                            .append("appendUserAgentString success, ua: ").append((Object) buffer);
                    StringOptimizer.recycleStringBuilder(successBuilder);
                    SLog.d(TAG, successBuilder.toString());
                }
            } else {
                externalUserAgent = ua;
            }
        }
    }
}
