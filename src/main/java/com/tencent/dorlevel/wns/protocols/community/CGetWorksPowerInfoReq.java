/*
 * Request struct carrying a session, an int type, a list of string ids and an int flag over JCE at
 * tags 0 to 3. writeTo emits the fields in tag order and skips a null session or list. readFrom
 * reads the same tags back as optional, using the static cache objects as type templates. The tag
 * numbers here must match the peer's definition.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CGetWorksPowerInfoReq extends JceStruct {

    private static final long serialVersionUID = 0;

    /**
     * Static and shared by every instance; the reader uses it only to know which struct type to
     * build for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public int type = 0;

    static ArrayList<String> cache_worksIdList;

    static {
        // The single string element tells the reader that tag 2 is a list of strings; its type is
        // what matters, not its content.
        cache_worksIdList = new ArrayList<>();
        cache_worksIdList.add("");
    }

    public ArrayList<String> worksIdList = null;

    public int needWorksName = 0;

    public CGetWorksPowerInfoReq() {
    }

    public CGetWorksPowerInfoReq(SUinSession session) {
        this.session = session;
    }

    public CGetWorksPowerInfoReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public CGetWorksPowerInfoReq(SUinSession session, int type, ArrayList<String> worksIdList) {
        this.session = session;
        this.type = type;
        this.worksIdList = worksIdList;
    }

    public CGetWorksPowerInfoReq(SUinSession session, int type, ArrayList<String> worksIdList, int needWorksName) {
        this.session = session;
        this.type = type;
        this.worksIdList = worksIdList;
        this.needWorksName = needWorksName;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (session != null) {
            out.write(session, 0);
        }
        // Ints are written unconditionally, so type and needWorksName always appear on the wire,
        // even when 0.
        out.write(this.type, 1);
        if (worksIdList != null) {
            out.write(worksIdList, 2);
        }
        out.write(this.needWorksName, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        session = (SUinSession) in.read(cache_session, 0, false);
        // this.type is passed as the fallback, so if tag 1 is absent the field keeps its current
        // value, which is 0 on a fresh object.
        type = in.read(this.type, 1, false);
        // The cast is unchecked; the element type comes from cache_worksIdList.
        worksIdList = (ArrayList<String>) in.read((Object) cache_worksIdList, 2, false);
        needWorksName = in.read(this.needWorksName, 3, false);
    }
}
