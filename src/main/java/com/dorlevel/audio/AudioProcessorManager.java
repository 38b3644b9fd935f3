/*
 * Turns integer beauty and change types into parameter objects and passes them, with input and
 * output paths, to the native library, which returns an int code. In processAudioData, the beauty
 * type picks a reverb preset from AudioBeaautyType.build and the change type picks a row of
 * VOICE_CHANGE_PARAMS. A value outside 1..5 or 1..16 leaves that object null. Noise suppression,
 * the wav-only voice change and audio/video muxing are thin wrappers over their own native
 * methods. All state is static constants and tables, so nothing is kept between calls.
 */
package com.dorlevel.audio;

import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;

/**
 * Static entry points into the dorlevel-audio native library. The static block loads that library
 * when the class is first initialized, so every method here depends on that load succeeding.
 */
public class AudioProcessorManager {
    private static String TAG = "AudioProcessorManager";

    /**
     * Delegates straight to the native method with no Java-side handling of the result.
     */
    public static String stringFromJni() {
        return AudioProcessorManager.nativeStringFromJni();
    }

    public static class AudioBeaautyType {
        public static final int VOICE_BEAUTIFY_TYPE_NONE = 0; //原始效果
        public static final int VOICE_BEAUTIFY_TYPE_MAGNETIC = 1; //磁性
        public static final int VOICE_BEAUTIFY_TYPE_FULL = 2; //饱满
        public static final int VOICE_BEAUTIFY_TYPE_ETHEREALE = 3; //空灵
        public static final int VOICE_BEAUTIFY_TYPE_ECHO = 4; //回响
        public static final int VOICE_BEAUTIFY_TYPE_DISTANT = 5; //远方

        /**
         * Returns a new object on each call, so a caller may change its fields without affecting
         * later presets; any value outside 0..5 yields null. The argument order is roomSize,
         * delay, reverberance, hfDamping, toneLow, toneHigh, wetGain, dryGain, stereoWidth,
         * wetOnly; for example, ECHO gives room size 100, delay 200 ms, wet gain 3 dB and dry gain
         * 0 dB.
         */
        @Nullable
        public static AudioReverbParams build(int audioBeautyType) {
            switch (audioBeautyType) {
                case VOICE_BEAUTIFY_TYPE_NONE:
                    // processAudioData never reaches this case, because its range check starts at
                    // 1 and sends null instead.
                    return new AudioReverbParams(0, 0, 0,
                            0, 0, 0,
                            0, 0,
                            0, false);
                case VOICE_BEAUTIFY_TYPE_MAGNETIC:
                    return new AudioReverbParams(30, 10, 40,
                            50, 100, 10,
                            -1, 1,
                            100, false);
                case VOICE_BEAUTIFY_TYPE_FULL:
                    return new AudioReverbParams(75, 10, 50,
                            50, 100, 100,
                            -1, -1,
                            100, false);
                case VOICE_BEAUTIFY_TYPE_ETHEREALE:
                    return new AudioReverbParams(90, 70, 90,
                            100, 10, 100,
                            1, -2,
                            100, false);
                case VOICE_BEAUTIFY_TYPE_ECHO:
                    return new AudioReverbParams(100, 200, 60,
                            50, 0, 100,
                            3, 0,
                            100, false);
                // This is the only preset that sets wetOnly to true, keeping just the reverberated
                // signal.
                case VOICE_BEAUTIFY_TYPE_DISTANT:
                    return new AudioReverbParams(95, 100, 75,
                            100, 10, 100,
                            4, 0,
                            100, true);
                default:
                    return null;
            }
        }
    }

    /**
     * The change constants 0..16 index VOICE_CHANGE_PARAMS directly, so a new constant needs a row
     * at the same position. For example, VOICE_CHANGE_TYPE_ECHO (5) reads row {-1, 2}, giving
     * voicekind -1 and environment 2.
     */
    public static class AudioChangeType {
        public static final int VOICE_CHANGE_TYPE_NONE = 0; //原始效果
        public static final int VOICE_CHANGE_TYPE_GIRL = 1; //萝莉
        public static final int VOICE_CHANGE_TYPE_BOY = 2; //大叔
        public static final int VOICE_CHANGE_TYPE_HORRIBLE = 3; //恐怖
        public static final int VOICE_CHANGE_TYPE_QUICK = 4; //急速
        public static final int VOICE_CHANGE_TYPE_ECHO = 5; //回声
        public static final int VOICE_CHANGE_TYPE_KINDERGARTEN = 6; //幼稚园生
        public static final int VOICE_CHANGE_TYPE_BEAST_MACHINE = 7; //兽机
        public static final int VOICE_CHANGE_TYPE_OPTIMUS_PRIME = 8; //擎天柱
        public static final int VOICE_CHANGE_TYPE_FLASHING = 9;
        public static final int VOICE_CHANGE_TYPE_STUTTER = 10;
        public static final int VOICE_CHANGE_TYPE_PAPI = 11;
        public static final int VOICE_CHANGE_TYPE_TRAPPED_BEAST = 12; //困兽
        public static final int VOICE_CHANGE_TYPE_CATCH_COLD = 13; //重感冒
        public static final int VOICE_CHANGE_TYPE_OUT_OF_DATE = 14; //过气
        public static final int VOICE_CHANGE_TYPE_MEDAROT = 15;
        public static final int VOICE_CHANGE_TYPE_FAT_GUY = 16; //大胃

