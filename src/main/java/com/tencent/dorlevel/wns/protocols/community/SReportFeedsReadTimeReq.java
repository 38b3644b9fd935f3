/*
 * Request struct that sends a session and a list of SFeedsReadTimeInfo entries under JCE tags 0
 * and 1. Either field is skipped on write when it is null. readFrom decodes both using two static
 * prototypes set at class load.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportFeedsReadTimeReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session;
    /**
     * Contains one empty SFeedsReadTimeInfo so the reader has an element from which to take the
     * list's element type.
     */
    static ArrayList<SFeedsReadTimeInfo> cache_report_list;
    public ArrayList<SFeedsReadTimeInfo> report_list;
    public SUinSession session;

    public SReportFeedsReadTimeReq() {
        this.session = null;
        this.report_list = null;
    }

    public SReportFeedsReadTimeReq(SUinSession session) {
        this.session = null;
        this.report_list = null;
        this.session = session;
    }

    public SReportFeedsReadTimeReq(SUinSession session, ArrayList<SFeedsReadTimeInfo> report_list) {
        this.session = null;
        this.report_list = null;
        this.session = session;
        // The list is stored by reference, so changes the caller makes afterwards show up when
        // writeTo runs.
        this.report_list = report_list;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.report_list != null) {
            jceOutputStream.write(this.report_list, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // The raw ArrayList cast is unchecked. The element type comes from the prototype entry in
        // cache_report_list.
        this.report_list = (ArrayList) jceInputStream.read((Object) cache_report_list, 1, false);
    }

    static {
        cache_session = new SUinSession();
        cache_report_list = new ArrayList<>();
        cache_report_list.add(new SFeedsReadTimeInfo());
    }
}
