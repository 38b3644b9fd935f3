/*
 * Carries a push response built from several short lists, a byte array, a list of byte arrays and
 * a String-to-bytes map, encoded in the JCE tagged format under tags 0 to 7. writeTo always passes
 * iPushTime to the stream and writes each container only when it is non-null. readFrom decodes
 * every tag as optional and uses the static cache_ prototypes to tell the stream each container's
 * element types. Constructors set a leading run of fields in tag order and leave the rest null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BrokerSimplifiedPushResponse extends JceStruct {
    /**
     * This list is created in its own initializer, which runs before the static block below in
     * textual order. That is why the block can add the prototype element without creating the list
     * first.
     */
    static ArrayList<Short> cache_wAppId = new ArrayList<>();
    static ArrayList<Short> cache_wTabId;
    static ArrayList<Short> cache_wWaitPushTime;
    static byte[] cache_cType;
    static ArrayList<byte[]> cache_vContent;
    static ArrayList<Short> cache_wStatusCode;
    /**
     * The prototype map's single entry gives the stream both the key type, String, and the value
     * type, byte array, for decoding tag 7.
     */
    static Map<String, byte[]> cache_imglist;
    private static final long serialVersionUID = 0;
    public int iPushTime = 0;
    public ArrayList<Short> wAppId = null;
    public ArrayList<Short> wTabId = null;
    public ArrayList<Short> wWaitPushTime = null;
    public byte[] cType = null;
    public ArrayList<byte[]> vContent = null;
    public ArrayList<Short> wStatusCode = null;
    public Map<String, byte[]> imglist = null;

    // Prototype values that tell the reader which element types to decode
    static {
        cache_wAppId.add((short) 0);
        cache_wTabId = new ArrayList<>();
        cache_wTabId.add((short) 0);
        cache_wWaitPushTime = new ArrayList<>();
        cache_wWaitPushTime.add((short) 0);
        cache_cType = new byte[]{0};
        cache_vContent = new ArrayList<>();
        cache_vContent.add(new byte[]{0});
        cache_wStatusCode = new ArrayList<>();
        cache_wStatusCode.add((short) 0);
        cache_imglist = new HashMap<>();
        cache_imglist.put("", new byte[]{0});
    }

    /**
     * Leaves every container null and iPushTime at 0 until readFrom or the caller fills them.
     */
    public BrokerSimplifiedPushResponse() {
    }

    /**
     * Each longer constructor adds the next field in tag order. For example, the three-argument
     * form sets tags 0 to 2 and leaves wWaitPushTime through imglist null.
     */
    public BrokerSimplifiedPushResponse(int iPushTime) {
        this.iPushTime = iPushTime;
    }

    public BrokerSimplifiedPushResponse(int iPushTime, ArrayList<Short> wAppId) {
        this.iPushTime = iPushTime;
        this.wAppId = wAppId;
    }

    public BrokerSimplifiedPushResponse(int iPushTime, ArrayList<Short> wAppId, ArrayList<Short> wTabId) {
        this.iPushTime = iPushTime;
        this.wAppId = wAppId;
        this.wTabId = wTabId;
    }

    public BrokerSimplifiedPushResponse(int iPushTime, ArrayList<Short> wAppId, ArrayList<Short> wTabId, ArrayList<Short> wWaitPushTime) {
        this.iPushTime = iPushTime;
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
    }

    public BrokerSimplifiedPushResponse(int iPushTime, ArrayList<Short> wAppId, ArrayList<Short> wTabId, ArrayList<Short> wWaitPushTime, byte[] cType) {
        this.iPushTime = iPushTime;
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
    }

    public BrokerSimplifiedPushResponse(int iPushTime, ArrayList<Short> wAppId, ArrayList<Short> wTabId, ArrayList<Short> wWaitPushTime, byte[] cType, ArrayList<byte[]> vContent) {
        this.iPushTime = iPushTime;
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
    }

    public BrokerSimplifiedPushResponse(int iPushTime, ArrayList<Short> wAppId, ArrayList<Short> wTabId, ArrayList<Short> wWaitPushTime, byte[] cType, ArrayList<byte[]> vContent, ArrayList<Short> wStatusCode) {
        this.iPushTime = iPushTime;
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
        this.wStatusCode = wStatusCode;
    }

    /**
     * All eight fields are stored by reference, so the caller's lists and map are the ones that
     * get encoded.
     */
    public BrokerSimplifiedPushResponse(int iPushTime, ArrayList<Short> wAppId, ArrayList<Short> wTabId, ArrayList<Short> wWaitPushTime, byte[] cType, ArrayList<byte[]> vContent, ArrayList<Short> wStatusCode, Map<String, byte[]> imglist) {
        this.iPushTime = iPushTime;
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
        this.wStatusCode = wStatusCode;
        this.imglist = imglist;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.iPushTime, 0);
        ArrayList<Short> appIds = this.wAppId;
        if (appIds != null) {
            output.write(appIds, 1);
        }
        ArrayList<Short> tabIds = this.wTabId;
        if (tabIds != null) {
            output.write(tabIds, 2);
        }
        ArrayList<Short> waitPushTimes = this.wWaitPushTime;
        if (waitPushTimes != null) {
            output.write(waitPushTimes, 3);
        }
        byte[] types = this.cType;
        if (types != null) {
            output.write(types, 4);
        }
        ArrayList<byte[]> contents = this.vContent;
        if (contents != null) {
            output.write(contents, 5);
        }
        ArrayList<Short> statusCodes = this.wStatusCode;
        if (statusCodes != null) {
            output.write(statusCodes, 6);
        }
        Map<String, byte[]> images = this.imglist;
        if (images != null) {
            output.write(images, 7);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // Unlike the request, iPushTime is optional here. A missing tag 0 keeps the current value,
        // which is 0 on a fresh object.
        this.iPushTime = input.read(this.iPushTime, 0, false);
        // Each container read passes its prototype only for type information. None of these tags
        // is required, so a missing one does not stop the decode.
        this.wAppId = (ArrayList) input.read((Object) cache_wAppId, 1, false);
        this.wTabId = (ArrayList) input.read((Object) cache_wTabId, 2, false);
        this.wWaitPushTime = (ArrayList) input.read((Object) cache_wWaitPushTime, 3, false);
        this.cType = (byte[]) input.read(cache_cType, 4, false);
        this.vContent = (ArrayList) input.read((Object) cache_vContent, 5, false);
        this.wStatusCode = (ArrayList) input.read((Object) cache_wStatusCode, 6, false);
        // Decoding the map relies on cache_imglist for both key and value types, since the raw Map
        // cast carries no type information at run time.
        this.imglist = (Map) input.read((Object) cache_imglist, 7, false);
    }
}
