/*
 * JCE-serialized bucket setting, with bucketId under tag 0 and the extra string under tag 1.
 */
package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BucketConfig extends JceStruct {
    public int bucketId = 0;
    public String extra = "";

    public BucketConfig() {}

    public BucketConfig(int bucketId, String extra) {
        this.bucketId = bucketId;
        this.extra = extra;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(bucketId, 0);
        String str = extra;
        // A null extra is left out of the stream, which readFrom tolerates because it reads tag 1
        // as optional.
        if (str != null) {
            outputStream.write(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        bucketId = inputStream.read(bucketId, 0, true);
        extra = inputStream.readString(1, false);
    }
}
