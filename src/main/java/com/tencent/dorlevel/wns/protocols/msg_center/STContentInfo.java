package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * parent 数据结构
 * 评论，点赞，回复共用这个parent id=>parentinfo
 */
public final class STContentInfo extends JceStruct {
    
    public int isDeleted; // 是否删除
    public String content; // 原文和返回
    
    public STContentInfo() {
        isDeleted = 0;
        content = "";
    }
    
    public STContentInfo(int pIsDeleted, String pContent) {
        isDeleted = pIsDeleted;
        content = pContent;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(isDeleted, 0);
        if (content != null) {
            os.write(content, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        isDeleted = is.read(isDeleted, 0, false);
        content = is.readString(1, false);
    }
    
}
