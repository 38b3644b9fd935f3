/*
 * Encodes an icon operation response: status, iconUrl, jumpUrl, playCount, seqId and actName under
 * tags 0 to 5. writeTo always emits the three ints and writes each string only when it is
 * non-null. readFrom reads all six tags as optional in the same ascending order. With no nested
 * structs or lists, the type needs no static prototypes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityIconOperateInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int status;
    public String iconUrl;
    public String jumpUrl;
    public int playCount;
    public int seqId;
    public String actName;

    /**
     * Strings start as "" rather than null, so a default-constructed instance writes all six tags.
     */
    public SGetCommunityIconOperateInfoRsp() {
        this.status = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        this.playCount = 0;
        this.seqId = 0;
        this.actName = "";
    }

    public SGetCommunityIconOperateInfoRsp(int status) {
        this.status = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        this.playCount = 0;
        this.seqId = 0;
        this.actName = "";
        this.status = status;
    }

    public SGetCommunityIconOperateInfoRsp(int status, String iconUrl) {
        this.status = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        this.playCount = 0;
        this.seqId = 0;
        this.actName = "";
        this.status = status;
        this.iconUrl = iconUrl;
    }

    public SGetCommunityIconOperateInfoRsp(int status, String iconUrl, String jumpUrl) {
        this.status = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        this.playCount = 0;
        this.seqId = 0;
        this.actName = "";
        this.status = status;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
    }

    public SGetCommunityIconOperateInfoRsp(int status, String iconUrl, String jumpUrl, int playCount) {
        this.status = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        this.playCount = 0;
        this.seqId = 0;
        this.actName = "";
        this.status = status;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.playCount = playCount;
    }

    public SGetCommunityIconOperateInfoRsp(int status, String iconUrl, String jumpUrl, int playCount, int seqId) {
        this.status = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        this.playCount = 0;
        this.seqId = 0;
        this.actName = "";
        this.status = status;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.playCount = playCount;
        this.seqId = seqId;
    }

    /**
     * Each overload resets every field and then copies its arguments. Passing null for iconUrl,
     * e.g. (1, null, "x", 0, 0, "a"), makes writeTo drop tag 1 while tags 0 and 2 to 5 are still
     * sent.
     */
    public SGetCommunityIconOperateInfoRsp(int status, String iconUrl, String jumpUrl, int playCount, int seqId, String actName) {
        this.status = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        this.playCount = 0;
        this.seqId = 0;
        this.actName = "";
        this.status = status;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.playCount = playCount;
        this.seqId = seqId;
        this.actName = actName;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.status, 0);
        // The null checks on the strings keep a null field from being handed to the stream; the
        // ints need no such check.
        if (this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 1);
        }
        if (this.jumpUrl != null) {
            jceOutputStream.write(this.jumpUrl, 2);
        }
        jceOutputStream.write(this.playCount, 3);
        jceOutputStream.write(this.seqId, 4);
        if (this.actName != null) {
            jceOutputStream.write(this.actName, 5);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Int reads pass the current field as the fallback, so a missing tag keeps the value
        // already held, which is 0 on a fresh instance.
        this.status = jceInputStream.read(this.status, 0, false);
        // readString has no fallback argument, so unlike the int reads, the value it returns
        // replaces the field even when tag 1 is absent.
        this.iconUrl = jceInputStream.readString(1, false);
        this.jumpUrl = jceInputStream.readString(2, false);
        this.playCount = jceInputStream.read(this.playCount, 3, false);
        this.seqId = jceInputStream.read(this.seqId, 4, false);
        this.actName = jceInputStream.readString(5, false);
    }
}
