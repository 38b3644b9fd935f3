/*
 * Holds a request for rank-list base settings: rankId, pageNum and comicType as JCE int tags 0, 1
 * and 2. All three are always written and read as optional, and each read passes the current value
 * as its fallback. Each constructor sets the fields it does not take to 0, so new
 * SGetRankListBaseConfReq(5) sends rankId 5, pageNum 0 and comicType 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRankListBaseConfReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int comicType;
    public int pageNum;
    public int rankId;

    public SGetRankListBaseConfReq() {
        this.rankId = 0;
        this.pageNum = 0;
        this.comicType = 0;
    }

    public SGetRankListBaseConfReq(int rankId) {
        this.pageNum = 0;
        this.comicType = 0;
        this.rankId = rankId;
    }

    public SGetRankListBaseConfReq(int rankId, int pageNum) {
        this.comicType = 0;
        this.rankId = rankId;
        this.pageNum = pageNum;
    }

    public SGetRankListBaseConfReq(int rankId, int pageNum, int comicType) {
        this.rankId = rankId;
        this.pageNum = pageNum;
        this.comicType = comicType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.rankId, 0);
        _os.write(this.pageNum, 1);
        _os.write(this.comicType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.rankId = _is.read(this.rankId, 0, false);
        this.pageNum = _is.read(this.pageNum, 1, false);
        this.comicType = _is.read(this.comicType, 2, false);
    }
}
