/*
 * Holds one entry's id, name, icon and jump URLs, begin and end version strings, a platform id and
 * a list of SMultiChannel, and converts them to and from the JCE tagged binary format. writeTo
 * emits each field under a fixed tag from 0 to 7 and skips null references. readFrom reads the
 * same tags back in the same ascending order, so the two methods must change together. The static
 * one-element list is shared by every instance and serves readFrom only as the element-type
 * prototype for tag 7.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SEntranceItem extends JceStruct {
    public String id;
    public String name;
    public String iconUrl;
    public String jumpUrl;
    public String beginVersion;
    public String endVersion;
    public int platId;
    public ArrayList<SMultiChannel> multiChannelList;
    private static final long serialVersionUID = 0;
    /**
     * Filled once in the static block with a single default SMultiChannel; readFrom passes it in
     * so the reader knows which struct type to decode each element of tag 7 into.
     */
    static ArrayList<SMultiChannel> cache_multiChannelList;

    static {
        cache_multiChannelList = new ArrayList<>();
        cache_multiChannelList.add(new SMultiChannel());
    }

    /**
     * Defaults are "" for every string, 0 for platId and null for the list, so writeTo on a fresh
     * instance emits tags 0 through 6 and omits tag 7.
     */
    public SEntranceItem() {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
    }

    /**
     * Every constructor repeats the full default block before assigning its leading parameters, so
     * SEntranceItem("a", "b") ends with iconUrl through endVersion as "", platId 0 and
     * multiChannelList null.
     */
    public SEntranceItem(String id) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
    }

    public SEntranceItem(String id, String name) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
        this.name = name;
    }

    public SEntranceItem(String id, String name, String iconUrl) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public SEntranceItem(String id, String name, String iconUrl, String jumpUrl) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
    }

    public SEntranceItem(String id, String name, String iconUrl, String jumpUrl, String beginVersion) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.beginVersion = beginVersion;
    }

    public SEntranceItem(String id, String name, String iconUrl, String jumpUrl, String beginVersion, String endVersion) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SEntranceItem(String id, String name, String iconUrl, String jumpUrl, String beginVersion, String endVersion, int platId) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
    }

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it afterwards
     * show up in the next writeTo.
     */
    public SEntranceItem(String id, String name, String iconUrl, String jumpUrl, String beginVersion, String endVersion, int platId, ArrayList<SMultiChannel> multiChannelList) {
        this.id = "";
        this.name = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.beginVersion = "";
        this.endVersion = "";
        this.platId = 0;
        this.multiChannelList = null;
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
        this.multiChannelList = multiChannelList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // String and list fields are written only when non-null, so a null field has no tag in the
        // output; platId is a primitive and is written on every call.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 2);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 3);
        }
        if (this.beginVersion != null) {
            _os.write(this.beginVersion, 4);
        }
        if (this.endVersion != null) {
            _os.write(this.endVersion, 5);
        }
        _os.write(this.platId, 6);
        if (this.multiChannelList != null) {
            _os.write(this.multiChannelList, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional (false), in the same ascending order writeTo uses.
        this.id = _is.readString(0, false);
        this.name = _is.readString(1, false);
        this.iconUrl = _is.readString(2, false);
        this.jumpUrl = _is.readString(3, false);
        this.beginVersion = _is.readString(4, false);
        this.endVersion = _is.readString(5, false);
        // The current platId is passed in as the value returned when tag 6 is absent, so a fresh
        // instance keeps 0.
        this.platId = _is.read(this.platId, 6, false);
        // The cast to a raw ArrayList is unchecked; the element type comes from the single
        // prototype in cache_multiChannelList.
        this.multiChannelList = (ArrayList) _is.read((Object) cache_multiChannelList, 7, false);
    }
}
