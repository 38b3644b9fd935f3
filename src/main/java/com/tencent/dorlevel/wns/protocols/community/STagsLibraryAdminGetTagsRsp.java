/*
 * Reply to the tag query, holding a map from tag id to STagsDetailItem under tag 0. writeTo omits
 * the map when it is null, and readFrom decodes it using the static cache_tags template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class STagsLibraryAdminGetTagsRsp extends JceStruct {
    /**
     * 标签id -> 标签详情信息
     */
    public Map<Integer, STagsDetailItem> tags = null;
    private static final long serialVersionUID = 0L;

    static Map<Integer, STagsDetailItem> cache_tags;

    static {
        // The single key-0 entry is a sample that shows the stream the Integer key type and
        // STagsDetailItem value type it must decode for tag 0.
        cache_tags = new HashMap();
        Integer key = 0;
        STagsDetailItem item = new STagsDetailItem();
        cache_tags.put(key, item);
    }

    public STagsLibraryAdminGetTagsRsp() {
    }

    public STagsLibraryAdminGetTagsRsp(Map<Integer, STagsDetailItem> tags) {
        this.tags = tags;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (tags != null) {
            _os.write((Map) tags, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tags = (Map<Integer, STagsDetailItem>) _is.read((Object) cache_tags, 0, false);
    }
}
