/*
 * Encodes an int message id, two strings, a nested BrokerUserInfo struct and a boolean as a JCE
 * struct under tags 0 to 4. The int and the boolean are always written. The strings and the nested
 * struct are written only when non-null. Every tag is optional on read. The static prototype is
 * created once when the class initializes, so it exists before any readFrom call.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NativeTipsReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    // Prototype value that tells the decoder which struct type to read.
    static BrokerUserInfo cache_stUserInfo;

    public int iMsgId;

    public String sUrl;

    public String sKeyWord;

    public BrokerUserInfo stUserInfo;

    public boolean bNoImageMode;

    /**
     * A default instance has empty strings, a null stUserInfo and false for bNoImageMode, so it
     * writes tags 0, 1, 2 and 4 but not tag 3.
     */
    public NativeTipsReq() {
        this.iMsgId = 0;
        this.sUrl = "";
        this.sKeyWord = "";
        this.stUserInfo = null;
        this.bNoImageMode = false;
    }

    public NativeTipsReq(int iMsgId) {
        this.iMsgId = 0;
        this.sUrl = "";
        this.sKeyWord = "";
        this.stUserInfo = null;
        this.bNoImageMode = false;
        this.iMsgId = iMsgId;
    }

    public NativeTipsReq(int iMsgId, String sUrl) {
        this.iMsgId = 0;
        this.sUrl = "";
        this.sKeyWord = "";
        this.stUserInfo = null;
        this.bNoImageMode = false;
        this.iMsgId = iMsgId;
        this.sUrl = sUrl;
    }

    public NativeTipsReq(int iMsgId, String sUrl, String sKeyWord) {
        this.iMsgId = 0;
        this.sUrl = "";
        this.sKeyWord = "";
        this.stUserInfo = null;
        this.bNoImageMode = false;
        this.iMsgId = iMsgId;
        this.sUrl = sUrl;
        this.sKeyWord = sKeyWord;
    }

    /**
     * Like every constructor here, this one resets all fields to the defaults and then assigns
     * only its arguments. For example, NativeTipsReq(7, "u") yields iMsgId 7, sUrl "u", sKeyWord
     * "", a null stUserInfo and bNoImageMode false.
     */
    public NativeTipsReq(int iMsgId, String sUrl, String sKeyWord, BrokerUserInfo stUserInfo) {
        this.iMsgId = 0;
        this.sUrl = "";
        this.sKeyWord = "";
        this.stUserInfo = null;
        this.bNoImageMode = false;
        this.iMsgId = iMsgId;
        this.sUrl = sUrl;
        this.sKeyWord = sKeyWord;
        this.stUserInfo = stUserInfo;
    }

    public NativeTipsReq(int iMsgId, String sUrl, String sKeyWord, BrokerUserInfo stUserInfo, boolean bNoImageMode) {
        this.iMsgId = 0;
        this.sUrl = "";
        this.sKeyWord = "";
        this.stUserInfo = null;
        this.bNoImageMode = false;
        this.iMsgId = iMsgId;
        this.sUrl = sUrl;
        this.sKeyWord = sKeyWord;
        this.stUserInfo = stUserInfo;
        this.bNoImageMode = bNoImageMode;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iMsgId, 0);
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 1);
        }
        if (this.sKeyWord != null) {
            jceOutputStream.write(this.sKeyWord, 2);
        }
        // The nested struct is encoded as its own tagged body inside tag 3, so its field tags do
        // not clash with this struct's tags 0 to 4.
        if (this.stUserInfo != null) {
            jceOutputStream.write(this.stUserInfo, 3);
        }
        jceOutputStream.write(this.bNoImageMode, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current field value as the fallback, so when tag 0 or 4 is
        // absent, a fresh instance keeps 0 or false.
        this.iMsgId = jceInputStream.read(this.iMsgId, 0, false);
        this.sUrl = jceInputStream.readString(1, false);
        this.sKeyWord = jceInputStream.readString(2, false);
        this.stUserInfo = (BrokerUserInfo) jceInputStream.read(NativeTipsReq.cache_stUserInfo, 3, false);
        this.bNoImageMode = jceInputStream.read(this.bNoImageMode, 4, false);
    }

    static {
        NativeTipsReq.cache_stUserInfo = new BrokerUserInfo();
    }
}
