package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 读取系统消息回包<br/>get notify list<br/>回包<br/>respond parameter      
 */
public final class CGetSysMsgListRsp extends JceStruct {
    
    public String context; // 调用方填写,透传
    public int ret; // 返回值,0bien
    public String errmsg; // 错误描述
    public ArrayList<STSysMsgItem> list; // 消息列表
    public int isEnd; // 1结束
    public long sequence; // 下次请求sequence
    public long unReadSeq;
    
    public CGetSysMsgListRsp() {
        context = "";
        ret = 0;
        errmsg = "";
        list = null;
        isEnd = 0;
        sequence = 0L;
        unReadSeq = 0L;
    }
    
    public CGetSysMsgListRsp(String pContext, int pRet, String pErrmsg, ArrayList<STSysMsgItem> pList, int pIsEnd,
            long pSequence, long pUnReadSeq) {
        context = pContext;
        ret = pRet;
        errmsg = pErrmsg;
        list = pList;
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
        if (list != null) {
            os.write(list, 3);
        }
        os.write(isEnd, 4);
        os.write(sequence, 5);
        os.write(unReadSeq, 6);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        context = is.readString(0, false);
        ret = is.read(ret, 1, false);
        errmsg = is.readString(2, false);
        list = (ArrayList<STSysMsgItem>) is.read(cache_list, 3, false);
        isEnd = is.read(isEnd, 4, false);
        sequence = is.read(sequence, 5, false);
        unReadSeq = is.read(unReadSeq, 6, false);
    }
    
    static ArrayList<STSysMsgItem> cache_list = new ArrayList<STSysMsgItem>();
    
    static {
        STSysMsgItem item = new STSysMsgItem();
        cache_list.add(item);
    }
}
