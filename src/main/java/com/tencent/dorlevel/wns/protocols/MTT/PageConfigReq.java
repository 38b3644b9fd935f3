/*
 * Bundles a user record with six sub-requests into one JCE message, placing each nested struct
 * under its own tag from 0 to 6. The static block builds one empty instance per nested type, and
 * readFrom passes these as type templates when decoding each tag. Tags 0 to 3 form the required
 * core: writeTo emits them without null checks and readFrom demands them. Tags 4 to 6 are written
 * only when set and are read as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PageConfigReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template instances shared by every PageConfigReq; readFrom passes them to the stream only to
     * identify the struct type at each tag.
     */
    static PageBrowserReq defaultStBrowserReq;
    static CityListReq defaultStCityListReq;
    static LPageReq defaultStLPageReq;
    static SearchReq defaultStSearchReq;
    static SearchTypeReq defaultStSearchTypeReq;
    static StaticConfigReq defaultStStaticConfigReq;
    static UserBase defaultStUserBase;
    /**
     * All seven fields start null; writeTo passes the first four to the stream unchecked, so their
     * values are what tags 0 to 3 carry.
     */
    public UserBase stUserBase = null;
    public PageBrowserReq stBrowserReq = null;
    public SearchReq stSearchReq = null;
    public StaticConfigReq stStaticConfigReq = null;
    public SearchTypeReq stSearchTypeReq = null;
    public LPageReq stLPageReq = null;
    public CityListReq stCityListReq = null;

    static {
        defaultStUserBase = new UserBase();
        defaultStBrowserReq = new PageBrowserReq();
        defaultStSearchReq = new SearchReq();
        defaultStStaticConfigReq = new StaticConfigReq();
        defaultStSearchTypeReq = new SearchTypeReq();
        defaultStLPageReq = new LPageReq();
        defaultStCityListReq = new CityListReq();
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Tags 0 to 3 are written in order without a null check, matching the required reads in
        // readFrom.
        output.write(this.stUserBase, 0);
        output.write(this.stBrowserReq, 1);
        output.write(this.stSearchReq, 2);
        output.write(this.stStaticConfigReq, 3);
        // Optional sub-requests are skipped when null, so a message carrying only the core has no
        // tags 4, 5 or 6.
        if (this.stSearchTypeReq != null) {
            output.write(this.stSearchTypeReq, 4);
        }
        if (this.stLPageReq != null) {
            output.write(this.stLPageReq, 5);
        }
        if (this.stCityListReq != null) {
            output.write(this.stCityListReq, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each read casts the JceStruct returned by the stream back to the field's type; a stream
        // lacking tag 0, 1, 2 or 3 fails to decode.
        this.stUserBase = (UserBase) input.read(defaultStUserBase, 0, true);
        this.stBrowserReq = (PageBrowserReq) input.read(defaultStBrowserReq, 1, true);
        this.stSearchReq = (SearchReq) input.read(defaultStSearchReq, 2, true);
        this.stStaticConfigReq = (StaticConfigReq) input.read(defaultStStaticConfigReq, 3, true);
        // Tags 4 to 6 are optional, so their absence does not stop the rest of the message from
        // decoding.
        this.stSearchTypeReq = (SearchTypeReq) input.read(defaultStSearchTypeReq, 4, false);
        this.stLPageReq = (LPageReq) input.read(defaultStLPageReq, 5, false);
        this.stCityListReq = (CityListReq) input.read(defaultStCityListReq, 6, false);
    }

    public PageConfigReq() {
    }

    public PageConfigReq(UserBase stUserBase) {
        this.stUserBase = stUserBase;
    }

    public PageConfigReq(UserBase stUserBase, PageBrowserReq stBrowserReq) {
        this.stUserBase = stUserBase;
        this.stBrowserReq = stBrowserReq;
    }

    public PageConfigReq(UserBase stUserBase, PageBrowserReq stBrowserReq, SearchReq stSearchReq) {
        this.stUserBase = stUserBase;
        this.stBrowserReq = stBrowserReq;
        this.stSearchReq = stSearchReq;
    }

    /**
     * The four-argument form fills exactly the required core; the longer forms add the optional
     * sub-requests in tag order.
     */
    public PageConfigReq(UserBase stUserBase, PageBrowserReq stBrowserReq, SearchReq stSearchReq, StaticConfigReq stStaticConfigReq) {
        this.stUserBase = stUserBase;
        this.stBrowserReq = stBrowserReq;
        this.stSearchReq = stSearchReq;
        this.stStaticConfigReq = stStaticConfigReq;
    }

    public PageConfigReq(UserBase stUserBase, PageBrowserReq stBrowserReq, SearchReq stSearchReq, StaticConfigReq stStaticConfigReq, SearchTypeReq stSearchTypeReq) {
        this.stUserBase = stUserBase;
        this.stBrowserReq = stBrowserReq;
        this.stSearchReq = stSearchReq;
        this.stStaticConfigReq = stStaticConfigReq;
        this.stSearchTypeReq = stSearchTypeReq;
    }

    public PageConfigReq(UserBase stUserBase, PageBrowserReq stBrowserReq, SearchReq stSearchReq, StaticConfigReq stStaticConfigReq, SearchTypeReq stSearchTypeReq, LPageReq stLPageReq) {
        this.stUserBase = stUserBase;
        this.stBrowserReq = stBrowserReq;
        this.stSearchReq = stSearchReq;
        this.stStaticConfigReq = stStaticConfigReq;
        this.stSearchTypeReq = stSearchTypeReq;
        this.stLPageReq = stLPageReq;
    }

    public PageConfigReq(UserBase stUserBase, PageBrowserReq stBrowserReq, SearchReq stSearchReq, StaticConfigReq stStaticConfigReq, SearchTypeReq stSearchTypeReq, LPageReq stLPageReq, CityListReq stCityListReq) {
        this.stUserBase = stUserBase;
        this.stBrowserReq = stBrowserReq;
        this.stSearchReq = stSearchReq;
        this.stStaticConfigReq = stStaticConfigReq;
        this.stSearchTypeReq = stSearchTypeReq;
        this.stLPageReq = stLPageReq;
        this.stCityListReq = stCityListReq;
    }
}
