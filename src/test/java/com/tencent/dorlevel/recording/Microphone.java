package com.tencent.dorlevel.recording;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's microphone for AudioRecord: a voice of steady non-silent 16-bit samples, delivered at the pace of the
 * sample rate. (Robolectric's own AudioRecord shadow answers a minimum buffer that does not fit a 16-bit stereo frame,
 * which the app's recorder and its permission check use.)
 */
@Implements(AudioRecord.class)
public class Microphone {
    private int bytesPerSecond = 44100 * 4;

    @Implementation
    protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat) {
        int bytesPerSample = audioFormat == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        return sampleRateInHz / 4 * channelCount * bytesPerSample;
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        return AudioRecord.SUCCESS;
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        for (int i = 0; i < sizeInBytes; i++) {
            audioData[offsetInBytes + i] = (byte) (i % 2 == 0 ? 0x40 : 0x10);
        }
        try {
            Thread.sleep(sizeInBytes * 1000L / bytesPerSecond);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return sizeInBytes;
    }
}
