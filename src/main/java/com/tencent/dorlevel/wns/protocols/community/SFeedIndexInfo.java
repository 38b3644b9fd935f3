/*
 * Holds a string id, two ints and a boolean as a JCE struct with tags 0 to 3. Only id can be
 * skipped on write, when it is null; the ints and the boolean are always written. Because
 * showSubscript starts as true, a default-constructed object writes true at tag 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedIndexInfo
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public String id = "";
    
    public int type = 0;
    
    public int boostFlag = 0;
    
    /**
     * Unlike the other fields, this defaults to true. readFrom passes the current value as its
     * fallback, so it stays true when tag 3 is missing from the stream.
     */
    public boolean showSubscript = true;
    
    public SFeedIndexInfo() {
    }
    
    public SFeedIndexInfo(String id) {
        this.id = id;
    }
    
    public SFeedIndexInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }
    
    public SFeedIndexInfo(String id, int type, int boostFlag) {
        this.id = id;
        this.type = type;
        this.boostFlag = boostFlag;
    }
    
    public SFeedIndexInfo(String id, int type, int boostFlag, boolean showSubscript) {
        this.id = id;
        this.type = type;
        this.boostFlag = boostFlag;
        this.showSubscript = showSubscript;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        _os.write(this.type, 1);
        _os.write(this.boostFlag, 2);
        _os.write(this.showSubscript, 3);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // id takes readString's result directly, while type, boostFlag and showSubscript keep
        // their current values if their tags are missing.
        this.id = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
        this.boostFlag = _is.read(this.boostFlag, 2, false);
        this.showSubscript = _is.read(this.showSubscript, 3, false);
    }
    
    static int cachedType;
    
    static {
        cachedType = 0;
    }
}
