/*
 * Wraps a single map from Long keys to lists of SBannerInfo and moves it through the JCE tagged
 * format under tag 0. A null map is not written, and readFrom depends on the static prototype map
 * to learn the key and element types.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SBanner extends JceStruct {
    private static final long serialVersionUID = 0;

    public Map<Long, ArrayList<SBannerInfo>> mapBanner = null;

    public SBanner() {
    }

    public SBanner(Map<Long, ArrayList<SBannerInfo>> mapBanner) {
        this.mapBanner = mapBanner;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != mapBanner) {
            _os.write(mapBanner, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cast is unchecked; the actual key and element types come from the prototype entry
        // passed in.
        mapBanner = (Map<Long, ArrayList<SBannerInfo>>) _is.read((Object) (cache_mapBanner), 0, false);
    }

    static Map<Long, ArrayList<SBannerInfo>> cache_mapBanner = new HashMap<Long, ArrayList<SBannerInfo>>();

    // Prototype entry that tells the reader the map's key and value types.
    static {
        ArrayList<SBannerInfo> list;
        Long key;
        list = new ArrayList<SBannerInfo>();
        list.add(new SBannerInfo());
        key = Long.valueOf(0);

        cache_mapBanner.put(key, list);
    }

}
