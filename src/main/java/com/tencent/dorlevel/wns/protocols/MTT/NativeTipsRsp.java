/*
 * Carries a tip's content and display settings as a JCE struct of nine fields under tags 0 to 8:
 * three ints, three bytes and three strings. writeTo always emits the ints and bytes, and emits
 * each string only when it is non-null. readFrom treats every tag as optional. The primitive reads
 * fall back to each field's current value, so a missing tag leaves whatever the constructor set.
 * That makes the non-zero defaults of bCanClose, bCollapse and iTitleBtnClickType part of how
 * incomplete messages decode.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NativeTipsRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int iMsgId;

    /**
     * Defaults to 1, not 0, in every constructor that does not take it as an argument.
     */
    public byte bCanClose;

    /**
     * Also defaults to 1, and it is written under tag 2 even when it still holds that default.
     */
    public byte bCollapse;

    public String sContent;

    public String sTileButtonWord;

    public int iChannelId;

    /**
     * Unlike the other two byte fields, this one defaults to 0.
     */
    public byte bPageMask;

    /**
     * Defaults to 1. A message without tag 7, read into a fresh instance, therefore decodes with 1
     * here, not 0.
     */
    public int iTitleBtnClickType;

    public String sLinkUrl;

    /**
     * Every constructor begins from these nine defaults. For example, new NativeTipsRsp(5) gives
     * iMsgId 5, bCanClose 1, bCollapse 1, iChannelId 0, bPageMask 0, iTitleBtnClickType 1 and
     * three empty strings.
     */
    public NativeTipsRsp() {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
    }

    public NativeTipsRsp(int iMsgId) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
    }

    /**
     * Constructor parameters follow tag order, so the k-th argument sets the field at tag k-1 and
     * later fields keep their defaults. For example, NativeTipsRsp(5, (byte) 0) sets only tags 0
     * and 1 away from the defaults.
     */
    public NativeTipsRsp(int iMsgId, byte bCanClose) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
    }

    public NativeTipsRsp(int iMsgId, byte bCanClose, byte bCollapse) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
        this.bCollapse = bCollapse;
    }

    public NativeTipsRsp(int iMsgId, byte bCanClose, byte bCollapse, String sContent) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
        this.bCollapse = bCollapse;
        this.sContent = sContent;
    }

    public NativeTipsRsp(int iMsgId, byte bCanClose, byte bCollapse, String sContent, String sTileButtonWord) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
        this.bCollapse = bCollapse;
        this.sContent = sContent;
        this.sTileButtonWord = sTileButtonWord;
    }

    public NativeTipsRsp(int iMsgId, byte bCanClose, byte bCollapse, String sContent, String sTileButtonWord, int iChannelId) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
        this.bCollapse = bCollapse;
        this.sContent = sContent;
        this.sTileButtonWord = sTileButtonWord;
        this.iChannelId = iChannelId;
    }

    public NativeTipsRsp(int iMsgId, byte bCanClose, byte bCollapse, String sContent, String sTileButtonWord, int iChannelId, byte bPageMask) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
        this.bCollapse = bCollapse;
        this.sContent = sContent;
        this.sTileButtonWord = sTileButtonWord;
        this.iChannelId = iChannelId;
        this.bPageMask = bPageMask;
    }

    public NativeTipsRsp(int iMsgId, byte bCanClose, byte bCollapse, String sContent, String sTileButtonWord, int iChannelId, byte bPageMask, int iTitleBtnClickType) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
        this.bCollapse = bCollapse;
        this.sContent = sContent;
        this.sTileButtonWord = sTileButtonWord;
        this.iChannelId = iChannelId;
        this.bPageMask = bPageMask;
        this.iTitleBtnClickType = iTitleBtnClickType;
    }

    public NativeTipsRsp(int iMsgId, byte bCanClose, byte bCollapse, String sContent, String sTileButtonWord, int iChannelId, byte bPageMask, int iTitleBtnClickType, String sLinkUrl) {
        this.iMsgId = 0;
        this.bCanClose = 1;
        this.bCollapse = 1;
        this.sContent = "";
        this.sTileButtonWord = "";
        this.iChannelId = 0;
        this.bPageMask = 0;
        this.iTitleBtnClickType = 1;
        this.sLinkUrl = "";
        this.iMsgId = iMsgId;
        this.bCanClose = bCanClose;
        this.bCollapse = bCollapse;
        this.sContent = sContent;
        this.sTileButtonWord = sTileButtonWord;
        this.iChannelId = iChannelId;
        this.bPageMask = bPageMask;
        this.iTitleBtnClickType = iTitleBtnClickType;
        this.sLinkUrl = sLinkUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Six fields are written unconditionally, so every encoded instance carries tags 0, 1, 2,
        // 5, 6 and 7. A default instance also carries tags 3, 4 and 8, because its strings are
        // empty rather than null.
        jceOutputStream.write(this.iMsgId, 0);
        jceOutputStream.write(this.bCanClose, 1);
        jceOutputStream.write(this.bCollapse, 2);
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 3);
        }
        if (this.sTileButtonWord != null) {
            jceOutputStream.write(this.sTileButtonWord, 4);
        }
        jceOutputStream.write(this.iChannelId, 5);
        jceOutputStream.write(this.bPageMask, 6);
        jceOutputStream.write(this.iTitleBtnClickType, 7);
        if (this.sLinkUrl != null) {
            jceOutputStream.write(this.sLinkUrl, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field itself as the fallback. Reading a message that
        // lacks tags 1 and 7 into a fresh instance therefore yields bCanClose 1 and
        // iTitleBtnClickType 1, not 0. Reading into a reused instance keeps that instance's
        // earlier primitive values for any missing tag.
        this.iMsgId = jceInputStream.read(this.iMsgId, 0, false);
        this.bCanClose = jceInputStream.read(this.bCanClose, 1, false);
        this.bCollapse = jceInputStream.read(this.bCollapse, 2, false);
        this.sContent = jceInputStream.readString(3, false);
        this.sTileButtonWord = jceInputStream.readString(4, false);
        this.iChannelId = jceInputStream.read(this.iChannelId, 5, false);
        this.bPageMask = jceInputStream.read(this.bPageMask, 6, false);
        this.iTitleBtnClickType = jceInputStream.read(this.iTitleBtnClickType, 7, false);
        // Tags are read in ascending order, matching the order writeTo emits them. A new field
        // would take tag 9 in both methods.
        this.sLinkUrl = jceInputStream.readString(8, false);
    }
}
