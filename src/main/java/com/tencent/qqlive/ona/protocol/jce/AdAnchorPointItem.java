/*
 * Holds anchor point data, namely an id, a time, a replace flag, a data key and a range with its
 * type, encoded as JCE tags 0 to 6. Field declaration order differs from tag order; the tag
 * numbers alone fix the wire layout, so writeTo and readFrom must keep the same numbering.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdAnchorPointItem extends JceStruct {
    public int anchorTime = 0;
    public String anchorId = "";
    public String dataKey = "";
    public boolean needReplace = false;
    public int rangeBegin = 0;
    public int rangeEnd = 0;
    public int rangeType = 0;

    public AdAnchorPointItem() {
    }

    /**
     * Parameters follow tag order, not field declaration order: anchorId is tag 0 and anchorTime
     * tag 1.
     */
    public AdAnchorPointItem(String anchorId, int anchorTime, boolean needReplace, String dataKey, int rangeBegin,
            int rangeEnd, int rangeType) {
        this.anchorId = anchorId;
        this.anchorTime = anchorTime;
        this.needReplace = needReplace;
        this.dataKey = dataKey;
        this.rangeBegin = rangeBegin;
        this.rangeEnd = rangeEnd;
        this.rangeType = rangeType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.anchorId != null) {
            out.write(this.anchorId, 0);
        }
        out.write(this.anchorTime, 1);
        out.write(this.needReplace, 2);
        if (this.dataKey != null) {
            out.write(this.dataKey, 3);
        }
        out.write(this.rangeBegin, 4);
        out.write(this.rangeEnd, 5);
        out.write(this.rangeType, 6);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Unlike the int and boolean reads, the string reads take no default argument, so the
        // empty-string field default is not passed in as a fallback.
        this.anchorId = in.readString(0, false);
        this.anchorTime = in.read(this.anchorTime, 1, false);
        this.needReplace = in.read(this.needReplace, 2, false);
        this.dataKey = in.readString(3, false);
        this.rangeBegin = in.read(this.rangeBegin, 4, false);
        this.rangeEnd = in.read(this.rangeEnd, 5, false);
        this.rangeType = in.read(this.rangeType, 6, false);
    }
}
