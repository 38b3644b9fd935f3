/*
 * Carries a string under tag 0 and a list of strings under tag 1 as a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TbsPvStat extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-element template that makes readFrom decode tag 1 as a list of strings.
     */
    static ArrayList<String> cacheVHistory;
    public String sImei;
    public ArrayList<String> vHistory;
    
    static {
        cacheVHistory = new ArrayList<String>();
        cacheVHistory.add("");
    }
    
    public TbsPvStat() {
        this.sImei = "";
        this.vHistory = null;
    }
    public TbsPvStat(String sImei) {
        this.sImei = "";
        this.vHistory = null;
        this.sImei = sImei;
    }
    public TbsPvStat(String sImei, ArrayList<String> vHistory) {
        this.sImei = "";
        this.vHistory = null;
        this.sImei = sImei;
        this.vHistory = vHistory;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        // Tag 0 is written with no null check and read back as required, unlike every other string
        // field in these structs. A payload without tag 0 fails to decode in readFrom.
        os.write(this.sImei, 0);
        if (null != this.vHistory) {
            os.write(this.vHistory, 1);
        }
        
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.sImei = is.readString(0, true);
        this.vHistory = (ArrayList) is.read((Object) cacheVHistory, 1, false);
    }
}
