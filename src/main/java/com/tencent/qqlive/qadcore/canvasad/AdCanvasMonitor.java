/*
 * Collects the statistics of one canvas ad view and turns them into a flat JSONObject for
 * reporting. These include its ids, view height, stay and load durations, orientation and a list
 * of played videos. Video entries are flattened into comma-separated strings in insertion order,
 * one string per attribute, so the nth value of each string belongs to the same video.
 * getAndSetIsReport gives callers an atomic flag for deciding which of them reports.
 */
package com.tencent.qqlive.qadcore.canvasad;

import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.adcore.utility.AdCoreSystemUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdCanvasMonitor implements Serializable {
    private String oid;

    private String soid;

    private String adtype;

    private String data;

    private int viewHeight;

    private long stayDuration;

    private long loadDuration;

    private int isLandScape;

    private List<VideoItem> videos;

    /**
     * One played video; videoMaxViewed and videoLoad start at -1 and are reported as -1 unless
     * their setters are called.
     */
    public static class VideoItem implements Serializable {
        private String videoId;
        private int videoType;
        private int videoMaxViewed;

        private int videoDuration;

        private long videoLoad;

        public VideoItem() {
            videoMaxViewed = -1;
            videoLoad = -1;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public void setVideoMaxViewed(int videoMaxViewed) {
            this.videoMaxViewed = videoMaxViewed;
        }

        public void setVideoDuration(int videoDuration) {
            this.videoDuration = videoDuration;
        }

        public void setVideoLoad(long videoLoad) {
            this.videoLoad = videoLoad;
        }

        public int getVideoMaxViewed() {
            return videoMaxViewed;
        }

    }

    private boolean isReported;

    /**
     * Swaps in the new value and returns the old one under the object lock, so if every caller
     * passes true, only the first sees false.
     */
    public synchronized boolean getAndSetIsReport(boolean isReport) {
        boolean ret = isReported;
        isReported = isReport;
        return ret;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOid() {
        return oid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }

    public String getSoid() {
        return soid;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setStayDuration(long duration) {
        this.stayDuration = duration;
    }

    public long getStayDuration() {
        return stayDuration;
    }

    public void setLoadDuration(long duration) {
        this.loadDuration = duration;
    }

    public void setIsLandScape(int isLandScape) {
        this.isLandScape = isLandScape;
    }

    public int getIsLandScape() {
        return isLandScape;
    }

    /**
     * The list is created on first add, so a monitor with no videos puts no video keys into the
     * JSON at all.
     */
    public void addVideoItem(VideoItem item) {
        if (videos == null) {
            videos = new ArrayList<VideoItem>();
        }
        videos.add(item);
    }

    public JSONObject toJsonObject() {
        JSONObject ret = new JSONObject();

        try {
            ret.put("bid","10001008");
            // A null oid, soid or adtype leaves its key out, since JSONObject.put with a null
            // value removes the key; the same holds for data below.
            ret.put("oid", oid);
            ret.put("soid", soid);
            ret.put("adtype", adtype);
            ret.put("viewHeight", viewHeight);
            ret.put("stayDuration", stayDuration);
            ret.put("loadDuration", loadDuration);
            ret.put("isLandScape", isLandScape);

            if (videos != null) {
                StringBuilder strVideoId = new StringBuilder();
                StringBuilder strVideoDuration = new StringBuilder();
                StringBuilder strVideoType = new StringBuilder();
                StringBuilder strVideoViewed = new StringBuilder();
                StringBuilder strVideoLoad = new StringBuilder();

                // Separators go before every item but the first: two items with ids a and b and
                // durations 10 and 20 give videoId "a,b" and videoDuration "10,20". A null videoId
                // appears as the text null.
                int i = 0;
                for (VideoItem item : videos) {
                    if (i > 0) {
                        strVideoId.append(",");
                        strVideoDuration.append(",");
                        strVideoType.append(",");
                        strVideoViewed.append(",");
                        strVideoLoad.append(",");
                    }
                    strVideoId.append(item.videoId);
                    strVideoDuration.append(item.videoDuration);
                    strVideoType.append(item.videoType);
                    strVideoViewed.append(item.videoMaxViewed);
                    strVideoLoad.append(item.videoLoad);
                    i += 1;
                }

                ret.put("videoId", strVideoId.toString());
                ret.put("videoDuration", strVideoDuration.toString());
                ret.put("videoType", strVideoType.toString());
                ret.put("videoMaxViewed", strVideoViewed.toString());
                ret.put("videoLoad", strVideoLoad.toString());
            }
        } catch (Throwable t) {
            Log.e("AdCanvasStat", t);
        }

        // A separate try block, so a failure while adding the fields above still lets data and pf
        // be added, and the partly filled object is returned rather than an exception.
        try {
            ret.put("data", data);
            ret.put("pf",AdCoreSystemUtil.getPf());

        } catch (Throwable t) {
            Log.e("AdCanvasStat", t);
        }

        return ret;
    }

}
