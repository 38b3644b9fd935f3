package com.tencent.dorlevel.recording.record.audio.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes a raw PCM file into an AAC file with ADTS headers.
 */
class AACAudioEncoder extends AudioEncoder {
    /**
     * The PCM input must be 16-bit stereo at 44.1kHz to match the encoder settings, the timestamp
     * formula and the ADTS header.
     */
    AACAudioEncoder(String pcmFileName) {
        super(pcmFileName);
    }

    @Override
    public void encodeToFile(String targetFileName) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        MediaCodec encoder = null;
        try {
            fis = new FileInputStream(rawAudioFile);
            fos = new FileOutputStream(targetFileName);

            encoder = createEncoder();
            encoder.start();
            ByteBuffer[] encoderInputBuffers = encoder.getInputBuffers();
            ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();

            long inputPts = 0L;
            long lastPts = -1L;
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            int bytesRead = 0;
            boolean endOfStream = false;
            boolean outputDone = false;
            boolean inputDone = false;
            //feed in pcm data
            byte[] data = new byte[4096];
            int totalReadSize = 0;

            while (!outputDone) {

                if (!inputDone) {
                    int inputBufferIndex = encoder.dequeueInputBuffer(10000L);
                    if (inputBufferIndex >= 0) {
                        ByteBuffer inputBuf = encoderInputBuffers[inputBufferIndex];
                        inputBuf.clear();

                        int inputBufferSize = inputBuf.remaining();

                        // Resizes the read buffer to the codec's input buffer capacity so one read
                        // never exceeds what the input buffer can hold.
                        if (inputBufferSize != data.length) {
                            data = new byte[inputBufferSize];
                        }
                        if (!endOfStream) {
                            bytesRead = fis.read(data);
                            if (bytesRead == -1) {
                                endOfStream = true;
                            }
                        }

                        // Once read() returns -1, an empty buffer carrying only the end-of-stream
                        // flag is queued, and no more input is dequeued.
                        if (endOfStream) {
                            encoder.queueInputBuffer(inputBufferIndex, 0, 0, 0,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            inputBuf.put(data, 0, bytesRead);
                            totalReadSize += bytesRead;
                            encoder.queueInputBuffer(inputBufferIndex,
                                    0 /* offset*/,
                                    bytesRead /* size */,
                                    inputPts,
                                    0);

                            // 16-bit stereo at 44.1kHz
                            inputPts = (long) (1000000d * (totalReadSize / 2d) / 88200d);
                        }
                    }
                }

                int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, 10000L);
                // Negative statuses, including a try-again timeout, loop back so input keeps being
                // fed until the codec signals end of stream.
                if (encoderStatus < 0) {
                    if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        //not expected for an encoder
                        encoderOutputBuffers = encoder.getOutputBuffers();
                    } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        //should happen before receiving buffers,
                        // and should only happen once
                        encoder.getOutputFormat();
                    }
                    continue;
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    //ignore codec config data
                    encoder.releaseOutputBuffer(encoderStatus, false);
                    continue;
                }

                if (bufferInfo.size != 0) {
                    //get a single encoded frame
                    ByteBuffer outputBuffer = encoderOutputBuffers[encoderStatus];
                    // adjust the ByteBuffer values to match BufferInfo
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                    long presentationTimeUs = bufferInfo.presentationTimeUs;

                    // Only frames whose timestamp is strictly greater than the last written one
                    // are written, so output timestamps always increase.
                    if (lastPts < presentationTimeUs) {
                        lastPts = presentationTimeUs;

                        int pcmSize = bufferInfo.size;
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + pcmSize);
                        // Each written frame is a 7-byte ADTS header followed by the raw AAC
                        // frame; the length in the header includes those 7 bytes.
                        byte[] pcmData = new byte[pcmSize + 7];
                        writeAdtsHeader(pcmData, pcmSize + 7);
                        outputBuffer.get(pcmData, 7, pcmSize);
                        fos.write(pcmData, 0, pcmData.length);
                    }
                }
                // Every dequeued output buffer is returned to the codec, including empty and
                // skipped ones, so the codec can reuse it.
                encoder.releaseOutputBuffer(encoderStatus, false);

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputDone = true;
                }
            }
        } catch (FileNotFoundException e) {
            // I/O failures are printed and the method returns. Whatever was written so far stays
            // in the target file.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (encoder != null) {
                encoder.release();
            }
        }
    }

    private MediaCodec createEncoder() throws IOException {
        // These values must agree with the fixed profile, sample-rate index and channel config
        // written by writeAdtsHeader.
        String MIME_TYPE = "audio/mp4a-latm";
        MediaCodec encoder = MediaCodec.createEncoderByType(MIME_TYPE);
        final int BIT_RATE = 128000;
        final int SAMPLE_RATE = 44100;
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MIME_TYPE);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);

        final int CHANNEL_COUNT = 2; // 1 for mono, 2 for stereo
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, CHANNEL_COUNT);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return encoder;
    }

    private void writeAdtsHeader(byte[] packet, int packetLen) {
        // Tip: profile 2 = aac-lc.
        int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        // Tip: sampleRateIndex = 4 is 44.1kHz.
        int sampleRateIndex = 4;
        // Tip: channelConfig = 2 is 2 channel(stereo).
        int channelConfig = 2;

        // fill in ADTS data
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        // Worked example for a 300-byte frame (packetLen 307): byte 2 = 64 + 16 + 0 = 80.
        packet[2] = (byte) (((profile - 1) << 6) + (sampleRateIndex << 2) + (channelConfig >> 2));
        // The 13-bit frame length is split across bytes 3 to 5. For packetLen 307, byte 3 = 128 +
        // (307 >> 11) = 128.
        packet[3] = (byte) (((channelConfig & 3) << 6) + (packetLen >> 11));
        // For packetLen 307, byte 4 = 307 >> 3 = 38 and byte 5 = (3 << 5) + 0x1F = 127.
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
}
