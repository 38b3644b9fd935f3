/*
 * Request carrying a single string id, written at JCE tag 0 only when non-null and read back from
 * tag 0 as optional, so a null id produces an encoding with no fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryReadTicketReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";

    public SQueryReadTicketReq() {
    }

    public SQueryReadTicketReq(String id) {
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
    }
}
