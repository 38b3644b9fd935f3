package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with int fields at tags 0, 4 and 5, strings at tags 1, 3 and 6, and the STCommentInfo
 * list at tag 2.
 */
public final class SGetCommentDanmuRsp extends O0000Oo0 {
    public int ret;
    public String errmsg;
    public ArrayList<STCommentInfo> list;
    public String postId;
    public int totalNum;
    public int isEnd;
    public String lastCommentId;
    private static final long serialVersionUID = 0L;
    /**
     * This is the shared sample list for decoding tag 2. It must keep its single STCommentInfo
     * element.
     */
    static ArrayList<STCommentInfo> cacheList;

    static {
        // Sample element telling the decoder the list's element type
        cacheList = new ArrayList<STCommentInfo>();
        STCommentInfo localSTCommentInfo = new STCommentInfo();
        cacheList.add(localSTCommentInfo);
    }

    /**
     * These defaults are repeated in every constructor, so any field not passed stays "", 0 or
     * null. For example, SGetCommentDanmuRsp(5, "x") leaves list null and lastCommentId "".
     */
    public SGetCommentDanmuRsp() {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
    }

    public SGetCommentDanmuRsp(int paramInt) {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
        ret = paramInt;
    }

    public SGetCommentDanmuRsp(int paramInt, String paramString) {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
        ret = paramInt;
        errmsg = paramString;
    }

    public SGetCommentDanmuRsp(int paramInt, String paramString, ArrayList<STCommentInfo> paramArrayList) {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
        ret = paramInt;
        errmsg = paramString;
        list = paramArrayList;
    }

    public SGetCommentDanmuRsp(int paramInt, String paramString1, ArrayList<STCommentInfo> paramArrayList, String paramString2) {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
        ret = paramInt;
        errmsg = paramString1;
        list = paramArrayList;
        postId = paramString2;
    }

    public SGetCommentDanmuRsp(int paramInt1, String paramString1, ArrayList<STCommentInfo> paramArrayList, String paramString2, int paramInt2) {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
        ret = paramInt1;
        errmsg = paramString1;
        list = paramArrayList;
        postId = paramString2;
        totalNum = paramInt2;
    }

    public SGetCommentDanmuRsp(int paramInt1, String paramString1, ArrayList<STCommentInfo> paramArrayList, String paramString2, int paramInt2, int paramInt3) {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
        ret = paramInt1;
        errmsg = paramString1;
        list = paramArrayList;
        postId = paramString2;
        totalNum = paramInt2;
        isEnd = paramInt3;
    }

    /**
     * Parameter order is ret, errmsg, list, postId, totalNum, isEnd, lastCommentId, which matches
     * tags 0 to 6.
     */
    public SGetCommentDanmuRsp(int paramInt1, String paramString1, ArrayList<STCommentInfo> paramArrayList, String paramString2, int paramInt2, int paramInt3, String paramString3) {
        ret = 0;
        errmsg = "";
        list = null;
        postId = "";
        totalNum = 0;
        isEnd = 0;
        lastCommentId = "";
        ret = paramInt1;
        errmsg = paramString1;
        list = paramArrayList;
        postId = paramString2;
        totalNum = paramInt2;
        isEnd = paramInt3;
        lastCommentId = paramString3;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.O000000o(errmsg, 1);
        }
        // Null references skip their own tag only. totalNum and isEnd are written in every case.
        if (list != null) {
            baseAdapterPlugin.O000000o(list, 2);
        }
        if (postId != null) {
            baseAdapterPlugin.O000000o(postId, 3);
        }
        baseAdapterPlugin.O000000o(totalNum, 4);
        baseAdapterPlugin.O000000o(isEnd, 5);
        if (lastCommentId != null) {
            baseAdapterPlugin.O000000o(lastCommentId, 6);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        ret = baseData.O000000o(ret, 0, false);
        errmsg = baseData.O000000o(1, false);
        // The cast relies on cacheList being an ArrayList of STCommentInfo.
        list = (ArrayList<STCommentInfo>) baseData.O000000o((Object) cacheList, 2, false);
        postId = baseData.O000000o(3, false);
        totalNum = baseData.O000000o(totalNum, 4, false);
        isEnd = baseData.O000000o(isEnd, 5, false);
        lastCommentId = baseData.O000000o(6, false);
    }
}
