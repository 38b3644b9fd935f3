/*
 * Encodes a picture cluster as a JCE struct: a long uin at tag 0, base_url and img_id strings at
 * tags 1 and 2, and a map from string keys to SPicInfo at tag 3. writeTo always writes uin and
 * skips null strings and a null map; readFrom reads the same tags back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPicCluster extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared by every instance; this class never reads its entry as data.
     */
    static Map<String, SPicInfo> cache_map_pics;
    public long uin = 0;
    public String base_url = "";
    public String img_id = "";
    public Map<String, SPicInfo> map_pics = null;

    static {
        // Sample entry that tells the decoder the map's key and value types
        HashMap<String, SPicInfo> map = new HashMap<>();
        cache_map_pics = map;
        map.put("", new SPicInfo());
    }

    public SPicCluster() {
    }

    public SPicCluster(long uin) {
        this.uin = uin;
    }

    public SPicCluster(long uin, String baseUrl) {
        this.uin = uin;
        this.base_url = baseUrl;
    }

    public SPicCluster(long uin, String baseUrl, String imgId) {
        this.uin = uin;
        this.base_url = baseUrl;
        this.img_id = imgId;
    }

    public SPicCluster(long uin, String baseUrl, String imgId, Map<String, SPicInfo> mapPics) {
        this.uin = uin;
        this.base_url = baseUrl;
        this.img_id = imgId;
        this.map_pics = mapPics;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // uin is a primitive, so it is written even when 0.
        out.write(this.uin, 0);
        String baseUrl = this.base_url;
        if (baseUrl != null) {
            out.write(baseUrl, 1);
        }
        String imgId = this.img_id;
        if (imgId != null) {
            out.write(imgId, 2);
        }
        Map<String, SPicInfo> mapPics = this.map_pics;
        if (mapPics != null) {
            out.write(mapPics, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // uin passes its current value as the fallback, so a stream without tag 0 leaves it as it
        // was, 0 for a fresh instance.
        this.uin = in.read(this.uin, 0, false);
        this.base_url = in.readString(1, false);
        this.img_id = in.readString(2, false);
        this.map_pics = (Map) in.read((Object) cache_map_pics, 3, false);
    }
}
