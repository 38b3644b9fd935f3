package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.TabDesign;

/**
 * Request wrapping one TabDesign to edit, written under number 0.
 */
public final class EditTabDesignReq extends O0000Oo0 {
    static TabDesign cache_editDesign = new TabDesign();
    private static final long serialVersionUID = 0;
    public TabDesign editDesign = null;

    public EditTabDesignReq(TabDesign editDesign) {
        this.editDesign = editDesign;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null design is skipped, so nothing is written at all.
        if (this.editDesign != null) {
            _os.O000000o(this.editDesign, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Must read under the same number 0 that writeTo uses.
        this.editDesign = (TabDesign) _is.O000000o(cache_editDesign, 0, false);
    }

    public EditTabDesignReq() {
    }
}
