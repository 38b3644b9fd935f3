// Stand-in for the camera-effects SDK's microphone recorder (ttpic voicechanger, not served): a device, not
// rebuilt; no microphone is opened and nothing is written to the file it was made for.
package com.tencent.ttpic.voicechanger.common.audio;

public class AudioRecorderCompat {

    public AudioRecorderCompat(String path) {
    }

    public void init() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }
}
