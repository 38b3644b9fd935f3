/*
 * Wraps one TabDesign as a JCE request body under tag 0; writeTo skips the tag when the design is
 * null, and readFrom treats it as optional.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.TabDesign;

public final class EditTabDesignReq extends JceStruct {
    /**
     * Shared prototype handed to the stream in readFrom so the stream knows to decode a TabDesign
     * at tag 0.
     */
    static TabDesign cache_editDesign = new TabDesign();
    private static final long serialVersionUID = 0;
    public TabDesign editDesign = null;

    public EditTabDesignReq(TabDesign editDesign) {
        this.editDesign = editDesign;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.editDesign != null) {
            _os.write(this.editDesign, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.editDesign = (TabDesign) _is.read(cache_editDesign, 0, false);
    }

    public EditTabDesignReq() {
    }
}
