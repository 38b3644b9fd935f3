/*
 * Holds the video id and optional cid of a video to fetch ads for offline. The getters turn a null
 * field into an empty string, while toString prints the raw fields.
 */
package com.tencent.ads.common.offlineservice;

import com.tencent.caster.lib.StringOptimizer;

/**
 * 离线预请求视频信息。
 *
 */
public class OfflineVideoInfo {

    private String vid;
    private String cid;

    /**
     * 构造离线预请求视频，
     *
     * @param vid Required. 视频的VID。
     */
    public OfflineVideoInfo(String vid) {
        this.vid = vid;
    }

    /**
     * 设置视频的CID作为附加参数，并不是必填。
     *
     * @param cid 视频的CID。
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * 获取视频的Vid。
     * @return vid。
     */
    public String getVid() {
        // Returns "" for a null vid, so createRequest in the offline service builds its AdRequest
        // from a non-null string even though the constructor accepts null.
        return vid == null ? "" : vid;
    }

    /**
     * 获取视频的cid。
     * @return cid。
     */
    public String getCid() {
        return cid == null ? "" : cid;
    }

    @Override
    public String toString() {
        // Appends the raw fields, so an unset cid prints as "vid=abc, cid=null" rather than the
        // empty string the getter would give.
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("vid=")
                .append(vid)
                .append(", cid=")
                .append(cid);
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }
}
