/*
 * Process-wide holder for app-level ad settings: a Google-build flag, an app channel, a chid, the
 * latest location snapshot and a host-supplied getter for extra values. getInstance hands out a
 * single lazily created instance, and every setter overwrites its field for all later readers.
 * Unlike the other values, the bucket id is not stored but asked of the getter on each read, with
 * an empty-string fallback.
 */
package com.tencent.qqlive.qadcommon.manager;

import com.tencent.qqlive.qadutils.QAdLog;

public class QAdAppConfigManager {
    private static final String TAG = "QAdAppConfigManager";
    /**
     * Latest location snapshot; null until setLocation runs, then replaced as a whole object on
     * each call.
     */
    private QAdLbsThing mLbsThing;

    public static class QAdLbsThing {
        public String city;
        public String cityId;
        public float accuracy;
        public double latitude;
        public double longitude;
        public long lbsTime;
        public String street;
        public String adCode;
        public String provinceId;

        /**
         * Package-private, so code outside this package cannot build one directly and gets
         * instances only through setLocation.
         */
        QAdLbsThing(String city, String cityId, double latitude, double longitude, float accuracy, long lbsTime, String street, String adCode, String provinceId) {
            this.city = city;
            this.cityId = cityId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.lbsTime = lbsTime;
            this.street = street;
            this.adCode = adCode;
            this.provinceId = provinceId;
        }
    }

    /**
     * Callback the host app installs via setConfigGetter; getBucketId asks it for the key
     * "bucketId".
     */
    public interface IGetAppConfig {
        Object getExtendInfo(String key);
    }

    private IGetAppConfig mConfigGetter;

    private boolean mIsForGoogle;
    /**
     * These defaults ("" and "0") are what the getters return until a setter runs; setters store
     * null as given.
     */
    private String mAppChannel = "";
    private String mChid = "0";

    private QAdAppConfigManager() {
    }

    private static class QAdAppConfigManagerHolder {
        /**
         * The JVM initializes this holder class on the first getInstance call, so the instance is
         * created lazily and exactly once under class-initialization locking.
         */
        private static QAdAppConfigManager INSTANCE = new QAdAppConfigManager();
    }

    public static QAdAppConfigManager getInstance() {
        return QAdAppConfigManagerHolder.INSTANCE;
    }

    public boolean isForGoogle() {
        return mIsForGoogle;
    }

    public void setIsForGoogle(boolean mIsForGoogle) {
        this.mIsForGoogle = mIsForGoogle;
    }

    public void setAppChannel(String mAppChannel) {
        this.mAppChannel = mAppChannel;
    }

    public String getAppChannel() {
        return mAppChannel;
    }

    /**
     * Queried fresh on every call, never cached. Returns "" when no getter is set, when it returns
     * null or when it throws (the throwable is logged, not rethrown); a non-string value such as
     * Integer 3 becomes "3" through String.valueOf.
     */
    public String getBucketId() {
        String bucketId = "";
        try {
            if (mConfigGetter != null) {
                Object o = mConfigGetter.getExtendInfo("bucketId");
                if (o != null) {
                    bucketId = String.valueOf(o);
                }
            }
        } catch (Throwable e) {
            QAdLog.e(TAG, e.getMessage());
        }
        return bucketId;
    }

    public void setChid(String chid) {
        mChid = chid;
    }

    public String getChid() {
        return mChid;
    }

    public QAdLbsThing getQAdLbsThing() {
        return mLbsThing;
    }

    /**
     * Takes longitude before latitude while the constructor wants latitude first, so the two are
     * swapped into place here; accuracy and lbsTime are stored as 0.
     */
    public void setLocation(String city, String street, double longitude, double latitude) {
        // cityId、adCode 和 provinceId 未提供，传 null
        setQAdLbsThing(new QAdLbsThing(city, null, latitude, longitude, 0, 0, street, null, null));
    }

    private void setQAdLbsThing(QAdLbsThing lbsThing) {
        mLbsThing = lbsThing;
    }

    public void setConfigGetter(IGetAppConfig getter) {
        mConfigGetter = getter;
    }
}
