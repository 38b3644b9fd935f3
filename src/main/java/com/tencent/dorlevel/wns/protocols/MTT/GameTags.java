/*
 * Carries a list of tag names over a JCE stream under tag 0, with the same wire layout as
 * GameTagInfo: a null list is skipped on write and an absent tag is allowed on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameTags extends JceStruct {
    /**
     * One-element sample list whose empty string tells read to decode the list elements as
     * strings.
     */
    static ArrayList<String> cache_vTagNames;
    private static final long serialVersionUID = 0;
    public ArrayList<String> vTagNames;

    static {
        GameTags.cache_vTagNames = new ArrayList<String>();
        GameTags.cache_vTagNames.add("");
    }

    public GameTags() {
        this.vTagNames = null;
    }

    public GameTags(final ArrayList<String> vTagNames) {
        this.vTagNames = null;
        this.vTagNames = vTagNames;
    }

    @Override
    public void writeTo(final JceOutputStream output) {
        if (this.vTagNames != null) {
            output.write(this.vTagNames, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream input) {
        // The cache is only a type sample for read; the decoded list is a separate value assigned
        // to the field.
        this.vTagNames = (ArrayList<String>) input.read((Object) GameTags.cache_vTagNames, 0, false);
    }
}
