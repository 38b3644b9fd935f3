/*
 * Carries a push request: user info, a cookie string, a push time and a list of PushAppReqList
 * entries, under tags 0 to 3. The first two fields are optional on both sides, being written only
 * when non-null and read with the required flag off. The push time and the list are always written
 * and are required on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrokerPushRequest extends JceStruct {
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null struct leaves tag 0 out of the stream, which readFrom accepts because it
        // reads tag 0 as optional.
        if (this.stUserInfo != null)
            _os.write(this.stUserInfo, 0);

        if (this.strCookie != null)
            _os.write(this.strCookie, 1);

        _os.write(this.iPushTime, 2);
        _os.write(this.vPushAppReqData, 3);
    }

    /**
     * Shared templates for readFrom; the list template holds one PushAppReqList so the reader
     * knows the type of each entry at tag 3.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static ArrayList<PushAppReqList> cache_vPushAppReqData = new ArrayList<PushAppReqList>();

    static {
        PushAppReqList tmpStuPushAppReqList = new PushAppReqList();
        cache_vPushAppReqData.add(tmpStuPushAppReqList);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stUserInfo = (BrokerUserInfo) _is.read(cache_stUserInfo, 0, false);
        this.strCookie = _is.readString(1, false);
        // Tags 2 and 3 stay required, so a message that carries only user info and a cookie fails
        // to decode.
        this.iPushTime = _is.read(this.iPushTime, 2, true);
        this.vPushAppReqData = (ArrayList<PushAppReqList>) _is.read((Object) cache_vPushAppReqData, 3, true);
    }
}
