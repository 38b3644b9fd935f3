/*
 * Wraps a single creative type code and encodes it with JCE at tag 0; the code is always written,
 * and on read a missing tag keeps the current value.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdCreativeProfileInfo extends JceStruct {
    /**
     * 创意类型
     */
    public int type = 0;

    public AdCreativeProfileInfo() {
    }

    public AdCreativeProfileInfo(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.type = inputStream.read(this.type, 0, false);
    }
}
