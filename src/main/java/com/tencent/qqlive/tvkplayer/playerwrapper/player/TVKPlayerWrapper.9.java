package com.tencent.qqlive.tvkplayer.playerwrapper.player;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.vr.ITVKInnerVRControl;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import com.tencent.thumbplayer.api.TPPropertyID;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ITVKMediaPlayer具体实现类
 */
public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";

    /**
     * Wrapper输入参数 ， 来源于用户
     */
    private TVKPlayerWrapperParam mPlaybackParams;
    /**
     * Wrapper信息汇总
     */
    private TVKPlayerWrapperInfo mPlaybackInfo;
    /**
     * 互斥切换模型
     */
    private TVKPlayerWrapperSwitchModel mSwitcher;
    /**
     * 播放器
     */
    private TVKTPPlayer mPlayer;
    /**
     * 播放状态
     */
    private TVKPlayerState mState;

    private TVKPlayerWrapperHelper.ReportHelper mReportHelper;

    private PlayerProcess mMonetPlugin;

    private TVKPlayerWrapperListeners mWrapperListener;

    interface MessageExecutor {
        void execute(int what, long arg1, long arg2, Object obj);
    }

    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    /**
     * 尝试切换到自适应清晰度
     */
    private void handleSwitchDefinitionWithSelfAdaption(int speed) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                .append("handleSwitchDefinitionWithSelfAdaption bitrate:").append(speed);
        StringOptimizer.recycleStringBuilder(logBuilder);
        TVKLogUtil.i(this.mTag, logBuilder.toString());

        TVKNetVideoInfo netVideoInfo = mPlaybackInfo.netVideoInfo();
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
            // Average bitrate per definition is file size divided by duration, truncated to int.
            // For example, 60000000 / 600 gives 100000. The duration check above guarantees the
            // divisor is positive. Entries with an empty name or named "audio" are skipped. A
            // repeated definition name keeps only the last entry's value.
            bitrateMap.put(item.getDefn(), (int) (item.getFileSize() / netVideoInfo.getDuration()));
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>();
        list.addAll(bitrateMap.entrySet());
        // Sorts by bitrate from highest to lowest, which the selection loop below depends on.
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                return o2.getValue() - o1.getValue();
            }
        });

        //最终选择的清晰度
        String selDef = null;
        // Walks from the highest bitrate down and stops at the first definition whose bitrate is
        // not above speed. If none qualifies, the loop ends on the lowest one. For example, with
        // bitrates 300, 150 and 80, a speed of 200 picks 150, a speed of 100 picks 80, and a speed
        // of 50 still picks 80.
        for (Map.Entry<String, Integer> item : list) {
            selDef = item.getKey();
            // 当前速度超过某个清晰度的码率，使用该清晰度
            if (speed >= item.getValue()) {
                break;
            }
        }
        // selDef stays null only when every definition was skipped, leaving the list empty.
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
        // If the state check rejects the call, the switch is abandoned and an error with model
        // 200, code 111003 is reported.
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
            // The definition is written to the params first, because the request info copies its
            // flow id and definition from them.
            mPlaybackParams.definition(definition);
            mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
            mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
            // Suspend state 101 marks a switch in progress. The success and failure handlers put
            // it back to 100.
            mState.changeSuspendState(101);
            TVKPlayerWrapperSwitchModel.Ret result = mSwitcher
                    .driveAddOneNewTask(3,
                            mPlaybackInfo.requestInfo());
            // retCode 0 means the task was added. Its id is stored on the request info, and a new
            // video info request (type 1) is sent.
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
        // The player's message code is converted first, and both the log filter and the executor
        // lookup use the converted value.
        int tmpWhat = TVKPlayerWrapperHelper.PlayerHelper.convertPlayerMsg(what);
        if (!TVKPlayerWrapperHelper.PlayerHelper.isPlayerInfoRejectLogPrint(tmpWhat)) {
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("player info, what : ")
                    .append(TVKPlayerWrapperMsg.stringDefine(tmpWhat));
            StringOptimizer.recycleStringBuilder(logBuilder);
            TVKLogUtil.i(this.mTag, logBuilder.toString());
        }
        // Message codes with a registered executor are handled here. All others go to the listener
        // with the converted code.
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
        // arg1 1000 means success and any other value means failure. obj must be a boxed Long task
        // id, or the unboxing cast throws ClassCastException.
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
        // Ids 9999 and 9998 are never looked up in the switcher. They refresh the current audio
        // track or embedded subtitle track from the player's own track info.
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
            // retCode 2 means no task matches this id. retType 1 is audio and 2 is subtitle. Any
            // other retType is dropped without action.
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
     * retCode 3 means a newer task exists. The track is recorded, but the state stays suspended
     * for that newer task. Only retCode 0 and 2 return it to 100.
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
     * On failure, state is reset for retCode 0 and 2. With retCode 3, a newer task is still
     * pending, so the state stays suspended.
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
     * Subtitle switches never touch the suspend state. Success notifies 129 with the track name as
     * obj and arg1 0.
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
            mPlaybackInfo.currentAudioTrack(ret.retInfo.audioTrack());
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

    private void handlePlayerSelectSubtitleTrackFailed(final long taskId, final long arg1) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher
                .driveTaskWhenPlayerFailed(2, taskId);
        if (ret.retCode == 0) {
            // Failure also sends 129, but carries the player's non-1000 result in arg1. That is
            // how it differs from the success notice.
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
     * The player callback carries only a task id, so both the ordinary task (type 0) and the
     * self-adaptive task (type 3) are driven with it. Both calls always run. The task counts as
     * missing only when both report 2. When both exist, the ordinary result is used.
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
                    // Media info is overwritten only when the player returns one. Width and height
                    // are always taken from the player.
                    String mediaInfo = mPlayer.getPropertyString(TPPropertyID.STRING_MEDIA_INFO);
                    if(mediaInfo != null){
                        mPlaybackInfo.mediaInfo().mediaInfoStr(mediaInfo);
                    }

                    // 填充视频宽高信息
                    this.mPlaybackInfo.mediaInfo().videoWidth(mPlayer.getVideoWidth());
                    this.mPlaybackInfo.mediaInfo().videoHeight(mPlayer.getVideoHeight());
                    // Duration is not refreshed while pre-playing.
                    if (!this.mPlaybackInfo.isPrePlay()) {
                        this.mPlaybackInfo.mediaInfo().duration(mPlayer.getDurationMs());
                    }
                    // State returns to 100 before listeners are notified, so callbacks already see
                    // a non-suspended player.
                    mState.changeSuspendState(100);
                    // print media info
                    TVKPlayerWrapperHelper.LogHelper.printMediaInfoWhenPrepared(this.mPlaybackInfo.mediaInfo());
                    // A self-adaptive switch reports 512 with the chosen definition. An ordinary
                    // switch reports 111.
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
     * Only the ordinary-switch task (type 0) is driven here. State is reset only when retCode is
     * 0.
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
        // 114 is the audio decoder and 115 the video decoder. The converted type is passed as both
        // arg1 and obj. Other codes are ignored.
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

    private void handlePlayerVideoCrop(final TPPlayerMsg.TPVideoCropInfo cropInfo) {
        if(mMonetPlugin != null){
            //黑名单厂商不做裁剪
            if(!TVKCodecUtils.isManufacturerBlackListForCrop()){
                mMonetPlugin.setExtraInfo(cropInfo.width, cropInfo.height,
                        cropInfo.cropLeft, cropInfo.cropRight, cropInfo.cropTop, cropInfo.cropBottom,
                        TVKMediaPlayerConfig.PlayerConfig.crop_black_list.getValue());
            }
        }
        // The crop info is always stored, even with no Monet plugin or a blacklisted manufacturer.
        mPlaybackInfo.videoCropInfo(cropInfo);
    }


    /* **********************
     * hls tag
     */
    private void handlePlayerHlsTag(final String tag) {
        this.mReportHelper.setHlsTag(tag);

        mWrapperListener.onInfo(this, 123, 0L, 0L, tag);
    }

    /**
     * 播放器类型变化
     */
    private void handlePlayerType(int what) {
        int type = TVKPlayerWrapperHelper.PlayerHelper.convertPlayerType(what);
        this.mPlaybackInfo.playerInfo().playerType(type);
        TVKPlayerWrapperHelper.LogHelper.printPlayerInfo(mPlaybackInfo.playerInfo());
        this.mWrapperListener.onInfo(
                this, 124, type, 0L, type);

    }

    /**
     * Every entry from the player is added to the extra request params before the new request
     * (type 8). A null map throws NullPointerException.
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
        this.mPlaybackParams.videoInfo().setPlayType(2);
        // compatible_mode is removed so the online request goes out without it.
        this.mPlaybackParams.videoInfo().removeConfigMap("compatible_mode");
        TVKLogUtil.i(mTag, "sendRequest Offline changer to PLAYER_TYPE_ONLINE_VOD");
        this.sendCGIRequest(what);
    }

    private void handleSurfaceCreate(Object obj) {
        // Everything below runs only when invalidCallBack(110, ...) returns false.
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
                // In VR, the player renders into the VR control's render object, and the VR
                // control takes the real surface.
                this.mPlayer.setSurface(((ITVKRenderSurface)mPlaybackParams.vrControl()).getRenderObject());
                ((ITVKInnerVRControl)mPlaybackParams.vrControl()).setRenderSurface(mPlaybackParams.renderSurface());
            } else {
                // Without VR, the player is bound to the surface directly only when no Monet
                // plugin exists. Otherwise the plugin gets the surface below.
                if (mMonetPlugin == null && mPlayer != null && mPlaybackParams.renderSurface() != null) {
                    this.mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
                }
            }

            // Extra state 1001 is cleared only while the state is 7 or 6.
            if (mState.is(7, 6)) {
                if (mState.hasExtra(1001)) {
                    mState.removeExtraState(1001);
                }
            }

            if (mMonetPlugin != null && mPlaybackParams.renderSurface() != null) {
                this.mMonetPlugin.setRenderSurface(mPlaybackParams.renderSurface().getRenderObject());
            }

            // The VR control also receives the created-surface callback with the original obj.
            if (this.mPlaybackParams.vrControl() != null) {
                ((ITVKRenderSurface.IVideoSurfaceCallBack)this.mPlaybackParams.vrControl()).onSurfaceCreated(obj);
            }
        }
    }
}
