package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.monet.TVKMonetAdaptor;
import com.tencent.qqlive.tvkplayer.postprocess.sona.TVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.richmedia.ITVKInnerRichMediaProcess;
import com.tencent.qqlive.tvkplayer.richmedia.TVKRichMediaProcess;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.view.TVKPlayerVideoView;
import com.tencent.qqlive.tvkplayer.vr.TVKVrRenderControl;
import com.tencent.sona.engine.SonaConfig;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {

    /**
     * 该Looper是一个包装类。如果外部没有定义Looper（或传入的是主线程Looper），则使用线程池的TVK-PlayerWrapper Looper
     */
    private class WrapperInnerLooper implements ITVKPlayerRecycled {
        WrapperInnerLooper(Looper outLooper) {
            // A missing or main-thread Looper is swapped for a pooled "TVK-PlayerWrapper" thread
            // so that wrapper work never runs on the UI thread; selfMaintenance records that this
            // object owns that thread.
            if (outLooper == null || outLooper == Looper.getMainLooper()) {
                HandlerThread handlerThread =
                                TVKHandlerThreadPool.getInstance().obtain("TVK-PlayerWrapper");
                handlerThread.start();
                looper = handlerThread.getLooper();
                selfMaintenance = true;
            } else {
                looper = outLooper;
                selfMaintenance = false;
            }
        }

        private Looper getLooper() {
            return looper;
        }

        @Override
        public void recycle() {
            // Only a Looper taken from the pool is quit here; a Looper passed in by the caller
            // belongs to the caller and keeps running.
            if (selfMaintenance) {
                looper.quit();
            }
            TVKLogUtil.i(mTag, "wrapper models recycle : wrapper looper model recycled");
        }

        private boolean selfMaintenance;
        private Looper looper;
    }

    /**
     * Surface events from the view are forwarded to the wrapper's create, destroy and change
     * handlers unchanged.
     */
    private class WrapperInnerSurfaceCallback implements ITVKRenderSurface.IVideoSurfaceCallBack {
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

    private class TVKPlayerProxyListener implements ITPPlayerProxyListener {

        @Override
        public long getAdvRemainTimeMs() {
            return mWrapperListener.getAdvRemainTimeMs();
        }
    }

    private class TVKPlayerRichMedidiaListener implements
            ITVKInnerRichMediaProcess.OnInnerRichMediaProcessListener {

        @Override
        public long onNeedUpdatePosition(ITVKInnerRichMediaProcess iTVKInnerRichMediaProcess) {
            // Rich media asks for the playback position through this hook, and it gets the
            // player's current position.
            return getCurrentPosition();
        }
    }

    /**
     * This is a second callback object with the same forwarding, kept separate for the Monet
     * render path.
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

    /**************************************************************************************************************
     * [公共接口相关方法，实现，对模块组件适当控制]
     **************************************************************************************************************/
    @Override
    public void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                                                    String definition, long startPosMs, long playDuration) {
        // The state check runs before any parameter is touched, so a rejected call leaves the
        // previous playback params intact.
        if (invalidCall(2)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 2;
            ex.commInfo.msg = "openMediaPlayer, error state ";
            ex.errInfo.model = 200;
            ex.errInfo.type = 111003;
            ex.errInfo.code = 111003;
            processException(ex);
            return;
        }
        // A params failure is reported as level 3 with code 111002, again before mPlaybackParams
        // is changed.
        if (!TVKPlayerWrapperHelper.ParamsHelper.validParamsForOpenMedia(context, userInfo, videoInfo, definition,
                startPosMs, playDuration)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 3;
            ex.commInfo.msg = "openMediaPlayer, params is invalid";
            ex.errInfo.model = 200;
            ex.errInfo.code = 111002;
            processException(ex);
            return;
        }
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(2);
        mPlaybackParams.userInfo(userInfo);
        mPlaybackParams.videoInfo(videoInfo);
        mPlaybackParams.definition(definition);
        mPlaybackParams.startPosition(startPosMs);
        mPlaybackParams.skipEndPosition(playDuration);
        /* use the application context so the caller's context is not leaked. */
        mPlaybackParams.context(context.getApplicationContext());
        mPlaybackParams.mediaSource(new TVKMediaSource(videoInfo));
        // Playback info is reset for the new source, and the last position is seeded with the
        // requested start, so position queries before playback begins return the start.
        mPlaybackInfo.clear();
        mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
        TVKPlayerWrapperHelper.LogHelper.dumpPlaybackParams("api : openMediaPlayer", mPlaybackParams);
        mReportHelper.initReportHelper(userInfo, videoInfo);
        // Request info is filled only after mPlaybackParams is set, because flow id, definition,
        // format and audio track are read back from it.
        mPlaybackInfo.requestInfo().drmCap(-1);
        mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
        mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
        mPlaybackInfo.requestInfo()
                .formatId(TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoFormat(mPlaybackParams.videoInfo()));
        mPlaybackInfo.requestInfo()
                .audioTrack(TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoAudio(mPlaybackParams.videoInfo()));
        // The CGI request is issued before the state moves to 2.
        sendCGIRequest(0);
        mState.changeState(2);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String userData, long startPositionMs,
                                                         long playDurationMs) throws TVKPlayerWrapperException {
        // This overload passes no headers, user info or video info.
        openMediaPlayerByUrl(context, url, userData, startPositionMs, playDurationMs, null, null);
    }

    private void openMediaPlayerByUrl(Context context, String url, String userData, long startPositionMs,
                                      long playDurationMs, Map<String, String> headers,
                                      TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo)
            throws TVKPlayerWrapperException {
        if (invalidCall(2)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 3;
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("openMediaPlayerByUrl, error state : ")
                    .append(mState);
            StringOptimizer.recycleStringBuilder(builder);
            ex.commInfo.msg = builder.toString();
            ex.errInfo.model = 200;
            ex.errInfo.code = 111003;
            processException(ex);
            return;
        }
        if (!TVKPlayerWrapperHelper.ParamsHelper.validParamsForOpenMedia(context, url, startPositionMs,
                playDurationMs)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 3;
            ex.commInfo.msg = "openMediaPlayerByUrl, params is invalid";
            ex.errInfo.model = 200;
            ex.errInfo.code = 111002;
            processException(ex);
            return;
        }
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(2);
        mPlaybackParams.userInfo(userInfo);
        mPlaybackParams.videoInfo(videoInfo);
        mPlaybackParams.startPosition(startPositionMs);
        mPlaybackParams.skipEndPosition(playDurationMs);
        final TVKMediaSource mediaSource = new TVKMediaSource(url, headers);
        mediaSource.setFileId(userData);
        mPlaybackParams.mediaSource(mediaSource);
        /* use the application context so the caller's context is not leaked. */
        mPlaybackParams.context(context.getApplicationContext());
        // In high-speed-rail mode the url is used as the vid. The media source built from the url
        // is replaced by one built from video info, and a CGI request is sent as in
        // openMediaPlayer.
        if (TVKPlayerWrapperHelper.PlayerVideoInfoHelper.highSpeedRail(mPlaybackParams.videoInfo())) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("api call : open media by url , high rail mode , vid :")
                    .append(url);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTag, builder.toString());
            mPlaybackInfo.clear();
            mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
            mPlaybackParams.videoInfo().setVid(url);
            mPlaybackParams.mediaSource(new TVKMediaSource(mPlaybackParams.videoInfo()));
            mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
            mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
            mPlaybackInfo.requestInfo()
                    .formatId(TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoFormat(mPlaybackParams.videoInfo()));
            sendCGIRequest(5);
            mState.changeState(2);
        } else {
            // Otherwise the url is played directly. There is no CGI request, the state goes
            // straight to 3, and onVideoCGIED fires at once with net video info built from the
            // url.
            mPlaybackInfo.clear();
            mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
            TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mPlaybackInfo, mPlaybackParams);
            mReportHelper.initReportHelper(mPlaybackParams.userInfo(), mPlaybackParams.videoInfo());
            mState.changeState(3);
            mPlayerListener.onVideoCGIED(mPlaybackInfo.netVideoInfo());
        }
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String userData,
                                     long startPositionMs, long playDurationMs, TVKUserInfo userInfo,
                                     TVKPlayerVideoInfo videoInfo)
            throws TVKPlayerWrapperException {
        // CDN HTTP headers are taken from userInfo only when it is non-null.
        openMediaPlayerByUrl(context, url, userData, startPositionMs, playDurationMs,
                userInfo != null ? userInfo.getCdnHttpHeader() : null, userInfo, videoInfo);
    }

    @Override
    public void openMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd, long startPositionMs,
                                     long durationMs) {
        if (invalidCall(2)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 3;
            ex.commInfo.msg = "openMediaPlayerByPfd, error state";
            ex.errInfo.model = 200;
            ex.errInfo.code = 111003;
            processException(ex);
            return;
        }
        if (!TVKPlayerWrapperHelper.ParamsHelper.validParamsForOpenMedia(context, pfd, startPositionMs, durationMs)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 3;
            ex.commInfo.msg = "openMediaPlayerByPfd, params invalid";
            ex.errInfo.model = 200;
            ex.errInfo.code = 111002;
            processException(ex);
            return;
        }
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(2);
        // A file descriptor comes with no user or video info, so empty objects are stored to keep
        // later readers of these params working with non-null values.
        mPlaybackParams.userInfo(new TVKUserInfo());
        mPlaybackParams.videoInfo(new TVKPlayerVideoInfo());
        mPlaybackParams.startPosition(startPositionMs);
        mPlaybackParams.skipEndPosition(durationMs);
        /* use the application context so the caller's context is not leaked. */
        mPlaybackParams.context(context.getApplicationContext());
        mPlaybackParams.mediaSource(new TVKMediaSource(pfd));
        mPlaybackInfo.clear();
        mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mPlaybackInfo, mPlaybackParams);
        mReportHelper.initReportHelper(mPlaybackParams.userInfo(), mPlaybackParams.videoInfo());
        mState.changeState(3);
        // No net video info exists for a descriptor source, so listeners receive null.
        mPlayerListener
                .onVideoCGIED(
                        null);
    }

    @Override
    public void refreshPlayer() {
        // Listeners are notified before the player is stopped. The refresh is then routed through
        // processException at level 5, with no error info set.
        mWrapperListener.onInfo(this,
                528,
                0L, 0L, null);
        stopInner();
        TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
        ex.commInfo.state = mState.copy();
        ex.commInfo.level = 5;
        ex.commInfo.msg = "api call refreshPlayer";
        processException(ex);
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase view) {
        if (invalidCall(3)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 1;
            ex.commInfo.msg = "updatePlayerVideoView, error state";
            processException(ex);
            return;
        }
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(3);
        // The same view means no change, so the render surface is not rebuilt.
        if (mPlaybackParams.playerView() == view) {
            TVKLogUtil.i(mTag, "updatePlayerVideoView: same view , so return");
            return;
        }
        // A view that is not a TVKPlayerVideoView is treated as null: the stored view and render
        // surface are cleared.
        TVKPlayerVideoView videoView = null;
        if (view instanceof TVKPlayerVideoView) {
            videoView = (TVKPlayerVideoView) view;
            videoView.setXYaxis(mPlaybackParams.viewXYaxis());
        }
        mPlaybackParams.playerView(videoView);
        mPlaybackParams.videoView(videoView);
        mPlaybackParams.renderSurface(videoView, mLooper.getLooper(), mSurfaceCallback);
        // Rich media is told the new view size; with a null view its previous size stays.
        if(videoView != null) {
            mInnerRichMediaProcess.setViewWidthAndHeight(videoView.getWidth(), videoView.getHeight());
        }
        // When media info is already known, the new view is given the video's dimensions at once
        // instead of waiting for the next size-change event.
        if (videoView != null && mPlaybackInfo.mediaInfo() != null) {
            videoView.setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(),
                    mPlaybackInfo.mediaInfo().videoHeight());
        }
        // Surface routing priority is VR control first, then the Monet plugin, then the player
        // itself. HDR10 content or a DRM type other than -1 skips both VR and Monet and goes to
        // the player.
        if (mPlaybackParams.vrControl() != null && mPlaybackInfo.isHDR10() == false
                && mPlaybackInfo.getDrmType() == -1
        ) {
            //vr view
            ((TVKVrRenderControl) mPlaybackParams.vrControl()).setRenderSurface(mPlaybackParams.renderSurface());
        } else if (mMonetPlugin != null && !mPlaybackInfo.isHDR10() && mPlaybackInfo.getDrmType() == -1) {
            if (mPlaybackParams.renderSurface() != null) {
                mMonetPlugin.setRenderSurface(
                        mPlaybackParams.renderSurface().getRenderObject());
            } else {
                mMonetPlugin.setRenderSurface((Surface) null);
            }
        } else if (mPlaybackParams.renderSurface() != null
                && mPlaybackParams.renderSurface().isSurfaceReady()) {
            //normal player
            mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
        } else if (videoView == null) {
            // With no view and no VR or Monet path, the player's surface is cleared.
            mPlayer.setSurface(null);
        }
    }

    @Override
    public void setSurface(@Nullable Surface surface) {
        mPlayer.setSurface(surface);
    }

    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
        if (invalidCall(4)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 1;
            ex.commInfo.msg = "updateUserInfo, error state";
            processException(ex);
            return;
        }
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(4);
        mPlaybackParams.userInfo(userInfo);
    }

    /**
     * When audio processing is not connected, the frame is returned unchanged. Otherwise it is
     * converted to a Sona frame, run through the effect processor and converted back.
     */
    private TPPostProcessFrameBuffer handleAudioProcess(TPPostProcessFrameBuffer audioFrameBuffer) {
        if (mPlaybackInfo.audioProcessConnectStatus()) {
            // When eventFlag is 2, the effect processor is flushed before this frame is fed to it.
            if (audioFrameBuffer.eventFlag == 2) {
                mAudioFxProcessor.flush();
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("handleAudioProcess, flush end, audioFrameBuffer ptsMs:")
                        .append(audioFrameBuffer.ptsMs);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
            }
            SonaConfig sonaFrame = TVKPlayerWrapperHelper.PlayerHelper.convertToSonaAudioFrame(audioFrameBuffer);
            SonaConfig newSonaFrame = mAudioFxProcessor.onAudioData(sonaFrame);
            return TVKPlayerWrapperHelper.PlayerHelper.convertToPostProcessFrame(newSonaFrame);
        }
        return audioFrameBuffer;
    }

    /**
     * handler for one wrapper message type
     */
    interface MessageExecutor {
        void execute(int msg, long arg1, long arg2, Object obj);
    }
    /**
     * This maps a wrapper message id to its handler; it is filled by msgFunctionInit.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    private WrapperInnerLooper mLooper;
    private TVKPlayerState mState;
    private TVKPlayerWrapperParam mPlaybackParams;
    private TVKPlayerWrapperInfo mPlaybackInfo;
    private WrapperInnerSurfaceCallback mSurfaceCallback;
    private TVKPlayerWrapperCGIModel mWrapperCGI;
    private TVKPlayerWrapperSwitchModel mSwitcher;
    private TVKPlayerWrapperListeners mWrapperListener;
    private TVKTPPlayerListener mPlayerListener;
    private List<ITVKPlayerRecycled> mRecycleModes;
    private TVKTPPlayer mPlayer;
    private ITPPlayerProxy mPlayerProxy;
    private TVKPlayerWrapperHelper.ReportHelper mReportHelper;
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";
    private TVKAudioFxProcessor mAudioFxProcessor;
    private ITVKInnerRichMediaProcess mInnerRichMediaProcess;
    private TVKMonetAdaptor mMonetAdaptor;
    private TPMonetSurfaceCallBack mMonetSurfaceCallback;
    private PlayerProcess mMonetPlugin;

    public TVKPlayerWrapper(Context context, TVKPlayerVideoView videoView, @Nullable Looper outLooper) {
        // The handler table is built before any other field is assigned, so registration itself
        // must not touch those fields.
        msgFunctionInit();
        // The Looper is created first because the render surface, CGI model, player and rich media
        // process all bind to it.
        this.mLooper = new WrapperInnerLooper(outLooper);
        this.mWrapperListener = new TVKPlayerWrapperListeners();
        this.mState = new TVKPlayerState(mWrapperListener);
        this.mPlaybackInfo = new TVKPlayerWrapperInfo();
        mPlaybackParams = new TVKPlayerWrapperParam();
        mSurfaceCallback = new WrapperInnerSurfaceCallback();
        // The context is stored as given here. The open calls later replace it with the
        // application context.
        mPlaybackParams.context(context);
        mPlaybackParams.playerView(videoView);
        mPlaybackParams.videoView(videoView);
        mPlaybackParams.renderSurface(videoView, mLooper.getLooper(), mSurfaceCallback);
        mWrapperCGI = new TVKPlayerWrapperCGIModel(mLooper.getLooper(),
                new TVKPlayerCGICallback());
        mSwitcher = new TVKPlayerWrapperSwitchModel();
        mPlayer = new TVKTPPlayer(context, mLooper.getLooper());
        mPlayerListener = new TVKTPPlayerListener();
        // One listener object receives every player callback type.
        mPlayer.setOnPreparedListener(mPlayerListener);
        mPlayer.setOnCompletionListener(mPlayerListener);
        mPlayer.setOnInfoListener(mPlayerListener);
        mPlayer.setOnErrorListener(mPlayerListener);
        mPlayer.setOnSeekCompleteListener(mPlayerListener);
        mPlayer.setOnVideoSizeChangedListener(mPlayerListener);
        mPlayer.setOnSubtitleDataListener(mPlayerListener);
        mPlayer.setOnVideoFrameOutListener(mPlayerListener);
        mPlayer.setOnAudioPcmOutputListener(mPlayerListener);
        mPlayer.setOnAudioProcessFrameOutputListener(mPlayerListener);
        mPlayer.setOnGetHlsEncryptionKeyListener(mPlayerListener);
        mPlayer.setOnSetStartProgramIdListener(mPlayerListener);
        mMonetAdaptor = new TVKMonetAdaptor();
        mMonetSurfaceCallback = new TPMonetSurfaceCallBack();

        mPlayerProxy = mPlayer.getPlayerProxy();
        // The player proxy asks the wrapper listeners for the remaining ad time.
        mPlayerProxy.setTPPlayerProxyListener(new TVKPlayerProxyListener());
        // The capacity matches the six modules added below. The Looper is listed last, after the
        // models that use it.
        mRecycleModes = new ArrayList<>(6);
        mRecycleModes.add(mPlaybackParams);
        mRecycleModes.add(mPlaybackInfo);
        mRecycleModes.add(mWrapperCGI);
        mRecycleModes.add(mSwitcher);
        mRecycleModes.add(mWrapperListener);
        mRecycleModes.add(mLooper);
        mReportHelper = new TVKPlayerWrapperHelper.ReportHelper(mPlayer.getReportManager());
        mInnerRichMediaProcess = new TVKRichMediaProcess(mLooper.getLooper());
        mInnerRichMediaProcess.setOnInnerRichMediaProcessListener(new TVKPlayerRichMedidiaListener());
        // The view size is passed on only when a view exists at construction.
        if (videoView != null) {
            mInnerRichMediaProcess.setViewWidthAndHeight(videoView.getWidth(), videoView.getHeight());
        }
        mAudioFxProcessor = new TVKAudioFxProcessor(context);
    }
}
