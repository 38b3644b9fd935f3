/*
 * Wraps a data blob and an optional key blob, together with an encryption type byte and a key id,
 * in a JCE struct of four tags, 0 to 3. writeTo and readFrom use the same ascending tags. Tags 0
 * and 3 are required on read, and tags 1 and 2 are optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerWups extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared templates that make read at tags 2 and 3 decode byte arrays. readFrom assigns the
     * results to the instance fields.
     */
    static byte[] cache_vbMDataKey = new byte[1];
    static byte[] cache_vbMData = new byte[1];
    public byte cEncryptType = 0;
    public int iPKeyId = 0;
    public byte[] vbMDataKey = null;
    public byte[] vbMData = null;

    public BrokerWups() {
    }

    public BrokerWups(byte cEncryptType) {
        this.cEncryptType = cEncryptType;
    }

    public BrokerWups(byte cEncryptType, int iPKeyId) {
        this.cEncryptType = cEncryptType;
        this.iPKeyId = iPKeyId;
    }

    public BrokerWups(byte cEncryptType, int iPKeyId, byte[] vbMDataKey) {
        this.cEncryptType = cEncryptType;
        this.iPKeyId = iPKeyId;
        this.vbMDataKey = vbMDataKey;
    }

    public BrokerWups(byte cEncryptType, int iPKeyId, byte[] vbMDataKey, byte[] vbMData) {
        this.cEncryptType = cEncryptType;
        this.iPKeyId = iPKeyId;
        this.vbMDataKey = vbMDataKey;
        this.vbMData = vbMData;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.cEncryptType, 0);
        baseAdapterPlugin.write(this.iPKeyId, 1);
        // Only vbMDataKey is guarded: when it is null, tag 2 is omitted, while vbMData at tag 3 is
        // written unconditionally.
        if (this.vbMDataKey != null) {
            baseAdapterPlugin.write(this.vbMDataKey, 2);
        }
        baseAdapterPlugin.write(this.vbMData, 3);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.cEncryptType = baseData.read(this.cEncryptType, 0, true);
        // Optional iPKeyId keeps its current value if tag 1 is missing, which is 0 on a fresh
        // instance.
        this.iPKeyId = baseData.read(this.iPKeyId, 1, false);
        this.vbMDataKey = (byte[]) baseData.read(cache_vbMDataKey, 2, false);
        this.vbMData = (byte[]) baseData.read(cache_vbMData, 3, true);
    }
}
