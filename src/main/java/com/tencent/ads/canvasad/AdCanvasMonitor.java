package com.tencent.ads.canvasad;

import com.tencent.adcore.utility.AdCoreSystemUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// What one canvas ad page reports when it closes: the ad, the page's size and times, and the
// videos watched on it. Reported once (getAndSetIsReport).
public class AdCanvasMonitor {

    // One video on the page: id, type (0 short, 1 long), duration, furthest position viewed and
    // load time.
    public static class VideoItem {
        private String videoId;
        private int videoType;
        private int videoDuration;
        private int videoMaxViewed;
        private long videoLoad;

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public void setVideoDuration(int videoDuration) {
            this.videoDuration = videoDuration;
        }

        public int getVideoMaxViewed() {
            return videoMaxViewed;
        }

        public void setVideoMaxViewed(int videoMaxViewed) {
            this.videoMaxViewed = videoMaxViewed;
        }

        public void setVideoLoad(long videoLoad) {
            this.videoLoad = videoLoad;
        }
    }

    private String data;
    private String oid;
    private String soid;
    private String adtype;
    private int viewHeight;
    private long loadDuration;
    private long stayDuration;
    private int isLandScape;
    private final List<VideoItem> videoItems = new ArrayList<>();
    private boolean isReport;

    public void setData(String data) {
        this.data = data;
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

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setLoadDuration(long loadDuration) {
        this.loadDuration = loadDuration;
    }

    public void setStayDuration(long stayDuration) {
        this.stayDuration = stayDuration;
    }

    public void setIsLandScape(int isLandScape) {
        this.isLandScape = isLandScape;
    }

    public synchronized void addVideoItem(VideoItem item) {
        if (item != null && !videoItems.contains(item)) {
            videoItems.add(item);
        }
    }

    // Sets the reported flag and returns its value before.
    public synchronized boolean getAndSetIsReport(boolean report) {
        boolean before = isReport;
        isReport = report;
        return before;
    }

    // null when the report cannot be built.
    public synchronized JSONObject toJsonObject() {
        try {
            JSONObject json = new JSONObject();
            json.put("oid", oid);
            json.put("soid", soid);
            json.put("adtype", adtype);
            json.put("viewHeight", viewHeight);
            json.put("stayDuration", stayDuration);
            json.put("loadDuration", loadDuration);
            json.put("isLandScape", isLandScape);
            JSONArray videos = new JSONArray();
            for (VideoItem item : videoItems) {
                JSONObject video = new JSONObject();
                video.put("videoId", item.videoId);
                video.put("videoType", item.videoType);
                video.put("videoDuration", item.videoDuration);
                video.put("videoMaxViewed", item.videoMaxViewed);
                video.put("videoLoad", item.videoLoad);
                videos.put(video);
            }
            json.put("videos", videos);
            json.put("data", data);
            json.put("pf", AdCoreSystemUtil.getPf());
            return json;
        } catch (Exception e) {
            return null;
        }
    }
}
