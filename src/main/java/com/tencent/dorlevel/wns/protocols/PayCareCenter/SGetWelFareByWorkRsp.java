/*
 * Response body mapping string keys to lists of SWebWelfareItem, stored at JCE tag 0, which
 * writeTo encodes and readFrom decodes.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetWelFareByWorkRsp extends JceStruct {
    /**
     * Its single entry, a string key with a one-item SWebWelfareItem list, is a template that
     * gives the reader both the key type and the nested value type for tag 0.
     */
    static Map<String, ArrayList<SWebWelfareItem>> cacheMapWelfare = new HashMap();
    private static final long serialVersionUID = 0;
    public Map<String, ArrayList<SWebWelfareItem>> mapWelfare = null;

    static {
        ArrayList<SWebWelfareItem> ar = new ArrayList();
        ar.add(new SWebWelfareItem());
        cacheMapWelfare.put("", ar);
    }

    public SGetWelFareByWorkRsp() {
    }

    public SGetWelFareByWorkRsp(Map<String, ArrayList<SWebWelfareItem>> mapWelfare) {
        this.mapWelfare = mapWelfare;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null map is left out of the stream, so the encoded response then has no fields.
        if (this.mapWelfare != null) {
            os.write(this.mapWelfare, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.mapWelfare = (Map) is.read((Object) cacheMapWelfare, 0, false);
    }
}
