/*
 * Holds a path string, two long values and an extra string as a JCE struct under tags 0 to 3.
 * writeTo and readFrom use the same tag numbers and order, and the constructors set fields in that
 * same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRedPathTaskInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String ext = "";
    public String path = "";
    public long push_time = 0;
    public long sequence = 0;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // The strings at tags 0 and 3 are written only when non-null; the two longs at tags 1 and
        // 2 are always written, even as 0.
        if (this.path != null) {
            baseAdapterPlugin.write(this.path, 0);
        }
        baseAdapterPlugin.write(this.sequence, 1);
        baseAdapterPlugin.write(this.push_time, 2);
        if (this.ext != null) {
            baseAdapterPlugin.write(this.ext, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Tags are optional; for the two longs, a missing tag keeps the field's current value
        // because it is passed as the fallback.
        this.path = baseData.readString(0, false);
        this.sequence = baseData.read(this.sequence, 1, false);
        this.push_time = baseData.read(this.push_time, 2, false);
        this.ext = baseData.readString(3, false);
    }

    public SRedPathTaskInfo() {
    }

    public SRedPathTaskInfo(String path) {
        this.path = path;
    }

    public SRedPathTaskInfo(String path, long sequence) {
        this.path = path;
        this.sequence = sequence;
    }

    public SRedPathTaskInfo(String path, long sequence, long push_time) {
        this.path = path;
        this.sequence = sequence;
        this.push_time = push_time;
    }

    public SRedPathTaskInfo(String path, long sequence, long push_time, String ext) {
        this.path = path;
        this.sequence = sequence;
        this.push_time = push_time;
        this.ext = ext;
    }
}
