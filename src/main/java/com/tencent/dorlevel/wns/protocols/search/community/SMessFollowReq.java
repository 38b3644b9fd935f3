/*
 * Builds a request to follow several users at once: a session, a list of target uins and a string
 * map of report parameters, as JCE tags 0 to 2. Each field is optional in both directions. writeTo
 * skips nulls, and readFrom reads each tag as optional, decoding with the static templates.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SMessFollowReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    static ArrayList<Long> cache_touins = new ArrayList<>();

    /**
     * This field is null at declaration and created in the static block, which runs before any
     * instance can call readFrom.
     */
    static Map<String, String> cache_reportParams;

    public SUinSession session = null;
    public ArrayList<Long> touins = null;
    public Map<String, String> reportParams = null;

    public SMessFollowReq() {
    }

    public SMessFollowReq(SUinSession session, ArrayList<Long> touins, Map<String, String> reportParams) {
        this.session = session;
        this.touins = touins;
        this.reportParams = reportParams;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.touins != null) {
            jceOutputStream.write(this.touins, 1);
        }
        if (this.reportParams != null) {
            jceOutputStream.write(this.reportParams, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.touins = (ArrayList<Long>) jceInputStream.read(cache_touins, 1, false);
        this.reportParams = (Map<String, String>) jceInputStream.read(cache_reportParams, 2, false);
    }

    static {
        // A Long zero makes the touins template carry Long elements, matching the ArrayList<Long>
        // cast in readFrom.
        cache_touins.add(0L);

        // The map template gets one String-to-String placeholder entry, matching the Map<String,
        // String> cast for tag 2.
        cache_reportParams = new HashMap<>();
        cache_reportParams.put("", "");
    }
}
