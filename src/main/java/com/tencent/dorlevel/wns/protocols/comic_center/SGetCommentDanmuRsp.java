/*
 * Reply carrying a status code, a message, a list of STCommentInfo, a post id, two int fields and
 * a last-comment id at JCE tags 0 to 6. writeTo skips any null string or list and always writes
 * ret, totalNum and isEnd. readFrom reads all seven tags as optional and keeps the current values
 * of any missing ints.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommentDanmuRsp extends JceStruct {
    public int ret;
    public String errmsg;
    public ArrayList<STCommentInfo> list;
    public String postId;
    public int totalNum;
    public int isEnd;
    public String lastCommentId;
    private static final long serialVersionUID = 0L;
    /**
     * Built once at class load and shared by all instances. readFrom uses it only as the
     * element-type sample for tag 2.
     */
    static ArrayList<STCommentInfo> cacheList;

    static {
        // Sample element telling the decoder the list's element type
        cacheList = new ArrayList<STCommentInfo>();
        STCommentInfo localSTCommentInfo = new STCommentInfo();
        cacheList.add(localSTCommentInfo);
    }

    /**
     * The defaults are 0 for the ints, empty strings and a null list, so writeTo leaves tag 2 out
     * of an instance built here.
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

    /**
     * Two strings sit on either side of the list: paramString1 is errmsg at tag 1 and paramString2
     * is postId at tag 3.
     */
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
     * Every constructor resets all seven fields before assigning, so arguments map by position to
     * tags 0 to 6. For example, the five-argument form (0, "", list, "p", 3) sets totalNum to 3,
     * while isEnd stays 0 and lastCommentId stays empty.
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // Tags go out in ascending order to match readFrom. A null postId or lastCommentId drops
        // tag 3 or tag 6, while the int tags around them are still written.
        baseAdapterPlugin.write(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.write(errmsg, 1);
        }
        if (list != null) {
            baseAdapterPlugin.write(list, 2);
        }
        if (postId != null) {
            baseAdapterPlugin.write(postId, 3);
        }
        baseAdapterPlugin.write(totalNum, 4);
        baseAdapterPlugin.write(isEnd, 5);
        if (lastCommentId != null) {
            baseAdapterPlugin.write(lastCommentId, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        ret = baseData.read(ret, 0, false);
        errmsg = baseData.readString(1, false);
        // The unchecked cast is sound only because the sample element in cacheList is an
        // STCommentInfo.
        list = (ArrayList<STCommentInfo>) baseData.read((Object) cacheList, 2, false);
        postId = baseData.readString(3, false);
        // When their tags are missing, totalNum and isEnd keep the values they had before
        // readFrom, which is 0 on a fresh instance.
        totalNum = baseData.read(totalNum, 4, false);
        isEnd = baseData.read(isEnd, 5, false);
        lastCommentId = baseData.readString(6, false);
    }
}
