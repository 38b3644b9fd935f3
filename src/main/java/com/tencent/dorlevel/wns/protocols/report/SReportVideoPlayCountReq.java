/*
 * Bundles a session struct, an int source code and a list of per-URL play infos into one JCE
 * struct at tags 0, 1 and 2. writeTo omits the session and the list when they are null. readFrom
 * decodes them through static template objects that show the reader which struct and element types
 * to build.
 */
package com.tencent.dorlevel.wns.protocols.report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.search.community.SUinSession;

import java.util.ArrayList;

public final class SReportVideoPlayCountReq extends JceStruct {

    public SReportVideoPlayCountReq() {
        session = null;
        dataFrom = 0;
        info = null;
    }

    public SReportVideoPlayCountReq(SUinSession session, int dataFrom, ArrayList<SVideoPlayInfo> info) {
        this.session = session;
        this.dataFrom = dataFrom;
        this.info = info;
    }

    public SUinSession session;

    public int dataFrom;

    public ArrayList<SVideoPlayInfo> info;

    @Override
    public void writeTo(JceOutputStream jce) {
        if (null != session) {
            jce.write(session, 0);
        }
        jce.write(dataFrom, 1);
        if (null != info) {
            jce.write(info, 2);
        }
    }

    /**
     * Template instances passed to jce.read; the list holds one blank SVideoPlayInfo so the
     * element type is known when decoding tag 2.
     */
    static SUinSession cache_session = new SUinSession();

    static ArrayList<SVideoPlayInfo> cache_info = new ArrayList<SVideoPlayInfo>();

    static {
        SVideoPlayInfo tmp;
        tmp = new SVideoPlayInfo();
        cache_info.add(tmp);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        session = (SUinSession) jce.read(cache_session, 0, false);
        dataFrom = jce.read(dataFrom, 1, false);
        info = (ArrayList<SVideoPlayInfo>) jce.read(cache_info, 2, false);
    }
}
