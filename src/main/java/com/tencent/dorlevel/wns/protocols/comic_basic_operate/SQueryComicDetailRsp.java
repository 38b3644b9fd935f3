/*
 * Response struct holding a mode, an optional page block, an optional nested comic-info struct, a
 * return code, an error message and an ad-strategy string, under tags 0 to 5. writeTo skips the
 * two nested structs and the two strings when they are null and always writes both ints. readFrom
 * reads all six tags as optional. It uses two static template instances to tell the struct reads
 * which nested type each tag holds.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static templates, one per nested type, shared by every instance and passed to the struct
     * reads of tags 1 and 2 to fix the decoded class.
     */
    static SQueryComicDetailBodyPageInfo cache_pageInfo = new SQueryComicDetailBodyPageInfo();
    static SQueryComicDetailBodyComicInfo cache_comicInfo = new SQueryComicDetailBodyComicInfo();
    public int detailMode = 0;
    /**
     * Both nested blocks start null, so an instance built without them writes only tags 0, 3, 4
     * and 5.
     */
    public SQueryComicDetailBodyPageInfo pageInfo = null;
    public SQueryComicDetailBodyComicInfo comicInfo = null;
    /**
     * A decoded response that lacks tag 3 keeps the current ret, which is 0 on a fresh instance.
     */
    public int ret = 0;
    public String errmsg = "";
    public String adStrategy = "";

    public SQueryComicDetailRsp() {

    }

    /**
     * The constructors fill a prefix of detailMode, pageInfo, comicInfo, ret, errmsg and
     * adStrategy in that order; any field past the prefix keeps its initializer.
     */
    public SQueryComicDetailRsp(int detailMode) {
        this.detailMode = detailMode;
    }

    public SQueryComicDetailRsp(int detailMode, SQueryComicDetailBodyPageInfo pageInfo) {
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
    }

    public SQueryComicDetailRsp(int detailMode, SQueryComicDetailBodyPageInfo pageInfo, SQueryComicDetailBodyComicInfo comicInfo) {
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
        this.comicInfo = comicInfo;
    }

    public SQueryComicDetailRsp(int detailMode, SQueryComicDetailBodyPageInfo pageInfo, SQueryComicDetailBodyComicInfo comicInfo, int ret) {
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
        this.comicInfo = comicInfo;
        this.ret = ret;
    }

    public SQueryComicDetailRsp(int detailMode, SQueryComicDetailBodyPageInfo pageInfo, SQueryComicDetailBodyComicInfo comicInfo, int ret, String errmsg) {
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
        this.comicInfo = comicInfo;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryComicDetailRsp(int detailMode, SQueryComicDetailBodyPageInfo pageInfo, SQueryComicDetailBodyComicInfo comicInfo, int ret, String errmsg, String adStrategy) {
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
        this.comicInfo = comicInfo;
        this.ret = ret;
        this.errmsg = errmsg;
        this.adStrategy = adStrategy;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // detailMode goes out under tag 0 here, while the request carries it under tag 1; tag
        // numbers belong to each struct and are not shared between them.
        outputStream.write(this.detailMode, 0);
        if (this.pageInfo != null) {
            outputStream.write(this.pageInfo, 1);
        }
        if (this.comicInfo != null) {
            outputStream.write(this.comicInfo, 2);
        }
        outputStream.write(this.ret, 3);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 4);
        }
        if (this.adStrategy != null) {
            outputStream.write(this.adStrategy, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.detailMode = inputStream.read(this.detailMode, 0, false);
        this.pageInfo = (SQueryComicDetailBodyPageInfo) inputStream.read(cache_pageInfo, 1, false);
        // The cast must match the type of cache_comicInfo; swapping the templates for tags 1 and 2
        // would decode each block into the wrong class.
        this.comicInfo = (SQueryComicDetailBodyComicInfo) inputStream.read(cache_comicInfo, 2, false);
        this.ret = inputStream.read(this.ret, 3, false);
        this.errmsg = inputStream.readString(4, false);
        this.adStrategy = inputStream.readString(5, false);
    }
}
