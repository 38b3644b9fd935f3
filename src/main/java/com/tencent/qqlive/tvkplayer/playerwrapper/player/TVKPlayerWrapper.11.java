package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.os.HandlerThread;
import android.os.Looper;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKCommonErrorCodeUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import java.util.HashMap;

public class TVKPlayerWrapper implements ITVKMediaPlayerPrivate, ITVKPlayerLogged, ITVKPlayerWrapper {

    private String mTag = "TVKPlayer[TVKPlayerWrapper]";

    private TVKPlayerWrapperListeners mWrapperListener;

    private TVKTPPlayerListener mPlayerListener;
    
    private TVKPlayerWrapperHelper.ReportHelper mReportHelper;

    private TVKPlayerState mState;

    private TVKPlayerWrapperParam mPlaybackParams;

    private TVKPlayerWrapperInfo mPlaybackInfo;
  
    /**
     * Forwards render surface lifecycle events to the wrapper's own handlers.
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
     * Owns the looper that the wrapper runs on and ends it on recycle only when this object
     * created it.
     */
    private class WrapperInnerLooper implements ITVKPlayerRecycled {
        private Looper looper;
        private boolean selfMaintenance;

        WrapperInnerLooper(Looper looper) {
            // The main looper counts the same as null, so this wrapper never runs its work on the
            // UI thread.
            if (looper == null || looper == Looper.getMainLooper()) {
                // no usable looper given: run on an own thread and quit it on recycle
                HandlerThread handlerThread = TVKHandlerThreadPool.getInstance().obtain("TVK-PlayerWrapper");
                handlerThread.start();
                this.looper = handlerThread.getLooper();
                this.selfMaintenance = true;
            } else {
                this.looper = looper;
                this.selfMaintenance = false;
            }
        }

        private Looper getLooper() {
            return looper;
        }

        @Override
        public void recycle() {
            // Only a looper this object started is quit. A caller's looper keeps running because
            // its owner controls its lifetime.
            if (this.selfMaintenance) {
                this.looper.quit();
            }
            TVKLogUtil.i(mTag, "wrapper models recycle : wrapper looper model recycled");
        }
    }

    /**
     * Receives vod, live and high rail info results and routes each one by reqType to the matching
     * handle step.
     */
    private class TVKPlayerCGICallback implements TVKPlayerWrapperCGIModel.CGIWrapperCallback {
        @Override
        public void onGetVodInfoSuccess(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, TVKVideoInfo vInfo) {
            // When invalidCallBack(108, ...) is true, the result is ignored and no state or
            // listener is touched.
            if (invalidCallBack(108, "VodInfoSuccess")) {
                return;
            }

            // The check runs only when is_def_list_empty is enabled. A null or empty definition
            // list ends the request with an exception before any common info is stored.
            if (TVKMediaPlayerConfig.PlayerConfig.is_def_list_empty.getValue()) {
                // For a non-null vInfo this test always passes, given the declared type. A null
                // vInfo fails it and skips the empty-list check.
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
           
            // Common info is handled before the reject check, which reads
            // mPlaybackInfo.netVideoInfo() rather than vInfo.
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
                    // The start position is adjusted only for a normal vod open, and only after
                    // the reject check has passed.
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
                // A reqType not listed here is dropped silently. Case 16 exists only for vod, and
                // case 7 only for live.
                default:
                	break;
            }
        }

        @Override
        public void onGetVodInfoFailed(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, String oinErrText, int model, int type, String errTxt) {
            if (invalidCallBack(108, "VodInfoFailed")) {
                return;
            }
            // A failure of type 1401025 switches playback to online instead of taking the error
            // path.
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
            // The error fields come from vInfo, so this callback needs a non-null vInfo. The model
            // is fixed at 104.
            handleOnVideoInfoError(reqType, requestInfo, 104, vInfo.getSubErrType(), vInfo.getErrInfo(), vInfo.getXml());
        }

        @Override
        public void onGetHighRailInfoSuccess(int reqType, TVKPlayerWrapperInfo.RequestInfo requestInfo, String path, long size) {
            // High rail callbacks skip the invalidCallBack gate. A result whose reqType is not 5
            // raises a level 1 exception and changes nothing else.
            if (reqType != 5) {
                TVKPlayerWrapperException e = new TVKPlayerWrapperException();
                e.commInfo.state = mState.copy();
                e.commInfo.level = 1;
                e.commInfo.msg = "high rail info success, but req type not high rail";
                processException(e);
                return;
            }

            // Listeners and the report helper see the net video info before the state moves to 3,
            // and onVideoCGIED is called last.
            TVKEventParams.GetVInfoResponseParam param = new TVKEventParams.GetVInfoResponseParam();
            param.videoInfo = mPlaybackInfo.netVideoInfo();
            mWrapperListener.onInfo(TVKPlayerWrapper.this, 521, 0L, 0L, param);
            
            mReportHelper.setNetVideoInfo(mPlaybackInfo.netVideoInfo());
            mReportHelper.cgiRequestFinish(mState, "", null);
            
            // The media source must be set before dealNetVideoInfoUpdateUrls, which is handed
            // mPlaybackParams, and before the state change and onVideoCGIED that follow.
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

            handleOnVideoInfoError(reqType, requestInfo, model, type, "", "");
        }
    }
    
}
