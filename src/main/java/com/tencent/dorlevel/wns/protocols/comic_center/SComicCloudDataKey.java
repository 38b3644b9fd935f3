/*
 * Encodes one string key at tag 0. Unlike most structs here, writeTo has no null check and
 * readFrom marks the tag as required, so the key is expected on both sides.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicCloudDataKey extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sDataKey;

    public SComicCloudDataKey() {
        this.sDataKey = "";
    }

    public SComicCloudDataKey(String sDataKey) {
        this.sDataKey = sDataKey;
    }

    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        oOutputStream.write(this.sDataKey, 0);
    }

    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.sDataKey = oInputStream.readString(0, true);
    }
}
