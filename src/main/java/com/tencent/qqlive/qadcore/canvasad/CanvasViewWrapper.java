/*
 * Hosts a canvas ad page inside an Activity: it builds an LNView from settings injected through
 * the setters, forwards the Activity lifecycle calls to it, and gathers viewing statistics into an
 * AdCanvasMonitor. The view reports title, paging and video events through three listener fields.
 * These update shared state (furthest view height, per-video records, the scroll-to-bottom flag,
 * orientation) and hand user actions to the CanvasViewListener. The setters must run before
 * onCreate, since onCreate copies the ids into the monitor and configures the view with them. On
 * close or destroy the collected statistics are posted as JSON, guarded by the monitor's report
 * flag.
 */
package com.tencent.qqlive.qadcore.canvasad;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.ads.legonative.ILNView;
import com.tencent.ads.legonative.LNView;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNVideoView;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadutils.QAdLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 画布广告View辅助类
 * 处理 onCreate\onResume\onPause\onDestroy Activity生命周期、播放状态、dp3上报、落地页、分享、编码、视频时长记录
 */
public class CanvasViewWrapper {

    private static final String TAG = CanvasViewWrapper.class.getSimpleName();
    /**
     * Action ids passed to doMindPing. The scroll-to-bottom id is sent at most once per wrapper;
     * the click id is sent after every handled button jump.
     */
    private static final String ACTID_TYPE_CANVAS_SCROLL_TO_BOTTOM = "1000001";
    private static final String ACTID_TYPE_CANVAS_CLICK_URL = "1000002";

    private Activity host;
    private String oid;
    private String soid;
    private String adtype;
    private boolean isVertical;
    private boolean isVideoDefaultMute;
    private String url;
    private boolean isTitleShareVisable;
    private CanvasViewListener listener;
    private LNView lnView;

    /**
     * Accumulates the report data, filled from onCreate and the scroll, load and video callbacks,
     * then serialized in handlerReportBeforeClose.
     */
    private AdCanvasMonitor canvasStat = new AdCanvasMonitor();
    /**
     * Keyed by videoId, so repeated callbacks for the same video update one record instead of
     * adding new ones.
     */
    private Map<String, AdCanvasMonitor.VideoItem> videoItemMap = new HashMap<String, AdCanvasMonitor.VideoItem>();
    private boolean isPingedScrollToBottom;
    /**
     * Set in onCreate; both the stay time and the first-page load time are measured from it.
     */
    private long startTime;

