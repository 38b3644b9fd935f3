package com.tencent.qqlive.tvkplayer.playerwrapper.player;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a TVKTPPlayer behind the TVK media player interfaces. Most public calls first ask
 * invalidCall(id) whether the current state allows them. If not, they report a
 * TVKPlayerWrapperException through processException, carrying a copy of the state, and return a
 * default value.
 */
public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate,
        ITVKPlayerLogged,
        ITVKPlayerWrapper {
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";
    private TVKPlayerWrapperListeners mWrapperListener;

    private TVKPlayerState mState;
    private ITPPlayerProxy mPlayerProxy;
    private TVKTPPlayer mPlayer;
    private TVKPlayerWrapperInfo mPlaybackInfo;
    private TVKPlayerWrapperParam mPlaybackParams;

    @Override
    public int getBufferPercent() {
        int res = 0;
        // On an invalid state the result is 0.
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
        // On an invalid state the result is 0. Otherwise it is the duration held in the cached
        // media info.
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
        // Unlike the other getters, an invalid state here throws IllegalStateException instead of
        // reporting and returning a default. The type argument does not affect the result.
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
            // The cache is refreshed from the player only in states 6 and 7, the states isPlaying
            // and isPausing test. In any other valid state the last cached position is returned
            // unchanged.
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
            // Read back from the cache, so every branch returns the same value whether or not the
            // player was queried.
            position = mPlaybackInfo.lastPosition();
        }

        return position;
    }

    @Override
    public int getVideoWidth() {
        int width = 0;
        // Width, height, rotation and the stream dump all use check id 24 and report without a log
        // level. They return 0, or null for the dump, on an invalid state.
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
        // On an invalid state the result is 0.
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
        // On an invalid state the result is null.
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
            // Reflects only the wrapper's own state, without asking the player.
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
            // Reflects only the wrapper's own state, without asking the player.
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
        // Real-time info arriving in an invalid state is reported and not applied.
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

    /**
     * Entries of unknown info types are ignored. Values of the wrong type are logged and dropped
     * without an exception.
     */
    private void handleRealTimeInfoMsg(int infoType, Object value) {
        switch (infoType) {
            // PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD
            case 1:
                if (value == null || !(value instanceof Integer)) {
                    TVKLogUtil.i(mTag, "real time info : PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD "
                            + ", value invalid ");
                    break;
                }

                int valueInt = (int) value;
                // Only 0 and 1 change the proxy's active flag. Any other integer is accepted
                // silently and changes nothing.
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


                // Unchecked cast. Only the Map type was verified, so keys and values must really
                // be Integer and Long, or the loop in updateEndPos fails when it reads them.
                Map<Integer, Long> valueMap = (Map<Integer, Long>) value;
                updateEndPos(valueMap);
                break;

            default:
                break;
        }
    }

    /**
     * Applies a skip-end position from the map to the playback params, then pushes the current
     * value to the player. Entries whose key is not 2 are ignored. Both the key and the value of
     * the matching entry are unboxed, so they must be non-null.
     */
    private void updateEndPos(Map<Integer, Long> valueMap) {
        Set<Map.Entry<Integer, Long>> entrys = valueMap.entrySet();
        for (Iterator<Map.Entry<Integer, Long>> iter = entrys.iterator();
             iter.hasNext(); ) {
            Map.Entry<Integer, Long> entry = iter.next();

            // 2: skip end position
            if (entry.getKey() == 2) {
                long skipEndPos = entry.getValue();
                // Negative or zero positions are clamped to 0, for example -300 becomes 0, so the
                // params never hold a negative skip-end value.
                mPlaybackParams.skipEndPosition(skipEndPos <= 0L ? 0L : skipEndPos);
            }
        }

        StringBuilder logInfo = StringOptimizer.obtainStringBuilder().append("updateEndPos," +
                        "skip end time=")
                .append(mPlaybackParams.skipEndPosition());
        StringOptimizer.recycleStringBuilder( logInfo);
        String logInfoStr = logInfo.toString();
        TVKLogUtil.i(mTag, logInfoStr);

        // The player is updated even when the map had no key 2, and then it receives the unchanged
        // stored value. Without a player the value is kept only in mPlaybackParams.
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
        if (invalidCall(30)) {
            TVKPlayerWrapperException pex = new TVKPlayerWrapperException();
            pex.commInfo.state = mState.copy();
            pex.commInfo.level = 1;
            pex.commInfo.msg = "setOnVideoCGIedListener, error state";
            processException(pex);
        } else {
            // For this listener and the next two, an invalid state means the listener is not
            // installed.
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
        // From here on the setters report an invalid state but install the listener anyway.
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
        // No state check is made here. The call goes straight to the player and the value is
        // logged with its key.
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
        // Params of any type other than 1 are dropped silently, with no log.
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

    private TVKTrackInfo findTrack(int type, String name) {
        // A null or empty name never matches, even if a track has an empty name. The first track
        // with the same type and name wins. Each listed track needs a non-null name for equals to
        // be called on it.
        if (!TextUtils.isEmpty(name)) {
            for (TVKTrackInfo ti : mPlaybackInfo.getTrackInfoList()) {
                if (ti.trackType == type && ti.name.equals(name)) {
                    return ti;
                }
            }
        }
        return null;
    }
}
