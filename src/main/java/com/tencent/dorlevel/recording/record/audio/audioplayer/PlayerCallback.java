/*
 * Declares the playback events a player reports to a listener. Most events carry the data source
 * they concern, so one listener can tell several sources apart. The duration, buffering and FFT
 * events carry only their value. DefaultImpls gives each event an empty static body that takes the
 * callback as its first argument, so an implementer can forward the events it does not care about.
 */
package com.tencent.dorlevel.recording.record.audio.audioplayer;

import org.jetbrains.annotations.NotNull;

public interface PlayerCallback {
    public void onPreparing(@NotNull Object dataSource);
    public void onPlaying(@NotNull Object dataSource);
    public void onPause(@NotNull Object dataSource);
    public void onCompleted(@NotNull Object dataSource);
    public void onStop(@NotNull Object dataSource);
    /**
     * Errors arrive as a message string together with the source, not as an exception object.
     */
    public void onError(@NotNull String msg, @NotNull Object dataSource);
    public void onRelease(@NotNull Object dataSource);
    public void onGetMaxDuration(int maxDuration);
    /**
     * Progress is passed as an int together with its source, unlike the duration report, which
     * carries none.
     */
    public void onProgress(int progress, @NotNull Object dataSource);
    public void onSeeking(@NotNull Object dataSource);
    public void onBufferingUpdate(int percent);
    public void onFftDataCapture(@NotNull byte[] fft);

    /**
     * Every method here ignores its arguments and does nothing.
     */
    public static final class DefaultImpls {
        public static void onPreparing(@NotNull PlayerCallback callback, @NotNull Object dataSource) {
        }

        public static void onPlaying(@NotNull PlayerCallback callback, @NotNull Object dataSource) {
        }

        public static void onPause(@NotNull PlayerCallback callback, @NotNull Object dataSource) {
        }

        public static void onCompleted(@NotNull PlayerCallback callback, @NotNull Object dataSource) {
        }

        public static void onStop(@NotNull PlayerCallback callback, @NotNull Object dataSource) {
        }

        public static void onError(@NotNull PlayerCallback callback, @NotNull String msg, @NotNull Object dataSource) {
        }

        public static void onRelease(@NotNull PlayerCallback callback, @NotNull Object dataSource) {
        }

        public static void onGetMaxDuration(@NotNull PlayerCallback callback, int duration) {
        }

        public static void onProgress(@NotNull PlayerCallback callback, int progress, @NotNull Object dataSource) {
        }

        public static void onSeeking(@NotNull PlayerCallback callback, @NotNull Object dataSource) {
        }

        public static void onBufferingUpdate(@NotNull PlayerCallback callback, int percent) {
        }

        public static void onFftDataCapture(@NotNull PlayerCallback callback, @NotNull byte[] fft) {
        }
    }
}
