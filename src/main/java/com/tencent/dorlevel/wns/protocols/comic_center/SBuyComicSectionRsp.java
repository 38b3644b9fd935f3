/*
 * Carries the reply to a section purchase: an int result code, a message, the comic id, three int
 * cost amounts and two string lists, encoded as JCE tags 0 to 7. Constructors fill a prefix of
 * these fields in declaration order. writeTo serializes the fields and readFrom decodes them by
 * the same tags, taking the element type for the two lists from static prototype lists filled once
 * in the static block.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBuyComicSectionRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * There are two separate prototypes, one for each list tag, and each holds one empty string so
     * the stream can decode tags 6 and 7 as string lists. Both are static and shared by all
     * instances.
     */
    static ArrayList<String> cache_sectionIdListSuc = new ArrayList<>();
    static ArrayList<String> cache_sectionIdListLeft = new ArrayList<>();

    static {
        cache_sectionIdListSuc.add("");
        cache_sectionIdListLeft.add("");
    }

    public int ret = 0;
    public String errmsg = "";
    public String comicId = "";
    public int costDx = 0;
    public int costCYD = 0;
    public int costBb = 0;
    /**
     * Both lists start as null, so a response built without them writes neither tag 6 nor tag 7.
     */
    public ArrayList<String> sectionIdListSuc = null;
    public ArrayList<String> sectionIdListLeft = null;

    public SBuyComicSectionRsp() {
    }

    public SBuyComicSectionRsp(int ret) {
        this.ret = ret;
    }

    public SBuyComicSectionRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SBuyComicSectionRsp(int ret, String errmsg, String comicId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicId = comicId;
    }

    public SBuyComicSectionRsp(int ret, String errmsg, String comicId, int costDx) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicId = comicId;
        this.costDx = costDx;
    }

    public SBuyComicSectionRsp(int ret, String errmsg, String comicId, int costDx, int costCYD) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicId = comicId;
        this.costDx = costDx;
        this.costCYD = costCYD;
    }

    public SBuyComicSectionRsp(int ret, String errmsg, String comicId, int costDx, int costCYD, int costBb) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicId = comicId;
        this.costDx = costDx;
        this.costCYD = costCYD;
        this.costBb = costBb;
    }

    public SBuyComicSectionRsp(int ret, String errmsg, String comicId, int costDx, int costCYD, int costBb,
            ArrayList<String> sectionIdListSuc) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicId = comicId;
        this.costDx = costDx;
        this.costCYD = costCYD;
        this.costBb = costBb;
        this.sectionIdListSuc = sectionIdListSuc;
    }

    public SBuyComicSectionRsp(int ret, String errmsg, String comicId, int costDx, int costCYD, int costBb,
            ArrayList<String> sectionIdListSuc, ArrayList<String> sectionIdListLeft) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicId = comicId;
        this.costDx = costDx;
        this.costCYD = costCYD;
        this.costBb = costBb;
        this.sectionIdListSuc = sectionIdListSuc;
        this.sectionIdListLeft = sectionIdListLeft;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret and the three costs are written unconditionally, so a reader always finds tags 0 and
        // 3 to 5, even when their values are 0.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.comicId != null) {
            out.write(this.comicId, 2);
        }
        out.write(this.costDx, 3);
        out.write(this.costCYD, 4);
        out.write(this.costBb, 5);
        if (this.sectionIdListSuc != null) {
            out.write(this.sectionIdListSuc, 6);
        }
        if (this.sectionIdListLeft != null) {
            out.write(this.sectionIdListLeft, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current value is the fallback, so a fresh object decoded from data without tag 0
        // reads ret as 0.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.comicId = in.readString(2, false);
        this.costDx = in.read(this.costDx, 3, false);
        this.costCYD = in.read(this.costCYD, 4, false);
        this.costBb = in.read(this.costBb, 5, false);
        // Each list read passes its own prototype rather than the current field. The assignment
        // replaces the field with whatever the stream returns, even when tag 6 or 7 is absent.
        this.sectionIdListSuc = (ArrayList) in.read((Object) cache_sectionIdListSuc, 6, false);
        this.sectionIdListLeft = (ArrayList) in.read((Object) cache_sectionIdListLeft, 7, false);
    }
}
