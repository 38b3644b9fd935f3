/*
 * Reply carrying a list of STagsAttribute records under JCE tag 0. writeTo skips the list when it
 * is null, and readFrom decodes it using the one-element static list as a template for the element
 * type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagsAttributeRsp
        extends JceStruct {
    public ArrayList<STagsAttribute> attr;

    public SGetTagsAttributeRsp() {
        this.attr = null;
    }

    public SGetTagsAttributeRsp(final ArrayList<STagsAttribute> attr) {
        this.attr = null;
        this.attr = attr;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        if (null != this.attr) {
            os.write(this.attr, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The unchecked cast restores the list type from the Object the reader returns, and the
        // result replaces attr outright.
        this.attr = (ArrayList<STagsAttribute>) is.read((Object) SGetTagsAttributeRsp.attrCache, 0, false);
    }

    /**
     * Java erases generic types at run time, so an empty list would carry no element type; this
     * shared template is built once, at class load.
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
