/*
 * Carries a paged rank-list request with rankId, pageId and pageNum at tags 0 to 2; writeTo always
 * writes all three and readFrom reads them back as optional ints.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicRankListV2Req extends JceStruct {
    public int rankId = 0;
    public int pageId = 0;
    public int pageNum = 0;
    public GetComicRankListV2Req() {
    }
    public GetComicRankListV2Req(int rankId) {
        this.rankId = rankId;
    }
    public GetComicRankListV2Req(int rankId, int pageId) {
        this.rankId = rankId;
        this.pageId = pageId;
    }
    public GetComicRankListV2Req(int rankId, int pageId, int pageNum) {
        this.rankId = rankId;
        this.pageId = pageId;
        this.pageNum = pageNum;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.rankId, 0);
        os.write(this.pageId, 1);
        os.write(this.pageNum, 2);
    }
    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the current value as its default, so a missing tag leaves that field
        // unchanged; on a fresh instance, an absent pageNum stays 0.
        this.rankId = is.read(this.rankId, 0, false);
        this.pageId = is.read(this.pageId, 1, false);
        this.pageNum = is.read(this.pageNum, 2, false);
    }
    private static final long serialVersionUID = 0;
}
