/*
 * Answers whether a player API call or an incoming callback is allowed in the player's current
 * state. Each public check maps an API or callback code to a private rule, and each rule tests
 * mState against a fixed set of numeric state codes through is(). The state object is only
 * queried, so results follow whatever state it holds at call time. API and callback codes are
 * separate numberings that overlap, both starting at 1, so each code must go to its own method.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import androidx.annotation.NonNull;

public class TVKAdMediaPlayerStateStrategy {
    /**
     * API codes 1 to 18; validStateCall returns false for any other value.
     */
    public static final int API_PREPARE = 1;
    public static final int API_SET_DATASOURCE = 2;
    public static final int API_SET_PARAMS = 3;
    public static final int API_SET_SURFACE = 4;
    public static final int API_START = 5;
    public static final int API_PAUSE = 6;
    public static final int API_STOP = 7;
    public static final int API_RESET = 8;
    public static final int API_SEEK = 9;
    public static final int API_SELECT_TRACK = 10;
    public static final int API_GET_DURATION = 11;
    public static final int API_GET_POSITION = 12;
    public static final int API_GET_VIDEO_SIZE = 13;
    public static final int API_GET_STATUS = 14;
    public static final int API_GET_BUFFERED = 15;
    public static final int API_RELEASE = 16;
    public static final int API_SWITCH_DEF = 17;
    public static final int API_SELECT_PROGRAM = 18;

    /**
     * Callback codes 1 to 7 reuse the API numbers, so CB_ON_PREPARED and API_PREPARE are both 1.
     */
    public static final int CB_ON_PREPARED = 1;
    public static final int CB_ON_COMPLETE = 2;
    public static final int CB_ON_INFO = 3;
    public static final int CB_ON_ERROR = 4;
    public static final int CB_ON_SEEK_COMPLETE = 5;
    public static final int CB_ON_VIDEO_SIZE_CHANGE = 6;
    public static final int CB_ON_DATA_OUTPUT = 7;

    /**
     * Queried on every check and never replaced after construction.
     */
    private TVKAdMediaPlayerState mState;

    public TVKAdMediaPlayerStateStrategy(@NonNull TVKAdMediaPlayerState state) {
        mState = state;
    }

    /**
     * Takes the first matching code in the ternary chain; for example, api 5 (API_START) returns
     * true with the state at 6, false with it at 3, and api 19 returns false.
     */
    public final boolean validStateCall(int api) {
        return api == API_PREPARE ? validCallPrepare(mState)
                : api == API_SET_DATASOURCE ? validCallSetDataSource(mState)
                : api == API_SET_PARAMS ? validCallSetParams(mState)
                : api == API_SET_SURFACE ? validCallSetSurface(mState)
                : api == API_START ? validCallStart(mState)
                : api == API_PAUSE ? validCallPause(mState)
                : api == API_STOP ? validCallStop(mState)
                : api == API_RESET ? validCallReset(mState)
                : api == API_SEEK ? validCallSeek(mState)
                : api == API_SELECT_TRACK ? validCallSelectTrack(mState)
                : api == API_GET_DURATION ? validCallGetDuration(mState)
                : api == API_GET_POSITION ? validCallGetPosition(mState)
                : api == API_GET_VIDEO_SIZE ? validCallGetVideoSize(mState)
                : api == API_GET_STATUS ? validCallGetStatus(mState)
                : api == API_GET_BUFFERED ? validCallGetBufferPercent(mState)
                : api == API_RELEASE ? validCallRelease(mState)
                : api == API_SWITCH_DEF ? validCallSwitchDef(mState)
                : api == API_SELECT_PROGRAM ? validCallSelectProgram(mState)
                : false;
    }


    /**
     * For example, event 1 (CB_ON_PREPARED) returns true only in state 3, and event 8 returns
     * false whatever the state.
     */
    public final boolean validStateCallback(int event) {
        return event == CB_ON_PREPARED ? validCallbackOnPrepared(mState)
                : event == CB_ON_COMPLETE ? validCallbackOnComplete(mState)
                : event == CB_ON_INFO ? validCallbackOnInfo(mState)
                : event == CB_ON_ERROR ? validCallbackOnError(mState)
                : event == CB_ON_SEEK_COMPLETE ? validCallbackOnSeekComplete(mState)
                : event == CB_ON_VIDEO_SIZE_CHANGE ? validCallbackOnSizeChange(mState)
                : event == CB_ON_DATA_OUTPUT ? validCallbackOnDataOutput(mState) : false;
    }


    /**
     * Allowed only in states 2 and 8.
     */
    private static boolean validCallPrepare(TVKAdMediaPlayerState state) {
        boolean valid = state.is(2) || state.is(8);
        return valid;
    }


    private static boolean validCallSetDataSource(TVKAdMediaPlayerState state) {
        // Allowed only in state 1.
        boolean valid = state.is(1);
        return valid;
    }


    private static boolean validCallSetParams(TVKAdMediaPlayerState state) {
        // Allowed in states 1 to 8; state 9 is rejected.
        boolean valid = state.is(1) || state.is(2)
                || state.is(3) || state.is(4)
                || state.is(5) || state.is(6)
                || state.is(7) || state.is(8);
        return valid;
    }


    private static boolean validCallSetSurface(TVKAdMediaPlayerState state) {
        // Accepts every state, including 9 and any code outside 1 to 9.
        return true;
    }


    private static boolean validCallStart(TVKAdMediaPlayerState state) {
        // States 4 to 7, the same set as seek and switch definition.
        boolean valid = state.is(4) || state.is(5)
                || state.is(6) || state.is(7);
        return valid;
    }


    private static boolean validCallPause(TVKAdMediaPlayerState state) {
        // States 5 to 7, narrower than start by leaving out 4.
        boolean valid = state.is(5) || state.is(6)
                || state.is(7);
        return valid;
    }


    private static boolean validCallStop(TVKAdMediaPlayerState state) {
        // States 3 to 8; states 1, 2 and 9 are rejected.
        boolean valid = state.is(3) || state.is(4)
                || state.is(5) || state.is(8)
                || state.is(6) || state.is(7);
        return valid;
    }


    private static boolean validCallReset(TVKAdMediaPlayerState state) {
        // Accepts all of states 1 to 9; release uses the same set, and these two rules are the
        // only ones naming state 9.
        boolean valid = state.is(1) || state.is(2)
                || state.is(3) || state.is(4)
                || state.is(5) || state.is(6)
                || state.is(8) || state.is(7)
                || state.is(9);
        return valid;
    }


    private static boolean validCallSeek(TVKAdMediaPlayerState state) {
        // States 4 to 7, matching start.
        boolean valid = state.is(4) || state.is(5)
                || state.is(6) || state.is(7);
        return valid;
    }


    private static boolean validCallSelectTrack(TVKAdMediaPlayerState state) {
        // States 4 to 8, the same set as duration, position, video size, buffer and program
        // checks.
        boolean valid = state.is(4) || state.is(5)
                || state.is(8) || state.is(6)
                || state.is(7);
        return valid;
    }


    private static boolean validCallGetDuration(TVKAdMediaPlayerState state) {
        boolean valid = state.is(4) || state.is(5)
                || state.is(6) || state.is(8)
                || state.is(7);
        return valid;
    }


    private static boolean validCallGetPosition(TVKAdMediaPlayerState state) {
        boolean valid = state.is(4) || state.is(5)
                || state.is(6) || state.is(8)
                || state.is(7);
        return valid;
    }


    private static boolean validCallGetVideoSize(TVKAdMediaPlayerState state) {
        boolean valid = state.is(4) || state.is(5)
                || state.is(6) || state.is(8)
                || state.is(7);
        return valid;
    }


    private static boolean validCallGetStatus(TVKAdMediaPlayerState state) {
        // States 1 to 8, so state 9 rejects a status query even though reset and release accept
        // it.
        boolean valid = state.is(1) || state.is(2)
                || state.is(3) || state.is(4)
                || state.is(5) || state.is(6)
                || state.is(8) || state.is(7);
        return valid;
    }


    private static boolean validCallGetBufferPercent(TVKAdMediaPlayerState state) {
        boolean valid = state.is(4) || state.is(5)
                || state.is(6) || state.is(8)
                || state.is(7);
        return valid;
    }


    private static boolean validCallRelease(TVKAdMediaPlayerState state) {
        // Same nine states as reset.
        boolean valid = state.is(1) || state.is(2)
                || state.is(3) || state.is(4)
                || state.is(5) || state.is(6)
                || state.is(8) || state.is(7)
                || state.is(9);
        return valid;
    }


    private static boolean validCallbackOnPrepared(TVKAdMediaPlayerState state) {
        // Only state 3, the narrowest callback rule.
        boolean valid = state.is(3);
        return valid;
    }


    private static boolean validCallbackOnComplete(TVKAdMediaPlayerState state) {
        // States 4 to 6, shared with seek-complete and size-change.
        boolean valid = state.is(4) || state.is(5)
                || state.is(6);
        return valid;
    }


    private static boolean validCallbackOnInfo(TVKAdMediaPlayerState state) {
        // States 3 to 6.
        boolean valid = state.is(3) || state.is(4)
                || state.is(5) || state.is(6);
        return valid;
    }


    private static boolean validCallbackOnError(TVKAdMediaPlayerState state) {
        // States 2 to 6, the widest callback set.
        boolean valid = state.is(2) || state.is(3)
                || state.is(4) || state.is(5)
                || state.is(6);
        return valid;
    }


    private static boolean validCallbackOnSeekComplete(TVKAdMediaPlayerState state) {
        boolean valid = state.is(4) || state.is(5)
                || state.is(6);
        return valid;
    }


    private static boolean validCallbackOnSizeChange(TVKAdMediaPlayerState state) {
        boolean valid = state.is(4) || state.is(5)
                || state.is(6);
        return valid;
    }


    private static boolean validCallbackOnDataOutput(TVKAdMediaPlayerState state) {
        // Only states 5 and 6.
        boolean valid = state.is(5) || state.is(6);
        return valid;
    }


    private static boolean validCallSwitchDef(TVKAdMediaPlayerState state) {
        // States 4 to 7, matching start.
        boolean valid = state.is(4) || state.is(5)
                || state.is(6) || state.is(7);
        return valid;
    }


    private static boolean validCallSelectProgram(TVKAdMediaPlayerState state) {
        // States 4 to 8, matching select track.
        boolean valid = state.is(4) || state.is(5)
                || state.is(8) || state.is(6)
                || state.is(7);
        return valid;
    }
}
