/*
 * Carries an ad-strategy request made of six strings, encoded in JCE as tags 0 to 5 in the order
 * of the longest constructor. Every field starts as an empty string, and writeTo skips only fields
 * set to null, so a field left at its default is still sent as an empty string. readFrom reads
 * every tag as an optional string.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 拉取广告策略信息
 */
public final class AdStrategyReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sChannelID = "";
    public String sKeyword = "";
    public String sGUID = "";
    public String sIP = "";
    public String sQUA = "";
    public String sPosID = "";

    public AdStrategyReq() {
    }

    /**
     * Each constructor sets one more field in tag order, from sChannelID at 0 to sPosID at 5.
     * Fields that are not passed stay empty strings, not null, and so are still written.
     */
    public AdStrategyReq(String sChannelID) {
        this.sChannelID = sChannelID;
    }

    public AdStrategyReq(String sChannelID, String sKeyword) {
        this.sChannelID = sChannelID;
        this.sKeyword = sKeyword;
    }

    public AdStrategyReq(String sChannelID, String sKeyword, String sGUID) {
        this.sChannelID = sChannelID;
        this.sKeyword = sKeyword;
        this.sGUID = sGUID;
    }

    public AdStrategyReq(String sChannelID, String sKeyword, String sGUID, String sIP) {
        this.sChannelID = sChannelID;
        this.sKeyword = sKeyword;
        this.sGUID = sGUID;
        this.sIP = sIP;
    }

    public AdStrategyReq(String sChannelID, String sKeyword, String sGUID, String sIP, String sQUA) {
        this.sChannelID = sChannelID;
        this.sKeyword = sKeyword;
        this.sGUID = sGUID;
        this.sIP = sIP;
        this.sQUA = sQUA;
    }

    public AdStrategyReq(String sChannelID, String sKeyword, String sGUID, String sIP, String sQUA, String sPosID) {
        this.sChannelID = sChannelID;
        this.sKeyword = sKeyword;
        this.sGUID = sGUID;
        this.sIP = sIP;
        this.sQUA = sQUA;
        this.sPosID = sPosID;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // The null checks only matter if a caller assigned null. With the defaults, all six tags
        // are emitted.
        if (this.sChannelID != null) {
            outputStream.write(this.sChannelID, 0);
        }
        if (this.sKeyword != null) {
            outputStream.write(this.sKeyword, 1);
        }
        if (this.sGUID != null) {
            outputStream.write(this.sGUID, 2);
        }
        if (this.sIP != null) {
            outputStream.write(this.sIP, 3);
        }
        if (this.sQUA != null) {
            outputStream.write(this.sQUA, 4);
        }
        if (this.sPosID != null) {
            outputStream.write(this.sPosID, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sChannelID = inputStream.readString(0, false);
        this.sKeyword = inputStream.readString(1, false);
        this.sGUID = inputStream.readString(2, false);
        this.sIP = inputStream.readString(3, false);
        this.sQUA = inputStream.readString(4, false);
        this.sPosID = inputStream.readString(5, false);
    }
}
