/*
 * Request struct that carries a filter code, a start and end value, and an optional list of
 * SLocalFavList entries, encoded with JCE tags 0 to 3. writeTo and readFrom use the same tag for
 * each field. The static localFavListCache serves as the element-type template when tag 3 is read.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFavoriteListReq extends JceStruct {
    static ArrayList<SLocalFavList> localFavListCache = new ArrayList<>();
    public int end = 0;
    public ArrayList<SLocalFavList> localFavList = null;
    public int start = 0;
    public int filter = 0;

    static {
        // Prototype element so the reader knows the list's element type
        localFavListCache.add(new SLocalFavList());
    }

    public SFavoriteListReq() {
    }

    /**
     * Parameters follow tag order, filter then start then end then list, which differs from the
     * order in which the fields are declared.
     */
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
        if (this.localFavList != null) {
            _os.write(this.localFavList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.filter = _is.read(this.filter, 0, false);
        this.start = _is.read(this.start, 1, false);
        this.end = _is.read(this.end, 2, false);
        // The prototype list tells the stream to decode tag 3 as a list of SLocalFavList. The
        // untyped cast assigns the result without a generic check.
        this.localFavList = (ArrayList) _is.read(localFavListCache, 3, false);
    }
}
