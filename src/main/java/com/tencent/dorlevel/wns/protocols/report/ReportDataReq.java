/*
 * Wraps a map from string keys to string lists for JCE transfer under tag 0; the map is skipped
 * when null and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ReportDataReq extends JceStruct {

    public ReportDataReq() {
        datas = null;
    }

    public ReportDataReq(Map<String, ArrayList<String>> datas) {
        this.datas = datas;
    }

    public Map<String, ArrayList<String>> datas;

    @Override
    public void writeTo(JceOutputStream jce) {
        if (null != datas) {
            jce.write(datas, 0);
        }
    }

    /**
     * Type template for decoding: its one sample entry, an empty key with a one-element list,
     * tells the JCE reader the key and element types, since generic types are erased at runtime.
     */
    static Map<String, ArrayList<String>> cache_datas = new HashMap<String, ArrayList<String>>();

    static {
        ArrayList<String> list = new ArrayList<String>();
        list.add("");
        cache_datas.put("", list);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        datas = (Map<String, ArrayList<String>>) jce.read(cache_datas, 0, false);
    }
}
