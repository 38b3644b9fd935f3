/*
 * Describes one module with an id, a version range, a platform id, a whitelist of long values, a
 * package id, a state and a list of SMultiChannel, and encodes it to and decodes it from JCE tags
 * 0 to 7. writeTo always writes the int fields, and writes the strings and lists only when
 * non-null. readFrom reads the same tags in the same ascending order. The static prototype lists
 * give readFrom the element types of tags 4 and 7.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SModuleBrief extends JceStruct {
    public String id;
    public String beginVersion;
    public String endVersion;
    public int platId;
    public ArrayList<Long> grayUinWhiteList;
    public int grayUinPackageId;
    public int state;
    public ArrayList<SMultiChannel> multiChannelList;
    private static final long serialVersionUID = 0;
    static ArrayList<Long> cache_grayUinWhiteList;
    static int cache_state;
    static ArrayList<SMultiChannel> cache_multiChannelList;

    static {
        // The prototypes are built once and shared: a single Long 0 for tag 4 and a default
        // SMultiChannel for tag 7.
        cache_grayUinWhiteList = new ArrayList<>();
        cache_grayUinWhiteList.add(Long.valueOf(0));
        cache_state = 0;
        cache_multiChannelList = new ArrayList<>();
        cache_multiChannelList.add(new SMultiChannel());
    }

    /**
     * state starts at 2, not 0 like the other ints; strings start at "" and lists at null.
     */
    public SModuleBrief() {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
    }

    public SModuleBrief(String id) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
    }

    /**
     * Each overload resets all eight fields first, so SModuleBrief("m", "1.0") still gets
     * endVersion "", platId 0, grayUinPackageId 0 and state 2.
     */
    public SModuleBrief(String id, String beginVersion) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
        this.beginVersion = beginVersion;
    }

    public SModuleBrief(String id, String beginVersion, String endVersion) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SModuleBrief(String id, String beginVersion, String endVersion, int platId) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
    }

    public SModuleBrief(String id, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    public SModuleBrief(String id, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList, int grayUinPackageId) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
    }

    public SModuleBrief(String id, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList, int grayUinPackageId, int state) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.state = state;
    }

    /**
     * Both list arguments are stored by reference, not copied.
     */
    public SModuleBrief(String id, String beginVersion, String endVersion, int platId, ArrayList<Long> grayUinWhiteList, int grayUinPackageId, int state, ArrayList<SMultiChannel> multiChannelList) {
        this.id = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.grayUinWhiteList = null;
        this.grayUinPackageId = 0;
        this.state = 2;
        this.multiChannelList = null;
        this.id = id;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.grayUinWhiteList = grayUinWhiteList;
        this.grayUinPackageId = grayUinPackageId;
        this.state = state;
        this.multiChannelList = multiChannelList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.beginVersion != null) {
            _os.write(this.beginVersion, 1);
        }
        if (this.endVersion != null) {
            _os.write(this.endVersion, 2);
        }
        // platId, grayUinPackageId and state are written unconditionally, so a default instance
        // emits 2 at tag 6.
        _os.write(this.platId, 3);
        if (this.grayUinWhiteList != null) {
            _os.write(this.grayUinWhiteList, 4);
        }
        _os.write(this.grayUinPackageId, 5);
        _os.write(this.state, 6);
        if (this.multiChannelList != null) {
            _os.write(this.multiChannelList, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional and is read in ascending order to match writeTo.
        this.id = _is.readString(0, false);
        this.beginVersion = _is.readString(1, false);
        this.endVersion = _is.readString(2, false);
        this.platId = _is.read(this.platId, 3, false);
        // The raw cast is unchecked; the Long element type comes from cache_grayUinWhiteList.
        this.grayUinWhiteList = (ArrayList) _is.read((Object) cache_grayUinWhiteList, 4, false);
        this.grayUinPackageId = _is.read(this.grayUinPackageId, 5, false);
        // The current state is the result if tag 6 is absent, so an instance built with the no-arg
        // constructor keeps 2.
        this.state = _is.read(this.state, 6, false);
        this.multiChannelList = (ArrayList) _is.read((Object) cache_multiChannelList, 7, false);
    }
}
