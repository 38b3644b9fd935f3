/*
 * Wraps a list of SWebSubscribeTabSubItem under tag 0 so that it can be nested inside
 * SWebSubscribeTab as a JCE struct; a null list is not written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWebSubscribeTabSubCategory extends JceStruct {

    private static final long serialVersionUID = 0L;

    public ArrayList<SWebSubscribeTabSubItem> list = null;

    public SWebSubscribeTabSubCategory() {
    }

    public SWebSubscribeTabSubCategory(ArrayList<SWebSubscribeTabSubItem> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.list != null) {
            _os.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.list = (ArrayList<SWebSubscribeTabSubItem>) _is.read((Object) cache_list, 0, false);
    }

    static ArrayList<SWebSubscribeTabSubItem> cache_list = new ArrayList<>();

    static {
        // One placeholder item gives the decoder the element type for tag 0; with an empty
        // template list, the decoder has no element to build from.
        cache_list.add(new SWebSubscribeTabSubItem());
    }
}
