package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Response mapping Integer keys to STagsDetailItem as field 0. A null map is not written.
 */
public final class SGetTagsIdByClassificationAndTagRsp
        extends O0000Oo0 {
    public Map<Integer, STagsDetailItem> tags;

    public SGetTagsIdByClassificationAndTagRsp() {
        this.tags = null;
    }

    public SGetTagsIdByClassificationAndTagRsp(final Map<Integer, STagsDetailItem> tags) {
        this.tags = null;
        this.tags = tags;
    }

    @Override
    public void writeTo(final O0000OOo os) {
        if (null != this.tags) {
            os.O000000o(this.tags, 0);
        }
    }

    @Override
    public void readFrom(final O0000O0o_2 is) {
        this.tags = (Map<Integer, STagsDetailItem>) is.O000000o((Object) SGetTagsIdByClassificationAndTagRsp.tagsCache, 0, false);
    }

    /**
     * This field is static, so one sample map is handed to every readFrom call.
     */
    static Map<Integer, STagsDetailItem> tagsCache;
    private static final long serialVersionUID = 0L;
    static {
        // Sample entry so the reader knows the map's key and value types.
        SGetTagsIdByClassificationAndTagRsp.tagsCache = new HashMap<Integer, STagsDetailItem>();
        final Integer tagId = 0;
        final STagsDetailItem item = new STagsDetailItem();
        SGetTagsIdByClassificationAndTagRsp.tagsCache.put(tagId, item);
    }
}
