/*
 * Pairs a result code at tag 0 with a map from string keys to lists of longs at tag 1. writeTo
 * drops the map when it is null, and readFrom decodes it using the static cache_mapCompayList as a
 * nested type sample.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetManualCheckCompanyListRsp extends JceStruct {
    public int ret;
    public Map<String, ArrayList<Long>> mapCompayList;
    private static final long serialVersionUID = 0;
    /**
     * Shared by all instances; its nested list holds one Long so that both levels of the map's
     * type are present.
     */
    static Map<String, ArrayList<Long>> cache_mapCompayList;
    
    public SGetManualCheckCompanyListRsp() {
        this.ret = 0;
        this.mapCompayList = null;
    }
    
    public SGetManualCheckCompanyListRsp(int ret) {
        this.ret = 0;
        this.mapCompayList = null;
        this.ret = ret;
    }
    
    public SGetManualCheckCompanyListRsp(int ret, Map<String, ArrayList<Long>> mapCompayList) {
        this.ret = 0;
        this.mapCompayList = null;
        this.ret = ret;
        this.mapCompayList = mapCompayList;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // An empty map is written with zero entries; only null leaves tag 1 out.
        if (this.mapCompayList != null) {
            os.write(this.mapCompayList, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // ret keeps its current value when tag 0 is absent.
        this.ret = is.read(this.ret, 0, false);
        this.mapCompayList = (Map<String, ArrayList<Long>>)is.read((Object)SGetManualCheckCompanyListRsp.cache_mapCompayList, 1, false);
    }
    
    static {
        // Sample entry that tells the reader the key and value types
        cache_mapCompayList = new HashMap<>();
        ArrayList<Long> list = new ArrayList<>();
        list.add(Long.valueOf(0L));
        cache_mapCompayList.put("", list);
    }
}
