/*
 * Carries a reply holding a status code, icon and jump URLs, a play count, a sequence id and an
 * activity name, and converts it to and from the JCE tagged binary format. writeTo writes each
 * field under a fixed tag from 0 to 5, and readFrom reads the same tags back, so the two methods
 * must keep matching tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityIconOperateInfoRsp extends JceStruct {

    public int status = 0;
    public String iconUrl = "";
    public String jumpUrl = "";
    public int playCount = 0;
    public int seqId = 0;
    public String actName = "";

    public SGetCommunityIconOperateInfoRsp() {
    }

    public SGetCommunityIconOperateInfoRsp(int status, String iconUrl, String jumpUrl, int playCount,
        int seqId, String actName) {
        this.status = status;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.playCount = playCount;
        this.seqId = seqId;
        this.actName = actName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Int fields are always written. String fields are skipped when null, so the encoder never
        // receives a null value.
        jceOutputStream.write(this.status, 0);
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
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional, and passing the current field as the default keeps its value
        // when tag 0 is absent.
        this.status = jceInputStream.read(this.status, 0, false);
        this.iconUrl = jceInputStream.readString(1, false);
        this.jumpUrl = jceInputStream.readString(2, false);
        this.playCount = jceInputStream.read(this.playCount, 3, false);
        this.seqId = jceInputStream.read(this.seqId, 4, false);
        this.actName = jceInputStream.readString(5, false);
    }

}
