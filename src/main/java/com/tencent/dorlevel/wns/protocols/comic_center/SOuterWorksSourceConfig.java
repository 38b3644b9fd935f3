package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * cleanLevel under number 0 is always written. outerId and ruleUrl, under 1 and 2, are written
 * only when non-null.
 */
public final class SOuterWorksSourceConfig extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static int cache_cleanLevel = 0;
    public int cleanLevel;
    public String outerId;
    public String ruleUrl;

    /**
     * Constructors reset all three fields to 0 or "", then overwrite the leading ones they
     * receive.
     */
    public SOuterWorksSourceConfig() {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
    }

    public SOuterWorksSourceConfig(int cleanLevel) {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
        this.cleanLevel = cleanLevel;
    }

    public SOuterWorksSourceConfig(int cleanLevel, String outerId) {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
        this.cleanLevel = cleanLevel;
        this.outerId = outerId;
    }

    public SOuterWorksSourceConfig(int cleanLevel, String outerId, String ruleUrl) {
        this.cleanLevel = 0;
        this.outerId = "";
        this.ruleUrl = "";
        this.cleanLevel = cleanLevel;
        this.outerId = outerId;
        this.ruleUrl = ruleUrl;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.cleanLevel, 0);
        if (this.outerId != null) {
            _os.O000000o(this.outerId, 1);
        }

        if (this.ruleUrl != null) {
            _os.O000000o(this.ruleUrl, 2);
        }

    }

    /**
     * cleanLevel is read with its current value passed in. On a freshly built instance that value
     * is 0.
     */
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.cleanLevel = _is.O000000o(this.cleanLevel, 0, false);
        this.outerId = _is.O000000o(1, false);
        this.ruleUrl = _is.O000000o(2, false);
    }
}
