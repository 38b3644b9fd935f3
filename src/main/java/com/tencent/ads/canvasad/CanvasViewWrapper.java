/*
 * Hosts a canvas ad page in an Activity by building an LNView, passing lifecycle calls to it, and
 * gathering viewing statistics in an AdCanvasMonitor: deepest scroll height, first-page load time,
 * stay time and per-video progress. Configure it through the setters before onCreate, because
 * onCreate copies oid, soid and adtype into the monitor and sets up the view from the stored
 * fields. The view's title, pager and video listeners feed that shared state and pass user actions
 * (close, share, jump, pings) to the CanvasViewListener. On close or destroy the collected stats
 * are posted as JSON to the monitor URL from AdCanvasConfig.
 */
package com.tencent.ads.canvasad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.adcore.report.AdCoreReportEvent;
import com.tencent.adcore.report.AdCoreReporter;
import com.tencent.adcore.utility.SLog;
import com.tencent.qqlive.qadcore.canvasad.AdCanvasMonitor;
import com.tencent.ads.canvasad.service.AdCanvasConfig;
import com.tencent.ads.legonative.ILNView;
import com.tencent.ads.legonative.LNView;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNVideoView;
import com.tencent.caster.lib.StringOptimizer;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CanvasViewWrapper {

    private static final String TAG = CanvasViewWrapper.class.getSimpleName();

    private Activity host;

    private String oid;

    private String soid;

    private String adtype;

    private boolean isVertical;

    private String url;

    private boolean isVideoDefaultMute;

    private boolean isTitleShareVisable;

    private CanvasViewListener listener;

    private LNView lnView;

    /**
     * Set in onCreate right after the content view is attached; both the first-page load duration
     * and the stay duration are measured from it.
     */
    private long startTime;

    /**
     * Keeps the scroll-to-bottom ping to one per wrapper, however often the pager reports reaching
     * the bottom.
     */
    private boolean isPingedScrollToBottom;

    private AdCanvasMonitor canvasStat = new AdCanvasMonitor();

    /**
     * One VideoItem per videoId, updated by every video callback and copied into canvasStat only
     * when the close report is built.
     */
    private Map<String, AdCanvasMonitor.VideoItem>
        videoItemMap = new HashMap<String, AdCanvasMonitor.VideoItem>();

    /**
     * Action ids passed to doMindPing for scroll-to-bottom and for a successful button jump.
     */
    public static final String ACTID_TYPE_CANVAS_SCROLL_TO_BOTTOM = "1000001";

    public static final String ACTID_TYPE_CANVAS_CLICK_URL = "1000002";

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

    public void setVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDefaultMute(boolean isVideoDefaultMute) {
        this.isVideoDefaultMute = isVideoDefaultMute;
    }

    /**
     * Unlike the other setters this goes straight to the monitor, so it does not depend on being
     * called before onCreate.
     */
    public void setUserData(String data) {
        canvasStat.setData(data);
    }

    public void setTitleShareVisable(boolean isTitleShareVisable) {
        this.isTitleShareVisable = isTitleShareVisable;
    }

    public void setListener(CanvasViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        canvasStat.setOid(oid);
        canvasStat.setSoid(soid);
        canvasStat.setAdtype(adtype);
        canvasStat.setViewHeight(Utils.deviceHeight());
        // -1 stays as the reported load duration unless the first page later reports a positive
        // load time.
        canvasStat.setLoadDuration(-1L);

        // A saved state takes priority over the intent, so a recreated Activity keeps its last
        // orientation; with no extra, the intent defaults to vertical.
        if (savedInstanceState != null) {
            isVertical = savedInstanceState.getBoolean("isVertical");
        } else {
            Intent intent = host.getIntent();
            isVertical = intent.getBooleanExtra("isVertical", true);
        }
        // The monitor stores 0 for vertical and 1 for landscape.
        canvasStat.setIsLandScape(isVertical ? 0 : 1);

        lnView = new LNView(host);
        lnView.setIsVideoDefaultMute(isVideoDefaultMute);
        lnView.setTitleShareVisable(isTitleShareVisable);
        lnView.setOnTitleClickListener(titleClickListener);
        lnView.setOnPagerStateChangedListener(pagerStateChangedListener);
        lnView.setOnVideoStateChangedListener(videoStateChangedListener);
        // The listeners are attached before the JSON URL is set, so callbacks raised while loading
        // are not lost.
        lnView.setJsonUrl(url, isVertical);
        host.setContentView(lnView);

        startTime = System.currentTimeMillis();

        lnView.notifyActivityCreate();
    }

    public void onSaveInstanceState(Bundle outState) {
        SLog.d(TAG, "onSaveInstanceState");

        // 保存一下当前横竖版模式
        outState.putBoolean("isVertical", isVertical);
    }

    public void onResume() {
        SLog.d(TAG, "onResume");

        lnView.notifyActivityResume();
    }

    public void onPause() {
        SLog.d(TAG, "onPause");

        lnView.notifyActivityPause();
    }

    public void onDestroy() {
        SLog.d(TAG, "onDestroy");

        // The report is built before the view is told of the destroy and before host is cleared.
        handlerReportBeforeClose();

        lnView.notifyActivityDestroy();
        host = null;
    }

    private void handlerReportBeforeClose() {
        SLog.d(TAG, "handlerReportBeforeClose");
        // Stay time runs from onCreate to the close or destroy call that triggers the report.
        long stay = System.currentTimeMillis() - startTime;
        canvasStat.setStayDuration(stay);
        Collection<AdCanvasMonitor.VideoItem> vList = videoItemMap.values();
        for (AdCanvasMonitor.VideoItem vi : vList) {
            canvasStat.addVideoItem(vi);
        }

        // The report flag is set to true here, and a true result returns before sending; this
        // method is reached both from the close button and from onDestroy.
        boolean getAndSet = canvasStat.getAndSetIsReport(true);
        if (getAndSet) {
            SLog.d(TAG, "handlerReportBeforeClose, getAndSetIsReport is false, return.");
            return;
        }

        JSONObject json = canvasStat.toJsonObject();
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
            .append("handlerReportBeforeClose, data: ")
            .append(json);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());

        // With no JSON nothing is sent; otherwise the body is posted straight away to the
        // configured instant monitor URL.
        if (json != null) {
            String url = AdCanvasConfig.getInstance().getInstantMonitorUrl();
            AdCoreReportEvent event = new AdCoreReportEvent(url);
            event.body = json.toString();
            AdCoreReporter.getInstance().reportEventNow(event);
        }
    }

    private ILNView.OnPagerStateChangedListener pagerStateChangedListener
        = new ILNView.OnPagerStateChangedListener() {

        @Override
        public void onPagerScrolling(int scrollY) {
            // The screen extent along the scroll direction plus the scroll offset gives how far
            // down the user has seen; e.g. height 1920 and scrollY 3000 give 4920, stored only if
            // it beats the current maximum (initially the device height).
            int viewHeight = isVertical ? Utils.deviceHeight() : Utils.deviceWidth();
            if (viewHeight + scrollY > canvasStat.getViewHeight()) {
                canvasStat.setViewHeight(viewHeight + scrollY);
            }
        }

        @Override
        public void onPagerScrollToBottom() {
            if (!isPingedScrollToBottom) {
                if (listener != null) {
                    listener.doMindPing(ACTID_TYPE_CANVAS_SCROLL_TO_BOTTOM);
                }
                isPingedScrollToBottom = true;
            }
        }

        @Override
        public void onPagerPageLoadFinish(int position, long loadTime) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("onPagerPageLoadFinish -> index:")
                .append(position)
                .append(", cost:")
                .append(loadTime)
                .append("ms");
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());
            // Only the first page with a positive load time sets the duration, and the value is
            // wall time since onCreate, not the reported loadTime.
            if (position == 0 && loadTime > 0) {
                canvasStat.setLoadDuration(System.currentTimeMillis() - startTime);
            }

            // Syncs orientation from the view so onSaveInstanceState saves what the view actually
            // shows.
            isVertical = lnView.isVertical();
        }

        @Override
        public void onPagerButtonClick(String jumpUrl) {
            // The click ping is sent only when the listener reports that the jump took place.
            if (!TextUtils.isEmpty(jumpUrl) && listener != null) {
                boolean isJumpeed = listener.doJumpNormalLandingPage(jumpUrl);
                if (isJumpeed) {
                    listener.doMindPing(ACTID_TYPE_CANVAS_CLICK_URL);
                }
            }
        }
    };

    private ILNView.OnTitleClickListener titleClickListener = new ILNView.OnTitleClickListener() {
        @Override
        public void onTitleCloseClick() {
            Log.d(TAG, "onTitleCloseClick");

            // Stats are reported before doClose, so they go out before the listener acts on the
            // close.
            handlerReportBeforeClose();

            if (listener != null) {
                listener.doClose();
            }
        }

        @Override
        public void onTitleShareClick(String title, String description, String url, String icon) {
            Log.d(TAG, "onTitleShareClick");

            // Title, icon and url are required; the description may be empty.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(icon) || TextUtils.isEmpty(url)) {
                return;
            }

            final String appendUrl = appendShareUrl(url);
            if (!TextUtils.isEmpty(appendUrl) && listener != null) {
                listener.doShare(title, description, appendUrl, icon);
            }
        }
    };

    private String appendShareUrl(String url) {
        String shareUrl = null;

        try {
            StringBuilder urlBuilder = new StringBuilder(url);
            if (!url.contains("?")) {
                urlBuilder.append("?");
            }
            urlBuilder.append("&chid=").append("0");
            urlBuilder.append("&oid=").append(encode(oid));
            urlBuilder.append("&soid=").append(encode(soid));
            urlBuilder.append("&adtype=").append(encode(adtype));
            shareUrl = urlBuilder.toString();
        } catch (Throwable ignore) {
        }

        return shareUrl;
    }

    private String encode(String s) throws Throwable {
        return URLEncoder.encode(s, "UTF-8");
    }

    private ILNView.OnVideoStateChangedListener videoStateChangedListener
        = new ILNView.OnVideoStateChangedListener() {

        @Override
        public void onVideoInit(LNVideoView.VideoInfo videoInfo) {
            handlerVideoInfo(videoInfo);
        }

        @Override
        public void onVideoPlaying(LNVideoView.VideoInfo videoInfo) {
            handlerVideoInfo(videoInfo);
        }

        @Override
        public void onVideoPause(LNVideoView.VideoInfo videoInfo) {
            handlerVideoInfo(videoInfo);
        }

        @Override
        public void onVideoComplete(LNVideoView.VideoInfo videoInfo) {
            handlerVideoInfo(videoInfo);
        }

        @Override
        public void onVideoPositionUpdate(LNVideoView.VideoInfo videoInfo) {
            handlerVideoInfo(videoInfo);
        }
    };

    /**
     * All five video callbacks end here; an empty videoId is ignored, otherwise the item for that
     * id is created on first sight and updated in place.
     */
    private void handlerVideoInfo(Object object) {
        if (object instanceof LNVideoView.VideoInfo) {
            LNVideoView.VideoInfo videoInfo = (LNVideoView.VideoInfo) object;

            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("handlerVideoInfo -> videoId:")
                .append(videoInfo.videoId)
                .append(", videoType:")
                .append(videoInfo.videoType)
                .append(", currentPosition:")
                .append(videoInfo.currentPosition)
                .append("\uff0c videoUrl:")
                .append(videoInfo.videoUrl);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());

            if (!TextUtils.isEmpty(videoInfo.videoId)) {
                AdCanvasMonitor.VideoItem vi = videoItemMap.get(videoInfo.videoId);
                if (vi == null) {
                    vi = new AdCanvasMonitor.VideoItem();
                    videoItemMap.put(videoInfo.videoId, vi);
                }

                // 视频ID
                vi.setVideoId(videoInfo.videoId);

                // 视频类型
                String videoType = videoInfo.videoType;
                if (!TextUtils.isEmpty(videoType)) {
                    // "short" maps to 0 and any other non-empty type to 1; an empty type keeps the
                    // previous value.
                    vi.setVideoType(("short".equals(videoType)) ? 0 : 1);
                }

                // 视频最大观看位置
                int cp = videoInfo.currentPosition;
                // Holds the furthest position seen, so seeking back never lowers it.
                if (cp > vi.getVideoMaxViewed()) {
                    vi.setVideoMaxViewed(cp);
                }

                // 视频时长
                vi.setVideoDuration(videoInfo.videoDuration);

                // 视频加载
                vi.setVideoLoad(videoInfo.videoLoad);
            }
        }
    }

    /**
     * Implemented by the host to carry out user actions; doJumpNormalLandingPage's result decides
     * whether the click ping is sent.
     */
    public interface CanvasViewListener {
        // 关闭广告
        void doClose();

        // 分享
        void doShare(String title, String description, String url, String icon);

        // 埋点上报
        void doMindPing(String actId);

        // 监测跟踪链接
        void doMonitorPing(String url);

        // 跳转普通落地页
        boolean doJumpNormalLandingPage(String url);
    }
}
