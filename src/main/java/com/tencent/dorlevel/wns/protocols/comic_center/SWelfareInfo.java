/*
 * Describes a welfare entry as four ints, a type, a begin time, an end time and a discount, at JCE
 * tags 0 to 3. Constructors fill the fields in tag order. Every field is optional on decode but
 * always encoded.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWelfareInfo
        extends JceStruct {
    static int cache_welfareType = 0;
    private static final long serialVersionUID = 0L;
    /**
     * All four fields start at 0, which is also what a fresh object reports for any tag missing
     * from the input.
     */
    public int iDiscount = 0;
    public int iWelfareBeginTime = 0;
    public int iWelfareEndTime = 0;
    public int welfareType = 0;

    public SWelfareInfo() {
    }

    public SWelfareInfo(int welfareType) {
        this.welfareType = welfareType;
    }

    public SWelfareInfo(int welfareType, int iWelfareBeginTime) {
        this.welfareType = welfareType;
        this.iWelfareBeginTime = iWelfareBeginTime;
    }

    public SWelfareInfo(int welfareType, int iWelfareBeginTime, int iWelfareEndTime) {
        this.welfareType = welfareType;
        this.iWelfareBeginTime = iWelfareBeginTime;
        this.iWelfareEndTime = iWelfareEndTime;
    }

    /**
     * The four-argument form sets every field, while shorter forms leave the later fields at 0.
     */
    public SWelfareInfo(int welfareType, int iWelfareBeginTime, int iWelfareEndTime, int iDiscount) {
        this.welfareType = welfareType;
        this.iWelfareBeginTime = iWelfareBeginTime;
        this.iWelfareEndTime = iWelfareEndTime;
        this.iDiscount = iDiscount;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read passes the current value as the fallback, so decoding into a reused object
        // keeps its old numbers for absent tags.
        this.welfareType = inputStream.read(this.welfareType, 0, false);
        this.iWelfareBeginTime = inputStream.read(this.iWelfareBeginTime, 1, false);
        this.iWelfareEndTime = inputStream.read(this.iWelfareEndTime, 2, false);
        this.iDiscount = inputStream.read(this.iDiscount, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // All fields are primitive, so there is no null check, and a zero discount is still
        // written as tag 3.
        outputStream.write(this.welfareType, 0);
        outputStream.write(this.iWelfareBeginTime, 1);
        outputStream.write(this.iWelfareEndTime, 2);
        outputStream.write(this.iDiscount, 3);
    }
}
