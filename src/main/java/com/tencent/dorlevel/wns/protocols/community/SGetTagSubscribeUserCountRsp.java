package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Response with ret, errMsg and a map from tag name to a Long count, using field numbers 0 to 2.
 * writeTo and readFrom must give each field the same number, or values land in the wrong fields.
 */
public final class SGetTagSubscribeUserCountRsp
        extends O0000Oo0 {
    public int ret;
    public String errMsg;
    public Map<String, Long> mapTagName2UserCount;

    public SGetTagSubscribeUserCountRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2UserCount = null;
    }

    /**
     * Every constructor sets all defaults first, so fields left out keep them: errMsg stays "" and
     * the map stays null.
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
    public void writeTo(final O0000OOo os) {
        os.O000000o(this.ret, 0);
        if (null != this.errMsg) {
            os.O000000o(this.errMsg, 1);
        }
        if (null != this.mapTagName2UserCount) {
            os.O000000o(this.mapTagName2UserCount, 2);
        }
    }

    @Override
    public void readFrom(final O0000O0o_2 is) {
        // ret gets its current value as well as its number, while errMsg gets only its number.
        this.ret = is.O000000o(this.ret, 0, false);
        this.errMsg = is.O000000o(1, false);
        this.mapTagName2UserCount = (Map<String, Long>) is.O000000o((Object) SGetTagSubscribeUserCountRsp.mapTagName2UserCountCache, 2, false);
    }

    /**
     * This field is static, so every readFrom call on this class is handed the same map instance.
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
