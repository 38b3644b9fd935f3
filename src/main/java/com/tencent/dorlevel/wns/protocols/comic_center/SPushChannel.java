/*
 * Wraps one list of SPushQQSub entries as a JCE struct under tag 0. The list is written only when
 * non-null and read back as optional. Each entry in turn holds a list of SMainTemplate, giving two
 * levels of nested lists.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPushChannel extends JceStruct {
    private static final long serialVersionUID = 0;

    public ArrayList<SPushQQSub> push_sub;

    public SPushChannel() {
        this.push_sub = null;
    }

    public SPushChannel(ArrayList<SPushQQSub> push_sub) {
        this.push_sub = null;
        this.push_sub = push_sub;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.push_sub) {
            _os.write(this.push_sub, 0);
        }
    }

    /**
     * The single default SPushQQSub in this static list is the element template readFrom gives the
     * stream, since the list's generic type is erased at run time.
     */
    static ArrayList<SPushQQSub> cache_push_sub;

    static {
        cache_push_sub = new ArrayList<>();
        SPushQQSub sub = new SPushQQSub();
        cache_push_sub.add(sub);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.push_sub = (ArrayList<SPushQQSub>) _is.read((Object) cache_push_sub, 0, false);
    }
}
