/*
 * Bundles four sub-requests as JCE tags 0 to 3: UserBase, BrowserReq, SearchReq and
 * StaticConfigReq. Unlike the other structs here, readFrom marks every tag required, and writeTo
 * writes every field without checking for null. Callers should therefore set all four fields
 * before writing.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ConfigReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static BrowserReq cache_stBrowserReq;
    static SearchReq cache_stSearchReq;
    static StaticConfigReq cache_stStaticConfigReq;
    public BrowserReq stBrowserReq;
    public SearchReq stSearchReq;
    public StaticConfigReq stStaticConfigReq;
    public UserBase stUserBase;
    /**
     * This prototype is static and built at class load, like the three created in the static block
     * below. readFrom uses all four only as type templates.
     */
    static UserBase cache_stUserBase = new UserBase();

    static {
        cache_stBrowserReq = new BrowserReq();
        cache_stSearchReq = new SearchReq();
        cache_stStaticConfigReq = new StaticConfigReq();
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // There is no null check on any of the four writes, so each field is handed to the stream
        // exactly as it stands.
        output.write(this.stUserBase, 0);
        output.write(this.stBrowserReq, 1);
        output.write(this.stSearchReq, 2);
        output.write(this.stStaticConfigReq, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The required flag is true for every tag, so decoding treats a stream missing any of tags
        // 0 to 3 as an error rather than leaving the field null.
        this.stUserBase = (UserBase) input.read(cache_stUserBase, 0, true);
        this.stBrowserReq = (BrowserReq) input.read(cache_stBrowserReq, 1, true);
        this.stSearchReq = (SearchReq) input.read(cache_stSearchReq, 2, true);
        this.stStaticConfigReq = (StaticConfigReq) input.read(cache_stStaticConfigReq, 3, true);
    }

    /**
     * All four fields start null. An instance built this way has to be filled in before writeTo is
     * called.
     */
    public ConfigReq() {
        this.stUserBase = null;
        this.stBrowserReq = null;
        this.stSearchReq = null;
        this.stStaticConfigReq = null;
    }

    /**
     * Each overload first nulls all four fields and then assigns the given prefix in tag order.
     * Any field not passed stays null; for example, this form leaves tags 1 to 3 unset.
     */
    public ConfigReq(UserBase userBase) {
        this.stUserBase = null;
        this.stBrowserReq = null;
        this.stSearchReq = null;
        this.stStaticConfigReq = null;
        this.stUserBase = userBase;
    }

    public ConfigReq(UserBase userBase, BrowserReq browserReq) {
        this.stUserBase = null;
        this.stBrowserReq = null;
        this.stSearchReq = null;
        this.stStaticConfigReq = null;
        this.stUserBase = userBase;
        this.stBrowserReq = browserReq;
    }

    public ConfigReq(UserBase userBase, BrowserReq browserReq, SearchReq searchReq) {
        this.stUserBase = null;
        this.stBrowserReq = null;
        this.stSearchReq = null;
        this.stStaticConfigReq = null;
        this.stUserBase = userBase;
        this.stBrowserReq = browserReq;
        this.stSearchReq = searchReq;
    }

    public ConfigReq(UserBase userBase, BrowserReq browserReq, SearchReq searchReq, StaticConfigReq staticConfigReq) {
        this.stUserBase = null;
        this.stBrowserReq = null;
        this.stSearchReq = null;
        this.stStaticConfigReq = null;
        this.stUserBase = userBase;
        this.stBrowserReq = browserReq;
        this.stSearchReq = searchReq;
        this.stStaticConfigReq = staticConfigReq;
    }
}
