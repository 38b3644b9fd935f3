/*
 * Page of results: a long total at tag 0 and a list of TabModuleItem at tag 1, with the list left
 * out on write when null.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.TabModuleItem;

import java.util.ArrayList;

public final class GetModuleItemRsp extends JceStruct {
    /**
     * One-element sample list built in the static block; readFrom passes it so the stream decodes
     * tag 1 as a list of TabModuleItem, and its single entry serves only as the element type.
     */
    static ArrayList<TabModuleItem> cache_vecModuleItem;
    private static final long serialVersionUID = 0;
    public long total = 0;
    public ArrayList<TabModuleItem> vecModuleItem = null;

    public GetModuleItemRsp(long total) {
        this.total = total;
    }

    public GetModuleItemRsp(long total, ArrayList<TabModuleItem> vecModuleItem) {
        this.total = total;
        this.vecModuleItem = vecModuleItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // total is always written, even when the list is absent.
        _os.write(this.total, 0);
        if (this.vecModuleItem != null) {
            _os.write(this.vecModuleItem, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.total = _is.read(this.total, 0, false);
        this.vecModuleItem = (ArrayList) _is.read((Object) cache_vecModuleItem, 1, false);
    }

    static {
        cache_vecModuleItem = new ArrayList();
        cache_vecModuleItem.add(new TabModuleItem());
    }

    public GetModuleItemRsp() {
    }
}
