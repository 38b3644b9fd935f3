/*
 * Reply carrying a map from Integer key to STagsDetailItem under JCE tag 0. writeTo omits the tag
 * when the map is null, and readFrom decodes it against the static one-entry template map.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetTagsDetailRsp
        extends JceStruct {
    public Map<Integer, STagsDetailItem> tags;

    public SGetTagsDetailRsp() {
        this.tags = null;
    }

    public SGetTagsDetailRsp(final Map<Integer, STagsDetailItem> tags) {
        this.tags = null;
        this.tags = tags;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        if (null != this.tags) {
            os.write(this.tags, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The unchecked cast turns the reader's Object result back into the map type, and the
        // result replaces the field.
        this.tags = (Map<Integer, STagsDetailItem>) is.read((Object) SGetTagsDetailRsp.tagsCache, 0, false);
    }

    /**
     * One shared template, built at class load, because run-time type erasure leaves an empty map
     * with no key or value types.
     */
    static Map<Integer, STagsDetailItem> tagsCache;
    private static final long serialVersionUID = 0L;
    static {
        // Sample entry so the reader knows the map's key and value types.
        SGetTagsDetailRsp.tagsCache = new HashMap<Integer, STagsDetailItem>();
        final Integer tagId = 0;
        final STagsDetailItem item = new STagsDetailItem();
        SGetTagsDetailRsp.tagsCache.put(tagId, item);
    }
}
