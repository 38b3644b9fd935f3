/*
 * Adds a module's hash, name, url and version to the fields inherited from DownloadStats, with the
 * strings starting empty and version at 0 until a setter replaces them.
 */
package com.tencent.offline.model;

import com.tencent.offline.preload.download.DownloadStats;

public class ModuleInfo extends DownloadStats {
    /**
     * The hash is kept as plain text, and nothing here checks it.
     */
    private String hash = "";
    private String name = "";
    private String url = "";
    private int version = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
