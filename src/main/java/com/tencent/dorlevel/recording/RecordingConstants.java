/*
 * Gathers the recording feature's preference keys, intent keys, request code, guide step numbers
 * and durations, and storage paths under the app's SD card path. Most values are declared twice,
 * once as interface constants and once on the nested Companion. The Companion's single instance,
 * COMPANION, also exposes the path strings and three source type numbers through getters.
 */
package com.tencent.dorlevel.recording;

import com.tencent.dorlevel.AppSettings;

public interface RecordingConstants {
    public static final long GUIDE_SHAKE_DURATION = 200;
    public static final int GUIDE_STEP1 = 1;
    public static final int GUIDE_STEP2 = 2;
    public static final long GUIDE_STEP2_DURATION = 3000;
    public static final int GUIDE_STEP3 = 3;
    public static final int GUIDE_STEP4 = 4;
    public static final long GUIDE_STEP4_DURATION = 3000;
    public static final int GUIDE_STEP5 = 5;
    public static final int GUIDE_STEP6 = 6;
    public static final int GUIDE_STEP_NONE = 0;
    public static final String KEY_NEED_FINISH = "recordingIsNeedFinish";
    public static final String KEY_PAGE_FROM = "recordingPageFrom";
    /**
     * The Companion redeclares these values and the other constants as separate literals, so any
     * change must be made in both places.
     */
    public static final int RECORDING_FROM_SOURCE_HOME = 1;
    public static final int RECORDING_FROM_SOURCE_UNKNOWN = 0;
    public static final String RECORDING_LOG_PREFIX = "recordinLogUtil_";
    public static final int RECORDING_PAGE_REQUEST_CODE = 999;
    public static final String SP_KEY_NEED_GUIDE = "recordingNeedGuide";
    public static final String SP_KEY_PUBLISH_NEED_GUIDE = "publishNeedGuide";
    public static final String SP_NAME_RECORDING = "recordingSpName";
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static final int RECORDING_FROM_SOURCE_UNKNOWN = 0;
        public static final int RECORDING_FROM_SOURCE_HOME = 1;
        /**
         * Built by plain concatenation, so SDCARD_PATH must already end with a separator:
         * "/sdcard/" yields "/sdcard/recording/", while "/sdcard" would give "/sdcardrecording/".
         */
        private static final String RECORDING_SOURCE_DIR = (AppSettings.SDCARD_PATH + "recording/");
        /**
         * Static fields initialise in source order, so RECORDING_SOURCE_DIR must stay above these
         * two, which append "voice/" and "image/" to it, giving for example
         * "/sdcard/recording/voice/".
         */
        private static final String RECORDING_SOURCE_DIR_VOICE = (RECORDING_SOURCE_DIR + "voice/");
        private static final String RECORDING_SOURCE_DIR_IMAGE = (RECORDING_SOURCE_DIR + "image/");
        /**
         * These three are not final, so they are not compile-time constants and are reached only
         * through the getters below.
         */
        private static int RECORDING_SOURCE_TYPE_RECORD = 1;
        private static int RECORDING_SOURCE_TYPE_DA_XI = 2;
        private static int RECORDING_SOURCE_TYPE_COMIC = 3;
        public static final int RECORDING_PAGE_REQUEST_CODE = 999;
        public static final String RECORDING_LOG_PREFIX = "recordinLogUtil_";
        public static final String SP_NAME_RECORDING = "recordingSpName";
        public static final String SP_KEY_NEED_GUIDE = "recordingNeedGuide";
        public static final String SP_KEY_PUBLISH_NEED_GUIDE = "publishNeedGuide";
        public static final String KEY_PAGE_FROM = "recordingPageFrom";
        public static final String KEY_NEED_FINISH = "recordingIsNeedFinish";
        public static final int GUIDE_STEP1 = 1;
        public static final int GUIDE_STEP2 = 2;
        public static final int GUIDE_STEP3 = 3;
        public static final int GUIDE_STEP4 = 4;
        public static final int GUIDE_STEP5 = 5;
        public static final int GUIDE_STEP6 = 6;
        public static final int GUIDE_STEP_NONE = 0;
        public static final long GUIDE_SHAKE_DURATION = 200;
        public static final long GUIDE_STEP2_DURATION = 3000;
        public static final long GUIDE_STEP4_DURATION = 3000;
        /**
         * The constructor is private, so this is the one instance the shown code creates.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        static {
            // Runs after the field initialisers above and assigns the same values 1, 2 and 3
            // again, so the getters return those numbers.
            RECORDING_SOURCE_TYPE_RECORD = 1;
            RECORDING_SOURCE_TYPE_DA_XI = 2;
            RECORDING_SOURCE_TYPE_COMIC = 3;
        }

        /**
         * Returns the recording root with a trailing slash; the voice and image getters return
         * subdirectories of it, also ending in "/".
         */
        public final String getRECORDING_SOURCE_DIR() {
            return RECORDING_SOURCE_DIR;
        }

        public final String getRECORDING_SOURCE_DIR_VOICE() {
            return RECORDING_SOURCE_DIR_VOICE;
        }

        public final String getRECORDING_SOURCE_DIR_IMAGE() {
            return RECORDING_SOURCE_DIR_IMAGE;
        }

        public final int getRECORDING_SOURCE_TYPE_RECORD() {
            return RECORDING_SOURCE_TYPE_RECORD;
        }

        public final int getRECORDING_SOURCE_TYPE_DA_XI() {
            return RECORDING_SOURCE_TYPE_DA_XI;
        }

        public final int getRECORDING_SOURCE_TYPE_COMIC() {
            return RECORDING_SOURCE_TYPE_COMIC;
        }
    }
}
