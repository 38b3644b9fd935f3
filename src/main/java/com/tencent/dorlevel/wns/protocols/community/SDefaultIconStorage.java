/*
 * Wraps a single iconUrl string, which writeTo stores under JCE tag 0 and readFrom reads back from
 * the same tag. A null iconUrl writes nothing at all, so the output then holds no fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDefaultIconStorage extends JceStruct {
    private static final long serialVersionUID = 0;
    public String iconUrl;

    public SDefaultIconStorage() {
        this.iconUrl = "";
    }

    public SDefaultIconStorage(String iconUrl) {
        this.iconUrl = "";
        this.iconUrl = iconUrl;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.iconUrl != null) {
            out.write(this.iconUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iconUrl = in.readString(0, false);
    }
}
