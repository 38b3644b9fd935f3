package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with ret at tag 0, errmsg and list at tags 1 and 2, and four int counters at tags 3 to
 * 6.
 */
public final class SGetComicVoucherListRsp extends O0000Oo0 {
    public int ret;
    public String errmsg;
    public ArrayList<STVoucherItem> list;
    public int leftNum;
    public int totalNum;
    public int accountCommVoucherCnt;
    public int accountValidVoucherCnt;
    private static final long serialVersionUID = 0L;
    /**
     * This is the shared sample list for decoding tag 2. It must keep its single STVoucherItem
     * element.
     */
    static ArrayList<STVoucherItem> cacheList;

    static {
        // Sample element telling the decoder the list's element type
        cacheList = new ArrayList<STVoucherItem>();
        STVoucherItem localSTVoucherItem = new STVoucherItem();
        cacheList.add(localSTVoucherItem);
    }

    /**
     * Constructors set every default before the parameters. For example, new
     * SGetComicVoucherListRsp(0, "", items, 3) leaves totalNum, accountCommVoucherCnt and
     * accountValidVoucherCnt at 0.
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
     * Parameter order is ret, errmsg, list, leftNum, totalNum, accountCommVoucherCnt,
     * accountValidVoucherCnt, which follows tags 0 to 6.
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
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.O000000o(errmsg, 1);
        }
        // A null list skips only tag 2. The four counters after it are always written, so tags 3
        // to 6 are present in every encoding.
        if (list != null) {
            baseAdapterPlugin.O000000o(list, 2);
        }
        baseAdapterPlugin.O000000o(leftNum, 3);
        baseAdapterPlugin.O000000o(totalNum, 4);
        baseAdapterPlugin.O000000o(accountCommVoucherCnt, 5);
        baseAdapterPlugin.O000000o(accountValidVoucherCnt, 6);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // Every tag is read with false, in the same order as writeTo writes them.
        ret = baseData.O000000o(ret, 0, false);
        errmsg = baseData.O000000o(1, false);
        // The cast relies on cacheList being an ArrayList of STVoucherItem.
        list = (ArrayList<STVoucherItem>) baseData.O000000o((Object) cacheList, 2, false);
        leftNum = baseData.O000000o(leftNum, 3, false);
        totalNum = baseData.O000000o(totalNum, 4, false);
        accountCommVoucherCnt = baseData.O000000o(accountCommVoucherCnt, 5, false);
        accountValidVoucherCnt = baseData.O000000o(accountValidVoucherCnt, 6, false);
    }
}
