package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.monet.TVKMonetAdaptor;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.thumbplayer.api.TPCaptureParams;
import com.tencent.thumbplayer.api.TPProgramInfo;

/**
 * Facade over TVKTPPlayer. Each public call first asks invalidCall with an api id; on rejection it
 * builds a TVKPlayerWrapperException, hands it to processException and returns a neutral value
 * (empty array, -1, false) instead of throwing.
 */
public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {
    private String mTag = "TVKPlayer[TVKPlayerWrapper]";

    // state
    private TVKPlayerState mState;

    private TVKTPPlayer mPlayer;

    private TVKTPPlayerListener mPlayerListener;

    private TVKPlayerWrapperInfo mPlaybackInfo;

    private TVKPlayerWrapperParam mPlaybackParams;

    private TVKPlayerWrapperSwitchModel mSwitcher;


    private PlayerProcess mMonetPlugin;
    private TVKMonetAdaptor mMonetAdaptor;



    @Override
    public TVKTrackInfo[] getTrackInfo() {
        if (invalidCall(36)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "addTrackInfo, error state";
            processException(e);
            return new TVKTrackInfo[0];
        }

        // toArray copies references, so flags set through this array change the same TVKTrackInfo
        // objects held in the list.
        TVKTrackInfo trackInfoList[] = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);

        if (trackInfoList == null) {
            return new TVKTrackInfo[0];
        }

        return trackInfoList;
    }

    @Override
    public void selectTrack(int index) {
        if (invalidCall(37)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "selectTrack, error state";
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

        TVKPlayerWrapperHelper.LogHelper.printWrapperApiCall(37);

        if (trackInfoList[index].isSelected) {
            TVKLogUtil.i(mTag, "the media track has been selected.");
            return;
        }

        // track type 3: subtitle, track type 2: audio
        if (trackInfoList[index].trackType == 3) {
            // Clearing every selected track of the same type first keeps at most one selected per
            // type. getSelectedTrack returns the first match and relies on this.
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

        // Only subtitle tracks can be deselected. Other types are logged and stay selected.
        if (trackInfoList[index].trackType == 3) {
            trackInfoList[index].isSelected = false;
            deselectSubtitle(trackInfoList[index]);
        } else {
            TVKLogUtil.i(mTag, "the media track not supported.");
        }
    }

    /**
     * Types 1, 2 and 3 map to the same value; any other input yields 0.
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
        if (invalidCall(38)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "selectTrack, error state";
            processException(e);
            return -1;
        }

        TVKTrackInfo trackInfoList[] = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        // The returned index refers to the current order of the track list. -1 means nothing of
        // that type is selected or the call was rejected.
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
        // No state check here or in getPlayerType; both go straight to mPlayer.
        return mPlayer.getProgramInfo();
    }

    @Override
    public int getPlayerType() {
        return mPlayer.getPlayerType();
    }

    /**
     * Shared path for all definition switches. It checks state, video info and net video info,
     * stores the new user, video and definition, then either stops and re-requests (needReopen) or
     * hands the switch to mSwitcher.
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
        mPlaybackParams.videoInfo(videoInfo);
        mPlaybackParams.definition(definition);

        //info
        mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
        mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());

        if (needReopen) {
            // Suspend state 102 is set before stopInner so calls that test it, such as
            // captureImageInTime, refuse work for the whole reopen. Event 522 carries 2 here and 1
            // on the seamless path, so listeners can tell them apart.
            mState.changeSuspendState(102);
            notifyDefinitionEvent(522, 2);
            stopInner();
            sendCGIRequest(2);
        } else {
            mState.changeSuspendState(101);
            TVKPlayerWrapperSwitchModel.Ret ret =
                    mSwitcher.driveAddOneNewTask(0, mPlaybackInfo.requestInfo());
            // A numeric definition counts as accepted whatever code the switcher returned.
            if (isInteger(definition)) {
                ret.retCode = 0;
            }
            if (ret.retCode == 0) {
                notifyDefinitionEvent(522, 1);
                // The switcher's task id is kept in requestInfo so later results can be matched to
                // this switch.
                mPlaybackInfo.requestInfo().extraInt(ret.taskId);

                // URL definitions skip the CGI request. The file id is the MD5 of the URL, so the
                // same URL always maps to the same id. Info and params both get the URL and id so
                // they stay in step before the net video info urls are rebuilt.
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
                    // A numeric definition is used directly as the media source url. Any other
                    // name needs a fresh CGI request (type 1) to resolve it.
                    try{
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
                notifyDefinitionEvent(522, 1);
            }
        }
    }

    /**
     * True only when Integer.parseInt accepts the whole string: "720" and "-1" are true; "hd", ""
     * and "3000000000" (beyond int range) are false.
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

    /**
     * Reuses the user and video info stored by the last open or switch.
     */
    @Override
    public void switchDefinition(String definition)
            throws IllegalStateException, IllegalArgumentException {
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

        // Null user or video info falls back to the stored values, so callers may pass only a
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

        // The monet plugin is stopped and detached from the adaptor before reopening, so the
        // adaptor no longer points at a stopped plugin.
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
        if (invalidCall(14)) {
            TVKPlayerWrapperException e = new TVKPlayerWrapperException();
            e.commInfo.state = mState.copy();
            e.commInfo.level = 1;
            e.commInfo.msg = "seekTo, error state";
            processException(e);
            return;
        }

        // Before state 5 the target is also saved, with its seek mode, to be applied once
        // prepared. seekToInner is still called.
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

        // Same as seekTo, but the saved and requested mode is 3.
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

        // Past the state check this call always reports a level-3 exception and never seeks.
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

        // Only 0 is rejected; any other value, negative included, is passed on.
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
        // Returns false only when the call is rejected.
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
        // The player gets the stored value, so getOutputMute and the player agree.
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
        // The loop ends skipEndPosition before the media end. With duration 600000 and skip 30000
        // the end is 570000.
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
        // Explicit bounds go straight to the player and are not stored in mPlaybackParams.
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

        // The gain is stored first so mPlaybackParams keeps the last requested ratio.
        mPlaybackParams.audioGainRatio(gain);
        mPlayer.setAudioGainRatio(gain);
    }

    @Override
    public int captureImageInTime(int videoWidth, int videoHeight)
            throws IllegalStateException, IllegalArgumentException {
        // The suspend check runs before invalidCall, so captures are refused while suspended in
        // 102, 105 or 104, which includes the reopen started by switchDefinitionWithReopen.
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

        // Only negative sizes are rejected; 0 is passed on to the player.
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
        // A negative config tolerance is clamped to 0: -5 gives 0, 200 stays 200.
        long offsetBefore = TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_before.getValue().intValue() > 0
                ? TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_before.getValue().intValue() : 0;

        long offsetAfter = TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_after.getValue().intValue() > 0
                ? TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_after.getValue().intValue() : 0;
        tpCaptureParams.requestedTimeMsToleranceBefore = offsetBefore;
        tpCaptureParams.requestedTimeMsToleranceAfter = offsetAfter;

        // The image arrives later through mPlayerListener. A return of 0 only means the request
        // was issued.
        mPlayer.captureVideo(tpCaptureParams, mPlayerListener);
        return 0;
    }

    @Override
    public void pauseDownload() {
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
            // This rejection is raised with logLevel 3, unlike the other rejections here.
            e.commInfo.logLevel = 3;
            e.commInfo.msg = "resumeDownload, error state";
            processException(e);
            return;
        }
        mPlayer.resumeDownload();
    }
}
