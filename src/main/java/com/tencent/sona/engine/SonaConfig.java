/*
 * Plain mutable holder for audio format, frame buffers with their sizes, tags, flags and timing,
 * with public fields and no behavior.
 */
package com.tencent.sona.engine;

import java.util.HashMap;

public class SonaConfig {

    public HashMap<String, Long> tags;
    public byte[][] frames;
    public int[] sizes;
    public int flags;

    public int sampleRate;  // 采样率
    /**
     *  位深
     */
    public int bitDepth;
    /**
     *  单声道或者立体声
     */
    public int channels;

    public long timestamp;

    public long duration;
}
