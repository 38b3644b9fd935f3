package com.tencent.qqlive.tvkplayer.playerwrapper.player;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.PlayerControl;
import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerEffect;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.richmedia.ITVKRichMediaProcess;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithAudio;
import com.tencent.qqlive.tvkplayer.monet.TVKMonetAdaptor;
import com.tencent.qqlive.tvkplayer.monet.TVKMonetUtils;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.postprocess.sona.TVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.richmedia.ITVKInnerRichMediaProcess;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.vr.TVKVrRenderControl;
import com.tencent.thumbplayer.api.TPOptionalParam;

/**
 * Wrapper based on Player,provide management for the track request,record and tasks on wrapper layer;
 *
 * Player模块封装层,提供请求调度管理、切换任务调度管理;
 */
public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";

    private TVKPlayerState mState; // 播放器状态
    private WrapperInnerLooper mLooper; // 内部线程
    private WrapperInnerSurfaceCallback mSurfaceCallback; // 底层surface回调转发代理
    private TVKPlayerWrapperListeners mWrapperListener; // 事件通知代理

    // 播放器
    private TVKTPPlayer mPlayer;
    private TVKPlayerWrapperParam mPlaybackParams; // 参数
    private TVKPlayerWrapperInfo mPlaybackInfo; // 信息

    private TVKPlayerWrapperCGIModel mWrapperCGI; // 请求调度
    private TVKPlayerWrapperSwitchModel mSwitcher; // 切换调度

    /**
     * Created lazily in initMonetProcess. It is set back to null in stop and when super resolution
     * closes with no effects left.
     */
    private PlayerProcess mMonetPlugin;
    /**
     * Dereferenced without a null check in getMonetPlayerProcess and stop, so it must be set
     * before they run.
     */
    private TVKMonetAdaptor mMonetAdaptor;
    private ITVKInnerRichMediaProcess mInnerRichMediaProcess;
    private TVKAudioFxProcessor mAudioFxProcessor;

    /**
     * Effect 4 is added only when enableHDREnhance is exactly 1, drm type is -1 and the source is
     * not HDR10. Any other nonzero enableHDREnhance with those conditions met neither adds nor
     * removes the effect.
     */
    private void handleHDR10Enhance() {
        if (mPlaybackInfo != null && mPlaybackInfo.enableHDREnhance() != 0
                && mPlaybackInfo.getDrmType() == -1 && !mPlaybackInfo.isHDR10()) {
            if (mPlaybackInfo.enableHDREnhance() == 1) {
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
     * mPlaybackParams is dereferenced before mPlaybackInfo is null-checked, so it must be
     * non-null.
     */
    private void handleSuperResolution() {
        if (!mPlaybackParams.isVideoCaptureMode() && mPlaybackInfo != null &&
                mPlaybackInfo.needSuperResolution() && mPlaybackInfo.getDrmType() == -1) {
            int checkSRAbility = TVKMonetUtils.checkSRAbility();
             // Effect 2 needs all three: checkSRAbility at least 196609, API 24 or later, and
             // codec support. Otherwise the ability value is logged in hex.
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
                // When checkEffectMap reports false, the plugin is stopped and the player is
                // pointed back at a surface rebuilt from the view, so video renders directly
                // again. Only the super-resolution close path does this; the HDR close path only
                // removes its effect.
                if (!mMonetAdaptor.checkEffectMap()) {
                    if (mMonetPlugin != null) {
                        mMonetPlugin.stop();
                        mMonetPlugin = null;
                        mMonetAdaptor.setPlugin(null);
                        // The surface is rebuilt from the video view on the inner looper. The
                        // player is given it only if it is already ready.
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
     * The plugin is created and initialised lazily. Once set, it is returned without being
     * initialised again. On an init result other than 12000000, the method returns null and leaves
     * the surfaces untouched.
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
                // Crop data goes to the plugin only when crop info exists and the manufacturer is
                // not on the crop blacklist.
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

                // The player's surface is detached before the view's render object goes to the
                // plugin, because a window accepts only one connected producer at a time. The
                // player then draws into a new Surface over the plugin's SurfaceTexture, so frames
                // pass from player to plugin to view.
                TVKLogUtil.i(this.mTag, "monet release surface for player");
                if (this.mPlaybackParams.renderSurface() != null) {
                    this.mPlayer.setSurface(null);
                }

                // The output size is fixed to the media's video width and height, so mediaInfo
                // must already be set.
                this.mMonetPlugin.setFixSize(this.mPlaybackInfo.mediaInfo().videoWidth(),
                        this.mPlaybackInfo.mediaInfo().videoHeight());
                if (this.mPlaybackParams.renderSurface() != null) {
                    this.mMonetPlugin.setRenderSurface(this.mPlaybackParams.renderSurface().getRenderObject());
                }

                TVKLogUtil.i(this.mTag, "monet update surface for player");
                if (this.mMonetPlugin.getRenderObject() != null) {
                    // Assumes the plugin's render object is a SurfaceTexture. A new Surface is
                    // created on each successful init.
                    this.mPlayer.setSurface(new Surface((SurfaceTexture) this.mMonetPlugin.getRenderObject()));
                }
                playerControl = this.mMonetPlugin;
            }
        }
        return playerControl;
    }

    /**
     * Returns null while a VR control is set, so effects are skipped in VR playback. Otherwise it
     * lazily builds the plugin and hands it to the adaptor. The plugin may be null if init failed,
     * but the adaptor is still returned.
     */
    @Override
    public TVKMonetAdaptor getMonetPlayerProcess() {
        if (this.mPlaybackParams.vrControl() != null) {
            return null;
        }
        PlayerControl process = initMonetProcess();
        this.mMonetAdaptor.setPlugin(process);
        return this.mMonetAdaptor;
    }

    @Override
    public ITVKRichMediaProcess getRichMediaProcess() {
        // instanceof is false for null, so a null inner process also returns null.
        if (mInnerRichMediaProcess instanceof ITVKRichMediaProcess) {
            return ((ITVKRichMediaProcess) mInnerRichMediaProcess);
        }
        TVKLogUtil.w(mTag, "rich media process  is null");
        return null;
    }

    @Override
    public ITVKAudioFxProcessor getAudioFxProcessor() {
        // Returns null unless sona processing is enabled and the device model is not blacklisted,
        // even when mAudioFxProcessor exists.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_sona_process.getValue() && !TVKCodecUtils
                .isInListForModelCommon(TVKMediaPlayerConfig.PlayerConfig.sona_process_blacklist.getValue())) {
            return mAudioFxProcessor;
        }
        TVKLogUtil.i(mTag, "not support sona audio process and return");
        return null;
    }

    @Override
    public void connectPostProcessor(ITVKPostProcessor processor) throws IllegalStateException {
        // The null-player check comes before the type check, so any processor type throws here.
        if (mPlayer == null) {
            throw new IllegalStateException("player is null and cannot connect processor, state error");
        }
        // Only TVKAudioFxProcessor has an effect; other processor types are silently ignored.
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
        if (mPlayer == null) {
            throw new IllegalStateException("player is null and cannot disconnect processor, state error");
        }
        if (processor instanceof TVKAudioFxProcessor) {
            // Disconnect sends option 505 only while the flag says connected, so a repeated
            // disconnect is a no-op. Connect has no such guard.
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
        mPlaybackParams.flowId(uploadId);
        // mInnerRichMediaProcess must be non-null here.
        mInnerRichMediaProcess.setFlowId(uploadId);
    }

    @Override
    public void setVideoScaleParam(float scaleXYType) {
        // In an invalid state, a level-1 exception is reported and nothing is stored.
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
        mPlaybackParams.viewXYaxis(angle);
        if (mPlaybackParams.videoView() != null) {
            // The view receives the value read back from the params, while the rich media process
            // gets the raw angle.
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
        mPlaybackParams.speedRatio(speedRatio);
        // The player receives the stored value as read back through speedRato().
        mPlayer.setPlaySpeedRatio(mPlaybackParams.speedRato());
    }

    // 准备播放
    @Override
    public void prepare() {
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
        // Suspend states 102 and 104 are rejected before the general state check. Each rejection
        // reports level 1 and skips startInner.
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
        if (invalidCall(9)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1; // 考虑是否停止当前切片请求
            e.commInfo.msg = "stop, error state";
            processException(e);
            return;
        }

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(9);
        // State 9 is set before any teardown, and state 10 only after the VR render, the plugin
        // and the params are cleared. Resetting suspend to 100 and dropping extra state 1001 comes
        // last.
        mState.changeState(9);
        stopInner();
        // release Vr render
        if (mPlaybackParams.vrControl() != null) {
            ((TVKVrRenderControl) mPlaybackParams.vrControl()).releaseRender();
            mPlaybackParams.vrControl(null);
        }
        // The plugin is stopped and detached from the adaptor, so the next getMonetPlayerProcess
        // builds a fresh one.
        if (mMonetPlugin != null) {
            mMonetPlugin.stop();
            mMonetPlugin = null;
            mMonetAdaptor.setPlugin(null);
        }
        // Only the connect flag is reset here. Option 505 is not sent to the player.
        mPlaybackInfo.changeAudioProcessConnectStatus(false);
        mPlaybackParams.clear(1);
        mState.changeState(10);
        mState.changeSuspendState(100); // 退出暂停模式
        mState.removeExtraState(1001);
    }

    private void deselectSubtitle(TVKTrackInfo deselectInfo) {
        // The request's extra string is set to a fixed marker rather than a track name before a
        // type-2 switch task is added.
        mPlaybackInfo.requestInfo().extraString("tvk_original_subtitle_track_name");
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveAddOneNewTask(
                2,
                mPlaybackInfo.requestInfo());
        int curDefId =
                TVKPlayerWrapperHelper.PlayerHelper.getPlayerSelectedSubTitleTrackId(mPlayer.getTrackInfo());
        // A duplicate task (retCode 1) is reported first. A missing selected track (-1) only rolls
        // back the task just added.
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
            // Event 128 is sent with an empty name, and the deselect passes along the task id.
            mWrapperListener.onInfo(TVKPlayerWrapper.this,
                    128, 0L, 0L, "");
            mPlayer.deselectTrack(curDefId, ret.taskId);
        }
    }

    /**
     * The track index is looked up by name before the switch task is added. When it is -1, event
     * 128 has already gone out. The task is then rolled back and event 129 follows, so listeners
     * see a start and then a failure.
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

        // Errors here are level 3, with model 200 and codes 111003 or 111002, unlike the level-1
        // reports elsewhere.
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
        String audioTrackName = index.name;
        // Assumes the track is a TVKTrackInfoWithAudio; any other subtype throws
        // ClassCastException.
        TVKTrackInfoWithAudio indexWithAudio = (TVKTrackInfoWithAudio) index;
        TVKNetVideoInfo.AudioTrackInfo audioTrack = indexWithAudio.audioTrack;
        // External tracks and tracks with a play URL switch directly, without a CGI request.
        // extraInt stays -1 when keepSameTime is set. Otherwise event 524 is sent first and
        // extraInt becomes 9999.
        if (indexWithAudio.sourceType == TVKTrackInfoWithAudio.EXTERNAL_AUDIOTRACK
                || (audioTrack != null && !TextUtils.isEmpty(audioTrack.getAudioPlayUrl()))) {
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
            // Other tracks need a type-1 switch task. On retCode 0, extraInt carries the task id
            // and CGI request 3 follows. Any retCode other than 0 or 1 does nothing.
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
}
