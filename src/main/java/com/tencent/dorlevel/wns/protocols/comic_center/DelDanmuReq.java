/*
 * JCE struct holding an id, a danmuId and an int type on tags 0, 1 and 2. writeTo and readFrom use
 * the same tags, and none of them is required on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DelDanmuReq extends JceStruct {
    public String id = "";
    /**
     * 删除弹幕id
     */
    public String danmuId = "";
    
    public int type = 0;
    
    public DelDanmuReq() {
    }
    
    public DelDanmuReq(String id) {
        this.id = id;
    }
    
    public DelDanmuReq(String id, String danmuId) {
        this.id = id;
        this.danmuId = danmuId;
    }
    
    public DelDanmuReq(String id, String danmuId, int type) {
        this.id = id;
        this.danmuId = danmuId;
        this.type = type;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, so a null id or danmuId arrives at the reader as a missing
        // tag.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.danmuId != null) {
            _os.write(this.danmuId, 1);
        }
        _os.write(this.type, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // The strings come from readString with no fallback, while type below falls back to its
        // current value when tag 2 is absent.
        this.id = _is.readString(0, false);
        this.danmuId = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
    }
    
    private static final long serialVersionUID = 0L;
}
