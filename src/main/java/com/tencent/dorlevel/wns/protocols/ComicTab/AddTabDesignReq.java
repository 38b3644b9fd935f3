/*
 * Wraps one TabDesign as a JCE request body under tag 0; writeTo skips the tag when the design is
 * null, and readFrom treats it as optional.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.TabDesign;

public final class AddTabDesignReq extends JceStruct {
    /**
     * Shared prototype handed to the stream in readFrom so the stream knows to decode a TabDesign
     * at tag 0.
     */
    static TabDesign cache_addDesign = new TabDesign();
    private static final long serialVersionUID = 0;
    public TabDesign addDesign = null;

    public AddTabDesignReq(TabDesign addDesign) {
        this.addDesign = addDesign;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.addDesign != null) {
            _os.write(this.addDesign, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.addDesign = (TabDesign) _is.read(cache_addDesign, 0, false);
    }

    public AddTabDesignReq() {
    }
}
