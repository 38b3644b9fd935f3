/*
 * Holds two maps keyed by integer title id, one to a string and one to a long, serialized as
 * optional JCE tags 0 and 1. Either map may be null, in which case writeTo leaves its tag out.
 */
package com.tencent.dorlevel.wns.protocols.TitleOfAuthor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TitleKey extends JceStruct {
    /**
     * Both defaults use the same Integer key and act as type prototypes for the decoder: Integer
     * to Long for this one, Integer to String for the other.
     */
    static Map<Integer, Long> mapAllTitlIdModifyTsDefault;
    static Map<Integer, String> mapTitleIdKeyDefault;
    private static final long serialVersionUID = 0;
    public Map<Integer, Long> mapAllTitlIdModifyTs = null;
    public Map<Integer, String> mapTitleIdKey = null;

    static {
        mapTitleIdKeyDefault = new HashMap<>();
        Integer key = Integer.valueOf(0);
        mapTitleIdKeyDefault.put(key, "");
        mapAllTitlIdModifyTsDefault = new HashMap<>();
        mapAllTitlIdModifyTsDefault.put(key, Long.valueOf(0));
    }

    public TitleKey() {
    }

    public TitleKey(Map<Integer, String> mapTitleIdKey) {
        this.mapTitleIdKey = mapTitleIdKey;
    }

    public TitleKey(Map<Integer, String> mapTitleIdKey, Map<Integer, Long> mapAllTitlIdModifyTs) {
        this.mapTitleIdKey = mapTitleIdKey;
        this.mapAllTitlIdModifyTs = mapAllTitlIdModifyTs;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.mapTitleIdKey != null) {
            out.write(this.mapTitleIdKey, 0);
        }
        if (this.mapAllTitlIdModifyTs != null) {
            out.write(this.mapAllTitlIdModifyTs, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is read before tag 1, matching the ascending order in which writeTo emits them.
        this.mapTitleIdKey = (Map) in.read((Object) mapTitleIdKeyDefault, 0, false);
        this.mapAllTitlIdModifyTs = (Map) in.read((Object) mapAllTitlIdModifyTsDefault, 1, false);
    }
}
