/*
 * Ranking entry that pairs comic details from the comic_center package with an int rank, a long
 * power value and a list of top user infos, encoded under JCE tags 0 to 3. writeTo skips the comic
 * struct and the list when null, and readFrom decodes them with static templates for the struct
 * type and the list element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SComicInfo;

import java.util.ArrayList;

public final class SComicPowerTopItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SComicInfo cache_stComicDetail = new SComicInfo();
    /**
     * Holds one default SPowerTopUserInfo, added in the static block, from which the reader takes
     * the element type for tag 3.
     */
    static ArrayList<SPowerTopUserInfo> cache_topUserList = new ArrayList<>();
    public int rank = 0;
    public long powerValue = 0;
    /**
     * Null by default, so a newly built item writes no tag 0 until details are set.
     */
    public SComicInfo stComicDetail = null;
    public ArrayList<SPowerTopUserInfo> topUserList = null;

    public SComicPowerTopItem() {
    }

    public SComicPowerTopItem(SComicInfo stComicDetail) {
        this.stComicDetail = stComicDetail;
    }

    public SComicPowerTopItem(SComicInfo stComicDetail, int rank) {
        this.stComicDetail = stComicDetail;
        this.rank = rank;
    }

    public SComicPowerTopItem(SComicInfo stComicDetail, int rank, long powerValue) {
        this.stComicDetail = stComicDetail;
        this.rank = rank;
        this.powerValue = powerValue;
    }

    public SComicPowerTopItem(SComicInfo stComicDetail, int rank, long powerValue, ArrayList<SPowerTopUserInfo> topUserList) {
        this.stComicDetail = stComicDetail;
        this.rank = rank;
        this.powerValue = powerValue;
        this.topUserList = topUserList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        SComicInfo sComicInfo = this.stComicDetail;
        if (sComicInfo != null) {
            _os.write(sComicInfo, 0);
        }
        _os.write(this.rank, 1);
        // powerValue is a long written under tag 2, while rank is an int under tag 1; the reads
        // below mirror both types.
        _os.write(this.powerValue, 2);
        ArrayList<SPowerTopUserInfo> arrayList = this.topUserList;
        if (arrayList != null) {
            _os.write(arrayList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stComicDetail = (SComicInfo) _is.read(cache_stComicDetail, 0, false);
        this.rank = _is.read(this.rank, 1, false);
        this.powerValue = _is.read(this.powerValue, 2, false);
        // The unchecked cast takes the list decoded for tag 3, whose element type comes from the
        // template's single SPowerTopUserInfo.
        this.topUserList = (ArrayList) _is.read((Object) cache_topUserList, 3, false);
    }

    static {
        cache_topUserList.add(new SPowerTopUserInfo());
    }
}
