package com.dorlevel.audio;

/**
 * Plain holder handed to native code. The constructor assigns its arguments strictly by position,
 * so presets depend on argument order. For example, MAGNETIC's 30, 10, 40 become room size, delay
 * and reverberance.
 */
public class AudioReverbParams {

    //房间大小
    public double mRoomSize;
    // Delay in ms
    public double mDelay;
    //混响，Example values: 50, 75, 100.
    public double mReverberance;
    // Damping factor, range 0 to 100.
    public double mHfDamping;
    // Bass EQ cutoff from 0 (no cut) 10 - 100
    public double mToneLow;
    // Treble attenuation from 0 (all) to 100 (none)
    public double mToneHigh;
    // Wet gain in dB -8 to 8
    public double mWetGain;
    // Dry gain in dB -8 to 8
    public double mDryGain;
    // Stereo width 0-100
    public double mStereoWidth;
    //是否只保留混响音
    public boolean mWetOnly;

    public AudioReverbParams(
            double roomSize,
            double delay,
            double reverberance,
            double hfDamping,
            double toneLow,
            double toneHigh,
            double wetGain,
            double dryGain,
            double stereoWidth,
            boolean wetOnly) {

        this.mRoomSize= roomSize;
        this.mDelay = delay;
        this.mReverberance = reverberance;
        this.mHfDamping = hfDamping;
        this.mToneLow = toneLow;
        this.mToneHigh = toneHigh;
        this.mWetGain = wetGain;
        this.mDryGain = dryGain;
        this.mStereoWidth = stereoWidth;
        this.mWetOnly = wetOnly;

    }
}
