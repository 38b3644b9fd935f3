/*
 * Holds the vid and cover id of an offline video. The getters turn null into an empty string, but
 * toString prints the raw fields, so new OfflineVideoInfo("a") gives "vid=a, cid=null" while
 * getCid returns "".
 */
package com.tencent.qqlive.mediaad.data;

import com.tencent.caster.lib.StringOptimizer;

public class OfflineVideoInfo {
    private String cid;
    private String vid;

    public OfflineVideoInfo(String vid) {
        this.vid = vid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getVid() {
        return vid == null ? "" : vid;
    }

    public String getCid() {
        return cid == null ? "" : cid;
    }

    @Override public String toString() {
        final StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("vid=").append(vid).append(", cid=").append(cid);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
