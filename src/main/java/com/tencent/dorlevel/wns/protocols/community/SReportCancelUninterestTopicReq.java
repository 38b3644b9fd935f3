/*
 * Request struct that sends a session and a list of strings under JCE tags 0 and 1. Both fields
 * start null and are written only when set. readFrom decodes them against two static prototypes
 * filled in at class load.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportCancelUninterestTopicReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session;
    /**
     * Holds one empty string so the reader has an element from which to learn the list's element
     * type.
     */
    static ArrayList<String> cache_tagName;
    public SUinSession session;
    public ArrayList<String> tagName;

    public SReportCancelUninterestTopicReq() {
        this.session = null;
        this.tagName = null;
    }

    public SReportCancelUninterestTopicReq(SUinSession session) {
        this.session = null;
        this.tagName = null;
        this.session = session;
    }

    public SReportCancelUninterestTopicReq(SUinSession session, ArrayList<String> tagName) {
        this.session = null;
        this.tagName = null;
        this.session = session;
        this.tagName = tagName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.tagName != null) {
            jceOutputStream.write(this.tagName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // The raw ArrayList cast is unchecked. Its elements are whatever the reader decodes using
        // the String in cache_tagName as a template.
        this.tagName = (ArrayList) jceInputStream.read((Object) cache_tagName, 1, false);
    }

    static {
        cache_session = new SUinSession();
        // The element must be added here, before any read, so the prototype list is never empty
        // when readFrom uses it.
        cache_tagName = new ArrayList<>();
        cache_tagName.add("");
    }
}
