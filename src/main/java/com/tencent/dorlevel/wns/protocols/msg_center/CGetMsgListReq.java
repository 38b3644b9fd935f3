package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 分页读取消息列表的请求参数<br/>get messages<br/>上行参数<br/>request parameter      
 */
public final class CGetMsgListReq extends JceStruct {
    
    public String context; // 调用方填写,透传
    public int contentId;
    public int msgType; // 取哪一页消息
    public int busId; // 业务id
    public int sceneId; // 获取消息视频   1获取消息,2 获取视频列表(有内容)
    public long sequence; // 1.首次传0
                            // 2.继续获取 上次返回值,可以看成是偏移
    public int size; // 一次获取多少条
    
    public CGetMsgListReq() {
        context = "";
        contentId = 0;
        msgType = 0;
        busId = 0;
        sceneId = 0;
        sequence = 0L;
        size = 0;
    }
    
    public CGetMsgListReq(String pContext, int pContentId, int pMsgType, int pBusId, int pSceneId, long pSequence,
            int pSize) {
        context = pContext;
        contentId = pContentId;
        msgType = pMsgType;
        busId = pBusId;
        sceneId = pSceneId;
        sequence = pSequence;
        size = pSize;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (context != null) {
            os.write(context, 0);
        }
        os.write(contentId, 1);
        os.write(msgType, 2);
        os.write(busId, 3);
        os.write(sceneId, 4);
        os.write(sequence, 5);
        os.write(size, 6);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        context = is.readString(0, false);
        contentId = is.read(contentId, 1, false);
        msgType = is.read(msgType, 2, false);
        busId = is.read(busId, 3, false);
        sceneId = is.read(sceneId, 4, false);
        sequence = is.read(sequence, 5, false);
        size = is.read(size, 6, false);
    }
    
}
