/*
 * Summarizes one module entry inside SGrayItemWeb: id, name, begin and end version strings, a
 * platform id, a whitelist of long uins, a package id, a state and a list of SMultiChannel
 * records. writeTo emits these under tags 0 to 8 in declaration order and omits any null string or
 * list. readFrom decodes the same tags in the same order. Two static template lists, each with one
 * sample element, tell the reader which element type to build for tags 5 and 8.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SMultiChannel;

import java.util.ArrayList;

public final class SModuleBrief extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Holds one Long so the reader decodes tag 5 as a list of longs.
     */
    static ArrayList<Long> cache_grayUinWhiteList;
    static int cache_state;
    /**
     * Holds one empty SMultiChannel as the element template for tag 8.
     */
    static ArrayList<SMultiChannel> cache_multiChannelList;
    public String id = "";
    public String name = "";
    public String beginVersion = "";
    public String endVersion = "";
    public int platId = 0;
    public ArrayList<Long> grayUinWhiteList = null;
    public int grayUinPackageId = 0;
    /**
     * Defaults to 2, not 0. readFrom passes the current value as the fallback, so a stream without
     * tag 7 leaves a new instance at 2. Any constructor that stops before the state argument also
     * leaves it at 2.
     */
    public int state = 2;
    public ArrayList<SMultiChannel> multiChannelList = null;

    public SModuleBrief() {
    }

    public SModuleBrief(String id) {
        this.id = id;
    }

    public SModuleBrief(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SModuleBrief(String id, String name, String beginVersion) {
        this.id = id;
        this.name = name;
        this.beginVersion = beginVersion;
    }

    public SModuleBrief(String id, String name, String beginVersion, String endVersion) {
        this.id = id;
        this.name = name;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SModuleBrief(String id, String name, String beginVersion, String endVersion, int platId) {
        this.id = id;
        this.name = name;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
    }

    public SModuleBrief(String id, String name, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList) {
        this.id = id;
        this.name = name;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    public SModuleBrief(String id, String name, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList, int grayUinPackageId) {
        this.id = id;
        this.name = name;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
    }

    /**
     * The first constructor that takes state; the shorter ones keep the default of 2.
     */
    public SModuleBrief(String id, String name, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList, int grayUinPackageId, int state) {
        this.id = id;
        this.name = name;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.state = state;
    }

    public SModuleBrief(String id, String name, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList, int grayUinPackageId, int state, ArrayList<SMultiChannel> multiChannelList) {
        this.id = id;
        this.name = name;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.state = state;
        this.multiChannelList = multiChannelList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.id != null) {
            os.write(this.id, 0);
        }

        if (this.name != null) {
            os.write(this.name, 1);
        }

        if (this.beginVersion != null) {
            os.write(this.beginVersion, 2);
        }

        if (this.endVersion != null) {
            os.write(this.endVersion, 3);
        }

        os.write(this.platId, 4);
        // Only null is skipped: an empty but non-null whitelist is still passed to write under tag
        // 5.
        if (this.grayUinWhiteList != null) {
            os.write(this.grayUinWhiteList, 5);
        }

        os.write(this.grayUinPackageId, 6);
        os.write(this.state, 7);
        if (this.multiChannelList != null) {
            os.write(this.multiChannelList, 8);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        this.id = is.readString(0, false);
        this.name = is.readString(1, false);
        this.beginVersion = is.readString(2, false);
        this.endVersion = is.readString(3, false);
        this.platId = is.read(this.platId, 4, false);
        // Both list fields are overwritten with the reader's result whether or not their tag is
        // present; the static lists are only passed in to describe the element types.
        this.grayUinWhiteList = (ArrayList) is.read((Object) cache_grayUinWhiteList, 5, false);
        this.grayUinPackageId = is.read(this.grayUinPackageId, 6, false);
        this.state = is.read(this.state, 7, false);
        this.multiChannelList = (ArrayList) is.read((Object) cache_multiChannelList, 8, false);
    }

    static {
        cache_grayUinWhiteList = new ArrayList();
        // This element marks the list's element type as Long for readFrom.
        Long uin = Long.valueOf(0L);
        cache_grayUinWhiteList.add(uin);
        cache_state = 0;
        cache_multiChannelList = new ArrayList();
        SMultiChannel channel = new SMultiChannel();
        cache_multiChannelList.add(channel);
    }
}
