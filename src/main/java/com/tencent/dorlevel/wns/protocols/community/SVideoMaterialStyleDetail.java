/*
 * Holds a material style's id and name as JCE strings under tags 0 and 1, written only when
 * non-null and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoMaterialStyleDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";
    public String name = "";

    public SVideoMaterialStyleDetail(String id) {
        this.id = id;
    }

    public SVideoMaterialStyleDetail(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Both strings start empty rather than null, so writeTo on this object still writes tags 0 and
     * 1.
     */
    public SVideoMaterialStyleDetail() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.id != null) {
            out.write(this.id, 0);
        }
        if (this.name != null) {
            out.write(this.name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.id = in.readString(0, false);
        this.name = in.readString(1, false);
    }
}
