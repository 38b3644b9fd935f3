/*
 * Request naming a comic id at JCE tag 0 and a count at tag 1, with the count defaulting to 10.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicBelongCategoryWorksReq extends JceStruct {
    public String comicId;
    public int total;
    private static final long serialVersionUID = 0L;

    public SGetComicBelongCategoryWorksReq() {
        comicId = "";
        total = 10;
    }

    public SGetComicBelongCategoryWorksReq(String paramString) {
        comicId = "";
        total = 10;
        comicId = paramString;
    }

    public SGetComicBelongCategoryWorksReq(String paramString, int paramInt) {
        comicId = "";
        total = 10;
        comicId = paramString;
        total = paramInt;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (comicId != null) {
            baseAdapterPlugin.write(comicId, 0);
        }
        // total is always written, even when comicId is null and left out.
        baseAdapterPlugin.write(total, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        comicId = baseData.readString(0, false);
        // Passing total as the fallback keeps 10 after the no-arg constructor when tag 1 is absent
        // from the message.
        total = baseData.read(total, 1, false);
    }
}
