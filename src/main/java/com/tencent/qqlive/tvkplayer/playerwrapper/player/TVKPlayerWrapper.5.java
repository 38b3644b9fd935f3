package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;

import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithAudio;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.vr.TVKVrRenderControl;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;

import java.io.IOException;

public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {
    // tag : TVK[WrapperLevelMark][WrapperLevelName]
    private String                             mTag                    = "TVKPlayer[TVKPlayerWrapper]";
    // key tool
    private TVKPlayerState                     mState;                         // 播放器状态
    private TVKPlayerWrapperParam              mPlaybackParams;                // 播放参数
    private TVKPlayerWrapperInfo               mPlaybackInfo;                  // 播放信息
    private TVKPlayerWrapperListeners          mWrapperListener;               // 监听器
    private TVKPlayerWrapperSwitchModel        mSwitcher;                      // 切换模型
    private PlayerProcess mMonetPlugin;                   // 渲染插件
    // core player
    private TVKTPPlayer                        mPlayer;                        // 核心播放器
    // callback
    private WrapperInnerSurfaceCallback        mSurfaceCallback;               // 内部surface状态回调

    /**
     * Switches audio to the track named by request.audioTrack(). An extraInt() of -1 means no
     * switch task exists yet, so one is registered before the player is touched. Every failure
     * reports through processException; most also set suspend state 100.
     */
    private void selectAudioTrack(TVKPlayerWrapperInfo.RequestInfo request) throws TVKPlayerWrapperException {
        long    taskId                      = request.extraInt();
        String  streamId                    = request.audioTrack();
        TVKNetVideoInfo.AudioTrackInfo  audioTrack  = null;
        TVKTrackInfo searchTrackInfo        = findTrack(2, streamId);
        if (searchTrackInfo != null) {
            // The cast assumes findTrack with type 2 only returns TVKTrackInfoWithAudio; any other
            // subtype would throw ClassCastException here.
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
            // taskId has not been reassigned yet, so request.extraInt() here is the same value,
            // possibly -1.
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
            // A retCode of 1 marks a duplicate task: it is reported as a warning and the method
            // returns without suspending and without selecting any track.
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
            // A track the player already knows by this name is selected directly, without adding
            // its source again.
            if (searchTrackId != -1) {
                notifyAudioTrackInfoEvent(525, streamId);
                mPlayer.selectTrack(searchTrackId, taskId);
            } else { // 播放器里面没有，则尝试添加
                // 添加音频流
                if (audioTrack != null) {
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
                // A lookup failure after the add is reported through driveTaskWhenPlayerFailed,
                // not the video-info failure path used above.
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
                    // The 525 event is sent before selectTrack on both success paths.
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
     * A null or invalid media source is reported as error 111007 and returns before the player is
     * reset, so the current player setup stays as it was.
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
            // The reset comes before options, tracks and data source, because all of those are
            // applied to the freshly reset player.
            mPlayer.reset();

            try {
                setupPlayerOptionalParams();
                setupMediaTrackWrap();

                // A type other than 1, 2 or 3 sets no data source, yet the flow still goes on to
                // prepareAsync.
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
                // This path only logs and sends report "800009". It skips processException and
                // leaves mState unchanged.
                TVKLogUtil.e(mTag, "playVideoWithMediaSource NullPointerException");
                TVKLogReporter reporter = new TVKLogReporter();
                reporter.logReport("800009", "hd");
                return;
            }

            handleHDR10Enhance();
            handleSuperResolution();

            // DRM, HDR10 and super resolution all drop the VR render control. It is released
            // before its reference is cleared, so the surface choice below falls through to the
            // next source.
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
                // Surface priority is VR control first, then the render object of mMonetPlugin,
                // then the render surface, which is used only when it is ready.
                mPlayer.setSurface(((ITVKRenderSurface) mPlaybackParams.vrControl()).getRenderObject());
            } else if ((mMonetPlugin != null) && (mMonetPlugin.getRenderObject() != null)) {
                // A new Surface wraps the plugin's SurfaceTexture on every call.
                mPlayer.setSurface(new Surface((SurfaceTexture) mMonetPlugin.getRenderObject()));
            } else if (mPlaybackParams.renderSurface() != null && mPlaybackParams.renderSurface().isSurfaceReady()) {
                mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
            }

            // surface监听设置
            if (mPlaybackParams.renderSurface() != null) {
                // The callback is registered even when no surface was set above, so a surface that
                // becomes ready later still reaches mSurfaceCallback.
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

            // In suspend states 101, 104 and 106 the state does not change to 4 and
            // onVideoPreparing is not raised.
            if (mState.suspendIs(101, 104, 106) == false) {
                mState.changeState(4);
                mWrapperListener.onVideoPreparing(this);
            }
        }
    }

    /**
     * Pushes TPOptionalParam values into mPlayer. Later calls with the same key come after earlier
     * ones, so the order of the blocks matters.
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
        // The decoder strategy depends on the chosen player strategy, so the player strategy must
        // be computed first.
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
        if (TVKMediaPlayerConfig.PlayerConfig.enable_accurate_startpos.getValue() == false) {
            // 清理起播位置
            mPlaybackInfo.lastPosition(0L);
        }

        // 设置跳过片尾时长
        TPOptionalParam endSkip     = new TPOptionalParam().buildLong(500, mPlaybackParams.skipEndPosition());
        // 调节音频增益
        mPlayer.setAudioGainRatio(mPlaybackParams.audioGainRatio());

        if (mPlaybackParams.isLoopback()) {
            // The loop ends at duration minus skipEndPosition, for example 600000 - 30000 = 570000
            // in the units duration() uses.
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
            // This sets key 202 again after the strategy value set above, so for live quiz the
            // value 1 is applied last.
            TPOptionalParam playerType  = new TPOptionalParam().buildLong(202, 1L);
            TPOptionalParam setDelay    = new TPOptionalParam().buildBoolean(205, false);
            mPlayer.setPlayerOptionalParam(playerType);
            mPlayer.setPlayerOptionalParam(setDelay);
        }

        // 直播
        if (TVKMediaPlayerConfig.PlayerConfig.live_use_proxy.getValue() == false && mPlaybackParams.videoInfo().getPlayType() ==
                1) {
            // Key 205 is set to false here and again for live playback, live quiz, and when
            // use_proxy is off. Any one of these conditions is enough.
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
            // Capture mode sets drop keys 301 and 300 to -1, key 400 to false and key 119 to true,
            // along with pixel format 37 for key 121.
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
        if (TVKMediaPlayerConfig.PlayerConfig.hdr_high_frame_rate_drop_enable.getValue() == true
                && maxMediaSpsFrameRate >= 100) {
            TPOptionalParam hdrHighFrameRateDrop    = new TPOptionalParam().buildBoolean(122, true);
            mPlayer.setPlayerOptionalParam(hdrHighFrameRateDrop);
        }

        // 设置进程链接状态
        if (mPlaybackInfo.audioProcessConnectStatus()) {
            TPOptionalParam audioProcessConnectStatus   = new TPOptionalParam().buildLong(505, 1L);
            mPlayer.setPlayerOptionalParam(audioProcessConnectStatus);
        }

        // 设置配置参数
        setConfigParams();
    }
}
