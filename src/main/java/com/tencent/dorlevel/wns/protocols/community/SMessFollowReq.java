/*
 * Request carrying a session struct, a list of Long ids and a string-to-string map under JCE tags
 * 0, 1 and 2. Each is written only when non-null and read back as optional. readFrom relies on the
 * static default objects to tell the stream the nested struct type, the list element type and the
 * map key and value types, so each must keep at least one entry of the right type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SMessFollowReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession defaultSession = new SUinSession();
    /**
     * Its single Long 0 tells the stream that tag 1 holds a list of Longs.
     */
    static ArrayList<Long> defaultTouins = new ArrayList();
    static Map<String, String> defaultReportParams;
    public SUinSession session = null;
    public ArrayList<Long> touins = null;
    public Map<String, String> reportParams = null;

    static {
        defaultTouins.add(Long.valueOf(0));
        defaultReportParams = new HashMap();
        // The single "" to "" entry gives the stream String as both key and value type for tag 2.
        defaultReportParams.put("", "");
    }

    public SMessFollowReq(SUinSession session) {
        this.session = session;
    }

    public SMessFollowReq(SUinSession session, ArrayList<Long> touins) {
        this.session = session;
        this.touins = touins;
    }

    public SMessFollowReq(SUinSession session, ArrayList<Long> touins, Map<String, String> reportParams) {
        this.session = session;
        this.touins = touins;
        this.reportParams = reportParams;
    }

    public SMessFollowReq() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
        // touins and reportParams start null, so unless they are set, tags 1 and 2 are left out.
        if (this.touins != null) {
            outputStream.write(this.touins, 1);
        }
        if (this.reportParams != null) {
            outputStream.write(this.reportParams, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(defaultSession, 0, false);
        this.touins = (ArrayList) inputStream.read((Object) defaultTouins, 1, false);
        this.reportParams = (Map) inputStream.read((Object) defaultReportParams, 2, false);
    }
}