    public CanvasViewWrapper(Activity host) {
        this.host = host;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDefaultMute(boolean videoDefaultMute) {
        isVideoDefaultMute = videoDefaultMute;
    }

    public void setUserData(String userData) {
        this.canvasStat.setData(userData);
    }

    public void setTitleShareVisable(boolean titleShareVisable) {
        isTitleShareVisable = titleShareVisable;
    }

    public void setListener(CanvasViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        // 初始化
        canvasStat.setOid(oid);
        canvasStat.setSoid(soid);
        canvasStat.setAdtype(adtype);
        canvasStat.setViewHeight(Utils.deviceHeight());
        // The -1 stays as the load duration unless page 0 later reports a positive duration.
        canvasStat.setLoadDuration(-1L);

        // Restored state takes priority over the intent extra, which defaults to vertical. Either
        // way, any value given through setVertical is overwritten here.
        if (savedInstanceState != null) {
            // 恢复保存的数据
            this.isVertical = savedInstanceState.getBoolean("isVertical");
        } else {
            // 获取传入数据
            this.isVertical = host.getIntent().getBooleanExtra("isVertical", true);
        }

        // 0 means vertical, 1 means landscape.
        canvasStat.setIsLandScape(this.isVertical ? 0 : 1);

        lnView = new LNView(host);
        lnView.setIsVideoDefaultMute(isVideoDefaultMute);
        lnView.setTitleShareVisable(isTitleShareVisable);
        lnView.setOnTitleClickListener(titleClickListener);
        lnView.setOnPagerStateChangedListener(pagerStateChangedListener);
        lnView.setOnVideoStateChangedListener(videoStateChangedListener);
        // The orientation decided above is handed to the view together with the page url.
        lnView.setJsonUrl(this.url, isVertical);

        host.setContentView(lnView);

        startTime = System.currentTimeMillis();

        lnView.notifyActivityCreate();
    }

    public void onSaveInstanceState(Bundle outState) {
        QAdLog.d(TAG, "onSaveInstanceState");
        outState.putBoolean("isVertical", isVertical);
    }

    public void onResume() {
        QAdLog.d(TAG, "onResume");
        lnView.notifyActivityResume();
    }

    public void onPause() {
        QAdLog.d(TAG, "onPause");
        lnView.notifyActivityPause();
    }

    public void onDestroy() {
        QAdLog.d(TAG, "onDestroy");
        // Reporting runs before the view is told to destroy and before the host reference is
        // cleared.
        handlerReportBeforeClose(); // 广告关闭前上报
        lnView.notifyActivityDestroy();
        host = null;
    }

    private void handlerReportBeforeClose() {
        Log.d(TAG, "handlerDp3DataBeforeClose");
        long now = System.currentTimeMillis();
        // Example: created at 1000 ms and closed at 16000 ms gives a stay of 15000 ms.
        long stayDuration = now - startTime;
        canvasStat.setStayDuration(stayDuration);
        // 汇总视频数据
        for (AdCanvasMonitor.VideoItem videoItem : videoItemMap.values()) {
            canvasStat.addVideoItem(videoItem);
        }
        // Both the close button and onDestroy call this method. Only a call that gets false back
        // from getAndSetIsReport posts the data.
        boolean isReported = canvasStat.getAndSetIsReport(true);
        if (!isReported) {
            // 上报
            JSONObject data = canvasStat.toJsonObject();
            if (data != null) {
                // Default endpoint, replaced by the configured dp3 server url when that is
                // non-null and non-empty.
                String url = "http://report.example/stdlog";
                QAdServerInfoConfig config = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
                if (config != null && config.dp3ServerUrl != null && config.dp3ServerUrl.length() != 0) {
                    url = config.dp3ServerUrl;
                }
                String paramValue = data.toString();
                // The whole JSON object is sent as the POST body.
                QAdReporter.reportUrlPost(url, paramValue);
            }
        }
    }

    /**
     * Adds chid, oid, soid and adtype query parameters to the share link, URL-encoding all but
     * chid. Any throwable, including one from encoding, yields null, which makes the share handler
     * drop the share.
     */
    private String appendShareUrl(String shareUrl) {
        String url = null;
        try {
            StringBuilder sb = new StringBuilder(shareUrl);
            // Example: "page" becomes "page?&chid=…", while "page?x=1" becomes "page?x=1&chid=…".
            if (!shareUrl.contains("?")) {
                sb.append("?");
            }
            sb.append("&chid=").append(QAdAppConfigManager.getInstance().getChid());
            sb.append("&oid=").append(encode(oid));
            sb.append("&soid=").append(encode(soid));
            sb.append("&adtype=").append(encode(adtype));
            url = sb.toString();
        } catch (Throwable e) {
        }
        return url;
    }

    private String encode(String value) throws Throwable {
        return URLEncoder.encode(value, "UTF-8");
    }

    private ILNView.OnTitleClickListener titleClickListener = new ILNView.OnTitleClickListener() {
        @Override
        public void onTitleCloseClick() {
            Log.d(TAG, "onTitleCloseClick");
            // The report is posted before the listener is asked to close the page.
            handlerReportBeforeClose();
            if (listener != null) {
                listener.doClose();
            }
        }

        @Override
        public void onTitleShareClick(String shareTitle, String shareDesc, String shareUrl, String shareImgUrl) {
            Log.d(TAG, "onTitleShareClick");
            // A share needs a title, an image and a link; the description may be empty.
            if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareImgUrl) || TextUtils.isEmpty(shareUrl)) {
                return;
            }
            String url = appendShareUrl(shareUrl);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (listener != null) {
                listener.doShare(shareTitle, shareDesc, url, shareImgUrl);
            }
        }
    };

    private ILNView.OnPagerStateChangedListener pagerStateChangedListener = new ILNView.OnPagerStateChangedListener() {
        @Override
        public void onPagerScrolling(int scrollY) {
            // Bottom edge of the visible area in page coordinates: the scroll offset plus the
            // screen height when vertical, or the width otherwise. Example: scrollY 500 on a
            // 1920-high vertical screen gives 2420, stored only if it exceeds the current maximum.
            int viewProtH = scrollY + (isVertical ? Utils.deviceHeight() : Utils.deviceWidth());
            if (viewProtH > canvasStat.getViewHeight()) {
                canvasStat.setViewHeight(viewProtH);
            }
        }

        @Override
        public void onPagerScrollToBottom() {
            // The flag limits the ping to one per wrapper even if the view reports the bottom
            // repeatedly. It is set even when no listener is present.
            if (!isPingedScrollToBottom) {
                if (listener != null) {
                    listener.doMindPing(ACTID_TYPE_CANVAS_SCROLL_TO_BOTTOM);
                }
                isPingedScrollToBottom = true;
            }
        }

        @Override
        public void onPagerPageLoadFinish(int page, long duration) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPagerPageLoadFinish -> index:")
                    .append(page).append(", cost:").append(duration).append("ms");
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());
            // Only the first page counts. The stored value is the time since onCreate, not the
            // duration the view reports, which only has to be positive.
            if (page == 0) {
                if (duration > 0) {
                    canvasStat.setLoadDuration(System.currentTimeMillis() - startTime);
                }
            }
            // Refreshes orientation from the view, so later scroll callbacks and saved state use
            // the loaded page's orientation.
            isVertical = lnView.isVertical();
        }

        @Override
        public void onPagerButtonClick(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The click ping is sent only when a listener exists and reports that it handled the
            // url.
            boolean hasProcessed = false;
            if (listener != null) {
                hasProcessed = listener.doJumpNormalLandingPage(url);
            }
            if (hasProcessed) {
                listener.doMindPing(ACTID_TYPE_CANVAS_CLICK_URL);
            }
        }
    };

    private ILNView.OnVideoStateChangedListener videoStateChangedListener = new ILNView.OnVideoStateChangedListener() {
        @Override
        public void onVideoInit(LNVideoView.VideoInfo obj) {
            handlerVideoInfo(obj);
        }

        @Override
        public void onVideoPlaying(LNVideoView.VideoInfo obj) {
            handlerVideoInfo(obj);
        }

        @Override
        public void onVideoPause(LNVideoView.VideoInfo obj) {
            handlerVideoInfo(obj);
        }

        @Override
        public void onVideoComplete(LNVideoView.VideoInfo obj) {
            handlerVideoInfo(obj);
        }

        @Override
        public void onVideoPositionUpdate(LNVideoView.VideoInfo obj) {
            handlerVideoInfo(obj);
        }
    };

    /**
     * Shared by all five video callbacks; each merges the latest VideoInfo into the record for its
     * videoId.
     */
    private void handlerVideoInfo(Object obj) {
        if (obj instanceof LNVideoView.VideoInfo) {
            LNVideoView.VideoInfo videoInfo = (LNVideoView.VideoInfo) obj;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handlerVideoInfo -> videoId:")
                    .append(videoInfo.videoId).append(", videoType:").append(videoInfo.videoType)
                    .append(", currentPosition:").append(videoInfo.currentPosition)
                    .append("\uff0c videoUrl:").append(videoInfo.videoUrl);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            // Without an id there is no key to group by, so the event is only logged.
            if (TextUtils.isEmpty(videoInfo.videoId)) {
                return;
            }
            AdCanvasMonitor.VideoItem videoItem = videoItemMap.get(videoInfo.videoId);
            if (videoItem == null) {
                videoItem = new AdCanvasMonitor.VideoItem();
                videoItemMap.put(videoInfo.videoId, videoItem);
            }
            videoItem.setVideoId(videoInfo.videoId); // 每次都更新
            if (!TextUtils.isEmpty(videoInfo.videoType)) { // 每次都更新
                // "short" maps to 0 and any other non-empty type to 1; an empty type keeps the
                // earlier value.
                videoItem.setVideoType("short".equals(videoInfo.videoType) ? 0 : 1);
            }
            int currentPosition = videoInfo.currentPosition;
            // Keeps the furthest position seen: positions 5000 and then 2000 after a seek back
            // leave 5000.
            if (currentPosition > videoItem.getVideoMaxViewed()) {
                videoItem.setVideoMaxViewed(currentPosition);
            }
            videoItem.setVideoDuration(videoInfo.videoDuration); // 每次都更新
            videoItem.setVideoLoad(videoInfo.videoLoad); // 每次都更新
        }
    }

    /**
     * Callbacks to the hosting code for landing-page navigation, closing, sharing and pings;
     * doJumpNormalLandingPage returns whether the url was handled.
     */
    public interface CanvasViewListener {
        boolean doJumpNormalLandingPage(String url);

        void doClose();

        void doShare(String shareTitle, String shareDesc, String shareUrl, String shareImgUrl);

        void doMonitorPing(String url);

        void doMindPing(String actType);
    }
}
