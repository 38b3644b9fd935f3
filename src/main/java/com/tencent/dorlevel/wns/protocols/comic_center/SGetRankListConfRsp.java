/*
 * Holds the reply to the rank-list settings request: ret, errmsg, a totalNum count and a list of
 * SRankListConf, encoded as JCE tags 0 to 3. The ints are always written, while errmsg and
 * confList are left out when null, and readFrom reads every tag as optional. The static
 * cache_confList is built once and shared by all instances as the list's element-type prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRankListConfRsp extends JceStruct {
    /**
     * Its single default SRankListConf tells the reader to decode each element of tag 3 as that
     * struct.
     */
    static ArrayList<SRankListConf> cache_confList;
    private static final long serialVersionUID = 0;
    public ArrayList<SRankListConf> confList;
    public String errmsg;
    public int ret;
    public int totalNum;

    static {
        ArrayList arrayList = new ArrayList();
        cache_confList = arrayList;
        SRankListConf sRankListConf = new SRankListConf();
        arrayList.add(sRankListConf);
    }

    public SGetRankListConfRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.totalNum = 0;
        this.confList = null;
    }

    public SGetRankListConfRsp(int ret) {
        this.errmsg = "";
        this.totalNum = 0;
        this.confList = null;
        this.ret = ret;
    }

    public SGetRankListConfRsp(int ret, String errmsg) {
        this.totalNum = 0;
        this.confList = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetRankListConfRsp(int ret, String errmsg, int totalNum) {
        this.confList = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalNum = totalNum;
    }

    public SGetRankListConfRsp(int ret, String errmsg, int totalNum, ArrayList<SRankListConf> confList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.totalNum = totalNum;
        this.confList = confList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        // totalNum is written even when errmsg is null and tag 1 is skipped, so the tags on the
        // wire need not be contiguous, for example 0, 2 and 3.
        _os.write(this.totalNum, 2);
        if (this.confList != null) {
            _os.write(this.confList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.totalNum = _is.read(this.totalNum, 2, false);
        // The list is decoded against cache_confList and cast back to ArrayList.
        this.confList = (ArrayList) _is.read((Object) cache_confList, 3, false);
    }
}
