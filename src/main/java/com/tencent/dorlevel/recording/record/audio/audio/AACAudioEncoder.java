package com.tencent.dorlevel.recording.record.audio.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.tencent.dorlevel.utils.LogUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the raw pcm file (export format) with the device's AAC encoder into an ADTS stream file.
 */
class AACAudioEncoder extends AudioEncoder {
    private static final String TAG = "AACAudioEncoder";
    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int BIT_RATE = 128000;
    private static final long TIMEOUT_US = 10000;

    AACAudioEncoder(String rawAudioFile) {
        super(rawAudioFile);
    }

    @Override
    public void encodeToFile(String target) {
        MediaCodec codec = null;
        try (FileInputStream input = new FileInputStream(rawAudioFile);
             FileOutputStream output = new FileOutputStream(target)) {
            MediaFormat format = MediaFormat.createAudioFormat(MIME, Constant.ExportSampleRate, Constant.ExportChannelNumber);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int frameBytes = Constant.ExportChannelNumber * Constant.ExportByteNumber;
            long readBytes = 0;
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(inIndex);
                        buffer.clear();
                        byte[] chunk = new byte[Math.min(buffer.remaining(), 4096)];
                        int read = input.read(chunk);
                        long timeUs = readBytes / frameBytes * 1000000L / Constant.ExportSampleRate;
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            buffer.put(chunk, 0, read);
                            codec.queueInputBuffer(inIndex, 0, read, timeUs, 0);
                            readBytes += read;
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer encoded = codec.getOutputBuffer(outIndex);
                        byte[] frame = new byte[info.size + 7];
                        writeAdtsHeader(frame, frame.length);
                        encoded.position(info.offset);
                        encoded.get(frame, 7, info.size);
                        output.write(frame);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } catch (IOException | IllegalStateException e) {
            LogUtil.INSTANCE.e(TAG, "encode " + rawAudioFile + " failed: " + e.getMessage());
        } finally {
            if (codec != null) {
                codec.release();
            }
        }
    }

    /** The 7-byte ADTS header of one AAC-LC frame of [length] bytes (header included), 44.1 kHz. */
    private static void writeAdtsHeader(byte[] packet, int length) {
        int profile = 2;
        int frequencyIndex = 4;
        int channels = Constant.ExportChannelNumber;
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        packet[2] = (byte) (((profile - 1) << 6) + (frequencyIndex << 2) + (channels >> 2));
        packet[3] = (byte) (((channels & 3) << 6) + (length >> 11));
        packet[4] = (byte) ((length & 0x7FF) >> 3);
        packet[5] = (byte) (((length & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
}
