/*
 * Encodes a list of tag names and an int origin as JCE tags 0 and 1, and decodes them back using
 * the static list as the element-type template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAddTagsForUserReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<String> cache_names = new ArrayList<>();
    static int cache_origin;
    public ArrayList<String> names;
    public int origin;

    public SAddTagsForUserReq() {
        this.names = null;
        this.origin = 0;
    }

    public SAddTagsForUserReq(ArrayList<String> names) {
        this.names = null;
        this.origin = 0;
        this.names = names;
    }

    public SAddTagsForUserReq(ArrayList<String> names, int origin) {
        this.names = null;
        this.origin = 0;
        this.names = names;
        this.origin = origin;
    }

    /**
     * A null names list is left out entirely, so the receiver sees only tag 1; origin is written
     * even when zero.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.names != null) {
            baseAdapterPlugin.write(this.names, 0);
        }
        baseAdapterPlugin.write(this.origin, 1);
    }

    static {
        // The one string in the template is what lets readFrom decode tag 0 as a list of strings.
        cache_names.add("");
        cache_origin = 0;
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.names = (ArrayList) baseData.read((Object) cache_names, 0, false);
        this.origin = baseData.read(this.origin, 1, false);
    }
}
