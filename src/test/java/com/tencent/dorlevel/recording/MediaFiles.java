package com.tencent.dorlevel.recording;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's media files for MediaExtractor and MediaMuxer (Robolectric's own read only sources registered with
 * them, and its muxer writes bare samples): the extractor reads a wav (one PCM track), an ADTS stream (one AAC track)
 * and what this muxer wrote (its tracks' formats, then the samples with their track, time and flags).
 */
public final class MediaFiles {
    private static final int MAGIC = 0x6d757831;
    private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    private MediaFiles() {
    }

    private static final class Sample {
        final int track;
        final long timeUs;
        final int flags;
        final byte[] data;

        Sample(int track, long timeUs, int flags, byte[] data) {
            this.track = track;
            this.timeUs = timeUs;
            this.flags = flags;
            this.data = data;
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor {
        private final List<MediaFormat> tracks = new ArrayList<>();
        private final List<Sample> samples = new ArrayList<>();
        private int selected = -1;
        private int position;

        @Implementation
        protected void setDataSource(String path) throws IOException {
            byte[] file = Files.readAllBytes(Paths.get(path));
            ByteBuffer in = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
            if (file.length >= 44 && new String(file, 0, 4).equals("RIFF")) {
                MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, in.getInt(24), in.getShort(22));
                format.setInteger(MediaFormat.KEY_PCM_ENCODING, in.getShort(34) == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT);
                tracks.add(format);
                samples.add(new Sample(0, 0, 0, Arrays.copyOfRange(file, 44, file.length)));
            } else if (file.length > 7 && (file[0] & 0xff) == 0xff && (file[1] & 0xf0) == 0xf0) {
                int rate = ADTS_RATES[(file[2] >> 2) & 0xf];
                tracks.add(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, ((file[2] & 1) << 2) | ((file[3] & 0xff) >> 6)));
                for (int at = 0, frame = 0; at + 7 <= file.length; frame++) {
                    int length = ((file[at + 3] & 3) << 11) | ((file[at + 4] & 0xff) << 3) | ((file[at + 5] & 0xff) >> 5);
                    samples.add(new Sample(0, frame * 1024L * 1_000_000L / rate, MediaCodec.BUFFER_FLAG_KEY_FRAME,
                            Arrays.copyOfRange(file, at + 7, Math.min(at + length, file.length))));
                    at += Math.max(length, 7);
                }
            } else {
                DataInputStream data = new DataInputStream(new ByteArrayInputStream(file));
                if (file.length < 8 || data.readInt() != MAGIC) {
                    throw new IOException("not a media file: " + path);
                }
                for (int count = data.readInt(); tracks.size() < count; ) {
                    tracks.add(MediaFormat.createAudioFormat(data.readUTF(), 0, 0));
                }
                while (data.available() > 0) {
                    Sample sample = new Sample(data.readInt(), data.readLong(), data.readInt(), new byte[data.readInt()]);
                    data.readFully(sample.data);
                    samples.add(sample);
                }
            }
        }

        @Implementation
        protected int getTrackCount() {
            return tracks.size();
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            return tracks.get(index);
        }

        @Implementation
        protected void selectTrack(int index) {
            selected = index;
            position = -1;
            advance();
        }

        @Implementation
        protected boolean advance() {
            do {
                position++;
            } while (position < samples.size() && samples.get(position).track != selected);
            return position < samples.size();
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            if (position >= samples.size()) {
                return -1;
            }
            byte[] data = samples.get(position).data;
            buffer.position(offset);
            buffer.put(data);
            return data.length;
        }

        @Implementation
        protected long getSampleTime() {
            return position < samples.size() ? samples.get(position).timeUs : -1;
        }

        @Implementation
        protected int getSampleFlags() {
            return position < samples.size() ? samples.get(position).flags : -1;
        }
    }

    @Implements(MediaMuxer.class)
    public static class Muxer {
        private String path;
        private final List<String> tracks = new ArrayList<>();
        private final List<Sample> samples = new ArrayList<>();

        @Implementation
        protected void __constructor__(String path, int format) throws IOException {
            this.path = path;
            new FileOutputStream(path).close();
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            tracks.add(format.getString(MediaFormat.KEY_MIME));
            return tracks.size() - 1;
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected void writeSampleData(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
            byte[] data = new byte[info.size];
            buffer.position(info.offset);
            buffer.get(data);
            samples.add(new Sample(track, info.presentationTimeUs, info.flags, data));
        }

        @Implementation
        protected void stop() {
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
                out.writeInt(MAGIC);
                out.writeInt(tracks.size());
                for (String mime : tracks) {
                    out.writeUTF(mime);
                }
                for (Sample sample : samples) {
                    out.writeInt(sample.track);
                    out.writeLong(sample.timeUs);
                    out.writeInt(sample.flags);
                    out.writeInt(sample.data.length);
                    out.write(sample.data);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Implementation
        protected void release() {
        }
    }
}
