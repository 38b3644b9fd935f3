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
public final class CGetInteractListRsp extends JceStruct {
    
    public String context; // 调用方填写,透传
    public int ret; // 返回值,0bien
    public String errmsg; // 错误描述
    public ArrayList<STInteractItem> list; // 消息列表
    public int isEnd; // 1结束
    public long sequence; // 下次请求sequence
    public Map<String, STContentInfo> parents; // id->物品
    public STUserInfo myUserInfo;
    public STUserInfo myDarenUserInfo;
    public int version;
    public long unReadSeq;
    
    public CGetInteractListRsp() {
        context = "";
        ret = 0;
        errmsg = "";
        list = null;
        isEnd = 0;
        sequence = 0L;
        parents = null;
        myUserInfo = null;
        myDarenUserInfo = null;
        version = 0;
        unReadSeq = 0L;
    }
    
    public CGetInteractListRsp(String pContext, int pRet, String pErrmsg, ArrayList<STInteractItem> pList, int pIsEnd,
            long pSequence, Map<String, STContentInfo> pParents, STUserInfo pMyUserInfo, STUserInfo pMyDarenUserInfo,
            int pVersion, long pUnReadSeq) {
        context = pContext;
        ret = pRet;
        errmsg = pErrmsg;
        list = pList;
        isEnd = pIsEnd;
        sequence = pSequence;
        parents = pParents;
        myUserInfo = pMyUserInfo;
        myDarenUserInfo = pMyDarenUserInfo;
        version = pVersion;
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
        if (parents != null) {
            os.write(parents, 6);
        }
        if (myUserInfo != null) {
            os.write(myUserInfo, 7);
        }
        if (myDarenUserInfo != null) {
            os.write(myDarenUserInfo, 8);
        }
        os.write(version, 9);
        os.write(unReadSeq, 10);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        context = is.readString(0, false);
        ret = is.read(ret, 1, false);
        errmsg = is.readString(2, false);
        list = (ArrayList<STInteractItem>) is.read(cache_list, 3, false);
        isEnd = is.read(isEnd, 4, false);
        sequence = is.read(sequence, 5, false);
        parents = (Map<String, STContentInfo>) is.read(cache_parents, 6, false);
        myUserInfo = (STUserInfo) is.read(cache_myUserInfo, 7, false);
        myDarenUserInfo = (STUserInfo) is.read(cache_myDarenUserInfo, 8, false);
        version = is.read(version, 9, false);
        unReadSeq = is.read(unReadSeq, 10, false);
    }
    
    static ArrayList<STInteractItem> cache_list = new ArrayList<>();
    
    static Map<String, STContentInfo> cache_parents;
    
    static STUserInfo cache_myUserInfo;
    
    static STUserInfo cache_myDarenUserInfo;
    
    static {
        STInteractItem item = new STInteractItem();
        cache_list.add(item);
        cache_parents = new HashMap<String, STContentInfo>();
        STContentInfo content = new STContentInfo();
        cache_parents.put("", content);
        cache_myUserInfo = new STUserInfo();
        cache_myDarenUserInfo = new STUserInfo();
    }
}
