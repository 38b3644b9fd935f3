// Stand-in for the TVK player SDK (not served): its global player config, only the entries the app reads.
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKMediaPlayerConfig {
    public static class PlayerConfig {
        /** Whether the SDK demuxes with its standalone demuxer instead of FFmpeg's (off unless the config server turns it on). */
        public static final TVKConfigField<Boolean> force_use_standalone_demuxer = new TVKConfigField<>(false);
        /** Chips (comma-separated) whose logo is drawn with hardware acceleration (none unless the config server names them). */
        public static final TVKConfigField<String> logo_hardware_accelerate_chip_list = new TVKConfigField<>("");
        /** Whether the logo may be drawn by hardware (off unless the config server turns it on). */
        public static final TVKConfigField<Boolean> enable_logo_draw_hardware = new TVKConfigField<>(false);
        /** Every how many position/progress updates the plug-in manager logs one (every one unless the config server says). */
        public static final TVKConfigField<Integer> update_position_log_print_frequence = new TVKConfigField<>(1);
        public static final TVKConfigField<Integer> progress_log_print_frequence = new TVKConfigField<>(1);
    }

    /** The server time (s) fetched with the config and the elapsed time (ms) it was taken at: none is fetched, so 0. */
    public static class PreFetchedParams {
        public static long sServerTime = 0;
        public static long sElapsedRealTime = 0;
    }
}
