package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * id, type, algorithmSource and rule_id are tags 0 to 3, in declaration order. A new field needs
 * the next free tag in both writeTo and readFrom.
 */
public final class SAlgoInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static int cache_type = 0;
    public String id;
    public int type;
    public int algorithmSource;
    public int rule_id;

    public SAlgoInfo() {
        this.id = "";
        this.type = 0;
        this.algorithmSource = 0;
        this.rule_id = 0;
    }

    public SAlgoInfo(String id) {
        this.id = "";
        this.type = 0;
        this.algorithmSource = 0;
        this.rule_id = 0;
        this.id = id;
    }

    /**
     * Each constructor takes a leading run of the fields in declaration order. The fields it omits
     * keep "" or 0.
     */
    public SAlgoInfo(String id, int type) {
        this.id = "";
        this.type = 0;
        this.algorithmSource = 0;
        this.rule_id = 0;
        this.id = id;
        this.type = type;
    }

    public SAlgoInfo(String id, int type, int algorithmSource) {
        this.id = "";
        this.type = 0;
        this.algorithmSource = 0;
        this.rule_id = 0;
        this.id = id;
        this.type = type;
        this.algorithmSource = algorithmSource;
    }

    public SAlgoInfo(String id, int type, int algorithmSource, int rule_id) {
        this.id = "";
        this.type = 0;
        this.algorithmSource = 0;
        this.rule_id = 0;
        this.id = id;
        this.type = type;
        this.algorithmSource = algorithmSource;
        this.rule_id = rule_id;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // Only id can be null and skipped. The three ints are always written, 0 included.
        if (this.id != null) {
            baseAdapterPlugin.O000000o(this.id, 0);
        }
        baseAdapterPlugin.O000000o(this.type, 1);
        baseAdapterPlugin.O000000o(this.algorithmSource, 2);
        baseAdapterPlugin.O000000o(this.rule_id, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.id = baseData.O000000o(0, false);
        this.type = baseData.O000000o(this.type, 1, false);
        this.algorithmSource = baseData.O000000o(this.algorithmSource, 2, false);
        this.rule_id = baseData.O000000o(this.rule_id, 3, false);
    }
}
