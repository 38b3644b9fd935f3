package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.richmedia.ITVKInnerRichMediaProcess;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPPropertyID;
import com.tencent.thumbplayer.api.TPSubtitleData;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxyListener;

public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {
    private PlayerProcess mMonetPlugin;
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";
    private TVKPlayerState mState;
    private TVKPlayerWrapperListeners mWrapperListener;

    private TVKTPPlayer mPlayer;
    private TVKPlayerWrapperInfo mPlaybackInfo;
    private TVKPlayerWrapperParam mPlaybackParams;
    private TVKPlayerWrapperSwitchModel mSwitcher;
    private ITVKInnerRichMediaProcess mInnerRichMediaProcess;

    interface MessageExecutor {
        void execute(int type, long arg1, long arg2, Object obj);
    }

    /**
     * The remaining ad time is taken from the wrapper listener.
     */
    private class TVKPlayerProxyListener implements ITPPlayerProxyListener {
        @Override
        public long getAdvRemainTimeMs() {
            return mWrapperListener.getAdvRemainTimeMs();
        }
    }

    /**
     * The rich media process reads the playback position from this wrapper.
     */
    private class TVKPlayerRichMedidiaListener implements ITVKInnerRichMediaProcess.OnInnerRichMediaProcessListener {
        @Override
        public long onNeedUpdatePosition(ITVKInnerRichMediaProcess process) {
            return getCurrentPosition();
        }
    }

    /**
     * Most callbacks below are dropped when invalidCallBack reports them invalid. Callback ids 101
     * to 109 are passed to it and to the logger.
     */
    private class TVKTPPlayerListener implements TVKTPPlayerListeners.Combine {

        private void handleState() {
            // A suspended 104 or 106 that arrives before state 5 moves to state 5, clears the
            // suspend state to 100 and reports prepared.
            if (mState.suspendIs(104, 106) && mState.less(5)) {
                mState.changeState(5);
                mState.changeSuspendState(100);
                mWrapperListener.onVideoPrepared(TVKPlayerWrapper.this);
            } else if (mState.suspendIs(106) && mState.less(5)) {
                mState.changeState(5);
                mState.changeSuspendState(100);
                mWrapperListener.onVideoPrepared(TVKPlayerWrapper.this);
                mWrapperListener.onInfo(TVKPlayerWrapper.this, 529, 0, 0, null);
            } else {
                if (mState.suspendIs(102)) {
                    mState.changeState(5);
                    mState.changeSuspendState(100);
                    // The definition event is sent before onVideoPrepared, so listeners see it
                    // first.
                    notifyDefinitionEvent(111, 2);
                    mWrapperListener.onVideoPrepared(TVKPlayerWrapper.this);
                }
                if (mState.suspendIs(105)) {
                    mState.changeState(5);
                    mState.changeSuspendState(100);
                    mWrapperListener.onVideoPrepared(TVKPlayerWrapper.this);
                } else if (mState.suspendIs(100, 101, 103)) {
                    mState.changeState(5);
                    mState.changeSuspendState(100);
                    mWrapperListener.onVideoPrepared(TVKPlayerWrapper.this);
                } else if (mState.suspendIs(104) && (mState.is(5) || mState.is(6))) {
                    mState.changeSuspendState(100);
                    startInner();
                } else if (mState.suspendIs(106) && (mState.is(5) || mState.is(6))) {
                    mState.changeSuspendState(100);
                    startInner();
                    mWrapperListener.onInfo(TVKPlayerWrapper.this, 529, 0, 0, null);
                }
            }
        }

        @Override
        public void onPrepared(ITVKTPPlayer mp) {
            // A pending suspended operation skips the callback validity check
            if (mState.suspendIs(102)
                    || mState.suspendIs(105)
                    || mState.suspendIs(104)
                    || mState.suspendIs(106)
                    || !invalidCallBack(101, "onPrepared")) {
                TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(101);

                // A seek stored for prepare time runs only when positive. Both fields are then
                // zeroed so a later prepare does not seek again.
                if (mPlaybackInfo.seekPosWhenPrepared() > 0) {
                    seekToInner((int) mPlaybackInfo.seekPosWhenPrepared(), mPlaybackInfo.seekModWhenPrepared());
                    mPlaybackInfo.seekPosWhenPrepared(0);
                    mPlaybackInfo.seekModWhenPrepared(0);
                }

                String originalAudioTrackName =
                        TVKPlayerWrapperHelper.PlayerHelper.getOriginalAudioTrackNameWhenPrepared(mPlayer.getTrackInfo());
                String playerSelectedAudioTrackName =
                        TVKPlayerWrapperHelper.PlayerHelper.getPlayerSelectedAudioTrackName(mPlayer.getTrackInfo());
                String mediaInfoStr = mp.getPropertyString(TPPropertyID.STRING_MEDIA_INFO);
                // A null media info string leaves any earlier value in place.
                if (mediaInfoStr != null) {
                    mPlaybackInfo.mediaInfo().mediaInfoStr(mediaInfoStr);
                }
                mPlaybackInfo.mediaInfo().videoWidth(mp.getVideoWidth());
                mPlaybackInfo.mediaInfo().videoHeight(mp.getVideoHeight());
                mPlaybackInfo.mediaInfo().originalAudioTrackName(originalAudioTrackName);
                mPlaybackInfo.currentAudioTrack(playerSelectedAudioTrackName);
                TVKPlayerWrapperHelper.PlayerHelper.dealMediaInfoDuration(mPlaybackInfo, mp.getDurationMs());
                TVKPlayerWrapperHelper.LogHelper.printMediaInfoWhenPrepared(mPlaybackInfo.mediaInfo());

                if (mPlaybackParams.isLoopback()) {
                    // The loop ends skipEndPosition before the end. Example: duration 600000 and
                    // skip end 30000 loop up to 570000.
                    mPlayer.setLoopback(mPlaybackParams.isLoopback(), mPlaybackParams.startPosition(),
                            mPlaybackInfo.mediaInfo().duration() - mPlaybackParams.skipEndPosition());
                }

                if (mPlaybackParams.renderSurface() != null) {
                    mPlaybackParams.renderSurface().setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(),
                            mPlaybackInfo.mediaInfo().videoHeight());
                }
                if (mPlaybackParams.vrControl() != null) {
                    ((ITVKRenderSurface) mPlaybackParams.vrControl()).setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(),
                            mPlaybackInfo.mediaInfo().videoHeight());
                }
                if (mMonetPlugin != null) {
                    mMonetPlugin.setFixSize(mPlaybackInfo.mediaInfo().videoWidth(),
                            mPlaybackInfo.mediaInfo().videoHeight());
                }

                TVKLogUtil.i(mTag, "LONG_PLAYER_ADDRESS=====");
                long nativePlayer = getPropertyLong(TPPropertyID.LONG_PLAYER_ADDRESS);
                TVKLogUtil.i(mTag, "LONG_PLAYER_ADDRESS2=====");
                // The native player address goes out as info 530 before handleState, so listeners
                // have it before the prepared callback.
                mWrapperListener.onInfo(TVKPlayerWrapper.this, 530, 0, 0, nativePlayer);
                // This runs last, so media info, loopback range and surface sizes are all set
                // before any onVideoPrepared is sent.
                handleState();
            }
        }

        @Override
        public void onCompletion(ITVKTPPlayer mp) {
            if (!invalidCallBack(102, "onCompletion")) {
                // Switch tasks are cleared and the player reset before the state becomes 8.
                mSwitcher.clear(0, 1, 2);
                mPlayer.reset();
                mState.changeSuspendState(100);
                mState.changeState(8);
                // A pre-play session that completes is reported as a preview permission timeout
                // error (level 2, type and code 111012) instead of onCompletion.
                if (mPlaybackInfo.isPrePlay()) {
                    TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
                    ex.commInfo.state = mState.copy();
                    ex.commInfo.level = 2;
                    ex.errInfo.type = 111012;
                    ex.errInfo.code = 111012;
                    ex.errInfo.model = 200;
                    ex.commInfo.msg = "player completion [preview permission timeout] error";
                    processException(ex);
                } else {
                    TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(102);
                    mWrapperListener.onCompletion(TVKPlayerWrapper.this);
                }
            }
        }

        @Override
        public void onInfo(ITVKTPPlayer mp, int what, long arg1, long arg2, Object obj) {
            if (!invalidCallBack(103, "onInfo")) {
                handleOnPlayerInfo(what, arg1, arg2, obj);
            }
        }

        @Override
        public void onError(ITVKTPPlayer mp, int framework_err, int impl_err, long ext_info1, long ext_info2) {
            if (!invalidCallBack(104, "onError")) {
                TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(104);
                handleOnPlayerError(framework_err, impl_err);
            }
        }

        @Override
        public void onSeekComplete(ITVKTPPlayer mp) {
            if (!invalidCallBack(105, "onSeekComplete")) {
                TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(105);
                mWrapperListener.onSeekComplete(TVKPlayerWrapper.this);
            }
        }

        @Override
        public void onVideoSizeChanged(ITVKTPPlayer mp, long width, long height) {
            if (!invalidCallBack(106, "onVideoSizeChanged")) {
                TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(106);
                // Width and height are cast from long to int. Stored media info is re-read from mp
                // rather than taken from these arguments.
                mWrapperListener.onVideoSizeChanged(TVKPlayerWrapper.this, (int)width, (int)height);
                mInnerRichMediaProcess.setVideoWidthAndHeight((int)width, (int)height);
                mPlaybackInfo.mediaInfo().videoWidth(mp.getVideoWidth());
                mPlaybackInfo.mediaInfo().videoHeight(mp.getVideoHeight());
                if (mPlaybackParams.renderSurface() != null) {
                    mPlaybackParams.renderSurface().setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(),
                            mPlaybackInfo.mediaInfo().videoHeight());
                }
                if (mPlaybackParams.vrControl() != null) {
                    ((ITVKRenderSurface) mPlaybackParams.vrControl()).setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(),
                            mPlaybackInfo.mediaInfo().videoHeight());
                }
                if (mMonetPlugin != null) {
                    // The Monet plugin gets the callback's size, while the surfaces get the stored
                    // media info size.
                    mMonetPlugin.setFixSize((int)width, (int)height);

                }
            }
        }

        @Override
        public void onSubtitleData(ITVKTPPlayer tpPlayer, TPSubtitleData tpSubtitleData) {
            if (!invalidCallBack(107, "onSubtitleData")) {
                mWrapperListener.onSubtitleData(tpSubtitleData);
            }
        }

        @Override
        public void onVideoFrameOut(ITVKTPPlayer tpPlayer, TPVideoFrameBuffer tpVideoFrameBuffer) {
            if (!invalidCallBack(107, "onVideoFrameOut")) {
                // Only the first plane, data[0], is forwarded, with 0 in the fifth argument.
                mWrapperListener.onVideoOutputFrame(tpVideoFrameBuffer.data[0], tpVideoFrameBuffer.srcWidth,
                        tpVideoFrameBuffer.srcHeight, tpVideoFrameBuffer.rotation, 0,
                        tpVideoFrameBuffer.ptsMs);
            }
        }

        @Override
        public void onAudioFrameOut(ITVKTPPlayer tpPlayer, TPAudioFrameBuffer tpAudioFrameBuffer) {
            if (!invalidCallBack(107, "onAudioFrameOut")) {
                // Only the first audio buffer and its size are forwarded.
                mWrapperListener.onAudioPcmData(tpAudioFrameBuffer.data[0], tpAudioFrameBuffer.size[0],
                        tpAudioFrameBuffer.sampleRate, tpAudioFrameBuffer.channelLayout);
            }
        }

        @Override
        public TPPostProcessFrameBuffer onVideoProcessFrameOut(ITVKTPPlayer tpPlayer,
                TPPostProcessFrameBuffer tpPostProcessFrameBuffer) {
            return null;
        }

        @Override
        public TPPostProcessFrameBuffer onAudioProcessFrameOut(ITVKTPPlayer tpPlayer,
                TPPostProcessFrameBuffer tpPostProcessFrameBuffer) {
            return handleAudioProcess(tpPostProcessFrameBuffer);
        }

        @Override
        public byte[] onGetHlsEncryptionKey(ITVKTPPlayer tpPlayer, String url) {
            return mWrapperListener.onGetHlsEncryptionKey(url);
        }

        @Override
        public int onSetStartProgramId(TPProgramInfo[] tpProgramInfo) {
            return mWrapperListener.onSetStartProgramId(tpProgramInfo);
        }

        /**
         * This and the capture failure below skip the invalidCallBack check, so they are delivered
         * in any state.
         */
        @Override
        public void onCaptureVideoSuccess(Bitmap bitmap) {
            TVKLogUtil.i(mTag, "video onCaptureVideoSuccess");
            // The bitmap must be non-null, since its width and height are read.
            mWrapperListener.onCaptureImageSucceed(TVKPlayerWrapper.this, 0, bitmap.getWidth(), bitmap.getHeight(),
                    bitmap);
        }

        @Override
        public void onCaptureVideoFailed(int errCode) {
            TVKLogUtil.i(mTag, "video onCaptureVideoFailed！");
            mWrapperListener.onCaptureImageFailed(TVKPlayerWrapper.this, 0, errCode);
        }

        void onVideoCGIED(TVKNetVideoInfo netVideoInfo) {
            if (!invalidCallBack(109, "onVideoCGIED")) {
                TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(109);
                mWrapperListener.onVideoCGIed(TVKPlayerWrapper.this, netVideoInfo);
            }
        }
    }

    /**
     * Surface events from the render view are routed to the wrapper's own handlers.
     */
    private class TPMonetSurfaceCallBack implements ITVKRenderSurface.IVideoSurfaceCallBack {
        @Override
        public void onSurfaceCreated(Object surface) {
            handleSurfaceCreate(surface);
        }

        @Override
        public void onSurfaceDestroy(Object surface) {
            handleSurfaceDestroyed(surface);
        }

        @Override
        public void onSurfaceChanged(Object surface, int width, int height) {
            handleSurfaceChanged(surface, width, height);
        }
    }

    private void handleDownloadProgress(int what, long ext_info1, long ext_info2, Object obj) {
        // Speed and percent are updated only for download progress info payloads.
        if (obj instanceof TPPlayerMsg.TPDownLoadProgressInfo) {
            TPPlayerMsg.TPDownLoadProgressInfo tpDownLoadProgressInfo = (TPPlayerMsg.TPDownLoadProgressInfo) obj;
            mPlaybackInfo.setDownloadSpeedKBps(tpDownLoadProgressInfo.downloadSpeedKBps);

            if (getDuration() > 0) {
                int bufferPercent = 0;
                if (tpDownLoadProgressInfo.currentDownloadSize > 0 && tpDownLoadProgressInfo.totalFileSize > 0) {
                    bufferPercent =
                            (int) ((tpDownLoadProgressInfo.currentDownloadSize * 1.0f / tpDownLoadProgressInfo.totalFileSize) * 100);
                } else {
                    // With no byte counts, the percent comes from playable time plus one second
                    // over the duration. Example: 29000 ms playable of 60000 ms gives (30000 /
                    // 60000) * 100 = 50. From bytes, 3 MB of 12 MB gives 25. Either result is then
                    // clamped to 0..100.
                    bufferPercent = (int) (((tpDownLoadProgressInfo.playableDurationMS + 1000) * 1.0f / getDuration())
                            * 100);
                }
                if (bufferPercent <= 0) {
                    bufferPercent = 0;
                } else if (bufferPercent >= 100) {
                    bufferPercent = 100;
                }
                mPlaybackInfo.setBufferPercent(bufferPercent);
            } else if (tpDownLoadProgressInfo.totalFileSize > 0) {
                int percent = (int) ((tpDownLoadProgressInfo.currentDownloadSize * 1.0f / tpDownLoadProgressInfo.totalFileSize) * 100);
                if (percent >= 0 && percent <= 100) {
                    mPlaybackInfo.setBufferPercent(percent);
                } else {

                    TVKLogUtil.w(mTag, "file dowload progress is invalid:" + percent);

                }
            }

            // The buffered point is never reported behind the playhead. Example: 40 percent of
            // 100000 ms is 40000, but at position 55000 the percent is raised to 55.
            if (getDuration() > 0) {
                float bufferingPosition = (mPlaybackInfo.getBufferPercent() * 1.0f / 100) * getDuration();
                if (bufferingPosition < getCurrentPosition()) {
                    mPlaybackInfo.setBufferPercent((int) ((getCurrentPosition() * 1.0f / getDuration()) * 100));
                }
            }
        }
        // The event is forwarded to the listener even when obj is not download progress info.
        mWrapperListener.onInfo(TVKPlayerWrapper.this, what, ext_info1, ext_info2, obj);
    }

    private void handleSurfaceDestroyed(Object surface) {
        if (invalidCallBack(112, "onSurfaceDestroyed")) {
            TVKLogUtil.i(mTag, "onSurfaceDestroyed return");
        } else {
            TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(112);
            // Losing the surface in state 6 or 7 is recorded as extra state 1001.
            if (mState.is(6, 7)) {
                mState.recordExtraState(1001);
            }
            // Without the Monet plugin the player's surface is cleared. With the plugin, its
            // render surface is cleared instead.
            if (mPlayer != null && null == mMonetPlugin) {
                mPlayer.setSurface(null);
            }
            if (null != mMonetPlugin) {
                mMonetPlugin.setRenderSurface((Surface) null);
            }
            if (mWrapperListener != null) {
                mWrapperListener.onInfo(TVKPlayerWrapper.this, 519, 0, 0, null);
            }
            if (null != mPlaybackParams.vrControl()) {
                ((ITVKRenderSurface.IVideoSurfaceCallBack) mPlaybackParams.vrControl()).onSurfaceDestroy(surface);
            }
        }
    }

    private void handleSurfaceChanged(Object surface, int width, int height) {
        if (!invalidCallBack(111, "onSurfaceChanged")) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(111);
            mWrapperListener.onVideoViewChanged(TVKPlayerWrapper.this, width, height);
            // The rich media process gets the view size, while onVideoSizeChanged gives it the
            // video size.
            mInnerRichMediaProcess.setViewWidthAndHeight(width, height);
            if (null != mPlaybackParams.vrControl()) {
                ((ITVKRenderSurface.IVideoSurfaceCallBack) mPlaybackParams.vrControl()).onSurfaceChanged(surface, width,
                        height);
            }

            // The surface is handed to the player again on every change only when the config flag
            // is set. A SurfaceHolder is unwrapped through getSurface, and other object types are
            // ignored.
            if (mPlayer != null
                    && TVKMediaPlayerConfig.PlayerConfig.set_display_mul_times_surfacechange.getValue().booleanValue()) {
                if (surface instanceof Surface) {
                    mPlayer.setSurface((Surface) surface);
                } else if (surface instanceof SurfaceHolder) {
                    SurfaceHolder surfaceHolder = (SurfaceHolder) surface;
                    mPlayer.setSurface(surfaceHolder.getSurface());
                }
            }
        }
    }
}
