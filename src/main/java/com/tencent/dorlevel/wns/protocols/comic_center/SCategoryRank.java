/*
 * Links a comic id and an app id to a rank id within a category ranking, encoded under JCE tags 0,
 * 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 分类排行榜位置
 */
public final class SCategoryRank extends JceStruct {
    public String comic_id = "";
    public int appid = 0;
    public String rank_id = "";
    private static final long serialVersionUID = 0L;

    public SCategoryRank() {
    }

    public SCategoryRank(String comic_id) {
        this.comic_id = comic_id;
    }

    public SCategoryRank(String comic_id, int appid) {
        this.comic_id = comic_id;
        this.appid = appid;
    }

    public SCategoryRank(String comic_id, int appid, String rank_id) {
        this.comic_id = comic_id;
        this.appid = appid;
        this.rank_id = rank_id;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // Every field is written unconditionally, so both strings must be non-null when encoding.
        paramJceOutputStream.write(this.comic_id, 0);
        paramJceOutputStream.write(this.appid, 1);
        paramJceOutputStream.write(this.rank_id, 2);
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // All three tags are required on decode, so an entry missing any of them fails instead of
        // taking a default. SCategoryRankList decodes each of its elements this way.
        this.comic_id = paramJceInputStream.readString(0, true);
        this.appid = paramJceInputStream.read(this.appid, 1, true);
        this.rank_id = paramJceInputStream.readString(2, true);
    }
}
