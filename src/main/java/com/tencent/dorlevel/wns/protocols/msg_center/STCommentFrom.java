package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STCommentFrom extends JceStruct {
    
    public String id; // 来自feed的id
    public int isDeleted; // 是否被删除
    public String type; // cartoon/animation/soundcomics
    public String from;
    public String name;
    public String url; // 图片url
    public String desc; // 作者
    public String pic; // pic_url
    public String title; // 卡片title
    public int isHideReply; // 屏蔽作者回复 0-否，1-是
    
    public STCommentFrom() {
        id = "";
        isDeleted = 0;
        type = "";
        from = "";
        name = "";
        url = "";
        desc = "";
        pic = "";
        title = "";
        isHideReply = 0;
    }
    
    public STCommentFrom(String pId, int pIsDeleted, String pType, String pFrom, String pName, String pUrl,
            String pDesc, String pPic, String pTitle, int pIsHideReply) {
        id = pId;
        isDeleted = pIsDeleted;
        type = pType;
        from = pFrom;
        name = pName;
        url = pUrl;
        desc = pDesc;
        pic = pPic;
        title = pTitle;
        isHideReply = pIsHideReply;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (id != null) {
            os.write(id, 0);
        }
        os.write(isDeleted, 1);
        if (type != null) {
            os.write(type, 2);
        }
        if (from != null) {
            os.write(from, 3);
        }
        if (name != null) {
            os.write(name, 4);
        }
        if (url != null) {
            os.write(url, 5);
        }
        if (desc != null) {
            os.write(desc, 6);
        }
        if (pic != null) {
            os.write(pic, 7);
        }
        if (title != null) {
            os.write(title, 8);
        }
        os.write(isHideReply, 9);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        id = is.readString(0, false);
        isDeleted = is.read(isDeleted, 1, false);
        type = is.readString(2, false);
        from = is.readString(3, false);
        name = is.readString(4, false);
        url = is.readString(5, false);
        desc = is.readString(6, false);
        pic = is.readString(7, false);
        title = is.readString(8, false);
        isHideReply = is.read(isHideReply, 9, false);
    }
    
}
