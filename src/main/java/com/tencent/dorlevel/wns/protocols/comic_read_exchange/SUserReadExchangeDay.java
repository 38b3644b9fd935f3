/*
 * Groups SUserReadExchangeOne records in a map keyed by int, plus a backNum counter, under JCE
 * tags 0 and 1. The map's values are full nested structs, so each one is encoded through that
 * class's own writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SUserReadExchangeDay extends JceStruct {
    private static final long serialVersionUID = 0;
    public Map<Integer, SUserReadExchangeOne> all = null;
    public int backNum = 0;
    static Map<Integer, SUserReadExchangeOne> cache_all = new HashMap();

    static {
        // The template value is an SUserReadExchangeOne instance, which tells the decoder to build
        // nested structs of that type for every map value.
        cache_all.put(0, new SUserReadExchangeOne());
    }

    public SUserReadExchangeDay() {
    }

    public SUserReadExchangeDay(Map<Integer, SUserReadExchangeOne> all) {
        this.all = all;
    }

    public SUserReadExchangeDay(Map<Integer, SUserReadExchangeOne> all, int backNum) {
        this.all = all;
        this.backNum = backNum;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        Map<Integer, SUserReadExchangeOne> all = this.all;
        if (all != null) {
            output.write(all, 0);
        }
        output.write(this.backNum, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.all = (Map) input.read((Object) cache_all, 0, false);
        // backNum falls back to its current value when tag 1 is absent.
        this.backNum = input.read(this.backNum, 1, false);
    }
}
