/*
 * Carries one list entry in the JCE format: comicId, the longs opt, optTs and type, and seven more
 * strings, mapped to tags 0 to 10. writeTo emits the tags in ascending order, and readFrom reads
 * the same tags back, all as optional. The constructors are a chain of overloads whose parameters
 * follow tag order rather than field declaration order. Each shorter overload leaves the trailing
 * fields at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLocalFavList extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Declaration order is not tag order. The tags run comicId 0, optTs 1, opt 2, type 3, openTs
     * 4, ext1 5, land_page 6, detailpage_from 7, mod 8, obj_ownerid 9 and readParams 10.
     */
    public String comicId = "";
    public String detailpage_from = "";
    public String ext1 = "";
    public String land_page = "";
    public String mod = "";
    public long opt = 0;
    /**
     * openTs is a String and optTs is a long, so they travel as different wire types under tags 4
     * and 1.
     */
    public String openTs = "";
    public long optTs = 0;
    public String readParams = "";
    public String obj_ownerid = "";
    public long type = 0;

    /**
     * In the full constructor, the parameter in position i maps to tag i, so the eleven arguments
     * run from comicId (0) to readParams (10).
     */
    public SLocalFavList(String comicId, long optTs, long opt, long type, String openTs, String ext1, String land_page, String detailpage_from, String mod, String obj_ownerid, String readParams) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
        this.openTs = openTs;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
        this.readParams = readParams;
    }

    public SLocalFavList(String comicId, long optTs, long opt, long type, String openTs, String ext1, String land_page, String detailpage_from, String mod, String obj_ownerid) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
        this.openTs = openTs;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
    }

    public SLocalFavList(String comicId, long optTs, long opt, long type, String openTs, String ext1, String land_page, String detailpage_from, String mod) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
        this.openTs = openTs;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
    }

    public SLocalFavList(String comicId, long optTs, long opt, long type, String openTs, String ext1, String land_page, String detailpage_from) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
        this.openTs = openTs;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
    }

    public SLocalFavList(String comicId, long optTs, long opt, long type, String openTs, String ext1, String land_page) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
        this.openTs = openTs;
        this.ext1 = ext1;
        this.land_page = land_page;
    }

    public SLocalFavList(String comicId, long optTs, long opt, long type, String openTs, String ext1) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
        this.openTs = openTs;
        this.ext1 = ext1;
    }

    public SLocalFavList(String comicId, long optTs, long opt, long type, String openTs) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
        this.openTs = openTs;
    }

    public SLocalFavList(String comicId, long optTs, long opt, long type) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
        this.type = type;
    }

    public SLocalFavList(String comicId, long optTs, long opt) {
        this.comicId = comicId;
        this.optTs = optTs;
        this.opt = opt;
    }

    /**
     * For example, new SLocalFavList(id, ts) sets tags 0 and 1. opt and type still go out as 0
     * under tags 2 and 3, and the seven trailing strings keep their empty-string defaults, which
     * are written because they are non-null.
     */
    public SLocalFavList(String comicId, long optTs) {
        this.comicId = comicId;
        this.optTs = optTs;
    }

    public SLocalFavList(String comicId) {
        this.comicId = comicId;
    }

    /**
     * The no-argument form is the one filled by readFrom, which reassigns all eleven fields.
     */
    public SLocalFavList() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only null strings are skipped. An empty string is non-null and is still written, so a
        // tag is absent from the stream only when its field was set to null.
        if (this.comicId != null) {
            jceOutputStream.write(this.comicId, 0);
        }
        // The three longs have no guard and are always sent, even when they are 0.
        jceOutputStream.write(this.optTs, 1);
        jceOutputStream.write(this.opt, 2);
        jceOutputStream.write(this.type, 3);
        if (this.openTs != null) {
            jceOutputStream.write(this.openTs, 4);
        }
        if (this.ext1 != null) {
            jceOutputStream.write(this.ext1, 5);
        }
        if (this.land_page != null) {
            jceOutputStream.write(this.land_page, 6);
        }
        if (this.detailpage_from != null) {
            jceOutputStream.write(this.detailpage_from, 7);
        }
        if (this.mod != null) {
            jceOutputStream.write(this.mod, 8);
        }
        if (this.obj_ownerid != null) {
            jceOutputStream.write(this.obj_ownerid, 9);
        }
        if (this.readParams != null) {
            jceOutputStream.write(this.readParams, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString takes no fallback argument, unlike the long reads that follow, which keep the
        // field's current value when their tag is absent.
        this.comicId = jceInputStream.readString(0, false);
        this.optTs = jceInputStream.read(this.optTs, 1, false);
        this.opt = jceInputStream.read(this.opt, 2, false);
        this.type = jceInputStream.read(this.type, 3, false);
        this.openTs = jceInputStream.readString(4, false);
        this.ext1 = jceInputStream.readString(5, false);
        this.land_page = jceInputStream.readString(6, false);
        this.detailpage_from = jceInputStream.readString(7, false);
        this.mod = jceInputStream.readString(8, false);
        this.obj_ownerid = jceInputStream.readString(9, false);
        this.readParams = jceInputStream.readString(10, false);
    }
}
