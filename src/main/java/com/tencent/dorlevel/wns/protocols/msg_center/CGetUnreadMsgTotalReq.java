package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetUnreadMsgTotalReq extends JceStruct {
    
    public static String BU_WU = "buWu";
    
    public static String MSG_CENTER = "msgCenter";
    
    public String context; //  调用方填写,透传
    public int contentId;
    public int busId;
    public String from; // 请求类型，
    
    public CGetUnreadMsgTotalReq() {
        context = "";
        contentId = 0;
        busId = 0;
        from = "";
    }
    
    public CGetUnreadMsgTotalReq(String pContext, int pContentId, int pBusId, String pFrom) {
        context = pContext;
        contentId = pContentId;
        busId = pBusId;
        from = pFrom;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (context != null) {
            os.write(context, 0);
        }
        os.write(contentId, 1);
        os.write(busId, 2);
        if (from != null) {
            os.write(from, 3);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        context = is.readString(0, false);
        contentId = is.read(contentId, 1, false);
        busId = is.read(busId, 2, false);
        from = is.readString(3, false);
    }
    
}
