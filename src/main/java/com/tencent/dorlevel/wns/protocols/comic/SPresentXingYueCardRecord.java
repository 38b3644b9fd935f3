/*
 * Holds one map from Long keys to lists of SXingYueCardPresentItem, written and read under Jce tag
 * 0. A static sample map tells the reader which key and value types to decode, and a null map is
 * simply not written.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SPresentXingYueCardRecord extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * A static decoding template that readFrom passes to the reader. The static block gives it one
     * entry, a 0L key mapped to a list holding one empty item, so the reader can see both the key
     * type and the value type.
     */
    static Map<Long, ArrayList<SXingYueCardPresentItem>> cache_present_record = new HashMap<>();
    public Map<Long, ArrayList<SXingYueCardPresentItem>> present_record = null;

    static {
        Long key = 0L;
        ArrayList<SXingYueCardPresentItem> list = new ArrayList<>();
        list.add(new SXingYueCardPresentItem());
        cache_present_record.put(key, list);
    }

    public SPresentXingYueCardRecord() {
    }

    public SPresentXingYueCardRecord(Map<Long, ArrayList<SXingYueCardPresentItem>> present_record) {
        this.present_record = present_record;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.present_record != null) {
            out.write(this.present_record, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The raw Map cast is needed because the reader's Object overload returns Object.
        this.present_record = (Map) in.read((Object) cache_present_record, 0, false);
    }
}
