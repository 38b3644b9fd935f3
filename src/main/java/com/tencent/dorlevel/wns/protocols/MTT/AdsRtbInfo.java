/*
 * Holds seven strings, three doubles and two string lists as a JCE struct under tags 0 to 10. Each
 * constructor sets one more field than the one before it, in the same order as the tags, so
 * omitted trailing fields keep their declared defaults. writeTo emits fields in ascending tag
 * order and skips each null reference. readFrom reads every tag as optional in that same order,
 * and two static one-element lists give the element type of the two URL lists.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsRtbInfo extends JceStruct {
    /**
     * Prototypes for tags 8 and 9: the single String element in each marks the list element type.
     * Both lists are static and shared by all instances.
     */
    static ArrayList<String> cache_vClickUrl;
    static ArrayList<String> cache_vShowUrl;
    private static final long serialVersionUID = 0;
    public double dBidFloor = 0.0d;
    public double dPrice = 0.0d;
    public double dWinNotice = 0.0d;
    /**
     * The strings start as empty values rather than null, and only the two lists start null. A
     * default object therefore writes every tag except 8 and 9.
     */
    public String sBid = "";
    public String sCrid = "";
    public String sDspCrid = "";
    public String sDspID = "";
    public String sImpID = "";
    public String sReqID = "";
    public ArrayList<String> vClickUrl = null;
    public ArrayList<String> vShowUrl = null;

    static {
        cache_vShowUrl = new ArrayList<>();
        cache_vShowUrl.add("");
        cache_vClickUrl = new ArrayList<>();
        cache_vClickUrl.add("");
    }

    public AdsRtbInfo() {
    }

    /**
     * Sets only sReqID; every other field keeps its declared default.
     */
    public AdsRtbInfo(String sReqID) {
        this.sReqID = sReqID;
    }

    public AdsRtbInfo(String sReqID, String sImpID) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor, double dPrice) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
        this.dPrice = dPrice;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor, double dPrice, double dWinNotice) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
        this.dPrice = dPrice;
        this.dWinNotice = dWinNotice;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor, double dPrice, double dWinNotice, String sCrid) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
        this.dPrice = dPrice;
        this.dWinNotice = dWinNotice;
        this.sCrid = sCrid;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor, double dPrice, double dWinNotice, String sCrid, String sDspCrid) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
        this.dPrice = dPrice;
        this.dWinNotice = dWinNotice;
        this.sCrid = sCrid;
        this.sDspCrid = sDspCrid;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor, double dPrice, double dWinNotice, String sCrid, String sDspCrid, ArrayList<String> vShowUrl) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
        this.dPrice = dPrice;
        this.dWinNotice = dWinNotice;
        this.sCrid = sCrid;
        this.sDspCrid = sDspCrid;
        this.vShowUrl = vShowUrl;
    }

    /**
     * The lists passed in are stored by reference, so changes the caller makes to them later show
     * up in the next writeTo.
     */
    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor, double dPrice, double dWinNotice, String sCrid, String sDspCrid, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
        this.dPrice = dPrice;
        this.dWinNotice = dWinNotice;
        this.sCrid = sCrid;
        this.sDspCrid = sDspCrid;
        this.vShowUrl = vShowUrl;
        this.vClickUrl = vClickUrl;
    }

    public AdsRtbInfo(String sReqID, String sImpID, String sBid, double dBidFloor, double dPrice, double dWinNotice, String sCrid, String sDspCrid, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, String sDspID) {
        this.sReqID = sReqID;
        this.sImpID = sImpID;
        this.sBid = sBid;
        this.dBidFloor = dBidFloor;
        this.dPrice = dPrice;
        this.dWinNotice = dWinNotice;
        this.sCrid = sCrid;
        this.sDspCrid = sDspCrid;
        this.vShowUrl = vShowUrl;
        this.vClickUrl = vClickUrl;
        this.sDspID = sDspID;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // Each string is copied to a local, checked, and written only when non-null. A null string
        // is left out of the stream rather than written as an empty one.
        String reqId = this.sReqID;
        if (reqId != null) {
            output.write(reqId, 0);
        }
        String impId = this.sImpID;
        if (impId != null) {
            output.write(impId, 1);
        }
        String bid = this.sBid;
        if (bid != null) {
            output.write(bid, 2);
        }
        // The three doubles have no null state, so they are always written, even when they are
        // 0.0.
        output.write(this.dBidFloor, 3);
        output.write(this.dPrice, 4);
        output.write(this.dWinNotice, 5);
        String crid = this.sCrid;
        if (crid != null) {
            output.write(crid, 6);
        }
        String dspCrid = this.sDspCrid;
        if (dspCrid != null) {
            output.write(dspCrid, 7);
        }
        ArrayList<String> showUrls = this.vShowUrl;
        if (showUrls != null) {
            output.write(showUrls, 8);
        }
        ArrayList<String> clickUrls = this.vClickUrl;
        if (clickUrls != null) {
            output.write(clickUrls, 9);
        }
        String dspId = this.sDspID;
        if (dspId != null) {
            output.write(dspId, 10);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // readString takes no fallback. The double reads below do pass the current field value, so
        // an absent tag keeps it.
        this.sReqID = input.readString(0, false);
        this.sImpID = input.readString(1, false);
        this.sBid = input.readString(2, false);
        this.dBidFloor = input.read(this.dBidFloor, 3, false);
        this.dPrice = input.read(this.dPrice, 4, false);
        this.dWinNotice = input.read(this.dWinNotice, 5, false);
        this.sCrid = input.readString(6, false);
        this.sDspCrid = input.readString(7, false);
        // Reads tag 8 with cache_vShowUrl as the type prototype. The raw ArrayList cast is
        // unchecked, so the element type rests on that prototype.
        this.vShowUrl = (ArrayList) input.read((Object) cache_vShowUrl, 8, false);
        this.vClickUrl = (ArrayList) input.read((Object) cache_vClickUrl, 9, false);
        // sDspID has the last tag, 10. A field added later needs tag 11 or higher in both writeTo
        // and readFrom to keep the ascending order.
        this.sDspID = input.readString(10, false);
    }
}
