/*
 * Maps a page-configuration response onto the JCE tagged binary format, holding thirteen nested
 * response structs at tags 0 through 12. writeTo emits them in ascending tag order and readFrom
 * reads them back in that same order. readFrom passes static prototype instances so the stream
 * knows which struct type each tag decodes into. Tags 0 to 4 form the required core: they are
 * written without null checks and read with the required flag set. Tags 5 to 12 are optional: they
 * are written only when non-null and may be absent on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Instances are plain mutable holders: every field is public and the constructors only assign
 * references, so callers may fill or replace any section before calling writeTo.
 */
public final class PageConfigRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype passed to in.read for tag 0 so the stream decodes a PageBrowserRsp there; each
     * cache_ field plays the same role for its own tag. They are static, so all PageConfigRsp
     * instances share them, and nothing in this class assigns to them after initialization.
     */
    static PageBrowserRsp cache_stBrowserRsp = new PageBrowserRsp();
    static SearchRsp cache_stSearchRsp = new SearchRsp();
    static KeywordRsp cache_stKeywordRsp = new KeywordRsp();
    static DomainRsp cache_stDomainRsp = new DomainRsp();
    static PluginRsp cache_stPluginRsp = new PluginRsp();
    static PicRsp cache_stPicRsp = new PicRsp();
    static PluginRspNew cache_stPluginRspNew = new PluginRspNew();
    static DomainRspNew cache_stDomainRspNew = new DomainRspNew();

    static ConfRsp cache_stConfRsp = new ConfRsp();
    static IconRsp cache_stIconRsp = new IconRsp();
    static SearchTypeRsp cache_stSearchTypeRsp = new SearchTypeRsp();
    static LPageRsp cache_stLPageRsp = new LPageRsp();
    static CityListRsp cache_stCityListRsp = new CityListRsp();
    /**
     * Tag 0, null by default like every field here. The first five fields, tags 0 to 4, are the
     * ones readFrom requires and writeTo sends without a null check.
     */
    public PageBrowserRsp stBrowserRsp = null;
    public SearchRsp stSearchRsp = null;
    public KeywordRsp stKeywordRsp = null;
    public DomainRsp stDomainRsp = null;
    public PluginRsp stPluginRsp = null;
    public PicRsp stPicRsp = null;
    /**
     * From tag 5 on the sections are optional: they stay null unless a constructor or readFrom
     * sets them, and writeTo leaves null ones off the wire.
     */
    public PluginRspNew stPluginRspNew = null;
    public DomainRspNew stDomainRspNew = null;
    public ConfRsp stConfRsp = null;
    public IconRsp stIconRsp = null;
    public SearchTypeRsp stSearchTypeRsp = null;
    public LPageRsp stLPageRsp = null;
    public CityListRsp stCityListRsp = null;

    /**
     * Leaves all thirteen fields null; readFrom or direct assignment is expected to fill them.
     */
    public PageConfigRsp() {
    }

    /**
     * Each longer constructor assigns one more field in tag order, so the n-argument form sets
     * tags 0 through n-1 and leaves the rest null. Forms with fewer than five arguments leave some
     * required-tag fields null.
     */
    public PageConfigRsp(PageBrowserRsp pageBrowserRsp) {
        this.stBrowserRsp = pageBrowserRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp, PluginRspNew pluginRspNew) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
        this.stPluginRspNew = pluginRspNew;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp, PluginRspNew pluginRspNew, DomainRspNew domainRspNew) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
        this.stPluginRspNew = pluginRspNew;
        this.stDomainRspNew = domainRspNew;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp, PluginRspNew pluginRspNew, DomainRspNew domainRspNew, ConfRsp confRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
        this.stPluginRspNew = pluginRspNew;
        this.stDomainRspNew = domainRspNew;
        this.stConfRsp = confRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp, PluginRspNew pluginRspNew, DomainRspNew domainRspNew, ConfRsp confRsp, IconRsp iconRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
        this.stPluginRspNew = pluginRspNew;
        this.stDomainRspNew = domainRspNew;
        this.stConfRsp = confRsp;
        this.stIconRsp = iconRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp, PluginRspNew pluginRspNew, DomainRspNew domainRspNew, ConfRsp confRsp, IconRsp iconRsp, SearchTypeRsp searchTypeRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
        this.stPluginRspNew = pluginRspNew;
        this.stDomainRspNew = domainRspNew;
        this.stConfRsp = confRsp;
        this.stIconRsp = iconRsp;
        this.stSearchTypeRsp = searchTypeRsp;
    }

    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp, PluginRspNew pluginRspNew, DomainRspNew domainRspNew, ConfRsp confRsp, IconRsp iconRsp, SearchTypeRsp searchTypeRsp, LPageRsp lPageRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
        this.stPluginRspNew = pluginRspNew;
        this.stDomainRspNew = domainRspNew;
        this.stConfRsp = confRsp;
        this.stIconRsp = iconRsp;
        this.stSearchTypeRsp = searchTypeRsp;
        this.stLPageRsp = lPageRsp;
    }

    /**
     * Full form: sets every field, tags 0 through 12.
     */
    public PageConfigRsp(PageBrowserRsp pageBrowserRsp, SearchRsp searchRsp, KeywordRsp keywordRsp, DomainRsp domainRsp, PluginRsp pluginRsp, PicRsp picRsp, PluginRspNew pluginRspNew, DomainRspNew domainRspNew, ConfRsp confRsp, IconRsp iconRsp, SearchTypeRsp searchTypeRsp, LPageRsp lPageRsp, CityListRsp cityListRsp) {
        this.stBrowserRsp = pageBrowserRsp;
        this.stSearchRsp = searchRsp;
        this.stKeywordRsp = keywordRsp;
        this.stDomainRsp = domainRsp;
        this.stPluginRsp = pluginRsp;
        this.stPicRsp = picRsp;
        this.stPluginRspNew = pluginRspNew;
        this.stDomainRspNew = domainRspNew;
        this.stConfRsp = confRsp;
        this.stIconRsp = iconRsp;
        this.stSearchTypeRsp = searchTypeRsp;
        this.stLPageRsp = lPageRsp;
        this.stCityListRsp = cityListRsp;
    }

    /**
     * Emits fields in ascending tag order. Example: an object built with the six-argument
     * constructor writes tags 0 to 5, then skips tags 6 to 12 because those fields are still null,
     * so the peer receives only the first six sections.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 to 4 carry no null check, which matches readFrom treating them as required.
        out.write(this.stBrowserRsp, 0);
        out.write(this.stSearchRsp, 1);
        out.write(this.stKeywordRsp, 2);
        out.write(this.stDomainRsp, 3);
        out.write(this.stPluginRsp, 4);
        // From here on, null checks keep absent optional sections off the wire instead of passing
        // null to the stream.
        if (this.stPicRsp != null) {
            out.write(this.stPicRsp, 5);
        }
        if (this.stPluginRspNew != null) {
            out.write(this.stPluginRspNew, 6);
        }
        if (this.stDomainRspNew != null) {
            out.write(this.stDomainRspNew, 7);
        }
        if (this.stConfRsp != null) {
            out.write(this.stConfRsp, 8);
        }
        if (this.stIconRsp != null) {
            out.write(this.stIconRsp, 9);
        }
        if (this.stSearchTypeRsp != null) {
            out.write(this.stSearchTypeRsp, 10);
        }
        if (this.stLPageRsp != null) {
            out.write(this.stLPageRsp, 11);
        }
        if (this.stCityListRsp != null) {
            out.write(this.stCityListRsp, 12);
        }
    }

    /**
     * Reads tags in the same ascending order writeTo emits them. Each call replaces the field
     * outright, so values left by a constructor or an earlier decode are not merged.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // The true flag makes this tag required, so a response lacking any of tags 0 to 4 fails to
        // decode.
        this.stBrowserRsp = (PageBrowserRsp) in.read(cache_stBrowserRsp, 0, true);
        this.stSearchRsp = (SearchRsp) in.read(cache_stSearchRsp, 1, true);
        this.stKeywordRsp = (KeywordRsp) in.read(cache_stKeywordRsp, 2, true);
        this.stDomainRsp = (DomainRsp) in.read(cache_stDomainRsp, 3, true);
        this.stPluginRsp = (PluginRsp) in.read(cache_stPluginRsp, 4, true);
        // The false flag makes tags 5 to 12 optional, so a peer that sends only the core sections
        // still decodes. Each cast relies on the prototype's type matching the field's type.
        this.stPicRsp = (PicRsp) in.read(cache_stPicRsp, 5, false);
        this.stPluginRspNew = (PluginRspNew) in.read(cache_stPluginRspNew, 6, false);
        this.stDomainRspNew = (DomainRspNew) in.read(cache_stDomainRspNew, 7, false);
        this.stConfRsp = (ConfRsp) in.read(cache_stConfRsp, 8, false);
        this.stIconRsp = (IconRsp) in.read(cache_stIconRsp, 9, false);
        this.stSearchTypeRsp = (SearchTypeRsp) in.read(cache_stSearchTypeRsp, 10, false);
        this.stLPageRsp = (LPageRsp) in.read(cache_stLPageRsp, 11, false);
        this.stCityListRsp = (CityListRsp) in.read(cache_stCityListRsp, 12, false);
    }
}
