/*
 * Holds two ints as a JCE struct, type under tag 0 and initPage under tag 1. Both are always
 * written, and readFrom keeps a field's current value when its tag is missing, which is 0 on a new
 * instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class InitPage extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public int type = 0;
    
    public int initPage = 0;
    
    public InitPage() {
    }
    
    public InitPage(int type) {
        this.type = type;
    }
    
    public InitPage(int type, int initPage) {
        this.type = type;
        this.initPage = initPage;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        _os.write(initPage, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        type = _is.read(type, 0, false);
        initPage = _is.read(initPage, 1, false);
    }
}
