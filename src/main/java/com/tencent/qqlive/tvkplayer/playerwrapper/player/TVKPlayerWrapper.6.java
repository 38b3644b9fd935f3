package com.tencent.qqlive.tvkplayer.playerwrapper.player;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.bridge.TVKSDKMgrWrapper;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithAudio;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithSubtitle;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.postprocess.sona.TVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import java.util.List;

public class TVKPlayerWrapper
        implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";
    private TVKPlayerWrapperSwitchModel mSwitcher;
    private TVKAudioFxProcessor mAudioFxProcessor;
    private PlayerProcess mMonetPlugin;
    private TVKTPPlayer mPlayer;
    private TVKPlayerState mState;
    private TVKPlayerWrapperInfo mPlaybackInfo;
    private TVKPlayerWrapperParam mPlaybackParams;
    private TVKPlayerWrapperListeners mWrapperListener;
    private TVKTPPlayerListener mPlayerListener;
    private TVKPlayerWrapperCGIModel mWrapperCGI;
    private List<ITVKPlayerRecycled> mRecycleModes;
    private TPMonetSurfaceCallBack mMonetSurfaceCallback;

    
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
            // self_adaptive is compared case-insensitively with "true". It only matters on the
            // on-demand path.
            isAdaptive = mPlaybackParams.videoInfo() != null
                    && mPlaybackParams.videoInfo().getConfigMapValue("self_adaptive",
                    "false").equalsIgnoreCase("true");
            // Media formats 4 and 5 take the high-size pool and every other format takes the
            // average-size pool, each with a self-adaptive variant.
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
        // Only a positive size is sent, so a zero or negative config value leaves the player's own
        // setting in place.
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
            TPOptionalParam accurateSeek = new TPOptionalParam().buildBoolean(101,
                    TVKMediaPlayerConfig.PlayerConfig.enable_accurate_startpos.getValue());
            mPlayer.setPlayerOptionalParam(accurateSeek);
        }
        // Caller-supplied options are applied after the preset ones above.
        if (mPlaybackParams.getInitOptionalParamList() != null) {
            for (TPOptionalParam param1 : mPlaybackParams.getInitOptionalParamList()) {
                mPlayer.setPlayerOptionalParam(param1);
            }
        }
        // Boolean options in this block are sent only when enabled, so each one always carries
        // true.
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
        // The 2000 value under id 409 is set only for manufacturers on the configured list.
        if (TVKCodecUtils.isInListForManufactureCommon(
                TVKMediaPlayerConfig.PlayerConfig.wifi_latency_manufacturer_white_list.getValue())) {
            TPOptionalParam avSyncSetting = new TPOptionalParam().buildLong(409, 2000);
            mPlayer.setPlayerOptionalParam(avSyncSetting);
        }
        // Unlike the boolean options above, this one is always sent, even when false.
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

    private void setupPresetMediaTrack() {
        // All sources are added in this first pass so the selection pass below only refers to
        // tracks the player already has.
        for (TVKTrackInfo track : mPlaybackInfo.getTrackInfoList()) {
            if (track.trackType == 3) {
                // The cast relies on trackType 3 always being a subtitle track and 2 always being
                // an audio track.
                TVKTrackInfoWithSubtitle subTitle = (TVKTrackInfoWithSubtitle) track;
                List<String> list = subTitle.subTitle.getUrlList();
                // Only the first non-empty subtitle URL is used, and it is added as SubRip text.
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
                    // The key id goes with the URL so the audio track can be downloaded.
                    tpDownloadParamData.setAudioTrackKeyId(audioTrack.audioTrack.getKeyId());
                    mPlayer.addAudioTrackSource(strings, audioTrack.name, tpDownloadParamData);
                }
            }
        }

        for (TVKTrackInfo track : mPlaybackInfo.getTrackInfoList()) {
            if (track.isSelected && track.trackType == 3) {
                selectSubtitle(track);
            } else if (track.isSelected && track.trackType == 2
                    && !TVKPlayerWrapperHelper.PlayerHelper.isWrappedOriginalAudioTrackName(track.name)) {
                selectAudioTrack(track, true);
            }
        }
    }

    private void startInner() throws TVKPlayerWrapperException {
        // Option 501 is set to 1 before start only when resuming from the background (extra 1001)
        // in state 6 or 7.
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
        }
        // State 6 is set after the try block, so it is reached even when start threw, since that
        // exception is only logged.
        mState.changeState(6);
    }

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
            // On failure the state stays unchanged rather than moving to paused.
            return;
        }
        mState.changeState(7);
    }

    private void stopInner() throws TVKPlayerWrapperException {
        try {
            // The position is read before stop and reset so it is saved while the player still
            // holds it.
            mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
            TVKPlayerWrapperHelper.LogHelper.printPlayerStopDetailInfo(mTag, mPlaybackInfo, mState);

            mPlayer.stop();
            mPlayer.reset();
            mWrapperCGI.reset();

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
            // This runs on the success path and on the caught-exception path, so suspend state 101
            // or 103 is always reset to 100 and the switcher is always cleared.
            if (mState.suspendIs(101, 103)) {
                mState.changeSuspendState(100);
            }
            mSwitcher.clear(0, 1, 2);
        }
    }

    private void releaseInner() throws TVKPlayerWrapperException {
        try {
            // stopInner catches its own IllegalStateException, so reset and release still run
            // after a failed stop.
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
            // Recycling and the move to state 12 with suspend state 100 happen even when release
            // fails. mRecycleModes must be non-null here.
            for (ITVKPlayerRecycled recycled : mRecycleModes) {
                recycled.recycle();
            }
            mState.changeState(12);
            mState.changeSuspendState(100);
        }
    }

    private void seekToInner(int msec, int mode) throws TVKPlayerWrapperException {
        // The preview permission is checked before seeking. A target past it is raised at level 2,
        // which stops the player and reports a permission timeout instead of seeking.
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

    private void seekForLiveInner(long timeMs) {

        // values with more than 10 digits are taken as milliseconds
        long timeSec = String.valueOf(timeMs).length() > 10 ? timeMs / 1000 : timeMs;
        TVKPlayerWrapperHelper.LogHelper.printSeekForLiveInfo(mTag, timeMs, mPlaybackInfo);

        // With live back play and a real time, the stored info only gets its URLs updated and
        // playback reopens without a CGI request. A -1 time, or a real time outside back play,
        // goes through CGI request 7. A -1 time outside back play is only logged as a warning.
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
     * Levels: 1 warning, 2 error, 3 fatal, 4 retry, 5 reopen. A null exception or any other level
     * is ignored.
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

    private void processWarningException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 1) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
        }
    }

    private void processFatalException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 3) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            if (TVKSDKMgrWrapper.isDebug) {
                // In debug builds a fatal exception is rethrown. Otherwise it is downgraded to
                // level 2 and handled as an error.
                throw exception;
            }
            exception.commInfo.level = 2;
            processException(exception);
        }
    }

    private void processErrorException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 2) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            // stopInner reads the render surface and the playback info, so it must run before both
            // are cleared. Its own failures are level 1 and are only logged, so this cannot
            // recurse.
            stopInner();
            mPlaybackParams.clear();
            mPlaybackInfo.clear();
            mSwitcher.clear(0, 1, 2);
            mState.changeSuspendState(100);
            // A preview permission timeout goes to onPermissionTimeout instead of onError, and the
            // state is not moved to 1.
            if (exception.errInfo.type == 111012) {
                mWrapperListener.onPermissionTimeout(this);
                return;
            }
            mState.changeState(1);
            // The model is offset before it is reported, for example 200 becomes 10200.
            exception.errInfo.model = exception.errInfo.model + 10000;
            mWrapperListener.onError(this, exception.errInfo.model, exception.errInfo.code,
                    (int) exception.commInfo.position, "", null);
        }
    }

    private void processRetryException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 4
                && exception.retryInfo != null) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            // Mode 1 saves the failure position, takes the retry source info, and requests CGI 6
            // under suspend state 104. Mode 2 is treated as a plain error. Other modes, or a null
            // retryInfo, do nothing.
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

    private void processReOpenException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level == 5) {
            TVKPlayerWrapperHelper.LogHelper.printWrapperException(exception);
            mState.changeSuspendState(106);
            sendCGIRequest(9);
        }
    }

    private boolean invalidCall(int callType) {
        return !TVKPlayerStateStrategy.validStateCall(callType, mState);
    }

    /**
     * Returns true, and logs a warning, when the current state does not accept this callback. The
     * caller is expected to drop the callback.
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

    private void handleOnVideoInfoForNormalOpen() {
        // State 3 is set before the listener runs, so the listener sees the updated state.
        mState.changeState(3);
        mPlayerListener.onVideoCGIED(mPlaybackInfo.netVideoInfo());
    }
}
