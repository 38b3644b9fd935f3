/*
 * Holds one OAuth login's identity, tokens, app settings and user info, and converts it to and
 * from a pipe-separated record. toString writes the full record with raw tokens, and toLogString
 * writes the same layout with token values replaced by their lengths. parse rebuilds a client from
 * a record that is already split into segments, picking the concrete class from the type field.
 * The openId and uin setters create the user id object on demand.
 */
package com.tencent.wns.oauth;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.request.base.DefaultRequest;

public abstract class OAuthClient {
    public int type;
    public UserId userId;
    public OAuthToken accessToken;
    public OAuthToken refreshToken;
    public String appId;
    public String appSecret;
    public boolean enabled;

    /**
     * Marked transient, so Java serialization skips it, but toString and toLogString still write
     * it as segment 6.
     */
    public transient UserInfoObj userInfo;

    public OAuthClient() {
    }

    public OAuthClient(UserId userId, OAuthToken accessToken, OAuthToken refreshToken, String appId, String appSecret, boolean enabled) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.appId = appId;
        this.appSecret = appSecret;
        this.enabled = enabled;
    }

    public OAuthToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(OAuthToken accessToken) {
        this.accessToken = accessToken;
    }

    public OAuthToken getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(OAuthToken refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        if (this.userId == null) {
            this.userId = new UserId();
        }
        this.userId.openId = openId;
    }

    public long getUin() {
        // Reports 0 when no user id has been set.
        return (this.userId != null) ? this.userId.uin : 0;
    }

    public void setUin(long uin) {
        if (this.userId == null) {
            this.userId = new UserId();
        }
        this.userId.uin = uin;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return this.userId != null ? this.userId.openId : null;
    }

    public void setUserInfo(UserInfoObj userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // 打印的时候要注意不能随便改变顺序,后面新添加的字段,加到到最后面,
        final StringBuilder sb = StringOptimizer.obtainStringBuilder();
        // Segments by index are: 0 type, 1 openId, 2 uin, 3 appId, 4 refresh token, 5 enabled, 6
        // user info, 7 access token, and 8 the format version 2. parse reads them by these indexes
        // and takes the version from the last one, so reordering them breaks the reading of stored
        // records.
        sb.append(type).append("|").append(getOpenId()).append("|").append(getUin()).append("|").append(getAppId()).append("|")
                .append((refreshToken == null) ? "" : refreshToken.toString()).append("|").append(isEnabled()).append("|")
                .append((userInfo == null) ? "" : userInfo.toStorageString()).append("|").append((accessToken == null) ? "" : accessToken.toString())
                .append("|").append(2);

        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();

    }

    public String toLogString() {
        //上面的toString方法包含完整token，打印日志的时候用此方法，token只输出长度
        final StringBuilder sb = StringOptimizer.obtainStringBuilder();
        // Same layout as toString, but each token is written as its value length, creation time
        // and ttl, so the result can go to the log.
        sb.append(type).append("|").append(getOpenId()).append("|").append(getUin()).append("|").append(getAppId()).append("|")
                .append((refreshToken == null) ? "" : refreshToken.toMaskedString()).append("|").append(isEnabled()).append("|")
                .append((userInfo == null) ? "" : userInfo.toStorageString()).append("|").append((accessToken == null) ? "" : accessToken.toMaskedString())
                .append("|").append(2);

        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();

    }
    public static OAuthClient parse(final String[] segments) {
        OAuthClient client = null;
        if (segments != null) {
            int version = -1;
            try {
                // A record whose last segment is not a number is treated as the older, unversioned
                // layout, with version -1.
                version = Integer.parseInt(segments[segments.length - 1]);
            } catch (NumberFormatException e) {
            }

            // Unversioned records need at least seven segments; versioned records up to version 2
            // are read, and any higher version yields null.
            if (version != -1 || segments.length >= 7) {
                if (version <= 2) {
                    try {
                        final int type = Integer.parseInt(segments[0].trim());
                        // Types 1 and 3 build a DefaultRequest and any other type builds a
                        // DefaultOAuthClient; for example, a record starting with 1 gives a
                        // DefaultRequest.
                        switch (type) {
                            case 1:
                            case 3:
                                client = new DefaultRequest();
                                break;
                            default:
                                client = new DefaultOAuthClient();
                                break;
                        }
                        client.setType(type);
                        client.setOpenId(segments[1].trim());
                        client.setUin(Long.parseLong(segments[2].trim()));
                        client.setAppId(segments[3].trim());
                        client.setRefreshToken(new OAuthToken(segments[4].trim()));
                        // Compared untrimmed and case-sensitively, so only the exact text true
                        // enables the client.
                        client.setEnabled((segments[5].equals("true") ? true : false));
                        // Unversioned records hold user info in the legacy form, and one that
                        // cannot be read becomes an empty UserInfoObj instead of null.
                        if (version == -1) {
                            final UserInfoObj userInfo = UserInfoObj.parseLegacy(segments[6]);
                            client.setUserInfo(userInfo == null ? new UserInfoObj() : userInfo);
                        } else {
                            client.setUserInfo(UserInfoObj.parse(segments[6]));
                        }
                        // The access token is optional: with exactly seven segments it stays null.
                        if (segments.length > 7) {
                            client.setAccessToken(new OAuthToken(segments[7].trim()));
                        }
                    } catch (Exception e) {
                        WnsLogger.verbose(OAuthClient.class.getSimpleName(), "clientFactory failed", e);
                        client = null;
                    }
                }
            }
        }
        return client;
    }
}
