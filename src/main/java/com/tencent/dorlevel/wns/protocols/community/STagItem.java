package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tag entry: type 0, name 1, category 2, jumpUrl 3. The two ints are always written. The strings
 * are skipped when null.
 */
public final class STagItem extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public String name = "";
    public int category = 0;
    public String jumpUrl = "";

    public STagItem() {
    }

    public STagItem(int type) {
        this.type = type;
    }

    public STagItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public STagItem(int type, String name, int category) {
        this.type = type;
        this.name = name;
        this.category = category;
    }

    public STagItem(int type, String name, int category, String jumpUrl) {
        this.type = type;
        this.name = name;
        this.category = category;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public final void writeTo(O0000OOo _os) {
        _os.O000000o(this.type, 0);
        if (this.name != null) {
            _os.O000000o(this.name, 1);
        }
        _os.O000000o(this.category, 2);
        if (this.jumpUrl != null) {
            _os.O000000o(this.jumpUrl, 3);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        // type and category fall back to their current values when absent. name and jumpUrl take
        // whatever the reader returns.
        this.type = _is.O000000o(this.type, 0, false);
        this.name = _is.O000000o(1, false);
        this.category = _is.O000000o(this.category, 2, false);
        this.jumpUrl = _is.O000000o(3, false);
    }
}
