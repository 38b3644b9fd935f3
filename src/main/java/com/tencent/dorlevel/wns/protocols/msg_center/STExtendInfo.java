/*
 * Serializes a creation time, a sender number and a free text string to and from the JCE tagged
 * binary format, with writeTo and readFrom pairing each field with the same tag.
 */
package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STExtendInfo extends JceStruct {

    public long ctime = 0L;
    public long fromUin = 0L;
    public String extendInfo = "";

    public STExtendInfo() {
    }

    public STExtendInfo(long ctime, long fromUin, String extendInfo) {
        this.ctime = ctime;
        this.fromUin = fromUin;
        this.extendInfo = extendInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ctime, 0);
        jceOutputStream.write(this.fromUin, 1);
        // A null string is skipped rather than written, so tag 2 is then absent from the output,
        // and readFrom treats every tag as optional.
        if (this.extendInfo != null) {
            jceOutputStream.write(this.extendInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ctime = jceInputStream.read(this.ctime, 0, false);
        this.fromUin = jceInputStream.read(this.fromUin, 1, false);
        this.extendInfo = jceInputStream.readString(2, false);
    }
}
