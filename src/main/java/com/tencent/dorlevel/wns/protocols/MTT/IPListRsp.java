/*
 * Holds five lists for the Jce tagged wire format: four string lists and one list of JoinIPInfo
 * records, tagged 0 to 4 in declaration order. writeTo emits only the lists that are non-null, and
 * readFrom reads every tag as optional, so a message may carry any subset of them. The static
 * cache_ lists are shared by all instances and serve only as read prototypes for the Jce reader.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The tag numbers in writeTo and readFrom must stay paired field by field; changing one side alone
 * makes a peer decode a list into the wrong field or skip it.
 */
public final class IPListRsp extends JceStruct {
    /**
     * Each cache_ list is a prototype passed to JceInputStream.read so the reader knows to build a
     * list and which element type to decode; these lists are never written out.
     */
    static ArrayList<String> cache_vQProxyList = new ArrayList<>();
    static ArrayList<String> cache_vProxyList;
    static ArrayList<String> cache_vRelayList;
    static ArrayList<String> cache_vWupSocketList;
    static ArrayList<JoinIPInfo> cache_vJoinIPInfo;
    private static final long serialVersionUID = 0;
    /**
     * A null list means "not present": writeTo skips it, so leaving any of these null keeps that
     * tag out of the encoded message.
     */
    public ArrayList<String> vQProxyList = null;
    public ArrayList<String> vProxyList = null;
    public ArrayList<String> vRelayList = null;
    public ArrayList<String> vWupSocketList = null;
    public ArrayList<JoinIPInfo> vJoinIPInfo = null;

    static {
        // Each prototype gets exactly one sample element, because the reader takes the element
        // type from the list's contents; an empty prototype would give it nothing to go on.
        cache_vQProxyList.add("");
        cache_vProxyList = new ArrayList<>();
        cache_vProxyList.add("");
        cache_vRelayList = new ArrayList<>();
        cache_vRelayList.add("");
        cache_vWupSocketList = new ArrayList<>();
        cache_vWupSocketList.add("");
        cache_vJoinIPInfo = new ArrayList<>();
        // A default-constructed JoinIPInfo is enough here, since only its type matters to the
        // reader.
        JoinIPInfo joinIPInfo = new JoinIPInfo();
        cache_vJoinIPInfo.add(joinIPInfo);
    }

    public IPListRsp() {
    }

    /**
     * The constructors fill the lists in tag order, one more per overload; any list not passed
     * stays null and is omitted when written.
     */
    public IPListRsp(ArrayList<String> vQProxyList) {
        this.vQProxyList = vQProxyList;
    }

    public IPListRsp(ArrayList<String> vQProxyList, ArrayList<String> vProxyList) {
        this.vQProxyList = vQProxyList;
        this.vProxyList = vProxyList;
    }

    public IPListRsp(ArrayList<String> vQProxyList, ArrayList<String> vProxyList, ArrayList<String> vRelayList) {
        this.vQProxyList = vQProxyList;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
    }

    public IPListRsp(ArrayList<String> vQProxyList, ArrayList<String> vProxyList, ArrayList<String> vRelayList, ArrayList<String> vWupSocketList) {
        this.vQProxyList = vQProxyList;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.vWupSocketList = vWupSocketList;
    }

    public IPListRsp(ArrayList<String> vQProxyList, ArrayList<String> vProxyList, ArrayList<String> vRelayList, ArrayList<String> vWupSocketList, ArrayList<JoinIPInfo> vJoinIPInfo) {
        this.vQProxyList = vQProxyList;
        this.vProxyList = vProxyList;
        this.vRelayList = vRelayList;
        this.vWupSocketList = vWupSocketList;
        this.vJoinIPInfo = vJoinIPInfo;
    }

    /**
     * Each list is written under its own tag only when set, which matches readFrom treating all
     * five tags as optional.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vQProxyList != null) {
            out.write(this.vQProxyList, 0);
        }
        if (this.vProxyList != null) {
            out.write(this.vProxyList, 1);
        }
        if (this.vRelayList != null) {
            out.write(this.vRelayList, 2);
        }
        if (this.vWupSocketList != null) {
            out.write(this.vWupSocketList, 3);
        }
        if (this.vJoinIPInfo != null) {
            out.write(this.vJoinIPInfo, 4);
        }
    }

    /**
     * All reads use required=false, so a message missing a tag still decodes; the raw ArrayList
     * casts are unchecked and rely on the prototype's element type.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.vQProxyList = (ArrayList) in.read((Object) cache_vQProxyList, 0, false);
        this.vProxyList = (ArrayList) in.read((Object) cache_vProxyList, 1, false);
        this.vRelayList = (ArrayList) in.read((Object) cache_vRelayList, 2, false);
        this.vWupSocketList = (ArrayList) in.read((Object) cache_vWupSocketList, 3, false);
        this.vJoinIPInfo = (ArrayList) in.read((Object) cache_vJoinIPInfo, 4, false);
    }
}
