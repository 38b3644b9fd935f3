/*
 * Carries a request made of two string lists as a JCE struct, one under tag 0 and one under tag 1.
 * writeTo omits either list while it is null, and readFrom reads both tags as optional. Static
 * one-element string lists act as type samples for the decoder.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetWorkInfoByIdReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public ArrayList<String> idList = null;
    
    public ArrayList<String> fields = null;
    
    public GetWorkInfoByIdReq() {
    }
    
    public GetWorkInfoByIdReq(ArrayList<String> idList) {
        this.idList = idList;
    }
    
    public GetWorkInfoByIdReq(ArrayList<String> idList, ArrayList<String> fields) {
        this.idList = idList;
        this.fields = fields;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != idList) {
            _os.write(idList, 0);
        }
        if (null != fields) {
            _os.write(fields, 1);
        }
    }
    /**
     * Shared sample lists; the single String element in each only tells the decoder to read string
     * elements for its tag.
     */
    static ArrayList<String> cacheIdList;
    static {
        
        cacheIdList = new ArrayList<String>();
        cacheIdList.add("");
    }
    
    static ArrayList<String> cacheFields;
    static {
        
        cacheFields = new ArrayList<String>();
        cacheFields.add("");
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        idList = (ArrayList<String>) _is.read((Object)cacheIdList, 0, false);
        fields = (ArrayList<String>) _is.read((Object)cacheFields, 1, false);
    }
}
