package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields are numbered 0 to 2 in declaration order. index is always written, while id and name are
 * skipped only when null.
 */
public final class SAppVideoCategoryItem extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int index = 0;
    public String name = "";

    public SAppVideoCategoryItem(){}

    public SAppVideoCategoryItem(String id){
        this.id = id;
    }

    /**
     * Each constructor fills a leading run of fields. Fields it does not take keep their initial
     * "" or 0.
     */
    public SAppVideoCategoryItem(String id, int index){
        this.id = id;
        this.index = index;
    }

    public SAppVideoCategoryItem(String id, int index, String name){
        this.id = id;
        this.index = index;
        this.name = name;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (null != id) {
            _os.O000000o(id, 0);
        }
        _os.O000000o(index, 1);
        if (null != name) {
            _os.O000000o(name, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.id = _is.O000000o(0, false);
        this.index = _is.O000000o(this.index, 1, false);
        this.name = _is.O000000o(2, false);
    }
}
