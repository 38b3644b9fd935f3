package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with one list as field 0. When attr is null, writeTo writes nothing at all.
 */
public final class SGetTagsAttributeRsp
        extends O0000Oo0 {
    public ArrayList<STagsAttribute> attr;

    public SGetTagsAttributeRsp() {
        this.attr = null;
    }

    public SGetTagsAttributeRsp(final ArrayList<STagsAttribute> attr) {
        this.attr = null;
        this.attr = attr;
    }

    @Override
    public void writeTo(final O0000OOo os) {
        if (null != this.attr) {
            os.O000000o(this.attr, 0);
        }
    }

    @Override
    public void readFrom(final O0000O0o_2 is) {
        this.attr = (ArrayList<STagsAttribute>) is.O000000o((Object) SGetTagsAttributeRsp.attrCache, 0, false);
    }

    /**
     * This field is static, so the same sample list is handed to every readFrom call.
     */
    static ArrayList<STagsAttribute> attrCache;
    private static final long serialVersionUID = 0L;
    static {
        // Sample element so the reader knows the list's element type.
        SGetTagsAttributeRsp.attrCache = new ArrayList<STagsAttribute>();
        final STagsAttribute attribute = new STagsAttribute();
        SGetTagsAttributeRsp.attrCache.add(attribute);
    }
}
