/*
 * JCE-serialized server-list response made of a required error code, IPv4 and IPv6 ServerInfo
 * lists, the client's IPv6 address string and a net-speed list. writeTo emits each non-null field
 * under tags 0 to 4. readFrom decodes them, using the static template lists to tell the decoder
 * each list's element type.
 */
package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class NACResponse extends JceStruct {
    public int errCode = 0;
    public ArrayList<ServerInfo> serverList = null;
    public ArrayList<ServerInfo> serverListv6 = null;
    public String cliIPv6 = "";
    public ArrayList<ServerInfo> netSpeedList = null;

    public NACResponse() {}

    public NACResponse(int errCode, ArrayList<ServerInfo> serverList, ArrayList<ServerInfo> serverListv6, String cliIPv6, ArrayList<ServerInfo> netSpeedList) {
        this.errCode = errCode;
        this.serverList = serverList;
        this.serverListv6 = serverListv6;
        this.cliIPv6 = cliIPv6;
        this.netSpeedList = netSpeedList;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(errCode, 0);
        ArrayList<ServerInfo> arrayList = serverList;
        // Each optional field is skipped when null, so a reader sees it as absent rather than as
        // an empty list.
        if (arrayList != null) {
            outputStream.write(arrayList, 1);
        }
        ArrayList<ServerInfo> arrayList2 = serverListv6;
        if (arrayList2 != null) {
            outputStream.write(arrayList2, 2);
        }
        String str = cliIPv6;
        if (str != null) {
            outputStream.write(str, 3);
        }
        ArrayList<ServerInfo> arrayList3 = netSpeedList;
        if (arrayList3 != null) {
            outputStream.write(arrayList3, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Only errCode is required: a stream lacking tag 0 fails to decode, while the lists and
        // cliIPv6 may be missing.
        errCode = inputStream.read(errCode, 0, true);
        serverList = (ArrayList)inputStream.read((Object) cacheServerList, 1, false);
        serverListv6 = (ArrayList)inputStream.read((Object) cacheServerListv6, 2, false);
        cliIPv6 = inputStream.readString(3, false);
        netSpeedList = (ArrayList)inputStream.read((Object) cacheNetSpeedList, 4, false);
    }

    /**
     * Each template list holds one blank ServerInfo so the decoder knows to build elements of that
     * type; all three are statics shared by every instance.
     */
    static ArrayList<ServerInfo> cacheServerList;
    static ArrayList<ServerInfo> cacheServerListv6;
    static ArrayList<ServerInfo> cacheNetSpeedList;
    static {
        cacheServerList = new ArrayList<ServerInfo>();
        ServerInfo obj = new ServerInfo();
        cacheServerList.add(obj);

        cacheServerListv6 = new ArrayList<ServerInfo>();
        ServerInfo obj2 = new ServerInfo();
        cacheServerListv6.add(obj2);

        cacheNetSpeedList = new ArrayList<ServerInfo>();
        ServerInfo obj3 = new ServerInfo();
        cacheNetSpeedList.add(obj3);
    }
}
