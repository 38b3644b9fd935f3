/*
 * JCE struct holding a string id on tag 0 and an int type on tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeedInfo extends JceStruct {
    public String id = "";
    
    public int type = 0;
    
    public FeedInfo() {
    }
    
    public FeedInfo(String id) {
        this.id = id;
    }
    
    public FeedInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.type, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are marked required, so decoding a stream that lacks either one fails instead
        // of falling back to the field defaults.
        this.id = _is.readString(0, true);
        this.type = _is.read(this.type, 1, true);
    }
    
    private static final long serialVersionUID = 0L;
}
