/*
 * Request for a range of the favourite list, carried through tags 0 to 3 of a tagged Jce stream.
 * It holds a filter, start and end bounds, and an optional list of SLocalFavList entries. writeTo
 * and readFrom must keep the same tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFavoriteListReq extends JceStruct {
    /**
     * One default SLocalFavList in a static list, passed to readFrom so the stream knows the
     * element type of tag 3; it is shared by all instances.
     */
    static ArrayList<SLocalFavList> cache_localFavList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public int end = 0;
    public int filter = 0;
    public ArrayList<SLocalFavList> localFavList = null;
    public int start = 0;

    static {
        SLocalFavList list = new SLocalFavList();
        cache_localFavList.add(list);
    }

    public SFavoriteListReq() {
    }

    public SFavoriteListReq(int filter) {
        this.filter = filter;
    }

    public SFavoriteListReq(int filter, int start) {
        this.filter = filter;
        this.start = start;
    }

    public SFavoriteListReq(int filter, int start, int end) {
        this.filter = filter;
        this.start = start;
        this.end = end;
    }

    public SFavoriteListReq(int filter, int start, int end, ArrayList<SLocalFavList> localFavList) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.localFavList = localFavList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.filter, 0);
        _os.write(this.start, 1);
        _os.write(this.end, 2);
        // A null localFavList is skipped, leaving tag 3 absent; the three ints are always written.
        if (this.localFavList != null) {
            _os.write(this.localFavList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.filter = _is.read(this.filter, 0, false);
        this.start = _is.read(this.start, 1, false);
        this.end = _is.read(this.end, 2, false);
        this.localFavList = (ArrayList) _is.read((Object) cache_localFavList, 3, false);
    }
}
