/*
 * Carries a community feeds-list response through the JCE tagged binary format. writeTo emits ret,
 * errmsg, list and comicList under tags 0 to 3, and readFrom reads them back in the same ascending
 * tag order. readFrom requires tags 0, 1 and 2, so writeTo emits them unconditionally, and only
 * comicList at tag 3 is optional on both sides. The static prototypes are built once at class load
 * and shared by every decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;

import java.util.ArrayList;

public final class SGetCommunityFeedsListRsp extends JceStruct {
    static ArrayList<SFeeds> listDefault;
    static SAllFeedDetail comicListDefault;
    private static final long serialVersionUID = 0;
    public int ret;
    public String errmsg;
    public ArrayList<SFeeds> list;
    public SAllFeedDetail comicList;

    public SGetCommunityFeedsListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.comicList = null;
    }

    public SGetCommunityFeedsListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.comicList = null;
        this.ret = ret;
    }

    public SGetCommunityFeedsListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.comicList = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetCommunityFeedsListRsp(int ret, String errmsg, ArrayList<SFeeds> list) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.comicList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    /**
     * Every constructor first resets all four fields to their defaults and then overwrites only
     * the leading arguments it takes. For example, the three-argument form leaves comicList null,
     * so writeTo then omits tag 3.
     */
    public SGetCommunityFeedsListRsp(int ret, String errmsg, ArrayList<SFeeds> list, SAllFeedDetail comicList) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.comicList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.comicList = comicList;
    }

    // Prototype values that tell the decoder which element types to read.
    static {
        listDefault = new ArrayList<SFeeds>();
        listDefault.add(new SFeeds());
        comicListDefault = new SAllFeedDetail();
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errmsg, 1);
        jceOutputStream.write(this.list, 2);
        if (this.comicList != null) {
            jceOutputStream.write(this.comicList, 3);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // A required read throws when its tag is missing, so a payload lacking tag 0, 1 or 2 stops
        // decoding here instead of keeping defaults.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
        this.list = (ArrayList<SFeeds>)jceInputStream.read((Object) SGetCommunityFeedsListRsp.listDefault, 2, true);
        // comicList is read as optional, so an absent tag 3 does not stop decoding.
        this.comicList = (SAllFeedDetail)jceInputStream.read(SGetCommunityFeedsListRsp.comicListDefault, 3, false);
    }
}
