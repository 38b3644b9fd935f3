/*
 * Holds an optional list of strings, grayTail, as a JCE struct at tag 1, with no tag 0 in use.
 * writeTo skips the list when it is null, giving an empty struct. readFrom reads tag 1 as
 * optional, using the one-element template built in the static block.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GrayConfig extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<String> cache_grayTail;
    public ArrayList<String> grayTail;

    public GrayConfig() {
        this.grayTail = null;
    }

    public GrayConfig(ArrayList<String> grayTail) {
        this.grayTail = null;
        this.grayTail = grayTail;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.grayTail != null) {
            outputStream.write(this.grayTail, 1);
        }
    }

    static {
        cache_grayTail = new ArrayList();
        cache_grayTail.add("");
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.grayTail = (ArrayList) inputStream.read((Object) cache_grayTail, 1, false);
    }
}
