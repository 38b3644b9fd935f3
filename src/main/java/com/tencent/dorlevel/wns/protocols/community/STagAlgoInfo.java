package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Wire record written and read by numeric tag (id 0, algorithmSource 1, rule_id 2). The tags in
 * writeTo and readFrom must stay paired.
 */
public final class STagAlgoInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int algorithmSource = 0;
    public int rule_id = 0;

    public STagAlgoInfo() {
    }

    public STagAlgoInfo(String id) {
        this.id = id;
    }

    public STagAlgoInfo(String id, int algorithmSource) {
        this.id = id;
        this.algorithmSource = algorithmSource;
    }

    public STagAlgoInfo(String id, int algorithmSource, int rule_id) {
        this.id = id;
        this.algorithmSource = algorithmSource;
        this.rule_id = rule_id;
    }

    @Override
    public final void writeTo(O0000OOo _os) {
        // A null id is left out of the stream instead of being written as an empty string.
        if (this.id != null) {
            _os.O000000o(this.id, 0);
        }
        _os.O000000o(this.algorithmSource, 1);
        _os.O000000o(this.rule_id, 2);
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        this.id = _is.O000000o(0, false);
        // The current value is passed in, so a missing tag leaves the field unchanged.
        this.algorithmSource = _is.O000000o(this.algorithmSource, 1, false);
        this.rule_id = _is.O000000o(this.rule_id, 2, false);
    }
}
