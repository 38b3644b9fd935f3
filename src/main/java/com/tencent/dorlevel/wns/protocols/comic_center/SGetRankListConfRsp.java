package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SGetRankListConfRsp extends O0000Oo0 {
    static ArrayList<SRankListConf> cache_confList;
    private static final long serialVersionUID = 0;
    public ArrayList<SRankListConf> confList;
    public String errmsg;
    public int ret;
    public int totalNum;

    static {
        // A shared one-element list holding a new SRankListConf, passed as the first argument when
        // reading field 3.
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
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            _os.O000000o(this.errmsg, 1);
        }
        // totalNum is always written under 2, even when errmsg is null and field 1 is absent.
        // Numbers stay fixed rather than shifting.
        _os.O000000o(this.totalNum, 2);
        if (this.confList != null) {
            _os.O000000o(this.confList, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
        this.totalNum = _is.O000000o(this.totalNum, 2, false);
        // confList is read under 3, matching writeTo. Constructors leave it null unless the
        // four-argument form is used.
        this.confList = (ArrayList) _is.O000000o((Object) cache_confList, 3, false);
    }
}
