// Stand-in for the TVK player SDK (not served): what to play (only the members the app calls).
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKPlayerVideoInfo {
    private String cid;
    private String vid;
    private int playType;
    private boolean needCharge;

    public void setCid(String cid) { this.cid = cid; }

    public String getCid() { return cid; }

    public void setVid(String vid) { this.vid = vid; }

    public String getVid() { return vid; }

    public void setPlayType(int playType) { this.playType = playType; }

    public int getPlayType() { return playType; }

    public void setNeedCharge(boolean needCharge) { this.needCharge = needCharge; }

    public boolean isNeedCharge() { return needCharge; }
}
