/*
 * Carries one progress record (section id, picture id, vertical offset, read timestamp and section
 * sequence) as a JCE struct. Callers set the public fields directly or through the constructors,
 * each of which sets a leading run of fields and leaves the rest at their defaults. writeTo
 * serializes the fields under tags 0 to 4, and readFrom restores them from the same tags, so the
 * two methods must keep matching tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBatchCollectComicRspProgress extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sectionId = "";
    public String picId = "";
    public long offset_y = 0;
    public long readTs = 0;
    public long sectionSeq = 0;

    public SBatchCollectComicRspProgress() {
    }

    public SBatchCollectComicRspProgress(String sectionId) {
        this.sectionId = sectionId;
    }

    public SBatchCollectComicRspProgress(String sectionId, String picId) {
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public SBatchCollectComicRspProgress(String sectionId, String picId, long offset_y) {
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
    }

    public SBatchCollectComicRspProgress(String sectionId, String picId, long offset_y, long readTs) {
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
    }

    public SBatchCollectComicRspProgress(String sectionId, String picId, long offset_y, long readTs, long sectionSeq) {
        this.sectionId = sectionId;
        this.picId = picId;
        this.offset_y = offset_y;
        this.readTs = readTs;
        this.sectionSeq = sectionSeq;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null strings are skipped, so tags 0 and 1 may be missing from the output, while the
        // three long fields are always written.
        if (this.sectionId != null) {
            out.write(this.sectionId, 0);
        }
        if (this.picId != null) {
            out.write(this.picId, 1);
        }
        out.write(this.offset_y, 2);
        out.write(this.readTs, 3);
        out.write(this.sectionSeq, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sectionId = in.readString(0, false);
        this.picId = in.readString(1, false);
        // The current field value is passed as the fallback for a missing tag 2, so an object
        // built with the no-argument constructor keeps 0.
        this.offset_y = in.read(this.offset_y, 2, false);
        this.readTs = in.read(this.readTs, 3, false);
        this.sectionSeq = in.read(this.sectionSeq, 4, false);
    }
}
