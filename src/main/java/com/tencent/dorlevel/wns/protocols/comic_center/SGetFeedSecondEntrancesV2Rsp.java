/*
 * Encodes the second-entrance V2 response as ret at tag 0, an optional errmsg at tag 1, and an
 * optional map from Integer keys to EntranceInfo at tag 2. All three tags are optional on read,
 * and null string or map fields are skipped on write.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2.EntranceInfo;

import java.util.HashMap;
import java.util.Map;

public final class SGetFeedSecondEntrancesV2Rsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template map that the static block fills with a single entry, key 0 mapped to a fresh
     * EntranceInfo, so the reader learns both the key and value types for tag 2.
     */
    static Map<Integer, EntranceInfo> cache_entryMap = new HashMap();
    public String errmsg = "";
    public Map<Integer, EntranceInfo> entryMap = null;
    public int ret = 0;

    public SGetFeedSecondEntrancesV2Rsp() {
    }

    public SGetFeedSecondEntrancesV2Rsp(int ret) {
        this.ret = ret;
    }

    public SGetFeedSecondEntrancesV2Rsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetFeedSecondEntrancesV2Rsp(int ret, String errmsg, Map<Integer, EntranceInfo> entryMap) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.entryMap = entryMap;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret, 0);
        String errorMessage = this.errmsg;
        if (errorMessage != null) {
            baseOutputStream.write(errorMessage, 1);
        }
        Map entries = this.entryMap;
        if (entries != null) {
            baseOutputStream.write(entries, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.ret = baseInputStream.read(this.ret, 0, false);
        this.errmsg = baseInputStream.readString(1, false);
        // The reader returns Object shaped like the template passed in, which is why the result is
        // cast to Map.
        this.entryMap = (Map) baseInputStream.read((Object) cache_entryMap, 2, false);
    }

    static {
        Map entries = cache_entryMap;
        Integer key = Integer.valueOf(0);
        entries.put(key, new EntranceInfo());
    }
}
