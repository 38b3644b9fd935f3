/*
 * Bridges the host player and a QAdManager ad engine by translating calls and state in both
 * directions. Player events reach onEvent and run at once on the caller's thread: local
 * bookkeeping is updated first, then the event is converted and forwarded to the engine. Engine
 * callbacks arrive in QAdListener, are packed into Messages and posted to EventHandler, so every
 * doOn* method runs on the looper given to the constructor. Those methods check for stale pre-ad
 * callbacks, advance the per-type state holders and notify ITVKAdListener. The ad states, the
 * player state and the cached ad parameters are shared between both paths. A new QAdManager is
 * built on each media open and dropped on stop, error or post-ad end.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.data.QAdSeekParams;
import com.tencent.qqlive.ona.protocol.jce.AdVideoItem;
import com.tencent.qqlive.playerinterface.IQAdMgrListener;
import com.tencent.qqlive.playerinterface.QAdCommonInfo;
import com.tencent.qqlive.playerinterface.QAdErrorInfo;
import com.tencent.qqlive.playerinterface.QAdHLSItem;
import com.tencent.qqlive.playerinterface.QAdManager;
import com.tencent.qqlive.playerinterface.QAdStatus;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.ad.api.ITVKAdCommons;
import com.tencent.qqlive.tvkplayer.ad.api.ITVKAdListener;
import com.tencent.qqlive.tvkplayer.ad.api.ITVKAdManager;
import com.tencent.qqlive.tvkplayer.ad.player.TVKAdUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ITVKAdManager implementation that drives QAdManager and handles its callbacks on the given looper.
 */
public class TVKRealAdManager implements ITVKAdManager, ITVKPlayerLogged {

    private static final boolean ENV_DEBUG = false;

    private static final int ID_INDEX_BASE = 4096;

    /**
     * Codes that QAdListener posts to mHandler. handleMessage dispatches each code to one doOn*
     * method, and messageToCommand maps the codes to labels used when a send fails.
     */
    private static final int ID_AD_REQUEST_START = 4196;
    private static final int ID_AD_REQUEST_DONE = 4197;
    private static final int ID_AD_PREPARED = 4198;
    private static final int ID_AD_PLAYING = 4199;
    private static final int ID_AD_PAUSED = 4200;
    private static final int ID_AD_COMPLETE = 4201;
    private static final int ID_AD_DOWNLOADED = 4202;
    private static final int ID_AD_ERROR = 4203;
    private static final int ID_AD_CLICK_SKIP = 4204;
    private static final int ID_AD_RETURN_CLICK = 4205;
    private static final int ID_AD_FULL_SCREEN_CLICK = 4206;
    private static final int ID_AD_EXIT_FULL_SCREEN = 4207;
    private static final int ID_AD_WARNER_CLICK = 4208;
    private static final int ID_AD_LANDING_VIEW_SHOW = 4209;
    private static final int ID_AD_LANDING_VIEW_CLOSE = 4210;
    private static final int ID_AD_PAUSE_APPLIED = 4211;
    private static final int ID_AD_RESUME_APPLIED = 4212;
    private static final int ID_AD_MID_COUNT_START = 4213;
    private static final int ID_AD_MID_COUNT = 4214;
    private static final int ID_AD_MID_COUNT_DONE = 4215;
    private static final int ID_AD_FINISH_AD = 4216;
    private static final int ID_AD_SWITCH_SCROLL_AD = 4217;
    private static final int ID_AD_EVENT = 4218;
    /**
     * Delayed message that this class posts to itself when a player CGI request starts. It becomes
     * the pre-ad timeout unless a pre-ad prepared, playing, error or finish callback removes it
     * first, or releaseHandler drops it.
     */
    private static final int ID_INTER_WAIT_TIMEOUT = 4296;

    private Context mContext;
    /**
     * Player view given to each new QAdManager. It is cast to ViewGroup whenever it is passed on,
     * so a non-null view must also be a ViewGroup.
     */
    private ITVKVideoViewBase mView;
    private ITVKAdListener mListener;
    /**
     * Null after release(). From then on internalMessage drops every callback with a log line
     * instead of posting it.
     */
    private EventHandler mHandler;
    /**
     * Null before the first open media event, and again after stop, error, post-ad end or release.
     * Almost every public method returns a fallback value in that case.
     */
    private QAdManager mQADManager;
    /**
     * Three holders, one each for ad types 1, 2 and 3, created in initParams. recordAdStatus
     * writes them and getAdStateWithType reads them; they are this class's own view of ad state,
     * separate from what the engine reports through getAdStatus.
     */
    private TVKQAdCommons.AdStateHolder[] mAdStates;
    /**
     * Holds the current player state code, the last play position, the definition-switch flag and
     * the reopen flag. Dirty-callback checks, event filtering in sendPlayerEvent and
     * onGetPlayerPosition all read it.
     */
    private TVKQAdCommons.PlayerStates mPlayerState;
    /**
     * Cache of video info, user info, definition, skip-end position, duration and flow id. Every
     * video-info push rebuilds the engine's QAdVideoInfo from this cache.
     */
    private TVKQAdCommons.AdParams mAdParams;
    /**
     * One listener instance that is attached to every QAdManager this class creates and detached
     * again when that manager is released.
     */
    private QAdListener mQADListener;

    /**
     * Replaced by logContext with a tag built from the player log context.
     */
    private String mTAG = "TVKPlayer-AD[TVKAdManager.java]";

    /**
     * Only stores arguments and builds internal objects. No QAdManager exists until the player
     * reports an open media event.
     */
    public TVKRealAdManager(@NonNull Context context, @NonNull ITVKVideoViewBase view, @NonNull ITVKAdListener listener, @NonNull Looper loop) {
        TVKLogUtil.i(mTAG, "construction");
        // 1. Init data
        initParams(context, view, listener, loop);
    }

    /**
     * A null view is passed on as null, so the engine runs without a view. A non-null view is cast
     * to ViewGroup. With no manager the view is only stored, and the next createQADManager picks
     * it up.
     */
    @Override
    public void updatePlayerView(ITVKVideoViewBase videoView) {
        mView = videoView;
        if (mView == null && mQADManager != null) {
            TVKLogUtil.i(mTAG, "inner event : update view , " + "纯音频模式");
            mQADManager.updatePlayerView(null);
        } else {
            if (mQADManager != null) {
                TVKLogUtil.i(mTAG, "inner event : update view");
                mQADManager.updatePlayerView((ViewGroup) mView);
            }
        }
    }

