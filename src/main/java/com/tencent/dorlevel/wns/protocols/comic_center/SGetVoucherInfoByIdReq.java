/*
 * Request carrying two strings, context under JCE tag 0 and id under tag 1, with no numeric
 * fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVoucherInfoByIdReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String context;
    public String id;

    /**
     * Both fields start as empty strings, so a default request writes both tags.
     */
    public SGetVoucherInfoByIdReq() {
        this.context = "";
        this.id = "";
    }

    public SGetVoucherInfoByIdReq(String context) {
        this.context = "";
        this.id = "";
        this.context = context;
    }

    public SGetVoucherInfoByIdReq(String context, String id) {
        this.context = "";
        this.id = "";
        this.context = context;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Either string is omitted from the stream when it is null.
        if (this.context != null) {
            _os.write(this.context, 0);
        }

        if (this.id != null) {
            _os.write(this.id, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Neither read passes a fallback, so the value for an absent tag comes from readString
        // alone, not from the field's earlier value.
        this.context = _is.readString(0, false);
        this.id = _is.readString(1, false);
    }
}
