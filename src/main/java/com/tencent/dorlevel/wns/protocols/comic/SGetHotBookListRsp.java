/*
 * Response carrying only a list of SWebWorkItem at tag 0, with no status code or error message
 * fields.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetHotBookListRsp extends JceStruct {
    /**
     * One-element template consulted by readFrom so the JCE reader knows that tag 0 contains
     * SWebWorkItem entries.
     */
    static ArrayList<SWebWorkItem> cache_comiclist = new ArrayList();
    private static final long serialVersionUID = 0L;
    public ArrayList<SWebWorkItem> comiclist = null;

    static {
        SWebWorkItem item = new SWebWorkItem();
        cache_comiclist.add(item);
    }

    public SGetHotBookListRsp() {
    }

    public SGetHotBookListRsp(ArrayList<SWebWorkItem> sComiclist) {
        this.comiclist = sComiclist;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing at all.
        if (this.comiclist != null) {
            _os.write(this.comiclist, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comiclist = (ArrayList) _is.read((Object) cache_comiclist, 0, false);
    }
}
