/*
 * Carries a request that sets a collect status for the item named by id, as a JCE tagged struct.
 * writeTo always emits id at tag 0 and status at tag 1, then tags 2 to 7 only for non-null
 * strings. readFrom reads the same tags, requiring 0 and 1 and treating 2 to 7 as optional. The
 * tag numbers define the wire contract, so a tag must not change on one side without the peer
 * changing too.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCollectStatusReq extends JceStruct {
    /**
     * Required on the wire and written without a null check, so keep it non-null before calling
     * writeTo.
     */
    public String id = "";
    public int status = 0;
    public String ext1 = "";
    public String land_page = "";
    public String detailpage_from = "";
    public String mod = "";
    public String obj_ownerid = "";
    public String read_params = "";

    public SetCollectStatusReq() {
    }

    /**
     * Fields go out in ascending tag order. The null guards on tags 2 to 7 let a field that
     * decoded as absent be re-encoded without being sent.
     */
    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.id, 0);
        paramBaseAdapterPlugin.write(this.status, 1);
        if (this.ext1 != null) {
            paramBaseAdapterPlugin.write(this.ext1, 2);
        }
        if (this.land_page != null) {
            paramBaseAdapterPlugin.write(this.land_page, 3);
        }
        if (this.detailpage_from != null) {
            paramBaseAdapterPlugin.write(this.detailpage_from, 4);
        }
        if (this.mod != null) {
            paramBaseAdapterPlugin.write(this.mod, 5);
        }
        if (this.obj_ownerid != null) {
            paramBaseAdapterPlugin.write(this.obj_ownerid, 6);
        }
        if (this.read_params != null) {
            paramBaseAdapterPlugin.write(this.read_params, 7);
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * Each constructor sets a leading run of fields in tag order, and the rest keep their
     * initializers. For example, new SetCollectStatusReq("a", 1) encodes ext1 through read_params
     * as empty strings at tags 2 to 7, not as missing tags.
     */
    public SetCollectStatusReq(String id) {
        this.id = id;
    }

    public SetCollectStatusReq(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public SetCollectStatusReq(String id, int status, String ext1) {
        this.id = id;
        this.status = status;
        this.ext1 = ext1;
    }

    public SetCollectStatusReq(String id, int status, String ext1, String land_page) {
        this.id = id;
        this.status = status;
        this.ext1 = ext1;
        this.land_page = land_page;
    }

    public SetCollectStatusReq(String id, int status, String ext1, String land_page, String detailpage_from) {
        this.id = id;
        this.status = status;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
    }

    public SetCollectStatusReq(String id, int status, String ext1, String land_page, String detailpage_from, String mod) {
        this.id = id;
        this.status = status;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
    }

    public SetCollectStatusReq(String id, int status, String ext1, String land_page, String detailpage_from, String mod, String obj_ownerid) {
        this.id = id;
        this.status = status;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
    }

    public SetCollectStatusReq(String id, int status, String ext1, String land_page, String detailpage_from, String mod, String obj_ownerid, String read_params) {
        this.id = id;
        this.status = status;
        this.ext1 = ext1;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
        this.read_params = read_params;
    }

    /**
     * Tags 0 and 1 are read with required true, so a stream missing either makes decoding throw
     * instead of leaving the defaults in place.
     */
    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.id = paramBaseData.readString(0, true);
        this.status = paramBaseData.read(this.status, 1, true);
        // For an optional tag that is missing, readString yields null and replaces the
        // empty-string initializer. writeTo's guards then skip that field on re-encode.
        this.ext1 = paramBaseData.readString(2, false);
        this.land_page = paramBaseData.readString(3, false);
        this.detailpage_from = paramBaseData.readString(4, false);
        this.mod = paramBaseData.readString(5, false);
        this.obj_ownerid = paramBaseData.readString(6, false);
        this.read_params = paramBaseData.readString(7, false);
    }
}
