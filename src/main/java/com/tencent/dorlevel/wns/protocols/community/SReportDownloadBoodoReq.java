/*
 * Request struct with three strings and two ints under JCE tags 0 to 4, and with no session field.
 * Constructors take arguments in tag order, and each resets every field first. writeTo drops any
 * null string but always writes type and source_type. readFrom reads all five tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportDownloadBoodoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Tag 3.
     */
    public String ams_activity_id;
    public String id;
    /**
     * Tag 0, the first field on the wire despite its place in the declarations.
     */
    public String imei;
    /**
     * Tag 4, the last field written.
     */
    public int source_type;
    /**
     * Tag 1.
     */
    public int type;

    /**
     * All strings start as "", so a default instance writes all five tags.
     */
    public SReportDownloadBoodoReq() {
        this.imei = "";
        this.type = 0;
        this.id = "";
        this.ams_activity_id = "";
        this.source_type = 0;
    }

    public SReportDownloadBoodoReq(String imei) {
        this.imei = "";
        this.type = 0;
        this.id = "";
        this.ams_activity_id = "";
        this.source_type = 0;
        this.imei = imei;
    }

    /**
     * Arguments after imei continue in tag order: type is tag 1.
     */
    public SReportDownloadBoodoReq(String imei, int type) {
        this.imei = "";
        this.type = 0;
        this.id = "";
        this.ams_activity_id = "";
        this.source_type = 0;
        this.imei = imei;
        this.type = type;
    }

    public SReportDownloadBoodoReq(String imei, int type, String id) {
        this.imei = "";
        this.type = 0;
        this.id = "";
        this.ams_activity_id = "";
        this.source_type = 0;
        this.imei = imei;
        this.type = type;
        this.id = id;
    }

    public SReportDownloadBoodoReq(String imei, int type, String id, String ams_activity_id) {
        this.imei = "";
        this.type = 0;
        this.id = "";
        this.ams_activity_id = "";
        this.source_type = 0;
        this.imei = imei;
        this.type = type;
        this.id = id;
        this.ams_activity_id = ams_activity_id;
    }

    /**
     * Full form. For example, new SReportDownloadBoodoReq(null, 2, "x", "", 0) writes tags 1 to 4
     * but not tag 0, because imei is null while "" is still written.
     */
    public SReportDownloadBoodoReq(String imei, int type, String id, String ams_activity_id, int source_type) {
        this.imei = "";
        this.type = 0;
        this.id = "";
        this.ams_activity_id = "";
        this.source_type = 0;
        this.imei = imei;
        this.type = type;
        this.id = id;
        this.ams_activity_id = ams_activity_id;
        this.source_type = source_type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.imei != null) {
            jceOutputStream.write(this.imei, 0);
        }
        jceOutputStream.write(this.type, 1);
        if (this.id != null) {
            jceOutputStream.write(this.id, 2);
        }
        if (this.ams_activity_id != null) {
            jceOutputStream.write(this.ams_activity_id, 3);
        }
        jceOutputStream.write(this.source_type, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Strings take the reader's result directly, while the two ints keep their current values
        // when their tags are missing.
        this.imei = jceInputStream.readString(0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.id = jceInputStream.readString(2, false);
        this.ams_activity_id = jceInputStream.readString(3, false);
        this.source_type = jceInputStream.read(this.source_type, 4, false);
    }
}
