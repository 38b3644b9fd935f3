package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * All four fields are read with false. duration and timestamp are still always written, while the
 * two Strings are skipped when null.
 */
public final class SIncentiveRelativeInfo extends O0000Oo0 {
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

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.duration, 0);
        _os.O000000o(this.timestamp, 1);
        // comicId and posId use numbers 3 and 4, and 2 is not used in this class. readFrom must
        // keep the same 3 and 4.
        if (this.comicId != null) {
            _os.O000000o(this.comicId, 3);
        }
        if (this.posId != null) {
            _os.O000000o(this.posId, 4);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.duration = _is.O000000o(this.duration, 0, false);
        this.timestamp = _is.O000000o(this.timestamp, 1, false);
        this.comicId = _is.O000000o(3, false);
        this.posId = _is.O000000o(4, false);
    }

    private static final long serialVersionUID = 0l;
}
