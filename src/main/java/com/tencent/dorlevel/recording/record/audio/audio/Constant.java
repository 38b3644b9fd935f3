/*
 * Shared constants for the recording audio code: waveform analysis interval and dB range, export
 * WAV format, file suffixes, a mute flag and length caps for segments and whole recordings.
 */
package com.tencent.dorlevel.recording.record.audio.audio;

/**
 * @功能: 所用通用常量
 */
public class Constant {
    public static final int VOICE_WAVE_INTERVAL = 250;         // 声音解析时的间隔,单位ms
    public static final float MAX_DB = (float) 60.0;              // 声音显示时，声压的动态范围

    //CUT SOUND
    public static final String ASSETS = "asset";                 // 使用asset目录下的文件作为音频源
    public static final int OneSecond = 1000;                    // 1秒
    public static final int NormalMaxProgress = 100;             // 标准量程

    //export wav parameter
    public static final int ExportSampleRate = 44100;
    public static final int ExportChannelNumber = 2;
    public static final int ExportBitNumber = 16;
    /**
     * Bytes per sample, from 16 bits / 8; with 2 channels a frame is 4 bytes, so one second at
     * 44100 Hz is 176400 bytes.
     */
    public static final int ExportByteNumber = 2;

    //Byte order BigEnding OR LittleEnding
    public static boolean isBigEnding = false;

    //file name
    public static String SUFFIX_WAV = ".wav";
    public static String SUFFIX_PCM = ".pcm";
    public static String SUFFIX_CUT_WAV = "_cut.wav";
    public static String SUFFIX_CHANGE_WAV = "_c.wav";

    //output file name
    public static String MIX_OUTPUT_FILE_SUFFIX = ".mp4";

    public static String MUTE_FLAG = "mute_flag";
    public static int DEFAULT_MUTE_DURATION = 2;

    /**
     * Kept as boxed Double values; the per-segment cap is below the total recording cap.
     */
    public static final Double EACH_SEGMENT_MAX_LENGTH = 59.7;
    public static final Double TOTAL_RECORD_MAX_LENGTH = 899.7;
}
