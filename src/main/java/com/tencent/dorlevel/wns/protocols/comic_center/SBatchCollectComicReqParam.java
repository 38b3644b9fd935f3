/*
 * Describes one entry of a batch collect request: a comic id, four long values and six strings,
 * serialized as JCE tags 0 through 10. The constructors form a chain in which each sets one more
 * field in tag order, so callers can stop at any prefix and leave the rest at empty string or
 * zero. writeTo and readFrom use the same tag numbers, which must also match whatever decodes the
 * bytes.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBatchCollectComicReqParam extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Defaults to empty rather than null, so a default-built entry still writes tag 0.
     */
    public String comicId = "";
    /**
     * opt, optTs, openTs and type are plain longs copied to and from tags 1 to 4 without any range
     * check.
     */
    public long opt = 0L;
    public long optTs = 0L;
    public long openTs = 0L;
    public long type = 0L;
    public String ext1 = "";
    public String land_page = "";
    public String detailpage_from = "";
    public String mod = "";
    public String obj_ownerid = "";
    public String readParams = "";

    public SBatchCollectComicReqParam(){}

    /**
     * From here on each constructor takes a growing prefix of the fields in tag order; none checks
     * its arguments, so a null string passed in is kept and later skipped by writeTo.
     */
    public SBatchCollectComicReqParam(String comicId){
        this.comicId = comicId;
    }

    public SBatchCollectComicReqParam(String comicId, long opt){
        this.comicId = comicId;
        this.opt = opt;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs, long type){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
        this.type = type;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs, long type, String ext1){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
        this.type = type;
        this.ext1 = ext1;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs, long type, String ext1, String land_page){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
        this.type = type;
        this.ext1 = ext1;
        this.land_page = land_page;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs, long type, String ext1, String land_page, String detailpage_from){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
        this.type = type;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs, long type, String ext1, String land_page, String detailpage_from, String mod){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
        this.type = type;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs, long type, String ext1, String land_page, String detailpage_from, String mod, String obj_ownerid){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
        this.type = type;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
    }

    public SBatchCollectComicReqParam(String comicId, long opt, long optTs, long openTs, long type, String ext1, String land_page, String detailpage_from, String mod, String obj_ownerid, String readParams){
        this.comicId = comicId;
        this.opt = opt;
        this.optTs = optTs;
        this.openTs = openTs;
        this.type = type;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
        this.readParams = readParams;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings are written only when non-null; a field that holds null, whether from a
        // constructor argument or from readFrom, produces no tag, so that tag is simply absent
        // from the output.
        if (null != comicId) {
            _os.write(comicId, 0);
        }
        // The longs at tags 1 to 4 have no null case and are written on every call, zero included.
        _os.write(opt, 1);
        _os.write(optTs, 2);
        _os.write(openTs, 3);
        _os.write(type, 4);
        if (null != ext1) {
            _os.write(ext1, 5);
        }
        if (null != land_page) {
            _os.write(land_page, 6);
        }
        if (null != detailpage_from) {
            _os.write(detailpage_from, 7);
        }
        if (null != mod) {
            _os.write(mod, 8);
        }
        if (null != obj_ownerid) {
            _os.write(obj_ownerid, 9);
        }
        if (null != readParams) {
            _os.write(readParams, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is read with isRequired false, so a missing tag does not stop decoding; for
        // the longs the current field value is passed as the default.
        this.comicId = _is.readString(0, false);
        this.opt = _is.read(this.opt, 1, false);
        this.optTs = _is.read(this.optTs, 2, false);
        this.openTs = _is.read(this.openTs, 3, false);
        this.type = _is.read(this.type, 4, false);
        // Tags 5 to 10 are read in the same ascending order in which writeTo emits them.
        this.ext1 = _is.readString(5, false);
        this.land_page = _is.readString(6, false);
        this.detailpage_from = _is.readString(7, false);
        this.mod = _is.readString(8, false);
        this.obj_ownerid = _is.readString(9, false);
        this.readParams = _is.readString(10, false);
    }
}
