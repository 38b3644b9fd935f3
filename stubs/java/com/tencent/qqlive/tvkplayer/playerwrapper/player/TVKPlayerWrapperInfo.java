// Stand-in for the TVK player wrapper's playback info (not in the tree): what a definition, audio-track or
// subtitle switch asks for, as the switch model reads and copies it.
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

public class TVKPlayerWrapperInfo {
    public static class RequestInfo {
        private String definition;
        private int formatId;
        private boolean h265Enable;
        private boolean dolbyEnable;
        private int drmCap;
        private boolean hdr10Enable;
        private String audioTrack;
        private String extraString;

        public String definition() {
            return definition;
        }

        public int formatId() {
            return formatId;
        }

        public boolean h265Enable() {
            return h265Enable;
        }

        public boolean dolbyEnable() {
            return dolbyEnable;
        }

        public int drmCap() {
            return drmCap;
        }

        public boolean hdr10Enable() {
            return hdr10Enable;
        }

        public String audioTrack() {
            return audioTrack;
        }

        public String extraString() {
            return extraString;
        }

        public RequestInfo copy() {
            RequestInfo info = new RequestInfo();
            info.definition = definition;
            info.formatId = formatId;
            info.h265Enable = h265Enable;
            info.dolbyEnable = dolbyEnable;
            info.drmCap = drmCap;
            info.hdr10Enable = hdr10Enable;
            info.audioTrack = audioTrack;
            info.extraString = extraString;
            return info;
        }
    }
}
