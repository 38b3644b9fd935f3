/*
 * Describes one ranking entry as a JCE struct: four strings, two ints and a list of
 * SNewRankComicInfo, under tags 0 to 6. SNewRankInfo holds a list of these, so this struct sits
 * between the outer ranking list and the per-comic entries. writeTo and readFrom walk the tags in
 * the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SNewRankItemInfo extends JceStruct {
    public String id = "";

    public String name = "";

    public String desc = "";

    public String url = "";

    public int type = 0;

    public int isNew = 0;

    public ArrayList<SNewRankComicInfo> itemList = null;

    public SNewRankItemInfo() {
    }

    public SNewRankItemInfo(String id) {
        this.id = id;
    }

    public SNewRankItemInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SNewRankItemInfo(String id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    public SNewRankItemInfo(String id, String name, String desc, String url) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.url = url;
    }

    public SNewRankItemInfo(String id, String name, String desc, String url, int type) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.type = type;
    }

    public SNewRankItemInfo(String id, String name, String desc, String url, int type, int isNew) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.type = type;
        this.isNew = isNew;
    }

    /**
     * The shorter constructors set a prefix of these seven fields in the same order; itemList
     * stays null unless it is passed here.
     */
    public SNewRankItemInfo(String id, String name, String desc, String url, int type, int isNew, ArrayList<SNewRankComicInfo> itemList) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.type = type;
        this.isNew = isNew;
        this.itemList = itemList;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.id) {
            outputStream.write(this.id, 0);
        }
        if (null != this.name) {
            outputStream.write(this.name, 1);
        }
        if (null != this.desc) {
            outputStream.write(this.desc, 2);
        }
        if (null != this.url) {
            outputStream.write(this.url, 3);
        }
        // The int fields are always written, unlike the strings and the list, so tags 4 and 5
        // appear in every encoded entry even when they hold 0.
        outputStream.write(this.type, 4);
        outputStream.write(this.isNew, 5);
        if (null != this.itemList) {
            outputStream.write(this.itemList, 6);
        }

    }

    /**
     * This one-element template list's element tells the reader to decode tag 6 entries as
     * SNewRankComicInfo; the static field shares it across all instances.
     */
    static ArrayList<SNewRankComicInfo> cache_itemList = new ArrayList<>();

    static {
        SNewRankComicInfo snewrankcomicinfo = new SNewRankComicInfo();
        cache_itemList.add(snewrankcomicinfo);
    }

    private static final long serialVersionUID = 0L;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.readString(0, false);

        this.name = inputStream.readString(1, false);

        this.desc = inputStream.readString(2, false);

        this.url = inputStream.readString(3, false);

        // The current field value is passed as the fallback that the reader returns when tag 4 is
        // missing, so a fresh instance keeps 0.
        this.type = inputStream.read(this.type, 4, false);

        this.isNew = inputStream.read(this.isNew, 5, false);

        this.itemList = (ArrayList<SNewRankComicInfo>) inputStream.read((Object) cache_itemList, 6, false);


    }

}
