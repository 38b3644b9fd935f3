/*
 * Holds a session struct and a list of strings under JCE tags 0 and 1. writeTo emits each only
 * when non-null, and readFrom decodes both through static templates shared by every instance.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagSubscribeUserCountReq extends JceStruct {
    static SUinSession cache_session;
    static ArrayList<String> cache_tagNameList;
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public ArrayList<String> tagNameList;

    static {
        // cache_session is the struct template for tag 0, and the list's single empty string makes
        // tag 1 decode as a list of strings.
        cache_session = new SUinSession();
        cache_tagNameList = new ArrayList();
        cache_tagNameList.add("");
    }

    /**
     * With both fields null, writeTo on a default instance writes no tags.
     */
    public SGetTagSubscribeUserCountReq() {
        this.session = null;
        this.tagNameList = null;
    }

    public SGetTagSubscribeUserCountReq(final SUinSession session) {
        this.session = null;
        this.tagNameList = null;
        this.session = session;
    }

    /**
     * Arguments are stored by reference, not copied.
     */
    public SGetTagSubscribeUserCountReq(final SUinSession session, final ArrayList<String> tagNameList) {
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
        this.session = (SUinSession)baseData.read(SGetTagSubscribeUserCountReq.cache_session, 0, false);
        this.tagNameList = (ArrayList<String>)baseData.read((Object)SGetTagSubscribeUserCountReq.cache_tagNameList, 1, false);
    }
}
