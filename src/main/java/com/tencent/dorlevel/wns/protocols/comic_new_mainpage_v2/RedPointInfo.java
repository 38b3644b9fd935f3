/*
 * Describes a red-point record as a JCE struct with an int id under tag 0, a name under tag 1 and
 * an int type under tag 2. Instances serve as the values of GetModuleListRsp's bubbleMap.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RedPointInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public int id = 0;
    
    public String name = "";
    
    public int type = 0;
    
    public RedPointInfo() {
    }
    
    public RedPointInfo(int id) {
        this.id = id;
    }
    
    public RedPointInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public RedPointInfo(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        // The name is the only field that can be left out of the encoding, and only when it is
        // null; the two ints are always written.
        if (null != name) {
            _os.write(name, 1);
        }
        _os.write(type, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        id = _is.read(id, 0, false);
        name = _is.readString(1, false);
        type = _is.read(type, 2, false);
    }
}
