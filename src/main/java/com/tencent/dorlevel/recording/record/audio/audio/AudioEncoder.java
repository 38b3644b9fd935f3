/*
 * Abstract base for encoders that turn the raw audio file path they hold into an encoded file at a
 * target path.
 */
package com.tencent.dorlevel.recording.record.audio.audio;

public abstract class AudioEncoder {
    String rawAudioFile;

    AudioEncoder(String rawAudioFile) {
        this.rawAudioFile = rawAudioFile;
    }

    public abstract void encodeToFile(String target);

    /**
     * Currently the only factory, always producing an AACAudioEncoder over the given raw path.
     */
    public static AudioEncoder createAccEncoder(String rawAudioFile) {
        return new AACAudioEncoder(rawAudioFile);
    }


}
