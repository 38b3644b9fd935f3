/*
 * Holds one user's power ranking entry and converts it to and from the tagged JCE binary form. The
 * entry has an avatar link, a power value, the offset to the next rank up, a rank and a nickname.
 * writeTo emits each field under a fixed numeric tag from 0 to 4, and readFrom reads the same tags
 * back. The two methods must therefore keep the same tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STMyPowerRank extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String headUrl = "";
    public long powerValue = 0;
    public long offsetToUpper = 0;
    public int rank = 0;
    public String nickName = "";

    public STMyPowerRank() {
    }

    /**
     * Each shorter constructor fills a leading run of the fields in declaration order; the rest
     * keep their initial values, an empty string or zero.
     */
    public STMyPowerRank(String headUrl) {
        this.headUrl = headUrl;
    }

    public STMyPowerRank(String headUrl, long powerValue) {
        this.headUrl = headUrl;
        this.powerValue = powerValue;
    }

    public STMyPowerRank(String headUrl, long powerValue, long offsetToUpper) {
        this.headUrl = headUrl;
        this.powerValue = powerValue;
        this.offsetToUpper = offsetToUpper;
    }

    public STMyPowerRank(String headUrl, long powerValue, long offsetToUpper, int rank) {
        this.headUrl = headUrl;
        this.powerValue = powerValue;
        this.offsetToUpper = offsetToUpper;
        this.rank = rank;
    }

    public STMyPowerRank(String headUrl, long powerValue, long offsetToUpper, int rank, String nickName) {
        this.headUrl = headUrl;
        this.powerValue = powerValue;
        this.offsetToUpper = offsetToUpper;
        this.rank = rank;
        this.nickName = nickName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped, so its tag is missing from the output; the primitives at tags
        // 1 to 3 are always written, even when zero.
        if (this.headUrl != null) {
            jceOutputStream.write(this.headUrl, 0);
        }
        jceOutputStream.write(this.powerValue, 1);
        jceOutputStream.write(this.offsetToUpper, 2);
        jceOutputStream.write(this.rank, 3);
        if (this.nickName != null) {
            jceOutputStream.write(this.nickName, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The primitive reads pass the current field value as the fallback for a missing tag, with
        // required set to false. The string reads pass no fallback, so the field is replaced by
        // whatever readString returns, even when the tag is absent.
        this.headUrl = jceInputStream.readString(0, false);
        this.powerValue = jceInputStream.read(this.powerValue, 1, false);
        this.offsetToUpper = jceInputStream.read(this.offsetToUpper, 2, false);
        this.rank = jceInputStream.read(this.rank, 3, false);
        this.nickName = jceInputStream.readString(4, false);
    }
}
