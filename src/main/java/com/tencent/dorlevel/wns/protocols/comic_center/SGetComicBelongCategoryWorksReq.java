package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with comicId under tag 0 and total under tag 1.
 */
public final class SGetComicBelongCategoryWorksReq extends O0000Oo0 {
    public String comicId;
    public int total;
    private static final long serialVersionUID = 0L;

    public SGetComicBelongCategoryWorksReq() {
        comicId = "";
        // The default of 10 applies whenever total is not passed. For example, new
        // SGetComicBelongCategoryWorksReq("id") sends total 10, not 0.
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
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (comicId != null) {
            baseAdapterPlugin.O000000o(comicId, 0);
        }
        // total is written even when comicId is null and tag 0 is skipped.
        baseAdapterPlugin.O000000o(total, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        comicId = baseData.O000000o(0, false);
        total = baseData.O000000o(total, 1, false);
    }
}
