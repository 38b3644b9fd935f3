// Stand-in for the TVK player SDK (not served): the video's information as the SDK reports it.
package com.tencent.qqlive.multimedia.tvkplayer.api;

import java.util.ArrayList;
import java.util.List;

public class TVKNetVideoInfo {
    private long prePlayTime;
    private int duration;
    private DefnInfo curDefinition;
    private final List<DefnInfo> definitionList = new ArrayList<>();

    /** Seconds that may be watched as a preview; equal to the duration for a full playback. */
    public long getPrePlayTime() { return prePlayTime; }

    public void setPrePlayTime(long prePlayTime) { this.prePlayTime = prePlayTime; }

    /** Seconds. */
    public int getDuration() { return duration; }

    public void setDuration(int duration) { this.duration = duration; }

    public DefnInfo getCurDefinition() { return curDefinition; }

    public void setCurDefinition(DefnInfo curDefinition) { this.curDefinition = curDefinition; }

    public List<DefnInfo> getDefinitionList() { return definitionList; }

    public static class DefnInfo {
        private final String defn;
        private final String defnName;
        private final int vip;

        public DefnInfo(String defn, String defnName, int vip) {
            this.defn = defn;
            this.defnName = defnName;
            this.vip = vip;
        }

        /** One of mp4, msd, sd, hd, shd, fhd. */
        public String getDefn() { return defn; }

        public String getDefnName() { return defnName; }

        /** 1 when only VIP users may play this definition. */
        public int isVip() { return vip; }
    }
}
