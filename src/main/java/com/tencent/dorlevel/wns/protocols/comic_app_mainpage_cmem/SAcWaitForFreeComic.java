/*
 * Wraps a list of id strings at tag 0. writeTo skips the tag when ids is null, and readFrom
 * decodes it using cache_ids, a static list holding one empty string that gives the reader its
 * element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAcWaitForFreeComic extends JceStruct {
    private static final long serialVersionUID = 0;
    public ArrayList<String> ids = null;

    public SAcWaitForFreeComic() {
    }

    public SAcWaitForFreeComic(ArrayList<String> ids) {
        this.ids = ids;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.ids) {
            os.write(this.ids, 0);
        }
    }

    static ArrayList<String> cache_ids = new ArrayList<>();

    static {
        cache_ids.add("");
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ids = (ArrayList<String>) is.read(cache_ids, 0, false);
    }
}
