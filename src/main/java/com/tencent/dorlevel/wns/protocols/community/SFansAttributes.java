/*
 * Holds two long counters and a list of SFansAgeRange entries as a JCE struct with tags 0 to 2.
 * Both counters are always written, and the list only when non-null. Reading the list relies on
 * the static template list to know its element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFansAttributes
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public long man_num = 0L;
    
    public long woman_num = 0L;
    
    public ArrayList<SFansAgeRange> age_range = null;
    
    public SFansAttributes() {
    }
    
    public SFansAttributes(long man_num) {
        this.man_num = man_num;
    }
    
    public SFansAttributes(long man_num, long woman_num) {
        this.man_num = man_num;
        this.woman_num = woman_num;
    }
    
    public SFansAttributes(long man_num, long woman_num, ArrayList<SFansAgeRange> age_range) {
        this.man_num = man_num;
        this.woman_num = woman_num;
        this.age_range = age_range;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.man_num, 0);
        _os.write(this.woman_num, 1);
        if (this.age_range != null) {
            _os.write(this.age_range, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.man_num = _is.read(this.man_num, 0, false);
        this.woman_num = _is.read(this.woman_num, 1, false);
        // The raw ArrayList cast is unchecked, and the element type comes from the template's
        // single element, so cachedAgeRange must keep that one element.
        this.age_range = (ArrayList) _is.read(cachedAgeRange, 2, false);
    }
    
    // Template list whose single element tells the reader the element type.
    static ArrayList<SFansAgeRange> cachedAgeRange;
    
    static {
        // Built once at class load; being static, this list is shared by every readFrom call on
        // every instance.
        cachedAgeRange = new ArrayList<SFansAgeRange>();
        SFansAgeRange _tmp = new SFansAgeRange();
        cachedAgeRange.add(_tmp);
    }
}
