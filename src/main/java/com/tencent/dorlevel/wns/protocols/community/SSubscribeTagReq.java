/*
 * Carries a SUinSession, a list of tag-name strings and an int cmd at JCE tags 0, 1 and 2. The
 * session and the list are optional and are left out of the output when null, while cmd is always
 * written. A default instance therefore encodes only tag 2, with the value 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSubscribeTagReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * These are shared static templates for decoding: the session type for tag 0, and a
     * one-element string list that tells the reader the element type for tag 1.
     */
    static SUinSession cache_session = new SUinSession();
    static ArrayList<String> cache_tagNameList = new ArrayList<>();

    static {
        // This runs once at class load, so the list template has its sample element before any
        // readFrom.
        cache_tagNameList.add("");
    }

    public int cmd;

    public SUinSession session;

    public ArrayList<String> tagNameList;

    public SSubscribeTagReq() {
        this.session = null;
        this.tagNameList = null;
        this.cmd = 0;
    }

    public SSubscribeTagReq(SUinSession session) {
        this.session = null;
        this.tagNameList = null;
        this.cmd = 0;
        this.session = session;
    }

    public SSubscribeTagReq(SUinSession session, ArrayList<String> tagNameList) {
        this.session = null;
        this.tagNameList = null;
        this.cmd = 0;
        this.session = session;
        this.tagNameList = tagNameList;
    }

    /**
     * Constructors first reset session and the list to null and cmd to 0, then assign the
     * arguments in parameter order.
     */
    public SSubscribeTagReq(SUinSession session, ArrayList<String> tagNameList, int cmd) {
        this.session = null;
        this.tagNameList = null;
        this.cmd = 0;
        this.session = session;
        this.tagNameList = tagNameList;
        this.cmd = cmd;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.tagNameList = (ArrayList) in.read((Object) cache_tagNameList, 1, false);
        // The current cmd is passed as the default, so it stays unchanged if tag 2 is not in the
        // input.
        this.cmd = in.read(this.cmd, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        SUinSession session = this.session;
        if (session != null) {
            out.write(session, 0);
        }
        ArrayList<String> tagNameList = this.tagNameList;
        if (tagNameList != null) {
            out.write(tagNameList, 1);
        }
        out.write(this.cmd, 2);
    }
}
