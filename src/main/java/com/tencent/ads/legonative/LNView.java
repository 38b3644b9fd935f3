/*
 * Hosts a landing page described by JSON inside a black FrameLayout. setJsonUrl records the URL
 * and asks JsonLoader to fetch it while a centered spinner shows. The loader's callbacks then
 * either hand the JSON to setJson or swap in a tap-to-retry error panel. setJson reads share
 * fields from the "head" object, then replaces any previous LNRootView built by LNManager, and
 * registers this view as that root view's service and event handler. Root-view events become calls
 * on four optional listeners, and the host activity forwards resume, pause and destroy so the root
 * view follows its lifecycle and a pending load is aborted.
 */
package com.tencent.ads.legonative;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRootView;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventHandler;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.ads.legonative.loader.JsonLoader;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNVideoView;
import com.tencent.caster.lib.StringOptimizer;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * LN视图，APP可以以集成View的方式使用
 */
public class LNView extends FrameLayout implements ILNView, LNServiceHandler, EventHandler, JsonLoader.LoadListener {
    private static final String TAG = LNView.class.getSimpleName();

    /**
     * Each listener is optional and is null-checked before every call; a setter replaces the
     * previous one.
     */
    private ILNView.OnPageLoadListener pageLoadListener;
    private ILNView.OnTitleClickListener titleClickListener;
    private ILNView.OnPagerStateChangedListener pagerStateChangedListener;
    private ILNView.OnVideoStateChangedListener videoStateChangedListener;

    private LNRootView rootView;
    /**
     * Source of the page JSON. It is also encoded into the share link's canvasUrl and key, and
     * passed to abortLoad on destroy.
     */
    private String url;
    private long startTime;
    /**
     * Both center views are created lazily on first use and reused across retries.
     */
    private View centerLoadingView;
    private View centerErrorView;
    /**
     * Starts as the caller's flag, then is overwritten by the root view's own orientation once
     * JSON arrives.
     */
    private boolean isVertical;
    /**
     * Remembered so a root view built after setTitleShareVisable still honours it.
     */
    private boolean isTitleShareVisable = true;

    // 落地页分享相关
    private String shareTitle;
    /**
     * Filled by parseJsonHead and handed unchanged to onTitleShareClick.
     */
    private String shareDesc;
    private String shareUrl;
    private String sharePic;

