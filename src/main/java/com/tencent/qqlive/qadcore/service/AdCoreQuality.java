/*
 * Records landing-page timing for one ad and carries it between processes as a Parcelable.
 * startLoadLp, endLoadLp and exit are meant to run in that order. The first stamps the start time,
 * the second fixes the load duration once, and exit fills in whichever of load or stay duration is
 * still open. The two raw timestamps are transient and not parceled, so only the durations, shown
 * time, index and reqId reach another process, and only the three timing values reach the JSON.
 */
package com.tencent.qqlive.qadcore.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCoreQuality implements Parcelable {

    private static final String TAG = "AdCoreQuality";

    /**
     * 广告是几贴
     */
    public int index;
    public String reqId;

    /**
     * 广告对用户展示的时间，单位：秒
     */
    private long adDidShownTime;

    /**
     * 落地页加载时长
     */
    private long lpLoadDuration;

    /**
     * 落地页停留时长
     */
    private long lpStayDuration = -1;

    /**
     * 开始加载落地页的时间
     */
    private transient long startLoadLp;

    /**
     * 结束加载落地页的时间
     */
    private transient long endLoadLp;

    /**
     * 广告已展示时长，单位：毫秒
     */
    public long getShownDuration() {
        // Sums load and stay time in milliseconds. Until exit records a stay, lpStayDuration is
        // still -1, so a load of 800 with no stay gives 799.
        return lpLoadDuration + lpStayDuration;
    }

    public long getLpLoadDuration() {
        return lpLoadDuration;
    }

    public long getLpStayDuration() {
        return lpStayDuration;
    }

    public void setAdDidShownTime(long time) {
        // Converts milliseconds to whole seconds, rounding half up: 1499 gives 1 and 1500 gives 2.
        adDidShownTime = Math.round(time / 1000.0f);
    }

    public void startLoadLp() {
        startLoadLp = System.currentTimeMillis();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("startLoadLp, ")
                .append("startLoadLp: ").append(startLoadLp);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    public void endLoadLp() {
        // Only the first finished load counts. Once lpLoadDuration is positive, later calls leave
        // it and endLoadLp unchanged and only log. Without a prior startLoadLp, nothing is
        // measured.
        if (lpLoadDuration <= 0 && startLoadLp > 0) {
            endLoadLp = System.currentTimeMillis();
            lpLoadDuration = endLoadLp - startLoadLp;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("endLoadLp, ")
                .append("startLoadLp: ").append(startLoadLp).append(", ")
                .append("endLoadLp: ").append(endLoadLp).append(", ")
                .append("lpLoadDuration: ").append(lpLoadDuration);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    public void exit() {
        // If the load never ended, all the time since the start counts as load time and no stay is
        // recorded. Otherwise the stay runs from endLoadLp: start 1000, end 1800 and exit 5800
        // give a load of 800 and a stay of 4000. A stay that is already positive is kept.
        if (endLoadLp == 0 && startLoadLp > 0 && lpLoadDuration == 0) {
            lpLoadDuration = System.currentTimeMillis() - startLoadLp;
        } else if (endLoadLp > 0 && lpStayDuration <= 0) {
            lpStayDuration = System.currentTimeMillis() - endLoadLp;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("exit, ")
                .append("startLoadLp: ").append(startLoadLp).append(", ")
                .append("endLoadLp: ").append(endLoadLp).append(", ")
                .append("lpLoadDuration: ").append(lpLoadDuration).append(", ")
                .append("lpStayDuration: ").append(lpStayDuration);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    /**
     * Holds only the three timing values; index and reqId are left out.
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("adDidShownTime", adDidShownTime);
        object.put("lpLoadDuration", lpLoadDuration);
        object.put("lpStayDuration", lpStayDuration);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (index, shown time, load, stay, reqId) must match the reads in
        // createFromParcel, or the fields come back swapped.
        dest.writeInt(index);
        dest.writeLong(adDidShownTime);
        dest.writeLong(lpLoadDuration);
        dest.writeLong(lpStayDuration);
    dest.writeString(reqId);
    }

    public static final Creator<AdCoreQuality> CREATOR = new Creator<AdCoreQuality>() {
        @Override
        public AdCoreQuality createFromParcel(Parcel source) {
            // The timestamps are not restored, so exit on a restored copy finds both at zero and
            // changes nothing.
            AdCoreQuality adCoreQuality = new AdCoreQuality();
            adCoreQuality.index = source.readInt();
            adCoreQuality.adDidShownTime = source.readLong();
            adCoreQuality.lpLoadDuration = source.readLong();
            adCoreQuality.lpStayDuration = source.readLong();
            adCoreQuality.reqId = source.readString();
            return adCoreQuality;
        }

        @Override
        public AdCoreQuality[] newArray(int size) {
            return new AdCoreQuality[size];
        }
    };

}
