/*
 * Carries an int return code and a list of MonitorURL entries as a JCE struct under tags 0 and 1.
 * readFrom marks both tags as required, so decoding fails if either is missing. The static list
 * holds one empty MonitorURL, created when the class initializes.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class MonitorDataRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    // Prototype list that tells the decoder which element type to read.
    static ArrayList<MonitorURL> cache_data;

    public int iRetCode;

    public ArrayList<MonitorURL> data;

    public MonitorDataRsp() {
        this.iRetCode = 0;
        this.data = null;
    }

    public MonitorDataRsp(int iRetCode) {
        this.iRetCode = 0;
        this.data = null;
        this.iRetCode = iRetCode;
    }

    public MonitorDataRsp(int iRetCode, ArrayList<MonitorURL> data) {
        this.iRetCode = 0;
        this.data = null;
        this.iRetCode = iRetCode;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        jceOutputStream.write(this.data, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iRetCode is passed only because the read signature needs a fallback value.
        // Since the tag is required, a message without it fails instead of using that value.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, true);
        this.data = (ArrayList<MonitorURL>) jceInputStream.read((Object) cache_data, 1, true);
    }

    static {
        (MonitorDataRsp.cache_data = new ArrayList<MonitorURL>()).add(new MonitorURL());
    }
}
