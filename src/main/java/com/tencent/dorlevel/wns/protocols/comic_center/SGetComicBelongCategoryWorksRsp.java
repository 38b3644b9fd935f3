/*
 * Reply describing one category and its works: a status, a message, a category id, a name, a sort
 * value, a total, a list of ComicSummaryInfo and two trailing ints, mapped to JCE tags 0 to 8.
 * writeTo writes all nine tags with no null checks. readFrom requires tags 0 through 6 and treats
 * only tags 7 and 8 as optional, so decoding fails on a message that lacks any of the first seven.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicBelongCategoryWorksRsp extends JceStruct {
    public int ret;
    public String errmsg;
    public long categoryId;
    public String name;
    public int sort;
    public int total;
    public ArrayList<ComicSummaryInfo> list;
    public int freeId;
    public int type;
    private static final long serialVersionUID = 0L;
    /**
     * Built once per class and shared by all instances. readFrom hands it to the decoder only as
     * the element-type sample for tag 6.
     */
    static ArrayList<ComicSummaryInfo> cacheList;

    static {
        // Sample element telling the decoder the list's element type
        cacheList = new ArrayList<ComicSummaryInfo>();
        ComicSummaryInfo localComicSummaryInfo = new ComicSummaryInfo();
        cacheList.add(localComicSummaryInfo);
    }

    /**
     * This form is the one filled by readFrom. Because tags 0 to 6 are required, a successful
     * decode overwrites every one of these defaults except freeId and type.
     */
    public SGetComicBelongCategoryWorksRsp() {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
    }

    public SGetComicBelongCategoryWorksRsp(int paramInt) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt;
    }

    public SGetComicBelongCategoryWorksRsp(int paramInt, String paramString) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt;
        errmsg = paramString;
    }

    public SGetComicBelongCategoryWorksRsp(int paramInt, String paramString, long paramLong) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt;
        errmsg = paramString;
        categoryId = paramLong;
    }

    public SGetComicBelongCategoryWorksRsp(int paramInt, String paramString1, long paramLong, String paramString2) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt;
        errmsg = paramString1;
        categoryId = paramLong;
        name = paramString2;
    }

    public SGetComicBelongCategoryWorksRsp(int paramInt1, String paramString1, long paramLong, String paramString2, int paramInt2) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt1;
        errmsg = paramString1;
        categoryId = paramLong;
        name = paramString2;
        sort = paramInt2;
    }

    public SGetComicBelongCategoryWorksRsp(int paramInt1, String paramString1, long paramLong, String paramString2, int paramInt2, int paramInt3) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt1;
        errmsg = paramString1;
        categoryId = paramLong;
        name = paramString2;
        sort = paramInt2;
        total = paramInt3;
    }

    public SGetComicBelongCategoryWorksRsp(int paramInt1, String paramString1, long paramLong, String paramString2, int paramInt2, int paramInt3, ArrayList<ComicSummaryInfo> paramArrayList) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt1;
        errmsg = paramString1;
        categoryId = paramLong;
        name = paramString2;
        sort = paramInt2;
        total = paramInt3;
        list = paramArrayList;
    }

    /**
     * The constructors extend one argument at a time in tag order, and each resets all nine fields
     * before assigning. This one sets tags 0 to 7 and leaves type at 0.
     */
    public SGetComicBelongCategoryWorksRsp(int paramInt1, String paramString1, long paramLong, String paramString2, int paramInt2, int paramInt3, ArrayList<ComicSummaryInfo> paramArrayList, int paramInt4) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt1;
        errmsg = paramString1;
        categoryId = paramLong;
        name = paramString2;
        sort = paramInt2;
        total = paramInt3;
        list = paramArrayList;
        freeId = paramInt4;
    }

    /**
     * Argument order follows the tags: paramInt2 is sort, paramInt3 is total, paramInt4 is freeId
     * and paramInt5 is type, with the list placed between total and freeId.
     */
    public SGetComicBelongCategoryWorksRsp(int paramInt1, String paramString1, long paramLong, String paramString2, int paramInt2, int paramInt3, ArrayList<ComicSummaryInfo> paramArrayList, int paramInt4, int paramInt5) {
        ret = 0;
        errmsg = "";
        categoryId = 0L;
        name = "";
        sort = 0;
        total = 0;
        list = null;
        freeId = 0;
        type = 0;
        ret = paramInt1;
        errmsg = paramString1;
        categoryId = paramLong;
        name = paramString2;
        sort = paramInt2;
        total = paramInt3;
        list = paramArrayList;
        freeId = paramInt4;
        type = paramInt5;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // The writes go out in ascending tag order, which is the same order readFrom reads them.
        // Changing a tag number here without changing it in readFrom would misalign decoding.
        baseAdapterPlugin.write(ret, 0);
        // errmsg, name and list are passed to the encoder with no null guard, so callers should
        // make sure they are set before encoding. This matters most for list, which the
        // constructors leave null.
        baseAdapterPlugin.write(errmsg, 1);
        baseAdapterPlugin.write(categoryId, 2);
        baseAdapterPlugin.write(name, 3);
        baseAdapterPlugin.write(sort, 4);
        baseAdapterPlugin.write(total, 5);
        baseAdapterPlugin.write(list, 6);
        baseAdapterPlugin.write(freeId, 7);
        baseAdapterPlugin.write(type, 8);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The third argument true marks the tag as required. A missing tag 0 stops decoding with
        // an error instead of keeping the current value.
        ret = baseData.read(ret, 0, true);
        errmsg = baseData.readString(1, true);
        categoryId = baseData.read(categoryId, 2, true);
        name = baseData.readString(3, true);
        sort = baseData.read(sort, 4, true);
        total = baseData.read(total, 5, true);
        // The cast is unchecked, because the element type comes from the sample in cacheList
        // rather than from the generic parameter.
        list = (ArrayList<ComicSummaryInfo>) baseData.read((Object) cacheList, 6, true);
        // freeId and type are the only optional tags. When absent, they keep their current values,
        // which are 0 after the no-arg constructor.
        freeId = baseData.read(freeId, 7, false);
        type = baseData.read(type, 8, false);
    }
}
