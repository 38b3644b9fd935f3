/*
 * Carries one operate item as a JCE struct with six tags, numbered 0 to 5. id, category and plat
 * are ints written on every call, while title, imgUrl and targetUrl are strings written only when
 * non-null. readFrom reads the same tags in the same order, with each one optional. The
 * constructors set defaults before copying a leading run of fields from their arguments.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOperateItem extends JceStruct {
    public int id;
    public int category;
    public String title;
    public String imgUrl;
    public String targetUrl;
    public int plat;
    private static final long serialVersionUID = 0L;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // id and category are primitives, so they are present in every encoding, even when they
        // are 0.
        baseAdapterPlugin.write(this.id, 0);
        baseAdapterPlugin.write(this.category, 1);
        if (this.title != null) {
            baseAdapterPlugin.write(this.title, 2);
        }
        if (this.imgUrl != null) {
            baseAdapterPlugin.write(this.imgUrl, 3);
        }
        if (this.targetUrl != null) {
            baseAdapterPlugin.write(this.targetUrl, 4);
        }
        // plat, the last tag, is also written on every call.
        baseAdapterPlugin.write(this.plat, 5);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Each int read passes the current value as its fallback, so an absent tag leaves the
        // field unchanged.
        this.id = baseData.read(this.id, 0, false);
        this.category = baseData.read(this.category, 1, false);
        // The string reads take no fallback, so their return value replaces the field whatever the
        // constructor set.
        this.title = baseData.readString(2, false);
        this.imgUrl = baseData.readString(3, false);
        this.targetUrl = baseData.readString(4, false);
        this.plat = baseData.read(this.plat, 5, false);
    }

    public SOperateItem() {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
    }

    /**
     * Each overload sets the defaults first, then copies its arguments into the first fields in
     * declaration order. A null string argument stays null, and writeTo then leaves out its tag.
     * Example: SOperateItem(7, 2) has title "" and writes all six tags, with id 7 and category 2.
     */
    public SOperateItem(int id) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
    }

    public SOperateItem(int id, int category) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
    }

    public SOperateItem(int id, int category, String title) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
    }

    public SOperateItem(int id, int category, String title, String imgUrl) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public SOperateItem(int id, int category, String title, String imgUrl, String targetUrl) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
    }

    public SOperateItem(int id, int category, String title, String imgUrl, String targetUrl, int plat) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.plat = plat;
    }
}
