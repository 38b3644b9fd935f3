/*
 * Declares what a media player backend offers. Setters configure the source (URL, playlist,
 * headers, play and cache ranges, view, decode mode). Lifecycle calls (prepare, start, pause,
 * seekTo, stop, release) declare checked exceptions. Getters report position, duration, size and
 * buffering. PlayerState names the lifecycle states, while getPlayerState reports the state as an
 * int. PlayerCallback2 is the channel back to the host: the player hands over frames, raw audio,
 * video and YUV data, size changes and events, and calls its long-returning methods to query the
 * host and write data.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.util.Map;

public abstract interface IPlayerBase
{
	/**
	 * Seeking is split by whether playback was paused or started, as PAUSED_SEEKING and
	 * STARTED_SEEKING show.
	 */
	public static enum PlayerState {
		IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED,
		PAUSED_SEEKING, STARTED_SEEKING, STOPPED;
	}

    public abstract boolean enableHardwareDecode(boolean enable);

    public abstract int startPlayback(String url, int userType, int startMode, int decodeMode, int flags);

    public abstract String getValue(String param);

    public abstract void prepare()                     throws Exception;

    public abstract void seekTo(int position, int flags)          throws Exception;

    public abstract void setVolume(float volume);

    public abstract void setDecodeMode(int hw);

    public abstract void setScreenSize(int width, int height);

    public abstract void setPlayRange(int range, int start, long seekTime, long duration);

    public abstract void setStartPosition(long startPosition);

    public abstract void setVideoView(IVideoViewBase videoView);

    public abstract void setParam(Object conf);

    public abstract void setHeader(String key, String value);

    public abstract void setPlaylist(String file, String[] url);

    /**
     * Unlike setPlaylist, this variant declares Exception and also takes start and end positions
     * bounding the playlist.
     */
    public abstract void setPlaylistRange(String file, String[] urlCodes, long startPosition, long endPosition)throws Exception;


    public abstract void setHttpHeaders(Map<String, String> headers);

    public abstract void setCacheRange(boolean enable, long begin, long end);

    public abstract int setPlaybackRate(float rate);

    public abstract void start()              throws Exception;

    public abstract void setLooping(boolean looping);

    public abstract void pause()             throws Exception;

    public abstract void setMuted(boolean muted);

    public abstract void stop()             throws Exception;

    public abstract void release()                  throws Exception;

    public abstract boolean isPlaying();

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    public abstract String getVideoUrl();

    public abstract long getBufferedPosition();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract int getBufferPercent();

    public abstract int getRotation();

    public abstract int getAudioSessionId();

    public abstract boolean isLooping();

    public abstract boolean isSeeking();

    /**
     * Returned as an int rather than a PlayerState value, so callers map it to a state themselves.
     */
    public abstract int getPlayerState();

    public abstract long getDownloadSpeed();

    /**
     * Implemented by the host; besides notifications, the long-returning methods getDataSize,
     * writeData and getCacheSize let the player query and store data through the host.
     */
    public static interface PlayerCallback2
    {

        public abstract void onFrameAvailable(int type, long pts, int adv, int budget, Bitmap bitMapForThumbnails, int flags);

        public abstract void onSizeChanged(int width, int height);

        public abstract void onEvent(int eventId, int arg1, int arg2, Object obj);

        public abstract long getDataSize(String param);

        /**
         * Hands writeLen bytes from buffer to be stored for url at the given offset; the long
         * result goes back to the player.
         */
        public abstract long writeData(String url, byte buffer[], int writeLen, long offset);

        public abstract void onAudioData(byte buf[], int offset, int len, int playTime, long pts);

        public abstract void onVideoData(byte buf[], int offset, int len, long pts);

        /**
         * The Y, U and V planes arrive as separate arrays; yLinesize gives the row stride of the Y
         * plane and uvLinesize that of the U and V planes.
         */
        public abstract void onYuvFrame(byte yData[], byte uData[], byte vData[], int yLinesize, int uvLinesize, int seiLen, long timestamp);

        long getCacheSize(String url);
    }

}
