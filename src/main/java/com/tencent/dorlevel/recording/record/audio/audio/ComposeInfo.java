/*
 * Plain data holder for one audio source being composed: its path, its PCM path, its time offset
 * and its volume weight.
 */
package com.tencent.dorlevel.recording.record.audio.audio;

public class ComposeInfo {
    /**
     * 合成音频路径，用以生成原始pcm格式
     */
    public String audioPath;
    /**
     * pcm格式文件路径
     */
    public String pcmPath;
    /**
     * 时间进度
     */
    public float offsetSeconds;
    /**
     * 音量
     */
    public float weight;
}
