package com.tencent.qqlive.util.adloadchecker;

import android.content.Context;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.ErrorCode;

/**
 * Stand-in (the ad SDK's base of its ad load checks, missing from the tree): the checks run in turn
 * and the first one that gives an error code stops the ad; each passes unless a checker overrides it.
 */
public abstract class QAdBaseLoadChecker {

    public ErrorCode check(Context context, QAdRequestInfo adRequestParam) {
        ErrorCode errorCode = checkAppCrash();
        if (errorCode == null) {
            errorCode = checkPlayMode(adRequestParam);
        }
        if (errorCode == null) {
            errorCode = checkPlayStyle(adRequestParam);
        }
        if (errorCode == null) {
            errorCode = checkAudio(adRequestParam);
        }
        if (errorCode == null) {
            errorCode = checkCacheNetState(adRequestParam);
        }
        if (errorCode == null) {
            errorCode = checkPlayRepeat(adRequestParam);
        }
        if (errorCode == null) {
            errorCode = checkIsLive(adRequestParam);
        }
        if (errorCode == null && adRequestParam != null) {
            errorCode = checkIsVip(adRequestParam);
        }
        if (errorCode == null && context != null) {
            errorCode = checkScreenDirection(context);
        }
        return errorCode;
    }

    /** The code that stops an ad in a play mode that bars it: 115 for cached video, else no request. */
    protected ErrorCode getErrorCodeByPlayMode(int playMode) {
        if (playMode == 3) {
            return new ErrorCode(ErrorCode.EC115, ErrorCode.EC115_MSG);
        }
        return new ErrorCode(ErrorCode.EC103, ErrorCode.EC103_MSG);
    }

    protected ErrorCode checkAppCrash() {
        return null;
    }

    protected ErrorCode checkPlayMode(QAdRequestInfo adRequestParam) {
        return null;
    }

    protected ErrorCode checkPlayStyle(QAdRequestInfo adRequestParam) {
        return null;
    }

    protected ErrorCode checkAudio(QAdRequestInfo adRequestParam) {
        return null;
    }

    protected ErrorCode checkCacheNetState(QAdRequestInfo adRequestParam) {
        return null;
    }

    protected ErrorCode checkPlayRepeat(QAdRequestInfo adRequestParam) {
        return null;
    }

    protected ErrorCode checkIsLive(QAdRequestInfo adRequestParam) {
        return null;
    }

    protected ErrorCode checkIsVip(QAdRequestInfo adRequestParam) {
        return null;
    }

    protected ErrorCode checkScreenDirection(Context context) {
        return null;
    }
}
