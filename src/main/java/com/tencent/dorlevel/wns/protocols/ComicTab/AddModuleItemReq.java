package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.TabModuleItem;

/**
 * Request wrapping one TabModuleItem, written under number 0.
 */
public final class AddModuleItemReq extends O0000Oo0 {
    static TabModuleItem cache_moduleItem = new TabModuleItem();
    private static final long serialVersionUID = 0;
    public TabModuleItem moduleItem = null;

    public AddModuleItemReq(TabModuleItem moduleItem) {
        this.moduleItem = moduleItem;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null item is skipped, so nothing is written at all.
        if (this.moduleItem != null) {
            _os.O000000o(this.moduleItem, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Must read under the same number 0 that writeTo uses.
        this.moduleItem = (TabModuleItem) _is.O000000o(cache_moduleItem, 0, false);
    }

    public AddModuleItemReq() {
    }
}
