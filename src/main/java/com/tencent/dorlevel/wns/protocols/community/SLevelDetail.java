/*
 * Carries one record of a partition, aspect, rate, level and tag through JCE binary encoding:
 * writeTo emits each field under a fixed numeric tag and readFrom reads the same tags back, so
 * both methods and any peer must agree on tags 0 to 4. String fields start as "" rather than null,
 * so a freshly built instance writes every tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLevelDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    public String partition = "";
    public String aspect = "";
    public double rate = 0.0d;
    public int level = 0;
    public String bigTag = "";

    public SLevelDetail() {
    }

    public SLevelDetail(String partition) {
        this.partition = partition;
    }

    public SLevelDetail(String partition, String aspect) {
        this.partition = partition;
        this.aspect = aspect;
    }

    public SLevelDetail(String partition, String aspect, double rate) {
        this.partition = partition;
        this.aspect = aspect;
        this.rate = rate;
    }

    public SLevelDetail(String partition, String aspect, double rate, int level) {
        this.partition = partition;
        this.aspect = aspect;
        this.rate = rate;
        this.level = level;
    }

    /**
     * Fields that a shorter constructor does not take keep their initial "" or zero values;
     * passing null for a string here leaves that tag out of the encoding.
     */
    public SLevelDetail(String partition, String aspect, double rate, int level, String bigTag) {
        this.partition = partition;
        this.aspect = aspect;
        this.rate = rate;
        this.level = level;
        this.bigTag = bigTag;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null string is skipped rather than written, so a reader sees that tag as absent.
        if (this.partition != null) {
            outputStream.write(this.partition, 0);
        }
        if (this.aspect != null) {
            outputStream.write(this.aspect, 1);
        }
        // Primitive fields are always written, even when zero.
        outputStream.write(this.rate, 2);
        outputStream.write(this.level, 3);
        if (this.bigTag != null) {
            outputStream.write(this.bigTag, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every tag is read as optional, so a message lacking some tags still decodes; a missing
        // numeric tag leaves the field at the value passed in as the fallback.
        this.partition = inputStream.readString(0, false);
        this.aspect = inputStream.readString(1, false);
        this.rate = inputStream.read(this.rate, 2, false);
        this.level = inputStream.read(this.level, 3, false);
        this.bigTag = inputStream.readString(4, false);
    }
}
