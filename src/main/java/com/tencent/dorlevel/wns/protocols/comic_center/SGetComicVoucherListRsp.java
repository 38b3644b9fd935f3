/*
 * Reply carrying a status code, a message, a list of STVoucherItem entries and four int counters,
 * mapped to JCE tags 0 to 6. writeTo always writes the int tags and skips the message and the list
 * when they are null. readFrom reads every tag as optional, so a missing int tag keeps that
 * field's current value.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicVoucherListRsp extends JceStruct {
    public int ret;
    public String errmsg;
    public ArrayList<STVoucherItem> list;
    public int leftNum;
    public int totalNum;
    public int accountCommVoucherCnt;
    public int accountValidVoucherCnt;
    private static final long serialVersionUID = 0L;
    /**
     * Static, built once and shared by all instances. readFrom uses it only as the element-type
     * sample for tag 2, so it should keep one STVoucherItem element.
     */
    static ArrayList<STVoucherItem> cacheList;

    static {
        // Sample element telling the decoder the list's element type
        cacheList = new ArrayList<STVoucherItem>();
        STVoucherItem localSTVoucherItem = new STVoucherItem();
        cacheList.add(localSTVoucherItem);
    }

    /**
     * This is the no-arg form used before readFrom. All counters start at 0 and list starts as
     * null.
     */
    public SGetComicVoucherListRsp() {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
    }

    public SGetComicVoucherListRsp(int paramInt) {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
        ret = paramInt;
    }

    public SGetComicVoucherListRsp(int paramInt, String paramString) {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
        ret = paramInt;
        errmsg = paramString;
    }

    public SGetComicVoucherListRsp(int paramInt, String paramString, ArrayList<STVoucherItem> paramArrayList) {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
        ret = paramInt;
        errmsg = paramString;
        list = paramArrayList;
    }

    /**
     * The constructors grow one argument at a time in tag order. For example, new
     * SGetComicVoucherListRsp(0, "ok", items, 5) gives leftNum 5, while totalNum and both account
     * counters stay at 0 from the reset above.
     */
    public SGetComicVoucherListRsp(int paramInt1, String paramString, ArrayList<STVoucherItem> paramArrayList, int paramInt2) {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
        ret = paramInt1;
        errmsg = paramString;
        list = paramArrayList;
        leftNum = paramInt2;
    }

    public SGetComicVoucherListRsp(int paramInt1, String paramString, ArrayList<STVoucherItem> paramArrayList, int paramInt2, int paramInt3) {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
        ret = paramInt1;
        errmsg = paramString;
        list = paramArrayList;
        leftNum = paramInt2;
        totalNum = paramInt3;
    }

    public SGetComicVoucherListRsp(int paramInt1, String paramString, ArrayList<STVoucherItem> paramArrayList, int paramInt2, int paramInt3, int paramInt4) {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
        ret = paramInt1;
        errmsg = paramString;
        list = paramArrayList;
        leftNum = paramInt2;
        totalNum = paramInt3;
        accountCommVoucherCnt = paramInt4;
    }

    /**
     * Every field is reset before assignment, so the four trailing ints map by position to tags 3
     * to 6: leftNum, totalNum, accountCommVoucherCnt and accountValidVoucherCnt.
     */
    public SGetComicVoucherListRsp(int paramInt1, String paramString, ArrayList<STVoucherItem> paramArrayList, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
        ret = 0;
        errmsg = "";
        list = null;
        leftNum = 0;
        totalNum = 0;
        accountCommVoucherCnt = 0;
        accountValidVoucherCnt = 0;
        ret = paramInt1;
        errmsg = paramString;
        list = paramArrayList;
        leftNum = paramInt2;
        totalNum = paramInt3;
        accountCommVoucherCnt = paramInt4;
        accountValidVoucherCnt = paramInt5;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // Tags are written in ascending order to match readFrom. The int tags are written even
        // when they are zero, while a null errmsg or list simply leaves tag 1 or tag 2 out of the
        // message.
        baseAdapterPlugin.write(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.write(errmsg, 1);
        }
        if (list != null) {
            baseAdapterPlugin.write(list, 2);
        }
        baseAdapterPlugin.write(leftNum, 3);
        baseAdapterPlugin.write(totalNum, 4);
        baseAdapterPlugin.write(accountCommVoucherCnt, 5);
        baseAdapterPlugin.write(accountValidVoucherCnt, 6);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        ret = baseData.read(ret, 0, false);
        errmsg = baseData.readString(1, false);
        // The decoder builds the list from the sample's element type, and that type is what makes
        // this unchecked cast match what was written at tag 2.
        list = (ArrayList<STVoucherItem>) baseData.read((Object) cacheList, 2, false);
        // Each counter is passed as its own fallback. An instance reused for a second decode
        // therefore keeps its earlier count whenever the new message omits that tag.
        leftNum = baseData.read(leftNum, 3, false);
        totalNum = baseData.read(totalNum, 4, false);
        accountCommVoucherCnt = baseData.read(accountCommVoucherCnt, 5, false);
        accountValidVoucherCnt = baseData.read(accountValidVoucherCnt, 6, false);
    }
}
