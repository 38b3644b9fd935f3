/*
 * Encodes an image request for the Jce format as a UserBase (tag 0), width and height (tags 1, 2),
 * a URL string (tag 3) and two ints iImgTime and iUrlType (tags 4, 5). Every tag is read as
 * optional, so a peer may send any subset. writeTo skips stUB and sUrl when null but always writes
 * the four ints.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ImgReq extends JceStruct {
    /**
     * A default UserBase used only as the struct prototype for reading tag 0.
     */
    static UserBase cache_stUB = new UserBase();
    private static final long serialVersionUID = 0;
    public UserBase stUB = null;
    public int iWidth = 0;
    public int iHeight = 0;
    /**
     * sUrl starts as an empty string, so it is written unless a caller passes null explicitly.
     */
    public String sUrl = "";
    public int iImgTime = 0;
    public int iUrlType = 0;

    public ImgReq() {
    }

    public ImgReq(UserBase stUB) {
        this.stUB = stUB;
    }

    public ImgReq(UserBase stUB, int iWidth) {
        this.stUB = stUB;
        this.iWidth = iWidth;
    }

    public ImgReq(UserBase stUB, int iWidth, int iHeight) {
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    public ImgReq(UserBase stUB, int iWidth, int iHeight, String sUrl) {
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sUrl = sUrl;
    }

    public ImgReq(UserBase stUB, int iWidth, int iHeight, String sUrl, int iImgTime) {
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sUrl = sUrl;
        this.iImgTime = iImgTime;
    }

    public ImgReq(UserBase stUB, int iWidth, int iHeight, String sUrl, int iImgTime, int iUrlType) {
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sUrl = sUrl;
        this.iImgTime = iImgTime;
        this.iUrlType = iUrlType;
    }

    /**
     * Only the reference fields are null-checked; the int fields are always present and go out
     * even when 0.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stUB != null) {
            out.write(this.stUB, 0);
        }
        out.write(this.iWidth, 1);
        out.write(this.iHeight, 2);
        if (this.sUrl != null) {
            out.write(this.sUrl, 3);
        }
        out.write(this.iImgTime, 4);
        out.write(this.iUrlType, 5);
    }

    /**
     * Each int read passes the field's current value as the fallback, so a missing int tag leaves
     * that field unchanged, for example iWidth stays 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.stUB = (UserBase) in.read(cache_stUB, 0, false);
        this.iWidth = in.read(this.iWidth, 1, false);
        this.iHeight = in.read(this.iHeight, 2, false);
        this.sUrl = in.readString(3, false);
        this.iImgTime = in.read(this.iImgTime, 4, false);
        this.iUrlType = in.read(this.iUrlType, 5, false);
    }
}
