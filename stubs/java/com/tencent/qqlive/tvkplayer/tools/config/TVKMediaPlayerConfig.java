// Stand-in for the TVK player SDK (not served): its global player config, only the entry the app reads.
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKMediaPlayerConfig {
    public static class PlayerConfig {
        /** Whether the SDK demuxes with its standalone demuxer instead of FFmpeg's (off unless the config server turns it on). */
        public static final TVKConfigField<Boolean> force_use_standalone_demuxer = new TVKConfigField<>(false);
    }
}
