/*
 * Holds the reply to a section query and maps it onto JCE tags 0 to 4: comicInfo, adStrategy, ret,
 * errmsg and readProgress. writeTo omits any null object or string field. readFrom reads every tag
 * as optional and uses the two static instances only as type prototypes for the nested structs.
 * Each constructor resets all five fields and then fills a leading prefix of that order.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicSectionInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared type templates for decoding tags 0 and 4. Because they are static, they must stay
     * free of response data.
     */
    static SSimpleComicInfo cache_comicInfo = new SSimpleComicInfo();
    static SimpleReadProgressInfo cache_readProgress = new SimpleReadProgressInfo();
    public String adStrategy;
    public SSimpleComicInfo comicInfo;
    public String errmsg;
    public int ret;
    public SimpleReadProgressInfo readProgress;

    public SQueryComicSectionInfoRsp() {
        this.comicInfo = null;
        this.adStrategy = "";
        this.ret = 0;
        this.errmsg = "";
        this.readProgress = null;
    }

    public SQueryComicSectionInfoRsp(SSimpleComicInfo comicInfo) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.ret = 0;
        this.errmsg = "";
        this.readProgress = null;
        this.comicInfo = comicInfo;
    }

    public SQueryComicSectionInfoRsp(SSimpleComicInfo comicInfo, String adStrategy) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.ret = 0;
        this.errmsg = "";
        this.readProgress = null;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
    }

    /**
     * ret is the third parameter and uses tag 2, unlike the buy-info reply where it comes first.
     * Setting a result code here therefore requires passing comicInfo and adStrategy before it.
     */
    public SQueryComicSectionInfoRsp(SSimpleComicInfo comicInfo, String adStrategy, int ret) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.ret = 0;
        this.errmsg = "";
        this.readProgress = null;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.ret = ret;
    }

    public SQueryComicSectionInfoRsp(SSimpleComicInfo comicInfo, String adStrategy, int ret, String errmsg) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.ret = 0;
        this.errmsg = "";
        this.readProgress = null;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryComicSectionInfoRsp(SSimpleComicInfo comicInfo, String adStrategy, int ret, String errmsg, SimpleReadProgressInfo readProgress) {
        this.comicInfo = null;
        this.adStrategy = "";
        this.ret = 0;
        this.errmsg = "";
        this.readProgress = null;
        this.comicInfo = comicInfo;
        this.adStrategy = adStrategy;
        this.ret = ret;
        this.errmsg = errmsg;
        this.readProgress = readProgress;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicInfo != null) {
            _os.write(this.comicInfo, 0);
        }
        if (this.adStrategy != null) {
            _os.write(this.adStrategy, 1);
        }
        // ret is always written, even when 0, while the struct at tag 0 may be missing. A decoded
        // reply can therefore carry a result code with no comic data.
        _os.write(this.ret, 2);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 3);
        }
        if (this.readProgress != null) {
            _os.write(this.readProgress, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicInfo = (SSimpleComicInfo) _is.read(cache_comicInfo, 0, false);
        this.adStrategy = _is.readString(1, false);
        // If tag 2 is absent, ret keeps its current value, which is 0 on a freshly constructed
        // reply.
        this.ret = _is.read(this.ret, 2, false);
        this.errmsg = _is.readString(3, false);
        this.readProgress = (SimpleReadProgressInfo) _is.read(cache_readProgress, 4, false);
    }
}
