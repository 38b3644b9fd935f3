/*
 * OAuth client that adds a small map of named extras on top of the shared fields. Both
 * constructors start the map empty, put replaces any earlier value for a key, and get returns null
 * for a missing key.
 */
package com.tencent.wns.oauth;

import com.tencent.wns.data.UserId;

import java.util.HashMap;
import java.util.Map;

public class DefaultOAuthClient extends OAuthClient {
    private Map<String, Object> extras;

    public DefaultOAuthClient() {
        this.extras = new HashMap<String, Object>(2);
    }

    public DefaultOAuthClient(final String appId, final UserId userId, final OAuthToken accessToken, final OAuthToken refreshToken, final boolean enabled) {
        super(userId, accessToken, refreshToken, appId, null, enabled);
        this.extras = new HashMap<String, Object>(2);
    }

    public void put(final String key, final Object value) {
        this.extras.put(key, value);
    }

    public Object get(final String key) {
        return this.extras.get(key);
    }
}
