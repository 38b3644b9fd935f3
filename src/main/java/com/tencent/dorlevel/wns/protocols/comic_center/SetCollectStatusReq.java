package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Each field travels under a fixed number from 0 to 7. writeTo and readFrom must give every field
 * the same number, so renumbering or reusing one breaks exchange with the other side.
 */
public final class SetCollectStatusReq extends O0000Oo0 {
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

    @Override
    public void writeTo(O0000OOo paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.O000000o(this.id, 0);
        paramBaseAdapterPlugin.O000000o(this.status, 1);
        if (this.ext1 != null) {
            paramBaseAdapterPlugin.O000000o(this.ext1, 2);
        }
        if (this.land_page != null) {
            paramBaseAdapterPlugin.O000000o(this.land_page, 3);
        }
        if (this.detailpage_from != null) {
            paramBaseAdapterPlugin.O000000o(this.detailpage_from, 4);
        }
        if (this.mod != null) {
            paramBaseAdapterPlugin.O000000o(this.mod, 5);
        }
        if (this.obj_ownerid != null) {
            paramBaseAdapterPlugin.O000000o(this.obj_ownerid, 6);
        }
        if (this.read_params != null) {
            paramBaseAdapterPlugin.O000000o(this.read_params, 7);
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * Fields a shorter constructor leaves out keep their declared defaults: status 0 and the
     * initialised strings.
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

    @Override
    public void readFrom(O0000O0o_2 paramBaseData) {
        // Only numbers 0 and 1 are read with the flag true, matching the two fields writeTo writes
        // unconditionally. Numbers 2 to 7 use false, matching their null-checked writes.
        this.id = paramBaseData.O000000o(0, true);
        // The current status is passed in, so a fresh instance passes its declared 0.
        this.status = paramBaseData.O000000o(this.status, 1, true);
        this.ext1 = paramBaseData.O000000o(2, false);
        this.land_page = paramBaseData.O000000o(3, false);
        this.detailpage_from = paramBaseData.O000000o(4, false);
        this.mod = paramBaseData.O000000o(5, false);
        this.obj_ownerid = paramBaseData.O000000o(6, false);
        this.read_params = paramBaseData.O000000o(7, false);
    }
}
