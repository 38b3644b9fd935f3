/*
 * Carries three integers under tags 0, 1 and 2 as a JCE struct and converts them to and from the
 * tagged binary form.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SelfOperaAdvConfigForUser extends JceStruct {
    private static final long serialVersionUID = 0;
    public int selfOperaAdvId = 0;
    public int sectionNum = 0;
    public int showFrequency = 0;

    public SelfOperaAdvConfigForUser() {
    }

    public SelfOperaAdvConfigForUser(int selfOperaAdvId) {
        this.selfOperaAdvId = selfOperaAdvId;
    }

    public SelfOperaAdvConfigForUser(int selfOperaAdvId, int sectionNum) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.sectionNum = sectionNum;
    }

    public SelfOperaAdvConfigForUser(int selfOperaAdvId, int sectionNum, int showFrequency) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.sectionNum = sectionNum;
        this.showFrequency = showFrequency;
    }

    /**
     * All three ints are written unconditionally, so zero values are still emitted.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.selfOperaAdvId, 0);
        outputStream.write(this.sectionNum, 1);
        outputStream.write(this.showFrequency, 2);
    }

    /**
     * Each read passes the field's current value as the fallback and marks the tag optional, so a
     * missing tag leaves the value the object already held.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.selfOperaAdvId = inputStream.read(this.selfOperaAdvId, 0, false);
        this.sectionNum = inputStream.read(this.sectionNum, 1, false);
        this.showFrequency = inputStream.read(this.showFrequency, 2, false);
    }
}
