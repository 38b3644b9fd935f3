/*
 * Translates the player's user info, video info and numeric codes (play type, ad type, ad state,
 * error type, event) into the QAd objects and codes used on the ad side, mapping unknown inputs to
 * fixed fallback values. It also builds error strings and readable names for logging. Nested plain
 * classes carry parameters and results between callers, and each Api*Result holder has a reset()
 * that restores its field defaults. PlayerStates keeps a history of at most 10 player states,
 * skipping repeats, and while a definition switch or reopen is flagged it also skips states 1 to
 * 7. AdStateHolder pairs an ad type with an ad state and answers status checks from the state
 * number.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.playerinterface.QAdCommonInfo;
import com.tencent.qqlive.playerinterface.QAdErrorInfo;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.tvkplayer.ad.player.TVKAdUtils;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;

import java.util.LinkedList;

public class TVKQAdCommons {

    /**
     * Log tag that PlayerStates uses when it logs state changes.
     */
    public static final String TAG = "TVKPlayer-AD[TVKAdManager.java]";

    /**
     * 数据格式转换
     */
    static QAdUserInfo convertUserInfo(TVKUserInfo userInfo) {
        // A null input still yields a new, empty QAdUserInfo rather than null.
        QAdUserInfo userInfoQ = new QAdUserInfo();
        if (userInfo != null) {
            userInfoQ.setUin(userInfo.getUin());
            userInfoQ.setLoginCookie(userInfo.getLoginCookie());
            userInfoQ.setVip(userInfo.isVip());
            // The enum is turned into the numeric vip type by convertVipType.
            userInfoQ.setVipType(convertVipType(userInfo.getVipType()));
            userInfoQ.setAccessToken(userInfo.getAccessToken());
            userInfoQ.setOAuthConsumerKey(userInfo.getOauthConsumeKey());
            userInfoQ.setOpenId(userInfo.getOpenId());
            userInfoQ.setPf(userInfo.getPf());
        }
        return userInfoQ;
    }

    static int convertVipType(TVKUserInfo.VipType type) {
        // Two VipType constants map to 1 and 2; any other value, null included, falls through both
        // comparisons to 0.
        return type == TVKUserInfo.VipType.TENCENT_VIDEO ? 1 : (type == TVKUserInfo.VipType.SUPPLEMENT_CARD ? 2 : 0);
    }

    static QAdVideoInfo convertVideoInfo(TVKPlayerVideoInfo videoInfo) {
        QAdVideoInfo videoInfoQ = new QAdVideoInfo();
        if (videoInfo != null) {
            // flowId starts as an empty string, and any exception thrown while reading the
            // "flowid" extra request parameter leaves it empty, so the lookup cannot abort the
            // conversion.
            String flowId = "";
            try {
                flowId = videoInfo.getExtraRequestParamValue("flowid", "");
            } catch (Exception e) {
                // 取不到时使用空串
            }

            videoInfoQ.setVid(videoInfo.getVid());
            videoInfoQ.setCid(videoInfo.getCid());
            // Play types outside 1 to 4 are turned into 1 by convertPlayerType.
            videoInfoQ.setPlayType(convertPlayerType(videoInfo.getPlayType()));
            videoInfoQ.setVideoDuration(videoInfo.getVideoDuration());
            videoInfoQ.setAdParamsMap(videoInfo.getAdParamsMap());
            videoInfoQ.setAdReportInfoMap(videoInfo.getAdReportInfoMap());
            videoInfoQ.setAdRequestParamMap(videoInfo.getAdRequestParamMap());
            videoInfoQ.setSessionId(videoInfo.getSessionId());
            // The next vid and cid, play mode and previous vid come from config map entries, each
            // read with an empty-string fallback argument.
            videoInfoQ.setNextVid(videoInfo.getConfigMapValue("next_vid", ""));
            videoInfoQ.setNextCid(videoInfo.getConfigMapValue("next_cid", ""));
            videoInfoQ.setPlayMode(videoInfo.getConfigMapValue("playmode", ""));
            videoInfoQ.setSecondPlayVid(videoInfo.getConfigMapValue("vinfo_key_previd", ""));
            videoInfoQ.setFlowId(flowId);
        }
        return videoInfoQ;
    }

    static QAdCommonInfo makeQAdCommonInfo(Context context) {
        // These four setters are called on the QAdCommonInfo class itself, so they set shared
        // static values rather than fields of the instance built below; only mid and staGuid are
        // set on the returned object.
        QAdCommonInfo.setPlatform(TVKVersion.getPlatform());
        QAdCommonInfo.setSdtfrom(TVKVersion.getSdtfrom());
        QAdCommonInfo.setPlayerLevel(TVKVcSystemInfo.getPlayerLevel());
        QAdCommonInfo.setFreeNetFlowRequestMap(TVKCommParams.mFreeNetFlowRequestMap);
        QAdCommonInfo info = new QAdCommonInfo();
        info.setMid(TVKAdUtils.getMid(context));
        info.setStaGuid(TVKCommParams.getStaGuid());
        return info;
    }

    /**
     * Values 1 to 4 pass through unchanged; anything else, such as 0 or 9, returns 1.
     */
    static int convertPlayerType(int playerType) {
        if (1 == playerType) {
            return 1;
        } else if (2 == playerType) {
            return 2;
        } else if (3 == playerType) {
            return 3;
        } else if (4 == playerType) {
            return 4;
        }

        return 1; //默认点播
    }

    /**
     * Only six input codes are known: 1→1, 3→2, 4→3, 11→5, 15→7, 18→8. Any other code, for example
     * 2, returns -1, the same value ApiStartAdResult and ApiAdTypeResult use as their default ad
     * type.
     */
    static int convertAdType(int adType) {
        if (1 == adType) {
            return 1;
        } else if (3 == adType) {
            return 2;
        } else if (4 == adType) {
            return 3;
        } else if (11 == adType) {
            return 5;
        } else if (15 == adType) {
            return 7;
        } else if (18 == adType) {
            return 8;
        }
        return -1;
    }

    /**
     * Shifts states 0 to 7 up by one into 1 to 8 (for example 6 becomes 7), the range that
     * AdStateHolder.stateString names. Any other input returns 1, the same as state 0.
     */
    static int convertAdState(int state) {
        if (0 == state) {
            return 1;
        } else if (1 == state) {
            return 2;
        } else if (2 == state) {
            return 3;
        } else if (3 == state) {
            return 4;
        } else if (4 == state) {
            return 5;
        } else if (5 == state) {
            return 6;
        } else if (6 == state) {
            return 7;
        } else if (7 == state) {
            return 8;
        }
        return 1;
    }

    /**
     * Error types 0 and 1 both become 1, 2 stays 2, and every other value becomes 0.
     */
    static int convertAdErrType(int errType) {
        if (0 == errType || 1 == errType) {
            return 1;
        } else if (2 == errType) {
            return 2;
        }
        return 0;
    }

    /**
     * Type 1 gives the "ad_request_error_" prefix, type 2 gives "ad_play_error_", and any other
     * type gives "ERR_TYPE_". For example, type 2 with code 101 and info "timeout" yields
     * "ad_play_error_101_timeout". A null errInfo is appended by StringBuilder as the text "null".
     */
    static String adErrString(int type, int errCode, String errInfo) {
        if (1 == type) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("ad_request_error_");
            builder.append(errCode).append("_");
            builder.append(errInfo);
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        } else if (2 == type) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("ad_play_error_");
            builder.append(errCode).append("_");
            builder.append(errInfo);
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("ERR_TYPE_");
        builder.append(errCode).append("_");
        builder.append(errInfo);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    static int convertCloseReason(int reason) {
        return 1;
    }

    static int convertSkipReason(int reason) {
        return 1;
    }

    /**
     * Maps event codes to small ad-side codes that are not in numeric order, for example 10110→15
     * and 10111→8. Any code not listed returns 0.
     */
    static int convertEvent(int event) {
        switch (event) {
            case 10006:
                return 13;
            case 10103:
                return 1;
            case 10104:
                return 2;
            case 10107:
                return 4;
            case 10108:
                return 6;
            case 10109:
                return 7;
            case 10110:
                return 15;
            case 10111:
                return 8;
            case 10112:
                return 14;
            case 10113:
                return 5;
            case 10201:
                return 11;
            case 16000:
                return 12;
            case 16100:
                return 10;
            default:
                break;
        }
        return 0;
    }


    /**
     * 自定义结构
     */
    static class AdParams {
        TVKPlayerVideoInfo videoInfo;
        TVKUserInfo userInfo;
        String definition;
        long skipEndMilsec;
        long duration;
        String flowId;

        /**
         * Drops the video and user references and zeroes both numbers; definition becomes an empty
         * string rather than null.
         */
        void clean() {
            videoInfo = null;
            userInfo = null;
            definition = "";
            skipEndMilsec = 0;
            duration = 0;
        }
    }

    /**
     * Holds a message id, two int arguments, a payload object and a string; PlayerEventParams
     * below has the same shape.
     */
    static class AdEventParams {
        int msg;
        int arg1;
        int arg2;
        Object obj;
        String arg3;
    }

    static class PlayerEventParams {
        int msg;
        int arg1;
        int arg2;
        Object obj;
        String arg3;
    }

    static class AdErrorParams {
        int qAdType;
        int errType;
        int errCode;
        QAdErrorInfo errInfo;
    }

    static class AdRequestParam {
        int qAdType;
        String requestId;
    }

    static class AdClickSkipParams {
        int qAdType;
        boolean isCopyRightForWarner;
        boolean skipDirect;
        int playTime;
    }

    static class AdSwitchScrollAdParams {
        Object linkageView;
        int qAdType;
        int index;
        Object item;
    }

    static class MidAdCountParams {
        int qAdType;
        long duration;
        long countDown;
    }

    /**
     * Defaults to a failed start with ad type -1, which is also the value convertAdType returns
     * for an unknown code; reset() restores both defaults.
     */
    static class ApiStartAdResult {
        boolean success;
        int adType = -1;

        void reset() {
            adType = -1;
            success = false;
        }
    }

    static class ApiSkipAdResult {
        /**
         * Unlike the other result holders, this one defaults to true and is reset back to true.
         */
        boolean skipped = true;

        void reset() {
            skipped = true;
        }
    }

    static class ApiGetRemainTimeResult {
        long remianTime = 0;

        void reset() {
            remianTime = 0;
        }
    }

    static class ApiAdStateResult {
        /**
         * State 1 is the value AdStateHolder.stateString names "none" and the value convertAdState
         * returns for state 0 or an unknown state.
         */
        int state = 1;

        void reset() {
            state = 1;
        }
    }

    static class ApiAdPauseResult {
        boolean paused = false;

        void reset() {
            paused = false;
        }
    }

    static class ApiAdPlayingResult {
        boolean playing = false;

        void reset() {
            playing = false;
        }
    }

    static class ApiAdRunningResult {
        boolean running = false;

        void reset() {
            running = false;
        }
    }

    static class ApiAdTypeResult {
        int adType = -1;

        void reset() {
            adType = -1;
        }
    }

    static class QAdUtils {

        /**
         * Only types 1, 3 and 4 have names, matching three of the input codes that convertAdType
         * accepts; everything else is "unknown".
         */
        static String qAdTypeString(int type) {
            switch (type) {
                case 1:
                    return "qadType_Pre";
                case 3:
                    return "qadType_Middle";
                case 4:
                    return "qadType_Bac";
                default:
                    break;
            }
            return "unknown";
        }
    }

    public static class PlayerStates {

        /**
         * Once the history holds this many states, record(int) removes the oldest before adding a
         * new one.
         */
        private static final int MAX_STATE_TRACK = 10;

        /**
         * The head of the list is the oldest state and the tail is the newest, which
         * currentState() reads.
         */
        private LinkedList<Integer> mStates;
        private long mPosition;
        private boolean mIsDefiSwitch;
        private boolean mIsReOpen;

        PlayerStates() {
            mPosition = 0;
            mIsDefiSwitch = false;
            mIsReOpen = false;
            mStates = new LinkedList<>();
            // Seeding with 0 means currentState() has a value before the first record, and an
            // initial record(0) is dropped as a repeat.
            mStates.offer(0); // 初始先插入一个元素
        }

        public void record(int state) {
            // Recording the current state again returns at once, without logging or touching the
            // history.
            if (currentState() == state) {
                return;
            }

            // After this chain, isActiveState is true only for states 1 to 7. State 0 and
            // out-of-range values stay false, so they are still recorded during a definition
            // switch or reopen.
            boolean isActiveState = 1 == state;

            if (!isActiveState) {
                isActiveState = 2 == state;
            }

            if (!isActiveState) {
                isActiveState = 3 == state;
            }

            if (!isActiveState) {
                isActiveState = 4 == state;
            }

            if (!isActiveState) {
                isActiveState = 5 == state;
            }

            if (!isActiveState) {
                isActiveState = 6 == state;
            }

            if (!isActiveState) {
                isActiveState = 7 == state;
            }

            // 切换清晰度或重新打开时不记录状态变化
            if (isActiveState && (mIsDefiSwitch || mIsReOpen)) {
                // The skipped state is logged and the unchanged history printed, but nothing is
                // added.
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("player state try change to ").append(playerStateStr(state)).append(", but switch definition or reopen");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
                print();
                return;
            }

            // Example: with 10 states held, recording an 11th removes the head first, so the size
            // stays at 10.
            if (mStates.size() >= MAX_STATE_TRACK) {
                mStates.remove();
            }

            mStates.add(state);
            print();
        }

        /**
         * The overloads are chosen by argument type: an int argument records a state, a long
         * argument sets the position, and a boolean sets the definition-switch flag.
         */
        public void record(long position) {
            mPosition = position;
        }

        public void record(boolean defiSwitch) {
            mIsDefiSwitch = defiSwitch;
        }

        public void recordReOpenState(boolean isReOpen) {
            mIsReOpen = isReOpen;
        }

        /**
         * After clean() the list is empty, so this returns 0, the same value as the seed added by
         * the constructor.
         */
        int currentState() {
            if (mStates.isEmpty()) {
                return 0;
            }
            return mStates.getLast();
        }

        public long currentPosition() {
            return mPosition;
        }

        /**
         * pos counts from 0 at the oldest state; LinkedList.get throws IndexOutOfBoundsException
         * for pos outside 0 to size-1, which includes every pos after clean().
         */
        public int getState(int pos) {
            return mStates.get(pos);
        }

        public boolean isSwitchDefinition() {
            return mIsDefiSwitch;
        }

        public boolean isReOpen() {
            return mIsReOpen;
        }

        /**
         * Unlike the constructor, this leaves the history empty instead of seeding it with 0;
         * currentState() still reports 0 through its empty check.
         */
        public void clean() {
            mPosition = 0;
            mIsDefiSwitch = false;
            mIsReOpen = false;
            mStates.clear();
        }

        public void print() {
            StringBuilder output = new StringBuilder("player states ");
            output.append("[ ").append(mPosition).append(" | ");
            if (mStates.isEmpty()) {
                output.append("empty").append(" ]");
            } else {
                // Walks from newest to oldest, so the history 0, 1, 2 at position 0 is logged as
                // "player states [ 0 | cgiing <- open <- idel ]".
                for (int i = mStates.size() - 1; i >= 0; --i) {
                    output.append(playerStateStr(mStates.get(i))).append((i > 0 ? " <- " : ""));
                }

                TVKLogUtil.i(TAG, output.append(" ]").toString());
            }
        }

        /**
         * States 0 to 7 get names, and any other value gets the same name as state 0.
         */
        public static String playerStateStr(int state) {
            if (0 == state) {
                return "idel";
            } else if (1 == state) {
                return "open";
            } else if (2 == state) {
                return "cgiing";
            } else if (3 == state) {
                return "cgied";
            } else if (4 == state) {
                return "preparing";
            } else if (5 == state) {
                return "prepared";
            } else if (6 == state) {
                return "running";
            } else if (7 == state) {
                return "complete";
            }

            return "idel";
        }
    }

    public static class AdStateHolder {

        int mAdType;
        int mAdState;

        AdStateHolder(int type, int state) {
            mAdType = type;
            mAdState = state;
        }

        /**
         * True for states 2 to 7. Example: 1 ("none") and 8 ("done") give false, while 7
         * ("paused") gives true.
         */
        public boolean isActive() {
            return mAdState > 1 && mAdState < 8;
        }

        public boolean isReady() {
            // State 5 is the one stateString names "prepared".
            return mAdState == 5;
        }

        public boolean isPlaying() {
            // State 6 is the one stateString names "running".
            return mAdState == 6;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(typeString(mAdType)).append(" : ").append(stateString(mAdState));
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        /**
         * Types 1 to 6 have names; any other value gives "unknown_ad".
         */
        static String typeString(int type) {
            if (type == 1) {
                return "pre_ad";
            } else if (type == 2) {
                return "mid_ad";
            } else if (type == 3) {
                return "pos_ad";
            } else if (type == 4) {
                return "ivb_ad";
            } else if (type == 5) {
                return "super_ivb_ad";
            } else if (type == 6) {
                return "pause_ad";
            }

            return "unknown_ad";
        }

        /**
         * Covers 1 to 8, the full output range of convertAdState; any other value gives "unknown".
         */
        static String stateString(int state) {
            if (state == 1) {
                return "none";
            } else if (state == 2) {
                return "cging";
            } else if (state == 3) {
                return "cgied";
            } else if (state == 4) {
                return "preparing";
            } else if (state == 5) {
                return "prepared";
            } else if (state == 6) {
                return "running";
            } else if (state == 7) {
                return "paused";
            } else if (state == 8) {
                return "done";
            }

            return "unknown";
        }
    }
}
