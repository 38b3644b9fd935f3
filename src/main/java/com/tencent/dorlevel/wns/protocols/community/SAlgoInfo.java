/*
 * Describes an item by a string id plus three ints, type, algorithmSource and rule_id, encoded as
 * JCE tags 0 to 3. Each constructor first resets every field to "" or 0 and then assigns its
 * arguments, so trailing fields that are not passed keep those defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAlgoInfo extends JceStruct {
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

    public SAlgoInfo(String id, int type) {
        this.id = "";
        this.type = 0;
        this.algorithmSource = 0;
        this.rule_id = 0;
        this.id = id;
        this.type = type;
    }

    /**
     * rule_id stays 0 here, and writeTo still sends that 0 at tag 3.
     */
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

    /**
     * Only id is guarded against null; the three ints are written unconditionally in tag order.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.id != null) {
            baseAdapterPlugin.write(this.id, 0);
        }
        baseAdapterPlugin.write(this.type, 1);
        baseAdapterPlugin.write(this.algorithmSource, 2);
        baseAdapterPlugin.write(this.rule_id, 3);
    }

    /**
     * Each int read passes the field's current value as its fallback, so if the stream lacks tag
     * 3, a rule_id set by the constructor survives the read.
     */
    @Override
    public void readFrom(JceInputStream baseData) {
        this.id = baseData.readString(0, false);
        this.type = baseData.read(this.type, 1, false);
        this.algorithmSource = baseData.read(this.algorithmSource, 2, false);
        this.rule_id = baseData.read(this.rule_id, 3, false);
    }
}
