/*
 * Abstract account whose subclasses supply identity and token fields, while the base class judges
 * expiry and refresh from the token's expire time in seconds against the auth provider's server
 * time. Both checks go through getRemainingSeconds, which logs its figures on every call. Refresh
 * time and state are plain stored values that this class never reads itself.
 */
package com.tencent.dorlevel.account.core;

import com.tencent.dorlevel.account.AccountManager;
import com.tencent.dorlevel.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseAccount implements Cloneable {
    public abstract long getUin();

    public abstract String getNickname();

    public abstract String getToken();

    public abstract int getUserLevel();

    /**
     * Expire time of the token, in seconds.
     */
    public abstract long getExpireTime();

    public abstract int getStatus();

    public abstract void setExpireTime(long j);

    public abstract void setUin(long j);

    public abstract void setToken(String str);

    public abstract void setNickname(String str);

    protected int mode;
    private long refreshTime = 0;
    private int state = 0;

    public void onInit() {
    }

    public void onRelease() {
    }

    /**
     * Also true when the server time is unknown, because getRemainingSeconds then returns 0.
     */
    public boolean isExpired() {
        return getRemainingSeconds() <= 0;
    }

    /**
     * True once the remaining time falls within the token interval. For example, 600 seconds left
     * is at most 3600, so a refresh is due even though the token is not expired.
     */
    public boolean needsRefresh() {
        return getRemainingSeconds() <= getTokenInterval();
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long time) {
        this.refreshTime = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int stat) {
        this.state = stat;
    }

    /**
     * The result is in milliseconds, as getRemainingSeconds divides it by 1000. A value of 0 or
     * less is treated as unknown.
     */
    protected long getServerTime() {
        return AccountManager.Companion.getAuthProvider().invoke().getServerTime();
    }

    /**
     * One hour in seconds. Subclasses may override it to widen or narrow the refresh window.
     */
    protected long getTokenInterval() {
        return 3600;
    }

    /**
     * Seconds left until the token expires, measured against the server time;
     * 0 when the server time is unknown.
     */
    private long getRemainingSeconds() {
        long remainingSeconds = 0;
        LogUtil logger = LogUtil.INSTANCE;
        long now = getServerTime();

        // Unknown server time leaves remainingSeconds at 0, so the account counts as both expired
        // and due for refresh.
        if (now <= 0) {
            logger.log("Account", "server time unknown, so account expired!");
        } else {

            Date serverDate = new Date(now);
            Date expireDate = new Date(getExpireTime() * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

            // The expire time is in seconds and the server time in milliseconds. For example,
            // expire 1000 and now 400000 gives 1000 - 400 = 600 seconds left.
            remainingSeconds = getExpireTime() - (now / 1000);
            StringBuilder sb = new StringBuilder();
            sb.append("local account ");
            sb.append(",tokenExpireTime=").append(remainingSeconds);
            sb.append(",tokenExpireDate=").append(formatter.format(expireDate));
            sb.append(",tokenIntervalTime=").append(getTokenInterval()).append("s");
            sb.append(",serverDate=").append(formatter.format(serverDate));
            sb.append(",localDate=").append(formatter.format(new Date()));

            logger.log("Account", sb.toString());
        }

        return remainingSeconds;
    }
}
