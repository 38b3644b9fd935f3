/*
 * Exposure report: a user session at tag 0 and a list of STopTopicExposeItem entries at tag 1,
 * each written only when non-null. readFrom decodes them through two static templates, a blank
 * SUinSession and a one-element item list. The static block creates both before any instance
 * exists.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STopTopicExposeReq extends JceStruct {
    /**
     * session 用户信息
     */
    public SUinSession session = null;
    public ArrayList<STopTopicExposeItem> reportData = null;
    private static final long serialVersionUID = 0L;

    static SUinSession cache_session;
    static ArrayList<STopTopicExposeItem> cache_reportData;

    static {
        cache_session = new SUinSession();
        cache_reportData = new ArrayList();
        // The blank item only shows the stream which element type to build for tag 1.
        STopTopicExposeItem item = new STopTopicExposeItem();
        cache_reportData.add(item);
    }

    public STopTopicExposeReq() {
    }

    public STopTopicExposeReq(SUinSession session) {
        this.session = session;
    }

    public STopTopicExposeReq(SUinSession session, ArrayList<STopTopicExposeItem> reportData) {
        this.session = session;
        this.reportData = reportData;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (session != null) {
            _os.write(session, 0);
        }
        if (reportData != null) {
            _os.write(reportData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        session = (SUinSession) _is.read(cache_session, 0, false);
        reportData = (ArrayList<STopTopicExposeItem>) _is.read((Object) cache_reportData, 1, false);
    }
}
