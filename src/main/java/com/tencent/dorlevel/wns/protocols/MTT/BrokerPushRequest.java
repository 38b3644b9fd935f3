package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class BrokerPushRequest extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public BrokerUserInfo stUserInfo = null;
    public String strCookie = "";
    public int iPushTime = 0;
    public ArrayList<PushAppReqList> vPushAppReqData = null;

    public BrokerPushRequest() {

    }

    public BrokerPushRequest(BrokerUserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public BrokerPushRequest(BrokerUserInfo stUserInfo, String strCookie) {
        this.stUserInfo = stUserInfo;
        this.strCookie = strCookie;
    }

    public BrokerPushRequest(BrokerUserInfo stUserInfo, String strCookie, int iPushTime) {
        this.stUserInfo = stUserInfo;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
    }

    public BrokerPushRequest(BrokerUserInfo stUserInfo, String strCookie, int iPushTime, ArrayList<PushAppReqList> vPushAppReqData) {
        this.stUserInfo = stUserInfo;
        this.strCookie = strCookie;
        this.iPushTime = iPushTime;
        this.vPushAppReqData = vPushAppReqData;
    }

    /**
     * stUserInfo and strCookie are written only when non-null and read with the flag false.
     * iPushTime and vPushAppReqData are always written and read with the flag true.
     */
    @Override
    public void writeTo(O0000OOo _os) {
        if (this.stUserInfo != null)
            _os.O000000o(this.stUserInfo, 0);

        if (this.strCookie != null)
            _os.O000000o(this.strCookie, 1);

        _os.O000000o(this.iPushTime, 2);
        _os.O000000o(this.vPushAppReqData, 3);
    }

    /**
     * These shared samples are passed to readFrom. The static block seeds the list with one
     * default PushAppReqList.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static ArrayList<PushAppReqList> cache_vPushAppReqData = new ArrayList<PushAppReqList>();

    static {
        PushAppReqList tmpStuPushAppReqList = new PushAppReqList();
        cache_vPushAppReqData.add(tmpStuPushAppReqList);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.stUserInfo = (BrokerUserInfo) _is.O000000o(cache_stUserInfo, 0, false);
        this.strCookie = _is.O000000o(1, false);
        this.iPushTime = _is.O000000o(this.iPushTime, 2, true);
        this.vPushAppReqData = (ArrayList<PushAppReqList>) _is.O000000o((Object) cache_vPushAppReqData, 3, true);
    }
}
