/*
 * A JCE request struct made of a list of longs, two strings, a long and two ints, under tags 0 to
 * 5. writeTo leaves out the list and the strings when they are null and always writes the long and
 * the ints. readFrom decodes the same tags in ascending order with none required. A static
 * one-element list serves as the decode prototype for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetOneItemTopicListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<Long> cache_dataTimeList;
    public ArrayList<Long> dataTimeList;
    public String company;
    public long uin;
    public String type;
    public int subType;
    public int filter;

    /**
     * The list starts null and the strings empty, so a default instance writes tags 1 to 5 but not
     * tag 0.
     */
    public SGetOneItemTopicListReq() {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin, String type) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
        this.type = type;
    }

    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin, String type, int subType) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
        this.type = type;
        this.subType = subType;
    }

    /**
     * For example, new SGetOneItemTopicListReq(list, null, 7L, "x", 2, 0) writes tags 0, 2, 3, 4
     * and 5, skipping tag 1 because company is null.
     */
    public SGetOneItemTopicListReq(ArrayList<Long> dataTimeList, String company, long uin, String type, int subType, int filter) {
        this.dataTimeList = null;
        this.company = "";
        this.uin = 0;
        this.type = "";
        this.subType = 0;
        this.filter = 0;
        this.dataTimeList = dataTimeList;
        this.company = company;
        this.uin = uin;
        this.type = type;
        this.subType = subType;
        this.filter = filter;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is emitted only for a non-null list. An empty list is still written.
        if (this.dataTimeList != null) {
            _os.write(this.dataTimeList, 0);
        }
        if (this.company != null) {
            _os.write(this.company, 1);
        }
        // uin, subType and filter are written unconditionally, kept in tag order between the
        // nullable strings.
        _os.write(this.uin, 2);
        if (this.type != null) {
            _os.write(this.type, 3);
        }
        _os.write(this.subType, 4);
        _os.write(this.filter, 5);
    }

    static {
        // The zero Long in this list only signals that tag 0 decodes into a list of longs.
        cache_dataTimeList = new ArrayList<>();
        cache_dataTimeList.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional. Missing numeric tags keep the current field values, and the reads
        // run in the same ascending tag order that writeTo uses.
        this.dataTimeList = (ArrayList) _is.read((Object) cache_dataTimeList, 0, false);
        this.company = _is.readString(1, false);
        this.uin = _is.read(this.uin, 2, false);
        this.type = _is.readString(3, false);
        this.subType = _is.read(this.subType, 4, false);
        this.filter = _is.read(this.filter, 5, false);
    }

}
