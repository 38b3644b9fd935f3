package com.tencent.qqlive.tvkplayer.playerwrapper.player;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKCommonErrorCodeUtil;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import java.util.HashMap;
import java.util.Map;

/**
 * 兼容底层播放器
 */
public class TVKPlayerWrapper implements
        ITVKMediaPlayerPrivate,
        ITVKPlayerLogged,
        ITVKPlayerWrapper {

    private String mTag = "TVKPlayer[TVKPlayerWrapper]";

    private TVKPlayerWrapperParam mPlaybackParams;
    private TVKPlayerWrapperCGIModel mWrapperCGI;
    private TVKPlayerWrapperSwitchModel mSwitcher;
    private TVKPlayerState mState;
    private TVKPlayerWrapperInfo mPlaybackInfo;
    private TVKPlayerWrapperListeners mWrapperListener;
    private TVKTPPlayer mPlayer;

    private TVKPlayerWrapperHelper.ReportHelper mReportHelper;

    /**
     * Message code to executor, filled by msgFunctionInit. A code with no entry has no executor.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    @Override
    public void logContext(TVKPlayerLogContext logContext) {
        // This replaces the default tag with one built from the prefix, life-cycle id and
        // play-task id.
        mTag = TVKPlayerLogContext.commonPlayerTag(logContext.tagPrefix(),
                logContext.lifeCycleId(), logContext.playTaskId(), "TVKPlayerWrapper");

        // The params' logger context is set first because every following call reads
        // mPlaybackParams.logContext(). Reordering would hand the old context to those parts.
        mPlaybackParams.setLoggerContext(new TVKPlayerLogContext(logContext.tagPrefix(),
                logContext.lifeCycleId(),
                logContext.playTaskId(),
                "TVKPlayerWrapper"));

        mWrapperListener.logContext(mPlaybackParams.logContext());
        mState.logContext(mPlaybackParams.logContext());
        // The params object also receives the context it now holds.
        mPlaybackParams.logContext(mPlaybackParams.logContext());
        mPlaybackInfo.logContext(mPlaybackParams.logContext());
        mWrapperCGI.logContext(mPlaybackParams.logContext());
        mSwitcher.logContext(mPlaybackParams.logContext());
        TVKPlayerWrapperHelper.logContext(mPlaybackParams.logContext());
    }

    /**
     * What the four arguments mean depends on the message code. For example, 121 reads arg1 as an
     * int and 123 reads obj as a String.
     */
    interface MessageExecutor {
        void execute(int arg0, long arg1, long arg2, Object obj);
    }

    private void handleOnVideoInfoForVideoKeyExpire() {
        // The media source may be null. In that case only the exttag removal below takes effect.
        if (mPlaybackInfo.mediaSource() != null) {
            mPlayer.updateTpVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
        }
        // Removing the key from the extra request params means later requests built from this map
        // no longer carry it.
        mPlaybackParams.videoInfo().getExtraRequestParamsMap().remove("exttag");
    }

    private void handleOnVideoInfoForNoMoreData() {
        // mediaSource() must be non-null when this runs.
        mPlayer.updateTpVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
        mPlaybackParams.videoInfo().getExtraRequestParamsMap().remove("exttag");
    }

    private void handleOnVideoInfoForSelectAudioTrack(TVKPlayerWrapperInfo.RequestInfo requestInfo)
            throws TVKPlayerWrapperException {
        selectAudioTrack(requestInfo);
    }

    /**
     * Definition-switch reopen, error retry, live back-play and plain reopen all restart playback
     * from the current media source. They differ only in the request that led here.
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

    private void handleOnVideoInfoError(int action,
                                        TVKPlayerWrapperInfo.RequestInfo requestInfo,
                                        int model,
                                        int type,
                                        String realType,
                                        String msg) {

        TVKEventParams.GetVInfoResponseParam responseParam = new TVKEventParams.GetVInfoResponseParam();
        responseParam.errorCode = realType;
        // Info 521 and the CGI finish report happen for every failure, before the action is
        // examined. This includes actions that reach default.
        mWrapperListener.onInfo(this, 521, 0L, 0L, responseParam);

        // 更新当前播放请求上报结果
        mReportHelper.cgiRequestFinish(mState, "", realType);

        switch (action) {
            case 1: {
                // The switch model decides how a failed video-info request goes on. retCode 2 and
                // 3 raise a level-1 exception, and 0 suspends and then raises a level-2 one. Any
                // other retCode raises nothing.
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
                    // The suspend state is changed before mState.copy(), so this exception's
                    // snapshot already carries suspend state 100. Moving it below the copy would
                    // change what processException sees.
                    mState.changeSuspendState(100);
                    TVKPlayerWrapperException xMsg = new TVKPlayerWrapperException();
                    xMsg.commInfo.level = 2;
                    xMsg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpVideoInfoError(action, model, type,
                            realType, msg);
                    xMsg.commInfo.state = mState.copy();
                    xMsg.errInfo.model = model;
                    xMsg.errInfo.type = type;
                    // For video-info errors both type and code take the same value. Player errors
                    // below put subType in code instead.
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
                // Here the suspend state changes after processException, so the snapshot handed
                // over does not include state 100.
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
                // Unlike the level-2 branches, errInfo.type is left unset here.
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
            // Unlisted actions raise no exception; only the 521 info and the report above take
            // effect.
            default:
                break;
        }
    }

    private void handleOnPlayerError(int type, int subType) {
        // 判断出一个处理动作后退出

        int action = TVKPlayerWrapperRetryModel.actionForPlayerError(
                type,
                subType,
                mPlaybackParams,
                mPlaybackInfo);

        // Actions 2 to 6 raise level-4 exceptions with retry mode 1 and a copy of the current
        // request, each with one setting changed. 2 turns h265 off, 3 turns dolby off, 4 sets a
        // new drm capability, 5 turns hdr10 off and 6 picks a definition. Action 1 and unknown
        // actions raise level 2 with no retry info.
        switch (action) {
            case 2: {
                TVKPlayerWrapperException msg = new TVKPlayerWrapperException();
                msg.commInfo.level = 4;
                msg.commInfo.msg = TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(type, subType);
                // This records the playback position at the moment of the error.
                msg.commInfo.position = mPlayer.getCurrentPositionMs();
                msg.commInfo.state = mState.copy();
                // Every error raised in this method is tagged with model 200. Video-info errors
                // carry the caller's model.
                msg.errInfo.model = 200;
                msg.errInfo.type = type;
                msg.errInfo.code = subType;
                // 重试信息
                msg.retryInfo.mode = 1;
                // The copy is taken first and then one setting is changed, so the retry request
                // keeps every other setting of the failed one.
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
                // The drm capability is computed from params and info before the exception is
                // built. The current request is not changed.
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
                // When the retry model yields no definition, the level drops to 2, as in the
                // non-retry branch. The retry info stays filled with a null definition.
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
     * This maps player message codes to handlers. put replaces any earlier entry, so each code has
     * exactly one executor. 112/113 share the buffer handler, 114/115 the decoder-type handler and
     * 116–119 the decoding-slow handler, each told apart by arg0.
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
                // (int) keeps only the low 32 bits of arg1. A value outside the int range arrives
                // changed.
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
                handlePlayerSurfaceRotate((int) arg1);
            }
        });

        mMessageHandler.put(122, new MessageExecutor() {
            @Override
            public void execute(int arg0, long arg1, long arg2, Object obj) {
                // The obj cast is checked only at execute time. A message with another payload
                // type throws ClassCastException then.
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

        // Timeouts ignore all message arguments and pass the same constant as type and subType.
        // They go through the same retry decision as real player errors.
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
                // The cast to Map<String, String> is unchecked. A map holding other types fails
                // only when an entry is read, not here.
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
}
