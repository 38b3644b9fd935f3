package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.text.TextUtils;

import com.tencent.monet.PlayerProcess;
import com.tencent.qqlive.tvkplayer.api.ITVKVRControl;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithAudio;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithSubtitle;
import com.tencent.qqlive.tvkplayer.monet.TVKMonetAdaptor;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.richmedia.ITVKInnerRichMediaProcess;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.vr.TVKVrRenderControl;

public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {

    private String mTag = "TVKPlayer[TVKPlayerWrapper]";
    // inner helper to manage cgi request
    private TVKPlayerWrapperCGIModel mWrapperCGI;

    private TVKPlayerWrapperSwitchModel mSwitcher;

    private TVKTPPlayer mPlayer;
    private TVKMonetAdaptor mMonetAdaptor;
    private PlayerProcess mMonetPlugin;

    // report util
    private TVKPlayerWrapperHelper.ReportHelper mReportHelper;

    //richmedia process module
    private ITVKInnerRichMediaProcess mInnerRichMediaProcess;

    private WrapperInnerLooper mLooper;

    private WrapperInnerSurfaceCallback mSurfaceCallback;

    private TVKPlayerWrapperListeners mWrapperListener;
    private TVKPlayerState mState;
    private TVKPlayerWrapperInfo mPlaybackInfo;
    private TVKPlayerWrapperParam mPlaybackParams;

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
                // Repeated open calls return the existing control instead of creating a second
                // one.
                vrControl = mPlaybackParams.vrControl();
            } else {
                vrControl = new TVKVrRenderControl(mPlaybackParams.context(), mPlaybackParams.renderSurface(), null);
                ITVKRenderSurface tempSurface = mPlaybackParams.renderSurface();
                // The player is moved onto the VR render object only once the state value is 4 or
                // higher. At lower states, only the stored VR control changes here.
                if (mPlayer != null && mState.state() >= 4) {
                    mPlayer.setSurface(((ITVKRenderSurface) vrControl).getRenderObject());
                }
                ((TVKVrRenderControl) vrControl).setRenderSurface(tempSurface);
                mPlaybackParams.vrControl(vrControl);
                ((ITVKRenderSurface) vrControl).setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(), mPlaybackInfo.mediaInfo().videoHeight());
            }
        } else {
            // Closing does nothing when no VR control is stored, and this method always returns
            // null on close.
            if (mPlaybackParams.vrControl() != null) {
                TVKVrRenderControl vr = (TVKVrRenderControl) mPlaybackParams.vrControl();
                vr.setRenderSurface(null);
                vr.releaseRender();

                mPlaybackParams.vrControl(null);
                mPlaybackParams.renderSurface((ITVKRenderSurface) mPlaybackParams.videoView(), mLooper.getLooper(), mSurfaceCallback);
                // The player is re-pointed only at state 4 or higher, matching the open path.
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

    private void handleOnVideoInfoForSwitchDefinition(TVKPlayerWrapperInfo.RequestInfo request) {
        // Return codes 2 and 3 stop the switch with a level-1 exception before any surface, source
        // or player change.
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
        // An HDR10 or DRM source turns off both VR and Monet. The listener gets 73 for VR, and 74
        // or 75 for Monet depending on enableHDREnhance. The player is then put back on a surface
        // built from the video view.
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

        // A null or invalid media source is reported as a level-2 error and returns before the
        // player is touched. This check runs after the HDR10/DRM surface changes above.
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
            // Switch type is 3 only when the video info's "self_adaptive" config equals "true",
            // ignoring case. It is 2 otherwise, including when there is no video info.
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

            // Only source types 1 and 3 start a player switch and send event 523. For any other
            // type, no switch is issued, but Monet still receives the switch event.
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

            if (null != mMonetPlugin) {
                mMonetPlugin.onSwitchEvent(0, 0, 0);
            }
        } catch (IllegalStateException e) {
            TVKPlayerWrapperException exception = new TVKPlayerWrapperException();
            exception.commInfo.state = mState.copy();
            exception.commInfo.level = 2;
            exception.commInfo.msg = "switch definition, tp player occur an exception : " + e.getMessage();
            exception.errInfo.model = 200;
            exception.errInfo.type = 111007;
            processException(exception);
        }
    }

    private void sendCGIRequest(int cgiType) {
        mWrapperCGI.request(cgiType, mPlaybackParams, mPlaybackInfo);
        // Event 520 is sent right after the request is issued, not when it completes.
        mWrapperListener.onInfo(this, 520, 0, 0, null);
        mReportHelper.cgiRequest();
    }

    private void notifyAudioTrackInfoEvent(int eventId, String trackName) {
        String wrappedName = TVKPlayerWrapperHelper.PlayerHelper.reWrapperAudioTrackName(trackName);
        mWrapperListener.onInfo(this, eventId, 0, 0, wrappedName);
    }

    private void notifyDefinitionEvent(int eventId, int mode) {
        // Only 522, 523 and 111 reach the listener, with mode as the first argument. Other ids are
        // dropped silently.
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

    private void notifyDefinitionEvent(int eventId, Object extra) {
        if (eventId == 511) {
            TVKLogUtil.i(mTag, "wrapper event notify , switch definition with self adaption player start , extra: " + extra);
            // Event 511 is forwarded to listeners as 523, carrying the self-adaption extra. Event
            // 512 is forwarded unchanged.
            mWrapperListener.onInfo(this, 523, 0, 0, extra);
        } else if (eventId == 512) {
            TVKLogUtil.i(mTag, "wrapper event notify , switch definition with self adaption player end , extra: " + extra);
            mWrapperListener.onInfo(this, 512, 0, 0, extra);
        }
    }

    private void handleOnVideoInfoDealCommonInfo(int requestType, TVKNetVideoInfo netVideoInfo) {
        TVKNetVideoInfo dealtInfo = TVKPlayerWrapperHelper.PlayerVideoInfoHelper.dealOfflinePlayNetVideoInfo(mPlaybackParams.videoInfo(), netVideoInfo);
        // The later helpers read the info back through mPlaybackInfo.netVideoInfo(), so it must be
        // stored before them. handleMediaTrack and the report use dealtInfo directly.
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
        // Listeners get the raw net video info first, then event 521 with both the processed info
        // and the player's video info.
        mWrapperListener.onInfo(this, 521, 0, 0, param);
        mReportHelper.setNetVideoInfo(dealtInfo);
        mReportHelper.cgiRequestFinish(mState, "", null);
        mInnerRichMediaProcess.setVideoInfo(dealtInfo);
    }

    private void handleMediaTrack(TVKNetVideoInfo netVideoInfo) {
        // merge subtitles from the video info into the track list
        for (TVKNetVideoInfo.SubTitle title : netVideoInfo.getSubTitleList()) {
            // Nameless subtitles are skipped, because tracks are matched and merged by name.
            if (TextUtils.isEmpty(title.getmName())) {
                TVKLogUtil.w(mTag, "subtitile name is empty.");
                continue;
            }
            TVKTrackInfo existing = null;
            for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
                // An existing type-3 track with the same name is updated in place, which keeps its
                // selection state. Every type-3 track is assumed to be a TVKTrackInfoWithSubtitle.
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
                // Once any subtitle track is found selected, the flag stays true.
                subtitleSelected = trackInfo.isSelected ? true : subtitleSelected;
            }
        }
        TVKNetVideoInfo.SubTitle curSubtitle = netVideoInfo.getCurSubtitle();
        if (!subtitleSelected && curSubtitle != null) {
            for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
                if (trackInfo.trackType == 3) {
                    TVKTrackInfoWithSubtitle subtitle = (TVKTrackInfoWithSubtitle) trackInfo;
                    // Matching is by reference, not by name. Only the track whose subTitle is the
                    // same object as getCurSubtitle() gets selected, and only when no subtitle
                    // track was selected before.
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
                // Audio tracks are merged by name in the same way as subtitles. Every type-2 track
                // is assumed to be a TVKTrackInfoWithAudio.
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
                        // Records whether the current audio track was selected, which decides the
                        // original track's default selection below.
                        curAudioSelected = true;
                    }
                }
            }
        }

        // make sure the original audio track is always present
        boolean hasOriginalAudio = false;
        for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
            // The original audio track is added at most once per track list, whatever the net
            // video info contains.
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
            // The original track is selected unless this pass selected the current audio track
            // from the net video info. Its audioTrack ends up as an empty AudioTrackInfo rather
            // than null.
            audio.isSelected = !curAudioSelected;
            audio.audioTrack = new TVKNetVideoInfo.AudioTrackInfo();
            mPlaybackInfo.addTrackInfo(audio);
        }
    }
}
