/*
 * Carries four int settings under tags 0 to 3. Since all four are primitive, writeTo emits every
 * one unconditionally, and readFrom reads each with its current value as the fallback. The
 * constructors take a prefix of the four in tag order, so setting only grayModeFeedsStyle still
 * requires passing grayMode and grayModePicTab.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMainPageGrayModeRsp extends JceStruct {
    public int grayMode;
    public int grayModePicTab;
    public int grayModeFeedsStyle;
    public int grayModeColdStartInterest;
    private static final long serialVersionUID = 0;
    
    /**
     * A default instance encodes as four zero ints at tags 0, 1, 2 and 3.
     */
    public SGetMainPageGrayModeRsp() {
        this.grayMode = 0;
        this.grayModePicTab = 0;
        this.grayModeFeedsStyle = 0;
        this.grayModeColdStartInterest = 0;
    }
    
    public SGetMainPageGrayModeRsp(int grayMode) {
        this.grayMode = 0;
        this.grayModePicTab = 0;
        this.grayModeFeedsStyle = 0;
        this.grayModeColdStartInterest = 0;
        this.grayMode = grayMode;
    }
    
    public SGetMainPageGrayModeRsp(int grayMode, int grayModePicTab) {
        this.grayMode = 0;
        this.grayModePicTab = 0;
        this.grayModeFeedsStyle = 0;
        this.grayModeColdStartInterest = 0;
        this.grayMode = grayMode;
        this.grayModePicTab = grayModePicTab;
    }
    
    public SGetMainPageGrayModeRsp(int grayMode, int grayModePicTab, int grayModeFeedsStyle) {
        this.grayMode = 0;
        this.grayModePicTab = 0;
        this.grayModeFeedsStyle = 0;
        this.grayModeColdStartInterest = 0;
        this.grayMode = grayMode;
        this.grayModePicTab = grayModePicTab;
        this.grayModeFeedsStyle = grayModeFeedsStyle;
    }
    
    /**
     * All four parameters are int, so the compiler cannot catch arguments given in the wrong
     * order; the order must match tags 0 to 3.
     */
    public SGetMainPageGrayModeRsp(int grayMode, int grayModePicTab, int grayModeFeedsStyle, int grayModeColdStartInterest) {
        this.grayMode = 0;
        this.grayModePicTab = 0;
        this.grayModeFeedsStyle = 0;
        this.grayModeColdStartInterest = 0;
        this.grayMode = grayMode;
        this.grayModePicTab = grayModePicTab;
        this.grayModeFeedsStyle = grayModeFeedsStyle;
        this.grayModeColdStartInterest = grayModeColdStartInterest;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.grayMode, 0);
        os.write(this.grayModePicTab, 1);
        os.write(this.grayModeFeedsStyle, 2);
        os.write(this.grayModeColdStartInterest, 3);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // For an instance built with (1, 2), a stream holding only tag 0 = 5 yields grayMode 5
        // while grayModePicTab stays 2, because a missing tag keeps the current value.
        this.grayMode = is.read(this.grayMode, 0, false);
        this.grayModePicTab = is.read(this.grayModePicTab, 1, false);
        this.grayModeFeedsStyle = is.read(this.grayModeFeedsStyle, 2, false);
        this.grayModeColdStartInterest = is.read(this.grayModeColdStartInterest, 3, false);
    }
}
