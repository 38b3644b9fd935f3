/*
 * Represents one user's entry in a power list and serializes it as a JCE struct. The entry holds a
 * uin, a nickname, an avatar link, a rank and a power value, with the uin at tag 0 and powerValue
 * at tag 4. The numeric fields are always written, and the two strings only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STUserPower extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin = 0;
    public String nickName = "";
    public String headUrl = "";
    public int rank = 0;
    public long powerValue = 0;

    public STUserPower() {
    }

    /**
     * Each constructor fills a leading run of the fields, uin first; the rest keep their empty or
     * zero initializers.
     */
    public STUserPower(long uin) {
        this.uin = uin;
    }

    public STUserPower(long uin, String nickName) {
        this.uin = uin;
        this.nickName = nickName;
    }

    public STUserPower(long uin, String nickName, String headUrl) {
        this.uin = uin;
        this.nickName = nickName;
        this.headUrl = headUrl;
    }

    public STUserPower(long uin, String nickName, String headUrl, int rank) {
        this.uin = uin;
        this.nickName = nickName;
        this.headUrl = headUrl;
        this.rank = rank;
    }

    public STUserPower(long uin, String nickName, String headUrl, int rank, long powerValue) {
        this.uin = uin;
        this.nickName = nickName;
        this.headUrl = headUrl;
        this.rank = rank;
        this.powerValue = powerValue;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uin, 0);
        if (this.nickName != null) {
            jceOutputStream.write(this.nickName, 1);
        }
        if (this.headUrl != null) {
            jceOutputStream.write(this.headUrl, 2);
        }
        jceOutputStream.write(this.rank, 3);
        jceOutputStream.write(this.powerValue, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback, so a missing tag
        // keeps what the constructor or a previous read set. The two string fields are overwritten
        // by readString's result.
        this.uin = jceInputStream.read(this.uin, 0, false);
        this.nickName = jceInputStream.readString(1, false);
        this.headUrl = jceInputStream.readString(2, false);
        this.rank = jceInputStream.read(this.rank, 3, false);
        this.powerValue = jceInputStream.read(this.powerValue, 4, false);
    }
}
