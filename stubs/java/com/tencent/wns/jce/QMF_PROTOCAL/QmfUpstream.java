// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's upstream packet (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfUpstream extends JceStruct {
    public int Appid = 0;
    public int Version = 0;
    public long Uin = 0;
    public String DeviceId = "";
    public String ServiceCmd = "";
    public String DeviceInfo = "";
    public QmfTokenInfo Token = null;
    public QmfClientIpInfo IpInfo = null;
    public byte[] BusiBuff = null;
    public byte[] Extra = null;
    public int Flag = 0;
    public long sessionID = 0;
    public RetryInfo retryinfo = null;
    public QmfBusiControl busiControl = null;
    public String jsonBinary = "";
    public String jsonLabel = "";

    public QmfUpstream() {
    }

    public QmfUpstream(int Appid, int Version, long Uin, String DeviceId, String ServiceCmd, String DeviceInfo, QmfTokenInfo Token, QmfClientIpInfo IpInfo, byte[] BusiBuff, byte[] Extra, int Flag, long sessionID, RetryInfo retryinfo, QmfBusiControl busiControl, String jsonBinary, String jsonLabel) {
        this.Appid = Appid;
        this.Version = Version;
        this.Uin = Uin;
        this.DeviceId = DeviceId;
        this.ServiceCmd = ServiceCmd;
        this.DeviceInfo = DeviceInfo;
        this.Token = Token;
        this.IpInfo = IpInfo;
        this.BusiBuff = BusiBuff;
        this.Extra = Extra;
        this.Flag = Flag;
        this.sessionID = sessionID;
        this.retryinfo = retryinfo;
        this.busiControl = busiControl;
        this.jsonBinary = jsonBinary;
        this.jsonLabel = jsonLabel;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(Appid, 0);
        os.write(Version, 1);
        os.write(Uin, 2);
        if (DeviceId != null) {
            os.write(DeviceId, 3);
        }
        if (ServiceCmd != null) {
            os.write(ServiceCmd, 4);
        }
        if (DeviceInfo != null) {
            os.write(DeviceInfo, 5);
        }
        if (Token != null) {
            os.write(Token, 6);
        }
        if (IpInfo != null) {
            os.write(IpInfo, 7);
        }
        if (BusiBuff != null) {
            os.write(BusiBuff, 8);
        }
        if (Extra != null) {
            os.write(Extra, 9);
        }
        os.write(Flag, 10);
        os.write(sessionID, 11);
        if (retryinfo != null) {
            os.write(retryinfo, 12);
        }
        if (busiControl != null) {
            os.write(busiControl, 13);
        }
        if (jsonBinary != null) {
            os.write(jsonBinary, 14);
        }
        if (jsonLabel != null) {
            os.write(jsonLabel, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        Appid = is.read(Appid, 0, false);
        Version = is.read(Version, 1, false);
        Uin = is.read(Uin, 2, false);
        DeviceId = is.readString(3, false);
        ServiceCmd = is.readString(4, false);
        DeviceInfo = is.readString(5, false);
        Token = is.read(new QmfTokenInfo(), 6, false);
        IpInfo = is.read(new QmfClientIpInfo(), 7, false);
        BusiBuff = is.read(new byte[1], 8, false);
        Extra = is.read(new byte[1], 9, false);
        Flag = is.read(Flag, 10, false);
        sessionID = is.read(sessionID, 11, false);
        retryinfo = is.read(new RetryInfo(), 12, false);
        busiControl = is.read(new QmfBusiControl(), 13, false);
        jsonBinary = is.readString(14, false);
        jsonLabel = is.readString(15, false);
    }
}
