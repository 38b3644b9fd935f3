/*
 * Holds ten equalizer gain values, gain0 through gain9, for the native processAudioData call. The
 * public processAudioData in AudioProcessorManager passes null in this slot, so no instance
 * reaches native code through it.
 */
package com.dorlevel.audio;

public class AudioEqualizerParams {
    public float gain0 = 0.0f;
    public float gain1 = 0.0f;
    public float gain2 = 0.0f;
    public float gain3 = 0.0f;
    public float gain4 = 0.0f;
    public float gain5 = 0.0f;
    public float gain6 = 0.0f;
    public float gain7 = 0.0f;
    public float gain8 = 0.0f;
    public float gain9 = 0.0f;

    /**
     * Stores each argument in the field of the same index, with no range check.
     */
    public AudioEqualizerParams(float gain0, float gain1, float gain2, float gain3, float gain4, float gain5, float gain6, float gain7, float gain8, float gain9) {
        this.gain0 = gain0;
        this.gain1 = gain1;
        this.gain2 = gain2;
        this.gain3 = gain3;
        this.gain4 = gain4;
        this.gain5 = gain5;
        this.gain6 = gain6;
        this.gain7 = gain7;
        this.gain8 = gain8;
        this.gain9 = gain9;
    }
}