        // 按变声类型索引的 {voicekind, environment} 参数
        static int[][] VOICE_CHANGE_PARAMS = {{0, 0},  {1, -1},  {2, -1},  {8, 3},   {7, -1},  {-1, 2},   {6, -1},    {10, 4},  {10, 20},
                                              {11, -1},   {12, -1},   {9, 51},  {13, 1},  {536936433, 50}, {-1, 5}, {-1, 9}, {13, -1} };
    }

    /**
     * Returns the native result code unchanged. A zero or out-of-range type is not an error; it
     * only sends null for that effect. For example, beauty 0 with change 5 sends reverb null and
     * change {-1, 2}.
     */
    public static int processAudioData(String inputPath, String outputPath, int audioBeautyType, int audioChangeType) {
        AudioReverbParams audioReverbParams = null;
        // The lower bound excludes NONE so no all-zero reverb is sent, and the upper bound matches
        // build's last case.
        if (audioBeautyType > AudioBeaautyType.VOICE_BEAUTIFY_TYPE_NONE && audioBeautyType <= AudioBeaautyType.VOICE_BEAUTIFY_TYPE_DISTANT) {
            audioReverbParams = AudioBeaautyType.build(audioBeautyType);
        }

        AudioChangeParams audioChangeParams = null;

        // These bounds keep the index inside the 17-row table; a negative or larger value would
        // otherwise throw ArrayIndexOutOfBoundsException.
        if (audioChangeType > AudioChangeType.VOICE_CHANGE_TYPE_NONE && audioChangeType <= AudioChangeType.VOICE_CHANGE_TYPE_FAT_GUY) {
            int[] changeParams = AudioChangeType.VOICE_CHANGE_PARAMS[audioChangeType];
            audioChangeParams = new AudioChangeParams(changeParams[0], changeParams[1]);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("processAudioData, beautyType=").append(audioBeautyType).append(",changeType=").append(audioChangeType);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        return AudioProcessorManager.processAudioData(
                inputPath,
                outputPath,
                null,
                audioReverbParams,
                audioChangeParams
        );
    }

    /**
     * This is the single route to nativeProcessAudioData, and each of the three parameter objects
     * may be null.
     */
    private static int processAudioData(String inputPath,
                                        String outputPath,
                                        @Nullable AudioEqualizerParams audioEqualizerParams,
                                        @Nullable AudioReverbParams audioReverbParams,
                                        @Nullable AudioChangeParams audioChangeParams) {
        return AudioProcessorManager.nativeProcessAudioData(inputPath, outputPath, audioEqualizerParams, audioReverbParams,audioChangeParams);
    }

    /**
     * Passes enableNS through as an int flag, with no Java-side check of its value or of the
     * paths.
     */
    public static int ns(int enableNS, String inputPath, String outputPath) {
        return AudioProcessorManager.nativeNs(enableNS, inputPath, outputPath);
    }

    // 注意：只支持wav文件，其他格式返回-1
    @Deprecated
    public static int voicechange(int audioKind, int voiceEffect, String inputPath, String outputPath) {
        // The check is case-sensitive and looks only at the name suffix, so "a.WAV" returns -1
        // without calling native code. A null inputPath throws NullPointerException here.
        if (!inputPath.endsWith(".wav")) {
            return -1;
        }

        return AudioProcessorManager.nativeVoiceChangeForFile(audioKind, voiceEffect,inputPath, outputPath);
    }

    /**
     * A thin pass-through whose argument order is audio, video, then output path.
     */
    public static int muxAuidoAndVideo(String audio, String video, String output) {
        return AudioProcessorManager.nativeMuxAuidoAndVideo(audio, video, output);
    }


    /**
     * These declarations bind to the library loaded in the static block by JNI name and signature.
     * Renaming a method or changing its parameters makes the call fail with UnsatisfiedLinkError.
     */
    private static native int nativeVoiceChangeForFile(int voiceKind, int voiceEffect, String inputPath, String outputPath);

    private static native int nativeProcessAudioData(String inputPath,
                                                     String outputPath,
                                                     AudioEqualizerParams audioEqualizerParams,
                                                     AudioReverbParams audioReverbParams,
                                                     AudioChangeParams audioChangeParams);

    private static native int nativeNs(int enableNS, String inputPath, String outputPath);

    private static native int nativeMuxAuidoAndVideo(String audio, String video,String output);

    private static native String nativeStringFromJni();

    static {
        // Runs once on class initialization. If the library cannot be loaded, UnsatisfiedLinkError
        // escapes, the class fails to initialize, and each later use of the class throws as well.
        System.loadLibrary("dorlevel-audio");
    }


}
