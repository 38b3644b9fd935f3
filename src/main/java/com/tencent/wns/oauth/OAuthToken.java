/*
 * Stores a token value with its creation time and lifetime, written as value#createTime#ttl by
 * toString and read back by the one-argument constructor. The expiry and age checks compare the
 * creation time with the current clock in milliseconds.
 */
package com.tencent.wns.oauth;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.WnsLogger;

public class OAuthToken implements Cloneable {    
    public String value;//refreshtoken或者access token的值
    public long ttl;//过期的时间
    public long createTime;//创建时间
    /**
     * Set by the constructors as createTime + ttl; isExpired does not use it.
     */
    public transient long expireTime;//过期时间，在build或者逆序列化时候对齐进行生成

    public OAuthToken(String rawToken) {
        String[] strArray = rawToken.split("#");
        // For example, abc#1000#60 gives value abc, createTime 1000, ttl 60 and expireTime 1060.
        // Any other part count, including a value that itself holds #, leaves value null and all
        // times 0.
        if (strArray.length == 3) {
            this.value = strArray[0];
            this.createTime = Long.parseLong(strArray[1]);
            this.ttl = Long.parseLong(strArray[2]);
            this.expireTime = createTime + ttl;
        }
    }

    public OAuthToken(String value, long ttl) {
        this(value, ttl, System.currentTimeMillis());
    }

    public OAuthToken(String value, long ttl, long create) {
        this.value = value;
        this.ttl = ttl;
        this.createTime = create;
        this.expireTime = createTime + ttl;
    }

    public boolean isExpired() {
        final StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("ttl=").append(this.ttl).append(",System.currentTimeMillis()=").append(System.currentTimeMillis());
        sb.append(", createTime=").append(this.createTime).append(",ttl=").append(this.ttl);
        StringOptimizer.recycleStringBuilder(sb);

        WnsLogger.debug("OAuthToken", sb.toString());

        // The token counts as expired once the elapsed time reaches ttl, so a ttl of 0 is expired
        // at once.
        return System.currentTimeMillis() - createTime >= ttl;
    }

    public boolean isOlderThan(long interval) {
        return System.currentTimeMillis() - createTime >= interval;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append(value).append("#").append(createTime).append("#").append(ttl);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
    public String toMaskedString() {
        //只输出value的长度，value为null时输出“0”
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        String returnValue = "0";
        if (value != null) {
            // For value abcd with createTime 1000 and ttl 60, this gives 4#1000#60.
            returnValue = String.valueOf(value.length());
        }
        builder.append(returnValue).append("#").append(createTime).append("#").append(ttl);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
