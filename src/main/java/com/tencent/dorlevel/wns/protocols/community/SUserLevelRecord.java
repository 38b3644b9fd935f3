/*
 * Pairs a level number with a completion_time int and serializes them as a JCE struct, level under
 * tag 0 and completion_time under tag 1; readFrom reads the same tags to round-trip.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserLevelRecord extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int completion_time;
    public int level;

    public SUserLevelRecord() {
        this.level = 0;
        this.completion_time = 0;
    }

    public SUserLevelRecord(int level) {
        this.level = level;
        this.completion_time = 0;
    }

    public SUserLevelRecord(int level, int completion_time) {
        this.level = level;
        this.completion_time = completion_time;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Tag order follows the constructors rather than the field declarations: level is tag 0
        // even though completion_time is declared first.
        outputStream.write(this.level, 0);
        outputStream.write(this.completion_time, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.level = inputStream.read(this.level, 0, false);
        this.completion_time = inputStream.read(this.completion_time, 1, false);
    }
}
