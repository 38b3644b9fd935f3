package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ServerInfo extends JceStruct {
    public String ip = "";
    public int netMode = 0;
    public String host = "";

    public ServerInfo() {
    }

    public ServerInfo(String ip, int netMode, String host) {
        this.ip = ip;
        this.netMode = netMode;
        this.host = host;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (ip != null) {
            os.write(ip, 0);
        }
        os.write(netMode, 1);
        if (host != null) {
            os.write(host, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        ip = is.readString(0, false);
        netMode = is.read(netMode, 1, false);
        host = is.readString(2, false);
    }
}
