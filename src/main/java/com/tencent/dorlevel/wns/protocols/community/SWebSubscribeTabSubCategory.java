package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Holds one list under tag 0. A null list writes nothing, leaving tag 0 out of the stream.
 */
public final class SWebSubscribeTabSubCategory extends O0000Oo0 {

    private static final long serialVersionUID = 0L;

    public ArrayList<SWebSubscribeTabSubItem> list = null;

    public SWebSubscribeTabSubCategory() {
    }

    public SWebSubscribeTabSubCategory(ArrayList<SWebSubscribeTabSubItem> list) {
        this.list = list;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (this.list != null) {
            _os.O000000o(this.list, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.list = (ArrayList<SWebSubscribeTabSubItem>) _is.O000000o((Object) cache_list, 0, false);
    }

    /**
     * The single sample item gives the reader the list's element type. It is shared by all reads.
     */
    static ArrayList<SWebSubscribeTabSubItem> cache_list = new ArrayList<>();

    static {
        cache_list.add(new SWebSubscribeTabSubItem());
    }
}
