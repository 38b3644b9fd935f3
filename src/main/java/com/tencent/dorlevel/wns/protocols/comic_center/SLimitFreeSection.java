/*
 * Holds three long values under tags 0, 1 and 2 of a JCE struct, all defaulting to 0. Constructors
 * fill them left to right, and writeTo and readFrom use the same tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLimitFreeSection extends JceStruct {

    private static final long serialVersionUID = 0L;
    public long begin_section_index = 0;
    public long end_section_index = 0;
    public long all_section = 0;

    public SLimitFreeSection() {
    }

    public SLimitFreeSection(long beginSectionIndex) {
        this.begin_section_index = beginSectionIndex;
    }

    /**
     * Example: new SLimitFreeSection(3, 10) leaves all_section at 0, so writeTo emits 3, 10 and 0
     * under tags 0, 1 and 2.
     */
    public SLimitFreeSection(long beginSectionIndex, long endSectionIndex) {
        this.begin_section_index = beginSectionIndex;
        this.end_section_index = endSectionIndex;
    }

    public SLimitFreeSection(long beginSectionIndex, long endSectionIndex, long allSection) {
        this.begin_section_index = beginSectionIndex;
        this.end_section_index = endSectionIndex;
        this.all_section = allSection;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All three fields are primitives, so no null checks are needed and every tag is written
        // on each call.
        jceOutputStream.write(this.begin_section_index, 0);
        jceOutputStream.write(this.end_section_index, 1);
        jceOutputStream.write(this.all_section, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.begin_section_index = jceInputStream.read(this.begin_section_index, 0, false);
        this.end_section_index = jceInputStream.read(this.end_section_index, 1, false);
        this.all_section = jceInputStream.read(this.all_section, 2, false);
    }
}
