package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CAmsInfo extends JceStruct {
    
    public String name; // 活动名称
    public String actUrl; // 活动地址
    
    public CAmsInfo() {
        name = "";
        actUrl = "";
    }
    
    public CAmsInfo(String pName, String pActUrl) {
        name = pName;
        actUrl = pActUrl;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (name != null) {
            os.write(name, 0);
        }
        if (actUrl != null) {
            os.write(actUrl, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        name = is.readString(0, false);
        actUrl = is.readString(1, false);
    }
    
}
