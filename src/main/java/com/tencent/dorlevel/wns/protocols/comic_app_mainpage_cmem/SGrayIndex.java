package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Holds one list under number 0. writeTo leaves grayList out when it is null.
 */
public final class SGrayIndex extends O0000Oo0 {
    public ArrayList<String> grayList;
    private static final long serialVersionUID = 0;
    /**
     * One empty-string element, handed to the read call in readFrom. The returned list is what
     * gets stored.
     */
    static ArrayList<String> cache_grayList;

    static {
        cache_grayList = new ArrayList<>();
        cache_grayList.add("");
    }

    public SGrayIndex() {
        this.grayList = null;
    }

    public SGrayIndex(ArrayList<String> grayList) {
        this.grayList = null;
        this.grayList = grayList;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (this.grayList != null) {
            _os.O000000o(this.grayList, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.grayList = (ArrayList) _is.O000000o((Object) cache_grayList, 0, false);
    }
}
