/*
 * Builds a request naming a comic id, a list of section ids, the int fields isAutoBuy and
 * show_price, five string context fields and an int isDownPage, encoded as JCE tags 0 to 9.
 * Callers set fields through one of eleven constructors, each covering a longer prefix of the
 * field list, or by assigning the public fields, and then call writeTo. readFrom rebuilds the
 * object from the same tags and uses the shared cache_sectionIdList to decode the list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBuyComicSectionReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype list handed to the stream when decoding tag 1. Its one empty-string element, added
     * in the static block below, tells the reader that the elements are strings. It is static and
     * shared by every instance.
     */
    static ArrayList<String> cache_sectionIdList = new ArrayList<>();

    static {
        cache_sectionIdList.add("");
    }

    public String comicId = "";
    /**
     * Starts as null, not as an empty list, and while it stays null writeTo leaves tag 1 out
     * entirely.
     */
    public ArrayList<String> sectionIdList = null;
    public int isAutoBuy = 0;
    public int show_price = 0;
    public String land_page = "";
    public String detailpage_from = "";
    public String mod = "";
    public String obj_ownerid = "";
    public String readParams = "";
    public int isDownPage = 0;

    public SBuyComicSectionReq() {
    }

    public SBuyComicSectionReq(String comicId) {
        this.comicId = comicId;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList) {
        // The caller's list is stored by reference, so later changes to it appear in what writeTo
        // sends.
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy, int show_price) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
        this.show_price = show_price;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy, int show_price,
            String land_page) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
        this.show_price = show_price;
        this.land_page = land_page;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy, int show_price,
            String land_page, String detailpage_from) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
        this.show_price = show_price;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy, int show_price,
            String land_page, String detailpage_from, String mod) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
        this.show_price = show_price;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy, int show_price,
            String land_page, String detailpage_from, String mod, String obj_ownerid) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
        this.show_price = show_price;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
    }

    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy, int show_price,
            String land_page, String detailpage_from, String mod, String obj_ownerid, String readParams) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
        this.show_price = show_price;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
        this.readParams = readParams;
    }

    /**
     * This is the only constructor that sets all ten fields; every shorter one stops before
     * isDownPage, which keeps its default of 0.
     */
    public SBuyComicSectionReq(String comicId, ArrayList<String> sectionIdList, int isAutoBuy, int show_price,
            String land_page, String detailpage_from, String mod, String obj_ownerid, String readParams,
            int isDownPage) {
        this.comicId = comicId;
        this.sectionIdList = sectionIdList;
        this.isAutoBuy = isAutoBuy;
        this.show_price = show_price;
        this.land_page = land_page;
        this.detailpage_from = detailpage_from;
        this.mod = mod;
        this.obj_ownerid = obj_ownerid;
        this.readParams = readParams;
        this.isDownPage = isDownPage;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Reference fields are written only when non-null, so tags 0, 1 and 4 to 8 may be missing,
        // while the int fields at tags 2, 3 and 9 are always written.
        if (this.comicId != null) {
            out.write(this.comicId, 0);
        }
        if (this.sectionIdList != null) {
            out.write(this.sectionIdList, 1);
        }
        out.write(this.isAutoBuy, 2);
        out.write(this.show_price, 3);
        if (this.land_page != null) {
            out.write(this.land_page, 4);
        }
        if (this.detailpage_from != null) {
            out.write(this.detailpage_from, 5);
        }
        if (this.mod != null) {
            out.write(this.mod, 6);
        }
        if (this.obj_ownerid != null) {
            out.write(this.obj_ownerid, 7);
        }
        if (this.readParams != null) {
            out.write(this.readParams, 8);
        }
        out.write(this.isDownPage, 9);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.comicId = in.readString(0, false);
        // The cached prototype is passed instead of the current field, which is null by default.
        // The cast is unchecked, so sectionIdList holds whatever list the stream returns for tag
        // 1.
        this.sectionIdList = (ArrayList) in.read((Object) cache_sectionIdList, 1, false);
        // Int reads fall back to the current value, so decoding data without tag 2 into a fresh
        // object leaves isAutoBuy at 0.
        this.isAutoBuy = in.read(this.isAutoBuy, 2, false);
        this.show_price = in.read(this.show_price, 3, false);
        // String tags 4 to 8 are read without a fallback, so an earlier value is not kept when a
        // tag is missing.
        this.land_page = in.readString(4, false);
        this.detailpage_from = in.readString(5, false);
        this.mod = in.readString(6, false);
        this.obj_ownerid = in.readString(7, false);
        this.readParams = in.readString(8, false);
        this.isDownPage = in.read(this.isDownPage, 9, false);
    }
}
