/*
 * Pairs a long count with a text label as a two-field JCE struct. The count goes at tag 0 and the
 * label at tag 1, the label only when non-null. SFansAttributes decodes its list as elements of
 * this type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansAgeRange
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public long total_num = 0L;
    
    public String desc = "";
    
    public SFansAgeRange() {
    }
    
    public SFansAgeRange(long total_num) {
        this.total_num = total_num;
    }
    
    public SFansAgeRange(long total_num, String desc) {
        this.total_num = total_num;
        this.desc = desc;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.total_num, 0);
        if (this.desc != null) {
            _os.write(this.desc, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // total_num keeps its current value if tag 0 is absent, while desc takes readString's
        // result directly.
        this.total_num = _is.read(this.total_num, 0, false);
        this.desc = _is.readString(1, false);
    }
}
