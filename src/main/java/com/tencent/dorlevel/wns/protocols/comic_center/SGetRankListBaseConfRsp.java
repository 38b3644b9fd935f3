/*
 * Holds a reply with ret, errmsg, a list of SRankListBaseConf and a nested GetComicRankListV2Rsp,
 * encoded as JCE tags 0 to 3. Two static prototypes, built once in the static block, give readFrom
 * the element type of the list and the struct type of the nested reply. writeTo leaves out any
 * null reference field and readFrom treats every tag as optional, so a reply from the two-argument
 * constructor carries only tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRankListBaseConfRsp extends JceStruct {
    /**
     * Holds one default SRankListBaseConf, which fixes the element type decoded for tag 2.
     */
    static ArrayList<SRankListBaseConf> cache_confList;
    /**
     * A default GetComicRankListV2Rsp passed as the prototype for tag 3; readFrom casts the
     * decoded value back to this type.
     */
    static GetComicRankListV2Rsp cache_rankInfo;
    private static final long serialVersionUID = 0;
    public ArrayList<SRankListBaseConf> confList;
    public String errmsg;
    public GetComicRankListV2Rsp rankInfo;
    public int ret;

    static {
        ArrayList arrayList = new ArrayList();
        cache_confList = arrayList;
        SRankListBaseConf sRankListBaseConf = new SRankListBaseConf();
        arrayList.add(sRankListBaseConf);
        GetComicRankListV2Rsp getComicRankListV2Rsp = new GetComicRankListV2Rsp();
        cache_rankInfo = getComicRankListV2Rsp;
    }

    public SGetRankListBaseConfRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.confList = null;
        this.rankInfo = null;
    }

    public SGetRankListBaseConfRsp(int ret) {
        this.errmsg = "";
        this.confList = null;
        this.rankInfo = null;
        this.ret = ret;
    }

    public SGetRankListBaseConfRsp(int ret, String errmsg) {
        this.confList = null;
        this.rankInfo = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetRankListBaseConfRsp(int ret, String errmsg, ArrayList<SRankListBaseConf> confList) {
        this.rankInfo = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.confList = confList;
    }

    public SGetRankListBaseConfRsp(int ret, String errmsg, ArrayList<SRankListBaseConf> confList, GetComicRankListV2Rsp rankInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.confList = confList;
        this.rankInfo = rankInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.confList != null) {
            _os.write(this.confList, 2);
        }
        // rankInfo is nested whole under tag 3, so its own fields keep their own tag numbers
        // inside that nested struct.
        if (this.rankInfo != null) {
            _os.write(this.rankInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.confList = (ArrayList) _is.read((Object) cache_confList, 2, false);
        this.rankInfo = (GetComicRankListV2Rsp) _is.read(cache_rankInfo, 3, false);
    }
}
