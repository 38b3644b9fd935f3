/*
 * Wraps a map from string keys to ContentLevelInfo under tag 0. writeTo emits the map only when it
 * is non-null, and readFrom replaces the field with the map the stream decodes, treating the tag
 * as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SContentLevelStorage extends JceStruct {
    private static final long serialVersionUID = 0L;
    public Map<String, ContentLevelInfo> levelInfoStorage;
    /**
     * Holds one sample entry, put in the static block, so the stream learns both the key type and
     * the value type. It is shared by all instances and is not itself data.
     */
    static Map<String, ContentLevelInfo> cache_levelInfoStorage = new HashMap();

    static {
        cache_levelInfoStorage.put("", new ContentLevelInfo());
    }

    public SContentLevelStorage() {
        this.levelInfoStorage = null;
    }

    /**
     * Stores the caller's map by reference, so later edits to it appear in the next writeTo.
     */
    public SContentLevelStorage(Map<String, ContentLevelInfo> levelInfoStorage) {
        this.levelInfoStorage = null;
        this.levelInfoStorage = levelInfoStorage;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.levelInfoStorage != null) {
            out.write(this.levelInfoStorage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.levelInfoStorage = (Map) in.read((Object) cache_levelInfoStorage, 0, false);
    }
}
