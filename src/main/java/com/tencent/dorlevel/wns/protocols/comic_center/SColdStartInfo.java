/*
 * Carries cold-start data as a JCE struct: two lists of items at tags 0 and 1, a device id at tag
 * 2, and a string-keyed item map at tag 4. writeTo leaves out null fields. readFrom reads every
 * tag as optional and relies on static prototype collections, filled once in the static block, to
 * tell the decoder the element and key types. No tag 3 is written or read here, so the numbering
 * jumps from 2 to 4.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SColdStartInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * These prototype collections are shared by every instance and are only read by the decoder.
     * They are created here and filled by the static block below, which runs after these
     * initializers.
     */
    static ArrayList<SColdStartItem> cache_vec_recent_item = new ArrayList();
    static ArrayList<SColdStartItem> cache_vec_download_item = new ArrayList();
    static Map<String, SColdStartItem> cache_ad_create_map = new HashMap();
    public ArrayList<SColdStartItem> vec_recent_item = null;
    public ArrayList<SColdStartItem> vec_download_item = null;
    public String device_id = "";
    public Map<String, SColdStartItem> ad_create_map = null;

    public SColdStartInfo() {
    }

    public SColdStartInfo(ArrayList<SColdStartItem> vec_recent_item) {
        this.vec_recent_item = vec_recent_item;
    }

    public SColdStartInfo(ArrayList<SColdStartItem> vec_recent_item, ArrayList<SColdStartItem> vec_download_item) {
        this.vec_recent_item = vec_recent_item;
        this.vec_download_item = vec_download_item;
    }

    public SColdStartInfo(ArrayList<SColdStartItem> vec_recent_item, ArrayList<SColdStartItem> vec_download_item, String device_id) {
        this.vec_recent_item = vec_recent_item;
        this.vec_download_item = vec_download_item;
        this.device_id = device_id;
    }

    public SColdStartInfo(ArrayList<SColdStartItem> vec_recent_item, ArrayList<SColdStartItem> vec_download_item, String device_id, Map<String, SColdStartItem> ad_create_map) {
        this.vec_recent_item = vec_recent_item;
        this.vec_download_item = vec_download_item;
        this.device_id = device_id;
        this.ad_create_map = ad_create_map;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vec_recent_item != null) {
            out.write(this.vec_recent_item, 0);
        }
        if (this.vec_download_item != null) {
            out.write(this.vec_download_item, 1);
        }
        if (this.device_id != null) {
            out.write(this.device_id, 2);
        }
        if (this.ad_create_map != null) {
            // The map is written under tag 4, and a peer must use the same number for it to be
            // found.
            out.write(this.ad_create_map, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vec_recent_item = (ArrayList) in.read(cache_vec_recent_item, 0, false);
        this.vec_download_item = (ArrayList) in.read(cache_vec_download_item, 1, false);
        this.device_id = in.readString(2, false);
        this.ad_create_map = (Map) in.read(cache_ad_create_map, 4, false);
    }

    static {
        // One sample element per prototype is enough for the decoder to know what to build for
        // each entry. The empty-string key only marks the map's key type as String.
        cache_vec_recent_item.add(new SColdStartItem());
        cache_vec_download_item.add(new SColdStartItem());
        cache_ad_create_map.put("", new SColdStartItem());
    }
}
