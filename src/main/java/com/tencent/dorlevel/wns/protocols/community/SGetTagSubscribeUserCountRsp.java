/*
 * Holds a reply made of a status code, a message and a map from tag name to a Long count, and
 * converts it to and from JCE's tagged binary form. writeTo emits the three fields under tags 0, 1
 * and 2, and readFrom reads the same tags back in the same order. Those numbers must stay the same
 * on both sides and match the peer. readFrom relies on the static sample map for the map's key and
 * value types.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetTagSubscribeUserCountRsp
        extends JceStruct {
    public int ret;
    public String errMsg;
    /**
     * Null means the map is left out of the encoded form entirely; an empty map is still written.
     */
    public Map<String, Long> mapTagName2UserCount;

    public SGetTagSubscribeUserCountRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2UserCount = null;
    }

    /**
     * Each field is first reset to the no-argument defaults and then overwritten with what was
     * passed, so fields left out end as ret 0, an empty message and a null map.
     */
    public SGetTagSubscribeUserCountRsp(final int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2UserCount = null;
        this.ret = ret;
    }

    public SGetTagSubscribeUserCountRsp(final int ret, final String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2UserCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetTagSubscribeUserCountRsp(final int ret, final String errMsg, final Map<String, Long> mapTagName2UserCount) {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2UserCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.mapTagName2UserCount = mapTagName2UserCount;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        os.write(this.ret, 0);
        // Null reference fields are skipped, so the receiver finds that tag absent; ret is an int
        // and is always written.
        if (null != this.errMsg) {
            os.write(this.errMsg, 1);
        }
        if (null != this.mapTagName2UserCount) {
            os.write(this.mapTagName2UserCount, 2);
        }
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // With required set to false, a missing tag 0 returns the value passed in, so ret keeps
        // its current value (0 on a new object).
        this.ret = is.read(this.ret, 0, false);
        this.errMsg = is.readString(1, false);
        // The reader returns Object, so this unchecked cast is what restores the map type.
        this.mapTagName2UserCount = (Map<String, Long>) is.read((Object) SGetTagSubscribeUserCountRsp.mapTagName2UserCountCache, 2, false);
    }

    /**
     * A single static instance built at class load and passed to every readFrom call.
     */
    static Map<String, Long> mapTagName2UserCountCache;
    private static final long serialVersionUID = 0L;
    static {
        // Sample entry so the reader knows the map's key and value types.
        SGetTagSubscribeUserCountRsp.mapTagName2UserCountCache = new HashMap<String, Long>();
        final Long defaultCount = 0L;
        SGetTagSubscribeUserCountRsp.mapTagName2UserCountCache.put("", defaultCount);
    }
}
