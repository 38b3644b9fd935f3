/*
 * Carries the result of a collection-list query as a JCE struct under tags 0 to 9. It holds a
 * result code and message, two totals, an end flag, an id list, a list of SFavInfo entries, a URL
 * and two int counters. readFrom insists on the code and message and treats the rest as optional.
 * It uses static template lists to learn the element types of tags 5 and 6.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCollectListWebRsp extends JceStruct {

    public SCollectListWebRsp() {
        ret = 0;
        errmsg = "";
        total = 0;
        filterTotal = 0;
        // isEnd starts true, so a decoded response without tag 4 reports the end as reached.
        isEnd = true;
        idList = null;
        favList = null;
        allCollectUrl = "";
        updateComicNum = 0;
        isShowAll = 0;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal, boolean isEnd, ArrayList<String> idList, ArrayList<SFavInfo> favList, String allCollectUrl, int updateComicNum, int isShowAll) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.isEnd = isEnd;
        this.idList = idList;
        this.favList = favList;
        this.allCollectUrl = allCollectUrl;
        this.updateComicNum = updateComicNum;
        this.isShowAll = isShowAll;
    }

    public int ret;

    public String errmsg;

    public long total;

    public long filterTotal;

    public boolean isEnd;

    public ArrayList<String> idList;

    public ArrayList<SFavInfo> favList;

    public String allCollectUrl;

    public int updateComicNum;

    public int isShowAll;

    @Override
    public void writeTo(JceOutputStream jce) {
        jce.write(ret, 0);
        // Unlike the fields below, ret and errmsg are written with no null check, matching
        // readFrom, which requires both.
        jce.write(errmsg, 1);
        jce.write(total, 2);
        jce.write(filterTotal, 3);
        jce.write(isEnd, 4);
        if (null != idList) {
            jce.write(idList, 5);
        }
        if (null != favList) {
            jce.write(favList, 6);
        }
        if (null != allCollectUrl) {
            jce.write(allCollectUrl, 7);
        }
        jce.write(updateComicNum, 8);
        jce.write(isShowAll, 9);
    }

    static ArrayList<String> cache_idList = new ArrayList<String>();

    static ArrayList<SFavInfo> cache_favList = new ArrayList<SFavInfo>();

    static {
        // Sample elements tell the reader the element types: String for tag 5 and SFavInfo for tag
        // 6.
        cache_idList.add("");
        {
            SFavInfo tmp;
            tmp = new SFavInfo();
            cache_favList.add(tmp);
        }
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // The required flag makes decoding fail when tag 0 or 1 is missing. Every later tag falls
        // back to its current value, or for strings to whatever readString returns.
        ret = jce.read(ret, 0, true);
        errmsg = jce.readString(1, true);
        total = jce.read(total, 2, false);
        filterTotal = jce.read(filterTotal, 3, false);
        isEnd = jce.read(isEnd, 4, false);
        idList = (ArrayList<String>) jce.read(cache_idList, 5, false);
        favList = (ArrayList<SFavInfo>) jce.read(cache_favList, 6, false);
        allCollectUrl = jce.readString(7, false);
        updateComicNum = jce.read(updateComicNum, 8, false);
        isShowAll = jce.read(isShowAll, 9, false);
    }
}
