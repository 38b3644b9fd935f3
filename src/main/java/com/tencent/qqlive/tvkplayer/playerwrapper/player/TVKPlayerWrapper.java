/*
 * Wraps a TP media player behind a state-checked playback API. Each public call first asks
 * TVKPlayerStateStrategy whether the current TVKPlayerState allows it; problems become
 * TVKPlayerWrapperException objects whose level decides, in processException, whether to log,
 * throw, stop with an error, retry or reopen. Opening stores caller data in mPlaybackParams and
 * mPlaybackInfo and, for vid playback, asks mWrapperCGI for video info; TVKPlayerCGICallback
 * merges the answer and moves the state on, after which prepare builds the player from the media
 * source. Player events return through TVKTPPlayerListener and a table of MessageExecutor
 * handlers, while mSwitcher tracks definition, audio and subtitle switch tasks by id so stale
 * results are dropped. The CGI model, player, render surface and rich media process share the
 * looper held by WrapperInnerLooper.
 */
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
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import com.tencent.monet.PlayerControl;
import com.tencent.qqlive.tvkplayer.api.ITVKVRControl;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerEffect;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.richmedia.ITVKRichMediaProcess;
import com.tencent.qqlive.tvkplayer.bridge.TVKSDKMgrWrapper;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithAudio;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithSubtitle;
import com.tencent.qqlive.tvkplayer.monet.TVKMonetUtils;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKCommonErrorCodeUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.qqlive.tvkplayer.vr.ITVKInnerVRControl;
import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPCaptureParams;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPPropertyID;
import com.tencent.thumbplayer.api.TPSubtitleData;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {

    /**
     * 该Looper是一个包装类。如果外部没有定义Looper（或传入的是主线程Looper），则使用线程池的TVK-PlayerWrapper Looper
     */
    private class WrapperInnerLooper implements ITVKPlayerRecycled {
        /**
         * Picks the looper the wrapper's modules run on. A null looper or the main looper is
         * replaced by a pooled HandlerThread named TVK-PlayerWrapper, which this object then owns
         * (selfMaintenance true); any other caller looper is borrowed as it is. The main looper is
         * never used for this work.
         */
        WrapperInnerLooper(Looper outLooper) {
            if (outLooper == null || outLooper == Looper.getMainLooper()) {
                HandlerThread handlerThread =
                                TVKHandlerThreadPool.getInstance().obtain("TVK-PlayerWrapper");
                // HandlerThread.getLooper only returns once the thread has run and prepared its
                // looper, so the thread is started before the looper is read.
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
            // Only a looper this object created is quit; a borrowed caller looper keeps running
            // because its owner still uses it.
            if (selfMaintenance) {
                looper.quit();
            }
            TVKLogUtil.i(mTag, "wrapper models recycle : wrapper looper model recycled");
        }

        /**
         * True when the looper came from the thread pool and must be quit on recycle.
         */
        private boolean selfMaintenance;
        private Looper looper;
    }

    /**
     * Forwards view surface lifecycle events to handleSurfaceCreate, handleSurfaceDestroyed and
     * handleSurfaceChanged; this is the callback handed to the render surface in the constructor,
     * updatePlayerVideoView and playVideoWithMediaSource.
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

    /**
     * Lets the player proxy ask how much advert time remains; the answer comes from the listener
     * currently held by mWrapperListener.
     */
    private class TVKPlayerProxyListener implements ITPPlayerProxyListener {

        @Override
        public long getAdvRemainTimeMs() {
            return mWrapperListener.getAdvRemainTimeMs();
        }
    }

    /**
     * Supplies the rich media process with the playback position through getCurrentPosition, so
     * suspended states report the saved lastPosition rather than the player's value.
     */
    private class TVKPlayerRichMedidiaListener implements
            ITVKInnerRichMediaProcess.OnInnerRichMediaProcessListener {

        @Override
        public long onNeedUpdatePosition(ITVKInnerRichMediaProcess iTVKInnerRichMediaProcess) {
            return getCurrentPosition();
        }
    }

    /**
     * Same forwarding as WrapperInnerSurfaceCallback; stopInner removes this instance from the
     * render surface.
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
        // Opens by vid. After the state and argument checks the values are stored in
        // mPlaybackParams, mPlaybackInfo is reset and the CGI model is asked for video info with
        // request type 0. The state moves to 2 here; onGetVodInfoSuccess or onGetLiveInfoSuccess
        // later merges the answer and handleOnVideoInfoForNormalOpen moves it to 3, after which
        // prepare can build the player.
        if (invalidCall(2)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 2;
            ex.commInfo.msg = "openMediaPlayer, error state ";
            ex.errInfo.model = 200;
            ex.errInfo.type = 111003;
            ex.errInfo.code = 111003;
            // A wrong-state open is level 2, so processErrorException stops the player, clears
            // params and calls onError with model 10200 (200 plus 10000) and code 111003.
            processException(ex);
            return;
        }
        if (!TVKPlayerWrapperHelper.ParamsHelper.validParamsForOpenMedia(context, userInfo, videoInfo, definition,
                startPosMs, playDuration)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            // Invalid arguments are level 3: processFatalException rethrows in debug builds and
            // otherwise downgrades to level 2, the same stop-and-report path.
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
        // Earlier playback data is cleared before the new start position is stored, so
        // lastPosition starts at startPosMs; setupPlayerOptionalParams later sends it to the
        // player as option 100.
        mPlaybackInfo.clear();
        mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
        TVKPlayerWrapperHelper.LogHelper.dumpPlaybackParams("api : openMediaPlayer", mPlaybackParams);
        mReportHelper.initReportHelper(userInfo, videoInfo);
        // drmCap -1 plus the format and audio track derived from videoInfo form the request the
        // CGI model sends; retry paths later copy and edit this same request info.
        mPlaybackInfo.requestInfo().drmCap(-1);
        mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
        mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
        mPlaybackInfo.requestInfo()
                .formatId(TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoFormat(mPlaybackParams.videoInfo()));
        mPlaybackInfo.requestInfo()
                .audioTrack(TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoAudio(mPlaybackParams.videoInfo()));
        // sendCGIRequest also emits info 520 and notifies the report helper before the state
        // changes to 2.
        sendCGIRequest(0);
        mState.changeState(2);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String userData, long startPositionMs,
                                                         long playDurationMs) throws TVKPlayerWrapperException {
        // Delegates to the public seven-argument overload with null user and video info, which in
        // turn passes null headers.
        openMediaPlayerByUrl(context, url, userData, startPositionMs, playDurationMs, null, null);
    }

    /**
     * Shared body for URL opens. A normal URL needs no CGI step: the state goes straight to 3 and
     * onVideoCGIed fires during this call. In high speed rail mode, decided from videoInfo, the
     * URL is used as a vid and request type 5 is sent; onGetHighRailInfoSuccess then builds the
     * media source from the returned path and size and finishes the open.
     */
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
        // userInfo and videoInfo are null when called through the five-argument overload, and are
        // stored as given.
        mPlaybackParams.userInfo(userInfo);
        mPlaybackParams.videoInfo(videoInfo);
        mPlaybackParams.startPosition(startPositionMs);
        mPlaybackParams.skipEndPosition(playDurationMs);
        final TVKMediaSource mediaSource = new TVKMediaSource(url, headers);
        // userData becomes the media source's file id.
        mediaSource.setFileId(userData);
        mPlaybackParams.mediaSource(mediaSource);
        /* use the application context so the caller's context is not leaked. */
        mPlaybackParams.context(context.getApplicationContext());
        if (TVKPlayerWrapperHelper.PlayerVideoInfoHelper.highSpeedRail(mPlaybackParams.videoInfo())) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("api call : open media by url , high rail mode , vid :")
                    .append(url);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTag, builder.toString());
            mPlaybackInfo.clear();
            mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
            // The vid is overwritten with the URL and the media source rebuilt from videoInfo,
            // replacing the URL source set above.
            mPlaybackParams.videoInfo().setVid(url);
            mPlaybackParams.mediaSource(new TVKMediaSource(mPlaybackParams.videoInfo()));
            mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
            mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
            mPlaybackInfo.requestInfo()
                    .formatId(TVKPlayerWrapperHelper.PlayerVideoInfoHelper.configVideoInfoFormat(mPlaybackParams.videoInfo()));
            sendCGIRequest(5);
            mState.changeState(2);
        } else {
            mPlaybackInfo.clear();
            mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
            // With no CGI step, this helper updates the URL data in mPlaybackInfo from
            // mPlaybackParams before the report helper and the CGIed listener run.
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
        // Headers for the URL source come from the user info's CDN HTTP header when a user info is
        // given, otherwise none.
        openMediaPlayerByUrl(context, url, userData, startPositionMs, playDurationMs,
                userInfo != null ? userInfo.getCdnHttpHeader() : null, userInfo, videoInfo);
    }

    @Override
    public void openMediaPlayerByPfd(Context context, ParcelFileDescriptor pfd, long startPositionMs,
                                     long durationMs) {
        // Opens from a file descriptor with freshly created user and video info objects, so later
        // code reading them finds non-null values. Like a plain URL open there is no CGI request:
        // the state becomes 3 and onVideoCGIed fires with null net video info.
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
        mPlayerListener
                .onVideoCGIED(
                        null);
    }

    @Override
    public void refreshPlayer() {
        // Reopens the current source. Info 528 is sent, the player is stopped (stopInner saves
        // lastPosition as the resume point), and a level-5 exception reaches
        // processReOpenException, which sets suspend 106 and sends request type 9. When that
        // answer arrives playVideoWithMediaSource runs again, and handleState reports prepared
        // plus info 529 before state 5, or restarts playback when the state was 5 or 6.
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
        // Rebinds output to a new view. Allowed only in states accepted for call type 3; otherwise
        // only a warning is logged.
        if (invalidCall(3)) {
            TVKPlayerWrapperException ex = new TVKPlayerWrapperException();
            ex.commInfo.state = mState.copy();
            ex.commInfo.level = 1;
            ex.commInfo.msg = "updatePlayerVideoView, error state";
            processException(ex);
            return;
        }
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(3);
        if (mPlaybackParams.playerView() == view) {
            TVKLogUtil.i(mTag, "updatePlayerVideoView: same view , so return");
            return;
        }
        // Only a TVKPlayerVideoView is kept; any other ITVKVideoViewBase is stored as null, which
        // the last branch below treats as removing the player's output surface.
        TVKPlayerVideoView videoView = null;
        if (view instanceof TVKPlayerVideoView) {
            videoView = (TVKPlayerVideoView) view;
            videoView.setXYaxis(mPlaybackParams.viewXYaxis());
        }
        mPlaybackParams.playerView(videoView);
        mPlaybackParams.videoView(videoView);
        // Rebuilding the render surface registers mSurfaceCallback on the new view, so its create
        // and destroy events reach this wrapper.
        mPlaybackParams.renderSurface(videoView, mLooper.getLooper(), mSurfaceCallback);
        if(videoView != null) {
            mInnerRichMediaProcess.setViewWidthAndHeight(videoView.getWidth(), videoView.getHeight());
        }
        // When media info already holds a video size the new view is sized to it at once instead
        // of waiting for the next size change.
        if (videoView != null && mPlaybackInfo.mediaInfo() != null) {
            videoView.setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(),
                    mPlaybackInfo.mediaInfo().videoHeight());
        }
        // Routing order: VR takes the new surface when present and the source is neither HDR10 nor
        // DRM; otherwise an active Monet plugin renders into it; otherwise the player draws
        // straight to it if it is ready. A view whose surface is not ready yet is attached later
        // by handleSurfaceCreate; with no view the player's surface is cleared.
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
            mPlayer.setSurface(null);
        }
    }

    @Override
    public void setSurface(@Nullable Surface surface) {
        // No state check and no render surface bookkeeping: the surface goes straight to the
        // player.
        mPlayer.setSurface(surface);
    }

    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
        // Only the stored params change; the new user info is used by whatever reads
        // mPlaybackParams later, such as the next CGI request.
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
     * Runs decoded audio through the audio effects processor while connectPostProcessor has marked
     * it connected; otherwise the frame is returned untouched. Called from onAudioProcessFrameOut;
     * the frame is converted to the processor's frame type and the processed result converted
     * back.
     */
    private TPPostProcessFrameBuffer handleAudioProcess(TPPostProcessFrameBuffer audioFrameBuffer) {
        if (mPlaybackInfo.audioProcessConnectStatus()) {
            // Event flag 2 makes the processor flush before this frame is handed to it.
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
        /**
         * Receives the converted message id as msg, the player's two numeric arguments and its
         * object.
         */
        void execute(int msg, long arg1, long arg2, Object obj);
    }
    /**
     * Maps converted player info ids to handlers; filled once by msgFunctionInit in the
     * constructor. Ids with no entry are forwarded unchanged to the wrapper listener by
     * handleOnPlayerInfo.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    private WrapperInnerLooper mLooper;
    /**
     * Main playback state, a suspend state that pending operations set and that is reset to 100
     * when they end, and extra flags such as 1001; invalidCall and invalidCallBack check calls
     * against it.
     */
    private TVKPlayerState mState;
    /**
     * Caller-supplied settings: user and video info, definition, positions, view and flags. They
     * are reapplied by setupPlayerOptionalParams at each prepare.
     */
    private TVKPlayerWrapperParam mPlaybackParams;
    /**
     * Data learned during playback: net video info, media source, media info, track list,
     * lastPosition and the request info reused by CGI requests and retries.
     */
    private TVKPlayerWrapperInfo mPlaybackInfo;
    private WrapperInnerSurfaceCallback mSurfaceCallback;
    private TVKPlayerWrapperCGIModel mWrapperCGI;
    /**
     * Tracks definition (0), audio (1), subtitle (2) and self-adaptive definition (3) switch tasks
     * by id, so results for a task that no longer exists or is not the latest are logged and
     * ignored.
     */
    private TVKPlayerWrapperSwitchModel mSwitcher;
    private TVKPlayerWrapperListeners mWrapperListener;
    private TVKTPPlayerListener mPlayerListener;
    /**
     * Modules recycled by releaseInner in insertion order, so the looper, added last, is recycled
     * after the others.
     */
    private List<ITVKPlayerRecycled> mRecycleModes;
    private TVKTPPlayer mPlayer;
    private ITPPlayerProxy mPlayerProxy;
    private TVKPlayerWrapperHelper.ReportHelper mReportHelper;
    /**
     * Replaced by logContext with a tag carrying the log prefix and ids.
     */
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";
    private TVKAudioFxProcessor mAudioFxProcessor;
    private ITVKInnerRichMediaProcess mInnerRichMediaProcess;
    private TVKMonetAdaptor mMonetAdaptor;
    private TPMonetSurfaceCallBack mMonetSurfaceCallback;
    /**
     * Monet post-processing plugin, created on demand by initMonetProcess; while non-null the
     * player renders into the plugin's texture instead of the view.
     */
    private PlayerProcess mMonetPlugin;

    /**
     * Builds and wires the modules. The looper comes first because the render surface, CGI model,
     * TP player and rich media process all take it. One TVKTPPlayerListener instance is registered
     * for each listener type set on the player, and six modules are queued for recycling on
     * release.
     */
    public TVKPlayerWrapper(Context context, TVKPlayerVideoView videoView, @Nullable Looper outLooper) {
        // The message table is filled before the player exists, so no player message can arrive
        // without its handler.
        msgFunctionInit();
        this.mLooper = new WrapperInnerLooper(outLooper);
        this.mWrapperListener = new TVKPlayerWrapperListeners();
        this.mState = new TVKPlayerState(mWrapperListener);
        this.mPlaybackInfo = new TVKPlayerWrapperInfo();
        mPlaybackParams = new TVKPlayerWrapperParam();
        mSurfaceCallback = new WrapperInnerSurfaceCallback();
        // The context passed here is kept until an open call stores the application context in its
        // place.
        mPlaybackParams.context(context);
        mPlaybackParams.playerView(videoView);
        mPlaybackParams.videoView(videoView);
        mPlaybackParams.renderSurface(videoView, mLooper.getLooper(), mSurfaceCallback);
        mWrapperCGI = new TVKPlayerWrapperCGIModel(mLooper.getLooper(),
                new TVKPlayerCGICallback());
        mSwitcher = new TVKPlayerWrapperSwitchModel();
        mPlayer = new TVKTPPlayer(context, mLooper.getLooper());
        mPlayerListener = new TVKTPPlayerListener();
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

        // The proxy's listener answers advert-time queries through mWrapperListener.
        mPlayerProxy = mPlayer.getPlayerProxy();
        mPlayerProxy.setTPPlayerProxyListener(new TVKPlayerProxyListener());
        mRecycleModes = new ArrayList<>(6);
        mRecycleModes.add(mPlaybackParams);
        mRecycleModes.add(mPlaybackInfo);
        mRecycleModes.add(mWrapperCGI);
        mRecycleModes.add(mSwitcher);
        mRecycleModes.add(mWrapperListener);
        mRecycleModes.add(mLooper);
        mReportHelper = new TVKPlayerWrapperHelper.ReportHelper(mPlayer.getReportManager());
        // The rich media process asks back for the playback position through
        // TVKPlayerRichMedidiaListener.
        mInnerRichMediaProcess = new TVKRichMediaProcess(mLooper.getLooper());
        mInnerRichMediaProcess.setOnInnerRichMediaProcessListener(new TVKPlayerRichMedidiaListener());
        if (videoView != null) {
            mInnerRichMediaProcess.setViewWidthAndHeight(videoView.getWidth(), videoView.getHeight());
        }
        mAudioFxProcessor = new TVKAudioFxProcessor(context);
    }

    /**
     * Turns effect 4 on or off. It is added only when enableHDREnhance is 1 on a stream that is
     * neither DRM nor HDR10, which also creates the Monet plugin through getMonetPlayerProcess. A
     * value of 0, DRM or HDR10 removes it; other nonzero values change nothing.
     */
    private void handleHDR10Enhance() {
        if (mPlaybackInfo != null && mPlaybackInfo.enableHDREnhance() != 0
                && mPlaybackInfo.getDrmType() == -1 && !mPlaybackInfo.isHDR10()) {
            if (mPlaybackInfo.enableHDREnhance() == 1) {
                // getMonetPlayerProcess returns null while VR is active, so the effect is skipped
                // in that case.
                TVKMonetAdaptor monetProcess = getMonetPlayerProcess();
                if (monetProcess != null) {
                    monetProcess.addEffect(new TVKPlayerEffect(4));
                    TVKLogUtil.i(mTag, "Monet: running hdr10 enhance post processing");
                }
            }
        } else {
            // close hdr enhance
            if (mMonetAdaptor != null) {
                TVKPlayerEffect effect = new TVKPlayerEffect(4);
                mMonetAdaptor.removeEffect(effect);
                TVKLogUtil.i(mTag, "Monet: close hdr10 enhance post processing");
            }
        }
    }

    /**
     * Turns effect 2 on or off. It is added when not in capture mode, the net info wants super
     * resolution, there is no DRM, TVKMonetUtils.checkSRAbility returns at least 196609 (logged in
     * hex when lower), the SDK is 24 or higher and the codec supports it. Otherwise it is removed,
     * and when checkEffectMap then returns false the plugin is stopped and the player goes back to
     * the view surface.
     */
    private void handleSuperResolution() {
        if (!mPlaybackParams.isVideoCaptureMode() && mPlaybackInfo != null &&
                mPlaybackInfo.needSuperResolution() && mPlaybackInfo.getDrmType() == -1) {
            int checkSRAbility = TVKMonetUtils.checkSRAbility();
             if (196609
                     <= checkSRAbility && Build.VERSION.SDK_INT >= 24
                     && TVKCodecUtils.isSupportSuperResolution()) {
                if (mPlaybackInfo.needSuperResolution()) {
                    TVKMonetAdaptor monetProcess = getMonetPlayerProcess();
                    if (monetProcess != null) {
                        monetProcess.addEffect(new TVKPlayerEffect(2));
                        TVKLogUtil.i(mTag, "Monet: running super resolution enhance post processing");
                    }
                }
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("The phone dont support SuperResolution: (GLES-Version): ")
                        .append(Integer.toHexString(checkSRAbility));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.e(mTag, builder.toString());
            }
        } else {
            // close sr
            if (mMonetAdaptor != null) {
                TVKPlayerEffect effect = new TVKPlayerEffect(2);
                mMonetAdaptor.removeEffect(effect);
                TVKLogUtil.i(mTag, "Monet: close super resolution enhance post processing");
                // With the plugin gone, the render surface is rebuilt from the view so its
                // callbacks reach this wrapper, and the player draws to it directly if ready; if
                // not, handleSurfaceCreate attaches it later.
                if (!mMonetAdaptor.checkEffectMap()) {
                    if (mMonetPlugin != null) {
                        mMonetPlugin.stop();
                        mMonetPlugin = null;
                        mMonetAdaptor.setPlugin(null);
                        mPlaybackParams.renderSurface((ITVKRenderSurface) mPlaybackParams.videoView(),
                                mLooper.getLooper(), mSurfaceCallback);
                        if (mPlaybackParams.renderSurface() != null) {
                            if (mPlaybackParams.renderSurface().isSurfaceReady()) {
                                mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the existing plugin, or creates and initialises one. On success, stored crop info is
     * passed on, the player is detached from the view surface, the plugin is sized to the video
     * and given the view surface, and the player is pointed at a Surface wrapping the plugin's
     * SurfaceTexture, so frames go player, then plugin, then view. An init result other than
     * 12000000 returns null.
     */
    public PlayerControl initMonetProcess() {
        PlayerControl playerControl;
        if (this.mMonetPlugin != null) {
            playerControl = this.mMonetPlugin;
        } else {
            this.mMonetPlugin = new PlayerProcess(this.mPlaybackParams.context());
            int ret;
            ret = this.mMonetPlugin.init();
            if (ret != 12000000 /*SUCC*/) {
                TVKLogUtil.w(this.mTag, "initMonetProcess,prepare failed!");
                playerControl = null;
            } else {
                // Crop info arrives through player message 122 and is stored by
                // handlePlayerVideoCrop; a plugin created after that message gets it here, unless
                // the device maker is on the crop blacklist.
                if (this.mPlaybackInfo.videoCropInfo() != null && !TVKCodecUtils.isManufacturerBlackListForCrop()) {
                    int width = this.mPlaybackInfo.videoCropInfo().width;
                    int height = this.mPlaybackInfo.videoCropInfo().height;
                    int cropLeft = this.mPlaybackInfo.videoCropInfo().cropLeft;
                    int cropRight = this.mPlaybackInfo.videoCropInfo().cropRight;
                    this.mMonetPlugin.setExtraInfo(width, height, cropLeft, cropRight,
                            this.mPlaybackInfo.videoCropInfo().cropTop,
                            this.mPlaybackInfo.videoCropInfo().cropBottom,
                            TVKMediaPlayerConfig.PlayerConfig.crop_black_list.getValue());
                }

                TVKLogUtil.i(this.mTag, "monet release surface for player");
                // The player lets go of the view surface before the plugin is given it, leaving
                // that surface to the plugin alone.
                if (this.mPlaybackParams.renderSurface() != null) {
                    this.mPlayer.setSurface(null);
                }

                this.mMonetPlugin.setFixSize(this.mPlaybackInfo.mediaInfo().videoWidth(),
                        this.mPlaybackInfo.mediaInfo().videoHeight());
                if (this.mPlaybackParams.renderSurface() != null) {
                    this.mMonetPlugin.setRenderSurface(this.mPlaybackParams.renderSurface().getRenderObject());
                }

                TVKLogUtil.i(this.mTag, "monet update surface for player");
                if (this.mMonetPlugin.getRenderObject() != null) {
                    this.mPlayer.setSurface(new Surface((SurfaceTexture) this.mMonetPlugin.getRenderObject()));
                }
                playerControl = this.mMonetPlugin;
            }
        }
        return playerControl;
    }

    @Override
    public TVKMonetAdaptor getMonetPlayerProcess() {
        // VR and Monet exclude each other: with VR active no plugin is created and null is
        // returned. Otherwise the adaptor is bound to the plugin, or to null if init failed, and
        // returned, so effects added through it reach the plugin.
        if (this.mPlaybackParams.vrControl() != null) {
            return null;
        }
        PlayerControl process = initMonetProcess();
        this.mMonetAdaptor.setPlugin(process);
        return this.mMonetAdaptor;
    }

    @Override
    public ITVKRichMediaProcess getRichMediaProcess() {
        // Exposes the inner process only when it also implements the public interface; the
        // constructor builds it as a TVKRichMediaProcess.
        if (mInnerRichMediaProcess instanceof ITVKRichMediaProcess) {
            return ((ITVKRichMediaProcess) mInnerRichMediaProcess);
        }
        TVKLogUtil.w(mTag, "rich media process  is null");
        return null;
    }

    @Override
    public ITVKAudioFxProcessor getAudioFxProcessor() {
        // Hands out the processor only when the sona config switch is on and the device model is
        // not in the sona blacklist; callers then link it with connectPostProcessor.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_sona_process.getValue() && !TVKCodecUtils
                .isInListForModelCommon(TVKMediaPlayerConfig.PlayerConfig.sona_process_blacklist.getValue())) {
            return mAudioFxProcessor;
        }
        TVKLogUtil.i(mTag, "not support sona audio process and return");
        return null;
    }

    @Override
    public void connectPostProcessor(ITVKPostProcessor processor) throws IllegalStateException {
        // Only a TVKAudioFxProcessor is linked: option 505 is set to 1 on the player and the
        // connected flag makes handleAudioProcess run frames through the processor. The flag also
        // makes setupPlayerOptionalParams send option 505 again on every later prepare.
        if (mPlayer == null) {
            throw new IllegalStateException("player is null and cannot connect processor, state error");
        }
        if (processor instanceof TVKAudioFxProcessor) {
            TVKLogUtil.i(mTag, "connectPostProcessor  start");
            TPOptionalParam optParam = new TPOptionalParam().
                    buildLong(505, 1L);
            mPlayer.setPlayerOptionalParam(optParam);
            mPlaybackInfo.changeAudioProcessConnectStatus(true);
        }
    }

    @Override
    public void disconnectPostProcessor(ITVKPostProcessor processor) throws IllegalStateException {
        // Nothing is sent unless currently connected, so a repeated disconnect does not send
        // option 505 again; stop and release clear the flag without sending the option.
        if (mPlayer == null) {
            throw new IllegalStateException("player is null and cannot disconnect processor, state error");
        }
        if (processor instanceof TVKAudioFxProcessor) {
            if (mPlaybackInfo.audioProcessConnectStatus()) {
                TVKLogUtil.i(mTag, "disconnectPostProcessor  start");
                TPOptionalParam optParam = new TPOptionalParam().
                        buildLong(505, 0L);
                mPlayer.setPlayerOptionalParam(optParam);
                mPlaybackInfo.changeAudioProcessConnectStatus(false);
            }
        }
    }

    // 设置flowid
    @Override
    public void setFlowId(String uploadId) {
        // No state check: the flow id is stored for later request info (opens and definition
        // switches copy it) and passed to the rich media process.
        mPlaybackParams.flowId(uploadId);
        mInnerRichMediaProcess.setFlowId(uploadId);
    }

    @Override
    public void setVideoScaleParam(float scaleXYType) {
        // Shares state rule 5 with setXYaxis; on a wrong state only a warning is logged.
        if (invalidCall(5)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            TVKLogUtil.i(mTag, "monet release surface for player");
            e.commInfo.level = 1;
            e.commInfo.msg = "setVideoScaleParam, error state";
            processException(e);
            return;
        }

        //保存，逻辑层可能没有渲染view
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(5);
        mPlaybackParams.viewScaleParam(scaleXYType);
        // 如果view存在，设置渲染框选择模式
        if (mPlaybackParams.videoView() != null) {
            mPlaybackParams.videoView().setScaleParam(scaleXYType);
        }
    }

    @Override
    public void setXYaxis(int angle) {
        if (invalidCall(5)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "setXYaxis, error state";
            processException(e);
            return;
        }

        //保存，逻辑层可能没有渲染view
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(5);
        // The angle is stored so updatePlayerVideoView can apply it to a view attached later, and
        // the rich media process is told as well.
        mPlaybackParams.viewXYaxis(angle);
        if (mPlaybackParams.videoView() != null) {
            mPlaybackParams.videoView().setXYaxis(mPlaybackParams.viewXYaxis());
        }
        mInnerRichMediaProcess.setXYaxis(angle);
    }

    // 设置播放速度
    @Override
    public void setPlaySpeedRatio(float speedRatio) {
        if (invalidCall(6)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "setPlaySpeedRatio, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(6);
        // The ratio is stored as well as applied, because setupPlayerOptionalParams sends it again
        // at each prepare.
        mPlaybackParams.speedRatio(speedRatio);
        mPlayer.setPlaySpeedRatio(mPlaybackParams.speedRato());
    }

    // 准备播放
    @Override
    public void prepare() {
        // Builds and prepares the player from mPlaybackInfo's media source, which an open call
        // sets directly or through the CGI callbacks. Preparation ends asynchronously in
        // onPrepared.
        if (invalidCall(33)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "prepare, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(33);
        playVideoWithMediaSource();
    }

    // 挂起状态下不允许start
    @Override
    public void start() {
        // Start is refused while suspend 102 (a reopening definition switch) or 104 (an error
        // retry) is pending. Once the new player is prepared, handleState reports prepared for 102
        // and, for 104 in state 5 or 6, starts playback itself.
        if (mState.suspendIs(102)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "start, error state";
            processException(e);
            return;
        }

        if (mState.suspendIs(104)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "start, error state";
            processException(e);
            return;
        }

        if (invalidCall(7)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "start, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(7);
        startInner();
    }

    @Override
    public void pause() {
        // pauseInner moves the state to 7 only when the player's pause does not throw.
        if (invalidCall(8)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "pause, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(8);
        pauseInner();
    }

    @Override
    public void stop() {
        // Full stop: state 9 during teardown and 10 at the end. VR rendering and the Monet plugin
        // are released, the audio processor flag is cleared, params are cleared with mode 1, and
        // the suspend state and flag 1001 are reset.
        if (invalidCall(9)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "stop, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(9);
        mState.changeState(9);
        stopInner();
        // release Vr render
        if (mPlaybackParams.vrControl() != null) {
            ((TVKVrRenderControl) mPlaybackParams.vrControl()).releaseRender();
            mPlaybackParams.vrControl(null);
        }
        if (mMonetPlugin != null) {
            mMonetPlugin.stop();
            mMonetPlugin = null;
            mMonetAdaptor.setPlugin(null);
        }
        mPlaybackInfo.changeAudioProcessConnectStatus(false);
        mPlaybackParams.clear(1);
        mState.changeState(10);
        mState.changeSuspendState(100); // 退出暂停模式
        mState.removeExtraState(1001);
    }

    /**
     * Asks the player to drop the selected subtitle by adding a subtitle task whose target name is
     * the original-subtitle marker. A duplicate task only logs; with no selected subtitle in the
     * player the task is rolled back. Otherwise info 128 is sent with an empty name and the player
     * deselects under the task id, which comes back through message 130 to
     * handlePlayerSelectTrack.
     */
    private void deselectSubtitle(TVKTrackInfo deselectInfo) {
        mPlaybackInfo.requestInfo().extraString("tvk_original_subtitle_track_name");
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveAddOneNewTask(
                2,
                mPlaybackInfo.requestInfo());
        int curDefId =
                TVKPlayerWrapperHelper.PlayerHelper.getPlayerSelectedSubTitleTrackId(mPlayer.getTrackInfo());
        if (ret.retCode == 1) { /* 不进行切换操作 */
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().
                    append("switch subtitle track model : add task when select, but duplicate , subtitle name :")
                    .append(ret.retInfo.extraString());
            StringOptimizer.recycleStringBuilder(builder);
            e.commInfo.msg = builder.toString();
            processException(e);
        } else if (curDefId == -1) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "switch subtitle , deselect , but no selected track in player ";
            processException(e);

            // 内部失败逻辑, roll back
            mSwitcher.driveTaskWhenPlayerFailed(2, ret.taskId);
        } else {
            mWrapperListener.onInfo(TVKPlayerWrapper.this,
                    128, 0L, 0L, "");
            mPlayer.deselectTrack(curDefId, ret.taskId);
        }
    }

    /**
     * The player's track index is looked up by name before the task is created, then info 128 is
     * sent with the new name. If the player lacks the track, the task is rolled back and info 129
     * follows with the same name, so listeners see both start and end; otherwise selectTrack
     * carries the task id back through message 130.
     */
    private void selectSubtitle(TVKTrackInfo selectInfo) {
        String newSubTitleName = selectInfo.name;
        int index = TVKPlayerWrapperHelper.PlayerHelper.getSubtitleTrackIdByName(newSubTitleName,
                mPlayer.getTrackInfo());
        mPlaybackInfo.requestInfo().extraString(newSubTitleName);
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveAddOneNewTask(
                2, mPlaybackInfo.requestInfo());

        if (ret.retCode == 1) {/* 不进行切换操作 */
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().
                    append("switch subtitle track model : add task when select, but duplicate , subtitle name :")
                    .append(ret.retInfo.extraString());
            StringOptimizer.recycleStringBuilder(builder);
            e.commInfo.msg = builder.toString();
            processException(e);
        } else {
            mWrapperListener.onInfo(TVKPlayerWrapper.this,
                    128, 0L, 0L, newSubTitleName);
            if (index == -1) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.state = mState.copy();
                e.commInfo.level = 1; // 考虑是否停止当前切片请求
                e.commInfo.msg = "switch subtitle , but player track id -1, failed ";
                processException(e);

                // 内部失败逻辑, roll back;
                mSwitcher.driveTaskWhenPlayerFailed(
                        2, ret.taskId);
                mWrapperListener.onInfo(TVKPlayerWrapper.this,
                        129, 0L, 0L, newSubTitleName);
            } else {
                mPlayer.selectTrack(index, ret.taskId);
            }
        }
    }

    // 切换音轨
    private void selectAudioTrack(TVKTrackInfo index, boolean keepSameTime) throws TVKPlayerWrapperException {

        // Audio switch entry for selectTrack and setupPresetMediaTrack. Tracks that are external
        // or have their own play URL go straight to selectAudioTrack(RequestInfo); the rest need
        // fresh video info, so a type-1 task is added and request type 3 is sent, whose success
        // calls that same method with the task id in extraInt.
        if (invalidCall(12)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 3;
            e.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().
                    append("switch audio track, but state is error : ").append(mState);
            StringOptimizer.recycleStringBuilder(builder);
            e.commInfo.msg = builder.toString();
            e.errInfo.model = 200;
            e.errInfo.code = 111003;
            processException(e);
            return;
        }

        if (!TVKMediaPlayerConfig.PlayerConfig.is_support_mutli_audiotrack.getValue()) {
            /* 不支持多音轨 */
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 3;
            e.commInfo.state = mState.copy();
            e.commInfo.msg = "state error, not support multi audioTrack";
            e.errInfo.model = 200;
            e.errInfo.code = 111002;
            processException(e);
            return;
        }

        // 切换音轨
        mState.changeSuspendState(103);
        // Suspend 103 is now set; stopInner, the failure branches and a successful audio switch
        // result reset it to 100.
        String audioTrackName = index.name;
        // The cast expects each audio track entry to be a TVKTrackInfoWithAudio, as those built by
        // handleMediaTrack are.
        TVKTrackInfoWithAudio indexWithAudio = (TVKTrackInfoWithAudio) index;
        TVKNetVideoInfo.AudioTrackInfo audioTrack = indexWithAudio.audioTrack;
        if (indexWithAudio.sourceType == TVKTrackInfoWithAudio.EXTERNAL_AUDIOTRACK
                || (audioTrack != null && !TextUtils.isEmpty(audioTrack.getAudioPlayUrl()))) {
            // extraInt carries the task id to the next step: -1 makes
            // selectAudioTrack(RequestInfo) create a task, while 9999 is used as the id itself and
            // is the value handlePlayerSelectTrack treats as the original-track case. With
            // keepSameTime false, as from selectTrack, info 524 is also sent.
            long extra = -1L;
            if (!keepSameTime) { // 不继续播放的情况发送切换事件
                notifyAudioTrackInfoEvent(
                        524, audioTrackName);
                extra = 9999L;
            }

            mPlaybackInfo.requestInfo().extraInt(extra);
            // 音轨
            mPlaybackInfo.requestInfo().audioTrack(audioTrackName);
            mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
            selectAudioTrack(mPlaybackInfo.requestInfo());
        } else {
            // 音轨
            mPlaybackInfo.requestInfo().audioTrack(audioTrackName);
            mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
            // The request's audioTrack already names the target here, so a second request for a
            // track still pending comes back with retCode 1 and only logs.
            TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveAddOneNewTask(
                    1, mPlaybackInfo.requestInfo());
            if (ret.retCode == 0) {
                notifyAudioTrackInfoEvent(
                        524, audioTrackName);
                mPlaybackInfo.requestInfo().extraInt(ret.taskId);
                // 请求视频信息
                mWrapperCGI.request(3, mPlaybackParams, mPlaybackInfo);
            } else if (ret.retCode == 1) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.level = 1; // 考虑是否停止当前音轨切换
                e.commInfo.state = mState.copy();
                e.commInfo.msg = "switch audio track model : add task, but duplicate, no re video info";
                processException(e);
            }
        }
    }

    @Override
    public void addTrackInfo(TVKTrackInfo trackInfo) {
        // Adds a caller-supplied track; setupPresetMediaTrack gives subtitle and audio tracks with
        // URLs to the player at the next prepare.
        if (invalidCall(35)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "addTrackInfo, error state";
            processException(e);
            return;
        }
        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(35);
        mPlaybackInfo.addTrackInfo(trackInfo);
    }



    @Override
    public TVKTrackInfo[] getTrackInfo() {
        // Returns a new array built from the track list, or an empty one when the state forbids
        // the call; selectTrack and deselectTrack use the same indexes.
        if (invalidCall(36)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "addTrackInfo, error state";
            processException(e);
            return new TVKTrackInfo[0];
        }

        TVKTrackInfo trackInfoList[] = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);

        if (trackInfoList == null) {
            return new TVKTrackInfo[0];
        }

        return trackInfoList;
    }

    @Override
    public void selectTrack(int index) {
        // Indexes into a snapshot of the track list. The chosen track is marked and other selected
        // tracks of the same type unmarked before the switch starts, so getSelectedTrack reports
        // the new choice even before the player confirms it. A track already selected, or a type
        // other than 3 (subtitle) and 2 (audio), changes nothing.
        if (invalidCall(37)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "selectTrack, error state";
            processException(e);
            return;
        }

        TVKTrackInfo trackInfoList[] = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        // Valid indexes are 0 to length - 1; with three tracks, both 3 and -1 are rejected with a
        // warning.
        if (index >= trackInfoList.length || index < 0) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "selectTrack, index out of range.";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(37);

        if (trackInfoList[index].isSelected) {
            TVKLogUtil.i(mTag, "the media track has been selected.");
            return;
        }

        // track type 3: subtitle, track type 2: audio
        if (trackInfoList[index].trackType == 3) {
            for (TVKTrackInfo info : mPlaybackInfo.getTrackInfoList()) {
                if (info.trackType == 3
                        && info.isSelected) {
                    info.isSelected = false;
                }
            }
            trackInfoList[index].isSelected = true;
            selectSubtitle(trackInfoList[index]);
        } else if (trackInfoList[index].trackType == 2) {
            for (TVKTrackInfo info : mPlaybackInfo.getTrackInfoList()) {
                if (info.trackType == 2
                        && info.isSelected) {

                    info.isSelected = false;
                }
            }

            trackInfoList[index].isSelected = true;
            selectAudioTrack(trackInfoList[index], false);
        } else {
            TVKLogUtil.i(mTag, "the media track not supported.");
        }
    }

    @Override
    public void deselectTrack(int index) {
        // Only subtitle tracks (type 3) can be deselected: the flag is cleared first and
        // deselectSubtitle asks the player to drop the track; other types only log.
        if (invalidCall(39)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "deselectTrack, error state";
            processException(e);
            return;
        }

        TVKTrackInfo trackInfoList[] = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        if (index >= trackInfoList.length || index < 0) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "selectTrack, index out of range.";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(39);

        if (!trackInfoList[index].isSelected) {
            TVKLogUtil.i(mTag, "the media track has been deselected.");
            return;
        }

        if (trackInfoList[index].trackType == 3) {
            trackInfoList[index].isSelected = false;
            deselectSubtitle(trackInfoList[index]);
        } else {
            TVKLogUtil.i(mTag, "the media track not supported.");
        }
    }

    /**
     * Maps player track types 1, 2 and 3 to the same values and anything else to 0; for example 4
     * gives 0.
     */
    private int convertTPToTVKTrackType(int tpType) {
        int TVKType = 0;
        switch (tpType) {
            case 1: {
                TVKType = 1;
            }
            break;
            case 2: {
                TVKType = 2;
            }
            break;
            case 3: {
                TVKType = 3;
            }
            break;
        }
        return TVKType;
    }

    @Override
    public int getSelectedTrack(int iTVKType) {
        // Returns the list index of the first selected track of the given type, or -1 when none is
        // selected or the state forbids the call.
        if (invalidCall(38)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "selectTrack, error state";
            processException(e);
            return -1;
        }

        TVKTrackInfo trackInfoList[] = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        for (int index = 0; index < trackInfoList.length; index++) {
            if (trackInfoList[index].trackType == iTVKType
                    && trackInfoList[index].isSelected) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public TPProgramInfo[] getProgramInfo() {
        // No state check; the player answers directly.
        return mPlayer.getProgramInfo();
    }

    @Override
    public int getPlayerType() {
        return mPlayer.getPlayerType();
    }

    /**
     * Core definition switch. With needReopen the player is stopped and video info fetched again
     * with request type 2, marked by suspend 102. Without it a type-0 switch task drives an
     * in-place switch: URL and numeric definitions skip the CGI request and go straight to
     * handleOnVideoInfoForSwitchDefinition, any other name requests type 1, whose success reaches
     * the same method.
     */
    private void switchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo    videoInfo,
                                  String definition, boolean needReopen)throws TVKPlayerWrapperException
    {
        if (invalidCall(11)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 3;
            e.commInfo.state = mState.copy();
            e.commInfo.msg = new StringBuilder().append("switch definition, ").
                    append("but state is error : ").append(mState).toString();
            e.errInfo.model = 200;
            e.errInfo.code = 111003;
            processException(e);
            return;
        }

        if (null == videoInfo) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 3;
            e.commInfo.state = mState.copy();
            e.commInfo.msg = new StringBuilder().append("switch definition, ").
                    append("but play video info is null").toString();
            e.errInfo.model = 200;
            e.errInfo.code = 111002;
            processException(e);
            return;
        }

        if (null == mPlaybackInfo.netVideoInfo()) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 3;
            e.commInfo.state = mState.copy();
            e.commInfo.msg = new StringBuilder().append("switch definition, but state error, ").
                    append("net video info null").toString();
            e.errInfo.model = 200;
            e.errInfo.code = 111003;
            processException(e);
            return;
        }

        TVKLogUtil.i(mTag,
                new StringBuilder().append(needReopen ? "reopen" : "").
                        append(" switch definition to ").append(definition).toString());

        //params
        mPlaybackParams.userInfo(userInfo);
        // The caller's user and video info replace the stored ones before the request info copies
        // flowId and definition from params.
        mPlaybackParams.videoInfo(videoInfo);
        mPlaybackParams.definition(definition);

        //info
        mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
        mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());

        if (needReopen) {
            // Suspend 102 makes getCurrentPosition return the saved position, lets onPrepared skip
            // its callback check and tells handleState to finish the reopen.
            mState.changeSuspendState(102);
            notifyDefinitionEvent(522, 2);
            // stopInner saves lastPosition before stopping, and setupPlayerOptionalParams later
            // sends it as the start position of the reopened player.
            stopInner();
            sendCGIRequest(2);
        } else {
            mState.changeSuspendState(101);
            TVKPlayerWrapperSwitchModel.Ret ret =
                    mSwitcher.driveAddOneNewTask(0, mPlaybackInfo.requestInfo());
            // A numeric definition is taken as a program index and accepted even when the switcher
            // reports a duplicate; e.g. "2" forces retCode 0, is stored as the source URL, and
            // handleOnVideoInfoForSwitchDefinition parses it and calls selectProgram(2).
            if (isInteger(definition)) {
                ret.retCode = 0;
            }
            if (ret.retCode == 0) {
                notifyDefinitionEvent(522, 1);
                mPlaybackInfo.requestInfo().extraInt(ret.taskId);

                // A definition starting with http or file is a direct URL: it replaces the source
                // URL in both info and params, its MD5 becomes the file id, and no CGI request is
                // made.
                if (definition.startsWith("http") || definition.startsWith("file")) {
                    mPlaybackInfo.mediaSource().setUrl(definition);

                    String fileId = TVKUtils.getMd5(definition);
                    mPlaybackInfo.mediaSource().setFileId(fileId);
                    mPlaybackParams.mediaSource().setFileId(fileId);

                    mPlaybackParams.mediaSource().setUrl(definition);

                    TVKPlayerWrapperHelper.NetVideoInfoHelper.
                            dealNetVideoInfoUpdateUrls(mPlaybackInfo, mPlaybackParams);
                    handleOnVideoInfoForSwitchDefinition(mPlaybackInfo.requestInfo());
                } else {
                    try{
                       // A name such as "abc" fails this parse and falls through to a type-1 CGI
                       // request.
                       Integer.parseInt(definition);
                       mPlaybackInfo.mediaSource().setUrl(definition);
                       handleOnVideoInfoForSwitchDefinition(mPlaybackInfo.requestInfo());
                    } catch (NumberFormatException e) {
                        sendCGIRequest(1);
                    }
                }
            } else if (ret.retCode == 1) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.level = 1;
                e.commInfo.state = mState.copy();
                e.commInfo.msg = "switch definition : add task, but duplicate, no re video info";
                processException(e);
                // A duplicate request still sends info 522 with mode 1.
                notifyDefinitionEvent(522, 1);
            }
        }
    }

    /**
     * True only when Integer.parseInt accepts the whole string: "720" is true, while "720p", "",
     * null and values beyond the int range are false.
     */
    private boolean isInteger(String str){
       boolean re = false;
       try{
          Integer.parseInt(str);
          re = true;
       } catch (NumberFormatException e ) {
           re = false;
       }
       return re;
    }

    @Override
    public void switchDefinition(String definition)
            throws IllegalStateException, IllegalArgumentException {
        // Switches with the stored user and video info; the three-argument overload repeats the
        // state and null checks.
        if (invalidCall(11)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switchDefinition, error state";
            e.commInfo.state = mState.copy();
            processException(e);
            return;
        }

        if (null == definition) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switchDefinition, definition null";
            e.commInfo.state = mState.copy();
            processException(e);
            return;
        }

        switchDefinition(mPlaybackParams.userInfo(), mPlaybackParams.videoInfo(), definition);
    }

    @Override
    public void switchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo playInfo, String definition) {
        if (invalidCall(11)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "switchDefinition, error state";
            processException(e);
            return;
        }

        if (null == definition) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "switchDefinition, definition null";
            processException(e);
            return;
        }

        // Null user or video info falls back to the stored ones, so callers may pass only a
        // definition.
        userInfo = null == userInfo ? mPlaybackParams.userInfo() : userInfo;
        playInfo = null == playInfo ? mPlaybackParams.videoInfo() : playInfo;

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(11);
        switchDefinition(userInfo, playInfo, definition, false);
    }

    @Override
    public void switchDefinitionWithReopen(TVKUserInfo userInfo, TVKPlayerVideoInfo playInfo, String definition)
            throws IllegalStateException, IllegalArgumentException {
        if (invalidCall(11)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "switchDefinition, error state";
            processException(e);
            return;
        }

        if (null == definition) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "switchDefinition, definition null";
            processException(e);
            return;
        }

        // The Monet plugin is stopped before the reopen; playVideoWithMediaSource creates a new
        // one through handleHDR10Enhance and handleSuperResolution if the new stream still needs
        // an effect.
        if (mMonetPlugin != null) {
            TVKLogUtil.i("TPMonetPlayerProcess", "reopen player, stop monet");
            mMonetPlugin.stop();
            mMonetPlugin = null;
            mMonetAdaptor.setPlugin(null);
        }

        userInfo = null == userInfo ? mPlaybackParams.userInfo() : userInfo;
        playInfo = null == playInfo ? mPlaybackParams.videoInfo() : playInfo;

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(11);
        switchDefinition(userInfo, playInfo, definition, true);
    }

    @Override
    public void release() {
        // releaseInner stops, resets and releases the player, destroys the audio processor,
        // recycles the modules and ends in state 12.
        if (invalidCall(13)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "release, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(13);
        releaseInner();
    }

    @Override
    public void seekTo(int position) {
        // Before state 5 the target is also stored, and onPrepared seeks to it once prepared if it
        // is above 0; the immediate seekToInner below still runs.
        if (invalidCall(14)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "seekTo, error state";
            processException(e);
            return;
        }

        if (mState.less(5)) {
            mPlaybackInfo.seekPosWhenPrepared(position);
            mPlaybackInfo.seekModWhenPrepared(0);
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(14);
        seekToInner(position, 0);
    }

    @Override
    public void seekToAccuratePos(int position) {
        if (invalidCall(14)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "seekToAccuratePos, error state";
            processException(e);
            return;
        }

        if (mState.less(5)) {
            mPlaybackInfo.seekPosWhenPrepared(position);
            mPlaybackInfo.seekModWhenPrepared(3);
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(14);
        seekToInner(position, 3);
    }

    @Override
    public void seekToAccuratePosFast(int position) {
        if (invalidCall(14)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "seekToAccuratePosFast, error state";
            processException(e);
            return;
        }

        // Every call that passes the state check is reported at level 3: rethrown in debug builds,
        // otherwise turned into a level-2 error that stops playback and calls onError.
        TVKPlayerWrapperException e = new TVKPlayerWrapperException();
        e.commInfo.state = mState.copy();
        e.commInfo.level = 3;
        e.commInfo.msg = "seekToAccuratePosFast, unsupported api now";
        processException(e);
    }

    @Override
    public void seekForLive(long dvrDur) {
        if (invalidCall(34)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "seekForLive, error state";
            processException(e);
            return;
        }

        // 0 is rejected here; seekForLiveInner gives -1 its own meaning.
        if (0 == dvrDur) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "seekForLive, position error";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(14);
        seekForLiveInner(dvrDur);
    }

    @Override
    public boolean setOutputMute(boolean mute) {
        // Returns false only when the state check fails; the flag is stored so each prepare sends
        // it again.
        boolean ret = true;
        if (invalidCall(15)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "setOutputMute, error state";
            processException(e);
            return (!ret);
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(15);
        mPlaybackParams.outputMute(mute);
        mPlayer.setOutputMute(mPlaybackParams.isOutputMute());
        return ret;
    }

    @Override
    public boolean getOutputMute() {
        if (invalidCall(25)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "getOutputMute, error state";
            processException(e);
            return false;
        }

        return mPlaybackParams.isOutputMute();
    }

    @Override
    public void setLoopback(boolean needLoopback) {
        if (invalidCall(16)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "setLoopback, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(16);
        mPlaybackParams.loopback(needLoopback);
        // The loop runs from the open start position to duration minus the skipped end; e.g.
        // 120000 ms duration and 5000 ms skip end give an end of 115000 ms. onPrepared repeats
        // this with the prepared player's duration.
        mPlayer.setLoopback(needLoopback,
                mPlaybackParams.startPosition(),
                mPlaybackInfo.mediaInfo().duration() - mPlaybackParams.skipEndPosition());
    }

    @Override
    public void setLoopback(boolean needLoopback, long startPosition, long endPosition) {
        if (invalidCall(16)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "setLoopback, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(16);
        mPlaybackParams.loopback(needLoopback);
        // Explicit bounds apply only now; a later prepare or onPrepared recomputes them from the
        // start position and skip end.
        mPlayer.setLoopback(needLoopback, startPosition, endPosition);
    }

    @Override
    public boolean isLoopBack() {
        if (invalidCall(25)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "isLoopBack, error state";
            processException(e);
            return false;
        }

        return mPlaybackParams.isLoopback();
    }

    @Override
    public void setAudioGainRatio(float gain) {
        if (invalidCall(17)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "setAudioGainRatio, error state";
            processException(e);
            return;
        }

        // Stored so setupPlayerOptionalParams sends the gain again at each prepare.
        mPlaybackParams.audioGainRatio(gain);
        mPlayer.setAudioGainRatio(gain);
    }

    @Override
    public int captureImageInTime(int videoWidth, int videoHeight)
            throws IllegalStateException, IllegalArgumentException {
        // Refused during suspends 102, 105 and 104, when the player is being rebuilt. Negative
        // sizes are rejected and 0 passes. The returned 0 only means the request was sent; the
        // image arrives through onCaptureVideoSuccess or onCaptureVideoFailed.
        if (mState.suspendIs(102, 105, 104)){
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "captureImageInTime, error state";
            processException(e);
            return -1;
        }

        if (invalidCall(31)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "captureImageInTime, error state";
            processException(e);
            return -1;
        }

        if (videoWidth < 0 || videoHeight < 0) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "captureImageInTime, width, height less 0";
            processException(e);
            return -1;
        }

        TPCaptureParams tpCaptureParams = new TPCaptureParams();
        tpCaptureParams.width = videoWidth;
        tpCaptureParams.height = videoHeight;
        tpCaptureParams.format = 37;
        // Tolerances of 0 or less from config are sent as 0; a configured -50 ms before-tolerance
        // becomes 0.
        long offsetBefore = TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_before.getValue().intValue() > 0
                ? TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_before.getValue().intValue() : 0;

        long offsetAfter = TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_after.getValue().intValue() > 0
                ? TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_after.getValue().intValue() : 0;
        tpCaptureParams.requestedTimeMsToleranceBefore = offsetBefore;
        tpCaptureParams.requestedTimeMsToleranceAfter = offsetAfter;

        mPlayer.captureVideo(tpCaptureParams, mPlayerListener);
        return 0;
    }

    @Override
    public void pauseDownload() {
        // Download pause and resume go straight to the player after their state checks; the
        // playback state is untouched.
        if (invalidCall(18)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "pauseDownload, error state";
            processException(e);
            return;
        }

        mPlayer.pauseDownload();
    }

    @Override
    public void resumeDownload() {
        if (invalidCall(19)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.logLevel = 3;
            e.commInfo.msg = "resumeDownload, error state";
            processException(e);
            return;
        }
        mPlayer.resumeDownload();
    }

    @Override
    public int getBufferPercent() {
        // Returns the percentage computed by handleDownloadProgress, or 0 when the state forbids
        // the call.
        int res = 0;
        if (invalidCall(20)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getBufferPercent, error state";
            pex.commInfo.logLevel = 3;
            processException(pex);
        } else {
            res = mPlaybackInfo.getBufferPercent();
        }
        return res;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        // Duration in ms from media info, filled by onPrepared and by definition switches; 0 when
        // the state forbids the call.
        if (invalidCall(21)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getDurationMs, error state";
            pex.commInfo.logLevel = 3;
            processException(pex);
        } else {
            duration = mPlaybackInfo.mediaInfo().duration();
        }
        return duration;
    }

    @Override
    public int getDownloadSpeed(int type) {
        // Unlike the other getters, a wrong state throws IllegalStateException here instead of
        // returning a default.
        if (invalidCall(22)) {
            StringBuilder exceptionMsg =
                    StringOptimizer.obtainStringBuilder()
                            .append("getDownloadSpeed, error state :")
                            .append(mState);
            StringOptimizer.recycleStringBuilder(exceptionMsg);
            String msgStr = exceptionMsg.toString();
            throw new IllegalStateException(msgStr);
        }
        return mPlaybackInfo.getDownloadSpeedKBps();
    }

    @Override
    public long getCurrentPosition() {
        // During suspends 102, 104 and 105 the player is being rebuilt, so the position saved by
        // stopInner is returned. Otherwise the player is read only in states 6 and 7, and other
        // states return the stored value, which after an open is the start position. A position
        // past the preview permission limit raises a level-2 error that calls onPermissionTimeout.
        long position = 0L;
        if (invalidCall(23)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getCurrentPosition, error state";
            pex.commInfo.logLevel = 3;
            processException(pex);
        } else if (mState.suspendIs(102)) {
            position = mPlaybackInfo.lastPosition();
        } else if (mState.suspendIs(104)) {
            position = mPlaybackInfo.lastPosition();
        } else if (mState.suspendIs(105)) {
            position = mPlaybackInfo.lastPosition();
        } else {
            if (mState.is(6, 7)) {
                mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
            }
            // 预览权限可能按播放位置超时
            if (TVKPlayerWrapperHelper.PlayerHelper.permissionTimeoutByPos(mPlaybackInfo,
                    mPlaybackInfo.lastPosition())) {
                TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
                pex.commInfo.state = mState.copy();
                pex.commInfo.level = 2;
                pex.errInfo.type = 111012;
                pex.errInfo.code = 111012;
                pex.errInfo.model = 200;
                pex.commInfo.msg = "player position [preview permission timeout] error";
                processException(pex);
            }
            position = mPlaybackInfo.lastPosition();
        }

        return position;
    }

    @Override
    public int getVideoWidth() {
        int width = 0;
        if (invalidCall(24)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getVideoWidth, error state";
            processException(pex);
        } else {
            width = mPlaybackInfo.mediaInfo().videoWidth();
        }
        return width;
    }

    @Override
    public int getVideoHeight() {
        int height = 0;
        if (invalidCall(24)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getVideoHeight, error state";
            processException(pex);
        } else {
            height = mPlaybackInfo.mediaInfo().videoHeight();
        }
        return height;
    }

    @Override
    public int getVideoRotation() {
        int rotation = 0;
        if (invalidCall(24)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getVideoRotation, error state";
            processException(pex);
        } else {
            rotation = mPlaybackInfo.mediaInfo().videoRotation();
        }

        return rotation;
    }

    @Override
    public long getPlayedTime() {
        long playedTime = 0;
        if (invalidCall(26)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getPlayedTime, error state";
            processException(pex);
        } else {
            playedTime = mPlaybackInfo.playedTime();
        }

        return playedTime;
    }

    @Override
    public TVKNetVideoInfo getCurNetVideoInfo() {
        TVKNetVideoInfo netVideoInfo = null;
        if (invalidCall(27)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getCurNetVideoInfo, error state";
            processException(pex);
        } else {
            netVideoInfo = mPlaybackInfo.netVideoInfo();
        }
        return netVideoInfo;
    }

    @Override
    public boolean isPlaying() {
        boolean playing = false;
        if (invalidCall(28)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "isPlaying, error state";
            pex.commInfo.logLevel = 3;
            processException(pex);
        } else {
            // Playing means state 6 exactly; a pending suspend does not change the answer.
            playing = mState.is(6);
        }

        return playing;
    }

    @Override
    public boolean isPausing() {
        boolean pausing = false;
        if (invalidCall(28)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "isPausing, error state";
            pex.commInfo.logLevel = 3;
            processException(pex);
        } else {
            pausing = mState.is(7);
        }

        return pausing;
    }

    @Override
    public String getStreamDumpInfo() {
        String info = null;
        if (invalidCall(24)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "getStreamDumpInfo, error state";
            processException(pex);
        } else {
            info = mPlaybackInfo.mediaInfo().mediaInfoStr();
        }
        return info;
    }

    @Override
    public void onRealTimeInfoChange(int infoType, Object value) throws IllegalArgumentException {
        // Handled info types are 1 (preload) and 6 (skip positions); others are ignored.
        if (invalidCall(32)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "onRealTimeInfoChange, error state";
            pex.commInfo.logLevel = 3;
            processException(pex);
        } else {
            handleRealTimeInfoMsg(infoType, value);
        }
    }

    private void handleRealTimeInfoMsg(int infoType, Object value) {
        switch (infoType) {
            // PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD
            case 1:
                if (value == null || !(value instanceof Integer)) {
                    TVKLogUtil.i(mTag, "real time info : PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD "
                            + ", value invalid ");
                    break;
                }

                // 0 marks the proxy active and 1 non-active; any other integer is ignored.
                int valueInt = (int) value;
                if (0 == valueInt) {
                    TVKLogUtil.i(mTag, "real time info : PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD "
                            + ", value : active");
                    mPlayerProxy.setIsActive(true);
                } else if (1 == valueInt) {
                    TVKLogUtil.i(mTag, "real time info : PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD "
                            + ", value : non-active");
                    mPlayerProxy.setIsActive(false);
                }
                break;

            // PLAYER_REALTIME_INFO_TYPE_SKIP_POS
            case 6:
                if (value == null || !(value instanceof Map)) {
                    TVKLogUtil.i(mTag, "real time info : PLAYER_REALTIME_INFO_TYPE_SKIP_POS , "
                            + "value invalid ");
                    break;
                }

                StringBuilder logInfo = StringOptimizer.obtainStringBuilder().append("real time info : " +
                                "PLAYER_REALTIME_INFO_TYPE_SKIP_POS , " + "value : ")
                        .append(value);
                StringOptimizer.recycleStringBuilder( logInfo);
                String logInfoStr = logInfo.toString();
                TVKLogUtil.i(mTag, logInfoStr);


                // Keys are position ids; updateEndPos reads only key 2.
                Map<Integer, Long> valueMap = (Map<Integer, Long>) value;
                updateEndPos(valueMap);
                break;

            default:
                break;
        }
    }

    /**
     * Only key 2 is read; its value becomes the skip end, with values at or below 0 stored as 0,
     * so {2: -300} gives 0 and {2: 8000} gives 8000. The value is sent at once as option 500 and
     * is also used by loopback bounds and the next prepare.
     */
    private void updateEndPos(Map<Integer, Long> valueMap) {
        Set<Map.Entry<Integer, Long>> entrys = valueMap.entrySet();
        for (Iterator<Map.Entry<Integer, Long>> iter = entrys.iterator();
             iter.hasNext(); ) {
            Map.Entry<Integer, Long> entry = iter.next();

            // 2: skip end position
            if (entry.getKey() == 2) {
                long skipEndPos = entry.getValue();
                mPlaybackParams.skipEndPosition(skipEndPos <= 0L ? 0L : skipEndPos);
            }
        }

        StringBuilder logInfo = StringOptimizer.obtainStringBuilder().append("updateEndPos," +
                        "skip end time=")
                .append(mPlaybackParams.skipEndPosition());
        StringOptimizer.recycleStringBuilder( logInfo);
        String logInfoStr = logInfo.toString();
        TVKLogUtil.i(mTag, logInfoStr);

        if (mPlayer != null) {
            TPOptionalParam optionalParam = new TPOptionalParam().buildLong(
                    500,
                    mPlaybackParams.skipEndPosition());
            mPlayer.setPlayerOptionalParam(optionalParam);
        }
    }

    @Override
    public void setOnVideoCGIedListener(
            ITVKPlayerWrapper.OnVideoCGIedListener listener) {
        // Listener setters check call type 30 and only log on failure. These first three skip
        // registration when the check fails.
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnVideoCGIedListener, error state";
            processException(pex);
        } else {
            mWrapperListener.setOnVideoCGIedListener(listener);
        }
    }

    @Override
    public void setOnVideoPreparingListener(
            ITVKPlayerWrapper.OnVideoPreparingListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnVideoPreparingListener, error state";
            processException(pex);
        } else {
            mWrapperListener.setOnVideoPreparingListener(listener);
        }
    }

    @Override
    public void setOnVideoPreparedListener(
            OnVideoPreparedListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnVideoPreparedListener, error state";
            processException(pex);
        } else {
            mWrapperListener.setOnVideoPreparedListener(listener);
        }
    }

    @Override
    public void setOnNetVideoInfoListener(
            OnNetVideoInfoListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnNetVideoInfoListener, error state";
            processException(pex);
        }
        // From here on the listener is stored even when the state check above failed; the check
        // only logs a warning.
        mWrapperListener.setOnNetVideoInfoListener(listener);
    }

    @Override
    public void setOnCompletionListener(
            ITVKPlayerWrapper.OnCompletionListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnCompletionListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnCompletionListener(listener);
    }

    @Override
    public void setOnLoopbackChangedListener(
            ITVKPlayerWrapper.OnLoopBackChangedListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnLoopbackChangedListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnLoopbackChangedListener(listener);

    }

    @Override
    public void setOnPermissionTimeoutListener(
            ITVKPlayerWrapper.OnPermissionTimeoutListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnPermissionTimeoutListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnPermissionTimeoutListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(ITVKPlayerWrapper.OnSeekCompleteListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnSeekCompleteListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnSeekCompleteListener(listener);

    }

    @Override
    public void setOnCaptureImageListener(ITVKPlayerWrapper.OnCaptureImageListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnCaptureImageListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnCaptureImageListener(listener);
    }

    @Override
    public void setOnErrorListener(ITVKPlayerWrapper.OnErrorListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnErrorListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnErrorListener(listener);
    }

    @Override
    public void setOnInfoListener(ITVKPlayerWrapper.OnInfoListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnInfoListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnInfoListener(listener);
    }

    @Override
    public void setOnGetUserInfoListener(OnGetUserInfoListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnGetUserInfoListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnGetUserInfoListener(listener);
    }

    @Override
    public void setOnGetHlsEncryptionKeyListener(
            OnGetHlsEncryptionKeyListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnGetHlsEncryptionKeyListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnGetHlsEncryptionKeyListener(listener);
    }

    @Override
    public void setOnSetStartProgramIdListener(OnSetStartProgramIdListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnSetStartProgramIdListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnSetStartProgramIdListener(listener);
    }

    @Override
    public void setOnLogoPositionListener(
            ITVKPlayerWrapper.OnLogoPositionListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnLogoPositionListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnLogoPositionListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(ITVKPlayerWrapper.OnVideoSizeChangedListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnVideoSizeChangedListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnVideoViewChangedListener(ITVKPlayerWrapper.OnVideoViewChangedListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnVideoViewChangedListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnVideoViewChangedListener(listener);
    }

    @Override
    public void setOnVideoOutputFrameListener(ITVKPlayerWrapper.OnVideoOutputFrameListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnVideoOutputFrameListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnVideoOutputFrameListener(listener);
    }

    @Override
    public void setOnAudioPcmDataListener(ITVKPlayerWrapper.OnAudioPcmDataListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnAudioPcmDataListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnAudioPcmDataListener(listener);
    }

    @Override
    public void setOnSubtileDataListener(ITVKPlayerWrapper.OnSubtitleDataListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnSubtileDataListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnSubTitleDataListener(listener);
    }

    @Override
    public void setOnPlayStateChangeListener(ITVKPlayerWrapper.OnPlayerStateChangeListener listener) {
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnPlayStateChangeListener, error state";
            processException(pex);
        }
        mWrapperListener.setOnPlayStateChangeListener(listener);
    }

    @Override
    public void setOnPlayerProxyListener(ITVKPlayerWrapper.OnPlayerProxyListener listener) {
        // 此接口不做状态判断
        mWrapperListener.setOnPlayerProxyListener(listener);
    }

    @Override
    public long getPropertyLong(int key) throws IllegalStateException {
        // No state check; the value is read from the player and logged with its id.
        long valueLong = mPlayer.getPropertyLong(key);
        StringBuilder msg = StringOptimizer.obtainStringBuilder()
                .append("paramId=")
                .append(key)
                .append(", propertyLong=")
                .append(valueLong);
        StringOptimizer.recycleStringBuilder( msg);
        String msgStr = msg.toString();
        TVKLogUtil.i(mTag, msgStr);
        return  valueLong;
    }

    @Override
    public String getPropertyString(int key) throws IllegalStateException {
        return mPlayer.getPropertyString(key);
    }

    @Override
    public void setPlayerOptionalParam(TPOptionalParam param) {
        // Params whose type is not 1 are dropped. Keys below 500 are kept and replayed by
        // setConfigParams after its config values at each prepare, so key 102 is queued while key
        // 505 is sent to the player now.
        if (param.getParamType() != 1) {
            return;
        }

        // 播放器初始化参数
        if (param.getKey() < 500) {
            mPlaybackParams.addInitTPOptionalParam(param);
        } else {
            // 其余参数直接设置给播放器
            mPlayer.setPlayerOptionalParam(param);
        }
    }

    /**
     * First track of the given type whose name equals name; an empty or null name returns null
     * without searching.
     */
    private TVKTrackInfo findTrack(int type, String name) {
        if (!TextUtils.isEmpty(name)) {
            for (TVKTrackInfo ti : mPlaybackInfo.getTrackInfoList()) {
                if (ti.trackType == type && ti.name.equals(name)) {
                    return ti;
                }
            }
        }
        return null;
    }               // 内部surface状态回调

    /**
     * Second half of an audio switch, reached directly or after video info arrives. The target
     * must be the original-track marker or have track info with a play URL; otherwise the suspend
     * state is reset and the task failed. A missing task (-1) is created here. The switcher then
     * checks the task is still current, and if so the track is selected in the player by name,
     * adding its URL as a source first when the player lacks it.
     */
    private void selectAudioTrack(TVKPlayerWrapperInfo.RequestInfo request) throws TVKPlayerWrapperException {
        long    taskId                      = request.extraInt();
        String  streamId                    = request.audioTrack();
        TVKNetVideoInfo.AudioTrackInfo  audioTrack  = null;
        TVKTrackInfo searchTrackInfo        = findTrack(2, streamId);
        if (searchTrackInfo != null) {
            TVKTrackInfoWithAudio trackWithAudio    = (TVKTrackInfoWithAudio) searchTrackInfo;
            audioTrack                              = trackWithAudio.audioTrack;
        }
        // 判空
        if (TVKPlayerWrapperHelper.PlayerHelper.isWrappedOriginalAudioTrackName(streamId) == false // 不为原音
                && audioTrack == null) {// 信息空
            TVKPlayerWrapperException selectErr = new TVKPlayerWrapperException();
            selectErr.commInfo.state            = mState.copy();
            selectErr.commInfo.level = 1;
            selectErr.commInfo.msg              = "select audio track, but audio track info is null .";
            processException(selectErr);                                        //  统计上报
            // 结束服务
            mState.changeSuspendState(100);
            mSwitcher.driveTaskWhenVideoInfoFailed(1, request.extraInt());
            return;
        }

        if (TVKPlayerWrapperHelper.PlayerHelper.isWrappedOriginalAudioTrackName(streamId) == false
                && audioTrack != null && TextUtils.isEmpty(audioTrack.getAudioPlayUrl())) {
            TVKPlayerWrapperException selectErr = new TVKPlayerWrapperException();
            selectErr.commInfo.state            = mState.copy();
            selectErr.commInfo.level = 1;
            selectErr.commInfo.msg              = "select audio track, new track, audio track play url null .";
            processException(selectErr);                                        //  统计上报
            // 结束服务
            mState.changeSuspendState(100);
            mSwitcher.driveTaskWhenVideoInfoFailed(1, request.extraInt());
            return;
        }

        // 切换任务：添加
        if (taskId == -1L) {
            // A duplicate task ends the call here without touching the suspend state.
            TVKPlayerWrapperSwitchModel.Ret ret     = mSwitcher.driveAddOneNewTask(1, request);
            taskId                                  = ret.taskId;
            // 异常处理，当告警
            if (ret.retCode == 1) {
                // 校验为重复任务直接上报警告
                TVKPlayerWrapperException warning   = new TVKPlayerWrapperException();
                warning.commInfo.level          = 1;
                warning.commInfo.state          = mState.copy();
                warning.commInfo.msg            = new StringBuilder()
                        .append("switch audio track model : add task when select, but duplicate , track name :")
                        .append(request.audioTrack())
                        .toString();
                // 统计上报
                processException(warning);
                // 结束本次播放流程
                return;
            }
        }
        // 监听切换任务
        TVKPlayerWrapperSwitchModel.Ret ret         = mSwitcher.driveTaskWhenVideoInfoSuccess(1, taskId);
        // 异常处理：获取流信息成功回调时，检测到非法幽灵值
        if (ret.retCode == 2) {
            // 构造异常
            TVKPlayerWrapperException illegal = new TVKPlayerWrapperException();
            {
                illegal.commInfo.level = 1;
                illegal.commInfo.msg              = "switch audio track model : video info suc,but non_existent_task";
                illegal.commInfo.state = mState.copy();
            }
            // 统计上报
            processException(illegal);
            // 停播
            mState.changeSuspendState(100);
        } else if (ret.retCode == 3) {
            TVKPlayerWrapperException illegal = new TVKPlayerWrapperException();
            {
                illegal.commInfo.level = 1;
                illegal.commInfo.msg              = "switch audio track model : video info suc,but not_latest_task";
                illegal.commInfo.state = mState.copy();
            }
            // 统计上报
            processException(illegal);
            // 静默处理，等待最新的请求返回
        } else { // 幽灵值检测通过，开始数据源切换
            // 直接检索
            int searchTrackId = TVKPlayerWrapperHelper.PlayerHelper.getAudioTrackIdByName(streamId, mPlayer.getTrackInfo());
            // The player already knows this track, so info 525 is sent and the select request
            // carries the task id back through message 130.
            if (searchTrackId != -1) {
                notifyAudioTrackInfoEvent(525, streamId);
                mPlayer.selectTrack(searchTrackId, taskId);
            } else { // 播放器里面没有，则尝试添加
                // 添加音频流
                if (audioTrack != null) {
                    // The track's key id is passed with its URL in the download params.
                    String[] addTrackUrlArray   = new String[]{audioTrack.getAudioPlayUrl()};
                    TPDownloadParamData paramData   = new TPDownloadParamData();
                    paramData.setAudioTrackKeyId(audioTrack.getKeyId());
                    mPlayer.addAudioTrackSource(
                            addTrackUrlArray,
                            streamId,
                            paramData);
                }
                // 再次索引
                searchTrackId   = TVKPlayerWrapperHelper.PlayerHelper.getAudioTrackIdByName(streamId, mPlayer.getTrackInfo());
                // The lookup is repeated because addAudioTrackSource registers the track under
                // streamId; if it still is not found the task is failed and the suspend state
                // reset.
                if (searchTrackId == -1) { // 失败：播放器中检索音频流失败
                    // 构造异常
                    TVKPlayerWrapperException selectErr = new TVKPlayerWrapperException();
                    selectErr.commInfo.state = mState.copy();
                    selectErr.commInfo.level = 1;
                    selectErr.commInfo.msg = "select audio track, but track id -1, failed .";
                    // 统计上报
                    processException(selectErr);
                    // 关闭服务
                    mState.changeSuspendState(100);
                    mSwitcher.driveTaskWhenPlayerFailed(1, taskId);
                } else {    // 成功
                    notifyAudioTrackInfoEvent(525, streamId);
                    mPlayer.selectTrack(searchTrackId, taskId);
                }
            }
        }
    }

    private void setupMediaTrackWrap() {
        setupPresetMediaTrack();
    }

    /**
     * Builds a fresh player run: reset, options, preset tracks, then the data source by type (1
     * URL, 2 file descriptor, 3 media asset). HDR enhance and super resolution are then
     * re-evaluated, VR is dropped when DRM, HDR10 or super resolution is in use, the output
     * surface is chosen (VR, then the Monet texture, then a ready view surface) and prepareAsync
     * is called. Used by prepare, live seeks, retries and reopens.
     */
    private void playVideoWithMediaSource() throws TVKPlayerWrapperException {
        if (mPlaybackInfo.mediaSource() == null) {
            // 构造异常
            TVKPlayerWrapperException mediaSourceErr = new TVKPlayerWrapperException();
            mediaSourceErr.commInfo.state = mState.copy();
            mediaSourceErr.commInfo.level = 2;
            mediaSourceErr.commInfo.msg = "play video, but media source in playback info is null";
            mediaSourceErr.errInfo.model = 200;
            mediaSourceErr.errInfo.type = 111007;
            mediaSourceErr.errInfo.code = 111007;
            // 统计上报
            processException(mediaSourceErr);
        } else if (mPlaybackInfo.mediaSource().isValid() == false) {
            TVKPlayerWrapperException mediaSourceErr = new TVKPlayerWrapperException();
            mediaSourceErr.commInfo.state = mState.copy();
            mediaSourceErr.commInfo.level = 2;
            mediaSourceErr.commInfo.msg = "play video, but media source in playback info is invalid";
            mediaSourceErr.errInfo.model = 200;
            mediaSourceErr.errInfo.type = 111007;
            mediaSourceErr.errInfo.code = 111007;
            // 统计上报
            processException(mediaSourceErr);
        } else { // 开始点播的流程
            // The reset comes before any option or source, so each run starts from a reset player.
            mPlayer.reset();

            try {
                setupPlayerOptionalParams();
                setupMediaTrackWrap();

                if (mPlaybackInfo.mediaSource().type() == 1) {
                    mPlayer.setTPVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
                    mPlayer.setDataSource(mPlaybackInfo.mediaSource().url());
                } else if (mPlaybackInfo.mediaSource().type() == 2) {
                    mPlayer.setDataSource(mPlaybackInfo.mediaSource().fileDescriptor());
                } else if (mPlaybackInfo.mediaSource().type() == 3) {
                    mPlayer.setTPVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
                    mPlayer.setDataSource(mPlaybackInfo.mediaSource().mediaAsset());
                }
            }  catch (IOException e) {
                // 构造异常
                TVKPlayerWrapperException startPlayErr = new TVKPlayerWrapperException();
                startPlayErr.commInfo.level = 2;
                startPlayErr.commInfo.state = mState.copy();
                startPlayErr.commInfo.msg = new StringBuilder()
                        .append("play video, set dataSource occur exception, ")
                        .append(e.getMessage())
                        .toString();
                startPlayErr.errInfo.model = 200;
                startPlayErr.errInfo.type = 111007;
                startPlayErr.errInfo.code = 111007;
                // 统计上报
                processException(startPlayErr);
                return;
            } catch (NullPointerException e) {
                // This path logs, sends report "800009" and then raises a level-2 error.
                TVKLogUtil.e(mTag, "playVideoWithMediaSource NullPointerException");
                TVKLogReporter reporter = new TVKLogReporter();
                reporter.logReport("800009", "hd");
                TVKPlayerWrapperException npeErr = new TVKPlayerWrapperException();
                npeErr.commInfo.level = 2;
                npeErr.commInfo.state = mState.copy();
                npeErr.commInfo.msg = "play video, set up tp player occur null pointer exception";
                npeErr.errInfo.model = 200;
                npeErr.errInfo.type = 111007;
                npeErr.errInfo.code = 111007;
                processException(npeErr);
                return;
            }

            handleHDR10Enhance();
            handleSuperResolution();

            // VR cannot be combined with DRM, HDR10 or super resolution, so its renderer is
            // released before a surface is chosen.
            if (mPlaybackInfo.getDrmType() != -1 || mPlaybackInfo.isHDR10()
                    || mPlaybackInfo.needSuperResolution()) {
                if (mPlaybackParams.vrControl() != null) {
                    TVKVrRenderControl vrRenderControl = (TVKVrRenderControl) mPlaybackParams.vrControl();
                    vrRenderControl.releaseRender();
                    mPlaybackParams.vrControl(null);
                }
            }

            // 设置render
            if (mPlaybackParams.vrControl() != null) {
                mPlayer.setSurface(((ITVKRenderSurface) mPlaybackParams.vrControl()).getRenderObject());
            } else if ((mMonetPlugin != null) && (mMonetPlugin.getRenderObject() != null)) {
                mPlayer.setSurface(new Surface((SurfaceTexture) mMonetPlugin.getRenderObject()));
            } else if (mPlaybackParams.renderSurface() != null && mPlaybackParams.renderSurface().isSurfaceReady()) {
                mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
            }

            // surface监听设置
            if (mPlaybackParams.renderSurface() != null) {
                mPlaybackParams.renderSurface().addSurfaceCallBack(mSurfaceCallback);
            }

            try {
                mPlayer.prepareAsync();
            } catch (IOException e) {
                // 构造异常
                TVKPlayerWrapperException prepareErr = new TVKPlayerWrapperException();
                prepareErr.commInfo.level = 2;
                prepareErr.commInfo.state = mState.copy();
                prepareErr.commInfo.msg = new StringBuilder()
                        .append("play video, prepare tp player occur exception, ")
                        .append(e.getMessage())
                        .toString();
                prepareErr.errInfo.model = 200;
                prepareErr.errInfo.type = 111007;
                prepareErr.errInfo.code = 111007;
                // 统计上报
                processException(prepareErr);
                return;
            }

            /**notify view */
            if (mState.suspendIs(102)) {
                notifyDefinitionEvent(523, 2);
            }

            // Except while suspend 101, 104 or 106 is set, the state moves to 4 and
            // onVideoPreparing fires; those three finish through handleState without it.
            if (mState.suspendIs(101, 104, 106) == false) {
                mState.changeState(4);
                mWrapperListener.onVideoPreparing(this);
            }
        }
    }

    /**
     * Sends per-run options to the freshly reset player: demuxer and decoder strategies, stored
     * settings (gain, loopback, mute, speed), stream-type rules for live, quiz and back-play,
     * capture mode, start position and skip end, HDR frame dropping and the audio-process link,
     * and finally setConfigParams.
     */
    private void setupPlayerOptionalParams() {
        // 是否使用standalone解封装
        Boolean forceUseStandAloneDemuxer = TVKMediaPlayerConfig.PlayerConfig.force_use_standalone_demuxer.getValue();
        TPOptionalParam standAloneDemuxer = new TPOptionalParam().buildBoolean(130, forceUseStandAloneDemuxer);
        mPlayer.setPlayerOptionalParam(standAloneDemuxer);

        // 解码策略
        int playerStrategy      = TVKPlayerWrapperPlayerStrategy.choosePlayerStrategy(
                mPlaybackParams.videoInfo(),
                mPlaybackInfo.netVideoInfo());
        // The decoder strategy depends on the chosen player strategy, so the two are computed in
        // this order.
        int decoderStrategy     = TVKPlayerWrapperPlayerStrategy.chooseDecoderStrategy(
                playerStrategy,
                mPlaybackParams.videoInfo(),
                mPlaybackInfo.netVideoInfo());
        TPOptionalParam playerStrategyParam         = new TPOptionalParam().buildLong(202, playerStrategy);
        TPOptionalParam decoderStrategyParam        = new TPOptionalParam().buildLong(203, decoderStrategy);
        mPlayer.setPlayerOptionalParam(playerStrategyParam);
        mPlayer.setPlayerOptionalParam(decoderStrategyParam);
        TVKPlayerWrapperHelper.LogHelper.dumpPlayerStrategy(playerStrategy, decoderStrategy);

        // 与用户参数相关
        // 首次设置起播位置
        TPOptionalParam startPos    = new TPOptionalParam().buildLong(100, mPlaybackInfo.lastPosition());
        // The start position is captured in the option before lastPosition may be cleared, so the
        // player still receives it; only the stored value becomes 0 when accurate start is off.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_accurate_startpos.getValue() == false) {
            // 清理起播位置
            mPlaybackInfo.lastPosition(0L);
        }

        // 设置跳过片尾时长
        TPOptionalParam endSkip     = new TPOptionalParam().buildLong(500, mPlaybackParams.skipEndPosition());
        // 调节音频增益
        mPlayer.setAudioGainRatio(mPlaybackParams.audioGainRatio());

        // Before prepare the media info may still hold an earlier duration; onPrepared sets the
        // loop again with the new player's value.
        if (mPlaybackParams.isLoopback()) {
            mPlayer.setLoopback(mPlaybackParams.isLoopback(),
                    mPlaybackParams.startPosition(),
                    mPlaybackInfo.mediaInfo().duration() - mPlaybackParams.skipEndPosition());
        }

        mPlayer.setOutputMute(mPlaybackParams.isOutputMute());
        mPlayer.setPlaySpeedRatio(mPlaybackParams.speedRato());

        // 设置hls直播tag上报
        if (TVKMediaPlayerConfig.PlayerConfig.report_live_parse_hls_tag_enable.getValue()) {
            TPOptionalParam hlsTagParam = new TPOptionalParam()
                    .buildQueueString(118, TVKPlayerCommonEnum.LIVE_STREAM_HLS_TAG);
            mPlayer.setPlayerOptionalParam(hlsTagParam);
        }

        // 设置直播答题
        if (TVKPlayerWrapperHelper.PlayerVideoInfoHelper.liveStreamingQuiz(mPlaybackParams.videoInfo())) {
            // Quiz streams override the player strategy (option 202) chosen above with 1 and set
            // option 205 to false.
            TPOptionalParam playerType  = new TPOptionalParam().buildLong(202, 1L);
            TPOptionalParam setDelay    = new TPOptionalParam().buildBoolean(205, false);
            mPlayer.setPlayerOptionalParam(playerType);
            mPlayer.setPlayerOptionalParam(setDelay);
        }

        // 直播
        if (TVKMediaPlayerConfig.PlayerConfig.live_use_proxy.getValue() == false && mPlaybackParams.videoInfo().getPlayType() ==
                1) {
            TPOptionalParam liveCacheMore = new TPOptionalParam()
                    .buildBoolean(205, false);
            mPlayer.setPlayerOptionalParam(liveCacheMore);
        }

        // 直播回放
        if (TVKPlayerWrapperHelper.PlayerVideoInfoHelper.liveStreamingBackPlay(mPlaybackParams.videoInfo())) {
            TPOptionalParam setDelay    = new TPOptionalParam().buildBoolean(205, false);
            mPlayer.setPlayerOptionalParam(setDelay);
        }

        // 视频截帧模式
        if (mPlaybackParams.isVideoCaptureMode()) {
            // Capture mode asks for pixel format 37, the same format captureImageInTime requests,
            // sets both drop options to -1, option 400 to false and enables option 119.
            TPOptionalParam pixelFormat = new TPOptionalParam().buildLong(121, 37L);
            // 强制设置drop参数
            TPOptionalParam dropVideo   = new TPOptionalParam().buildLong(301, -1L);
            TPOptionalParam dropVideoDuration
                                        = new TPOptionalParam().buildLong(300, -1L);
            TPOptionalParam enableSoftWare
                                        = new TPOptionalParam().buildBoolean(400, false);
            TPOptionalParam enableCapture = new TPOptionalParam().buildBoolean(119, true);
            mPlayer.setPlayerOptionalParam(pixelFormat);
            mPlayer.setPlayerOptionalParam(dropVideo);
            mPlayer.setPlayerOptionalParam(dropVideoDuration);
            mPlayer.setPlayerOptionalParam(enableSoftWare);
            mPlayer.setPlayerOptionalParam(enableCapture);
        }

        // 专项，关闭加速
        if (TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue() == false) {
            TPOptionalParam useProxy = new TPOptionalParam().buildBoolean(205, false);
            mPlayer.setPlayerOptionalParam(useProxy);
        }

        // 设置起播位置与跳过片尾
        mPlayer.setPlayerOptionalParam(startPos);
        mPlayer.setPlayerOptionalParam(endSkip);

        // 设置HDR高帧率掉帧设置
        int maxMediaSpsFrameRate = TVKUtils.optInt(
                mPlaybackParams.videoInfo().getExtraRequestParamValue("spsfrhdr", String.valueOf(0)),
                0);
        // The sps frame rate is read from the request params with a default of 0; dropping is
        // enabled from 100 up, so 120 turns it on and 60 does not.
        if (TVKMediaPlayerConfig.PlayerConfig.hdr_high_frame_rate_drop_enable.getValue() == true
                && maxMediaSpsFrameRate >= 100) {
            TPOptionalParam hdrHighFrameRateDrop    = new TPOptionalParam().buildBoolean(122, true);
            mPlayer.setPlayerOptionalParam(hdrHighFrameRateDrop);
        }

        // 设置进程链接状态
        if (mPlaybackInfo.audioProcessConnectStatus()) {
            // Option 505 is sent again so a linked audio processor stays linked after the reset.
            TPOptionalParam audioProcessConnectStatus   = new TPOptionalParam().buildLong(505, 1L);
            mPlayer.setPlayerOptionalParam(audioProcessConnectStatus);
        }

        // 设置配置参数
        setConfigParams();
    }

    
    /**
     * Sets buffer and seek tuning from config. The minimum buffer pool size is chosen by case:
     * min_buffer_mode 1 in the config map uses buffer_pool_min_size; else live play (type 1) uses
     * the quiz or live size; else media formats 4 and 5 use the high size and others the average
     * size, each with a self-adaptive variant. Most options are sent only when positive or
     * switched on, and caller init params come last.
     */
    private void setConfigParams() {
        long bufferPoolBuildMinSize = 0;
        boolean isAdaptive = false;
        // 可修改播放器内部参数
        if (mPlaybackParams.videoInfo() != null
                && 1
                == TVKUtils
                .optInt(mPlaybackParams.videoInfo().getConfigMapValue("min_buffer_mode", ""),
                        0)) {
            bufferPoolBuildMinSize =
                    TVKMediaPlayerConfig.PlayerConfig.buffer_pool_min_size.getValue();
        } else if (mPlaybackParams.videoInfo() != null
                && mPlaybackParams.videoInfo().getPlayType() == 1) {
            bufferPoolBuildMinSize =
                    "QAGame".equals(
                            mPlaybackParams.videoInfo().getConfigMapValue("live_type", ""))
                            ? TVKMediaPlayerConfig.PlayerConfig.buffer_pool_livestreaming_dati
                            .getValue()
                            : TVKMediaPlayerConfig.PlayerConfig.buffer_pool_liveStreaming.getValue();
        } else {
            // For example format 4 with self_adaptive "TRUE" (case ignored) uses
            // buffer_pool_higSize_self_adaption.
            isAdaptive = mPlaybackParams.videoInfo() != null
                    && mPlaybackParams.videoInfo().getConfigMapValue("self_adaptive",
                    "false").equalsIgnoreCase("true");
            bufferPoolBuildMinSize =
                    (long) ((mPlaybackInfo.mediaFormat() == 4
                            || mPlaybackInfo.mediaFormat() == 5)
                            ? (isAdaptive
                            ?
                            TVKMediaPlayerConfig.PlayerConfig.buffer_pool_higSize_self_adaption
                            .getValue()
                            : TVKMediaPlayerConfig.PlayerConfig.buffer_pool_higSize.getValue())
                            : (isAdaptive
                            ?
                            TVKMediaPlayerConfig.PlayerConfig.buffer_pool_avgSize_self_adaption
                            .getValue()
                            : TVKMediaPlayerConfig.PlayerConfig.buffer_pool_avgSize.getValue()));
        }
        TPOptionalParam param = new TPOptionalParam().buildLong(102, bufferPoolBuildMinSize);
        // A size of 0 or less is not sent.
        if (param.getParamLong().value > 0) {
            mPlayer.setPlayerOptionalParam(param);
        }
        // 预加载
        long preloadBufferSize;
        if (mPlaybackParams.videoInfo() != null
                && mPlaybackParams.videoInfo().getPlayType() == 1) {
            preloadBufferSize =
                    TVKMediaPlayerConfig.PlayerConfig.preload_buffer_size_livestreaming.getValue();
        } else {
            preloadBufferSize = TVKMediaPlayerConfig.PlayerConfig.preload_buffer_size_vod.getValue();
        }
        if (preloadBufferSize > 0) {
            TPOptionalParam preload = new TPOptionalParam().buildLong(103, preloadBufferSize);
            mPlayer.setPlayerOptionalParam(preload);
        }
        // 精确seek
        if (TVKMediaPlayerConfig.PlayerConfig.enable_accurate_startpos.getValue()
                && mPlaybackInfo.netVideoInfo().getDuration()
                < TVKMediaPlayerConfig.PlayerConfig.duration_of_accurate_startpos
                .getValue()) {
            // Accurate start seeking is enabled only for videos whose net duration is below
            // duration_of_accurate_startpos.
            TPOptionalParam accurateSeek = new TPOptionalParam().buildBoolean(101,
                    TVKMediaPlayerConfig.PlayerConfig.enable_accurate_startpos.getValue());
            mPlayer.setPlayerOptionalParam(accurateSeek);
        }
        // Caller params with keys below 500 are sent after the config values above.
        if (mPlaybackParams.getInitOptionalParamList() != null) {
            for (TPOptionalParam param1 : mPlaybackParams.getInitOptionalParamList()) {
                mPlayer.setPlayerOptionalParam(param1);
            }
        }
        if (TVKMediaPlayerConfig.PlayerConfig.reset_decoder_on_def_switch.getValue()) {
            TPOptionalParam resetDecoder = new TPOptionalParam().buildBoolean(201,
                    TVKMediaPlayerConfig.PlayerConfig.reset_decoder_on_def_switch.getValue());
            mPlayer.setPlayerOptionalParam(resetDecoder);
        }
        if (TVKMediaPlayerConfig.PlayerConfig.is_use_neon_optimization.getValue()) {
            TPOptionalParam opt = new TPOptionalParam().buildBoolean(115,
                    TVKMediaPlayerConfig.PlayerConfig.is_use_neon_optimization.getValue());
            mPlayer.setPlayerOptionalParam(opt);
        }
        if (TVKMediaPlayerConfig.PlayerConfig.enable_avsync_latency_compensation.getValue()) {
            TPOptionalParam avSyncSetting = new TPOptionalParam().buildBoolean(401,
                    TVKMediaPlayerConfig.PlayerConfig.enable_avsync_latency_compensation.getValue());
            mPlayer.setPlayerOptionalParam(avSyncSetting);
        }
        // Manufacturers on the Wi-Fi latency white list get option 409 set to 2000.
        if (TVKCodecUtils.isInListForManufactureCommon(
                TVKMediaPlayerConfig.PlayerConfig.wifi_latency_manufacturer_white_list.getValue())) {
            TPOptionalParam avSyncSetting = new TPOptionalParam().buildLong(409, 2000);
            mPlayer.setPlayerOptionalParam(avSyncSetting);
        }
        // Option 209 is sent with either value, unlike the switches around it, which are sent only
        // when on.
        TPOptionalParam keepPts = new TPOptionalParam().buildBoolean(209,
                TVKMediaPlayerConfig.PlayerConfig.keep_media_codec_pts.getValue());
        mPlayer.setPlayerOptionalParam(keepPts);
        // 最小seek量控制
        if (TVKMediaPlayerConfig.PlayerConfig.least_buffer_size_for_seeking.getValue() > 0) {
            TPOptionalParam seekSetting = new TPOptionalParam().buildLong(104,
                    TVKMediaPlayerConfig.PlayerConfig.least_buffer_size_for_seeking.getValue());
            mPlayer.setPlayerOptionalParam(seekSetting);
        }
        if (TVKMediaPlayerConfig.PlayerConfig.enable_set_mediacodec_operate_rate.getValue()) {
            TPOptionalParam operationtRate = new TPOptionalParam().buildBoolean(208,
                    TVKMediaPlayerConfig.PlayerConfig.enable_set_mediacodec_operate_rate.getValue());
            mPlayer.setPlayerOptionalParam(operationtRate);
        }
    }

    /**
     * First registers each subtitle's first URL as a SubRip source and each audio track with a
     * play URL in the freshly reset player, then replays the selections marked in the track list,
     * skipping the original-audio marker. Audio replays use keepSameTime true, so no info 524 is
     * sent and a new task is created.
     */
    private void setupPresetMediaTrack() {
        for (TVKTrackInfo track : mPlaybackInfo.getTrackInfoList()) {
            if (track.trackType == 3) {
                TVKTrackInfoWithSubtitle subTitle = (TVKTrackInfoWithSubtitle) track;
                List<String> list = subTitle.subTitle.getUrlList();
                if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0))) {
                    String[] strings = new String[1];
                    strings[0] = list.get(0);
                    mPlayer.addSubtitleSource(strings, "text/x-subrip", subTitle.name);
                }
            } else if (track.trackType == 2) {
                TVKTrackInfoWithAudio audioTrack = (TVKTrackInfoWithAudio) track;
                if (!TextUtils.isEmpty(audioTrack.audioTrack.getAudioPlayUrl())) {
                    String[] strings = new String[1];
                    strings[0] = audioTrack.audioTrack.getAudioPlayUrl();
                    TPDownloadParamData tpDownloadParamData = new TPDownloadParamData();
                    tpDownloadParamData.setAudioTrackKeyId(audioTrack.audioTrack.getKeyId());
                    mPlayer.addAudioTrackSource(strings, audioTrack.name, tpDownloadParamData);
                }
            }
        }

        // Selections run after every source is added, so selectSubtitle can find the track index
        // by name in the player.
        for (TVKTrackInfo track : mPlaybackInfo.getTrackInfoList()) {
            if (track.isSelected && track.trackType == 3) {
                selectSubtitle(track);
            } else if (track.isSelected && track.trackType == 2
                    && !TVKPlayerWrapperHelper.PlayerHelper.isWrappedOriginalAudioTrackName(track.name)) {
                selectAudioTrack(track, true);
            }
        }
    }

    /**
     * If the surface was destroyed while playing or paused (flag 1001), option 501 is set to 1
     * before starting.
     */
    private void startInner() throws TVKPlayerWrapperException {
        if (mState.hasExtra(1001) && mState.is(6, 7)) {
            TVKLogUtil.i(mTag, "start player , back stage resume , set important option id");
            mPlayer.setPlayerOptionalParam(new TPOptionalParam().buildLong(501, 1));
        }

        try {
            mPlayer.start();
        } catch (IllegalStateException e) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            exception.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("start inner, tp player occur exception, ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            exception.commInfo.msg = builder.toString();
            processException(exception);
            return;
        }
        // State 6 is set only after start succeeds; a failed start returns above.
        mState.changeState(6);
    }

    /**
     * The state moves to 7 only when the player's pause succeeds; a failure logs a warning and
     * keeps the state.
     */
    private void pauseInner() throws TVKPlayerWrapperException {
        try {
            mPlayer.pause();
        } catch (IllegalStateException e) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            exception.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("pause inner, tp player occur exception, ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            exception.commInfo.msg = builder.toString();
            processException(exception);
            return;
        }
        mState.changeState(7);
    }

    /**
     * Stops and resets the player and the CGI model but leaves the main state to callers.
     * lastPosition is read first so suspended position queries and reopen paths can use it. The
     * finally block runs on success and failure: it ends suspends 101 and 103 and clears switch
     * tasks of types 0, 1 and 2, while 102, 104, 105 and 106 stay for the rebuild to finish.
     */
    private void stopInner() throws TVKPlayerWrapperException {
        try {
            mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
            TVKPlayerWrapperHelper.LogHelper.printPlayerStopDetailInfo(mTag, mPlaybackInfo, mState);

            mPlayer.stop();
            mPlayer.reset();
            mWrapperCGI.reset();

            // Monet receives switch event 2 and is kept, not stopped.
            if (mMonetPlugin != null) {
                mMonetPlugin.onSwitchEvent(2, 0, 0);
            }
            if (mPlaybackParams.renderSurface() != null) {
                mPlaybackParams.renderSurface()
                        .removeSurfaceCallBack(mMonetSurfaceCallback);
            }
        } catch (IllegalStateException e) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            exception.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("stop inner, tp player occur exception, ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            exception.commInfo.msg = builder.toString();
            processException(exception);
            return;
        } finally {
            if (mState.suspendIs(101, 103)) {
                mState.changeSuspendState(100);
            }
            mSwitcher.clear(0, 1, 2);
        }
    }

    /**
     * Even if the player throws, the finally block recycles every module in mRecycleModes, the
     * owned looper last, and sets state 12 with suspend 100.
     */
    private void releaseInner() throws TVKPlayerWrapperException {
        try {
            stopInner();
            mPlayer.reset();
            mPlayer.release();
            mPlaybackInfo.changeAudioProcessConnectStatus(false);
            mAudioFxProcessor.destroy();
        } catch (IllegalStateException e) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            exception.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("release inner, tp player occur exception, ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            exception.commInfo.msg = builder.toString();
            processException(exception);
            return;
        } finally {
            for (ITVKPlayerRecycled recycled : mRecycleModes) {
                recycled.recycle();
            }
            mState.changeState(12);
            mState.changeSuspendState(100);
        }
    }

    /**
     * The target is checked against the preview permission first: a seek past it raises a level-2
     * error that calls onPermissionTimeout and no seek is sent. Player exceptions only log.
     */
    private void seekToInner(int msec, int mode) throws TVKPlayerWrapperException {
        if (TVKPlayerWrapperHelper.PlayerHelper.permissionTimeoutByPos(mPlaybackInfo, msec)) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.state = mState.copy();
            exception.commInfo.level = 2;
            exception.errInfo.type = 111012;
            exception.errInfo.code = 111012;
            exception.errInfo.model = 200;
            exception.commInfo.msg = "player seek [preview permission timeout] error";
            processException(exception);
            return;
        }
        try {
            mPlayer.seekTo(msec, mode);
        } catch (IllegalStateException e) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            exception.commInfo.state = mState.copy();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("seek inner, tp player occur exception, ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            exception.commInfo.msg = builder.toString();
            processException(exception);
        }
    }

    /**
     * Decides how a live seek is served. A real time on a back-play stream restarts the player
     * with updated URLs and no CGI call; -1 on back-play, or a real time on a non-back-play
     * stream, stops and fetches new info with request type 7; -1 on a non-back-play stream only
     * logs. Each accepted path sets suspend 105 so position and capture calls treat the player as
     * rebuilding.
     */
    private void seekForLiveInner(long timeMs) {

        // values with more than 10 digits are taken as milliseconds
        long timeSec = String.valueOf(timeMs).length() > 10 ? timeMs / 1000 : timeMs;
        // For example 12345678901 has 11 digits and becomes 12345678, while 1234567890 has 10 and
        // is kept as seconds.
        TVKPlayerWrapperHelper.LogHelper.printSeekForLiveInfo(mTag, timeMs, mPlaybackInfo);

        // 0xFFFFFFFFFFFFFFFFL is -1L as a long.
        if (timeSec != 0xFFFFFFFFFFFFFFFFL && mPlaybackInfo.isLiveBackPlay()) {
            mState.changeSuspendState(105);
            mPlaybackParams.livePlayBackTimeSec(timeSec);
            stopInner();
            TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mPlaybackInfo, mPlaybackParams);
            playVideoWithMediaSource();
        } else {
            if (timeSec == 0xFFFFFFFFFFFFFFFFL && mPlaybackInfo.isLiveBackPlay()) {
                mState.changeSuspendState(105);
                mPlaybackParams.livePlayBackTimeSec(timeSec);
                stopInner();
                sendCGIRequest(7);
            } else if (timeSec != 0xFFFFFFFFFFFFFFFFL && !mPlaybackInfo.isLiveBackPlay()) {
                mState.changeSuspendState(105);
                mPlaybackParams.livePlayBackTimeSec(timeSec);
                stopInner();
                sendCGIRequest(7);
            } else {
                TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
                exception.commInfo.state = mState.copy();
                exception.commInfo.level = 1;
                exception.commInfo.msg = "seekForLive , error state or error params";
                processException(exception);
            }
        }
    }

    /**
     * Routes by level: 1 logs, 3 is fatal, 2 is an error that stops playback, 4 retries and 5
     * reopens; other levels and null are ignored. Level 3 and retry mode 2 are rewritten to level
     * 2 and passed through here again.
     */
    private void processException(TVKPlayerWrapperException exception) {
        if (exception != null) {
            if (exception.commInfo.level == 1) {
                processWarningException(exception);
            } else if (exception.commInfo.level == 3) {
                processFatalException(exception);
            } else if (exception.commInfo.level == 2) {
                processErrorException(exception);
            } else if (exception.commInfo.level == 4) {
                processRetryException(exception);
            } else if (exception.commInfo.level == 5) {
                processReOpenException(exception);
            }
        }
    }

    /**
     * Warnings only log; the state is untouched.
     */
    private void processWarningException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 1) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
        }
    }

    /**
     * In debug builds the exception is thrown to the caller of the public method; otherwise it
     * continues as a level-2 error, so an invalid openMediaPlayerByUrl argument ends as onError
     * with model 10200 and code 111002.
     */
    private void processFatalException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 3) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            if (TVKSDKMgrWrapper.isDebug) {
                throw exception;
            }
            exception.commInfo.level = 2;
            processException(exception);
        }
    }

    /**
     * Tears down the run: stops the player, clears params, playback info and switch tasks, and
     * resets the suspend state. Permission timeouts (type 111012) call onPermissionTimeout and
     * leave the main state; other errors move to state 1 and call onError with model plus 10000,
     * so 200 becomes 10200.
     */
    private void processErrorException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 2) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            stopInner();
            mPlaybackParams.clear();
            mPlaybackInfo.clear();
            mSwitcher.clear(0, 1, 2);
            mState.changeSuspendState(100);
            if (exception.errInfo.type == 111012) {
                mWrapperListener.onPermissionTimeout(this);
                return;
            }
            mState.changeState(1);
            exception.errInfo.model = exception.errInfo.model + 10000;
            mWrapperListener.onError(this, exception.errInfo.model, exception.errInfo.code,
                    (int) exception.commInfo.position, "", null);
        }
    }

    /**
     * Mode 1 resumes: lastPosition becomes the position where the error happened, the request info
     * is replaced by the edited copy from handleOnPlayerError, suspend 104 is set and request type
     * 6 is sent; its success rebuilds the player and handleState finishes. Mode 2 falls back to a
     * level-2 error. A null retryInfo is ignored.
     */
    private void processRetryException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 4
                && exception.retryInfo != null) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            if (exception.retryInfo.mode == 1) {
                mPlaybackInfo.lastPosition(exception.commInfo.position);
                mPlaybackInfo.requestInfo().copyFrom(exception.retryInfo.sourceInfo);
                mState.changeSuspendState(104);
                sendCGIRequest(6);
            } else if (exception.retryInfo.mode == 2) {
                exception.commInfo.level = 2;
                processException(exception);
            }
        }
    }

    /**
     * Sets suspend 106 and requests type 9; onGetVodInfoSuccess or onGetLiveInfoSuccess then
     * rebuilds the player.
     */
    private void processReOpenException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 5) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            mState.changeSuspendState(106);
            sendCGIRequest(9);
        }
    }

    /**
     * True when TVKPlayerStateStrategy rejects call type callType in the current state; callers
     * then build their own exception.
     */
    private boolean invalidCall(int callType) {
        return !TVKPlayerStateStrategy.validStateCall(callType, mState);
    }

    /**
     * Callback counterpart of invalidCall: a rejected callback logs a level-1 warning with log
     * level 2 and returns true so the caller drops the event.
     */
    private boolean invalidCallBack(int callbackType, String info) {
        if (!TVKPlayerStateStrategy.validStateCallback(callbackType, mState)) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("callback :").append(info)
                    .append(" error state");
            StringOptimizer.recycleStringBuilder(builder);
            exception.commInfo.msg = builder.toString();
            exception.commInfo.state = mState.copy();
            exception.commInfo.logLevel = 2;
            processException(exception);
            return true;
        }
        return false;
    }

    /**
     * Ends a normal open: state 3, then the CGIed callback, which checks callback type 109 before
     * notifying.
     */
    private void handleOnVideoInfoForNormalOpen() {
        mState.changeState(3);
        mPlayerListener.onVideoCGIED(mPlaybackInfo.netVideoInfo());
    }

    /**
     * With open true, returns the VR control, creating one if needed, but returns null while Monet
     * is active or the stream is DRM or HDR10, restoring the view surface in the second case. A
     * new control wraps the current render surface, and the player is moved to it only once the
     * state is 4 or more; before that playVideoWithMediaSource picks it up. With open false VR is
     * released, the player returns to the view surface, and null is returned.
     */
    @Override
    public ITVKVRControl getVRControl(boolean open) {
        ITVKVRControl vrControl = null;
        if (open) {
            // 有monet时，不支持vr
            if (mMonetPlugin != null) {
                TVKLogUtil.e(mTag, "getVRControl error, had monet!");
                mPlaybackParams.vrControl(null);
                return vrControl;
            }

            // drm和hdr10不支持vr
            if (mPlaybackInfo.getDrmType() != -1 || mPlaybackInfo.isHDR10()) {
                TVKLogUtil.e(mTag, "getVRControl error,drm or hdr10!");
                mPlaybackParams.vrControl(null);
                if (mPlayer != null) {
                    if (mPlaybackParams.renderSurface() != null) {
                        mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
                    } else {
                        mPlayer.setSurface(null);
                    }
                    mPlaybackParams.renderSurface((ITVKRenderSurface) mPlaybackParams.videoView(), mLooper.getLooper(), mSurfaceCallback);
                }
                return vrControl;
            }

            // 创建vr
            if (mPlaybackParams.vrControl() != null) {
                vrControl = mPlaybackParams.vrControl();
            } else {
                vrControl = new TVKVrRenderControl(mPlaybackParams.context(), mPlaybackParams.renderSurface(), null);
                ITVKRenderSurface tempSurface = mPlaybackParams.renderSurface();
                if (mPlayer != null && mState.state() >= 4) {
                    mPlayer.setSurface(((ITVKRenderSurface) vrControl).getRenderObject());
                }
                ((TVKVrRenderControl) vrControl).setRenderSurface(tempSurface);
                mPlaybackParams.vrControl(vrControl);
                ((ITVKRenderSurface) vrControl).setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(), mPlaybackInfo.mediaInfo().videoHeight());
            }
        } else {
            if (mPlaybackParams.vrControl() != null) {
                TVKVrRenderControl vr = (TVKVrRenderControl) mPlaybackParams.vrControl();
                vr.setRenderSurface(null);
                vr.releaseRender();

                mPlaybackParams.vrControl(null);
                mPlaybackParams.renderSurface((ITVKRenderSurface) mPlaybackParams.videoView(), mLooper.getLooper(), mSurfaceCallback);
                if (mPlayer != null && mState.state() >= 4) {
                    if (mPlaybackParams.renderSurface() != null) {
                        mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
                    } else {
                        mPlayer.setSurface(null);
                    }
                }
            }
        }
        return vrControl;
    }

    /**
     * Completes an in-place switch once the new source is known. A task that no longer exists or
     * is not the latest only logs. HDR10 or DRM sources tear down VR (info 73) and Monet and
     * return the player to the view surface; others re-evaluate HDR enhance and super resolution.
     * Then the source is checked and the player switches: a numeric URL selects that program,
     * other URLs and media assets switch under the task id, with switchType 3 for self-adaptive
     * configs and 2 otherwise.
     */
    private void handleOnVideoInfoForSwitchDefinition(TVKPlayerWrapperInfo.RequestInfo request) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenVideoInfoSuccess(0, request.extraInt());
        if (ret.retCode == 2) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            exception.commInfo.msg = "switch definition : video info suc,but non_existent_task";
            exception.commInfo.state = mState.copy();
            processException(exception);
            return;
        } else if (ret.retCode == 3) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.level = 1;
            exception.commInfo.msg = "switch definition : video info suc,but not_latest_task";
            exception.commInfo.state = mState.copy();
            processException(exception);
            return;
        }
        if (mPlaybackInfo.isHDR10() || mPlaybackInfo.getDrmType() != -1) {
            if (mPlaybackParams.vrControl() != null) {
                TVKLogUtil.i(mTag, "VR closed by source is HDR10 or DRM");
                mWrapperListener.onInfo(this, 73, 0, 0, null);

                TVKVrRenderControl vr = (TVKVrRenderControl) mPlaybackParams.vrControl();
                vr.releaseRender();

                mPlaybackParams.renderSurface((ITVKRenderSurface) mPlaybackParams.videoView(), mLooper.getLooper(), mSurfaceCallback);

                if (mPlaybackParams.renderSurface() != null) {
                    mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
                } else {
                    mPlayer.setSurface(null);
                }
            }
            if (mMonetAdaptor != null) {
                if (mMonetPlugin != null) {
                    mMonetPlugin.stop();
                    mMonetPlugin = null;
                }
                mMonetAdaptor.setPlugin(null);
                TVKLogUtil.i(mTag, "Monet closed by source is HDR10 or DRM");
                // Info 74 is sent when the net info asked for HDR enhancement, 75 otherwise.
                if (mPlaybackInfo.enableHDREnhance() != 0) {
                    mWrapperListener.onInfo(this, 74, 0, 0, null);
                } else {
                    mWrapperListener.onInfo(this, 75, 0, 0, null);
                }
                mPlaybackParams.renderSurface((ITVKRenderSurface) mPlaybackParams.videoView(), mLooper.getLooper(), mSurfaceCallback);

                if (mPlaybackParams.renderSurface() != null) {
                    mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
                } else {
                    mPlayer.setSurface(null);
                }
            }
        } else {
            // 非HDR10视频
            handleHDR10Enhance();

            handleSuperResolution();
        }

        if (mPlaybackInfo.mediaSource() == null) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.state = mState.copy();
            exception.commInfo.level = 2;
            exception.commInfo.msg = "switch definition, but media source in playback info is null";
            exception.errInfo.model = 200;
            exception.errInfo.type = 111007;
            exception.errInfo.code = 111007;
            processException(exception);
            return;
        } else if (!mPlaybackInfo.mediaSource().isValid()) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.state = mState.copy();
            exception.commInfo.level = 2;
            exception.commInfo.msg = "switch definition, but media source in playback info is invalid";
            exception.errInfo.model = 200;
            exception.errInfo.type = 111007;
            exception.errInfo.code = 111007;
            processException(exception);
            return;
        }

        try {
            int switchType = 0;
            if (mPlaybackParams.videoInfo() != null) {
                boolean selfAdaptive = mPlaybackParams.videoInfo().getConfigMapValue("self_adaptive", "false").equalsIgnoreCase("true");
                if (selfAdaptive) {
                    switchType = 3;
                } else {
                    switchType = 2;
                }
            } else {
                switchType = 2;
            }

            if (mPlaybackInfo.mediaSource().type() == 1) {
                notifyDefinitionEvent(523, 1);

                try {
                    // the url may hold a program index
                    int selectProgramIndex = Integer.parseInt(mPlaybackInfo.mediaSource().url());
                    mPlayer.selectProgram(selectProgramIndex);
                } catch (NumberFormatException e) {
                    mPlayer.switchDefinition(mPlaybackInfo.mediaSource().url(),
                            ret.taskId, mPlaybackInfo.mediaSource().tpVideoInfo(), switchType);
                }
            } else if (mPlaybackInfo.mediaSource().type() == 3) {
                notifyDefinitionEvent(523, 1);

                mPlayer.switchDefinition(mPlaybackInfo.mediaSource().mediaAsset(),
                        ret.taskId, mPlaybackInfo.mediaSource().tpVideoInfo(), switchType);
            }

            // Monet receives switch event 0 here; handlePlayerSwitchDefinitionSuccess sends 1 when
            // the switch ends and stopInner sends 2.
            if (null != mMonetPlugin) {
                mMonetPlugin.onSwitchEvent(0, 0, 0);
            }
        } catch (IllegalStateException e) {
            // A player exception here is level 2, so the whole run is torn down, not only the
            // switch.
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.state = mState.copy();
            exception.commInfo.level = 2;
            exception.commInfo.msg = "switch definition, tp player occur an exception : " + e.getMessage();
            exception.errInfo.model = 200;
            exception.errInfo.type = 111007;
            processException(exception);
        }
    }

    /**
     * Every request made through here also sends info 520 and is recorded by the report helper;
     * the result returns on TVKPlayerCGICallback with the same request type.
     */
    private void sendCGIRequest(int cgiType) {
        mWrapperCGI.request(cgiType, mPlaybackParams, mPlaybackInfo);
        mWrapperListener.onInfo(this, 520, 0, 0, null);
        mReportHelper.cgiRequest();
    }

    /**
     * Listeners receive the name after reWrapperAudioTrackName, not the internal name.
     */
    private void notifyAudioTrackInfoEvent(int eventId, String trackName) {
        String wrappedName = TVKPlayerWrapperHelper.PlayerHelper.reWrapperAudioTrackName(trackName);
        mWrapperListener.onInfo(this, eventId, 0, 0, wrappedName);
    }

    /**
     * Only ids 522, 523 and 111 are forwarded, with mode as arg1; other ids are dropped.
     */
    private void notifyDefinitionEvent(int eventId, int mode) {
        if (eventId == 522) {
            TVKLogUtil.i(mTag, "wrapper event notify , switch definition start , mode : " + mode);
            mWrapperListener.onInfo(this, 522, mode, 0, null);
        } else if (eventId == 523) {
            TVKLogUtil.i(mTag, "wrapper event notify , switch definition player start , mode : " + mode);
            mWrapperListener.onInfo(this, 523, mode, 0, null);
        } else if (eventId == 111) {
            TVKLogUtil.i(mTag, "wrapper event notify , switch definition done , mode : " + mode);
            mWrapperListener.onInfo(this, 111, mode, 0, null);
        }
    }

    /**
     * Self-adaptive variant: 511 goes out as info 523 with the definition as object, 512 keeps its
     * id, others are dropped. A String extra selects this overload, an int mode the one above.
     */
    private void notifyDefinitionEvent(int eventId, Object extra) {
        if (eventId == 511) {
            TVKLogUtil.i(mTag, "wrapper event notify , switch definition with self adaption player start , extra: " + extra);
            mWrapperListener.onInfo(this, 523, 0, 0, extra);
        } else if (eventId == 512) {
            TVKLogUtil.i(mTag, "wrapper event notify , switch definition with self adaption player end , extra: " + extra);
            mWrapperListener.onInfo(this, 512, 0, 0, extra);
        }
    }

    /**
     * Merges a video info answer in a fixed order. The processed info is stored first because each
     * later helper reads it back from mPlaybackInfo; URL updates come before track merging and
     * duration adjustments. Listeners then get onNetVideoInfo and info 521, and the report helper
     * and rich media process get the same info.
     */
    private void handleOnVideoInfoDealCommonInfo(int requestType, TVKNetVideoInfo netVideoInfo) {
        TVKNetVideoInfo dealtInfo = TVKPlayerWrapperHelper.PlayerVideoInfoHelper.dealOfflinePlayNetVideoInfo(mPlaybackParams.videoInfo(), netVideoInfo);
        mPlaybackInfo.netVideoInfo(dealtInfo);
        TVKPlayerWrapperHelper.PlayerVideoInfoHelper.dealVideoInfoMergeFromNetVideoInfo(mPlaybackParams.videoInfo(), dealtInfo);
        TVKPlayerWrapperHelper.PlayerVideoInfoHelper.dealVideoInfoStartSkipTime(requestType, mPlaybackParams, mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        TVKPlayerWrapperHelper.PlayerVideoInfoHelper.dealVideoInfoRemoveQuickPlay(mPlaybackParams.videoInfo());
        TVKPlayerWrapperHelper.PlayerVideoInfoHelper.dealVideoInfoLiveBackPlay(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoPrePlay(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoDefinitionList(mPlaybackInfo.netVideoInfo());
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoConvertMediaFormat(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoPayType(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoDRM(mPlaybackInfo, mPlaybackInfo.netVideoInfo());
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoHDREnhance(mPlaybackInfo, mPlaybackInfo.netVideoInfo());
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoPresetSubtitle(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo());
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mPlaybackInfo, mPlaybackParams);
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoMediaInfoDuration(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        handleMediaTrack(dealtInfo);
        TVKPlayerWrapperHelper.NetVideoInfoHelper.dealMediaDurationWhenHasPAd(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        TVKPlayerWrapperHelper.LogHelper.printVideoInfoResponse(requestType, mPlaybackInfo);
        mWrapperListener.onNetVideoInfo(this, mPlaybackInfo.netVideoInfo());
        if (mPlaybackInfo.netVideoInfo().getCurDefinition() != null) {
            TVKLogUtil.i("SuperResolution", "enable sr : " + mPlaybackInfo.netVideoInfo().getCurDefinition().getSuperResolution());
        }
        TVKEventParams.GetVInfoResponseParam param = new TVKEventParams.GetVInfoResponseParam();
        param.videoInfo = dealtInfo;
        param.playerVideoInfo = mPlaybackParams.videoInfo();
        TVKLogUtil.i(mTag, "adsid=" + mPlaybackParams.videoInfo().getSessionId());
        mWrapperListener.onInfo(this, 521, 0, 0, param);
        mReportHelper.setNetVideoInfo(dealtInfo);
        mReportHelper.cgiRequestFinish(mState, "", null);
        mInnerRichMediaProcess.setVideoInfo(dealtInfo);
    }

    /**
     * Merges subtitles and audio tracks from the video info into the track list by name: existing
     * entries get the new info, new names are appended, empty names are skipped. If no entry of
     * that type is selected, the one holding the info's current track is selected. An
     * original-audio entry is added once and selected only when no current audio track was
     * selected, so a video with no current audio track ends with it selected.
     */
    private void handleMediaTrack(TVKNetVideoInfo netVideoInfo) {
        // merge subtitles from the video info into the track list
        for (TVKNetVideoInfo.SubTitle title : netVideoInfo.getSubTitleList()) {
            if (TextUtils.isEmpty(title.getmName())) {
                TVKLogUtil.w(mTag, "subtitile name is empty.");
                continue;
            }
            TVKTrackInfo existing = null;
            for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
                if (trackInfo.trackType == 3 && trackInfo.name.equals(title.getmName())) {
                    existing = trackInfo;
                    break;
                }
            }
            if (existing != null) {
                ((TVKTrackInfoWithSubtitle) existing).subTitle = title;
            } else {
                TVKTrackInfoWithSubtitle subtitle = new TVKTrackInfoWithSubtitle();
                subtitle.sourceType = TVKTrackInfoWithSubtitle.GETVINFO_SUBTITLE;
                subtitle.trackType = 3;
                subtitle.name = title.getmName();
                subtitle.subTitle = title;
                mPlaybackInfo.addTrackInfo(subtitle);
            }
        }
        boolean subtitleSelected = false;
        for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
            if (trackInfo.trackType == 3) {
                subtitleSelected = trackInfo.isSelected ? true : subtitleSelected;
            }
        }
        TVKNetVideoInfo.SubTitle curSubtitle = netVideoInfo.getCurSubtitle();
        if (!subtitleSelected && curSubtitle != null) {
            for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
                if (trackInfo.trackType == 3) {
                    TVKTrackInfoWithSubtitle subtitle = (TVKTrackInfoWithSubtitle) trackInfo;
                    // Matching is by object identity with the info's current subtitle, not by
                    // name.
                    if (subtitle.subTitle == curSubtitle) {
                        subtitle.isSelected = true;
                    }
                }
            }
        }

        // merge audio tracks from the video info into the track list
        for (TVKNetVideoInfo.AudioTrackInfo audioTrackInfo : netVideoInfo.getAudioTrackList()) {
            if (TextUtils.isEmpty(audioTrackInfo.getAudioTrack())) {
                TVKLogUtil.w(mTag, "audio track name is empty.");
                continue;
            }
            TVKTrackInfo existing = null;
            for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
                if (trackInfo.trackType == 2 && trackInfo.name.equals(audioTrackInfo.getAudioTrack())) {
                    existing = trackInfo;
                    break;
                }
            }
            if (existing != null) {
                ((TVKTrackInfoWithAudio) existing).audioTrack = audioTrackInfo;
            } else {
                TVKTrackInfoWithAudio audio = new TVKTrackInfoWithAudio();
                audio.sourceType = TVKTrackInfoWithAudio.GETVINFO_AUDIOTRACK;
                audio.trackType = 2;
                audio.name = audioTrackInfo.getAudioTrack();
                audio.audioTrack = audioTrackInfo;
                mPlaybackInfo.addTrackInfo(audio);
            }
        }
        boolean audioSelected = false;
        for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
            if (trackInfo.trackType == 2) {
                audioSelected = trackInfo.isSelected ? true : audioSelected;
            }
        }
        TVKNetVideoInfo.AudioTrackInfo curAudioTrack = netVideoInfo.getCurAudioTrack();
        boolean curAudioSelected = false;
        if (!audioSelected && curAudioTrack != null) {
            for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
                if (trackInfo.trackType == 2) {
                    TVKTrackInfoWithAudio audio = (TVKTrackInfoWithAudio) trackInfo;
                    if (audio.audioTrack == curAudioTrack) {
                        audio.isSelected = true;
                        curAudioSelected = true;
                    }
                }
            }
        }

        // make sure the original audio track is always present
        boolean hasOriginalAudio = false;
        for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
            if (trackInfo.trackType == 2 && trackInfo.name.equals("tvk_original_audio_track_name")) {
                hasOriginalAudio = true;
                break;
            }
        }
        if (!hasOriginalAudio) {
            TVKTrackInfoWithAudio audio = new TVKTrackInfoWithAudio();
            audio.sourceType = TVKTrackInfoWithAudio.GETVINFO_AUDIOTRACK;
            audio.trackType = 2;
            audio.name = "tvk_original_audio_track_name";
            audio.audioTrack = null;
            audio.isSelected = !curAudioSelected;
            // An empty AudioTrackInfo replaces the null set above, so readers of audioTrack on
            // this entry get an object.
            audio.audioTrack = new TVKNetVideoInfo.AudioTrackInfo();
            mPlaybackInfo.addTrackInfo(audio);
        }
    }

    /**
     * Rebuilds the tag and hands one log context to the modules and the helper, so their log lines
     * carry the same ids.
     */
    @Override
    public void logContext(TVKPlayerLogContext logContext) {
        mTag = TVKPlayerLogContext.commonPlayerTag(logContext.tagPrefix(),
                logContext.lifeCycleId(), logContext.playTaskId(), "TVKPlayerWrapper");

        mPlaybackParams.setLoggerContext(new TVKPlayerLogContext(logContext.tagPrefix(),
                logContext.lifeCycleId(),
                logContext.playTaskId(),
                "TVKPlayerWrapper"));

        mWrapperListener.logContext(mPlaybackParams.logContext());
        mState.logContext(mPlaybackParams.logContext());
        mPlaybackParams.logContext(mPlaybackParams.logContext());
        mPlaybackInfo.logContext(mPlaybackParams.logContext());
        mWrapperCGI.logContext(mPlaybackParams.logContext());
        mSwitcher.logContext(mPlaybackParams.logContext());
        TVKPlayerWrapperHelper.logContext(mPlaybackParams.logContext());
    }

    /**
     * After an expired URL (message 208) leads to request type 8, the new video info is pushed
     * into the running player without a restart, and exttag is removed from the extra request
     * params.
     */
    private void handleOnVideoInfoForVideoKeyExpire() {
        if (mPlaybackInfo.mediaSource() != null) {
            mPlayer.updateTpVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
        }
        mPlaybackParams.videoInfo().getExtraRequestParamsMap().remove("exttag");
    }

    private void handleOnVideoInfoForNoMoreData() {
        mPlayer.updateTpVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
        mPlaybackParams.videoInfo().getExtraRequestParamsMap().remove("exttag");
    }

    private void handleOnVideoInfoForSelectAudioTrack(TVKPlayerWrapperInfo.RequestInfo requestInfo)
            throws TVKPlayerWrapperException {
        selectAudioTrack(requestInfo);
    }

    /**
     * Reopen, retry, live back-play and reopening switches all resume by rebuilding the player;
     * the suspend state set before the request tells handleState how to finish.
     */
    private void handleOnVideoInfoForSwitchDefinitionReOpen() throws TVKPlayerWrapperException {
        playVideoWithMediaSource();
    }

    private void handleOnVideoInfoForErrorRetry() throws TVKPlayerWrapperException {
        playVideoWithMediaSource();
    }

    private void handleOnVideoInfoForLiveBackPlay() throws TVKPlayerWrapperException {
        playVideoWithMediaSource();
    }

    private void handleOnVideoInfoForReOpen() throws TVKPlayerWrapperException {
        playVideoWithMediaSource();
    }

    /**
     * Handles a failed video info request by its request type (action). Listeners first get info
     * 521 with the real error type and the report is closed. Type 1 fails the definition task and,
     * if it was current, resets the suspend state and raises a level-2 error; types 3 and 7 only
     * log (3 also resets the suspend state); types 0, 2, 4, 5, 6, 8, 9 and 16 raise level-2 errors
     * that stop playback and reach onError; others are ignored.
     */
    private void handleOnVideoInfoError(int action,
                                        TVKPlayerWrapperInfo.RequestInfo requestInfo,
                                        int model,
                                        int type,
                                        String realType,
                                        String msg) {

        TVKEventParams.GetVInfoResponseParam responseParam = new TVKEventParams.GetVInfoResponseParam();
        responseParam.errorCode = realType;
        mWrapperListener.onInfo(this, 521, 0L, 0L, responseParam);

        // 更新当前播放请求上报结果
        mReportHelper.cgiRequestFinish(mState, "", realType);

        switch (action) {
            case 1: {
                TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenVideoInfoFailed(
                        0,
                        requestInfo.extraInt());

                if (ret.retCode == 2) {
                    TVKPlayerWrapperException xMsg = new TVKPlayerWrapperException();
                    xMsg.commInfo.level = 1;
                    xMsg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpVideoInfoError(action, model, type,
                            realType, msg);
                    xMsg.commInfo.state = mState.copy();
                    processException(xMsg);
                } else if (ret.retCode == 3) {
                    TVKPlayerWrapperException xMsg = new TVKPlayerWrapperException();
                    xMsg.commInfo.level = 1;
                    xMsg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpVideoInfoError(action, model, type,
                            realType, msg);
                    xMsg.commInfo.state = mState.copy();
                    processException(xMsg);
                } else if (ret.retCode == 0) {
                    mState.changeSuspendState(100);
                    TVKPlayerWrapperException xMsg = new TVKPlayerWrapperException();
                    xMsg.commInfo.level = 2;
                    xMsg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpVideoInfoError(action, model, type,
                            realType, msg);
                    xMsg.commInfo.state = mState.copy();
                    xMsg.errInfo.model = model;
                    xMsg.errInfo.type = type;
                    // The code passed on is the error type, so type 1300 with model 200 reaches
                    // onError as (10200, 1300).
                    xMsg.errInfo.code = type;
                    processException(xMsg);
                }
                break;
            }
            case 3: {
                TVKPlayerWrapperException xMsg = new TVKPlayerWrapperException();
                xMsg.commInfo.level = 1;
                xMsg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpVideoInfoError(action, model, type, realType,
                        msg);
                xMsg.commInfo.state = mState.copy();
                processException(xMsg);
                mState.changeSuspendState(100);
                break;
            }
            case 7: {
                TVKPlayerWrapperException xMsg = new TVKPlayerWrapperException();
                xMsg.commInfo.level = 1;
                xMsg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpVideoInfoError(action, model, type, realType,
                        msg);
                xMsg.commInfo.state = mState.copy();
                xMsg.errInfo.model = model;
                xMsg.errInfo.code = type;
                processException(xMsg);
                break;
            }
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 16: {
                TVKPlayerWrapperException xMsg = new TVKPlayerWrapperException();
                xMsg.commInfo.level = 2;
                xMsg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpVideoInfoError(action, model, type, realType,
                        msg);
                xMsg.commInfo.state = mState.copy();
                xMsg.errInfo.model = model;
                xMsg.errInfo.type = type;
                xMsg.errInfo.code = type;
                processException(xMsg);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps a player error to a recovery chosen by TVKPlayerWrapperRetryModel. Actions 2 to 6 retry
     * by reopening (level 4, mode 1) at the current position with one change to the request: 2
     * turns off H.265, 3 clears dolbyEnable, 4 sets a new drm capability, 5 turns off HDR10 and 6
     * picks another definition, where a null definition makes it a plain error. Action 1 and any
     * other value are level-2 errors.
     */
    private void handleOnPlayerError(int type, int subType) {
        // 判断出一个处理动作后退出

        int action = TVKPlayerWrapperRetryModel.actionForPlayerError(
                type,
                subType,
                mPlaybackParams,
                mPlaybackInfo);

        switch (action) {
            case 2: {
                TVKPlayerWrapperException msg = new TVKPlayerWrapperException();
                msg.commInfo.level = 4;
                msg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(type, subType);
                // The position is taken now because processRetryException stores it as the resume
                // point.
                msg.commInfo.position = mPlayer.getCurrentPositionMs();
                msg.commInfo.state = mState.copy();
                msg.errInfo.model = 200;
                msg.errInfo.type = type;
                msg.errInfo.code = subType;
                // 重试信息
                msg.retryInfo.mode = 1;
                msg.retryInfo.sourceInfo.copyFrom(mPlaybackInfo.requestInfo());
                msg.retryInfo.sourceInfo.h265Enable(false);
                processException(msg);
                break;
            }
            case 3: {
                TVKPlayerWrapperException msg = new TVKPlayerWrapperException();
                msg.commInfo.level = 4;
                msg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(type, subType);
                msg.commInfo.position = mPlayer.getCurrentPositionMs();
                msg.commInfo.state = mState.copy();
                msg.errInfo.model = 200;
                msg.errInfo.type = type;
                msg.errInfo.code = subType;
                // 重试信息
                msg.retryInfo.mode = 1;
                msg.retryInfo.sourceInfo.copyFrom(mPlaybackInfo.requestInfo());
                msg.retryInfo.sourceInfo.dolbyEnable(false);
                processException(msg);
                break;
            }
            case 4: {
                int drmCap = TVKPlayerWrapperRetryModel.drmCapForPlayerErrorRetry(
                        mPlaybackParams,
                        mPlaybackInfo);
                TVKPlayerWrapperException msg = new TVKPlayerWrapperException();
                msg.commInfo.level = 4;
                msg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(type, subType);
                msg.commInfo.position = mPlayer.getCurrentPositionMs();
                msg.commInfo.state = mState.copy();
                msg.errInfo.model = 200;
                msg.errInfo.type = type;
                msg.errInfo.code = subType;
                // 重试信息
                msg.retryInfo.mode = 1;
                msg.retryInfo.sourceInfo.copyFrom(mPlaybackInfo.requestInfo());
                msg.retryInfo.sourceInfo.drmCap(drmCap);
                processException(msg);
                break;
            }
            case 5: {
                TVKPlayerWrapperException msg = new TVKPlayerWrapperException();
                msg.commInfo.level = 4;
                msg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(type, subType);
                msg.commInfo.position = mPlayer.getCurrentPositionMs();
                msg.commInfo.state = mState.copy();
                msg.errInfo.model = 200;
                msg.errInfo.type = type;
                msg.errInfo.code = subType;
                // 重试信息
                msg.retryInfo.mode = 1;
                msg.retryInfo.sourceInfo.copyFrom(mPlaybackInfo.requestInfo());
                msg.retryInfo.sourceInfo.hdr10Enable(false);
                processException(msg);
                break;
            }
            case 6: {
                String definition = TVKPlayerWrapperRetryModel.definitionForPlayerErrorRetry(
                        mPlaybackParams,
                        mPlaybackInfo);
                TVKPlayerWrapperException msg = new TVKPlayerWrapperException();
                msg.commInfo.level = 4;
                msg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(type, subType);
                msg.commInfo.position = mPlayer.getCurrentPositionMs();
                msg.commInfo.state = mState.copy();
                msg.errInfo.model = 200;
                msg.errInfo.type = type;
                msg.errInfo.code = subType;
                // 重试信息
                msg.retryInfo.mode = 1;
                msg.retryInfo.sourceInfo.copyFrom(mPlaybackInfo.requestInfo());
                msg.retryInfo.sourceInfo.definition(definition);
                if (definition == null) {
                    msg.commInfo.level = 2;
                }
                processException(msg);
                break;
            }
            case 1:
            default: {
                TVKPlayerWrapperException msg = new TVKPlayerWrapperException();
                msg.commInfo.level = 2;
                msg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(type, subType);
                msg.commInfo.position = mPlayer.getCurrentPositionMs();
                msg.commInfo.state = mState.copy();
                msg.errInfo.model = 200;
                msg.errInfo.type = type;
                msg.errInfo.code = subType;
                processException(msg);
                break;
            }
        }
    }

    /**
     * Registers handlers for converted player info ids. Ids 112, 113 and 116 to 119 are forwarded
     * as info with no arguments; 114 and 115 convert decoder types; 526 and 527 become prepare and
     * buffering timeout errors that go through the retry rules; 208, 209 and 211 start CGI
     * recovery or self-adaptive switching.
     */
    private void msgFunctionInit() {
        mMessageHandler.put(111, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerSwitchDefinition(arg1, obj);
            }
        });

        mMessageHandler.put(130, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerSelectTrack(arg1, obj);
            }
        });

        mMessageHandler.put(112, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerBuffer(arg0);
            }
        });

        mMessageHandler.put(113, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerBuffer(arg0);
            }
        });

        mMessageHandler.put(114, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerDecoderType(arg0, (int) arg1);
            }
        });

        mMessageHandler.put(115, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerDecoderType(arg0, (int) arg1);
            }
        });

        mMessageHandler.put(116, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerDecodingSlow(arg0);
            }
        });

        mMessageHandler.put(117, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerDecodingSlow(arg0);
            }
        });

        mMessageHandler.put(118, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerDecodingSlow(arg0);
            }
        });

        mMessageHandler.put(119, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerDecodingSlow(arg0);
            }
        });

        mMessageHandler.put(121, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                // handlePlayerSurfaceRotate has an empty body, so message 121 is consumed and not
                // forwarded.
                handlePlayerSurfaceRotate((int) arg1);
            }
        });

        mMessageHandler.put(122, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerVideoCrop((TPPlayerMsg.TPVideoCropInfo) obj);
            }
        });
        mMessageHandler.put(123, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerHlsTag((String) obj);
            }
        });

        mMessageHandler.put(124, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerType((int) arg1);
            }
        });

        mMessageHandler.put(207, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handleDownloadProgress(arg0, arg1, arg2, obj);
            }
        });

        mMessageHandler.put(526, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handleOnPlayerError(TVKCommonErrorCodeUtil.PLAYER_ERR_PREPARED_TIMEOUT,
                        TVKCommonErrorCodeUtil.PLAYER_ERR_PREPARED_TIMEOUT);
            }
        });

        mMessageHandler.put(527, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handleOnPlayerError(TVKCommonErrorCodeUtil.PLAYER_ERR_BUFFERING_TIMEOUT,
                        TVKCommonErrorCodeUtil.PLAYER_ERR_BUFFERING_TIMEOUT);
            }
        });

        mMessageHandler.put(208, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerUrlExpired((Map<String, String>) obj);
            }
        });
        mMessageHandler.put(209, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handlePlayerProxyNoMoreData((Map<String, String>) obj);
            }
        });
        mMessageHandler.put(211, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                handleSwitchDefinitionWithSelfAdaption((int) arg1);
            }
        });
    }

    /**
     * 尝试切换到自适应清晰度
     */
    private void handleSwitchDefinitionWithSelfAdaption(int speed) {
        // Picks a definition for a measured speed. Each definition except "audio" and empty names
        // gets a bitrate of file size divided by duration; the list is sorted high to low and the
        // first entry whose bitrate is at most speed wins, or the lowest if none is. With duration
        // 100 and sizes 80000, 40000 and 20000 the bitrates are 800, 400 and 200: speed 500 picks
        // the 400 entry and speed 100 the 200 entry.
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                .append("handleSwitchDefinitionWithSelfAdaption bitrate:").append(speed);
        StringOptimizer.recycleStringBuilder(logBuilder);
        TVKLogUtil.i(this.mTag, logBuilder.toString());

        TVKNetVideoInfo netVideoInfo = mPlaybackInfo.netVideoInfo();
        // The duration must be positive because it divides each file size below.
        if (netVideoInfo == null || netVideoInfo.getDuration() <= 0) {
            TVKLogUtil.w(this.mTag, "handleSwitchDefinitionSelfAdaption, netVideo is empty.");
            return;
        }
        List<TVKNetVideoInfo.DefnInfo> mList = netVideoInfo.getDefinitionList();
        if (mList == null || mList.isEmpty()) {
            TVKLogUtil.w(this.mTag, "handleSwitchDefinitionSelfAdaption, definition list is empty.");
            return;
        }

        Map<String, Integer> bitrateMap = new HashMap<String, Integer>();
        for (TVKNetVideoInfo.DefnInfo item : mList) {
            if (TextUtils.isEmpty(item.getDefn()) || item.getDefn().equalsIgnoreCase("audio")) {
                continue;
            }
            bitrateMap.put(item.getDefn(), (int) (item.getFileSize() / netVideoInfo.getDuration()));
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>();
        list.addAll(bitrateMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                return o2.getValue() - o1.getValue();
            }
        });

        //最终选择的清晰度
        String selDef = null;
        for (Map.Entry<String, Integer> item : list) {
            selDef = item.getKey();
            // 当前速度超过某个清晰度的码率，使用该清晰度
            if (speed >= item.getValue()) {
                break;
            }
        }
        // selDef stays null only when every entry was skipped, for example a list holding only
        // "audio".
        if (TextUtils.isEmpty(selDef)) {
            StringBuilder errBuilder = StringOptimizer.obtainStringBuilder()
                    .append("handleSwitchDefinitionSelfAdaption, err, def:").append(selDef);
            StringOptimizer.recycleStringBuilder(errBuilder);
            TVKLogUtil.w(this.mTag, errBuilder.toString());
            return;
        }
        StringBuilder switchBuilder = StringOptimizer.obtainStringBuilder()
                .append("handleSwitchDefinitionSelfAdaption, switch to:").append(selDef);
        StringOptimizer.recycleStringBuilder(switchBuilder);
        TVKLogUtil.i(this.mTag, switchBuilder.toString());
        switchDefinitionWithSelfAdaption(selDef);
    }


    /* 切换
     */
    private void switchDefinitionWithSelfAdaption(String definition) throws TVKPlayerWrapperException {
        // Starts a self-adaptive switch as a type-3 task: suspend 101 is set, info 523 with the
        // definition is sent through notifyDefinitionEvent(511) and request type 1 follows, whose
        // success runs handleOnVideoInfoForSwitchDefinition. State errors are level 3, thrown in
        // debug builds. A duplicate task logs and sends the announcement again.
        if (invalidCall(11)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 3;
            e.commInfo.state = mState.copy();
            StringBuilder msgBuilder = StringOptimizer.obtainStringBuilder()
                    .append("switch definition with self adaption, but state is error : ")
                    .append(mState);
            StringOptimizer.recycleStringBuilder(msgBuilder);
            e.commInfo.msg = msgBuilder.toString();
            e.errInfo.model = 200;
            e.errInfo.code = 111003;
            processException(e);
        } else if (mPlaybackInfo.netVideoInfo() == null) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 3;
            e.commInfo.state = mState.copy();
            e.commInfo.msg = "switch definition with self adaption, but state error, net video info null";
            e.errInfo.model = 200;
            e.errInfo.code = 111003;
            processException(e);
        } else {
            mPlaybackParams.definition(definition);
            mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
            mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
            mState.changeSuspendState(101);
            TVKPlayerWrapperSwitchModel.Ret result = mSwitcher
                    .driveAddOneNewTask(3,
                            mPlaybackInfo.requestInfo());
            if (result.retCode == 0) {
                this.notifyDefinitionEvent(511, definition);
                mPlaybackInfo.requestInfo().extraInt(result.taskId);
                // request video info
                this.sendCGIRequest(1);
            } else if (result.retCode == 1) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.level = 1;
                e.commInfo.state = mState.copy();
                e.commInfo.msg =
                        "switch definition with self adaption: add task, but duplicate, no re video info";
                processException(e);
                // no reset state
                this.notifyDefinitionEvent(511, definition);
            }
        }
    }

    // ==================================
    // player event callback handle
    // ==================================
    private void handleOnPlayerInfo(int what, long arg1, long arg2, Object obj) {
        // Converts the player's id into the wrapper's id space, logs it unless the helper excludes
        // it from logging, and dispatches: a registered executor handles it, otherwise the
        // listener receives it unchanged.
        int tmpWhat = TVKPlayerWrapperHelper.PlayerHelper.convertPlayerMsg(what);
        if (!TVKPlayerWrapperHelper.PlayerHelper.isPlayerInfoRejectLogPrint(tmpWhat)) {
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("player info, what : ")
                    .append(TVKPlayerWrapperMsg.stringDefine(tmpWhat));
            StringOptimizer.recycleStringBuilder(logBuilder);
            TVKLogUtil.i(this.mTag, logBuilder.toString());
        }
        MessageExecutor executor = mMessageHandler.get(tmpWhat);
        if (executor != null) {
            executor.execute(tmpWhat, arg1, arg2, obj);
        } else {
            mWrapperListener.onInfo(this, tmpWhat, arg1, arg2, obj);
        }
    }

    /* **********************
     * 切播放定义相关
     */
    private void handlePlayerSwitchDefinition(final long arg1, final Object obj) {
        // arg1 1000 means success and any other value failure; obj carries the task id as a Long.
        if (arg1 == 1000) {
            this.handlePlayerSwitchDefinitionSuccess((long) obj);
        } else {
            this.handlePlayerSwitchDefinitionFailed((long) obj);
        }
    }

    /* ********************
     * 选择轨道
     */
    private void handlePlayerSelectTrack(final long arg1, final Object obj) {
        // Ids 9999 and 9998 are not switcher tasks: 9999 records the player's original audio track
        // name as current, 9998 the player's selected subtitle. Other ids are looked up in the
        // switcher, and the task type (1 audio, 2 subtitle) together with arg1 1000 for success
        // chooses the handler.
        if ((long)obj == 9999L) {
            String selAudio = TVKPlayerWrapperHelper.PlayerHelper.getOriginalAudioTrackNameWhenPrepared(mPlayer.getTrackInfo());
            mPlaybackInfo.currentAudioTrack(selAudio);
        }
        else if ((long)obj == 9998L) {
            // 内嵌字幕处理
            String selSubtitle =
                    TVKPlayerWrapperHelper.PlayerHelper.getPlayerSelectedSubTitleTrackName(this.mPlayer.getTrackInfo());
            mPlaybackInfo.currentSubtitleTrack(selSubtitle);
        } else {
            TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.retrieveTask((long) obj);
            if (ret.retCode == 2) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.state = mState.copy();
                e.commInfo.level = 1;
                e.commInfo.logLevel = 0;
                e.commInfo.msg = "player select track success , but no task retrieved";
                processException(e);
            } else if (arg1 == 1000
                    && ret.retType == 1) {
                this.handlePlayerSelectAudioTrackSuccess((long) obj);
            } else if (arg1 != 1000
                    && ret.retType == 1) {
                this.handlePlayerSelectAudioTrackFailed((long) obj);
            } else if (arg1 == 1000
                    && ret.retType == 2) {
                this.handlePlayerSelectSubtitleTrackSuccess((long) obj);
            } else if (arg1 != 1000
                    && ret.retType == 2) {
                this.handlePlayerSelectSubtitleTrackFailed((long) obj, arg1);
            }
        }
    }

    /**
     * retCode 0 completes the switch: the track becomes current, suspend returns to 100 and info
     * 126 is sent. retCode 3 (not the latest task) records the track but keeps the suspend state
     * for the newer task; 2 resets it.
     */
    private void handlePlayerSelectAudioTrackSuccess(final long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher
                .driveTaskWhenPlayerSuccess(1, taskId);
        if (ret.retCode == 2) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch audio track model : switch suc,but non_existent_task";
            e.commInfo.state = mState.copy();
            processException(e);
            // reset state
            mState.changeSuspendState(100);
        } else if (ret.retCode == 3) {
            mPlaybackInfo.currentAudioTrack(ret.retInfo.audioTrack());
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch audio track model : switch suc,but not_latest_task";
            e.commInfo.state = mState.copy();
            processException(e);
        } else if (ret.retCode == 0) {
            mPlaybackInfo.currentAudioTrack(ret.retInfo.audioTrack());
            mState.changeSuspendState(100);
            this.notifyAudioTrackInfoEvent(126, ret.retInfo.audioTrack());
        }
    }

    /**
     * A failure of the current task resets the suspend state; a failure of an older task (3)
     * leaves it for the newer one.
     */
    private void handlePlayerSelectAudioTrackFailed(final long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher
                .driveTaskWhenPlayerFailed(1, taskId);
        if (ret.retCode == 0) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch audio track model : switch failed";
            e.commInfo.state = mState.copy();
            processException(e);
            // reset state
            mState.changeSuspendState(100);
        } else if (ret.retCode == 2) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch audio track model : switch failed,non_existent_task";
            e.commInfo.state = mState.copy();
            processException(e);
            // reset state
            mState.changeSuspendState(100);
        } else if (ret.retCode == 3) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch audio track model : switch failed,not_latest_task";
            e.commInfo.state = mState.copy();
            processException(e);
        }
    }

    /**
     * Subtitle switches set no suspend state, so only the current name and info 129 change.
     */
    private void handlePlayerSelectSubtitleTrackSuccess(final long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher
                .driveTaskWhenPlayerSuccess(2, taskId);
        if (ret.retCode == 2) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch subtitle track model : switch suc,but non_existent_task";
            e.commInfo.state = mState.copy();
            processException(e);
        } else if (ret.retCode == 3) {
            mPlaybackInfo.currentSubtitleTrack(ret.retInfo.extraString());
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch subtitle track model : switch suc,but not_latest_task";
            e.commInfo.state = mState.copy();
            processException(e);
        } else if (ret.retCode == 0) {
            mPlaybackInfo.currentSubtitleTrack(ret.retInfo.extraString());
            this.mWrapperListener.onInfo(this,
                    129, 0L, 0L,
                    ret.retInfo.extraString());
        }

    }

    /**
     * On the current task's failure, info 129 carries the player's arg1 as its first argument,
     * while a success sends 0 there.
     */
    private void handlePlayerSelectSubtitleTrackFailed(final long taskId, final long arg1) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher
                .driveTaskWhenPlayerFailed(2, taskId);
        if (ret.retCode == 0) {
            this.mWrapperListener.onInfo(this,
                    129, arg1,
                    0L, ret.retInfo.extraString());
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch subtitle track model : switch failed";
            e.commInfo.state = mState.copy();
            processException(e);
        } else if (ret.retCode == 2) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch subtitle track model : switch failed,non_existent_task";
            e.commInfo.state = mState.copy();
            processException(e);
        } else if (ret.retCode == 3) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch subtitle track model : switch failed,not_latest_task";
            e.commInfo.state = mState.copy();
            processException(e);
        }
    }

    /**
     * The same task id is tried as a plain (0) and a self-adaptive (3) switch, since message 111
     * does not say which; the plain result is used unless that task does not exist. On success
     * media info is refreshed from the new stream (duration too, except in pre-play), the suspend
     * state ends, 111 or 512 is sent and Monet receives switch event 1.
     */
    private void handlePlayerSwitchDefinitionSuccess(final long taskId) {
        TVKPlayerWrapperSwitchModel.Ret singleRet = mSwitcher.driveTaskWhenPlayerSuccess(
                0, taskId);
        TVKPlayerWrapperSwitchModel.Ret selfRet = mSwitcher.driveTaskWhenPlayerSuccess(3,
                taskId);
        TVKPlayerWrapperSwitchModel.Ret retV = null;
        boolean isSelfAdaptionSwitch = false;
        if (singleRet.retCode == 2
                && selfRet.retCode == 2) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch definition : switch suc,but non_existent_task";
            e.commInfo.state = mState.copy();
            processException(e);
        } else {
            // 普通切换任务不存在时，按自适应切换处理
            if (singleRet.retCode == 2) {
                retV = selfRet;
                isSelfAdaptionSwitch = true;
            } else {
                retV = singleRet;
            }
            if (retV.retCode == 3) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.level = 1;
                e.commInfo.msg = "switch definition : switch suc,but not_latest_task";
                e.commInfo.state = mState.copy();
                processException(e);
            } else if (retV.retCode == 0) {
                // change to state
                {
                    String mediaInfo = mPlayer.getPropertyString(TPPropertyID.STRING_MEDIA_INFO);
                    if(mediaInfo != null){
                        mPlaybackInfo.mediaInfo().mediaInfoStr(mediaInfo);
                    }

                    // 填充视频宽高信息
                    this.mPlaybackInfo.mediaInfo().videoWidth(mPlayer.getVideoWidth());
                    this.mPlaybackInfo.mediaInfo().videoHeight(mPlayer.getVideoHeight());
                    if (!this.mPlaybackInfo.isPrePlay()) {
                        this.mPlaybackInfo.mediaInfo().duration(mPlayer.getDurationMs());
                    }
                    mState.changeSuspendState(100);
                    // print media info
                    TVKPlayerWrapperHelper.LogHelper.printMediaInfoWhenPrepared(this.mPlaybackInfo.mediaInfo());
                    if (isSelfAdaptionSwitch) {
                        this.notifyDefinitionEvent(512,
                                retV.retInfo.definition());
                    } else {
                        this.notifyDefinitionEvent(111, 1);
                    }
                    if (mMonetPlugin != null) {
                        mMonetPlugin.onSwitchEvent(1, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * A failure of the current task resets the suspend state; unknown or older tasks only log.
     */
    private void handlePlayerSwitchDefinitionFailed(final long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher
                .driveTaskWhenPlayerFailed(0, taskId);
        if (ret.retCode == 0) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch definition : switch failed";
            e.commInfo.state = mState.copy();
            processException(e);
            // reset state
            mState.changeSuspendState(100);
        } else if (ret.retCode == 2) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch definition : switch failed,non_existent_task";
            e.commInfo.state = mState.copy();
            processException(e);
        } else if (ret.retCode == 3) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.level = 1;
            e.commInfo.msg = "switch definition : switch failed,not_latest_task";
            e.commInfo.state = mState.copy();
            processException(e);
        }
    }

    /* ***********************
     * 加载进度变化
     */
    private void handlePlayerBuffer(int what) {
        mWrapperListener.onInfo(
                this, what, 0L, 0L, null);
    }

    /* ********************
     * 影音解码类型变化
     */
    private void handlePlayerDecoderType(int what, int arg1) {
        // 114 reports the audio decoder and 115 the video decoder; the converted type is stored in
        // player info and sent as both arg1 and object.
        if (what == 114) {
            int audioType = TVKPlayerWrapperHelper.PlayerHelper.convertAudioDecoderType(arg1);
            mPlaybackInfo.playerInfo().audioDecoderType(audioType);
            this.mWrapperListener.onInfo(
                    this, what, audioType, 0L, audioType);
            TVKPlayerWrapperHelper.LogHelper.printPlayerInfo(mPlaybackInfo.playerInfo());
        }
        else if (what == 115) {
            int videoType = TVKPlayerWrapperHelper.PlayerHelper.convertVideoDecoderType(arg1);
            mPlaybackInfo.playerInfo().videoDecoderType(videoType);
            this.mWrapperListener.onInfo(
                    this, what, videoType, 0L, videoType);
            TVKPlayerWrapperHelper.LogHelper.printPlayerInfo(mPlaybackInfo.playerInfo());
        }
    }

    /* ****************************
     * 卡顿
     */
    private void handlePlayerDecodingSlow(int what) {
        // notify
        this.mWrapperListener.onInfo(
                this, what, 0L, 0L, null);
    }

    /* ***************************
     * 画面旋转（不处理）
     */
    private void handlePlayerSurfaceRotate(final int flags) {

    }

    /**
     * Crop info goes to a running plugin now and is stored in every case, so initMonetProcess can
     * apply it to a plugin created later.
     */
    private void handlePlayerVideoCrop(final TPPlayerMsg.TPVideoCropInfo cropInfo) {
        if(mMonetPlugin != null){
            //黑名单厂商不做裁剪
            if(!TVKCodecUtils.isManufacturerBlackListForCrop()){
                mMonetPlugin.setExtraInfo(cropInfo.width, cropInfo.height,
                        cropInfo.cropLeft, cropInfo.cropRight, cropInfo.cropTop, cropInfo.cropBottom,
                        TVKMediaPlayerConfig.PlayerConfig.crop_black_list.getValue());
            }
        }
        mPlaybackInfo.videoCropInfo(cropInfo);
    }


    /* **********************
     * hls tag
     */
    private void handlePlayerHlsTag(final String tag) {
        // The tag goes to the report helper and on to listeners as info 123.
        this.mReportHelper.setHlsTag(tag);

        mWrapperListener.onInfo(this, 123, 0L, 0L, tag);
    }

    /**
     * 播放器类型变化
     */
    private void handlePlayerType(int what) {
        // The player's type value is converted, stored and sent as info 124.
        int type = TVKPlayerWrapperHelper.PlayerHelper.convertPlayerType(what);
        this.mPlaybackInfo.playerInfo().playerType(type);
        TVKPlayerWrapperHelper.LogHelper.printPlayerInfo(mPlaybackInfo.playerInfo());
        this.mWrapperListener.onInfo(
                this, 124, type, 0L, type);

    }

    /**
     * Copies the player's parameters into the extra request params and fetches new video info with
     * request type 8; on success the running player gets the updated info without a restart.
     */
    private void handlePlayerUrlExpired(final Map<String, String> cgiData) {
        Set<Map.Entry<String,String>> entrySet = cgiData.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            this.mPlaybackParams.videoInfo().addExtraRequestParamsMap(entry.getKey(), entry.getValue());
        }
        sendCGIRequest(8);
    }

    /** 播放器无更多数据时切到在线点播 */
    private void handlePlayerProxyNoMoreData(final Map<String, String> cgiData) {
        // Moves playback to online on-demand: the player's parameters are added, the current media
        // format is kept, drmCap 3 and play type 2 are set, and request type 16 is sent; listeners
        // get info 209 at once.
        Set<Map.Entry<String,String>> entrySet = cgiData.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            mPlaybackParams.videoInfo().addExtraRequestParamsMap(entry.getKey(), entry.getValue());
        }
        // 重置参数
        mPlaybackInfo.requestInfo().formatId(mPlaybackInfo.mediaFormat());
        mPlaybackInfo.requestInfo().drmCap(3);
        mPlaybackParams.videoInfo().setPlayType(2);
        sendCGIRequest(16);
        mWrapperListener.onInfo(this, 209, 0L, 0L, null);
    }

    /***
     * 离线CGI失败，将playType切换成点播
     */
    private void handlePlayerOfflineCgiFailedChanageToOnline(int what) {
        // Reached when on-demand video info fails with type 1401025: play type becomes 2,
        // compatible_mode is removed and the same request type is sent again.
        this.mPlaybackParams.videoInfo().setPlayType(2);
        this.mPlaybackParams.videoInfo().removeConfigMap("compatible_mode");
        TVKLogUtil.i(mTag, "sendRequest Offline changer to PLAYER_TYPE_ONLINE_VOD");
        this.sendCGIRequest(what);
    }

    /**
     * A new surface: listeners get 518, then the surface goes to VR if present, to the player when
     * no Monet plugin exists, and to the plugin otherwise. Flag 1001, set by a destroy during play
     * or pause, is cleared here when the state is 6 or 7.
     */
    private void handleSurfaceCreate(Object obj) {
        if (!invalidCallBack(
                110, "onSurfaceCreated")) {
            // notify
            if (mWrapperListener != null) {
                mWrapperListener.onInfo(
                        this, 518, 0L, 0L, null);
            }
            // print
            TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(110);
            // if player alive
            if (mPlaybackParams.vrControl() != null && mPlayer != null) {
                this.mPlayer.setSurface(((ITVKRenderSurface)mPlaybackParams.vrControl()).getRenderObject());
                ((ITVKInnerVRControl)mPlaybackParams.vrControl()).setRenderSurface(mPlaybackParams.renderSurface());
            } else {
                if (mMonetPlugin == null && mPlayer != null && mPlaybackParams.renderSurface() != null) {
                    this.mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
                }
            }

            if (mState.is(7, 6)) {
                if (mState.hasExtra(1001)) {
                    mState.removeExtraState(1001);
                }
            }

            if (mMonetPlugin != null && mPlaybackParams.renderSurface() != null) {
                this.mMonetPlugin.setRenderSurface(mPlaybackParams.renderSurface().getRenderObject());
            }

            if (this.mPlaybackParams.vrControl() != null) {
                ((ITVKRenderSurface.IVideoSurfaceCallBack)this.mPlaybackParams.vrControl()).onSurfaceCreated(obj);
            }
        }
    }

    /**
     * Receives every player callback. Each handler checks the callback type against the state
     * first, except that onPrepared skips the check during suspends 102, 104, 105 and 106, and
     * updates wrapper data before notifying mWrapperListener.
     */
    private class TVKTPPlayerListener implements TVKTPPlayerListeners.Combine {

        /**
         * Finishes whatever made the player prepare, chosen by the suspend state: a reopening
         * switch also sends 111 with mode 2, live seeks and plain prepares move to state 5 and
         * report prepared, and a retry or reopen that arrives in state 5 or 6 restarts playback
         * instead of reporting prepared.
         */
        private void handleState() {
            // A suspended 104 that arrives before state 5 moves to state 5, clears the
            // suspend state to 100 and reports prepared.
            if (mState.suspendIs(104) && mState.less(5)) {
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

                // A seek requested before preparation is applied now with its stored mode (0 or 3)
                // and then cleared.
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
                if (mediaInfoStr != null) {
                    mPlaybackInfo.mediaInfo().mediaInfoStr(mediaInfoStr);
                }
                mPlaybackInfo.mediaInfo().videoWidth(mp.getVideoWidth());
                mPlaybackInfo.mediaInfo().videoHeight(mp.getVideoHeight());
                mPlaybackInfo.mediaInfo().originalAudioTrackName(originalAudioTrackName);
                mPlaybackInfo.currentAudioTrack(playerSelectedAudioTrackName);
                TVKPlayerWrapperHelper.PlayerHelper.dealMediaInfoDuration(mPlaybackInfo, mp.getDurationMs());
                TVKPlayerWrapperHelper.LogHelper.printMediaInfoWhenPrepared(mPlaybackInfo.mediaInfo());

                // The loop end needs the duration known only from this prepared player.
                if (mPlaybackParams.isLoopback()) {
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
                // The native player address is read and sent to listeners as info 530 before the
                // state moves on.
                long nativePlayer = getPropertyLong(TPPropertyID.LONG_PLAYER_ADDRESS);
                TVKLogUtil.i(mTag, "LONG_PLAYER_ADDRESS2=====");
                mWrapperListener.onInfo(TVKPlayerWrapper.this, 530, 0, 0, nativePlayer);
                handleState();
            }
        }

        @Override
        public void onCompletion(ITVKTPPlayer mp) {
            // Tasks are cleared and the player reset at once. In pre-play, completion is reported
            // as a permission timeout error instead of onCompletion.
            if (!invalidCallBack(102, "onCompletion")) {
                mSwitcher.clear(0, 1, 2);
                mPlayer.reset();
                mState.changeSuspendState(100);
                mState.changeState(8);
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
            // Keeps media info, view, VR and Monet sizes in step with the new video size; media
            // info reads the player's size while Monet takes the callback's values.
            if (!invalidCallBack(106, "onVideoSizeChanged")) {
                TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(106);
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
            // Only plane 0 of the frame is forwarded.
            if (!invalidCallBack(107, "onVideoFrameOut")) {
                mWrapperListener.onVideoOutputFrame(tpVideoFrameBuffer.data[0], tpVideoFrameBuffer.srcWidth,
                        tpVideoFrameBuffer.srcHeight, tpVideoFrameBuffer.rotation, 0,
                        tpVideoFrameBuffer.ptsMs);
            }
        }

        @Override
        public void onAudioFrameOut(ITVKTPPlayer tpPlayer, TPAudioFrameBuffer tpAudioFrameBuffer) {
            if (!invalidCallBack(107, "onAudioFrameOut")) {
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

        @Override
        public void onCaptureVideoSuccess(Bitmap bitmap) {
            TVKLogUtil.i(mTag, "video onCaptureVideoSuccess");
            mWrapperListener.onCaptureImageSucceed(TVKPlayerWrapper.this, 0, bitmap.getWidth(), bitmap.getHeight(),
                    bitmap);
        }

        @Override
        public void onCaptureVideoFailed(int errCode) {
            TVKLogUtil.i(mTag, "video onCaptureVideoFailed！");
            mWrapperListener.onCaptureImageFailed(TVKPlayerWrapper.this, 0, errCode);
        }

        /**
         * Called by the wrapper itself, not by the player, when video info is ready; callback type
         * 109 is checked like the player callbacks.
         */
        void onVideoCGIED(TVKNetVideoInfo netVideoInfo) {
            if (!invalidCallBack(109, "onVideoCGIED")) {
                TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(109);
                mWrapperListener.onVideoCGIed(TVKPlayerWrapper.this, netVideoInfo);
            }
        }
    }

    /**
     * Updates speed and buffer percent, then forwards the message. With a known duration the
     * percent is downloaded over total size when both are positive, else (playable ms + 1000) over
     * duration, clamped to 0 to 100; 49000 ms playable of 100000 gives 50. Without a duration the
     * size ratio is used if it is between 0 and 100. Finally a percent behind the play position is
     * raised to it: 50 with position 60000 of 100000 becomes 60.
     */
    private void handleDownloadProgress(int what, long ext_info1, long ext_info2, Object obj) {
        if (obj instanceof TPPlayerMsg.TPDownLoadProgressInfo) {
            TPPlayerMsg.TPDownLoadProgressInfo tpDownLoadProgressInfo = (TPPlayerMsg.TPDownLoadProgressInfo) obj;
            mPlaybackInfo.setDownloadSpeedKBps(tpDownLoadProgressInfo.downloadSpeedKBps);

            if (getDuration() > 0) {
                int bufferPercent = 0;
                if (tpDownLoadProgressInfo.currentDownloadSize > 0 && tpDownLoadProgressInfo.totalFileSize > 0) {
                    bufferPercent =
                            (int) ((tpDownLoadProgressInfo.currentDownloadSize * 1.0f / tpDownLoadProgressInfo.totalFileSize) * 100);
                } else {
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

            if (getDuration() > 0) {
                float bufferingPosition = (mPlaybackInfo.getBufferPercent() * 1.0f / 100) * getDuration();
                if (bufferingPosition < getCurrentPosition()) {
                    mPlaybackInfo.setBufferPercent((int) ((getCurrentPosition() * 1.0f / getDuration()) * 100));
                }
            }
        }
        mWrapperListener.onInfo(TVKPlayerWrapper.this, what, ext_info1, ext_info2, obj);
    }

    /**
     * Sets flag 1001 when playing or paused so the next start sends option 501, detaches the
     * surface from the player (when no plugin exists) or from the plugin, sends info 519 and tells
     * VR.
     */
    private void handleSurfaceDestroyed(Object surface) {
        if (invalidCallBack(112, "onSurfaceDestroyed")) {
            TVKLogUtil.i(mTag, "onSurfaceDestroyed return");
        } else {
            TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(112);
            if (mState.is(6, 7)) {
                mState.recordExtraState(1001);
            }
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

    /**
     * Reports the new view size to listeners and rich media, tells VR, and when
     * set_display_mul_times_surfacechange is on gives the surface to the player again, taking it
     * out of a SurfaceHolder if needed.
     */
    private void handleSurfaceChanged(Object surface, int width, int height) {
        if (!invalidCallBack(111, "onSurfaceChanged")) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperCallback(111);
            mWrapperListener.onVideoViewChanged(TVKPlayerWrapper.this, width, height);
            mInnerRichMediaProcess.setViewWidthAndHeight(width, height);
            if (null != mPlaybackParams.vrControl()) {
                ((ITVKRenderSurface.IVideoSurfaceCallBack) mPlaybackParams.vrControl()).onSurfaceChanged(surface, width,
                        height);
            }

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

    /**
     * Receives CGI results. Success handlers merge the info, apply the pre-play permission check
     * and dispatch by request type to the open, switch, retry, reopen, key-expiry, audio,
     * back-play or no-more-data step; failures go to handleOnVideoInfoError.
     */
    private class TVKPlayerCGICallback implements TVKPlayerWrapperCGIModel.CGIWrapperCallback {
        @Override
        public void onGetVodInfoSuccess(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, TVKVideoInfo vInfo) {
            if (invalidCallBack(108, "VodInfoSuccess")) {
                return;
            }

            // With is_def_list_empty on, an answer with no definitions ends playback as a level-2
            // error with code CGI_DEFLIST_EMPTY.
            if (TVKMediaPlayerConfig.PlayerConfig.is_def_list_empty.getValue()) {
                if (vInfo instanceof TVKVideoInfo) {
                    TVKVideoInfo videoInfo = (TVKVideoInfo) vInfo;
                    if (videoInfo.getDefinitionList() == null || videoInfo.getDefinitionList().size() <= 0) {
                        TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                        e.commInfo.state = mState.copy();
                        e.commInfo.level = 2;
                        e.errInfo.type = 101;
                        e.errInfo.code = TVKCommonErrorCodeUtil.CGI_DEFLIST_EMPTY;
                        e.errInfo.model = 200;
                        e.commInfo.msg = "player [preview permission timeout] error";
                        processException(e);
                        return;
                    }
                }
            }
           
            handleOnVideoInfoDealCommonInfo(reqType, vInfo);
            
            // The pre-play rejection check runs after merging because it reads the merged net
            // info.
            if(TVKPlayerWrapperHelper.NetVideoInfoHelper.isNetVideoInfoPrePlayReject(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo()))
            {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.state = mState.copy();
                e.commInfo.level = 2;
                e.errInfo.type = 111012;
                e.errInfo.code = 111012;
                e.errInfo.model = 200;
                e.commInfo.msg = "player [preview permission timeout] error";
                processException(e);
                return;
            }
            
            switch (reqType) {
                case 0:
                    // Only the on-demand first open calls dealStartPosWhenHasPAd before finishing
                    // the open.
                    TVKPlayerWrapperHelper.NetVideoInfoHelper.dealStartPosWhenHasPAd(mTag, vInfo, mPlaybackInfo);
                    handleOnVideoInfoForNormalOpen();
                    break;
                case 1:
                    handleOnVideoInfoForSwitchDefinition(requestInfo);
                    break;
                case 6:
                    handleOnVideoInfoForErrorRetry();
                    break;
                case 9:
                    handleOnVideoInfoForReOpen();
                    break;
                case 8:
                    handleOnVideoInfoForVideoKeyExpire();
                    break;
                case 3:
                    handleOnVideoInfoForSelectAudioTrack(requestInfo);
                    break;
                case 2:
                    handleOnVideoInfoForSwitchDefinitionReOpen();
                    break;
                case 16:
                	handleOnVideoInfoForNoMoreData();
                	break;
                default:
                	break;
            }
        }

        @Override
        public void onGetVodInfoFailed(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, String oinErrText, int model, int type, String errTxt) {
            if (invalidCallBack(108, "VodInfoFailed")) {
                return;
            }
            // Type 1401025 retries online instead of failing.
            if (type == 1401025) {
                handlePlayerOfflineCgiFailedChanageToOnline(reqType);
            } else {
                TVKLogUtil.e(mTag, "CGI : vod video info request failed");
                handleOnVideoInfoError(reqType, requestInfo, model, type, oinErrText, errTxt);
            }
        }

        @Override
        public void onGetLiveInfoSuccess(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, TVKLiveVideoInfo vInfo) {
            if (invalidCallBack(108, "LiveInfoSuccess")) {
                return;
            }
            TVKLogUtil.i(mTag, "live video info request success");
            handleOnVideoInfoDealCommonInfo(reqType, vInfo);
            
            if(TVKPlayerWrapperHelper.NetVideoInfoHelper.isNetVideoInfoPrePlayReject(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo()))
            {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.state = mState.copy();
                e.commInfo.level = 2;
                e.errInfo.type = 111012;
                e.errInfo.code = 111012;
                e.errInfo.model = 200;
                e.commInfo.msg = "player [preview permission timeout] error";
                processException(e);
                return;
            }

            switch (reqType) {
                case 0:
                    handleOnVideoInfoForNormalOpen();
                    break;
                case 1:
                    handleOnVideoInfoForSwitchDefinition(requestInfo);
                    break;
                case 6:
                    handleOnVideoInfoForErrorRetry();
                    break;
                case 9:
                    handleOnVideoInfoForReOpen();
                    break;
                case 8:
                    handleOnVideoInfoForVideoKeyExpire();
                    break;
                case 3:
                    handleOnVideoInfoForSelectAudioTrack(requestInfo);
                    break;
                case 2:
                    handleOnVideoInfoForSwitchDefinitionReOpen();
                    break;
                case 7:
                    handleOnVideoInfoForLiveBackPlay();
                    break;
            }
        }

        @Override
        public void onGetLiveInfoFailed(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, TVKLiveVideoInfo vInfo) {
            if (invalidCallBack(108, "LiveInfoFailed")) {
                return;
            }
            TVKLogUtil.e(mTag, "video info request failed");
            // Live failures take their error data from the returned live info, with model 104.
            handleOnVideoInfoError(reqType, requestInfo, 104, vInfo.getSubErrType(), vInfo.getErrInfo(), vInfo.getXml());
        }

        @Override
        public void onGetHighRailInfoSuccess(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, String path, long size) {
            // Only request type 5 belongs here; any other type logs and is dropped.
            if (reqType != 5) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.state = mState.copy();
                e.commInfo.level = 1;
                e.commInfo.msg = "high rail info success, but req type not high rail";
                processException(e);
                return;
            }

            TVKEventParams.GetVInfoResponseParam param = new TVKEventParams.GetVInfoResponseParam();
            param.videoInfo = mPlaybackInfo.netVideoInfo();
            mWrapperListener.onInfo(TVKPlayerWrapper.this, 521, 0L, 0L, param);
            
            mReportHelper.setNetVideoInfo(mPlaybackInfo.netVideoInfo());
            mReportHelper.cgiRequestFinish(mState, "", null);
            
            // The returned path and size become the media source, replacing the vid-based one, and
            // the open finishes like a URL open with state 3.
            mPlaybackParams.mediaSource(new TVKMediaSource(path, size, new HashMap<>()));
            TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mPlaybackInfo, mPlaybackParams);

            mState.changeState(3);
            
            mPlayerListener.onVideoCGIED(mPlaybackInfo.netVideoInfo());
        }

        @Override
        public void onGetHighRailInfoFailed(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, int model, int type) {
            if (reqType != 5) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.state = mState.copy();
                e.commInfo.level = 1;
                e.commInfo.msg = "high rail info failed, but req type not high rail";
                processException(e);
                return;
            }

            // Request type 5 reaches handleOnVideoInfoError's level-2 branch, which stops playback
            // and calls onError.
            handleOnVideoInfoError(reqType, requestInfo, model, type, "", "");
        }
    }
}
