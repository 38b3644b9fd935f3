package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with tags 0 to 5. detailMode and ret are always written. The nested objects and the
 * strings are written only when non-null.
 */
public final class SQueryComicDetailRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * These two static instances are shared by all readFrom calls and passed in for tags 1 and 2.
     * The results are cast to the field types.
     */
    static SQueryComicDetailBodyPageInfo cache_pageInfo = new SQueryComicDetailBodyPageInfo();
    static SQueryComicDetailBodyComicInfo cache_comicInfo = new SQueryComicDetailBodyComicInfo();
    public int detailMode = 0;
    public SQueryComicDetailBodyPageInfo pageInfo = null;
    /**
     * pageInfo and comicInfo both start as null, so a response built by the shorter constructors
     * leaves out tags 1 and 2.
     */
    public SQueryComicDetailBodyComicInfo comicInfo = null;
    public int ret = 0;
    public String errmsg = "";
    public String adStrategy = "";

    public SQueryComicDetailRsp() {

    }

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

    /**
     * ret comes after the two nested objects in the parameter list because constructor order
     * matches tag order, with ret at tag 3.
     */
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
    public void writeTo(O0000OOo outputStream) {
        outputStream.O000000o(this.detailMode, 0);
        if (this.pageInfo != null) {
            outputStream.O000000o(this.pageInfo, 1);
        }
        if (this.comicInfo != null) {
            outputStream.O000000o(this.comicInfo, 2);
        }
        outputStream.O000000o(this.ret, 3);
        if (this.errmsg != null) {
            outputStream.O000000o(this.errmsg, 4);
        }
        if (this.adStrategy != null) {
            outputStream.O000000o(this.adStrategy, 5);
        }
    }

    /**
     * Reads tags 0 to 5, all with false. errmsg and adStrategy are read with only the tag and
     * false, without passing their current value in.
     */
    @Override
    public void readFrom(O0000O0o_2 inputStream) {
        this.detailMode = inputStream.O000000o(this.detailMode, 0, false);
        this.pageInfo = (SQueryComicDetailBodyPageInfo) inputStream.O000000o(cache_pageInfo, 1, false);
        this.comicInfo = (SQueryComicDetailBodyComicInfo) inputStream.O000000o(cache_comicInfo, 2, false);
        this.ret = inputStream.O000000o(this.ret, 3, false);
        this.errmsg = inputStream.O000000o(4, false);
        this.adStrategy = inputStream.O000000o(5, false);
    }
}
