/*
 * Holds one download record behind IDownloadRecord. The constructor turns the byte-array record
 * id, vid and format into Strings through ByteStringUtil and stores the sizes, state, error code,
 * duration, charge and DRM flags, play duration and download type. Getters return these stored
 * values. extendErrorCode is the one field with a setter, and it starts at 0.
 */
package com.tencent.httpproxy.model;

import com.tencent.httpproxy.api.IDownloadRecord;
import com.tencent.httpproxy.util.ByteStringUtil;

public class DownloadRecord implements IDownloadRecord {

    private String recordId;
    private String vid;
    private String format;
    private int state;
    private long totalFileSize;
    private int errorCode;
    private int downloadType;
    private int duration;
    private long currentFileSize;
    private boolean isCharge;
    private boolean isDrm;
    private int extendErrorCode;


    /**
     * The parameter order differs from the field order: duration comes before currentFileSize, and
     * playDuration before downloadType. Positional callers must follow this signature.
     */
    public DownloadRecord(byte[] recordId,
            byte[] vid,
            byte[] format, int state,
            long totalFileSize, int errorCode, int duration, long currentFileSize, boolean isCharge,
            boolean isDrm,
            long playDuration,
            int downloadType
    ) {
        this.recordId = ByteStringUtil.bytesToString(recordId);
        this.vid = ByteStringUtil.bytesToString(vid);
        this.format = ByteStringUtil.bytesToString(format);
        this.state = state;
        this.totalFileSize = totalFileSize;
        this.errorCode = errorCode;
        this.duration = duration;
        this.currentFileSize = currentFileSize;
        this.isCharge = isCharge;
        this.isDrm = isDrm;
        this.playDuration = playDuration;
        this.downloadType = downloadType;
        extendErrorCode = 0;
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    @Override
    public String getVid() {
        return vid;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public long getFileSize() {
        // Returns the total size, not currentFileSize, which getCurrentSize reports.
        return totalFileSize;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public long getCurrentSize() {
        return currentFileSize;
    }

    @Override
    public boolean isCharge() {
        return isCharge;
    }

    @Override
    public boolean isDrm() {
        return isDrm;
    }

    @Override
    public int getAccelerateSpeed() {
        // Always 0, because no speed is stored in this record.
        return 0;
    }

    private long playDuration;

    @Override
    public long getPlayDuration() {
        return playDuration;
    }

    @Override
    public int getDownloadType() {
        return downloadType;
    }

    @Override
    public int getExtendErrorCode() {
        return extendErrorCode;
    }

    public void setExtendErrorCode(int code) {
        extendErrorCode = code;
    }

}
