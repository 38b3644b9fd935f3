/*
 * Carries a list of ConfInfo pairs under tag 0 and an int under tag 1 as a JCE struct. The list is
 * optional on both write and read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ConfRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<ConfInfo> cache_vConfInfo = new ArrayList<>();
    public ArrayList<ConfInfo> vConfInfo = null;
    public int iConfTime = 0;

    static {
        // The single blank ConfInfo marks tag 0 as a list of ConfInfo for the input stream.
        cache_vConfInfo.add(new ConfInfo());
    }

    @Override
    public void writeTo(JceOutputStream output) {
        ArrayList<ConfInfo> confInfos = this.vConfInfo;
        if (confInfos != null) {
            output.write(confInfos, 0);
        }
        // Tag 1 is written even when iConfTime is 0. readFrom keeps the current value when tag 1
        // is missing.
        output.write(this.iConfTime, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.vConfInfo = (ArrayList) input.read((Object) cache_vConfInfo, 0, false);
        // Passing the current value as the fallback means a freshly built ConfRsp reads 0 when tag
        // 1 is absent.
        this.iConfTime = input.read(this.iConfTime, 1, false);
    }

    public ConfRsp() {
    }

    public ConfRsp(ArrayList<ConfInfo> confInfos) {
        this.vConfInfo = confInfos;
    }

    public ConfRsp(ArrayList<ConfInfo> confInfos, int confTime) {
        this.vConfInfo = confInfos;
        this.iConfTime = confTime;
    }
}
