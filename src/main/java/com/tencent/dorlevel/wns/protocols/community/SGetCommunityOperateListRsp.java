/*
 * Holds a response with a total count and two optional lists, one of picture items and one of text
 * items, in the JCE tagged format. writeTo always writes total at tag 0, and writes each list at
 * tag 1 or 2 only when it is non-null. readFrom reads the same tags in the same order and takes
 * the element types from the static prototype lists, which every instance shares.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityOperateListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype lists that tell the decoder which element types to read.
    static java.util.ArrayList<SGetCommunityOperatePicListItem> cache_imgList = new java.util.ArrayList<>();
    /**
     * Created in the static block rather than here. That block runs after the cache_imgList
     * initializer above, so both prototypes are filled before the first readFrom.
     */
    static java.util.ArrayList<SGetCommunityOperateTextListItem> cache_textList;
    public int total;
    public java.util.ArrayList<SGetCommunityOperatePicListItem> imgList;
    public java.util.ArrayList<SGetCommunityOperateTextListItem> textList;

    static {
        SGetCommunityOperatePicListItem picItem = new SGetCommunityOperatePicListItem();
        cache_imgList.add(picItem);
        cache_textList = new java.util.ArrayList<>();
        SGetCommunityOperateTextListItem textItem = new SGetCommunityOperateTextListItem();
        cache_textList.add(textItem);
    }

    public SGetCommunityOperateListRsp() {
        this.total = 0;
        this.imgList = null;
        this.textList = null;
    }

    /**
     * Each constructor first resets every field to its default and then assigns the leading
     * arguments it was given; new SGetCommunityOperateListRsp(7) gives total 7 with both lists
     * null.
     */
    public SGetCommunityOperateListRsp(int total) {
        this.total = 0;
        this.imgList = null;
        this.textList = null;
        this.total = total;
    }

    public SGetCommunityOperateListRsp(int total, java.util.ArrayList<SGetCommunityOperatePicListItem> imgList) {
        this.total = 0;
        this.imgList = null;
        this.textList = null;
        this.total = total;
        this.imgList = imgList;
    }

    public SGetCommunityOperateListRsp(int total, java.util.ArrayList<SGetCommunityOperatePicListItem> imgList, java.util.ArrayList<SGetCommunityOperateTextListItem> textList) {
        this.total = 0;
        this.imgList = null;
        this.textList = null;
        this.total = total;
        this.imgList = imgList;
        this.textList = textList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.total, 0);
        if (this.imgList != null) {
            out.write((java.util.Collection) this.imgList, 1);
        }
        if (this.textList != null) {
            out.write((java.util.Collection) this.textList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current total is passed as the fallback, so with required set to false a missing tag
        // 0 leaves it unchanged.
        this.total = in.read(this.total, 0, false);
        this.imgList = (java.util.ArrayList) in.read((Object) cache_imgList, 1, false);
        this.textList = (java.util.ArrayList) in.read((Object) cache_textList, 2, false);
    }
}
