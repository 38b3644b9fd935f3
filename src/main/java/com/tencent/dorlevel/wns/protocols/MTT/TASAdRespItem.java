/*
 * Describes one entry of an ad response as a JCE struct with five tagged fields: a string, a list
 * of TASAdData, an int, a boolean and a list of NBFReason. writeTo emits tags 0 to 4 in order and
 * skips the string and lists when null. readFrom reads the same tags as optional, using two static
 * one-element lists as templates for the list element types. Each constructor sets every default
 * first and then overrides a leading run of fields.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TASAdRespItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template for tag 1. Its one TASAdData element tells the stream which element type to decode.
     */
    static ArrayList<TASAdData> cacheVstAdData;
    /**
     * Template for tag 4, holding one NBFReason for the same purpose.
     */
    static ArrayList<NBFReason> cacheVNBFReason;
    public String sPosId;
    public ArrayList<TASAdData> vstAdData;
    /**
     * Tag 2. It is written even when zero.
     */
    public int eType;
    /**
     * Tag 3. It is written every time, since a boolean has no null state.
     */
    public boolean bNeedNBF;
    public ArrayList<NBFReason> vNBFReason;
    
    static {
        TASAdData data;
        cacheVstAdData = new ArrayList<TASAdData>();
        data = new TASAdData();
        cacheVstAdData.add(data);
        
        cacheVNBFReason = new ArrayList<NBFReason>();
        NBFReason reason = new NBFReason();
        cacheVNBFReason.add(reason);
    }
    
    public TASAdRespItem() {
        this.sPosId = "";
        this.vstAdData = null;
        this.eType = 0;
        this.bNeedNBF = false;
        this.vNBFReason = null;
    }
    public TASAdRespItem(String sPosId) {
        this.sPosId = "";
        this.vstAdData = null;
        this.eType = 0;
        this.bNeedNBF = false;
        this.vNBFReason = null;
        this.sPosId = sPosId;
    }
    public TASAdRespItem(String sPosId, ArrayList<TASAdData> vstAdData) {
        this.sPosId = "";
        this.vstAdData = null;
        this.eType = 0;
        this.bNeedNBF = false;
        this.vNBFReason = null;
        this.sPosId = sPosId;
        this.vstAdData = vstAdData;
    }
    public TASAdRespItem(String sPosId, ArrayList<TASAdData> vstAdData, int eType) {
        this.sPosId = "";
        this.vstAdData = null;
        this.eType = 0;
        this.bNeedNBF = false;
        this.vNBFReason = null;
        this.sPosId = sPosId;
        this.vstAdData = vstAdData;
        this.eType = eType;
    }
    public TASAdRespItem(String sPosId, ArrayList<TASAdData> vstAdData, int eType, boolean bNeedNBF) {
        this.sPosId = "";
        this.vstAdData = null;
        this.eType = 0;
        this.bNeedNBF = false;
        this.vNBFReason = null;
        this.sPosId = sPosId;
        this.vstAdData = vstAdData;
        this.eType = eType;
        this.bNeedNBF = bNeedNBF;
    }
    public TASAdRespItem(String sPosId, ArrayList<TASAdData> vstAdData, int eType, boolean bNeedNBF, ArrayList<NBFReason> vNBFReason) {
        this.sPosId = "";
        this.vstAdData = null;
        this.eType = 0;
        this.bNeedNBF = false;
        this.vNBFReason = null;
        this.sPosId = sPosId;
        this.vstAdData = vstAdData;
        this.eType = eType;
        this.bNeedNBF = bNeedNBF;
        // Stores both list references as given, so later changes the caller makes to them appear
        // in writeTo output.
        this.vNBFReason = vNBFReason;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.sPosId) {
            os.write(this.sPosId, 0);
        }
        
        if (null != this.vstAdData) {
            os.write(this.vstAdData, 1);
        }
        
        os.write(this.eType, 2);
        // eType and bNeedNBF are always present in the output, unlike tags 0, 1 and 4.
        os.write(this.bNeedNBF, 3);
        if (null != this.vNBFReason) {
            os.write(this.vNBFReason, 4);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.sPosId = is.readString(0, false);
        this.vstAdData = (ArrayList) is.read((Object) cacheVstAdData, 1, false);
        this.eType = is.read(this.eType, 2, false);
        // If tag 3 is absent, the current flag is kept, which is false for a freshly built
        // instance.
        this.bNeedNBF = is.read(this.bNeedNBF, 3, false);
        this.vNBFReason = (ArrayList) is.read((Object) cacheVNBFReason, 4, false);
    }
}
