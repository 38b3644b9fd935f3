/*
 * Hosts a full-screen canvas ad page in an LNView and collects viewing statistics for it. onCreate
 * reads the ad ids, orientation, canvas URL and mute flag from the intent, seeds an
 * AdCanvasMonitor and wires three LNView listeners. The pager listener tracks the deepest scroll
 * and first-page load time. The title listener handles close and share. The video listener merges
 * per-video progress into videoItemMap. When the activity finishes, stay time and video items are
 * added to the monitor and posted as JSON to the configured report server.
 */
package com.tencent.qqlive.qadcore.canvasad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdH5UrlItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.ads.legonative.ILNView;
import com.tencent.ads.legonative.LNView;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNVideoView.VideoInfo;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.view.QADBaseActivity;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandlerFactory;
import com.tencent.qqlive.qadreport.adaction.webaction.QADWebActionHandler;
import com.tencent.qqlive.qadreport.adwisdomreport.QAdAdxWisdomReporter;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.tools.CameraNotchFitUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 画布广告容器页
 */

public class QAdCanvasActivity extends QADBaseActivity {

    private static final String TAG = QAdCanvasActivity.class.getSimpleName();

    /**
     * Built in onCreate and used by every lifecycle callback, so no callback may run before
     * onCreate.
     */
    private LNView lnView;

    private QADServiceHandler appServiceHandler;
    /**
     * Makes the scroll-to-bottom report fire at most once per activity instance.
     */
    private boolean isPingedScrollToBottom;
    private String oid;
    private String soid;
    private String adtype;
    private boolean isVertical;
    /**
     * Accumulates all statistics until handlerReportBeforeClose posts them when the page closes.
     */
    private AdCanvasMonitor canvasStat = new AdCanvasMonitor();
    private long startTime; // 开始时间
    /**
     * Keyed by videoId, so repeated callbacks for one video update one entry instead of adding
     * duplicates.
     */
    private Map<String, AdCanvasMonitor.VideoItem> videoItemMap = new HashMap<>(); // 视频数据信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityFullScreen(); // 全屏适配
        appServiceHandler = QADUtilsConfig.getServiceHandler();

        this.oid = getIntent().getStringExtra("oid");
        this.soid = getIntent().getStringExtra("soid");
        this.adtype = getIntent().getStringExtra("adtype");
        String reqid = getIntent().getStringExtra("reqid");
        Log.d(TAG, "onCreate -> oid: " + oid);
        Log.d(TAG, "onCreate -> soid: " + soid);
        Log.d(TAG, "onCreate -> adtype: " + adtype);

        // A saved orientation takes priority over the intent extra. onPagerPageLoadFinish keeps
        // isVertical current, so a recreated activity reopens the canvas in its last orientation.
        // Without saved state, the default is vertical.
        if (savedInstanceState != null) {
            isVertical = savedInstanceState.getBoolean("isVertical");
        } else {
            isVertical = getIntent().getBooleanExtra("isVertical", true);
        }
        Log.d(TAG, "onCreate -> isVertical: " + isVertical);

        String canvasUrl = getIntent().getStringExtra("canvasUrl");
        Log.d(TAG, "onCreate -> canvasUrl: " + canvasUrl);

        boolean isVideoDefaultMute = getIntent().getBooleanExtra("isVideoDefaultMute", true);
        Log.d(TAG, "onCreate -> isVideoDefaultMute: " + isVideoDefaultMute);

        canvasStat.setOid(oid);
        canvasStat.setSoid(soid);
        canvasStat.setAdtype(adtype);
        canvasStat.setViewHeight(Utils.deviceHeight());
        // -1 marks the load time as unmeasured until onPagerPageLoadFinish sees the first page
        // load.
        canvasStat.setLoadDuration(-1);
        // Stored as 0 for vertical and 1 for landscape.
        canvasStat.setIsLandScape(isVertical ? 0 : 1);
        canvasStat.setData(QADAdxEncryDataUtils.encryDataWithRequestId(reqid));

        lnView = new LNView(this);
        lnView.setIsVideoDefaultMute(isVideoDefaultMute);
        lnView.setOnTitleClickListener(titleClickListener);
        lnView.setOnPagerStateChangedListener(pagerStateChangedListener);
        lnView.setOnVideoStateChangedListener(videoStateChangedListener);
        lnView.setJsonUrl(canvasUrl, isVertical);
        setContentView(lnView);

