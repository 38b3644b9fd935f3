/*
 * Holds a list of tag name strings and carries it over a JCE stream under tag 0; a null list is
 * left out when writing and the tag is optional when reading.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameTagInfo extends JceStruct {
    /**
     * Shared sample list holding one empty string, handed to read so the stream knows tag 0
     * decodes as a list of strings.
     */
    static ArrayList<String> cache_vTagNames;
    private static final long serialVersionUID = 0;
    public ArrayList<String> vTagNames;

    static {
        GameTagInfo.cache_vTagNames = new ArrayList<String>();
        GameTagInfo.cache_vTagNames.add("");
    }

    public GameTagInfo() {
        this.vTagNames = null;
    }

    public GameTagInfo(final ArrayList<String> vTagNames) {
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
        // False marks tag 0 as optional, so a stream without it still reads.
        this.vTagNames = (ArrayList<String>) input.read((Object) GameTagInfo.cache_vTagNames, 0, false);
    }
}
