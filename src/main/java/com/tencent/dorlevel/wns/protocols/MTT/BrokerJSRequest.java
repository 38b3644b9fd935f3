/*
 * Packs a JS request: user info and request parameters as nested structs, an event byte, a node
 * number and a list of BrokerJSPDInfo key/value entries. writeTo emits these under tags 0 to 4,
 * and readFrom reads the same tags, each one required, using the static cache objects as type
 * templates for the nested and list fields.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrokerJSRequest extends JceStruct {
    private static final long serialVersionUID = 0L;

    public BrokerUserInfo stUserInfo = null;
    public BrokerRequestParam stRequestParam = null;
    public byte cJSEvent = 0;
    public int iJSNode = 0;
    /**
     * Tag 4 is a list whose entries are each encoded as a nested BrokerJSPDInfo struct.
     */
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stUserInfo, 0);
        _os.write(this.stRequestParam, 1);
        _os.write(this.cJSEvent, 2);
        _os.write(this.iJSNode, 3);
        _os.write(this.vPDInfo, 4);
    }

    /**
     * Static templates shared by all instances; the reader needs them only to know which type each
     * tag decodes to, so they are built once, when the class loads.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static BrokerRequestParam cache_stRequestParam = new BrokerRequestParam();
    static ArrayList<BrokerJSPDInfo> cache_vPDInfo = new ArrayList<BrokerJSPDInfo>();

    static {
        // The list template holds one element so the reader knows to decode every entry of tag 4
        // as a BrokerJSPDInfo.
        BrokerJSPDInfo tmpStuBrokerJSPDInfo = new BrokerJSPDInfo();
        cache_vPDInfo.add(tmpStuBrokerJSPDInfo);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stUserInfo = (BrokerUserInfo) _is.read(cache_stUserInfo, 0, true);
        this.stRequestParam = (BrokerRequestParam) _is.read(cache_stRequestParam, 1, true);
        this.cJSEvent = _is.read(this.cJSEvent, 2, true);
        this.iJSNode = _is.read(this.iJSNode, 3, true);
        // The cast to Object selects the generic read overload, and the unchecked cast back to
        // ArrayList relies on the template being a list.
        this.vPDInfo = (ArrayList<BrokerJSPDInfo>) _is.read((Object) cache_vPDInfo, 4, true);

    }

}
