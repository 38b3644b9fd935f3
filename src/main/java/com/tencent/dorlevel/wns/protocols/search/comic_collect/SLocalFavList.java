/*
 * One locally stored favorite entry: a flat record of a comic ID, three longs and seven further
 * strings, mapped to JCE tags 0 through 10. writeTo leaves out any string field that is null, and
 * readFrom treats every tag as optional, so a record written with null strings still reads back.
 * The field declarations are in alphabetical order, but the constructor parameters follow tag
 * order, as writeTo and readFrom do.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLocalFavList extends JceStruct {
    public String comicId = "";
    public String detailpage_from = "";
    public String ext1 = "";
    public String land_page = "";
    public String mod = "";
    public String obj_ownerid = "";
    public long opt = 0;
    public String openTs = "";
    public long optTs = 0;
    public String readParams = "";
    public long type = 0;

    public SLocalFavList(String _comicId, long _optTs, long _opt, long _type, String _openTs, String _ext1, String _land_page, String _detailpage_from, String _mod, String _obj_ownerid, String _readParams) {
        this.comicId = _comicId;
        this.optTs = _optTs;
        this.opt = _opt;
        this.type = _type;
        this.openTs = _openTs;
        this.ext1 = _ext1;
        this.land_page = _land_page;
        this.detailpage_from = _detailpage_from;
        this.mod = _mod;
        this.obj_ownerid = _obj_ownerid;
        this.readParams = _readParams;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }
        // The three numeric fields are written without a null check, so tags 1 to 3 appear in
        // every encoded record, holding 0 when unset.
        _os.write(this.optTs, 1);
        _os.write(this.opt, 2);
        _os.write(this.type, 3);
        if (this.openTs != null) {
            _os.write(this.openTs, 4);
        }
        if (this.ext1 != null) {
            _os.write(this.ext1, 5);
        }
        if (this.land_page != null) {
            _os.write(this.land_page, 6);
        }
        if (this.detailpage_from != null) {
            _os.write(this.detailpage_from, 7);
        }
        if (this.mod != null) {
            _os.write(this.mod, 8);
        }
        if (this.obj_ownerid != null) {
            _os.write(this.obj_ownerid, 9);
        }
        if (this.readParams != null) {
            _os.write(this.readParams, 10);
        }
    }

    /**
     * Each tag is read with required set to false, so a record missing any of tags 0 to 10 still
     * decodes. For the longs, the current field value is supplied as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, false);
        this.optTs = _is.read(this.optTs, 1, false);
        this.opt = _is.read(this.opt, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.openTs = _is.readString(4, false);
        this.ext1 = _is.readString(5, false);
        this.land_page = _is.readString(6, false);
        this.detailpage_from = _is.readString(7, false);
        this.mod = _is.readString(8, false);
        this.obj_ownerid = _is.readString(9, false);
        this.readParams = _is.readString(10, false);
    }

    public SLocalFavList() {
    }
}
