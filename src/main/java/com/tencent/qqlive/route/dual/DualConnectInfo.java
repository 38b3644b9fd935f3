/*
 * Records one connection attempt to an address: the start time is fixed at construction, while the
 * end time and error code are set later.
 */
package com.tencent.qqlive.route.dual;

import com.tencent.caster.lib.StringOptimizer;

public class DualConnectInfo {
    private String mIpAddress;
    /**
     * -1 marks a time not yet recorded; getElapsedTime returns -1 while either time is still
     * unset.
     */
    private long mStartTime = -1;
    private long mEndTime = -1;
    private int mErrorCode;

    public DualConnectInfo(String ipAddress, long startTime) {
        this.mIpAddress = ipAddress;
        this.mStartTime = startTime;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public long getElapsedTime() {
        // Example: start 1000 and end 1250 give 250, while an end of 900 before a start of 1000
        // gives -1 instead of a negative span.
        if (mStartTime >= 0 && mEndTime >= 0 && mEndTime >= mStartTime) {
            return mEndTime - mStartTime;
        }
        return -1;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("DualConnectInfo{");
        sb.append("mIpAddress='").append(mIpAddress).append('\'');
        sb.append(", elapsedTime=").append(getElapsedTime());
        sb.append(", mErrorCode=").append(mErrorCode);
        sb.append('}');
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }
}
