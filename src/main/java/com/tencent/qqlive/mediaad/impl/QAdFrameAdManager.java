/*
 * Manages the frame ads shown over a player, at most one per integer type, in a map keyed 1 for
 * the anchor ad, 2 for the pause ad and 15 for the live corner ad. Player events come in through
 * onEvent, which first runs the manager's own handling for some codes and then forwards each event
 * to every ad in the map. Ads are built on demand from the stored video info, user info,
 * definition and context, and report back through one shared internal listener, which forwards to
 * the outer listener and removes ads that close, complete or fail. A login status listener
 * registered in the constructor patches the stored user info and rebuilds the anchor ad; release
 * unregisters it and empties both the ad map and the static seqId list.
 */
package com.tencent.qqlive.mediaad.impl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.player.QAdPlayerUtils;
import com.tencent.qqlive.playerinterface.QAdStatus;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class QAdFrameAdManager {
    private static final String TAG = QAdPlayerUtils.getTag(QAdFrameAdManager.class.getSimpleName());
    /**
     * Static, so it is shared by every manager instance; holds "livepid_seqId" keys of live corner
     * cues already accepted, so the same cue is not loaded twice, is guarded by its own monitor
     * and is emptied by release.
     */
    private static final List<String> seqIdList = new ArrayList<String>();
    /**
     * Holds at most one ad per type, because each load method puts under a fixed key; removal goes
     * through closeAdByType or release.
     */
    private ConcurrentHashMap<Integer, IQAdFrameAd> mQAdFrameAdMap = new ConcurrentHashMap<>();
    private volatile Context mContext;
    private volatile QAdVideoInfo mQAdVideoInfo;
    private volatile QAdUserInfo mQAdUserInfo;
    private volatile String mDefinition;// 清晰度
    private volatile IQAdFrameAd.IFrameAdListener mQAdMgrListener;
    private volatile ViewGroup mFrameAdViewGroup;
    private volatile boolean mPlayerPlayed;
    /**
     * Cleared by event 10006 and set again by event 10007; while false, handleOnPlayerUserPause
     * loads no pause ad.
     */
    private volatile boolean mCanShowPauseAd = true;
    /**
     * Written only by onInteractAdPlaying: non-null only while an ad of type 3 reports that it is
     * playing.
     */
    private volatile QAdStatus mQAdStatus;
    private QAdLoginStatusListener mLoginStatusListener;

    /**
     * Registers the login listener at once, so release must be called to unregister it from the
     * service handler.
     */
    public QAdFrameAdManager(final Context context) {
        this.mContext = context;
        registerLoginStatusListener();
    }

    public void updateContext(final Context context) {
        mContext = context;
    }

    public void setQAdMgrListener(final IQAdFrameAd.IFrameAdListener listener) {
        mQAdMgrListener = listener;
    }

    /**
     * The new value is stored for ads built later and also pushed to each ad already in the map.
     */
    public synchronized void updateUserInfo(final QAdUserInfo userInfo) {
        mQAdUserInfo = userInfo;
        for (IQAdFrameAd frameAd : mQAdFrameAdMap.values()) {
            frameAd.updateUserInfo(userInfo);
        }
    }

    public synchronized void updateVideoInfo(final QAdVideoInfo videoInfo) {
        mQAdVideoInfo = videoInfo;

        for (IQAdFrameAd frameAd : mQAdFrameAdMap.values()) {
            frameAd.updateVideoInfo(videoInfo);
        }
    }

    public synchronized void updateDefinition(final String definition) {
        mDefinition = definition;
        for (IQAdFrameAd frameAd : mQAdFrameAdMap.values()) {
            frameAd.updateDefinition(definition);
        }
    }

    public void updateFrameAdViewGroup(final ViewGroup frameAdViewGroup) {
        mFrameAdViewGroup = frameAdViewGroup;
    }

    /**
     * Stops at the first ad that consumes the touch; ConcurrentHashMap has no defined iteration
     * order, so which ad is asked first is not fixed.
     */
    public synchronized boolean onTouchEvent(final View v, final MotionEvent event) {
        for (IQAdFrameAd frameAd : mQAdFrameAdMap.values()) {
            if (frameAd.onTouchEvent(v, event)) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean onKeyEvent(final KeyEvent event) {
        for (IQAdFrameAd frameAd : mQAdFrameAdMap.values()) {
            if (frameAd.onKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes and releases each ad but leaves it in the map; release is what empties the map.
     */
    public synchronized void close() {
        for (IQAdFrameAd frameAd : mQAdFrameAdMap.values()) {
            frameAd.close();
            frameAd.release();
        }
    }

    /**
     * Video info, user info and definition are kept, but mContext becomes null, so isAdParamsReady
     * fails and no ad can load until updateContext is called.
     */
    public synchronized void release() {
        unRegisterLoginListener();

        mContext = null;
        mPlayerPlayed = false;
        mQAdMgrListener = null;
        synchronized (seqIdList) {
            seqIdList.clear();
        }
        mQAdFrameAdMap.clear();
    }

    /**
     * The manager's own handling runs before forwarding. For stop codes 4, 5 and 6 the map is
     * emptied first, so the forwarding loop reaches no ad.
     */
    public void onEvent(int what, int arg1, int arg2, String msg, Object extra) {
        switch (what) {
            case 1:
                handleOnPlayerPlay();
                break;

            case 4:
            case 5:
            case 6:
                handleOnPlayerStop();
                break;

            case 9:
                handleOnPlayerUserPause(extra);
                break;

            case 10:
                // A null extra becomes "", which the parser rejects as empty and answers with
                // null.
                handleOnPlayerPrivateHlsM3u8Tag(extra == null ? "" : (String) extra);
                break;

            case 11:
                handleOnPlayerGetvinfoResponse();
                break;
            case 10006:
                mCanShowPauseAd = false;
                break;
            case 10007:
                mCanShowPauseAd = true;
                break;

            default:
                break;
        }

        // Holding the manager lock keeps the synchronized load and remove paths from changing the
        // map while the event is forwarded.
        synchronized (this) {
            for (IQAdFrameAd frameAd : mQAdFrameAdMap.values()) {
                frameAd.onEvent(what, arg1, arg2, msg, extra);
            }
        }
    }

    private synchronized void handleOnPlayerPlay() {
        QAdLog.i(TAG, "[frame] ad process , player_play");
        mPlayerPlayed = true;
    }

    private void handleOnPlayerPrivateHlsM3u8Tag(final String m3u8Tag) {
        // The parser returns null for any malformed tag, so only well-formed cues reach the event
        // id check.
        QAdLiveCornerInfoFromM3u8 liveCornerInfoFromM3u8 = QAdLiveCornerInfoFromM3u8.parseLiveIvbInfo(m3u8Tag);
        if (liveCornerInfoFromM3u8 == null) {
            QAdLog.i(TAG, "[frame] ad process , player_m3u8_tag , pare error , no live ad event");
        } else {
            // Only the event id held in LIVE_AD_HLS_M3U8_EVENT_ID leads to a live corner load; any
            // other id is only logged.
            if (QAdLiveCornerInfoFromM3u8.LIVE_AD_HLS_M3U8_EVENT_ID.equals(liveCornerInfoFromM3u8.eventId)) {
                dealLiveCornerAd(liveCornerInfoFromM3u8);
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("[frame] ad process , player_m3u8_tag , pare error , not live ad event id : ")
                        .append(liveCornerInfoFromM3u8.eventId);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.i(TAG, builder.toString());
            }

        }

    }

    /**
     * The anchor ad is built with a ViewGroup, so loading is handed to the UI thread.
     */
    private void handleOnPlayerGetvinfoResponse() {
        QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAnchorAd();
            }
        });
    }

    /**
     * The extra must be the ViewGroup that will hold the pause ad; a non-ViewGroup extra, or pause
     * ads turned off by event 10006, only logs.
     */
    private void handleOnPlayerUserPause(final Object view) {
        if (view instanceof ViewGroup && mCanShowPauseAd) {
            QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
                @Override
                public void run() {
                    QAdLog.i(TAG, "[frame] ad process , player_user_pause , load pause ad");
                    loadPauseAd((ViewGroup) view);
                }
            });
        } else {
            QAdLog.i(TAG, "[frame] ad process , player_user_pause , view is error");
        }
    }

    /**
     * Full teardown: close stops and releases every ad, then release unregisters the login
     * listener, clears the shared seqIds and empties the map. The login listener is not registered
     * again afterwards.
     */
    private synchronized void handleOnPlayerStop() {
        QAdLog.i(TAG, "[frame] ad process , player_stop");
        mPlayerPlayed = false;
        close();
        release();
    }

    /**
     * Needs all stored params; any existing pause ad is removed and released first, so a new user
     * pause replaces the old ad rather than adding a second one.
     */
    private synchronized void loadPauseAd(final ViewGroup viewGroup) {
        if (!isAdParamsReady()) {
            QAdLog.i(TAG, "[frame] [anchor] ad process , load ad , but material not ready");
            return;
        }

        QAdLog.i(TAG, "[frame] [pause] ad process , load ad");

        //关闭已有的暂停广告
        closeAdByType(2);

        // The new ad is given the stored info and the shared listener before load, so the request
        // is built from current data and its callbacks reach this manager.
        QAdVideoPauseAdImpl frameAd = new QAdVideoPauseAdImpl(mContext, viewGroup);
        frameAd.updateVideoInfo(mQAdVideoInfo);
        frameAd.updateUserInfo(mQAdUserInfo);
        frameAd.updateDefinition(mDefinition);
        frameAd.setFrameAdListener(mFrameAdListener);
        mQAdFrameAdMap.put(2, frameAd);
        frameAd.load();
    }

    /**
     * Returns early if an anchor ad already exists; reloadAnchorAd removes the old one first so
     * that this call builds a fresh one.
     */
    private synchronized void loadAnchorAd() {
        /**
         * 如果已经有banner广告,直接return
         */
        if (mQAdFrameAdMap.containsKey(1)) {
            return;
        }
        if (!isAdParamsReady() || mFrameAdViewGroup == null) {
            QAdLog.i(TAG, "[frame] [anchor] ad process , load ad , but material not ready");
            return;
        }

        QAdLog.i(TAG, "loadAnchorAd");
        QAdAnchorAdImpl frameAd = new QAdAnchorAdImpl(mContext, mFrameAdViewGroup);
        frameAd.updateVideoInfo(mQAdVideoInfo);
        frameAd.updateUserInfo(mQAdUserInfo);
        frameAd.updateDefinition(mDefinition);
        frameAd.setFrameAdListener(mFrameAdListener);
        mQAdFrameAdMap.put(1, frameAd);
        frameAd.load();

        // If play (event 1) arrived before the anchor ad existed, the ad is sent a synthetic event
        // 1 so it does not miss the play state.
        if (mPlayerPlayed) {
            frameAd.onEvent(1, -1, -1, null, null);
        }
    }

    /**
     * Posted through HandlerUtils; close runs before load because loadAnchorAd returns early while
     * key 1 is still in the map.
     */
    private void reloadAnchorAd() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                closeAdByType(1);
                loadAnchorAd();
            }
        });
    }

    /**
     * The eligibility check, which records the seqId, runs on the calling thread; only the ad
     * creation goes to the UI thread.
     */
    private synchronized void dealLiveCornerAd(final QAdLiveCornerInfoFromM3u8 liveCornerInfo) {
        if (canLoadLiveCorner(liveCornerInfo)) {
            QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadLiveCornerAd(liveCornerInfo);
                }
            });
        }
    }

    /**
     * True only when params and container are ready, the video's play type is 1 and checkSeqId
     * accepts the cue. A true result has already stored the key, so the cue counts as used even if
     * loadLiveCornerAd later skips it.
     */
    private synchronized boolean canLoadLiveCorner(final QAdLiveCornerInfoFromM3u8 liveCornerInfo) {
        if (!isAdParamsReady() || mFrameAdViewGroup == null) {
            QAdLog.i(TAG, "[frame] [live ivb] ad process , load live ivb ad , but material not ready");
        } else {
            if (mQAdVideoInfo.getPlayType() == 1) {
                if (checkSeqId(mQAdVideoInfo, liveCornerInfo.seqId)) {
                    return true;
                } else {
                    QAdLog.d(TAG, "seqId is equal, should not load ad");
                }
            } else {
                QAdLog.i(TAG, "[frame] [live ivb] ad process , request live ivb ad, not live video");
            }
        }
        return false;
    }

    private synchronized void loadLiveCornerAd(final QAdLiveCornerInfoFromM3u8 liveCornerInfo) {
        QAdLog.i(TAG, "[frame] [live ivb] ad process , live ,load live ivb ad ");
        // Only one live corner ad at a time: a new cue arriving while key 15 is present is
        // dropped, though its seqId key is already recorded.
        if (mQAdFrameAdMap.containsKey(15)) {
            return;
        }

        QAdVideoLiveCornerAdImpl frameAd = new QAdVideoLiveCornerAdImpl(mContext, mFrameAdViewGroup);
        frameAd.updateVideoInfo(mQAdVideoInfo);
        frameAd.updateUserInfo(mQAdUserInfo);
        frameAd.updateDefinition(mDefinition);
        frameAd.setFrameAdListener(mFrameAdListener);
        frameAd.updateLiveCornerInfoFromM3u8(liveCornerInfo);

        mQAdFrameAdMap.put(15, frameAd);
        frameAd.load();
    }

    /**
     * Builds the key from the request param "livepid" and the cue's seqId, for example livepid
     * "abc" and seqId "7" give "abc_7"; a missing livepid is appended as "null". A new key is
     * stored and returns true, a repeated key returns false, and a null video info returns false.
     * The list is scanned in full and only grows until release.
     */
    private synchronized boolean checkSeqId(final QAdVideoInfo adVideoInfo, final String seqId) {
        if (adVideoInfo != null) {
            //同一个视频不能重复加载角标,使用seqId为标记
            String livepid = (String) adVideoInfo.getAdRequestParamMap().get("livepid");
            StringBuilder keyBuilder = StringOptimizer.obtainStringBuilder().append(livepid).append("_").append(seqId);
            StringOptimizer.recycleStringBuilder(keyBuilder);
            String key = keyBuilder.toString();
            synchronized (seqIdList) {
                for (String seqIdKey : seqIdList) {
                    if (seqIdKey.equals(key)) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("checkSeqId failed, repeat key: ").append(key);
                        StringOptimizer.recycleStringBuilder(builder);
                        QAdLog.w(TAG, builder.toString());
                        return false;
                    }
                }

                //存到列表中
                seqIdList.add(key);
                return true;
            }
        }
        return false;
    }

    /**
     * Any null here blocks every ad load; mContext is the one that release sets to null.
     */
    private synchronized boolean isAdParamsReady() {
        return mQAdVideoInfo != null && mQAdUserInfo != null && mDefinition != null && mContext != null;
    }

    /**
     * The ad leaves the map under the lock, but close and release run outside it. If close calls
     * back into onCloseFrameAd, the second remove finds nothing, so an ad is not closed twice.
     */
    private void closeAdByType(int adType) {
        IQAdFrameAd frameAd;
        // remove under the lock, close and release outside of it
        synchronized (this) {
            frameAd = mQAdFrameAdMap.remove(adType);
        }
        if (frameAd != null) {
            QAdLog.i(TAG, "[frame] [pause] ad process , destroy");
            frameAd.close();
            frameAd.release();
        }
    }

    /**
     * Never returns null: outside a playing type 3 ad it returns a new default QAdStatus.
     */
    public synchronized QAdStatus getAdStatus() {
        if (mQAdStatus != null && mQAdStatus.getAdType() == 3) {
            return mQAdStatus;
        }
        return new QAdStatus();
    }

    public synchronized boolean canPlayAd() {
        return mQAdStatus != null && mQAdStatus.getAdType() == 3;
    }

    /**
     * One instance is handed to every ad the manager builds. Each forwarding method copies
     * mQAdMgrListener to a local first, so a concurrent release that nulls the field cannot cause
     * a null call between check and use.
     */
    private volatile IQAdFrameAd.IFrameAdListener mFrameAdListener = new IQAdFrameAd.IFrameAdListener() {
        @Override
        public void onReceivedFrameAd(int adType, Object extra) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onReceivedFrameAd, adType = ").append(adType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                listener.onReceivedFrameAd(adType, extra);
            }
            // When the pause ad (type 2) is received, event 10003 is fed back through onEvent,
            // which forwards it to every ad in the map.
            if (adType == 2) {
                onEvent(10003, 0, 0, "", extra);
            }
        }

        @Override
        public void onGetFrameAdError(int adType, int errorCode, String extra) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onGetFrameAdError, adType = ").append(adType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());

            // Removing the failed ad frees its key, so a later load of the same type is not
            // blocked by the containsKey checks.
            closeAdByType(adType);
        }

        @Override
        public boolean onCloseFrameAd(int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onCloseFrameAd, adType = ").append(adType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());

            closeAdByType(adType);
            return true;
        }

        @Override
        public long onGetPlayerPosition(int adType) {
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                return listener.onGetPlayerPosition(adType);
            }
            // Without an outer listener the position is reported as 0.
            return 0;
        }

        @Override
        public void onLandingViewWillPresent(int adType) {
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                listener.onLandingViewWillPresent(adType);
            }
        }

        @Override
        public void onLandingViewClosed(int adType) {
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                listener.onLandingViewClosed(adType);
            }
        }

        @Override
        public void onPauseAdApplied(int adType) {
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                listener.onPauseAdApplied(adType);
            }
        }

        @Override
        public void onResumeAdApplied(int adType) {
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                listener.onResumeAdApplied(adType);
            }
        }

        @Override
        public void onAdCompletion(final int adType) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onCloseFrameAd, adType = ").append(adType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            closeAdByType(adType);
        }

        @Override
        public Object onCustomCommand(int adType, String type, Object extra) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("frame [pause] ad event , on custom command , type :").append(type);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                return listener.onCustomCommand(adType, type, extra);
            }
            return null;
        }

        @Override
        public void onExitFullScreenClick(int adType) {
            IQAdFrameAd.IFrameAdListener listener = mQAdMgrListener;
            if (listener != null) {
                listener.onExitFullScreenClick(adType);
            }
        }


        @Override
        public void onInteractAdPlaying(int adType, boolean isPlaying) {
            // Locks the manager, the same monitor that getAdStatus and canPlayAd use, so readers
            // see either the new status or null.
            synchronized (QAdFrameAdManager.this) {
                if (adType == 3 && isPlaying) {
                    mQAdStatus = new QAdStatus();
                    mQAdStatus.setAdType(adType);
                    mQAdStatus.setQAdPlayerStatus(4);
                    QAdLog.i(TAG, "onInteractAdPlaying, isPlaying = " + true);
                } else {
                    QAdLog.i(TAG, "onInteractAdPlaying, isPlaying = " + false);
                    mQAdStatus = null;
                }
            }
        }
    };

    /**
     * Without a configured service handler nothing is registered and login changes are never
     * observed.
     */
    private void registerLoginStatusListener(){
        QADServiceHandler qadServiceHandler = QADUtilsConfig.getServiceHandler();
        if (qadServiceHandler != null){
            mLoginStatusListener = new QAdLoginStatusListener();
            mLoginStatusListener.setListener(new QAdLoginStatusListener.ILoginStatusListener() {
                @Override
                public void onLoginStatusChange(String loginCookie, int loginStatus) {

                    // Patches the stored user info, then rebuilds the anchor ad so its request
                    // uses the new login state.
                    updateUserInfo(loginCookie, loginStatus);
                    reloadAnchorAd();

                }
            });
            qadServiceHandler.registerLoginStatusListener(mLoginStatusListener);
        }
    }

    /**
     * Edits the stored QAdUserInfo in place and does nothing when none has been set. Status 2 sets
     * vip true; status 11 sets vip false with vip type 2; any other status sets vip false with vip
     * type 0.
     */
    private void updateUserInfo(String loginCookie, int loginStatus) {
        if (mQAdUserInfo != null) {
            mQAdUserInfo.setLoginCookie(loginCookie);
            if (loginStatus == 2) {
                mQAdUserInfo.setVip(true);
            } else {
                if (loginStatus == 11) {
                    mQAdUserInfo.setVip(false);
                    mQAdUserInfo.setVipType(2);
                } else {
                    mQAdUserInfo.setVip(false);
                    mQAdUserInfo.setVipType(0);
                }
            }
        }
    }

    /**
     * Also detaches the inner callback, so a notification still in flight cannot reach this
     * manager.
     */
    private void unRegisterLoginListener(){
        QADServiceHandler qadServiceHandler = QADUtilsConfig.getServiceHandler();
        if (qadServiceHandler != null && mLoginStatusListener != null){
            qadServiceHandler.unregisterLoginStatusListener(mLoginStatusListener);
            mLoginStatusListener.setListener(null);
            mLoginStatusListener = null;
        }
    }

}
