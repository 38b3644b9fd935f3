/*
 * Request struct carrying only a list of comic id strings at tag 0. writeTo leaves the tag out
 * when the list is null, and readFrom decodes it against a shared one-element string template.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicsInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_comic_ids = new ArrayList();
    public ArrayList<String> comic_ids = null;

    static {
        // The cache holds one sample element so the reader knows the element type.
        cache_comic_ids.add("");
    }

    public SGetComicsInfoReq() {
    }

    /**
     * The list is stored by reference, so changes the caller makes before writeTo are what gets
     * sent.
     */
    public SGetComicsInfoReq(ArrayList<String> comic_ids) {
        this.comic_ids = comic_ids;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.comic_ids != null) {
            plugin.write(this.comic_ids, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream data) {
        this.comic_ids = (ArrayList) data.read((Object) cache_comic_ids, 0, false);
    }
}
