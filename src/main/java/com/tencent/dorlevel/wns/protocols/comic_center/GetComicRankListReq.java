/*
 * Holds a rank-list request with seven tagged fields, from rankId at tag 0 to newVipCenter at tag
 * 6, and moves it to and from the JCE wire format. Each constructor sets a leading run of fields
 * in declaration order and leaves the rest at their defaults. writeTo and readFrom must give each
 * field the same tag number, or the peer decodes values into the wrong fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicRankListReq extends JceStruct {
    public int rankId = 0;
    public int rankType = 0;
    public int start = 0;
    public int end = 0;
    public int page = 0;
    public ArrayList<String> idList = null;
    public int newVipCenter = 0;
    public GetComicRankListReq() {
    }
    public GetComicRankListReq(int rankId) {
        this.rankId = rankId;
    }
    public GetComicRankListReq(int rankId, int rankType) {
        this.rankId = rankId;
        this.rankType = rankType;
    }
    public GetComicRankListReq(int rankId, int rankType, int start) {
        this.rankId = rankId;
        this.rankType = rankType;
        this.start = start;
    }
    public GetComicRankListReq(int rankId, int rankType, int start, int end) {
        this.rankId = rankId;
        this.rankType = rankType;
        this.start = start;
        this.end = end;
    }
    public GetComicRankListReq(int rankId, int rankType, int start, int end, int page) {
        this.rankId = rankId;
        this.rankType = rankType;
        this.start = start;
        this.end = end;
        this.page = page;
    }
    public GetComicRankListReq(int rankId, int rankType, int start, int end, int page, ArrayList<String> idList) {
        this.rankId = rankId;
        this.rankType = rankType;
        this.start = start;
        this.end = end;
        this.page = page;
        this.idList = idList;
    }
    public GetComicRankListReq(int rankId, int rankType, int start, int end, int page, ArrayList<String> idList, int newVipCenter) {
        this.rankId = rankId;
        this.rankType = rankType;
        this.start = start;
        this.end = end;
        this.page = page;
        this.idList = idList;
        this.newVipCenter = newVipCenter;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.rankId, 0);
        os.write(this.rankType, 1);
        os.write(this.start, 2);
        os.write(this.end, 3);
        os.write(this.page, 4);
        // idList starts as null, so it is written only once it has been set, and a request built
        // with any shorter constructor simply leaves tag 5 out.
        if (this.idList != null) {
            os.write(this.idList, 5);
        }
        os.write(this.newVipCenter, 6);
    }
    @Override
    public void readFrom(JceInputStream is) {
        // Tags 0, 1 and 4 are read as required, and writeTo always emits them. The optional reads
        // pass the current field as their default, so an absent start stays 0 on a fresh instance.
        this.rankId = is.read(this.rankId, 0, true);
        this.rankType = is.read(this.rankType, 1, true);
        this.start = is.read(this.start, 2, false);
        this.end = is.read(this.end, 3, false);
        this.page = is.read(this.page, 4, true);
        this.idList = (ArrayList<String>)is.read((Object)cache_idList, 5, false);
        this.newVipCenter = is.read(this.newVipCenter, 6, false);
    }
    /**
     * Holds one empty string, so the list read at tag 5 has a sample element that tells it the
     * item type is String. The static block runs at class load, before any readFrom can use the
     * list.
     */
    static ArrayList<String> cache_idList;
    static {
        cache_idList = new ArrayList<String>();
        cache_idList.add("");
    }
    private static final long serialVersionUID = 0;
}
