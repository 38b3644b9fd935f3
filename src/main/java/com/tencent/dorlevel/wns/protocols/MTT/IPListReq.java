/*
 * IP-list request as a JCE struct holding a nested UserBase at tag 0, a server-type byte at tag 1
 * and an optional list of integer types at tag 2. Tags 0 and 1 are always written and are required
 * on read. Tag 2 is written only when non-null and is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class IPListReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public UserBase stUB = null;


    public byte bServerType = 0;


    public ArrayList<Integer> vIPType = null;

    public IPListReq() {}

    public IPListReq(UserBase stUB) { this.stUB = stUB; }

    public IPListReq(UserBase stUB, byte bServerType) { this.stUB = stUB;this.bServerType = bServerType; }

    public IPListReq(UserBase stUB, byte bServerType, ArrayList<Integer> vIPType) { this.stUB = stUB;this.bServerType = bServerType;this.vIPType = vIPType; }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // stUB is written without a null check, unlike vIPType below.
        jceOutputStream.write(this.stUB, 0);

        jceOutputStream.write(this.bServerType, 1);
        if (this.vIPType != null) {
            jceOutputStream.write(this.vIPType, 2);
        }
    }


    /**
     * Template instance passed to the decoder so that tag 0 is read as a UserBase struct.
     */
    static UserBase cache_stUB = new UserBase();

    static ArrayList<Integer> cache_vIPType;

    static {
        cache_vIPType = new ArrayList();

        // The boxed 0 only marks the list's element type as Integer for decoding tag 2. Its value
        // is not carried into the result.
        Integer integer = Integer.valueOf(0);
        cache_vIPType.add(integer);
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Required read: decoding fails if tag 0 is missing. The returned object is cast back to
        // UserBase.
        this.stUB = (UserBase)jceInputStream.read(cache_stUB, 0, true);

        this.bServerType = jceInputStream.read(this.bServerType, 1, true);

        this.vIPType = (ArrayList)jceInputStream.read((Object) cache_vIPType, 2, false);
    }
}
