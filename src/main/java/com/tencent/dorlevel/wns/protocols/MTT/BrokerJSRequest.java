package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * No field is null-checked before writing, and readFrom reads all five with the flag true. vPDInfo
 * at number 4 is the only list.
 */
public final class BrokerJSRequest extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public BrokerUserInfo stUserInfo = null;
    public BrokerRequestParam stRequestParam = null;
    public byte cJSEvent = 0;
    public int iJSNode = 0;
    public ArrayList<BrokerJSPDInfo> vPDInfo = null;

    public BrokerJSRequest() {

    }

    public BrokerJSRequest(BrokerUserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public BrokerJSRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
    }

    public BrokerJSRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte cJSEvent) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.cJSEvent = cJSEvent;
    }

    public BrokerJSRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte cJSEvent, int iJSNode) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
    }

    public BrokerJSRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte cJSEvent, int iJSNode, ArrayList<BrokerJSPDInfo> vPDInfo) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.cJSEvent = cJSEvent;
        this.iJSNode = iJSNode;
        this.vPDInfo = vPDInfo;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.stUserInfo, 0);
        _os.O000000o(this.stRequestParam, 1);
        _os.O00000Oo(this.cJSEvent, 2);
        _os.O000000o(this.iJSNode, 3);
        _os.O000000o(this.vPDInfo, 4);
    }

    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static BrokerRequestParam cache_stRequestParam = new BrokerRequestParam();
    /**
     * The static block seeds this list with one default BrokerJSPDInfo, so the list handed to the
     * reader always has an element of the right type. Changing the list affects every readFrom.
     */
    static ArrayList<BrokerJSPDInfo> cache_vPDInfo = new ArrayList<BrokerJSPDInfo>();

    static {
        BrokerJSPDInfo tmpStuBrokerJSPDInfo = new BrokerJSPDInfo();
        cache_vPDInfo.add(tmpStuBrokerJSPDInfo);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.stUserInfo = (BrokerUserInfo) _is.O000000o(cache_stUserInfo, 0, true);
        this.stRequestParam = (BrokerRequestParam) _is.O000000o(cache_stRequestParam, 1, true);
        this.cJSEvent = _is.O000000o(this.cJSEvent, 2, true);
        this.iJSNode = _is.O000000o(this.iJSNode, 3, true);
        // Number 4 pairs with the list that writeTo writes last. The reader's return value, not
        // the shared sample, becomes vPDInfo.
        this.vPDInfo = (ArrayList<BrokerJSPDInfo>) _is.O000000o((Object) cache_vPDInfo, 4, true);

    }

}
