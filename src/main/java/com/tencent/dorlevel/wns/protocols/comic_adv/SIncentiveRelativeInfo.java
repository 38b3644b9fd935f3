/*
 * Encodes four fields: an int at tag 0, a long at tag 1 and two strings at tags 3 and 4. No field
 * uses tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SIncentiveRelativeInfo extends JceStruct {
    public int duration = 0;

    public long timestamp = 0l;

    public String comicId = "";

    public String posId = "";

    public SIncentiveRelativeInfo() {
    }

    public SIncentiveRelativeInfo(int duration) {
        this.duration = duration;
    }

    public SIncentiveRelativeInfo(int duration, long timestamp) {
        this.duration = duration;
        this.timestamp = timestamp;
    }

    public SIncentiveRelativeInfo(int duration, long timestamp, String comicId) {
        this.duration = duration;
        this.timestamp = timestamp;
        this.comicId = comicId;
    }

    public SIncentiveRelativeInfo(int duration, long timestamp, String comicId, String posId) {
        this.duration = duration;
        this.timestamp = timestamp;
        this.comicId = comicId;
        this.posId = posId;
    }

    /**
     * The two numbers are always written, and each string only when not null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.duration, 0);
        _os.write(this.timestamp, 1);
        if (this.comicId != null) {
            // comicId goes under tag 3, not 2, and readFrom reads it from tag 3 to match. Both
            // sides must keep this numbering.
            _os.write(this.comicId, 3);
        }
        if (this.posId != null) {
            _os.write(this.posId, 4);
        }
    }

    /**
     * Every tag is read as optional, so an empty encoded struct decodes without error. duration
     * and timestamp then keep their current values, both 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.duration = _is.read(this.duration, 0, false);
        this.timestamp = _is.read(this.timestamp, 1, false);
        this.comicId = _is.readString(3, false);
        this.posId = _is.readString(4, false);
    }

    private static final long serialVersionUID = 0l;
}
