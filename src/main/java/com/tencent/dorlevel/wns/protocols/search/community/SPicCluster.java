/*
 * Groups pictures for one uin under JCE tags 0 to 3: a base URL, an image id and a map from string
 * keys to SPicInfo records. writeTo always writes uin and skips null strings or a null map.
 * readFrom reads each tag as optional and uses cache_map_pics, filled with one placeholder entry
 * when the class loads, to type the map's keys and values.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPicCluster extends JceStruct {

    static Map<String, SPicInfo> cache_map_pics = new HashMap<>();

    public long uin = 0;
    public String base_url = "";
    public String img_id = "";
    public Map<String, SPicInfo> map_pics = null;

    public SPicCluster() {
    }

    public SPicCluster(long uin, String base_url, String img_id,
        Map<String, SPicInfo> map_pics) {
        this.uin = uin;
        this.base_url = base_url;
        this.img_id = img_id;
        this.map_pics = map_pics;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uin, 0);
        if (this.base_url != null) {
            jceOutputStream.write(this.base_url, 1);
        }
        if (this.img_id != null) {
            jceOutputStream.write(this.img_id, 2);
        }
        if (this.map_pics != null) {
            jceOutputStream.write(this.map_pics, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uin = jceInputStream.read(this.uin, 0, false);
        this.base_url = jceInputStream.readString(1, false);
        this.img_id = jceInputStream.readString(2, false);
        // The decoded map replaces map_pics outright, and its SPicInfo values are decoded through
        // SPicInfo.readFrom.
        this.map_pics = (Map<String, SPicInfo>) jceInputStream.read(cache_map_pics, 3, false);
    }

    static {
        SPicInfo sPicInfo = new SPicInfo();
        cache_map_pics.put("", sPicInfo);
    }
}
