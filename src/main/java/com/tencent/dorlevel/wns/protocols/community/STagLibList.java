package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Three optional lists of STagLibItem under tags 0, 1 and 2. A null list is not written. An empty
 * list is written as present.
 */
public final class STagLibList extends O0000Oo0 {
    static ArrayList<STagLibItem> cache_allTagLibItem = new ArrayList<>();
    static ArrayList<STagLibItem> cache_ipTagMainPage = new ArrayList<>();
    static ArrayList<STagLibItem> cache_tagLibItem = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public ArrayList<STagLibItem> allTagLibItem = null;
    public ArrayList<STagLibItem> ipTagMainPage = null;
    public ArrayList<STagLibItem> tagLibItem = null;

    static {
        // Each cache list gets one default STagLibItem so the sample handed to the reader is not
        // empty.
        cache_tagLibItem.add(new STagLibItem());
        cache_allTagLibItem.add(new STagLibItem());
        cache_ipTagMainPage.add(new STagLibItem());
    }

    public STagLibList() {
    }

    public STagLibList(ArrayList<STagLibItem> tagLibItem) {
        this.tagLibItem = tagLibItem;
    }

    public STagLibList(ArrayList<STagLibItem> tagLibItem, ArrayList<STagLibItem> allTagLibItem) {
        this.tagLibItem = tagLibItem;
        this.allTagLibItem = allTagLibItem;
    }

    public STagLibList(ArrayList<STagLibItem> tagLibItem, ArrayList<STagLibItem> allTagLibItem, ArrayList<STagLibItem> ipTagMainPage) {
        this.tagLibItem = tagLibItem;
        this.allTagLibItem = allTagLibItem;
        this.ipTagMainPage = ipTagMainPage;
    }

    @Override
    public final void writeTo(O0000OOo _os) {
        if (this.tagLibItem != null) {
            _os.O000000o(this.tagLibItem, 0);
        }
        if (this.allTagLibItem != null) {
            _os.O000000o(this.allTagLibItem, 1);
        }
        if (this.ipTagMainPage != null) {
            _os.O000000o(this.ipTagMainPage, 2);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        // Tag 0 maps to tagLibItem, not allTagLibItem, even though the fields are declared in
        // another order. Keep these pairs in step with writeTo.
        this.tagLibItem = (ArrayList) _is.O000000o((Object) cache_tagLibItem, 0, false);
        this.allTagLibItem = (ArrayList) _is.O000000o((Object) cache_allTagLibItem, 1, false);
        this.ipTagMainPage = (ArrayList) _is.O000000o((Object) cache_ipTagMainPage, 2, false);
    }
}
