package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 回包
 */
public final class CGetMsgListRsp extends JceStruct {
    
    public String context; // 调用方填写,透传
    public int ret; // 返回值,0bien
    public String errmsg; // 错误描述
    public int msgType; // 1,2,3
    public ArrayList<STMsgItem> msgList;
    public Map<String, STContentInfo> parentId2Content; // id->物品
    public ArrayList<STSysMsgItem> sysMsgList;
    public int isEnd; // 1结束
    public long sequence; // 下次请求sequence
    public long unReadSeq;
    
    public CGetMsgListRsp() {
        context = "";
        ret = 0;
        errmsg = "";
        msgType = 0;
        msgList = null;
        parentId2Content = null;
        sysMsgList = null;
        isEnd = 0;
        sequence = 0L;
        unReadSeq = 0L;
    }
    
    public CGetMsgListRsp(String pContext, int pRet, String pErrmsg, int pMsgType, ArrayList<STMsgItem> pMsgList,
            Map<String, STContentInfo> pParentId2Content, ArrayList<STSysMsgItem> pSysMsgList, int pIsEnd,
            long pSequence, long pUnReadSeq) {
        context = pContext;
        ret = pRet;
        errmsg = pErrmsg;
        msgType = pMsgType;
        msgList = pMsgList;
        parentId2Content = pParentId2Content;
        sysMsgList = pSysMsgList;
        isEnd = pIsEnd;
        sequence = pSequence;
        unReadSeq = pUnReadSeq;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (context != null) {
            os.write(context, 0);
        }
        os.write(ret, 1);
        if (errmsg != null) {
            os.write(errmsg, 2);
        }
        os.write(msgType, 3);
        if (msgList != null) {
            os.write(msgList, 4);
        }
        if (parentId2Content != null) {
            os.write(parentId2Content, 5);
        }
        if (sysMsgList != null) {
            os.write(sysMsgList, 6);
        }
        os.write(isEnd, 7);
        os.write(sequence, 8);
        os.write(unReadSeq, 9);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        context = is.readString(0, false);
        ret = is.read(ret, 1, false);
        errmsg = is.readString(2, false);
        msgType = is.read(msgType, 3, false);
        msgList = (ArrayList<STMsgItem>) is.read(cache_msgList, 4, false);
        parentId2Content = (Map<String, STContentInfo>) is.read(cache_parentId2Content, 5, false);
        sysMsgList = (ArrayList<STSysMsgItem>) is.read(cache_sysMsgList, 6, false);
        isEnd = is.read(isEnd, 7, false);
        sequence = is.read(sequence, 8, false);
        unReadSeq = is.read(unReadSeq, 9, false);
    }
    
    static ArrayList<STMsgItem> cache_msgList = new ArrayList<STMsgItem>();
    
    static Map<String, STContentInfo> cache_parentId2Content;
    
    static ArrayList<STSysMsgItem> cache_sysMsgList;
    
    static {
        STMsgItem item = new STMsgItem();
        cache_msgList.add(item);
        cache_parentId2Content = new HashMap<String, STContentInfo>();
        STContentInfo content = new STContentInfo();
        cache_parentId2Content.put("", content);
        cache_sysMsgList = new ArrayList<STSysMsgItem>();
        STSysMsgItem sysMsg = new STSysMsgItem();
        cache_sysMsgList.add(sysMsg);
    }
}
