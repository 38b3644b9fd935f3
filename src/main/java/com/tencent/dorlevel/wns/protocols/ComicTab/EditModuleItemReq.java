/*
 * Wraps one TabModuleItem as a JCE request body under tag 0; writeTo skips the tag when the item
 * is null, and readFrom treats it as optional.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.TabModuleItem;

public final class EditModuleItemReq extends JceStruct {
    /**
     * Shared prototype handed to the stream in readFrom so the stream knows which struct type to
     * decode at tag 0.
     */
    static TabModuleItem cache_moduleItem = new TabModuleItem();
    private static final long serialVersionUID = 0;
    public TabModuleItem moduleItem = null;

    public EditModuleItemReq(TabModuleItem moduleItem) {
        this.moduleItem = moduleItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.moduleItem != null) {
            _os.write(this.moduleItem, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.moduleItem = (TabModuleItem) _is.read(cache_moduleItem, 0, false);
    }

    public EditModuleItemReq() {
    }
}
