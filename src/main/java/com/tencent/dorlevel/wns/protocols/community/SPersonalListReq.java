/*
 * Asks for several users at once as a JCE struct, carrying a session under tag 0 and a list of
 * uins under tag 1. Each is written only when non-null and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPersonalListReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    /**
     * The Long entry added in the static block lets readFrom decode tag 1 as a list of Long
     * values. This list is shared across all instances.
     */
    static ArrayList<Long> cache_uins = new ArrayList();
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public ArrayList<Long> uins = null;

    static {
        cache_uins.add(Long.valueOf(0));
    }

    public SPersonalListReq() {
    }

    public SPersonalListReq(SUinSession session) {
        this.session = session;
    }

    public SPersonalListReq(SUinSession session, ArrayList<Long> uins) {
        this.session = session;
        this.uins = uins;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.uins != null) {
            _os.write(this.uins, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.uins = (ArrayList) _is.read(cache_uins, 1, false);
    }
}
