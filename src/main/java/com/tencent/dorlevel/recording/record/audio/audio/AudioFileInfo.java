/*
 * Reads the format of a media file's first audio track into an AudioFileInfo. fromFile opens the
 * file with MediaExtractor, first by path and then through a file descriptor if that fails. It
 * scans the tracks for the first MIME type beginning with "audio/". It then copies sample rate,
 * channel count, duration and bit depth from that track's format, using fixed fallbacks for absent
 * keys. The instance fields keep their defaults until fromFile or the setters change them.
 */
package com.tencent.dorlevel.recording.record.audio.audio;

import android.media.AudioFormat;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioFileInfo {
    private String fileName;
    private String path;  // 音乐文件的全路径
    private float speed = 1.0f; // 这个音频倍速
    /**
     * These defaults stand when no format has been read; fromFile also falls back to 44100 Hz and
     * 16 bits for absent keys, but to 1 channel rather than 2.
     */
    private int sampleRate = 44100;
    private int channelCount = 2;
    private int bitDepth = 16;
    private int durationMs;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(int durationMs) {
        this.durationMs = durationMs;
    }

    public static AudioFileInfo fromFile(File file) throws Exception {

        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to opening the file through a file descriptor
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                mediaExtractor.setDataSource(fileInputStream.getFD());
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                if (null != fileInputStream) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        try {
            int trackCount = mediaExtractor.getTrackCount();
            int trackIndex;
            MediaFormat format = null;
            // The loop breaks at the first audio track, so format is left holding that track's
            // format.
            for (trackIndex = 0; trackIndex < trackCount; ++trackIndex) {
                format = mediaExtractor.getTrackFormat(trackIndex);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    mediaExtractor.selectTrack(trackIndex);
                    break;
                }
            }
            // The loop only runs to its end when no track is audio, e.g. two video tracks give
            // trackIndex 2 == trackCount 2; zero tracks also land here, so format is non-null past
            // this check.
            if (trackIndex == trackCount) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("No audio track found in ").append(file);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                throw new Exception(stringBuilder.toString());
            }

            AudioFileInfo audioFileInfo = new AudioFileInfo();
            audioFileInfo.fileName = file.getName();
            audioFileInfo.path = file.getAbsolutePath();
            if (format != null) {
                audioFileInfo.sampleRate = format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
                audioFileInfo.channelCount = format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 1;
                // KEY_DURATION is in microseconds, so dividing by 1000 gives milliseconds, e.g.
                // 3,500,000 µs becomes 3500 ms, with any fraction dropped by the int cast.
                audioFileInfo.durationMs = (int) (format.getLong(MediaFormat.KEY_DURATION) / 1000f);

                // A missing encoding is treated as 16-bit PCM; float samples count as 32 bits, and
                // any unlisted encoding also yields 16.
                int pcmEncoding = format.containsKey(MediaFormat.KEY_PCM_ENCODING) ? format.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
                switch (pcmEncoding) {
                    case AudioFormat.ENCODING_PCM_8BIT:
                        audioFileInfo.bitDepth = 8;
                        break;
                    case AudioFormat.ENCODING_PCM_16BIT:
                        audioFileInfo.bitDepth = 16;
                        break;
                    case AudioFormat.ENCODING_PCM_FLOAT:
                        audioFileInfo.bitDepth = 32;
                        break;
                    default:
                        audioFileInfo.bitDepth = 16;
                        break;
                }
            }
            return audioFileInfo;
        } finally {
            // Runs both on return and on the no-audio-track exception, so the extractor is freed
            // either way.
            mediaExtractor.release();
        }
    }
}
