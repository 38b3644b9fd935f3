/*
 * Holds a string id and three ints as a JCE struct with tags 0 to 3. writeTo skips the string when
 * it is null and always writes the three ints. readFrom reads the same tags and needs no
 * templates, because every field is a string or a primitive.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsReadTimeInfo
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public String feeds_id = "";
    
    public int data_type = 0;
    
    public int begin_ts = 0;
    
    public int duration = 0;
    
    public SFeedsReadTimeInfo() {
    }
    
    public SFeedsReadTimeInfo(String feeds_id) {
        this.feeds_id = feeds_id;
    }
    
    public SFeedsReadTimeInfo(String feeds_id, int data_type) {
        this.feeds_id = feeds_id;
        this.data_type = data_type;
    }
    
    public SFeedsReadTimeInfo(String feeds_id, int data_type, int begin_ts) {
        this.feeds_id = feeds_id;
        this.data_type = data_type;
        this.begin_ts = begin_ts;
    }
    
    /**
     * begin_ts and duration are plain ints with no unit conversion or range check here, so any int
     * value, negative ones included, is stored and written as given.
     */
    public SFeedsReadTimeInfo(String feeds_id, int data_type, int begin_ts, int duration) {
        this.feeds_id = feeds_id;
        this.data_type = data_type;
        this.begin_ts = begin_ts;
        this.duration = duration;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.feeds_id != null) {
            _os.write(this.feeds_id, 0);
        }
        _os.write(this.data_type, 1);
        _os.write(this.begin_ts, 2);
        _os.write(this.duration, 3);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // feeds_id is replaced by readString's result, while data_type, begin_ts and duration keep
        // their current values if their tags are absent.
        this.feeds_id = _is.readString(0, false);
        this.data_type = _is.read(this.data_type, 1, false);
        this.begin_ts = _is.read(this.begin_ts, 2, false);
        this.duration = _is.read(this.duration, 3, false);
    }
}
