/*
 * Holds a request for one page of content-list entries for a comic: comicID, source, order, a
 * lastId cursor, a page size and an optional id list, encoded as JCE tags 0 to 5. Each shorter
 * constructor sets the leading fields and gives the rest the defaults order 1, empty lastId, count
 * 20 and no idList. writeTo emits the fields in ascending tag order and skips any null reference
 * field, and readFrom reads every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetOuterCmcContListReq extends JceStruct {
    /**
     * Shared prototype for tag 5, whose single empty-string entry tells the JCE reader to decode
     * each list element as a String.
     */
    static ArrayList<String> cache_idList;
    private static final long serialVersionUID = 0;
    public int count;
    public String lastId;
    public String comicID;
    public ArrayList<String> idList;
    public int order;
    public int source;

    static {
        ArrayList arrayList = new ArrayList();
        cache_idList = arrayList;
        arrayList.add("");
    }

    public SGetOuterCmcContListReq() {
        this.comicID = "";
        this.source = 0;
        // Because order defaults to 1 and count to 20, an instance built with no arguments and
        // sent unchanged writes source 0, order 1 and count 20, and it sends no tag 5.
        this.order = 1;
        this.lastId = "";
        this.count = 20;
        this.idList = null;
    }

    public SGetOuterCmcContListReq(String comicID) {
        this.source = 0;
        this.order = 1;
        this.lastId = "";
        this.count = 20;
        this.idList = null;
        this.comicID = comicID;
    }

    public SGetOuterCmcContListReq(String comicID, int source) {
        this.order = 1;
        this.lastId = "";
        this.count = 20;
        this.idList = null;
        this.comicID = comicID;
        this.source = source;
    }

    public SGetOuterCmcContListReq(String comicID, int source, int order) {
        this.lastId = "";
        this.count = 20;
        this.idList = null;
        this.comicID = comicID;
        this.source = source;
        this.order = order;
    }

    public SGetOuterCmcContListReq(String comicID, int source, int order, String lastId) {
        this.count = 20;
        this.idList = null;
        this.comicID = comicID;
        this.source = source;
        this.order = order;
        this.lastId = lastId;
    }

    public SGetOuterCmcContListReq(String comicID, int source, int order, String lastId, int count) {
        this.idList = null;
        this.comicID = comicID;
        this.source = source;
        this.order = order;
        this.lastId = lastId;
        this.count = count;
    }

    public SGetOuterCmcContListReq(String comicID, int source, int order, String lastId, int count, ArrayList<String> idList) {
        this.comicID = comicID;
        this.source = source;
        this.order = order;
        this.lastId = lastId;
        this.count = count;
        this.idList = idList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null comicID or lastId is left off the wire rather than written, so the receiver sees
        // that tag as absent.
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        _os.write(this.source, 1);
        _os.write(this.order, 2);
        if (this.lastId != null) {
            _os.write(this.lastId, 3);
        }
        _os.write(this.count, 4);
        if (this.idList != null) {
            _os.write(this.idList, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        // Each int read passes the current value as its fallback, so on a freshly built instance a
        // missing order tag leaves order at 1 and a missing count tag leaves count at 20.
        this.source = _is.read(this.source, 1, false);
        this.order = _is.read(this.order, 2, false);
        this.lastId = _is.readString(3, false);
        this.count = _is.read(this.count, 4, false);
        // cache_idList fixes the element type to decode, and the cast back to ArrayList relies on
        // that prototype being an ArrayList.
        this.idList = (ArrayList) _is.read((Object) cache_idList, 5, false);
    }
}
