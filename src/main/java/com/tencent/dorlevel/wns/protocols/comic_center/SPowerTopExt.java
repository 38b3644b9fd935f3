/*
 * Pairs a long powerValue (tag 0) with a list of SPowerTopUserInfo entries (tag 1) as a JCE
 * struct. writeTo always writes the long but omits a null list, and readFrom decodes both tags as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPowerTopExt extends JceStruct {
    private static final long serialVersionUID = 0;

    public long powerValue;
    public ArrayList<SPowerTopUserInfo> topUserList;

    public SPowerTopExt() {
        this.powerValue = 0;
        this.topUserList = null;
    }

    public SPowerTopExt(long powerValue) {
        this.powerValue = 0;
        this.topUserList = null;
        this.powerValue = powerValue;
    }

    public SPowerTopExt(long powerValue, ArrayList<SPowerTopUserInfo> topUserList) {
        this.powerValue = 0;
        this.topUserList = null;
        this.powerValue = powerValue;
        this.topUserList = topUserList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.powerValue, 0);
        if (null != this.topUserList) {
            _os.write(this.topUserList, 1);
        }
    }

    /**
     * Seeded with exactly one default SPowerTopUserInfo. Generic types are erased at run time, so
     * this element is what tells the stream which type to decode each entry of tag 1 as.
     */
    static ArrayList<SPowerTopUserInfo> cache_topUserList;

    static {
        cache_topUserList = new ArrayList<>();
        SPowerTopUserInfo info = new SPowerTopUserInfo();
        cache_topUserList.add(info);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.powerValue = _is.read(this.powerValue, 0, false);
        this.topUserList = (ArrayList<SPowerTopUserInfo>) _is.read((Object) cache_topUserList, 1, false);
    }
}
