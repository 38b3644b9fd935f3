/*
 * Holds the reply listing the category filter options: a result code and message, followed by
 * seven lists of SAppVideoCategoryItem for sort, genre, aspect, region, dialogue, pubTime and pay.
 * writeTo sends ret under tag 0, errmsg under tag 1 and the lists under tags 2 through 8, skipping
 * any that are null; readFrom reads the same tags. Each list has its own static template, filled
 * once in the static initializer, which readFrom hands to the stream so it builds
 * SAppVideoCategoryItem elements.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAppVideoCategoryRsp extends JceStruct {
    /**
     * Seven templates, one per list tag; only cache_sortList is created at declaration, and the
     * other six are assigned in the static block below.
     */
    static ArrayList<SAppVideoCategoryItem> cache_aspectList;
    static ArrayList<SAppVideoCategoryItem> cache_dialogueList;
    static ArrayList<SAppVideoCategoryItem> cache_genreList;
    static ArrayList<SAppVideoCategoryItem> cache_payList;
    static ArrayList<SAppVideoCategoryItem> cache_pubTimeList;
    static ArrayList<SAppVideoCategoryItem> cache_regionList;
    static ArrayList<SAppVideoCategoryItem> cache_sortList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    /**
     * ret defaults to 0 and is always written; errmsg starts empty and every list starts null, so
     * a default instance sends only tags 0 and 1.
     */
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SAppVideoCategoryItem> sortList = null;
    public ArrayList<SAppVideoCategoryItem> genreList = null;
    public ArrayList<SAppVideoCategoryItem> aspectList = null;
    public ArrayList<SAppVideoCategoryItem> regionList = null;
    public ArrayList<SAppVideoCategoryItem> dialogueList = null;
    public ArrayList<SAppVideoCategoryItem> pubTimeList = null;
    public ArrayList<SAppVideoCategoryItem> payList = null;

    // Prototype elements telling the decoder each list's element type
    static {
        // Each template gets its own SAppVideoCategoryItem instance, and each of the six lists
        // without an initializer is created just before its add, which would otherwise fail on
        // null.
        SAppVideoCategoryItem sAppVideoCategoryItem = new SAppVideoCategoryItem();
        cache_sortList.add(sAppVideoCategoryItem);
        cache_genreList = new ArrayList<>();
        SAppVideoCategoryItem sAppVideoCategoryItem2 = new SAppVideoCategoryItem();
        cache_genreList.add(sAppVideoCategoryItem2);
        cache_aspectList = new ArrayList<>();
        SAppVideoCategoryItem sAppVideoCategoryItem3 = new SAppVideoCategoryItem();
        cache_aspectList.add(sAppVideoCategoryItem3);
        cache_regionList = new ArrayList<>();
        SAppVideoCategoryItem sAppVideoCategoryItem4 = new SAppVideoCategoryItem();
        cache_regionList.add(sAppVideoCategoryItem4);
        cache_dialogueList = new ArrayList<>();
        SAppVideoCategoryItem sAppVideoCategoryItem5 = new SAppVideoCategoryItem();
        cache_dialogueList.add(sAppVideoCategoryItem5);
        cache_pubTimeList = new ArrayList<>();
        SAppVideoCategoryItem sAppVideoCategoryItem6 = new SAppVideoCategoryItem();
        cache_pubTimeList.add(sAppVideoCategoryItem6);
        cache_payList = new ArrayList<>();
        SAppVideoCategoryItem sAppVideoCategoryItem7 = new SAppVideoCategoryItem();
        cache_payList.add(sAppVideoCategoryItem7);
    }

    public SGetAppVideoCategoryRsp() {
    }

    public SGetAppVideoCategoryRsp(int ret) {
        this.ret = ret;
    }

    public SGetAppVideoCategoryRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Constructors set ret, errmsg and then a prefix of the lists in tag order; e.g. the
     * five-argument form sets sortList, genreList and aspectList (tags 2 to 4) and leaves tags 5
     * to 8 null, so writeTo omits them.
     */
    public SGetAppVideoCategoryRsp(int ret, String errmsg, ArrayList<SAppVideoCategoryItem> sortList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sortList = sortList;
    }

    public SGetAppVideoCategoryRsp(int ret, String errmsg, ArrayList<SAppVideoCategoryItem> sortList, ArrayList<SAppVideoCategoryItem> genreList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sortList = sortList;
        this.genreList = genreList;
    }

    public SGetAppVideoCategoryRsp(int ret, String errmsg, ArrayList<SAppVideoCategoryItem> sortList, ArrayList<SAppVideoCategoryItem> genreList, ArrayList<SAppVideoCategoryItem> aspectList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sortList = sortList;
        this.genreList = genreList;
        this.aspectList = aspectList;
    }

    public SGetAppVideoCategoryRsp(int ret, String errmsg, ArrayList<SAppVideoCategoryItem> sortList, ArrayList<SAppVideoCategoryItem> genreList, ArrayList<SAppVideoCategoryItem> aspectList, ArrayList<SAppVideoCategoryItem> regionList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sortList = sortList;
        this.genreList = genreList;
        this.aspectList = aspectList;
        this.regionList = regionList;
    }

    public SGetAppVideoCategoryRsp(int ret, String errmsg, ArrayList<SAppVideoCategoryItem> sortList, ArrayList<SAppVideoCategoryItem> genreList, ArrayList<SAppVideoCategoryItem> aspectList, ArrayList<SAppVideoCategoryItem> regionList, ArrayList<SAppVideoCategoryItem> dialogueList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sortList = sortList;
        this.genreList = genreList;
        this.aspectList = aspectList;
        this.regionList = regionList;
        this.dialogueList = dialogueList;
    }

    public SGetAppVideoCategoryRsp(int ret, String errmsg, ArrayList<SAppVideoCategoryItem> sortList, ArrayList<SAppVideoCategoryItem> genreList, ArrayList<SAppVideoCategoryItem> aspectList, ArrayList<SAppVideoCategoryItem> regionList, ArrayList<SAppVideoCategoryItem> dialogueList, ArrayList<SAppVideoCategoryItem> pubTimeList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sortList = sortList;
        this.genreList = genreList;
        this.aspectList = aspectList;
        this.regionList = regionList;
        this.dialogueList = dialogueList;
        this.pubTimeList = pubTimeList;
    }

    public SGetAppVideoCategoryRsp(int ret, String errmsg, ArrayList<SAppVideoCategoryItem> sortList, ArrayList<SAppVideoCategoryItem> genreList, ArrayList<SAppVideoCategoryItem> aspectList, ArrayList<SAppVideoCategoryItem> regionList, ArrayList<SAppVideoCategoryItem> dialogueList, ArrayList<SAppVideoCategoryItem> pubTimeList, ArrayList<SAppVideoCategoryItem> payList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sortList = sortList;
        this.genreList = genreList;
        this.aspectList = aspectList;
        this.regionList = regionList;
        this.dialogueList = dialogueList;
        this.pubTimeList = pubTimeList;
        this.payList = payList;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        // ret is a primitive and is written unconditionally under tag 0.
        baseOutputStream.write(this.ret, 0);
        String str = this.errmsg;
        if (str != null) {
            baseOutputStream.write(str, 1);
        }
        // Each list is checked for null before writing; a null list is omitted from the output,
        // while an empty one is still written under its tag.
        ArrayList<SAppVideoCategoryItem> arrayList = this.sortList;
        if (arrayList != null) {
            baseOutputStream.write(arrayList, 2);
        }
        ArrayList<SAppVideoCategoryItem> arrayList2 = this.genreList;
        if (arrayList2 != null) {
            baseOutputStream.write(arrayList2, 3);
        }
        ArrayList<SAppVideoCategoryItem> arrayList3 = this.aspectList;
        if (arrayList3 != null) {
            baseOutputStream.write(arrayList3, 4);
        }
        ArrayList<SAppVideoCategoryItem> arrayList4 = this.regionList;
        if (arrayList4 != null) {
            baseOutputStream.write(arrayList4, 5);
        }
        ArrayList<SAppVideoCategoryItem> arrayList5 = this.dialogueList;
        if (arrayList5 != null) {
            baseOutputStream.write(arrayList5, 6);
        }
        ArrayList<SAppVideoCategoryItem> arrayList6 = this.pubTimeList;
        if (arrayList6 != null) {
            baseOutputStream.write(arrayList6, 7);
        }
        ArrayList<SAppVideoCategoryItem> arrayList7 = this.payList;
        if (arrayList7 != null) {
            // payList is the last field, at tag 8; a new field would need tag 9 here and in
            // readFrom.
            baseOutputStream.write(arrayList7, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // ret passes its current value as the fallback, so a missing tag 0 keeps the existing
        // code.
        this.ret = baseInputStream.read(this.ret, 0, false);
        this.errmsg = baseInputStream.readString(1, false);
        // Each list tag is read with its own template, and the Object result is cast back to the
        // list type; because reads are optional, a response that omits a list does not throw.
        this.sortList = (ArrayList<SAppVideoCategoryItem>) baseInputStream.read((Object) cache_sortList, 2, false);
        this.genreList = (ArrayList<SAppVideoCategoryItem>) baseInputStream.read((Object) cache_genreList, 3, false);
        this.aspectList = (ArrayList<SAppVideoCategoryItem>) baseInputStream.read((Object) cache_aspectList, 4, false);
        this.regionList = (ArrayList<SAppVideoCategoryItem>) baseInputStream.read((Object) cache_regionList, 5, false);
        this.dialogueList = (ArrayList<SAppVideoCategoryItem>) baseInputStream.read((Object) cache_dialogueList, 6, false);
        this.pubTimeList = (ArrayList<SAppVideoCategoryItem>) baseInputStream.read((Object) cache_pubTimeList, 7, false);
        this.payList = (ArrayList<SAppVideoCategoryItem>) baseInputStream.read((Object) cache_payList, 8, false);
    }
}
