/*
 * Launch-screen request packet: a shared UserBase block, the requested image width and height, MD5
 * strings for the image and the condition config, and a protocol version byte, under tags 0 to 5.
 * writeTo writes every field unconditionally. readFrom requires tags 0 to 4, while the version at
 * tag 5 is optional. The static UserBase instance is the prototype that tells the stream which
 * struct to decode for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 启动页请求包
 */
public final class SplashReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static UserBase cache_stUB = new UserBase();

    /**
     * 公共结构
     */
    public UserBase stUB;

    /**
     * 启动页图片宽度
     */
    public int iWidth;

    /**
     * 启动页图片高度
     */
    public int iHeight;

    /**
     * 图片MD5
     */
    public String sPicMd5;

    /**
     * 条件配置MD5
     */
    public String sCondMd5;

    /**
     * 请求协议版本
     */
    public byte iVer;

    /**
     * stUB starts null and is set only by the constructors that take it.
     */
    public SplashReq() {
        this.stUB = null;
        this.iWidth = 0;
        this.iHeight = 0;
        this.sPicMd5 = "";
        this.sCondMd5 = "";
        this.iVer = 0;
    }

    public SplashReq(UserBase stUB) {
        this.stUB = null;
        this.iWidth = 0;
        this.iHeight = 0;
        this.sPicMd5 = "";
        this.sCondMd5 = "";
        this.iVer = 0;
        this.stUB = stUB;
    }

    public SplashReq(UserBase stUB, int iWidth) {
        this.stUB = null;
        this.iWidth = 0;
        this.iHeight = 0;
        this.sPicMd5 = "";
        this.sCondMd5 = "";
        this.iVer = 0;
        this.stUB = stUB;
        this.iWidth = iWidth;
    }

    public SplashReq(UserBase stUB, int iWidth, int iHeight) {
        this.stUB = null;
        this.iWidth = 0;
        this.iHeight = 0;
        this.sPicMd5 = "";
        this.sCondMd5 = "";
        this.iVer = 0;
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    public SplashReq(UserBase stUB, int iWidth, int iHeight, String sPicMd5) {
        this.stUB = null;
        this.iWidth = 0;
        this.iHeight = 0;
        this.sPicMd5 = "";
        this.sCondMd5 = "";
        this.iVer = 0;
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sPicMd5 = sPicMd5;
    }

    public SplashReq(UserBase stUB, int iWidth, int iHeight, String sPicMd5, String sCondMd5) {
        this.stUB = null;
        this.iWidth = 0;
        this.iHeight = 0;
        this.sPicMd5 = "";
        this.sCondMd5 = "";
        this.iVer = 0;
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
    }

    /**
     * The full constructor sets all six fields. The shorter ones set the same fields in the same
     * order and leave the later ones at 0 or the empty string. For example, SplashReq(ub, 720,
     * 1280) keeps both MD5 strings empty and iVer at 0.
     */
    public SplashReq(UserBase stUB, int iWidth, int iHeight, String sPicMd5, String sCondMd5, byte iVer) {
        this.stUB = null;
        this.iWidth = 0;
        this.iHeight = 0;
        this.sPicMd5 = "";
        this.sCondMd5 = "";
        this.iVer = 0;
        this.stUB = stUB;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sPicMd5 = sPicMd5;
        this.sCondMd5 = sCondMd5;
        this.iVer = iVer;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.stUB, 0);
        output.write(this.iWidth, 1);
        output.write(this.iHeight, 2);
        output.write(this.sPicMd5, 3);
        output.write(this.sCondMd5, 4);
        output.write(this.iVer, 5);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags 0 to 4 are read with the required flag, so a stream missing any of them fails to
        // decode instead of keeping the defaults.
        this.stUB = (UserBase) input.read(cache_stUB, 0, true);
        this.iWidth = input.read(this.iWidth, 1, true);
        this.iHeight = input.read(this.iHeight, 2, true);
        this.sPicMd5 = input.readString(3, true);
        this.sCondMd5 = input.readString(4, true);
        // The version byte is optional and falls back to the current iVer, which is 0 on a fresh
        // object.
        this.iVer = input.read(this.iVer, 5, false);
    }
}
