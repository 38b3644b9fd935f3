/*
 * Carries a list of SWonderfulListItem entries as one JCE struct under tag 0. writeTo emits the
 * list only when it is non-null, and readFrom rebuilds it using the static cache_vecItem as the
 * type template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWonderfulList extends JceStruct {
    static ArrayList<SWonderfulListItem> cache_vecItem = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SWonderfulListItem> vecItem = null;

    static {
        // The template list holds one sample element so the reader has an SWonderfulListItem to
        // decode each entry as.
        cache_vecItem.add(new SWonderfulListItem());
    }

    public SWonderfulList() {
    }

    public SWonderfulList(ArrayList<SWonderfulListItem> vecItem) {
        this.vecItem = vecItem;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vecItem != null) {
            out.write(this.vecItem, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vecItem = (ArrayList) in.read((Object) cache_vecItem, 0, false);
    }
}
