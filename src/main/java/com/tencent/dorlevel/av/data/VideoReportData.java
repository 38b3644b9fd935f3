package com.tencent.dorlevel.av.data;

/**
 * What a feed row's video reports with its free-traffic (wangka) actions: the row's post and video, where it
 * came from, and the free-traffic state. The rows fill it (VideoWangkaReportListener reports it).
 */
public class VideoReportData {
    public String pageId = "";
    public String dataFrom = "";
    public String postId = "";
    public String vid = "";
    public String cid = "";
    public String freeCid = "";
    public String wangkaId = "";
    public int wangkaState;
    public int status;
    public int videoType;
    public int itemState;

    public void setDataFrom(String dataFrom) { this.dataFrom = dataFrom; }
    public void setPostId(String postId) { this.postId = postId; }
    public void setVid(String vid) { this.vid = vid; }
    public void setCid(String cid) { this.cid = cid; }
    public void setVideoType(int videoType) { this.videoType = videoType; }
    public void setItemState(int itemState) { this.itemState = itemState; }
}
