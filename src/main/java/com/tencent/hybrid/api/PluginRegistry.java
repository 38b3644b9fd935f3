/*
 * Interface for a plugin registry. It registers plugins by id, name, version and path, returns
 * cookie lists grouped by name, and checks permissions per URL, scheme, namespace and method. It
 * also reports config values, counts, update time and a session id.
 */
package com.tencent.hybrid.api;

import com.tencent.hybrid.cookie.Cookie;

import java.util.ArrayList;
import java.util.HashMap;

public interface PluginRegistry {
    boolean isLoaded();
    long getLastUpdateTime();
    HashMap<String,ArrayList<Cookie>> getPlugins(String key);
    boolean registerPlugin(String id, String name, String version, String path);
    int getPluginCount();
    String getPluginVersion(String name);
    boolean hasPermission(String url, String scheme, String namespace, String method);
    String getConfig(String key);
    long getSessionId();
}
