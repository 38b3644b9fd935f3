package com.tencent.ads.legonative;

import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNVideoView;

import org.json.JSONObject;

/**
 * Written from its callers (the legacy ad SDK's canvas page view, missing from the tree): what LNView does for
 * the canvas screen's CanvasViewWrapper, and the listeners it tells of the page's load, title, pager and video.
 */
public interface ILNView {
    void setJsonUrl(String jsonUrl, boolean isVertical);

    void setIsVideoDefaultMute(boolean isDefaultMute);

    void setJson(JSONObject jsonObject);

    boolean isVertical();

    void setOnPageLoadListener(OnPageLoadListener listener);

    void setOnTitleClickListener(OnTitleClickListener listener);

    void setOnPagerStateChangedListener(OnPagerStateChangedListener listener);

    void setOnVideoStateChangedListener(OnVideoStateChangedListener listener);

    void notifyActivityCreate();

    void notifyActivityResume();

    void notifyActivityPause();

    void notifyActivityDestroy();

    void setTitleShareVisable(boolean visable);

    interface OnPageLoadListener {
        void onPageLoadStart();

        void onPageLoadFinish();

        void onPageLoadFailed();
    }

    interface OnTitleClickListener {
        void onTitleCloseClick();

        void onTitleShareClick(String title, String desc, String url, String pic);
    }

    interface OnPagerStateChangedListener {
        void onPagerButtonClick(String url);

        void onPagerScrolling(int percent);

        void onPagerScrollToBottom();

        void onPagerPageLoadFinish(int pageIndex, long cost);
    }

    interface OnVideoStateChangedListener {
        void onVideoInit(LNVideoView.VideoInfo videoInfo);

        void onVideoPlaying(LNVideoView.VideoInfo videoInfo);

        void onVideoPause(LNVideoView.VideoInfo videoInfo);

        void onVideoComplete(LNVideoView.VideoInfo videoInfo);

        void onVideoPositionUpdate(LNVideoView.VideoInfo videoInfo);
    }
}
