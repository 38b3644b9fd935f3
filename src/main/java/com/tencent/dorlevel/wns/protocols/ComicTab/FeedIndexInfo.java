package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Pairs a string id under number 0 with an int type under number 1.
 */
public final class FeedIndexInfo extends O0000Oo0 {
    static int cache_type;
    private static final long serialVersionUID = 0;
    public String id = "";
    public int type = 0;

    /**
     * Leaves type at its default of 0.
     */
    public FeedIndexInfo(String id) {
        this.id = id;
    }

    public FeedIndexInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null id is skipped, but type is always written, even when 0.
        if (this.id != null) {
            _os.O000000o(this.id, 0);
        }
        _os.O000000o(this.type, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.id = _is.O000000o(0, false);
        this.type = _is.O000000o(this.type, 1, false);
    }

    public FeedIndexInfo() {
    }
}
