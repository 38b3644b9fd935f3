/*
 * Holds a request of three ints, type, id and topNum, as a JCE struct under tags 0, 1 and 2. All
 * three are always written. On read each tag is optional, and a missing tag leaves that field's
 * current value in place, which is 0 on a new instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMoreWorksReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public int type = 0;
    
    public int id = 0;
    
    public int topNum = 0;
    
    public SGetMoreWorksReq() {
    }
    
    public SGetMoreWorksReq(int type) {
        this.type = type;
    }
    
    public SGetMoreWorksReq(int type, int id) {
        this.type = type;
        this.id = id;
    }
    
    public SGetMoreWorksReq(int type, int id, int topNum) {
        this.type = type;
        this.id = id;
        this.topNum = topNum;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        _os.write(id, 1);
        _os.write(topNum, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        type = _is.read(type, 0, false);
        id = _is.read(id, 1, false);
        topNum = _is.read(topNum, 2, false);
    }
}
