/*
 * Response with a reserved string at tag 0 and an int ret at tag 1, serialized through JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateBigTagCacheRsp extends JceStruct
{
    private static final long serialVersionUID = 0;
    public String reserved = "";
    public int ret = 0;

    public SUpdateBigTagCacheRsp() {
    }

    public SUpdateBigTagCacheRsp(String reserved) {
        this.reserved = reserved;
    }

    public SUpdateBigTagCacheRsp(String reserved, int ret) {
        this.reserved = reserved;
        this.ret = ret;
    }

    public void writeTo(JceOutputStream out) {
        // Here the string comes first at tag 0 and the code second at tag 1; reserved is skipped
        // when null.
        if (this.reserved != null) {
            out.write(this.reserved, 0);
        }

        out.write(this.ret, 1);
    }

    /**
     * Both reads are optional; a missing tag 1 leaves ret unchanged.
     */
    public void readFrom(JceInputStream in) {
        this.reserved = in.readString(0, false);
        this.ret = in.read(this.ret, 1, false);
    }
}
