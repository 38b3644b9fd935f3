/*
 * A process-wide singleton that remembers the last crash time in shared preferences, so ads can be
 * skipped once for a playback that starts soon after a crash. getInstance loads the stored time,
 * and setCrashTime updates both memory and storage. isNoAdForCrash uses up the recorded crash on
 * its first match.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.SharedPreferences;

import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

public class QAdPlayController {

    private static final String TAG = "QdPlayController";
    private static QAdPlayController mQAdPlayController = null;
    private long lastCrashTime;
    /**
     * This static field is assigned only in initAdPlayedInfo, so the save methods rely on
     * getInstance having been called first.
     */
    private static SharedPreferences mPreferences;
    private static final String adFreeVideoList = "adFreeInterval";
    private static final String CRASH_TIME = "crash_time";
    public static synchronized QAdPlayController getInstance() {
        if (mQAdPlayController == null) {
            mQAdPlayController = new QAdPlayController();
            mQAdPlayController.initAdPlayedInfo();
        }
        return mQAdPlayController;
    }

    private void initAdPlayedInfo() {
        mPreferences = QADUtil.getSharedPreferences(adFreeVideoList);
        lastCrashTime = mPreferences.getLong(CRASH_TIME, 0);
    }

    public void setCrashTime() {
        lastCrashTime = System.currentTimeMillis();
        saveCrashTimeToSp(lastCrashTime);
    }


    public void saveCrashTimeToSp(long crashtime){
        try {
            mPreferences.edit().putLong(CRASH_TIME, crashtime).commit();
        }catch (Throwable throwable){
        }
    }


    public boolean isNoAdForCrash(){
        long currTime = System.currentTimeMillis();
        long diffTime = (currTime - lastCrashTime);
        // For example, with a crash interval of 30 and a crash 10000 ms ago, 10000 <= 30000 gives
        // true. The time is then reset to 0, so the next call sees a huge difference and returns
        // false. A crash time later than now gives a difference of 0 or less and is ignored.
        if (diffTime > 0 && diffTime <= QAdInsideConfigHelper.getCrashPlayInterval() * 1000L) {
            lastCrashTime = 0;
            saveCrashTimeToSp(lastCrashTime);
            return true;
        } else {
            return false;
        }
    }

    public long getLastCrashTime(){
       return lastCrashTime;
    }



}
