/*
 * Holds a hot word list response: an MD5 string, a list of HotWordInfo entries, an interval time,
 * a shield flag and a resource string, carried over a JCE stream as tags 0 to 4. writeTo skips
 * null strings and a null list but always writes the int and boolean. readFrom treats every tag as
 * optional, and uses a shared one-element list as a sample so the stream knows which element type
 * to build for tag 1. Constructors take a growing prefix of the fields, leaving the rest at empty
 * strings, null, 0 and false.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class HotListRsp extends JceStruct {
    /**
     * Static sample list shared by all instances; only its element type matters to read, not its
     * contents.
     */
    static ArrayList<HotWordInfo> cache_vHotWordsList;
    private static final long serialVersionUID = 0;
    public String sMd5;
    public ArrayList<HotWordInfo> vHotWordsList;
    public int iIntervalTime;
    public boolean bShield;
    public String sResource;

    static {
        // Adding one default HotWordInfo gives read a concrete element to learn the entry type
        // from; an empty list would carry no such sample.
        HotListRsp.cache_vHotWordsList = new ArrayList<HotWordInfo>();
        final HotWordInfo info = new HotWordInfo();
        HotListRsp.cache_vHotWordsList.add(info);
    }

    public HotListRsp() {
        this.sMd5 = "";
        this.vHotWordsList = null;
        this.iIntervalTime = 0;
        this.bShield = false;
        this.sResource = "";
    }

    public HotListRsp(final String sMd5) {
        this.sMd5 = "";
        this.vHotWordsList = null;
        this.iIntervalTime = 0;
        this.bShield = false;
        this.sResource = "";
        this.sMd5 = sMd5;
    }

    /**
     * The caller's list is stored as given; later changes to it show up in this object.
     */
    public HotListRsp(final String sMd5, final ArrayList<HotWordInfo> vHotWordsList) {
        this.sMd5 = "";
        this.vHotWordsList = null;
        this.iIntervalTime = 0;
        this.bShield = false;
        this.sResource = "";
        this.sMd5 = sMd5;
        this.vHotWordsList = vHotWordsList;
    }

    public HotListRsp(final String sMd5, final ArrayList<HotWordInfo> vHotWordsList, final int iIntervalTime) {
        this.sMd5 = "";
        this.vHotWordsList = null;
        this.iIntervalTime = 0;
        this.bShield = false;
        this.sResource = "";
        this.sMd5 = sMd5;
        this.vHotWordsList = vHotWordsList;
        this.iIntervalTime = iIntervalTime;
    }

    /**
     * Example: new HotListRsp(md5, list, 60, true) sets the first four fields and leaves sResource
     * as an empty string.
     */
    public HotListRsp(final String sMd5, final ArrayList<HotWordInfo> vHotWordsList, final int iIntervalTime, final boolean bShield) {
        this.sMd5 = "";
        this.vHotWordsList = null;
        this.iIntervalTime = 0;
        this.bShield = false;
        this.sResource = "";
        this.sMd5 = sMd5;
        this.vHotWordsList = vHotWordsList;
        this.iIntervalTime = iIntervalTime;
        this.bShield = bShield;
    }

    public HotListRsp(final String sMd5, final ArrayList<HotWordInfo> vHotWordsList, final int iIntervalTime, final boolean bShield, final String sResource) {
        this.sMd5 = "";
        this.vHotWordsList = null;
        this.iIntervalTime = 0;
        this.bShield = false;
        this.sResource = "";
        this.sMd5 = sMd5;
        this.vHotWordsList = vHotWordsList;
        this.iIntervalTime = iIntervalTime;
        this.bShield = bShield;
        this.sResource = sResource;
    }

    @Override
    public void writeTo(final JceOutputStream output) {
        if (this.sMd5 != null) {
            output.write(this.sMd5, 0);
        }
        // A null list is left out, so a reader sees tag 1 as absent.
        if (this.vHotWordsList != null) {
            output.write(this.vHotWordsList, 1);
        }
        // The int and boolean have no null state, so tags 2 and 3 are always written.
        output.write(this.iIntervalTime, 2);
        output.write(this.bShield, 3);
        if (this.sResource != null) {
            output.write(this.sResource, 4);
        }
    }

    @Override
    public void readFrom(final JceInputStream input) {
        this.sMd5 = input.readString(0, false);
        // Optional tag 1 is decoded as a list of HotWordInfo by matching the cache sample's
        // element type.
        this.vHotWordsList = (ArrayList<HotWordInfo>) input.read((Object) HotListRsp.cache_vHotWordsList, 1, false);
        // Current values act as defaults, so a missing tag 2 or 3 keeps 0 or false on a new
        // object.
        this.iIntervalTime = input.read(this.iIntervalTime, 2, false);
        this.bShield = input.read(this.bShield, 3, false);
        this.sResource = input.readString(4, false);
    }
}
