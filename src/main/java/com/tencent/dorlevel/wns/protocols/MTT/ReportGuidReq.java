/*
 * Holds one report record of device strings, a screen size, a list of GuidReportInfo entries and
 * two more strings, and converts it to and from the JCE tagged binary format. Each field is bound
 * to a fixed tag from 0 to 9, and writeTo and readFrom must use the same numbers so a record
 * written by one side decodes on the other. Constructors fill a leading run of fields in
 * declaration order and leave the rest at their defaults. A shared static sample list tells the
 * reader how to decode the tag-7 list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 设备唯一id上报请求
 */
@SuppressWarnings("all")
public final class ReportGuidReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * String fields start as empty strings, not null, so writeTo emits their tags unless a caller
     * stores null in them.
     */
    public String sImei = "";
    public String sImsi = "";
    public String sMac = "";
    public String sMachineName = "";
    public String sUin = "";
    public int iScreenWidth = 0;
    public int iScreenHeight = 0;
    /**
     * Starts as null, so tag 7 is left out of the output until a list is assigned.
     */
    public ArrayList<GuidReportInfo> vGuidReportInfo = null;
    public String sQIMEI = "";
    public String sAdrID = "";

    public ReportGuidReq() {
    }

    /**
     * Each overload sets the first N fields in declaration order and stores the arguments as
     * given, and a null argument makes writeTo skip that tag. For example, new ReportGuidReq("a")
     * writes tags 0 to 6, 8 and 9, but not 7.
     */
    public ReportGuidReq(String sImei) {
        this.sImei = sImei;
    }

    public ReportGuidReq(String sImei, String sImsi) {
        this.sImei = sImei;
        this.sImsi = sImsi;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac, String sMachineName) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
        this.sMachineName = sMachineName;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac, String sMachineName, String sUin) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
        this.sMachineName = sMachineName;
        this.sUin = sUin;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac, String sMachineName, String sUin, int iScreenWidth) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
        this.sMachineName = sMachineName;
        this.sUin = sUin;
        this.iScreenWidth = iScreenWidth;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac, String sMachineName, String sUin, int iScreenWidth, int iScreenHeight) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
        this.sMachineName = sMachineName;
        this.sUin = sUin;
        this.iScreenWidth = iScreenWidth;
        this.iScreenHeight = iScreenHeight;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac, String sMachineName, String sUin, int iScreenWidth, int iScreenHeight, ArrayList<GuidReportInfo> vGuidReportInfo) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
        this.sMachineName = sMachineName;
        this.sUin = sUin;
        this.iScreenWidth = iScreenWidth;
        this.iScreenHeight = iScreenHeight;
        this.vGuidReportInfo = vGuidReportInfo;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac, String sMachineName, String sUin, int iScreenWidth, int iScreenHeight, ArrayList<GuidReportInfo> vGuidReportInfo, String sQIMEI) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
        this.sMachineName = sMachineName;
        this.sUin = sUin;
        this.iScreenWidth = iScreenWidth;
        this.iScreenHeight = iScreenHeight;
        this.vGuidReportInfo = vGuidReportInfo;
        this.sQIMEI = sQIMEI;
    }

    public ReportGuidReq(String sImei, String sImsi, String sMac, String sMachineName, String sUin, int iScreenWidth, int iScreenHeight, ArrayList<GuidReportInfo> vGuidReportInfo, String sQIMEI, String sAdrID) {
        this.sImei = sImei;
        this.sImsi = sImsi;
        this.sMac = sMac;
        this.sMachineName = sMachineName;
        this.sUin = sUin;
        this.iScreenWidth = iScreenWidth;
        this.iScreenHeight = iScreenHeight;
        this.vGuidReportInfo = vGuidReportInfo;
        this.sQIMEI = sQIMEI;
        this.sAdrID = sAdrID;
    }

    /**
     * Writes fields in ascending tag order; changing a tag number here without the matching change
     * in readFrom breaks decoding.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.sImei) {
            outputStream.write(this.sImei, 0);
        }
        if (null != this.sImsi) {
            outputStream.write(this.sImsi, 1);
        }
        if (null != this.sMac) {
            outputStream.write(this.sMac, 2);
        }
        if (null != this.sMachineName) {
            outputStream.write(this.sMachineName, 3);
        }
        if (null != this.sUin) {
            outputStream.write(this.sUin, 4);
        }
        // The two ints are primitives and cannot be null, so they are always written, even when 0.
        outputStream.write(this.iScreenWidth, 5);
        outputStream.write(this.iScreenHeight, 6);
        if (null != this.vGuidReportInfo) {
            outputStream.write(this.vGuidReportInfo, 7);
        }
        if (null != this.sQIMEI) {
            outputStream.write(this.sQIMEI, 8);
        }
        if (null != this.sAdrID) {
            outputStream.write(this.sAdrID, 9);
        }
    }

    /**
     * One-element sample list shared by all instances; readFrom hands it to the JCE reader, which
     * uses its element as the type to decode each tag-7 entry into.
     */
    static ArrayList<GuidReportInfo> cacheVGuidReportInfo = new ArrayList<>();

    static {
        // The element must be present, since an empty sample carries no element type for the
        // reader.
        cacheVGuidReportInfo.add(new GuidReportInfo());
    }

    /**
     * The false flag marks every tag optional, so a stream lacking any of them decodes without an
     * error.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sImei = inputStream.readString(0, false);
        this.sImsi = inputStream.readString(1, false);
        this.sMac = inputStream.readString(2, false);
        this.sMachineName = inputStream.readString(3, false);
        this.sUin = inputStream.readString(4, false);
        // The current field value is passed as the fallback, so it is kept when tag 5 or tag 6 is
        // absent.
        this.iScreenWidth = inputStream.read(this.iScreenWidth, 5, false);
        this.iScreenHeight = inputStream.read(this.iScreenHeight, 6, false);
        // The reader returns Object, hence the raw cast back to a list.
        this.vGuidReportInfo = (ArrayList) inputStream.read((Object) cacheVGuidReportInfo, 7, false);
        this.sQIMEI = inputStream.readString(8, false);
        this.sAdrID = inputStream.readString(9, false);
    }

}
