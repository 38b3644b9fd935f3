package com.tencent.dorlevel.av.common;

/**
 * Common contract of the audio and video players (and of the views that wrap one).
 */
public interface IAVPlayer {
    int getPlayerId();

    void setSource(String source);

    String getSource();

    int getCurrentPosition();

    boolean isAvailable();

    boolean isPrepared();

    boolean isPlaying();

    boolean isBuffering();

    boolean isPreparing();

    boolean isFinished();

    void play();

    void start();

    void start(int seek);

    void replay();

    void replay(int seek);

    void pause(boolean fromUser);

    void stop();

    void seekTo(int position, boolean fromUser);

    void destroy(boolean force);

    /**
     * A player that is playing can be paused; any other one is stopped instead.
     */
    default boolean canPause() {
        return isPlaying();
    }

    default void recycle() {
    }

    default String getPlayFlowId() {
        return "";
    }
}
