/*
 * Singleton that hands out user and device identifiers. The omgid, guid and omgbizid come lazily
 * from the host's IGetAppUserInfo on first read and are then cached, while mid is only ever set
 * directly. A read before setDataGetter returns the cached value or null, and a later read tries
 * the getter again.
 */
package com.tencent.qqlive.qadcommon.manager;

import android.text.TextUtils;

public class QAdDeviceInfoManager {
    public interface IGetAppUserInfo {
        String getOmgId();
        String getGuid();
        String getOmgBizId();
    }

    private IGetAppUserInfo dataGetter;
    private String omgid;
    private String guid;
    private String omgbizid;
    private String mid = "";

    private static class QAdDeviceInfoManagerHolder {
        private static QAdDeviceInfoManager INSTANCE = new QAdDeviceInfoManager();
    }

    public static QAdDeviceInfoManager getInstance() {
        return QAdDeviceInfoManagerHolder.INSTANCE;
    }

    private QAdDeviceInfoManager() {

    }

    public String getOmgid() {
        // The omgid is fetched again while it is null or "", but guid and omgbizid only while
        // null, so an empty string from the getter is kept for those two.
        if (TextUtils.isEmpty(omgid) && dataGetter != null) {
            omgid =  dataGetter.getOmgId();
        }
        return omgid;
    }

    /**
     * An explicit value overrides the getter; setting null makes the next getGuid fetch again.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        if (guid == null && dataGetter != null) {
            guid = dataGetter.getGuid();
        }
        return guid;
    }

    public String getOmgBizId() {
        if (omgbizid == null && dataGetter != null) {
            omgbizid = dataGetter.getOmgBizId();
        }
        return omgbizid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setDataGetter(IGetAppUserInfo getter) {
        dataGetter = getter;
    }
}