        // Stay and load durations are measured from this moment, after the view is set up, not
        // from the start of onCreate.
        startTime = System.currentTimeMillis();
        lnView.notifyActivityCreate();
    }

    private void setActivityFullScreen() {
        // requestWindowFeature only works before content is set, so this must run before
        // setContentView. Screens with a notch keep their title and status bars.
        if (!CameraNotchFitUtil.hasNotchInScreen(this)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isVertical", isVertical);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lnView.notifyActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lnView.notifyActivityPause();
    }

    @Override
    protected void onDestroy() {
        // The view is notified before the activity's own teardown runs.
        lnView.notifyActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so every close path through finish(), including the title
        // close button, triggers the report.
        handlerReportBeforeClose();
    }

    private ILNView.OnPagerStateChangedListener pagerStateChangedListener = new ILNView.OnPagerStateChangedListener() {

        @Override
        public void onPagerScrolling(int scrollOffset) {
            // Records the deepest visible extent, using the long screen side in portrait and the
            // width in landscape. Example: portrait, device height 1920, offset 500 gives 2420,
            // which replaces the initial 1920; a later offset of 100 gives 2020 and is ignored.
            int currentViewHeight = (isVertical ? Utils.deviceHeight() : Utils.deviceWidth()) + scrollOffset;
            if (currentViewHeight > canvasStat.getViewHeight()) {
                canvasStat.setViewHeight(currentViewHeight);
            }
        }

        @Override
        public void onPagerScrollToBottom() {
            if (!isPingedScrollToBottom) {
                // 上报画布滑动到底部
                QAdAdxWisdomReporter.reportWisdom("1000001", String.valueOf(oid), "");
                isPingedScrollToBottom = true;
            }
        }

        @Override
        public void onPagerPageLoadFinish(int page, long costMs) {
            Log.d(TAG, "onPagerPageLoadFinish -> index:" + page + ", cost:" + costMs + "ms");
            // Only the first page with a positive cost sets the load duration. The value is wall
            // time since startTime, not costMs.
            if (page == 0 && costMs > 0) {
                canvasStat.setLoadDuration(System.currentTimeMillis() - startTime);
            }
            isVertical = lnView.isVertical(); // 每次获取一下当前画布的横竖状态
        }

        @Override
        public void onPagerButtonClick(String actionUrl) {
            // An empty action URL is ignored. Otherwise a web action is built with this ad's oid,
            // and the click is reported only when the handler says it succeeded.
            if (!TextUtils.isEmpty(actionUrl)) {
                QADCoreActionInfo actionInfo = new QADCoreActionInfo();
                actionInfo.oid = QAdCanvasActivity.this.oid;
                actionInfo.adType = 0;
                actionInfo.adActionItem = new AdActionItem();
                actionInfo.adActionItem.adH5UrlItem = new AdH5UrlItem();
                actionInfo.adActionItem.adH5UrlItem.adxSplashH5Url = actionUrl;
                actionInfo.adActionItem.adH5UrlItem.webviewType = 1;

                // The factory result is cast to QADWebActionHandler, so the action info must
                // produce a web handler.
                QADWebActionHandler handler = (QADWebActionHandler) QAdActionHandlerFactory.buildActionHandleWithActionInfo(actionInfo, QAdCanvasActivity.this);
                boolean ret = handler.doClickWithoutReport(actionUrl);
                if (ret) {
                    // 上报画布外链点击
                    QAdAdxWisdomReporter.reportWisdom("1000002", String.valueOf(oid), "");
                }
            }
        }
    };

    private ILNView.OnTitleClickListener titleClickListener = new ILNView.OnTitleClickListener() {

        @Override
        public void onTitleCloseClick() {
            Log.d(TAG, "onTitleCloseClick");
            finish();
        }

        @Override
        public void onTitleShareClick(String title, String content, String url, String pic) {
            // Sharing needs a service handler plus a title, picture and URL. The content may be
            // empty. Nothing is shown if appendShareUrl fails and returns null.
            if (appServiceHandler != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(pic) && !TextUtils.isEmpty(url)) {
                String newUrl = appendShareUrl(url);
                if (!TextUtils.isEmpty(newUrl)) {
                    appServiceHandler.showSharePanel(QAdCanvasActivity.this, title, content, newUrl, pic, true, null);
                }
            }
        }
    };

    private ILNView.OnVideoStateChangedListener videoStateChangedListener = new ILNView.OnVideoStateChangedListener() {
        @Override
        public void onVideoInit(VideoInfo video) {
            handlerVideoInfo(video); // 处理视频信息
        }

        @Override
        public void onVideoPlaying(VideoInfo video) {
            handlerVideoInfo(video); // 处理视频信息
        }

        @Override
        public void onVideoPause(VideoInfo video) {
            handlerVideoInfo(video); // 处理视频信息
        }

        @Override
        public void onVideoComplete(VideoInfo video) {
            handlerVideoInfo(video); // 处理视频信息
        }

        @Override
        public void onVideoPositionUpdate(VideoInfo video) {
            handlerVideoInfo(video); // 处理视频信息
        }
    };

    private void handlerReportBeforeClose() {
        // Adds the stay duration and a snapshot of every tracked video to the monitor before
        // posting.
        if (canvasStat != null) {
            Log.d(TAG, "handlerDp3DataBeforeClose");
            // 1. 设置页面停留时长
            long stayDuration = System.currentTimeMillis() - startTime;
            canvasStat.setStayDuration(stayDuration);
            // 2. 设置视频数据
            for (AdCanvasMonitor.VideoItem videoItem : videoItemMap.values()) {
                canvasStat.addVideoItem(videoItem);
            }
            // 3. 发送上报
            doCanvasPing();
        }
    }

    /**
     * 画布数据ping
     */
    private void doCanvasPing() {
        QAdLog.d(TAG, "doCanvasPing");

        // Returns early when getAndSetIsReport(true) yields true, so a second close does not post
        // the statistics again.
        if (canvasStat.getAndSetIsReport(true)) {
            return;
        }

        JSONObject dataObject = canvasStat.toJsonObject();
        if (dataObject != null) {
            // A built-in default, used unless the server config supplies a non-empty dp3ServerUrl.
            String serverUrl = "http://report.example/stdlog";
            QAdServerInfoConfig config = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
            if (config != null) {
                if (config.dp3ServerUrl != null && config.dp3ServerUrl.length() != 0) {
                    serverUrl = config.dp3ServerUrl;
                }
            }
            QAdReporter.reportUrlPost(serverUrl, dataObject.toString());
        }
    }

    /**
     * Appends the channel id and the URL-encoded oid, soid and adtype as query parameters, with
     * null ids sent as empty values. Example: "page" with oid "7" becomes
     * "page?&chid=C&oid=7&soid=&adtype=" for channel C. If the URL already has "?", the pairs
     * follow the existing query. The chid value is not encoded.
     */
    private String appendShareUrl(String url) {
        String result = null;
        try {
            StringBuilder sb = new StringBuilder(url);
            if (!url.contains("?")) {
                sb.append("?");
            }
            sb.append("&chid=").append(QAdAppConfigManager.getInstance().getChid());
            sb.append("&oid=").append(encode(oid != null ? oid : ""));
            sb.append("&soid=").append(encode(soid != null ? soid : ""));
            sb.append("&adtype=").append(encode(adtype != null ? adtype : ""));
            result = sb.toString();
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Declared with throws Throwable so the checked encoding exception from URLEncoder propagates
     * to the catch in appendShareUrl.
     */
    private String encode(String value) throws Throwable {
        return URLEncoder.encode(value, "UTF-8");
    }

    private void handlerVideoInfo(Object videoView) {
        Log.d(TAG, "handlerVideoInfo: " + videoView);
        if (videoView instanceof VideoInfo) {
            VideoInfo videoInfo = (VideoInfo) videoView;
            // Callbacks without a videoId are dropped, because the id is the map key.
            if (!TextUtils.isEmpty(videoInfo.videoId)) {
                AdCanvasMonitor.VideoItem videoItem = videoItemMap.get(videoInfo.videoId);
                if (videoItem == null) {
                    videoItem = new AdCanvasMonitor.VideoItem();
                    videoItemMap.put(videoInfo.videoId, videoItem);
                }
                videoItem.setVideoId(videoInfo.videoId);
                String type = videoInfo.videoType;
                // "short" maps to 0 and any other non-empty type to 1. An empty type keeps
                // whatever value the item already had.
                if (!TextUtils.isEmpty(type)) {
                    videoItem.setVideoType("short".equals(type) ? 0 : 1);
                }
                int position = videoInfo.currentPosition;
                // The maximum viewed position only grows, so seeking back does not lower it.
                // Example: positions 30, 50, 20 leave 50.
                if (position > videoItem.getVideoMaxViewed()) {
                    videoItem.setVideoMaxViewed(position);
                }
                // Duration and load state are overwritten by each callback, so the report carries
                // the latest values.
                videoItem.setVideoDuration(videoInfo.videoDuration);
                videoItem.setVideoLoad(videoInfo.videoLoad);
            }
        }
    }
}