    public LNView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0xff000000);
    }

    /**
     * 设置落地页json的下载url
     *
     * @param jsonUrl    json url
     * @param isVertical 是否垂直
     */
    @Override
    public void setJsonUrl(String jsonUrl, boolean isVertical) {
        // An empty URL returns before any state changes, so the previous orientation and url stay
        // as they were.
        if (TextUtils.isEmpty(jsonUrl)) {
            Log.w(TAG, "jsonUrl is null, can not load canvas");
            return;
        }

        this.isVertical = isVertical;
        // Orientation is applied before the download starts, so the activity is already rotated
        // while the spinner shows.
        setVertical(this.isVertical);

        startTime = System.currentTimeMillis();
        this.url = jsonUrl;
        startLoadJson();
    }

    /**
     * Used for the first load and for each retry from the error panel. JsonLoader reports back
     * through onLoadStart, onLoadFinish or onLoadFailed on this object.
     */
    private void startLoadJson() {
        showCenterProgressBar();
        JsonLoader.getInstance().loadJson(url, this);

        if (pageLoadListener != null) {
            pageLoadListener.onPageLoadStart();
        }
    }

    /**
     * 调用该方法设置视频是否默认静音播放
     *
     * @param isDefaultMute 是否默认静音
     */
    @Override
    public void setIsVideoDefaultMute(boolean isDefaultMute) {
        LNManager.setIsVideoDefaultMute(isDefaultMute);
    }

    /**
     * 如果已经下载好了json字串，调用该方法设置json
     *
     * @param jsonObject json数据对象
     */
    @Override
    public void setJson(JSONObject jsonObject) {
        // The head must be parsed before the root view is built, because the more-button
        // visibility in addRootView depends on the share fields.
        parseJsonHead(jsonObject);
        addRootView(jsonObject);

        // Also fires when jsonObject is null, for example when the loader finishes with null data.
        if (pageLoadListener != null) {
            pageLoadListener.onPageLoadFinish();
        }
    }

    /**
     * 添加根节点布局
     *
     * @param jsonObject json数据对象
     */
    private void addRootView(JSONObject jsonObject) {
        // Only one root view is kept. A retry that succeeds removes the empty root view that the
        // error path added.
        if (rootView != null) {
            removeView(rootView);
        }
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        rootView = LNManager.buildRootView((Activity) getContext(), jsonObject);
        rootView.setServiceHandler(this);
        // With null JSON (the error path) the root view is still added, but it gets no event
        // handler, its more button is hidden and the orientation is left unchanged.
        if (jsonObject != null) {
            rootView.addHandler(this);
            // 分享信息齐全且允许显示时，才展示右上角分享按钮
            rootView.setMoreBtnVisible(jsonObject != null && isTitleShareVisable
                    && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(sharePic) && !TextUtils.isEmpty(shareUrl));
            // The page's own orientation overrides the flag the caller passed to setJsonUrl.
            isVertical = rootView.isVertical();
            setVertical(rootView.isVertical());
        } else {
            rootView.setMoreBtnVisible(false);
        }

        addView(rootView);
    }

    /**
     * 落地页是否竖屏模式
     */
    @Override
    public boolean isVertical() {
        return isVertical;
    }

    @Override
    public void setOnPageLoadListener(ILNView.OnPageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    @Override
    public void setOnTitleClickListener(ILNView.OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    @Override
    public void setOnPagerStateChangedListener(ILNView.OnPagerStateChangedListener listener) {
        this.pagerStateChangedListener = listener;
    }

    @Override
    public void setOnVideoStateChangedListener(ILNView.OnVideoStateChangedListener listener) {
        this.videoStateChangedListener = listener;
    }

    /**
     * 根据是否是垂直来横竖屏
     */
    private void setVertical(boolean isVertical) {
        // A non-Activity context is left unrotated. The orientation is requested only when it
        // differs, which avoids redundant requests.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (isVertical) {
                if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    /**
     * 解析json头部，主要是分享接口相关
     *
     * @param jsonObject json数据对象
     */
    private void parseJsonHead(JSONObject jsonObject) {
        if (jsonObject != null) {
            // A missing head keeps the previous share values (null at first). optString yields ""
            // for absent keys.
            JSONObject head = jsonObject.optJSONObject("head");
            if (head != null) {
                shareTitle = head.optString("share_title");
                sharePic = head.optString("share_pic");
                // appendShareUrl reads url and isVertical, so the link reflects the JSON URL and
                // the orientation as they stand before addRootView runs.
                shareUrl = appendShareUrl(head.optString("share_url"));
                shareDesc = head.optString("share_desc");
            }
        }
    }

    private String appendShareUrl(String shareUrl) {
        String newShareUrl = "";

        if (!TextUtils.isEmpty(shareUrl)) {
            newShareUrl = null;
            try {
                StringBuilder shareUrlBuilder = new StringBuilder(shareUrl);

                if (!shareUrl.contains("?")) {
                    shareUrlBuilder.append("?");
                }

                shareUrlBuilder.append("&canvasUrl=").append(encode(url));
                // append returns the same builder, so the key is written into shareUrlBuilder
                // itself.
                StringBuilder keyBuilder = shareUrlBuilder.append("&key=");
                // key取json url加盐后md5的前8位
                StringBuilder saltedUrlBuilder = StringOptimizer.obtainStringBuilder().append(url).append("YOUR_SHARE_KEY_SALT");
                StringOptimizer.recycleStringBuilder(saltedUrlBuilder);
                // The key is the first 8 characters of the MD5 of the JSON url followed by a fixed
                // salt, then URL-encoded.
                keyBuilder.append(encode(Utils.toMd5(saltedUrlBuilder.toString()).substring(0, 8)));
                // isVertical here is still the caller's value, because parseJsonHead runs before
                // addRootView copies the page's orientation.
                shareUrlBuilder.append("&orientation=").append(isVertical ? "v" : "h");

                newShareUrl = shareUrlBuilder.toString();
            } catch (Throwable ignored) {
            }
        }

        return newShareUrl;
    }

    /**
     * Declared to throw Throwable so the catch in appendShareUrl covers
     * UnsupportedEncodingException and a null str.
     */
    private String encode(String str) throws Throwable {
        return URLEncoder.encode(str, "UTF-8");
    }

    @Override
    public void notifyActivityCreate() {
    }

    @Override
    public void notifyActivityResume() {
        if (rootView != null) {
            rootView.notifyResume();
        }
    }

    @Override
    public void notifyActivityPause() {
        if (rootView != null) {
            rootView.notifyPause();
        }
    }

    @Override
    public void notifyActivityDestroy() {
        // Detaching from the root view stops further event and service callbacks into this view
        // after the activity is gone.
        if (rootView != null) {
            rootView.removeHandler(this);
            rootView.setServiceHandler(null);
        }

        // 如果json数据还没有加载完成，取消下载
        JsonLoader.getInstance().abortLoad(url, this);
    }

    @Override
    public void setTitleShareVisable(boolean visable) {
        // Applies immediately to the current root view without the share-field check that
        // addRootView makes. The flag covers root views built later.
        if (rootView != null) {
            rootView.setMoreBtnVisible(visable);
        }
        isTitleShareVisable = visable;
    }

    /**
     * 显示中央的进度条，主要是页面加载时的loading框
     */
    private void showCenterProgressBar() {
        // The same view is added on each call, so hideCenterLoadingView must run in between,
        // because a view can have only one parent.
        if (centerLoadingView == null) {
            centerLoadingView = createLoadingView();
        }
        addView(centerLoadingView);
    }

    private void hideCenterLoadingView() {
        if (centerLoadingView != null) {
            removeView(centerLoadingView);
        }
    }

    /**
     * Tapping anywhere on the panel removes it and restarts the load of the same url. The panel
     * also replaces any existing page with a root view built from null JSON.
     */
    private void showCenterErrorView() {
        if (centerErrorView == null) {
            centerErrorView = createCenterErrorView();
            centerErrorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "retry load json");
                    hideCenterErrorView();
                    startLoadJson();
                }
            });
        }
        addView(centerErrorView);
        addRootView(null);
    }

    private void hideCenterErrorView() {
        if (centerErrorView != null) {
            removeView(centerErrorView);
        }
    }

    /**
     * 创建加载动画进度条
     */
    protected View createLoadingView() {
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(layoutParams);
        return progressBar;
    }

    /**
     * 创建中间错误提示View
     */
    protected View createCenterErrorView() {
        LinearLayout ln = new LinearLayout(getContext());
        ln.setOrientation(LinearLayout.VERTICAL);
        ln.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ln.setGravity(Gravity.CENTER);

        ImageView centerErrorIcon = new ImageView(getContext());
        LinearLayout.LayoutParams centerErrorIconLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        centerErrorIconLayoutParams.gravity = Gravity.CENTER;
        centerErrorIcon.setLayoutParams(centerErrorIconLayoutParams);
        centerErrorIcon.setImageDrawable(Utils.drawableFromAssets(getContext(), "images/ln_cv_error.png", Utils.deviceDensity() / 3.0f));
        centerErrorIcon.setPadding(0, 20, 0, 20);
        ln.addView(centerErrorIcon);

        TextView centerTitle = new TextView(getContext());
        LinearLayout.LayoutParams centerTitleLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        centerTitleLayoutParams.gravity = Gravity.CENTER;
        centerTitle.setLayoutParams(centerTitleLayoutParams);
        centerTitle.setText("网络故障");
        centerTitle.setTextSize(15.0f);
        centerTitle.setPadding(8, 12, 8, 20);
        centerTitle.setTextColor(Color.parseColor("#AAffffff"));
        ln.addView(centerTitle);

        TextView centerSubTitle = new TextView(getContext());
        LinearLayout.LayoutParams centerSubTitleLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        centerSubTitleLayoutParams.gravity = Gravity.CENTER;
        centerSubTitle.setLayoutParams(centerSubTitleLayoutParams);
        centerSubTitle.setText("您可以在检查网络后，点击屏幕重试");
        centerSubTitle.setTextSize(10.0f);
        centerSubTitle.setTextColor(Color.parseColor("#AAffffff"));
        ln.addView(centerSubTitle);

        return ln;
    }

    @Override
    public boolean handleJumpUrl(String url) {
        if (pagerStateChangedListener != null) {
            pagerStateChangedListener.onPagerButtonClick(url);
        }
        return false;
    }

    @Override
    public void handlerTitleCloseClicked() {
        if (titleClickListener != null) {
            titleClickListener.onTitleCloseClick();
        }
    }

    @Override
    public void handlerTitleMoreClicked() {
        if (titleClickListener != null) {
            // The cached share fields are passed as they are, even when some are empty or null.
            titleClickListener.onTitleShareClick(shareTitle, shareDesc, shareUrl, sharePic);
        }
    }

    @Override
    public boolean onEvent(EventMessage message) {
        if (message.getId() == 30001) {
            int percent = message.getMessageInteger();
            if (pagerStateChangedListener != null) {
                pagerStateChangedListener.onPagerScrolling(percent);
            }
        } else if (message.getId() == 30003) {
            if (pagerStateChangedListener != null) {
                pagerStateChangedListener.onPagerScrollToBottom();
            }
        } else if (message.getId() == 30010
                || message.getId() == 30011
                || message.getId() == 30012
                || message.getId() == 30013
                || message.getId() == 30014) {
            // Video events are dropped unless the payload is an LNVideoView.VideoInfo.
            if (videoStateChangedListener != null
                    && message.getMessage() instanceof LNVideoView.VideoInfo) {
                LNVideoView.VideoInfo videoInfo = (LNVideoView.VideoInfo) message.getMessage();
                switch (message.getId()) {
                    case 30010:
                        videoStateChangedListener.onVideoInit(videoInfo);
                        break;
                    case 30011:
                        videoStateChangedListener.onVideoPlaying(videoInfo);
                        break;
                    case 30012:
                        videoStateChangedListener.onVideoPause(videoInfo);
                        break;
                    case 30013:
                        videoStateChangedListener.onVideoComplete(videoInfo);
                        break;
                    case 30014:
                        videoStateChangedListener.onVideoPositionUpdate(videoInfo);
                        break;
                }
            }
        } else if (message.getId() == 30004) {
            if (pagerStateChangedListener != null) {
                Object pageIndex = message.getOtherMessage("pageIndex");
                // Dropped unless pageIndex is an Integer and cost is a Long; boxed types other
                // than these fail the checks.
                if (pageIndex instanceof Integer) {
                    Object time = message.getOtherMessage("cost");
                    if (time instanceof Long) {
                        long paseLoadTime = (long) time;
                        int pageIndexInt = (int) pageIndex;
                        // A cost of 0 or less is not reported.
                        if (paseLoadTime > 0) {
                            pagerStateChangedListener.onPagerPageLoadFinish(pageIndexInt, paseLoadTime);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onLoadStart(String url) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onLoadStart: ").append(url);
        StringOptimizer.recycleStringBuilder(logBuilder);
        Log.d(TAG, logBuilder.toString());
    }

    @Override
    public void onLoadFinish(String url, JSONObject data) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onLoadFinish: ").append(url).append(" json: ").append(data);
        StringOptimizer.recycleStringBuilder(logBuilder);
        Log.d(TAG, logBuilder.toString());
        // The spinner is removed before setJson adds the root view; data may be null, which
        // setJson handles.
        hideCenterLoadingView();
        setJson(data);
    }

    @Override
    public void onLoadFailed(String url, String message) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("onLoadFailed: ").append(url);
        StringOptimizer.recycleStringBuilder(logBuilder);
        Log.d(TAG, logBuilder.toString());
        // The spinner must go first, then the error panel and an empty root view are added, and
        // then the failure is reported.
        hideCenterLoadingView();
        showCenterErrorView();

        if (pageLoadListener != null) {
            pageLoadListener.onPageLoadFailed();
        }
    }
}
