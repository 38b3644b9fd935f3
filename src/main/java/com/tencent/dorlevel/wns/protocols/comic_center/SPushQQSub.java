package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Wraps one list of SMainTemplate at tag 0. When the list is null, writeTo writes nothing.
 */
public final class SPushQQSub extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    public ArrayList<SMainTemplate> main_temp;

    public SPushQQSub() {
        this.main_temp = null;
    }

    public SPushQQSub(ArrayList<SMainTemplate> main_temp) {
        this.main_temp = null;
        this.main_temp = main_temp;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (null != this.main_temp) {
            _os.O000000o(this.main_temp, 0);
        }
    }

    /**
     * The static initializer fills this with one default SMainTemplate before any readFrom call on
     * this class.
     */
    static ArrayList<SMainTemplate> cache_main_temp;

    static {
        cache_main_temp = new ArrayList<>();
        SMainTemplate template = new SMainTemplate();
        cache_main_temp.add(template);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.main_temp = (ArrayList<SMainTemplate>) _is.O000000o((Object) cache_main_temp, 0, false);
    }
}
