package com.tencent.adcore.utility;

import android.media.MediaRecorder;

import java.io.FileDescriptor;

/**
 * Stand-in (the legacy ad SDK's microphone recorder, missing from the tree; a device): records with MediaRecorder
 * into the param's file or pipe. The first call with a param prepares, a later call with start set starts; the
 * observer, when given, is told the recorder's amplitude while it records.
 */
public class AdAudioRecorder {
    public interface AudioVolumeObserver {
        void audioVolumeUpdate(int volume);
    }

    public static class RecordParam {
        public int format;
        public int encoer;
        public int samples;
        public int freq;
        public FileDescriptor outputFile;
        public String recordPath;
    }

    private MediaRecorder recorder;
    private boolean prepared;
    private boolean recording;
    private Thread volumeThread;
    private int freq = 100;

    public void startRecord(RecordParam param, final AudioVolumeObserver observer, boolean start) throws Exception {
        if (param != null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(param.format);
            recorder.setAudioEncoder(param.encoer);
            recorder.setAudioSamplingRate(param.samples);
            if (param.outputFile != null) {
                recorder.setOutputFile(param.outputFile);
            } else {
                recorder.setOutputFile(param.recordPath);
            }
            recorder.prepare();
            prepared = true;
            freq = param.freq > 0 ? param.freq : 100;
        }
        if (start) {
            recorder.start();
            recording = true;
            if (observer != null) {
                final int freq = this.freq;
                volumeThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (recording) {
                                observer.audioVolumeUpdate(recorder.getMaxAmplitude());
                                Thread.sleep(freq);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
                volumeThread.start();
            }
        }
    }

    public void stopRecord() {
        recording = false;
        prepared = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception ignored) {
            }
            recorder.release();
            recorder = null;
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isRecording() {
        return recording;
    }
}
