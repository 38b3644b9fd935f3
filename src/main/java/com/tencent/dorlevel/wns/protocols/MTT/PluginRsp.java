/*
 * Carries a plugin response made of two integer counters, a list of PluginInfo entries and an
 * integer time value, encoded and decoded as JCE tags 0 to 3. All four tags are required when
 * reading, so a buffer lacking any of them fails to decode. writeTo emits every field with no null
 * check.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PluginRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iChangeNum = 0;

    public int iAllVersions = 0;

    public ArrayList<PluginInfo> vPluginInfo = null;

    public int iPluginTime = 0;

    public PluginRsp() {
    }

    public PluginRsp(int iChangeNum) {
        this.iChangeNum = iChangeNum;
    }

    public PluginRsp(int iChangeNum, int iAllVersions) {
        this.iChangeNum = iChangeNum;
        this.iAllVersions = iAllVersions;
    }

    public PluginRsp(int iChangeNum, int iAllVersions, ArrayList<PluginInfo> vPluginInfo) {
        this.iChangeNum = iChangeNum;
        this.iAllVersions = iAllVersions;
        this.vPluginInfo = vPluginInfo;
    }

    public PluginRsp(int iChangeNum, int iAllVersions, ArrayList<PluginInfo> vPluginInfo, int iPluginTime) {
        this.iChangeNum = iChangeNum;
        this.iAllVersions = iAllVersions;
        this.vPluginInfo = vPluginInfo;
        this.iPluginTime = iPluginTime;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iChangeNum, 0);
        os.write(this.iAllVersions, 1);
        os.write(this.vPluginInfo, 2);
        os.write(this.iPluginTime, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.iChangeNum = is.read(this.iChangeNum, 0, true);
        this.iAllVersions = is.read(this.iAllVersions, 1, true);
        // The decoder receives cachePluginInfoList as a sample; its single PluginInfo element
        // tells the reader what type to build for each list element, and the untyped result is
        // cast back to the list type.
        this.vPluginInfo = (ArrayList<PluginInfo>) is.read((Object) cachePluginInfoList, 2, true);
        this.iPluginTime = is.read(this.iPluginTime, 3, true);
    }

    /**
     * Shared by all instances and built once in the static block below; it is only passed to the
     * decoder as a type sample.
     */
    static ArrayList<PluginInfo> cachePluginInfoList;

    static {
        cachePluginInfoList = new ArrayList<PluginInfo>();
        PluginInfo info = new PluginInfo();
        cachePluginInfoList.add(info);
    }
}
