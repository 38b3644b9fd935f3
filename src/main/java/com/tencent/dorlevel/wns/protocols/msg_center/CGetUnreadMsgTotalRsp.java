package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CGetUnreadMsgTotalRsp extends JceStruct {
    
    public String context; // 调用方填写,透传
    public int ret; // 返回值,0bien
    
    public String errmsg; // 错误描述
    public long total; // 总的未读数
    
    public long noticeTotal; // 公告未读数
    public long interactTotal; // 互动消息未读数
    public long commentTotal; // 评论未读数
    public long likeTotal; // 点赞未读数
    public long fansTotal; // 拥有的粉丝数
    public ArrayList<String> interactHeadList; // 头像列表
    
    public CGetUnreadMsgTotalRsp() {
        context = "";
        ret = 0;
        errmsg = "";
        total = 0L;
        noticeTotal = 0L;
        interactTotal = 0L;
        commentTotal = 0L;
        likeTotal = 0L;
        fansTotal = 0L;
        interactHeadList = null;
    }
    
    public CGetUnreadMsgTotalRsp(String pContext, int pRet, String pErrmsg, long pTotal, long pNoticeTotal,
            long pInteractTotal, long pCommentTotal, long pLikeTotal, long pFansTotal,
            ArrayList<String> pInteractHeadList) {
        context = pContext;
        ret = pRet;
        errmsg = pErrmsg;
        total = pTotal;
        noticeTotal = pNoticeTotal;
        interactTotal = pInteractTotal;
        commentTotal = pCommentTotal;
        likeTotal = pLikeTotal;
        fansTotal = pFansTotal;
        interactHeadList = pInteractHeadList;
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
        os.write(total, 3);
        os.write(noticeTotal, 4);
        os.write(interactTotal, 5);
        os.write(commentTotal, 6);
        os.write(likeTotal, 7);
        os.write(fansTotal, 8);
        if (interactHeadList != null) {
            os.write(interactHeadList, 9);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        context = is.readString(0, false);
        ret = is.read(ret, 1, false);
        errmsg = is.readString(2, false);
        total = is.read(total, 3, false);
        noticeTotal = is.read(noticeTotal, 4, false);
        interactTotal = is.read(interactTotal, 5, false);
        commentTotal = is.read(commentTotal, 6, false);
        likeTotal = is.read(likeTotal, 7, false);
        fansTotal = is.read(fansTotal, 8, false);
        interactHeadList = (ArrayList<String>) is.read(cache_interactHeadList, 9, false);
    }
    
    static ArrayList<String> cache_interactHeadList = new ArrayList<String>();
    
    static {
        cache_interactHeadList.add("");
    }
}