    /**
     * Resolves the ad type and its local state before asking the engine to start. No manager, null
     * status or an unknown type gives adType -1 with failure. State 6 reports success without
     * calling startAd again. States 5 and 7 call the engine, and its boolean decides success. Any
     * other state fails while keeping the type. Example: a pre-ad whose holder reads 5 calls
     * mQADManager.startAd() and returns {1, true} if that call succeeds.
     */
    @Override
    public ITVKAdCommons.AdResult startAd() {
        ITVKAdCommons.AdResult result = new ITVKAdCommons.AdResult();
        if (mQADManager == null) {
            TVKLogUtil.i(mTAG, "api action : start ad , manager null");
            result.adType = -1;
            result.success = false;
        } else {
            QAdStatus status = mQADManager.getAdStatus();
            if (status == null) {
                TVKLogUtil.w(mTAG, "api action : start ad , ad status null");
                result.adType = -1;
                result.success = false;
            } else if (TVKQAdCommons.convertAdType(status.getAdType()) == -1) {
                // Invalid ad type.
                TVKLogUtil.w(mTAG, "api action : start ad , ad type none");
                result.adType = -1;
                result.success = false;
            } else {
                // Syncs the local holder with the engine's report before reading it back. Because
                // recordAdStatus can refuse a backward move, the state read next can differ from
                // the one the engine just reported.
                recordAdStatus(TVKQAdCommons.convertAdType(status.getAdType()),
                        TVKQAdCommons.convertAdState(status.getQAdPlayerStatus()));
                int type = TVKQAdCommons.convertAdType(status.getAdType());
                int state = getAdStateWithType(TVKQAdCommons.convertAdType(status.getAdType()));
                if (state == 6) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("api action : start ad , return coz ad is running , state : ")
                            .append(TVKQAdCommons.AdStateHolder.stateString(state));
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.w(mTAG, builder.toString());
                    result.adType = type;
                    result.success = true;
                } else if (!(state == 5 || state == 6 || state == 7)) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("api action : start ad , ad status not ready , state : ")
                            .append(TVKQAdCommons.AdStateHolder.stateString(state));
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.w(mTAG, builder.toString());
                    result.adType = type;
                    result.success = false;
                } else if (!mQADManager.startAd()) {
                    TVKLogUtil.w(mTAG, "api action : start ad , ad status is ready , but start failed.");
                    result.adType = type;
                    result.success = false;
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("api called : start ad , ")
                            .append(TVKQAdCommons.AdStateHolder.typeString(type))
                            .append(" - ")
                            .append(TVKQAdCommons.AdStateHolder.stateString(state))
                            .append(" start");
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(mTAG, builder.toString());
                    result.adType = type;
                    result.success = true;
                }
            }
        }
        return result;
    }

    /**
     * Returns false when no manager exists; otherwise returns the engine's result.
     */
    @Override
    public boolean pauseAd() {
        TVKLogUtil.i(mTAG, "api call : pause ad");
        boolean ret = false;
        if (mQADManager != null) {
            TVKLogUtil.i(mTAG, "api action : pause ad");
            ret = mQADManager.pauseAd();
        }
        return ret;
    }

    @Override
    public void closeAd(int reason) {
        TVKLogUtil.i(mTAG, "api call : close ad");
        if (mQADManager != null) {
            TVKLogUtil.i(mTAG, "api action : close ad");
            mQADManager.closeAd(TVKQAdCommons.convertCloseReason(reason));
        }
    }

    /**
     * Also returns true when no manager exists. Otherwise returns the engine's result after the
     * reason code is converted.
     */
    @Override
    public boolean skipAd(int reason) {
        TVKLogUtil.i(mTAG, "api call : skip ad");
        if (mQADManager == null || mQADManager.skipAd(TVKQAdCommons.convertSkipReason(reason))) {
            return true;
        }
        return false;
    }

    /**
     * The handler is released first, so callbacks raised while the manager closes its ad are
     * dropped by internalMessage instead of being delivered to listeners. The cached parameters
     * and player state are then cleared.
     */
    @Override
    public void release() {
        TVKLogUtil.i(mTAG, "api action : release");
        // 1. Release
        releaseHandler();
        releaseQADManager();

        // 2. Clear managed params
        mAdParams.clean();
        mPlayerState.clean();
        mView = null;
    }

    @Override
    public void setOutputMute(boolean islMute) {
        if (mQADManager != null) {
            mQADManager.setOutputMute(islMute);
        }
    }

    @Override
    public void setAudioGainRatio(float ratio) {
        if (mQADManager != null) {
            mQADManager.setAudioGainRatio(ratio);
        }
    }

    /**
     * Reads the local holder for the type, not the engine status. States 1 and 8, and a missing
     * manager, give -1000. States 2 to 5 and any unlisted state give 0. Only 6 and 7 ask the
     * engine for its remaining time.
     */
    @Override
    public long getRemainTime(int adType) {
        long remainTime = -1000L;
        if (mQADManager == null) {
            TVKLogUtil.i(mTAG, "api action : p2p get ad remain time , manager null , return -1000");
        } else {
            int state = getAdStateWithType(adType);
            switch (state) {
                case 1:
                case 8:
                    remainTime = -1000L;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    TVKLogUtil.i(mTAG, "api action : p2p get ad remain time , not running , return 0 ");
                    remainTime = 0;
                    break;
                case 6:
                case 7:
                    remainTime = mQADManager.getRemainTime();
                    break;
                default:
                    remainTime = 0;
                    break;
            }
        }
        return remainTime;
    }

    /**
     * With no manager all three holders are reset to 1 and 1 is returned. With a manager the
     * engine's converted state is returned without being recorded into the holders. A null status
     * also yields 1.
     */
    @Override
    public int getAdState() {
        int state = 1;
        if (mQADManager == null) {
            recordAdStatus(1, 1);
            recordAdStatus(2, 1);
            recordAdStatus(3, 1);
        } else {
            QAdStatus qAdStatus = mQADManager.getAdStatus();
            if (qAdStatus == null) {
                TVKLogUtil.i(mTAG, "api action : get ad state , qad state return : null");
            } else {
                state = TVKQAdCommons.convertAdState(qAdStatus.getQAdPlayerStatus());
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("api action : get ad state , qad state return : ")
                        .append(TVKQAdCommons.AdStateHolder.stateString(state));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
            }
        }
        return state;
    }

    /**
     * -1 when there is no manager or no status; otherwise the converted engine type.
     */
    @Override
    public int getAdType() {
        int adType = -1;
        if (mQADManager != null) {
            QAdStatus qAdStatus = mQADManager.getAdStatus();
            if (qAdStatus != null) {
                adType = TVKQAdCommons.convertAdType(qAdStatus.getAdType());
            }
        }
        return adType;
    }

    /**
     * True only while the engine reports converted state 7.
     */
    @Override
    public boolean isPausing() {
        boolean isPausing = false;
        if (mQADManager != null) {
            QAdStatus qAdStatus = mQADManager.getAdStatus();
            if (qAdStatus != null
                    && (TVKQAdCommons.convertAdState(qAdStatus.getQAdPlayerStatus()) == 7)) {
                isPausing = true;
            }
        }
        return isPausing;
    }

    /**
     * True only while the engine reports converted state 6.
     */
    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (mQADManager != null) {
            QAdStatus qAdStatus = mQADManager.getAdStatus();
            if (qAdStatus != null) {
                int state = TVKQAdCommons.convertAdState(qAdStatus.getQAdPlayerStatus());
                if (state == 6) {
                    isPlaying = true;
                }
            }
        }
        return isPlaying;
    }

    /**
     * Counts states 6 and 7 as running, plus a type-1 ad in state 4. Example: a pre-ad reported at
     * state 4 returns true and logs a warning, while a type-2 ad at state 4 returns false.
     */
    @Override
    public boolean isRunning() {
        boolean isRunning = false;
        if (mQADManager != null) {
            QAdStatus status = mQADManager.getAdStatus();
            if (status != null) {
                int adType = TVKQAdCommons.convertAdType(status.getAdType());
                int adState = TVKQAdCommons.convertAdState(status.getQAdPlayerStatus());
                boolean isPreDelayRunning = false;
                if (adState == 4 && adType == 1) {
                    isPreDelayRunning = true;
                }
                isRunning = ((adState == 6)
                        || adState == 7) || isPreDelayRunning;
                if (isPreDelayRunning) {
                    TVKLogUtil.w(mTAG, "api action : is running , pre ad is preparing , mark running");
                }
            }
        }
        return isRunning;
    }

    /**
     * Routes real-time info by id. Id 3 merges a string map into the cached video info and
     * re-pushes it. Id 4 toggles ad clicks. Id 5 hands a strategy map to the engine. Any other id
     * is logged and ignored.
     */
    @Override
    public void onRealTimeInfoChange(int infoId, Object value) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("api call : onRealTimeInfoChange : ")
                .append(infoId);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mTAG, builder.toString());
        switch (infoId) {
            case 3:
                if (value != null && value instanceof Map<?, ?>) {
                    Map<String, String> xmap = (Map<String, String>) value;
                    // An empty map, or no cached video info yet, leaves the engine untouched.
                    // Entries are added to the cached object, so they are kept for later pushes as
                    // well.
                    if (xmap != null && xmap.size() > 0) {
                        // Update videoInfo's map
                        if (mAdParams.videoInfo != null) {
                            mAdParams.videoInfo.addAdRequestParamMap(xmap);
                            doUpdateVideoInfo(mAdParams.videoInfo);
                        }
                    }
                } else {
                    TVKLogUtil.w(mTAG, "value is null or not Map<String, String>");
                }
                break;
            case 4:
                if (value != null && value instanceof Boolean) {
                    doSetEnableClick((Boolean) value);
                } else {
                    TVKLogUtil.w(mTAG, "value is null or not Boolean");
                }
                break;
            case 5:
                if (value != null && value instanceof Map<?, ?>) {
                    Map<String, Object> map = (Map<String, Object>) value;
                    doSetRealTimeStrategy(map);
                } else {
                    TVKLogUtil.w(mTAG, "value is null or not Map");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Caches the user info and pushes it when a manager exists.
     */
    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
        doUpdateUserInfo(userInfo);
    }

    /**
     * Caches the video info and pushes it, together with the cached skip-end, duration and flow
     * id, when a manager exists.
     */
    @Override
    public void updateVideoInfo(TVKPlayerVideoInfo videoInfo) {
        doUpdateVideoInfo(videoInfo);
    }

    /**
     * Caches the definition and pushes it when a manager exists.
     */
    @Override
    public void updateDefinition(String definition) {
        doUpdateDefinition(definition);
    }

    /**
     * Consumes the touch only when a manager exists and it reports the event as handled.
     */
    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("api call : touch event:")
                .append(event)
                .append(", view:")
                .append(view);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mTAG, builder.toString());
        if (mQADManager != null && mQADManager.onTouchEvent(view, event)) {
            return true;
        }
        return false;
    }

    /**
     * Consumes the key event only when a manager exists and it reports the event as handled.
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("api call : key event :")
                .append(event);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(mTAG, builder.toString());
        if (mQADManager != null && mQADManager.onKeyEvent(event)) {
            return true;
        }
        return false;
    }

    /**
     * Always reports false. removeLandingView below only logs, so this class tracks no landing
     * view of its own.
     */
    @Override
    public boolean isLandingViewPresent() {
        TVKLogUtil.i(mTAG, "api call : isLandingViewPresent : " + "false");
        return false;
    }

    @Override
    public void removeLandingView() {
        TVKLogUtil.i(mTAG, "api call : removeLandingView");
    }

    /**
     * Ad position from the engine, or 0 without a manager.
     */
    @Override
    public long getCurrentPosition() {
        long position = 0;
        if (mQADManager != null) {
            position = mQADManager.getAdCurrentPosition();
        }
        return position;
    }

    /**
     * False without a manager; otherwise the engine's answer.
     */
    @Override
    public boolean isContinuePlaying() {
        if (mQADManager == null) {
            return false;
        }
        return mQADManager.isContinuePlaying();
    }

    /**
     * Runs synchronously on the caller's thread, unlike engine callbacks, which reach this class
     * through the handler.
     */
    @Override
    public void onEvent(int what, int arg1, int arg2, String obj, Object extra) {
        doOnPlayerEvent(what, arg1, arg2, obj, extra);
    }

    /**
     * With needReset the holder is cleared before the new state and position are written.
     * handlePlayerTiming passes the current state back in, so only the position changes.
     */
    private void recordPlayerStatus(int state, long playPos, boolean needReset) {
        // Clear first
        if (needReset) {
            mPlayerState.clean();
        }

        // Then record
        mPlayerState.record(state);
        mPlayerState.record(playPos);
    }

    /**
     * @return true indicates ad status has been updated.
     */
    private boolean recordAdStatus(int adType, int adState) {
        TVKQAdCommons.AdStateHolder holder = null;
        // The loop does not stop at the first match, so if two holders ever shared a type the last
        // one would be updated.
        for (TVKQAdCommons.AdStateHolder stateHolder : mAdStates) {
            if (stateHolder.mAdType == adType) {
                holder = stateHolder;
            }
        }
        if (holder == null) {
            return false;
        } else {
            if (((adState == 8) || (adState == 1)
                    || (adState == 7)) || holder.mAdState == 7) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("ad state update : ")
                        .append(TVKQAdCommons.AdStateHolder.typeString(holder.mAdType))
                        .append(" [ ")
                        .append(TVKQAdCommons.AdStateHolder.stateString(holder.mAdState))
                        .append(" -> ")
                        .append(TVKQAdCommons.AdStateHolder.stateString(adState))
                        .append(" ]");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                holder.mAdState = adState;
                return true;
            } else if (adType == 2) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("ad state update : ")
                        .append(TVKQAdCommons.AdStateHolder.typeString(holder.mAdType))
                        .append(" [ ")
                        .append(TVKQAdCommons.AdStateHolder.stateString(holder.mAdState))
                        .append(" -> ")
                        .append(TVKQAdCommons.AdStateHolder.stateString(adState))
                        .append(" ]");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                holder.mAdState = adState;
                return true;
            } else {
                // State update
                if (holder.mAdState > adState) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("ad state update : ")
                            .append(TVKQAdCommons.AdStateHolder.typeString(holder.mAdType))
                            .append(" [ ")
                            .append(TVKQAdCommons.AdStateHolder.stateString(holder.mAdState))
                            .append(" -> ")
                            .append(TVKQAdCommons.AdStateHolder.stateString(adState))
                            .append(" ]")
                            .append(" , failed , cause state less");
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.w(mTAG, builder.toString());
                    return false;
                } else if (holder.mAdState == adState) {
                    return false;
                }
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("ad state update : ")
                        .append(TVKQAdCommons.AdStateHolder.typeString(holder.mAdType))
                        .append(" [ ")
                        .append(TVKQAdCommons.AdStateHolder.stateString(holder.mAdState))
                        .append(" -> ")
                        .append(TVKQAdCommons.AdStateHolder.stateString(adState))
                        .append(" ]");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());

                holder.mAdState = adState;
                printAdStates();
                return true;
            }
        }
    }

    /**
     * Returns 1 when no holder matches, for example for the converted invalid type -1.
     */
    private int getAdStateWithType(int adType) {
        int state = 1;
        for (TVKQAdCommons.AdStateHolder stateHolder : mAdStates) {
            if (stateHolder.mAdType == adType) {
                state = stateHolder.mAdState;
                break;
            }
        }
        return state;
    }

    private void createHandler(Looper loop) {
        TVKLogUtil.i(mTAG, "inner event : create handler");
        mHandler = new EventHandler(loop);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message, including a pending pre-ad
     * timeout. A second call finds mHandler null, and the resulting exception is caught and
     * logged.
     */
    private void releaseHandler() {
        TVKLogUtil.i(mTAG, "inner event : release handler");
        try {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        } catch (Exception e) {
            TVKLogUtil.e(mTAG, e);
        }
    }

    /**
     * Closes and detaches any previous manager before building a new one, so an old engine cannot
     * keep reporting to mQADListener. A null mView is passed as null; otherwise it is cast to
     * ViewGroup.
     */
    private void createQADManager() {
        // Release the previous manager first
        if (mQADManager != null) {
            releaseQADManager();
        }
        TVKLogUtil.i(mTAG, "inner event : create QAdManager");
        mQADManager = new QAdManager(mContext, mView == null ? null : (ViewGroup) mView);
        mQADManager.setQAdMgrListener(mQADListener);
    }

    /**
     * Closes the current ad with reason 1 and then detaches the listener before dropping the
     * reference, so later callbacks from this instance no longer reach QAdListener. Does nothing
     * when no manager exists.
     */
    private void releaseQADManager() {
        if (mQADManager != null) {
            TVKLogUtil.i(mTAG, "inner event : release QADManager");
            // 1. Close ad
            mQADManager.closeAd(1);
            // 2. Clear listener
            mQADManager.setQAdMgrListener(null);
            // 3. Clear
            mQADManager = null;
        }
    }

    /**
     * Posts a message to mHandler after minSize milliseconds. It is dropped with a log line when
     * the handler is gone, or when needMinSize is set and obj is null, which is how
     * payload-carrying callbacks insist on a payload. With removePrevious, pending messages with
     * the same code are removed first, so only the latest one is delivered. Example: the pre-ad
     * timer uses removePrevious with a delay of seconds × 1000.
     */
    private void internalMessage(int what, int arg1, int arg2, Object obj,
                                 boolean needMinSize, boolean removePrevious, long minSize) {
        if (mHandler == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(messageToCommand(what))
                    .append(" , send failed , handler null");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        } else if (needMinSize && obj == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(messageToCommand(what))
                    .append(", send failed , params null");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        } else {
            if (removePrevious) {
                mHandler.removeMessages(what);
            }
            Message message = mHandler.obtainMessage();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            mHandler.sendMessageDelayed(message, minSize);
        }
    }

    /**
     * A null info changes neither the cache nor the engine. The pushed copy is converted from the
     * cached value that was just stored.
     */
    private void doUpdateUserInfo(TVKUserInfo info) {
        if (info != null && mAdParams != null) {
            mAdParams.userInfo = info;
        }
        if (mQADManager != null && mAdParams != null && info != null) {
            TVKLogUtil.i(mTAG, "inner event : update userInfo");
            mQADManager.updateUserInfo(TVKQAdCommons.convertUserInfo(mAdParams.userInfo));
        }
    }

    /**
     * Overlays skip-end, duration and flow id from the cache onto the converted info, so values
     * learned from other events are sent again with every push.
     */
    private void doUpdateVideoInfo(TVKPlayerVideoInfo info) {
        if (info != null && mAdParams != null) {
            mAdParams.videoInfo = info;
        }
        if (mQADManager != null && mAdParams != null && info != null) {
            TVKLogUtil.i(mTAG, "inner event : update video info");
            QAdVideoInfo qAdVideoInfo = TVKQAdCommons.convertVideoInfo(mAdParams.videoInfo);
            qAdVideoInfo.setSkipEndMilsec(mAdParams.skipEndMilsec);
            qAdVideoInfo.setVideoDuration(mAdParams.duration);
            qAdVideoInfo.setFlowId(mAdParams.flowId);
            mQADManager.updateVideoInfo(qAdVideoInfo);
        }
    }

    /**
     * A duration of 0 or less does not overwrite the cache, but the push still happens with the
     * cached duration. Nothing is pushed until some video info has been cached.
     */
    private void doUpdateVideoInfoDuration(long duration) {
        if (duration > 0 && mAdParams != null) {
            mAdParams.duration = duration;
        }
        if (mQADManager != null && mAdParams != null) {
            if (mAdParams.videoInfo != null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("inner event : update video info duration : ")
                        .append(duration);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                QAdVideoInfo qAdVideoInfo = TVKQAdCommons.convertVideoInfo(mAdParams.videoInfo);
                qAdVideoInfo.setSkipEndMilsec(mAdParams.skipEndMilsec);
                qAdVideoInfo.setVideoDuration(mAdParams.duration);
                qAdVideoInfo.setFlowId(mAdParams.flowId);
                mQADManager.updateVideoInfo(qAdVideoInfo);
            }
        }
    }

    /**
     * Uses the video info's extra object as the frame ad container only when it is a ViewGroup.
     * Anything else is ignored.
     */
    private void doUpdateFrameView(TVKPlayerVideoInfo info) {
        ViewGroup frameView = null;
        if (info != null && info.getExtraObject() != null && info.getExtraObject() instanceof ViewGroup) {
            frameView = (ViewGroup) info.getExtraObject();
        }
        if (mQADManager != null && mAdParams != null && frameView != null) {
            TVKLogUtil.i(mTAG, "inner event : update frame ad view");
            mQADManager.updateFrameAdViewGroup(frameView);
        }
    }

    /**
     * A null definition leaves both the cache and the engine unchanged.
     */
    private void doUpdateDefinition(String definition) {
        if (definition != null && mAdParams != null) {
            mAdParams.definition = definition;
        }
        if (definition != null && mQADManager != null && mAdParams != null) {
            TVKLogUtil.i(mTAG, "inner event : update definition");
            mQADManager.updateDefinition(mAdParams.definition);
        }
    }

    /**
     * Hands the common config to the engine when both the config and a manager exist.
     */
    private void doUpdateAdCommonInfo(QAdCommonInfo info) {
        if (info != null) {
            if (mQADManager != null) {
                mQADManager.setConfigInfo(info);
            }
        }
    }

    private void doSetEnableClick(boolean enable) {
        if (mQADManager != null) {
            mQADManager.setEnableClick(enable);
        }
    }

    private void doSetRealTimeStrategy(Map<String, Object> map) {
        if (mQADManager != null && map != null) {
            mQADManager.setRealTimeStrategy(map);
        }
    }

    /**
     * An unknown type is dropped. A stale pre-ad request closes the engine's ad instead of being
     * recorded. Otherwise the holder moves to state 2 and the listener hears of the request
     * whether or not recordAdStatus accepted the move.
     */
    private void doOnAdRequestBegin(int qAdType, String requestId) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad start request , invalid type");
        } else {
            if (isDirtyAdCallback(qType, 1)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad start request , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
                // Reset mQADManager
                if (mQADManager != null) {
                    mQADManager.closeAd(1);
                }
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad start request , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                // Value 2 here is a holder state, while the 1 passed to isDirtyAdCallback above is
                // a separate callback code.
                int adState = 2;
                recordAdStatus(TVKQAdCommons.convertAdType(qAdType), adState);

                if (mListener != null) {
                    mListener.onAdRequest(qType, requestId);
                }
            }
        }
    }

    /**
     * The second argument arrives as msg.arg2, which QAdListener.onAdReceived fills with its
     * allDuration value narrowed to int. A stale pre-ad callback closes the engine's ad. Otherwise
     * the holder moves to 3, and the listener is called only if that move was accepted.
     */
    private void doOnAdReceived(int qAdType, long vipState, List<QAdVideoItem> videoItemList) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad received , invalid type");
        } else {
            if (isDirtyAdCallback(qType, 2)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad received , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
                // Reset mQADManager
                if (mQADManager != null) {
                    mQADManager.closeAd(1);
                }
            } else {
                // Keys are positions in the original list and null items are skipped, so [a, null,
                // b] becomes keys 0 and 2. Each value is a string map holding format, vid,
                // duration, isMaxView and maxViewDuration.
                HashMap<Integer, Object> videoMap = new HashMap<Integer, Object>();
                if (videoItemList != null) {
                    for (int index = 0; index < videoItemList.size(); index++) {
                        QAdVideoItem item = videoItemList.get(index);
                        if (item != null) {
                            HashMap<String, String> qAdVideoMap = new HashMap<String, String>();
                            qAdVideoMap.put("format", String.valueOf(item.getEncodeFormat()));
                            qAdVideoMap.put("vid", String.valueOf(item.getVid()));
                            qAdVideoMap.put("duration", String.valueOf(item.getDuration()));
                            qAdVideoMap.put("isMaxView", String.valueOf(item.isMaxView()));
                            qAdVideoMap.put("maxViewDuration", String.valueOf(item.getMaxViewDuration()));
                            videoMap.put(index, qAdVideoMap);
                        }
                    }
                }

                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad received , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                int adState = 3;
                if (recordAdStatus(qType, adState)) {
                    if (mListener != null) {
                        mListener.onAdReceived(qType, vipState, videoMap);
                    }
                }
            }
        }
    }

    /**
     * allDuration crossed the handler as int, so values outside the int range were truncated by
     * QAdListener. The holder moves to 5, and the listener is called only if that move was
     * accepted.
     */
    private void doOnAdPrepared(int qAdType, long allDuration) {
        StringBuilder preparedBuilder = StringOptimizer.obtainStringBuilder()
                .append("qad event : ad prepared , qad type : ")
                .append(qAdType)
                .append(", allDuration : ")
                .append(allDuration);
        StringOptimizer.recycleStringBuilder(preparedBuilder);
        TVKLogUtil.w(mTAG, preparedBuilder.toString());
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad prepared , invalid type");
        } else {
            if (isDirtyAdCallback(qType, 3)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad prepared , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
                // Reset mQADManager
                if (mQADManager != null) {
                    mQADManager.closeAd(1);
                }
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad prepared , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                // The pre-ad has prepared in time, so the pending timeout must not fire and turn
                // it into an error.
                if (qType == 1) {
                    // Remove pre ad wait timer
                    mHandler.removeMessages(ID_INTER_WAIT_TIMEOUT);
                }
                int adState = 5;
                if (recordAdStatus(qType, adState)) {
                    if (mListener != null) {
                        mListener.onAdPrepared(qType, allDuration);
                    }
                }
            }
        }
    }

    /**
     * The holder moves to 6, and the listener is called only if that move was accepted. A pre-ad
     * also cancels its pending timeout, as it does when prepared.
     */
    private void doOnAdPlaying(int qAdType, int allDuration) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event :  ad playing , invalid type");
        } else {
            if (isDirtyAdCallback(qType, 4)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad playing , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
                // Reset mQADManager
                if (mQADManager != null) {
                    mQADManager.closeAd(1);
                }
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad playing , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", played : ")
                        .append(allDuration);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                if (qType == 1) {
                    // Remove pre ad wait timer
                    mHandler.removeMessages(ID_INTER_WAIT_TIMEOUT);
                }
                int adState = 6;
                if (recordAdStatus(qType, adState)) {
                    if (mListener != null) {
                        mListener.onAdPlaying(qType, allDuration);
                    }
                }
            }
        }
    }

    /**
     * Only records state 7, and no listener is called. A stale pre-ad pause is logged but does not
     * close the ad.
     */
    private void doOnAdPause(int qAdType, int allDuration) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event :  ad paused , invalid type");
        } else {
            if (isDirtyAdCallback(qType, 5)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad paused , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad paused , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", played : ")
                        .append(allDuration);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                int adState = 7;
                recordAdStatus(qType, adState);
            }
        }
    }

    /**
     * The holder state is read before any checks. For a post-ad, type 3, that arrives after the
     * player reached state 7, the manager is released here. Then, unless the holder already reads
     * 8, it moves to 8 and the listener is called if the move was accepted.
     */
    private void doOnAdComplete(int qAdType, int allDuration) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        int state = getAdStateWithType(qType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad completion , invalid type");
        } else {
            if (isDirtyAdCallback(qType, 6)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad completion , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
            } else {
                if (qType == 3) {
                    if (mPlayerState.currentState() == 7) {
                        TVKLogUtil.i(mTAG, "qad event : ad completion , posAd");
                        // Release ad QADManager
                        releaseQADManager();
                    }
                }
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad completion , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                // Completion is reported at most once. After an error or a timeout has set 8, a
                // late completion only logs.
                if (state == 8) {
                    StringBuilder doneBuilder = StringOptimizer.obtainStringBuilder()
                            .append("qad event : ad completion , type :")
                            .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                            .append(" , but done");
                    StringOptimizer.recycleStringBuilder(doneBuilder);
                    TVKLogUtil.i(mTAG, doneBuilder.toString());
                } else {
                    int adState = 8;
                    if (recordAdStatus(qType, adState)) {
                        if (mListener != null) {
                            mListener.onAdComplete(qType, allDuration);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the download notice without changing any holder. A stale pre-ad download is logged
     * only.
     */
    private void doOnAdDownloaded(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad downloaded , invalid type");
        } else {
            if (isDirtyAdCallback(qType, 8)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad downloaded , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad downloaded , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                if (mListener != null) {
                    mListener.onAdDownloaded(qType);
                }
            }
        }
    }

    /**
     * The pre-ad timer is cancelled and the engine's ad is closed before the dirty check, so this
     * happens even for stale callbacks. A non-stale error marks the type done with state 8. For a
     * post-ad after player state 7 the manager is also released. The listener gets the converted
     * error type as an argument and the raw errType inside info.
     */
    private void doOnAdError(int qAdType, int errType, int errCode, QAdErrorInfo errMsg) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad error , invalid type");
        } else {
            if (qType == 1) {
                // Remove pre ad wait timer
                mHandler.removeMessages(ID_INTER_WAIT_TIMEOUT);
            }
            if (mQADManager != null) {
                mQADManager.closeAd(1);
            }
            if (isDirtyAdCallback(qType, 9)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad error , ")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(" | ")
                        .append(TVKQAdCommons.adErrString(TVKQAdCommons.convertAdErrType(errType), errCode,
                                errMsg.getErrorMsg()))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
            } else {
                // Ad error callback get
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad error , ")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(" | ")
                        .append(TVKQAdCommons.adErrString(TVKQAdCommons.convertAdErrType(errType), errCode,
                                errMsg.getErrorMsg()));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                if (qType == 3) {
                    if (mPlayerState.currentState() == 7) {
                        // Release ad QADManager
                        releaseQADManager();
                    }
                }
                int adState = 8;
                // Reaching 8 is always accepted by recordAdStatus, so the listener is called for
                // each error that is not stale.
                if (recordAdStatus(qType, adState)) {
                    if (mListener != null) {
                        ITVKAdCommons.AdErrorInfo info = new ITVKAdCommons.AdErrorInfo();
                        info.adType = qType;
                        info.errorType = errType;
                        info.errorCode = errCode;
                        info.errorMsg = errMsg.getErrorMsg();
                        info.playTime = errMsg.getPlayTime();
                        // Error code 200 is the case this code flags as no ad for a VIP user.
                        info.vipNoAd = (errCode == 200);
                        info.strategyNoAd = errMsg.isIsNoAdForStrategy();
                        mListener.onAdError(qType, TVKQAdCommons.convertAdErrType(errType), errCode, info);
                    }
                }
            }
        }
    }

    /**
     * Cancels the pre-ad timer and closes the engine's ad before the dirty check, then calls
     * onFinishScrollAd without changing any holder. An unknown type only logs.
     */
    private void doOnFinishAd(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(" ad finish , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                    .append(", dirty call back");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.w(mTAG, builder.toString());
        } else {
            if (qType == 1) {
                // Remove pre ad wait timer
                mHandler.removeMessages(ID_INTER_WAIT_TIMEOUT);
            }

            // Reset mQADManager
            if (mQADManager != null) {
                mQADManager.closeAd(1);
            }

            if (isDirtyAdCallback(qType, 9)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad finish , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType))
                        .append(", dirty call back");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTAG, builder.toString());
                printAdStates();
                mPlayerState.print();
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("qad event : ad finish , type :")
                        .append(TVKQAdCommons.AdStateHolder.typeString(qType));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                if (mListener != null) {
                    mListener.onFinishScrollAd(qType);
                }
            }
        }
    }

    /**
     * Forwards the skip click with the flags unpacked from AdClickSkipParams. Because the post
     * used removePrevious, rapid repeats collapse into the last one.
     */
    private void doOnClickSkip(int qAdType, int playTime, boolean isVipJump, boolean isJumpOtherApplication) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : click ad skip , invalid type");
        } else {
            TVKLogUtil.w(mTAG, "qad event : click ad skip , notify app");
            if (mListener != null) {
                mListener.onClickSkip(qType, playTime, isVipJump, isJumpOtherApplication);
            }
        }
    }

    /**
     * Forwards the return click and its play time; the int comes from msg.arg2.
     */
    private void doOnReturnClick(int qAdType, int playTime) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad return , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : ad return , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onReturnClick(qType, playTime);
            }
        }
    }

    /**
     * Forwards the full-screen click for a known ad type.
     */
    private void doOnFullScreenClick(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad full screen , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : ad full screen , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onFullScreenClick(qType);
            }
        }

    }

    /**
     * Forwards the exit-full-screen click for a known ad type.
     */
    private void doOnExitFullScreenClick(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad small screen , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : ad small screen , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onExitFullScreenClick(qType);
            }
        }
    }

    /**
     * Forwards the warner tip click for a known ad type.
     */
    private void doOnWarnerTipClick(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : ad warnerTip , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : ad warnerTip , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onWarnerTipClick(qType);
            }
        }
    }

    /**
     * Forwards the landing view notice for a known ad type. This class does not track the view
     * itself, as isLandingViewPresent shows.
     */
    private void doOnLandingViewWillPresent(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : landing view present , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : landing view present , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onLandingViewWillPresent(qType);
            }
        }
    }

    /**
     * Forwards the landing-view-closed notice for a known ad type.
     */
    private void doOnLandingViewClosed(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : landing view close , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : landing view close , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onLandingViewClosed(qType);
            }
        }
    }

    /**
     * Forwards the pause-applied notice without touching any holder.
     */
    private void doOnPauseAdApplied(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : pause applied , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : pause applied , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onPauseAdApplied(qType);
            }
        }
    }

    /**
     * Forwards the resume-applied notice without touching any holder.
     */
    private void doOnResumeAdApplied(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : resume applied, invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : resume applied , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onResumeAdApplied(qType);
            }
        }
    }

    /**
     * Values come from MidAdCountParams rather than the message args, so both countdown and
     * duration keep their long range.
     */
    private void doOnMidAdCountDownStart(int qAdType, long countdownTime, long duration) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : mid ad start count , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : mid ad start count , type :")
                    .append(TVKQAdCommons.AdStateHolder.typeString(qType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onAdCountDownStart(qType, countdownTime, duration);
            }
        }
    }

    /**
     * Called for each countdown tick with the remaining and total values from MidAdCountParams.
     */
    private void doOnMidAdCountDown(int qAdType, long countdownTime, long allDuration) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : mid ad count , invalid type");
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("qad event : mid ad count ")
                    .append(countdownTime)
                    .append(" - ")
                    .append(allDuration);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            if (mListener != null) {
                mListener.onAdCountDown(qType, countdownTime, allDuration);
            }
        }
    }

    /**
     * Signals the end of the countdown; only the type travels in the message.
     */
    private void doOnMidAdCountDownCompletion(int qAdType) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType == -1) {
            TVKLogUtil.w(mTAG, "qad event : mid ad count completion , invalid type");
        } else {
            TVKLogUtil.i(mTAG, "qad event : mid count complete");
            if (mListener != null) {
                mListener.onAdCountDownComplete(qType);
            }
        }
    }

    /**
     * An unknown type is dropped without a log line, unlike the other forwarders.
     */
    private void doOnSwitchScrollAd(int qAdType, int adInd, Object videoItem, Object linkageView) {
        int qType = TVKQAdCommons.convertAdType(qAdType);
        if (qType != -1) {
            TVKLogUtil.i(mTAG, "qad event : ad switch");
            if (mListener != null) {
                mListener.onSwitchScrollAd(qType, adInd, videoItem, linkageView);
            }
        }
    }

    /**
     * Fires only when nothing cancelled ID_INTER_WAIT_TIMEOUT in time. It closes the engine's ad
     * with reason -1, forces the pre-ad holder to 8, and always reports a synthesized error with
     * type 1, code 10000 and play time 0. That error type is passed without conversion, unlike
     * doOnAdError.
     */
    private void doOnAdTimeOut() {
        TVKLogUtil.w(mTAG, "ad event : pre ad internal timeout");
        if (mQADManager != null) {
            mQADManager.closeAd(-1);
        }

        // Pre ad is marked done
        int qType = 1;
        int adState = 8;
        recordAdStatus(qType, adState);
        if (mListener != null) {
            ITVKAdCommons.AdErrorInfo info = new ITVKAdCommons.AdErrorInfo();
            info.adType = qType;
            info.errorType = 1;
            info.errorCode = 10000;
            info.errorMsg = "time out";
            info.vipNoAd = false;
            info.strategyNoAd = false;
            info.playTime = 0;
            mListener.onAdError(info.adType, info.errorType, info.errorCode, info);
        }
    }

    private void doOnAdEvent(int msg, int arg1, int arg2, String arg3, Object obj) {
    }

    /**
     * Rebuilds the log tag from the context's prefix, lifecycle id and task id, so later log lines
     * carry this player's identity.
     */
    @Override
    public void logContext(TVKPlayerLogContext context) {
        mTAG =
                TVKPlayerLogContext.commonPlayerTag(context.tagPrefix(), context.lifeCycleId(), context.playTaskId(),
                        "TVKAdManager");
    }

    /**
     * Local handlers run before forwarding, so sendPlayerEvent sees the updated player state and
     * flags. Stop and error handlers may already have forwarded and released the manager, in which
     * case the second forward finds no manager and sends nothing.
     */
    private void doOnPlayerEvent(int what, int arg1, int arg2, String obj, Object extra) {

        // 1. Process
        switch (what) {
            case 10005:
                handlePlayerOpen(extra);
                break;
            case 10006:
                handlePlayerCGIStart();
                break;
            case 10007:
                handlePlayerCGIED();
                break;
            case 10100:
                handlePlayerPrepareStart();
                break;
            case 10102:
                handlePlayerPrepared(extra);
                break;
            case 10103:
                handlePlayerPlaying();
                break;
            case 10107:
                // The switch flag is read by handlePlayerStop and sendPlayerEvent, and cleared
                // after the event is forwarded.
                handlePlayerStop();
                break;
            case 10108:
                handlePlayerError();
                break;
            case 10113:
                handlePlayerComplete();
                break;
            case 10114:
                handlePlayerReOpenStart();
                break;
            case 10115:
                handlePlayerReOpenEnd();
                break;
            case 16000:
                handlePlayerTiming((Long) extra);
                break;
            case 10800:
                handlePlayerDefinitionStart();
                break;
            case 10802:
                handlePlayerDefinitionDone();
                break;
            case 10201:
                handlePlayerVideoInfo((TVKEventParams.GetVInfoResponseParam) extra);
                break;
            default:
                break;
        }

        // 2. Send event to QAdManager
        sendPlayerEvent(what, arg1, arg2, obj, extra);
        // Clearing the switch flag only after forwarding lets sendPlayerEvent hide the stop that
        // belongs to a definition switch, while the next stop is treated normally.
        if (what == 10107) {
            mPlayerState.record(false);
        }
    }

    private void handlePlayerOpen(Object object) {
        handlePlayerOpenNormal(object);
    }

    /**
     * Open media logic
     */
    private void handlePlayerOpenNormal(Object object) {
        TVKLogUtil.i(mTAG, "player event : Open Media");
        // 1. Reset
        // Clear ad params
        mAdParams.clean();
        // Recreate ad manager and reset ad states
        createQADManager();
        // Resetting after createQADManager means callbacks from the previous media, already
        // dropped with the old listener binding, cannot race these values.
        recordAdStatus(1, 1);
        recordAdStatus(2, 1);
        recordAdStatus(3, 1);

        // 2. Reset params
        if (object != null) {
            // Player video info
            mAdParams.videoInfo = ((TVKEventParams.OpenMediaParam) object).mPlayerVideoInfo;
            // Player user info
            mAdParams.userInfo = ((TVKEventParams.OpenMediaParam) object).mUserInfo;
            // Player definition
            mAdParams.definition = ((TVKEventParams.OpenMediaParam) object).mDefinition;
            // Player skip end position
            mAdParams.skipEndMilsec = ((TVKEventParams.OpenMediaParam) object).mSkipEndPosition;
            // Player flow id
            handlePlayerFlowId(((TVKEventParams.OpenMediaParam) object).mFlowId);
        }

        // 3. Log media info
        if (mAdParams.videoInfo.getPlayType() == 2) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("player event : open media | vod | vid : ")
                    .append(mAdParams.videoInfo.getVid())
                    .append(" | vip : ")
                    .append(mAdParams.userInfo.isVip());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        } else if (mAdParams.videoInfo.getPlayType() == 1) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("player event : open media | live | vid : ")
                    .append(mAdParams.videoInfo.getVid())
                    .append(" | vip : ")
                    .append(mAdParams.userInfo.isVip());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        } else if (mAdParams.videoInfo.getPlayType() == 5) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("player event : open media | ex url  | vip : ")
                    .append(mAdParams.userInfo.isVip());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        } else if (mAdParams.videoInfo.getPlayType() == 4) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("player event : open media | local  | vip : ")
                    .append(mAdParams.userInfo.isVip());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        } else if (mAdParams.videoInfo.getPlayType() == 3) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("player event : open media | offline | vid : ")
                    .append(mAdParams.videoInfo.getVid())
                    .append(" | vip : ")
                    .append(mAdParams.userInfo.isVip());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        }

        // 4. Duration
        if (mAdParams.videoInfo.getPlayType() == 3) {
            // Offline play takes its duration from the download proxy record, so it is known
            // before the player prepares.
            mAdParams.duration = getVideoDurationForOfflinePlay(mAdParams.videoInfo, mAdParams.definition);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("player event : : open media | offline , duration from p2p is : ")
                    .append(mAdParams.duration);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
        }

        // 5. Update data
        doUpdateVideoInfo(mAdParams.videoInfo);
        doUpdateUserInfo(mAdParams.userInfo);
        doUpdateDefinition(mAdParams.definition);
        doUpdateFrameView(mAdParams.videoInfo);

        // 6. Update config
        doUpdateAdCommonInfo(TVKQAdCommons.makeQAdCommonInfo(mContext));

        // 7. Reset player state
        recordPlayerStatus(1, 0, true);
    }

    /**
     * Ignored once the player has reached state 7. Otherwise the state becomes 2 and, unless a
     * definition switch is in progress, the pre-ad timeout is armed.
     */
    private void handlePlayerCGIStart() {
        if (mPlayerState.currentState() == 7) {
            TVKLogUtil.i(mTAG, "player event : cgi start , but player is complete. ignore");
        } else {
            TVKLogUtil.i(mTAG, "player event : cgi start");

            recordPlayerStatus(2, 0, false);
            if (!mPlayerState.isSwitchDefinition()) {
                // Start the pre ad wait timer (timeout in seconds)
                long waitTime = getAdRequestTimeout(mAdParams.videoInfo.getPlayType());
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("player event : cig start , wait ad time out , time :")
                        .append(waitTime * 1000);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTAG, builder.toString());
                // removePrevious is set, so a repeated CGI start restarts the timer instead of
                // stacking a second one.
                internalMessage(ID_INTER_WAIT_TIMEOUT, 0, 0, null, false, true,
                        waitTime * 1000);
            }
        }
    }

    /**
     * Ignored once the player is complete; otherwise the state becomes 3.
     */
    private void handlePlayerCGIED() {
        if (mPlayerState.currentState() == 7) {
            TVKLogUtil.i(mTAG, "player event : cig end , but player is complete. ignore");
        } else {
            TVKLogUtil.i(mTAG, "player event : cig end");
            recordPlayerStatus(3, 0, false);
        }
    }

    /**
     * Runs only when the response carries net video info, but the cached player video info comes
     * from extra.playerVideoInfo. Ad infos found there are converted to QAdHLSItem and items that
     * convert to null are skipped. With no ad infos the engine's HLS list is set to null.
     */
    private void handlePlayerVideoInfo(TVKEventParams.GetVInfoResponseParam extra) {
        // 播放信息获取，此处可获取playerVideoInfo
        TVKLogUtil.i(mTAG, "player event : video info");
        if (extra != null && extra.videoInfo != null) {
            // Update video info
            doUpdateVideoInfo(extra.playerVideoInfo);
            if (extra.videoInfo.getAdInfo() != null && extra.videoInfo.getAdInfo().getPAdInfos() != null) {
                List<QAdHLSItem> list = new ArrayList<QAdHLSItem>();
                for (TVKNetVideoInfo.PAdInfo pA : extra.videoInfo.getAdInfo().getPAdInfos()) {
                    QAdHLSItem item = TVKAdUtils.convertToQAdHLSItem(pA);
                    if (item != null) {
                        list.add(item);
                    }
                }
                if (mQADManager != null) {
                    mQADManager.updateHLSAdList(list);
                }
            } else {
                if (mQADManager != null) {
                    mQADManager.updateHLSAdList(null);
                }
            }
        }
    }

    /**
     * Ignored once the player is complete; otherwise the state becomes 4.
     */
    private void handlePlayerPrepareStart() {
        if (mPlayerState.currentState() == 7) {
            TVKLogUtil.i(mTAG, "player event : preparing , but player is complete. ignore");
        } else {
            TVKLogUtil.i(mTAG, "player event : preparing");
            recordPlayerStatus(4, 0, false);
        }
    }

    /**
     * Ignored once the player is complete. Otherwise the state becomes 5, the duration is taken
     * from OnPreapredParam when present, and the video info is re-pushed with it.
     */
    private void handlePlayerPrepared(Object object) {
        if (mPlayerState.currentState() == 7) {
            TVKLogUtil.i(mTAG, "player event : prepared , but player is complete. ignore");
        } else {
            TVKLogUtil.i(mTAG, "player event : prepared");
            recordPlayerStatus(5, 0, false);
            if (object != null && object instanceof TVKEventParams.OnPreapredParam) {
                mAdParams.duration = (long) ((TVKEventParams.OnPreapredParam) object).duration;
            }
            doUpdateVideoInfoDuration(mAdParams.duration);
        }
    }

    /**
     * State 6 makes every later pre-ad callback count as stale. Any ad the engine still reports as
     * a pre-ad is closed whatever its state, and an ad of another type is closed only while it is
     * at state 6.
     */
    private void handlePlayerPlaying() {
        if (mPlayerState.currentState() == 7) {
            TVKLogUtil.i(mTAG, "player event : playing , but player is complete. ignore");
        } else {
            TVKLogUtil.i(mTAG, "player event : playing");
            recordPlayerStatus(6, 0, false);
            if (mQADManager == null) {
                TVKLogUtil.i(mTAG, "player event : playing , ad manager null , do nothing here");
            } else {
                QAdStatus adStatus = mQADManager.getAdStatus();
                int adType = TVKQAdCommons.convertAdType(adStatus.getAdType());
                int adState = TVKQAdCommons.convertAdState(adStatus.getQAdPlayerStatus());
                if (adType == 1) {
                    TVKLogUtil.i(mTAG, "player event : playing , try close pre ad if ad running");
                    mQADManager.closeAd(1);
                } else if (adState == 6) {
                    TVKLogUtil.i(mTAG, "player event : playing , try close ad with state is running");
                    mQADManager.closeAd(1);
                } else {
                    TVKLogUtil.i(mTAG, "player event : playing , no ad need to close");
                }
            }
        }
    }

    /**
     * Sets the switch flag read by handlePlayerCGIStart, handlePlayerStop and sendPlayerEvent. The
     * flag is cleared here or after a stop is forwarded.
     */
    private void handlePlayerDefinitionStart() {
        TVKLogUtil.i(mTAG, "player event : definition switch start");
        mPlayerState.record(true);
    }

    private void handlePlayerDefinitionDone() {
        TVKLogUtil.i(mTAG, "player event : definition switch done");
        mPlayerState.record(false);
    }

    /**
     * While the reopen flag is set, sendPlayerEvent forwards no event to the engine.
     */
    private void handlePlayerReOpenStart() {
        TVKLogUtil.i(mTAG, "player event : reopen  start");
        mPlayerState.recordReOpenState(true);
    }

    private void handlePlayerReOpenEnd() {
        TVKLogUtil.i(mTAG, "player event : reopen end");
        mPlayerState.recordReOpenState(false);
    }

    /**
     * Keeps the current state and records only the new position, which onGetPlayerPosition later
     * returns to the engine.
     */
    private void handlePlayerTiming(long timing) {
        recordPlayerStatus(mPlayerState.currentState(), timing, false);
    }

    private void handlePlayerStop() {
        if (mPlayerState.isSwitchDefinition()) {
            handlePlayerStopWithDefinitionSwitch();
        } else {
            handlePlayerStopNormal();
        }
    }

    /**
     * Ignored after state 7 or when no manager exists. Otherwise it records 7, closes the ad with
     * reason 2, forwards the stop itself and then releases the manager, so the engine hears the
     * stop before being detached.
     */
    private void handlePlayerStopNormal() {
        if (mPlayerState.currentState() == 7) {
            TVKLogUtil.i(mTAG, "player event : stop , but player is complete");
        } else if (mQADManager == null) {
            TVKLogUtil.i(mTAG, "player event : stop , but adManager is released");
        } else {
            TVKLogUtil.i(mTAG, "player event : stop");
            recordPlayerStatus(7, 0, false);
            TVKLogUtil.i(mTAG, "player event : stop , close ad");
            mQADManager.closeAd(2);
            sendPlayerEvent(10107, 0, 0, null, null);
            releaseQADManager();
        }
    }

    /**
     * The manager and its ad are kept through a definition switch; only a log line is written.
     */
    private void handlePlayerStopWithDefinitionSwitch() {
        TVKLogUtil.i(mTAG, "player event : stop , switch definition");
    }

    /**
     * Only records 7 and keeps the manager, so a post-ad can still run. The type-3 completion or
     * error handler then releases the manager.
     */
    private void handlePlayerComplete() {
        TVKLogUtil.i(mTAG, "player event : completion");
        recordPlayerStatus(7, 0, false);
    }

    /**
     * Like a normal stop, but it closes with reason 1 and forwards the error event instead of the
     * stop.
     */
    private void handlePlayerError() {
        TVKLogUtil.w(mTAG, "player event : error");
        if (mPlayerState.currentState() == 7) {
            TVKLogUtil.i(mTAG, "player event : error , but player is complete");
        } else if (mQADManager == null) {
            TVKLogUtil.i(mTAG, "player event : error , but adManager is released");
        } else {
            recordPlayerStatus(7, 0, false);
            // Close ad
            mQADManager.closeAd(1);
            // Notify the ad manager of the error
            sendPlayerEvent(10108, 0, 0, null, null);
            // Release manager
            releaseQADManager();
        }
    }

    /**
     * Null or empty becomes "", so the cache never holds a null flow id.
     */
    private void handlePlayerFlowId(String flowId) {
        if (TextUtils.isEmpty(flowId)) {
            flowId = "";
        }
        if (mAdParams != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("player event : update flowId ")
                    .append(flowId);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            mAdParams.flowId = flowId;
        }
    }

    /**
     * Converts the player event code and its payload, filters it, then forwards it. Converted code
     * 1 becomes 3 when StartPlayParam says it is not the first start. Code 7 wraps seek positions
     * in QAdSeekParams, and code 15 wraps a Long position as a seek from 0. Code 0 means no
     * mapping and is never sent.
     */
    private void sendPlayerEvent(int what, int arg1, int arg2, String obj, Object extra) {
        // Convert event
        int qEvent = TVKQAdCommons.convertEvent(what);
        Object data = extra;

        // Convert data
        switch (qEvent) {
            case 1:
                // A start that is not the first one is sent as a restart
                if (extra instanceof TVKEventParams.StartPlayParam) {
                    if (!((TVKEventParams.StartPlayParam) extra).isFirstStart) {
                        qEvent = 3;
                    }
                }
                break;
            case 7:
                // Convert seek info
                if (extra instanceof TVKEventParams.StartSeekParam) {
                    data = new QAdSeekParams(
                            ((TVKEventParams.StartSeekParam) extra).mSeekFromPosition,
                            ((TVKEventParams.StartSeekParam) extra).mSeekToPosition);
                }
                break;
            case 15:
                // Convert play position
                if (extra instanceof Long) {
                    data = new QAdSeekParams(0, (Long) extra);
                }
                break;
            default:
                break;
        }
        // Event 10104 is dropped entirely when the video's playmode config matches this value,
        // before any other check.
        if (what == 10104
                && mAdParams.videoInfo != null
                && "gaotie_LAN".equals(mAdParams.videoInfo.getConfigMapValue("playmode", ""))) {
            TVKLogUtil.e(mTAG, "gaotie LAN, not show pause ad, return");
            return;
        }
        // 1. Event valid
        boolean bValid = (qEvent != 0);
        // 2. Definition switch covers
        boolean bSwitching = (what == 10200
                || what == 10201
                || what == 10107);
        if (bSwitching) {
            bSwitching = mPlayerState.isSwitchDefinition();
        }

        if (bValid && !bSwitching && (!mPlayerState.isReOpen())) {
            if (mQADManager != null) {
                mQADManager.onPlayerEvent(qEvent, arg1, arg2, obj, data);
                // A positive arg1 on event 10104 makes the engine also receive event 9 with the
                // same payload.
                if (what == 10104 && arg1 > 0) {
                    mQADManager.onPlayerEvent(9, 0, 0, "",
                            data);
                }
            }
        }
    }

    /**
     * Runs on the handler's looper. Each payload cast matches what the corresponding QAdListener
     * method posted, so a change to one side must be mirrored here.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case ID_AD_REQUEST_START: {
                TVKQAdCommons.AdRequestParam params = (TVKQAdCommons.AdRequestParam) msg.obj;
                doOnAdRequestBegin(params.qAdType, params.requestId);
            }
            break;
            case ID_AD_REQUEST_DONE:
                doOnAdReceived(msg.arg1, (long) msg.arg2, (List<QAdVideoItem>) msg.obj);
                break;
            case ID_AD_PREPARED:
                doOnAdPrepared(msg.arg1, (long) msg.arg2);
                break;
            case ID_AD_PLAYING:
                doOnAdPlaying(msg.arg1, msg.arg2);
                break;
            case ID_AD_PAUSED:
                doOnAdPause(msg.arg1, msg.arg2);
                break;
            case ID_AD_COMPLETE:
                doOnAdComplete(msg.arg1, msg.arg2);
                break;
            case ID_AD_DOWNLOADED:
                doOnAdDownloaded(msg.arg1);
                break;
            case ID_AD_ERROR: {
                TVKQAdCommons.AdErrorParams params = (TVKQAdCommons.AdErrorParams) msg.obj;
                doOnAdError(params.qAdType, params.errType, params.errCode, params.errInfo);
            }
            break;
            case ID_AD_CLICK_SKIP: {
                TVKQAdCommons.AdClickSkipParams params = (TVKQAdCommons.AdClickSkipParams) msg.obj;
                doOnClickSkip(params.qAdType, params.playTime, params.skipDirect, params.isCopyRightForWarner);
            }
            break;
            case ID_AD_RETURN_CLICK:
                doOnReturnClick(msg.arg1, msg.arg2);
                break;
            case ID_AD_FULL_SCREEN_CLICK:
                doOnFullScreenClick(msg.arg1);
                break;
            case ID_AD_EXIT_FULL_SCREEN:
                doOnExitFullScreenClick(msg.arg1);
                break;
            case ID_AD_WARNER_CLICK:
                doOnWarnerTipClick(msg.arg1);
                break;
            case ID_AD_LANDING_VIEW_SHOW:
                doOnLandingViewWillPresent(msg.arg1);
                break;
            case ID_AD_LANDING_VIEW_CLOSE:
                doOnLandingViewClosed(msg.arg1);
                break;
            case ID_AD_PAUSE_APPLIED:
                doOnPauseAdApplied(msg.arg1);
                break;
            case ID_AD_RESUME_APPLIED:
                doOnResumeAdApplied(msg.arg1);
                break;
            case ID_AD_MID_COUNT_START:
                doOnMidAdCountDownStart(((TVKQAdCommons.MidAdCountParams) msg.obj).qAdType,
                        ((TVKQAdCommons.MidAdCountParams) msg.obj).countDown,
                        ((TVKQAdCommons.MidAdCountParams) msg.obj).duration);
                break;
            case ID_AD_MID_COUNT:
                doOnMidAdCountDown(((TVKQAdCommons.MidAdCountParams) msg.obj).qAdType,
                        ((TVKQAdCommons.MidAdCountParams) msg.obj).countDown,
                        ((TVKQAdCommons.MidAdCountParams) msg.obj).duration);
                break;
            case ID_AD_MID_COUNT_DONE:
                doOnMidAdCountDownCompletion(msg.arg1);
                break;
            case ID_AD_FINISH_AD:
                doOnFinishAd(msg.arg1);
                break;
            case ID_AD_SWITCH_SCROLL_AD: {
                TVKQAdCommons.AdSwitchScrollAdParams params = (TVKQAdCommons.AdSwitchScrollAdParams) msg.obj;
                doOnSwitchScrollAd(params.qAdType, params.index, params.item, params.linkageView);
            }
            break;
            case ID_AD_EVENT: {
                TVKQAdCommons.AdEventParams params = (TVKQAdCommons.AdEventParams) msg.obj;
                doOnAdEvent(params.msg, params.arg1, params.arg2, params.arg3, params.obj);
            }
            break;
            case ID_INTER_WAIT_TIMEOUT:
                doOnAdTimeOut();
                break;
            default:
                break;
        }
    }

    /**
     * Used only for the log lines written when internalMessage drops a message. Codes without a
     * case get a generic label with the numeric id.
     */
    private String messageToCommand(int id) {
        String desc;
        switch (id) {
            case ID_AD_REQUEST_START:
                desc = "[ad] -> cgi start";
                break;
            case ID_AD_REQUEST_DONE:
                desc = "[ad] -> cgi end";
                break;
            case ID_AD_PREPARED:
                desc = "[ad] -> prepared";
                break;
            case ID_AD_COMPLETE:
                desc = "[ad] -> complete";
                break;
            case ID_AD_DOWNLOADED:
                desc = "[ad] -> downloaded";
                break;
            case ID_AD_ERROR:
                desc = "[ad] -> error";
                break;
            case ID_AD_CLICK_SKIP:
                desc = "[ad] -> click skip";
                break;
            case ID_AD_RETURN_CLICK:
                desc = "[ad] -> return click";
                break;
            case ID_AD_FULL_SCREEN_CLICK:
                desc = "[ad] -> full screen";
                break;
            case ID_AD_EXIT_FULL_SCREEN:
                desc = "[ad] -> exit full screen";
                break;
            case ID_AD_WARNER_CLICK:
                desc = "[ad] -> warner tip click";
                break;
            case ID_AD_LANDING_VIEW_SHOW:
                desc = "[ad] -> landing view show";
                break;
            case ID_AD_LANDING_VIEW_CLOSE:
                desc = "[ad] -> landing close";
                break;
            case ID_AD_PAUSE_APPLIED:
                desc = "[ad] -> pause applied";
                break;
            case ID_AD_RESUME_APPLIED:
                desc = "[ad] -> resume applied";
                break;
            case ID_AD_MID_COUNT_START:
                desc = "[ad] -> mid count start";
                break;
            case ID_AD_MID_COUNT:
                desc = "[ad] -> mid counting";
                break;
            case ID_AD_MID_COUNT_DONE:
                desc = "[ad] -> mid count done";
                break;
            case ID_AD_FINISH_AD:
                desc = "[ad] -> finish scroll";
                break;
            case ID_AD_SWITCH_SCROLL_AD:
                desc = "[ad] -> switch scroll";
                break;
            case ID_AD_EVENT:
                desc = "[ad] -> event";
                break;
            case ID_INTER_WAIT_TIMEOUT:
                desc = "[inner] -> wait pre timeout";
                break;
            default: {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("command unknown, id:")
                        .append(id);
                StringOptimizer.recycleStringBuilder(builder);
                desc = builder.toString();
                break;
            }
        }
        return desc;
    }

    /**
     * Order matters: fields and holders exist before the handler is created, so no message can be
     * handled against missing state. Player state starts at 0 and position 0, and every holder
     * starts at 1. The media player creator is set through a static call on QAdManager on every
     * construction.
     */
    private void initParams(Context context, ITVKVideoViewBase view,
                            ITVKAdListener listener, Looper loop) {
        // 1. Set global data
        mView = view;
        mContext = context;
        mListener = listener;

        // 2. Create inner objects
        mAdParams = new TVKQAdCommons.AdParams();
        mQADListener = new QAdListener();
        mPlayerState = new TVKQAdCommons.PlayerStates();
        mPlayerState.record(0);
        mPlayerState.record(0L);

        // 3. Init ad states (pre, mid, post)
        this.mAdStates = new TVKQAdCommons.AdStateHolder[3];
        mAdStates[0] = new TVKQAdCommons.AdStateHolder(1, 1);
        mAdStates[1] = new TVKQAdCommons.AdStateHolder(2, 1);
        mAdStates[2] = new TVKQAdCommons.AdStateHolder(3, 1);

        // 4. Global action
        QAdManager.setQAdMediaPlayerCreator(new TVKAdMediaCreator());

        // 5. Create handler
        createHandler(loop);
    }

    /**
     * Only pre-ads, type 1, are checked; all other types are never stale. The state argument is a
     * callback code: 1 request, 2 received, 3 prepared, 4 playing, 5 pause, 6 complete, 8
     * downloaded, 9 error or finish.
     */
    private boolean isDirtyAdCallback(int qAdType, int qAdState) {
        boolean dirty = false;
        // Only pre ad callbacks are checked
        if (qAdType == 1) {
            dirty = isDirtyPreAdCallback(qAdState);
        }
        return dirty;
    }

    /**
     * Decided by player state. At 6 every pre-ad callback is stale. At 7 only codes 6, 7 and 9
     * pass, so completion, error and finish are still handled while a late prepared is rejected.
     * Any other player state accepts everything.
     */
    private boolean isDirtyPreAdCallback(int qAdState) {
        boolean dirty = true;
        if (mPlayerState.currentState() == 6) {
            // Player is playing now, all ad callback is dirty
            dirty = true;
        } else if (mPlayerState.currentState() == 7) {
            // Only callbacks with state 6, 7 or 9 are accepted
            dirty = !((qAdState == 6)
                    || (qAdState == 9)
                    || (qAdState == 7));
        } else {
            // Others , just accept
            dirty = false;
        }
        return dirty;
    }

    /**
     * Returns 0 unless play type is 3 and the proxy config is on; then it uses the download
     * proxy's recorded duration for the vid and definition.
     */
    private long getVideoDurationForOfflinePlay(TVKPlayerVideoInfo videoInfo, String definition) {
        long duration = 0;
        if (3 == videoInfo.getPlayType()) {
            // Offline playback: duration comes from the download proxy record
            // Check proxy status
            if (!TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue()) {
                return duration;
            } else {
                duration = TPDownloadProxyHelper.getRecordDuration(videoInfo.getVid(), definition);
            }
        }
        return duration;
    }

    /**
     * @return the ad request timeout in seconds
     */
    private long getAdRequestTimeout(int playType) {
        if (playType == 3
                || playType == 4) {
            return 1 + TVKMediaPlayerConfig.PlayerConfig.offline_get_ad_timeout.getValue();
        } else if (playType == 5) {
            return 1 + TVKMediaPlayerConfig.PlayerConfig.offline_get_ad_timeout.getValue();
        } else {
            return 2 + TVKMediaPlayerConfig.PlayerConfig.get_ad_timeout.getValue();
        }
    }

    /**
     * Logs every holder on one line separated by " | ", or an empty bracket pair if the array is
     * missing.
     */
    private void printAdStates() {
        StringBuilder s = new StringBuilder("ad states ");
        s.append("[ ");
        if (mAdStates == null) {
            s.append("]");
        } else {
            for (int i = 0; i < mAdStates.length; i++) {
                s.append(mAdStates[i].toString()).append((i < mAdStates.length - 1) ? " | " : "");
            }
            s.append(" ]");
        }
        TVKLogUtil.i(mTAG, s.toString());
    }

    /**
     * Inner class, Callback for QAdManager
     */
    private class QAdListener implements IQAdMgrListener {

        @Override
        public void onAdRequestBegin(int qAdType, String requestId) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdRequestBegin, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(qAdType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            TVKQAdCommons.AdRequestParam params = new TVKQAdCommons.AdRequestParam();
            params.qAdType = qAdType;
            params.requestId = requestId;
            internalMessage(ID_AD_REQUEST_START, 0, 0, params, true, false, 0);
        }

        @Override
        public void onAdReceived(int adType, long allDuration, List<QAdVideoItem> videoItemList) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdReceived, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_REQUEST_DONE, adType, (int) allDuration, videoItemList, true, false, 0);
        }

        @Override
        public void onAdPrepared(int adType, long allDuration) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdPrepared, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_PREPARED, adType, (int) allDuration, null, false, false, 0);
        }

        @Override
        public void onAdPlaying(int adType, long allDuration) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdPlaying, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_PLAYING, adType, (int) allDuration, null, false, false, 0);
        }

        @Override
        public void onAdPause(int adType, long allDuration) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdPause, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_PAUSED, adType, (int) allDuration, null, false, false, 0);
        }

        @Override
        public void onAdCompletion(int adType, long allDuration) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdCompletion, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_COMPLETE, adType, (int) allDuration, null, false, false, 0);
        }

        @Override
        public void onAdDownloaded(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdDownloaded, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_DOWNLOADED, adType, 0, null, false, false, 0);
        }

        @Override
        public void onAdError(int qAdType, int errType, int errCode, QAdErrorInfo errInfo) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onAdError, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(qAdType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());

            TVKQAdCommons.AdErrorParams params = new TVKQAdCommons.AdErrorParams();
            params.qAdType = qAdType;
            params.errType = errType;
            params.errCode = errCode;
            params.errInfo = errInfo;
            internalMessage(ID_AD_ERROR, 0, 0, params, true, false, 0);
        }

        @Override
        public void onClickSkip(int qAdType, long playTime, boolean skipDirect, boolean isCopyRightForWarner) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onClickSkip, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(qAdType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            TVKQAdCommons.AdClickSkipParams params = new TVKQAdCommons.AdClickSkipParams();
            params.qAdType = qAdType;
            params.playTime = (int) playTime;
            params.skipDirect = skipDirect;
            params.isCopyRightForWarner = isCopyRightForWarner;
            // removePrevious collapses repeated skip clicks that are still pending into the last
            // one. The other click callbacks below use the same flag.
            internalMessage(ID_AD_CLICK_SKIP, 0, 0, params, true, true, 0);
        }

        @Override
        public void onReturnClick(int adType, long playTime) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onReturnClick, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_RETURN_CLICK, adType, (int) playTime, null, false, true, 0);
        }

        @Override
        public void onFullScreenClick(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onFullScreenClick, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_FULL_SCREEN_CLICK, adType, 0, null, false, true, 0);
        }

        @Override
        public void onExitFullScreenClick(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onExitFullScreenClick, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_EXIT_FULL_SCREEN, adType, 0, null, false, true, 0);
        }

        @Override
        public void onWarnerTipClick(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onWarnerTipClick, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_WARNER_CLICK, adType, 0, null, false, true, 0);
        }

        @Override
        public void onLandingViewWillPresent(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onLandingViewWillPresent, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_LANDING_VIEW_SHOW, adType, 0, null, false, true, 0);
        }

        @Override
        public void onLandingViewClosed(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onLandingViewClosed, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_LANDING_VIEW_CLOSE, adType, 0, null, false, true, 0);
        }

        @Override
        public void onPauseAdApplied(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onPauseAdApplied, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_PAUSE_APPLIED, adType, 0, null, false, true, 0);
        }

        @Override
        public void onResumeAdApplied(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onResumeAdApplied, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_RESUME_APPLIED, adType, 0, null, false, true, 0);
        }

        /**
         * Answered synchronously on the engine's calling thread from the last recorded position,
         * without going through the handler.
         */
        @Override
        public long onGetPlayerPosition() {
            if (mPlayerState == null) {
                return 0;
            } else {
                return mPlayerState.currentPosition();
            }
        }

        @Override
        public void onMidAdCountDownStart(int qAdType, long countDown, long duration) {
            TVKQAdCommons.MidAdCountParams params = new TVKQAdCommons.MidAdCountParams();
            params.qAdType = qAdType;
            params.countDown = countDown;
            params.duration = duration;
            // The type is also placed in arg1, but the handler reads everything from the params
            // object.
            internalMessage(ID_AD_MID_COUNT_START, qAdType, 0, params, true, false, 0);
        }

        @Override
        public void onMidAdCountDown(int qAdType, long countDown, long duration) {
            TVKQAdCommons.MidAdCountParams params = new TVKQAdCommons.MidAdCountParams();
            params.qAdType = qAdType;
            params.countDown = countDown;
            params.duration = duration;
            internalMessage(ID_AD_MID_COUNT, qAdType, 0, params, true, false, 0);
        }

        @Override
        public void onMidAdCountDownCompletion(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onMidAdCountDownCompletion, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_MID_COUNT_DONE, adType, 0, null, false, false, 0);
        }

        /**
         * videoItem must be an AdVideoItem. Only its vid and duration are copied into an
         * AdClipMediaParam, which becomes the item the listener receives.
         */
        @Override
        public void onSwitchScrollAd(int qAdType, Object videoItem, Object linkageView) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onSwitchScrollAd, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(qAdType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());

            TVKEventParams.AdClipMediaParam adClipMedia = new TVKEventParams.AdClipMediaParam();
            adClipMedia.vid = ((AdVideoItem) videoItem).vid;
            adClipMedia.duration = ((AdVideoItem) videoItem).duration;
            TVKQAdCommons.AdSwitchScrollAdParams params = new TVKQAdCommons.AdSwitchScrollAdParams();
            params.qAdType = qAdType;
            params.item = adClipMedia;
            params.linkageView = linkageView;
            internalMessage(ID_AD_SWITCH_SCROLL_AD, 0, 0, params, true, true, 0);
        }

        @Override
        public void onFinishAd(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onFinishAd, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            internalMessage(ID_AD_FINISH_AD, adType, 0, null, false, false, 0);

        }

        /**
         * Synchronous, because the engine needs a return value. It returns the listener's result,
         * or null for an unknown type or a missing listener.
         */
        @Override
        public Object onCustomCommand(int adType, String adVideoItem, Object object) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("onCustomCommand, ")
                    .append(TVKQAdCommons.QAdUtils.qAdTypeString(adType));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(mTAG, builder.toString());
            int qType = TVKQAdCommons.convertAdType(adType);
            if (qType == -1 || mListener == null) {
                return null;
            }
            return mListener.onCustomCommand(qType, adVideoItem, object);
        }
    }

    /**
     * Bound to the constructor's looper; forwarding to the outer handleMessage makes every doOn*
     * method run on that looper's thread.
     */
    private class EventHandler extends Handler {
        public EventHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            TVKRealAdManager.this.handleMessage(msg);
        }
    }
}
