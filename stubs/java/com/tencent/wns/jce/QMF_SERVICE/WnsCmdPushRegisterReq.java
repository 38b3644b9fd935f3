// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's push register request (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdPushRegisterReq extends JceStruct {
    public byte[] PushKey = null;
    public byte[] Token = null;
    public boolean Enabled = false;
    public boolean Sound = false;
    public short Start = 0;
    public short End = 0;
    public long CheckSum = 0;
    public int AppId = 0;
    public String Qua = "";
    public short Mode = 0;
    public String Extra = "";
    public String XiaomiId = "";
    public String HuaweiId = "";
    public String DeviceId = "";
    public String PushToken = "";

    public WnsCmdPushRegisterReq() {
    }

    public WnsCmdPushRegisterReq(byte[] PushKey, byte[] Token, boolean Enabled, boolean Sound, short Start, short End, long CheckSum, int AppId, String Qua, short Mode, String Extra, String XiaomiId, String HuaweiId, String DeviceId, String PushToken) {
        this.PushKey = PushKey;
        this.Token = Token;
        this.Enabled = Enabled;
        this.Sound = Sound;
        this.Start = Start;
        this.End = End;
        this.CheckSum = CheckSum;
        this.AppId = AppId;
        this.Qua = Qua;
        this.Mode = Mode;
        this.Extra = Extra;
        this.XiaomiId = XiaomiId;
        this.HuaweiId = HuaweiId;
        this.DeviceId = DeviceId;
        this.PushToken = PushToken;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (PushKey != null) {
            os.write(PushKey, 0);
        }
        if (Token != null) {
            os.write(Token, 1);
        }
        os.write(Enabled, 2);
        os.write(Sound, 3);
        os.write(Start, 4);
        os.write(End, 5);
        os.write(CheckSum, 6);
        os.write(AppId, 7);
        if (Qua != null) {
            os.write(Qua, 8);
        }
        os.write(Mode, 9);
        if (Extra != null) {
            os.write(Extra, 10);
        }
        if (XiaomiId != null) {
            os.write(XiaomiId, 11);
        }
        if (HuaweiId != null) {
            os.write(HuaweiId, 12);
        }
        if (DeviceId != null) {
            os.write(DeviceId, 13);
        }
        if (PushToken != null) {
            os.write(PushToken, 14);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        PushKey = is.read(new byte[1], 0, false);
        Token = is.read(new byte[1], 1, false);
        Enabled = is.read(Enabled, 2, false);
        Sound = is.read(Sound, 3, false);
        Start = is.read(Start, 4, false);
        End = is.read(End, 5, false);
        CheckSum = is.read(CheckSum, 6, false);
        AppId = is.read(AppId, 7, false);
        Qua = is.readString(8, false);
        Mode = is.read(Mode, 9, false);
        Extra = is.readString(10, false);
        XiaomiId = is.readString(11, false);
        HuaweiId = is.readString(12, false);
        DeviceId = is.readString(13, false);
        PushToken = is.readString(14, false);
    }
}
