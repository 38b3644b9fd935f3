/*
 * Wraps one string, written and read under tag 0; the string is passed through as is, with no
 * parsing here.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicVipRecommendList extends JceStruct {
    private static final long serialVersionUID = 0;
    public String jsonData = "";

    public SComicVipRecommendList() {
    }

    public SComicVipRecommendList(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped, so the output then has no tag 0 at all.
        if (this.jsonData != null) {
            jceOutputStream.write(this.jsonData, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.jsonData = jceInputStream.readString(0, false);
    }
}
