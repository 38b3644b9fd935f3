package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.ITVKVRControl;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.richmedia.ITVKRichMediaProcess;
import com.tencent.qqlive.tvkplayer.monet.TVKMonetAdaptor;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;

/**
 * Wrapper contract for one player instance. Callbacks that take an ITVKPlayerWrapper pass the
 * instance raising them, so one listener object can be shared across players and tell them apart
 * by that argument.
 */
public interface ITVKPlayerWrapper {

    ITVKVRControl getVRControl(boolean isCreate);


    /**
     * Pull-style hook. The key for the given URL is returned from the call itself, so it must be
     * available before the method returns.
     */
    interface OnGetHlsEncryptionKeyListener {
        /**
         * get encryption key for hls
         *
         * @param url
         * @return
         */
        byte[] onGetHlsEncryptionKey(String url);
    }

    /**
     * Receives the program list and hands an int back in the same call, so the choice has to be
     * made before returning.
     */
    interface OnSetStartProgramIdListener {
        /**
         * set program
         *
         * @param tpProgramInfos
         * @return
         */
        int onSetStartProgramId(TPProgramInfo[] tpProgramInfos);
    }

    interface OnPlayerProxyListener {
        /**
         * Queried by the player rather than pushed to it. The Ms suffix marks the unit as
         * milliseconds.
         */
        long getAdvRemainTimeMs();
    }

    interface OnPlayerStateChangeListener {
        /**
         * 播放器状态改变
         *
         * @param state 播放器状态{@link TVKPlayerState}
         */
        void onStateChange(TVKPlayerState state);
    }

    interface OnVideoPreparingListener {
        void onVideoPreparing(ITVKPlayerWrapper media_player);
    }

    interface OnVideoPreparedListener {
        void onVideoPrepared(ITVKPlayerWrapper media_player);
    }

    interface OnVideoCGIedListener {
        void onVideoCGIed(ITVKPlayerWrapper media_player, TVKNetVideoInfo netVideoInfo);
    }

    interface OnVideoSizeChangedListener {
        /**
         * Called to indicate the video size
         *
         * @param mp     the player associated with this callback
         * @param width  the width of the video
         * @param height the height of the video
         */
        void onVideoSizeChanged(ITVKPlayerWrapper mp, int width, int height);
    }

    /**
     * Only onVideoViewChanged carries a player reference. The created and destroyed callbacks have
     * no argument that attributes them to a player when the listener is shared.
     */
    interface OnVideoViewChangedListener {
        void onVideoViewCreated();

        void onVideoViewChanged(ITVKPlayerWrapper mp, int width, int height);

        void onVideoViewDestroyed();
    }

    interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached during playback.
         *
         * @param mp the player that reached the end of the file
         */
        void onCompletion(ITVKPlayerWrapper mp);
    }

    interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         *
         * @param mp the player that issued the seek operation
         */
        void onSeekComplete(ITVKPlayerWrapper mp);
    }


    /**
     * Here what and extra are int, while OnInfoListener widens them to long, so codes do not pass
     * between the two without a cast. frameType comes before them in both.
     */
    interface OnErrorListener {
        /**
         * Called to indicate an error.
         *
         * @param mp the player the error pertains to
         * @return True if the method handled the error, false if it didn't.
         */
        boolean onError(ITVKPlayerWrapper mp, int frameType, int what, int extra, String playerInfo, Object obj);
    }

    /**
     * extraValue carries any payload beyond the two numeric codes.
     */
    interface OnInfoListener {
        /**
         * Called to indicate an info or a warning.
         *
         * @param mp the player the info pertains to.
         * @return True if the method handled the info, false if it didn't.
         */
        boolean onInfo(ITVKPlayerWrapper mp, int frameType, long what, long extra, Object extraValue);
    }

    interface OnNetVideoInfoListener {
        void onNetVideoInfo(ITVKPlayerWrapper mp, TVKNetVideoInfo netVideoInfo);
    }

    /**
     * Pull-style. The player asks for user info through this call instead of being handed it.
     */
    interface OnGetUserInfoListener {
        TVKUserInfo onGetUserInfo(ITVKPlayerWrapper mp);
    }

    /**
     * Both outcomes report vWidth and vHeight, so a failure can still be matched to the video
     * size.
     */
    interface OnCaptureImageListener {
        /**
         * Success gives imageWidth but no image height. Read the height from the Bitmap.
         */
        void onCaptureImageSucceed(ITVKPlayerWrapper mp, int vWidth, int vHeight, int imageWidth, Bitmap bitmap);

        void onCaptureImageFailed(ITVKPlayerWrapper mp, int vWidth, int vHeight);
    }

    interface OnLoopBackChangedListener {
        /**
         * loopback状态改变时回调
         *
         * @param mp 播放器引用
         */
        void onLoopBackChanged(ITVKPlayerWrapper mp);
    }

    interface OnPermissionTimeoutListener {
        /**
         * 试看权限到期时回调
         *
         * @param mp 播放器引用
         */
        void onPermissionTimeout(ITVKPlayerWrapper mp);
    }

    interface OnLogoPositionListener {
        /**
         * 回调原始台标位置
         *
         * @param mp 播放器引用
         */
        void onOriginalLogoPosition(ITVKPlayerWrapper mp, int left, int top, int right, int bottom, boolean show);
    }

    interface OnVideoOutputFrameListener {
        /**
         * 获取播放器内核回调帧图像数据
         *
         * @param frameData           帧图像数据
         * @param datasize            帧图像数据大小，单位字节
         * @param stride              数据一行的步长
         * @param height              数据帧高度
         * @param frameNumberLaunched 帧序号
         * @param pts                 帧pts，单位毫秒
         */
        void onVideoOutputFrame(byte[] frameData, int datasize, int stride, int height, int frameNumberLaunched, long pts);
    }

    interface OnAudioPcmDataListener {
        /**
         * 获取播放器内核回调PCM数据
         *
         * @param pcmData   PCM数据
         * @param dataSize  PCM数据大小，单位字节
         * @param dataForm  PCM数据格式
         * @param timeStamp pts，单位毫秒
         */
        void onAudioPcmData(byte[] pcmData, int dataSize, int dataForm, long timeStamp);
    }

    interface OnSubtitleDataListener {
        /**
         * 获取播放器内核回调字幕数据
         *
         * @param subtitleData 字幕数据
         */
        void onSubtitleData(TPSubtitleData subtitleData);
    }

    void setOnVideoOutputFrameListener(OnVideoOutputFrameListener onVideoOutputFrameListener);

    void setOnAudioPcmDataListener(OnAudioPcmDataListener onAudioPcmDataListener);

    void setOnSubtileDataListener(OnSubtitleDataListener onSubtitleDataListener);

    void setOnGetHlsEncryptionKeyListener(OnGetHlsEncryptionKeyListener onGetHlsEncryptionKeyListener);

    void setOnSetStartProgramIdListener(OnSetStartProgramIdListener onSetStartProgramIdListener);

    void setOnPlayerProxyListener(OnPlayerProxyListener onPlayerProxyListener);

    void setOnLogoPositionListener(OnLogoPositionListener onLogoPositionListener);

    void setOnPermissionTimeoutListener(OnPermissionTimeoutListener onPermissionTimeoutListener);

    /**
     * 设置视频缩放比例
     */
    void setVideoScaleParam(float ratio);

    /**
     * 设置坐标轴类型
     */
    void setXYaxis(int type);

    /**
     * 截取视频帧图像
     *
     * @param captureWidth  截帧图像宽
     * @param captureHeight 截帧图像高
     */
    int captureImageInTime(int captureWidth, int captureHeight)
            throws IllegalStateException, IllegalArgumentException, IllegalAccessException;

    /**
     * 设置loopback监听
     *
     * @param onLoopBackChangedListener 监听器
     */
    void setOnLoopbackChangedListener(OnLoopBackChangedListener onLoopBackChangedListener);

    /**
     * 返回是否为Loopback循环播放
     */
    boolean isLoopBack();

    /**
     * 设置是否Loopback循环播放
     *
     * @param looping 是否循环
     */
    void setLoopback(boolean looping);

    /**
     * 设置loopback的开始点结束点
     *
     * @param bOpen   是否打开loopback
     * @param startMs 开始点，单位ms
     * @param endMs   结束点，单位ms
     */
    void setLoopback(boolean bOpen, long startMs, long endMs);


    /**
     * 释放播放器
     */
    void release();

    /**
     * 设置视频surface
     */
    void setSurface(@Nullable Surface surface);

    /**
     * 准备播放
     */
    void prepare();

    /**
     * 开始播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 设置监听器“设置vip用户数据”
     *
     * @param OnGetUserInfoListener 监听器
     */
    void setOnGetUserInfoListener(OnGetUserInfoListener OnGetUserInfoListener);

    /**
     * 设置监听器“设置vinfo回调”
     *
     * @param onNetVideoInfoListener 监听器
     */
    void setOnNetVideoInfoListener(OnNetVideoInfoListener onNetVideoInfoListener);

    /**
     * open media player by url
     *
     * @param userInfo
     * @param videoInfo
     * @param surfaceReady
     */
    void openMediaPlayerByUrl(Context context, String videoUrl, String playType, long startPositionMs, long surfaceReady,
                              TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo) throws TVKPlayerWrapperException;


    /**
     * Same as the seven-argument form, but without userInfo and videoInfo.
     */
    void openMediaPlayerByUrl(Context context, String videoUrl, String playType, long startPositionMs, long surfaceReady)
            throws TVKPlayerWrapperException;

    /**
     * Opens from video info instead of a URL. It also takes an end position, which the URL
     * overloads lack. Both positions are in milliseconds, as their Ms suffix marks.
     */
    void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String playType,
                         long startPositionMs, long endPositionMs) throws TVKPlayerWrapperException;

    /**
     * Unlike the other open methods, this one declares no TVKPlayerWrapperException, so callers
     * get no checked failure from it.
     */
    void openMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd,
                              long startPositionMs,
                              long endPositionMs);

    /**
     * 跳转播放
     *
     * @param msec
     */
    void seekTo(int msec);

    /**
     * 设置播放速率
     *
     * @param speed 播放速率
     */
    void setPlaySpeedRatio(float speed);

    /**
     * 获取播放器类型
     */
    int getPlayerType();

    /**
     * 查询播放器是否正在播放
     *
     * @return
     */
    boolean isPlaying();

    /**
     * 查询播放器是否处于暂停
     *
     * @return
     */
    boolean isPausing();

    /**
     * 更新播放器对应的videoView
     *
     * @param playerVideoView
     */
    void updatePlayerVideoView(ITVKVideoViewBase playerVideoView);

    /**
     * 获取播放信息
     */
    String getStreamDumpInfo();

    /**
     * 刷新播放器
     */
    void refreshPlayer();

    /**
     * 设置声音增益
     */
    void setAudioGainRatio(float gain);

    /**
     * 缓冲百分比
     */
    int getBufferPercent();

    /**
     * 获取播放时间
     */
    long getCurrentPosition();

    /**
     * 获取已经播放的时间
     */
    long getPlayedTime();

    /**
     * 获取视频时长
     */
    long getDuration();

    /**
     * seek to ,the accurate seek mode
     */
    void seekToAccuratePos(int msec);

    /**
     * seek to ,The accurate mode of fast
     */
    void seekToAccuratePosFast(int msec);

    /**
     * 设置flow id
     */
    void setFlowId(String flowId);

    /**
     * 获取当前视频信息
     */
    TVKNetVideoInfo getCurNetVideoInfo();

    void pauseDownload();

    void resumeDownload();

    /**
     * 直播跳转
     */
    void seekForLive(long seekTo);

    /**
     * 更新用户信息
     *
     * @param userInfo
     */
    void updateUserInfo(TVKUserInfo userInfo);

    /**
     * 设置监听器“播放器状态改变”
     *
     * @param onPlayerStateChangeListener 监听器
     */
    void setOnPlayStateChangeListener(OnPlayerStateChangeListener onPlayerStateChangeListener);

    /**
     * 设置监听器“设置正在预加载”
     *
     * @param onVideoPreparingListener 监听器
     */
    void setOnVideoPreparingListener(OnVideoPreparingListener onVideoPreparingListener);

    /**
     * 设置监听器“设置预加载完成”
     *
     * @param onVideoPreparedListener 监听器
     */
    void setOnVideoPreparedListener(OnVideoPreparedListener onVideoPreparedListener);

    /**
     * 设置监听器“设置CGI完成”
     *
     * @param onVideoCGIedListener 监听器
     */
    void setOnVideoCGIedListener(OnVideoCGIedListener onVideoCGIedListener);

    /**
     * 设置监听器“视频view改变”
     *
     * @param onVideoViewChangedListener 监听器
     */
    void setOnVideoViewChangedListener(OnVideoViewChangedListener onVideoViewChangedListener);

    void setOnCaptureImageListener(OnCaptureImageListener onCaptureImageListener);

    /**
     * 设置监听器“播放完成”
     *
     * @param onCompletionListener 监听器
     */
    void setOnCompletionListener(OnCompletionListener onCompletionListener);

    void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener);

    /**
     * 设置监听器“播放器报错”
     *
     * @param onErrorListener 监听器
     */
    void setOnErrorListener(OnErrorListener onErrorListener);

    /**
     * 设置监听器“播放信息”
     *
     * @param onInfoListener 监听器
     */
    void setOnInfoListener(OnInfoListener onInfoListener);

    /**
     * 切换清晰度
     */
    void switchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String startPosition);

    /**
     * 重新打开播放器切换清晰度
     */
    void switchDefinitionWithReopen(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String startPosition)
            throws IllegalStateException, IllegalArgumentException;

    /**
     * 获取下载速度
     */
    int getDownloadSpeed(int ptcl);

    /**
     * 设置是否静音
     */
    boolean setOutputMute(boolean isMute);

    /**
     * 获取静音模式
     */
    boolean getOutputMute();

    /**
     * 切换清晰度
     */
    void switchDefinition(String currDefinition) throws IllegalStateException, IllegalArgumentException;

    /**
     * 播放器实时信息上报
     *
     * @param key   上报位置
     * @param value 上下文信息
     */
    void onRealTimeInfoChange(int key, Object value) throws IllegalArgumentException;

    /**
     * Queries by track type, while selectTrack and deselectTrack below take a track index.
     */
    int getSelectedTrack(int trackType);

    void deselectTrack(int trackIndex);

    void selectTrack(int trackIndex);

    TVKTrackInfo[] getTrackInfo();

    TPProgramInfo[] getProgramInfo();

    void addTrackInfo(TVKTrackInfo trackInfo);

    ITVKRichMediaProcess getRichMediaProcess();

    /**
     * IllegalStateException is unchecked. Declaring it here only documents that connecting depends
     * on the player's current state.
     */
    void connectPostProcessor(ITVKPostProcessor processor) throws IllegalStateException;

    /**
     * Same rule as connectPostProcessor: disconnecting can fail with IllegalStateException
     * depending on player state.
     */
    void disconnectPostProcessor(ITVKPostProcessor processor) throws IllegalStateException;

    ITVKAudioFxProcessor getAudioFxProcessor();

    TVKMonetAdaptor getMonetPlayerProcess();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoRotation();
}
