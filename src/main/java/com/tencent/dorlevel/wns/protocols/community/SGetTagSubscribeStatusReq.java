/*
 * Carries a session struct and a list of strings under JCE tags 0 and 1. writeTo writes each only
 * when non-null, and readFrom reads both back through static templates shared by all instances.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagSubscribeStatusReq extends JceStruct {
    static SUinSession cache_session;
    static ArrayList<String> cache_tagNameList;
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public ArrayList<String> tagNameList;

    static {
        // The string template holds one empty string so the reader decodes tag 1 as a list of
        // strings.
        cache_session = new SUinSession();
        cache_tagNameList = new ArrayList();
        cache_tagNameList.add("");
    }

    /**
     * Both fields start null, so a default instance writes no tags at all.
     */
    public SGetTagSubscribeStatusReq() {
        this.session = null;
        this.tagNameList = null;
    }

    public SGetTagSubscribeStatusReq(final SUinSession session) {
        this.session = null;
        this.tagNameList = null;
        this.session = session;
    }

    /**
     * Both arguments are stored by reference; passing null for either drops its tag from writeTo.
     */
    public SGetTagSubscribeStatusReq(final SUinSession session, final ArrayList<String> tagNameList) {
        this.session = null;
        this.tagNameList = null;
        this.session = session;
        this.tagNameList = tagNameList;
    }

    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        if (this.session != null) {
            baseAdapterPlugin.write(this.session, 0);
        }
        if (this.tagNameList != null) {
            baseAdapterPlugin.write(this.tagNameList, 1);
        }
    }

    @Override
    public void readFrom(final JceInputStream baseData) {
        // Both tags are optional; the cast of tag 1 relies on cache_tagNameList holding a String.
        this.session = (SUinSession)baseData.read(SGetTagSubscribeStatusReq.cache_session, 0, false);
        this.tagNameList = (ArrayList<String>)baseData.read((Object)SGetTagSubscribeStatusReq.cache_tagNameList, 1, false);
    }
}
