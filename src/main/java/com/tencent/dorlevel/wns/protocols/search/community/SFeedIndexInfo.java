/*
 * Serializes a string id and an int type as a JCE struct under tags 0 and 1, and reads both back
 * as optional fields.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedIndexInfo extends JceStruct
{
    static int cache_type = 0;

    public String id;
    public int type;

    public SFeedIndexInfo(){
        this.id = "";
        this.type = 0;
    }

    public SFeedIndexInfo(String id, int type){
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // A null id is not written, so tag 0 is absent from the stream.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        _os.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream _is){
        this.id = _is.readString(0, false);
        // The current type is passed as the default, so it is kept when tag 1 is absent.
        this.type = _is.read(this.type, 1, false);

    }
}
