/*
 * Builds a VIP status query: a session at tag 0, followed by a user number, several int selectors
 * and two strings at tags 1 through 8. writeTo emits the primitives unconditionally and skips
 * session, token and clikey when they are null. readFrom reads the same nine tags as optional and
 * falls back to the current field values for the numeric ones.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetVipStatusReq extends JceStruct {

    static SUinSession cache_session;
    public SUinSession session = null;

    public long uin = 0;

    public int t = 0;

    /**
     * The getannual, getqqvip, getadpass and getqquvip ints share one wire shape. getqquvip sits
     * at tag 8, after the two strings, not beside its siblings at tags 3 to 5.
     */
    public int getannual = 0;

    public int getqqvip = 0;

    public int getadpass = 0;

    public String token = "";

    public String clikey = "";

    public int getqquvip = 0;

    public SGetVipStatusReq() {

    }

    public SGetVipStatusReq(SUinSession session, long uin, int t, int getannual, int getqqvip, int getadpass, String token, String clikey, int getqquvip) {
        this.session = session;
        this.uin = uin;
        this.t = t;
        this.getannual = getannual;
        this.getqqvip = getqqvip;
        this.getadpass = getadpass;
        this.token = token;
        this.clikey = clikey;
        this.getqquvip = getqquvip;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputstream) {

        if (null != session) {
            jceOutputstream.write(session, 0);
        }

        jceOutputstream.write(uin, 1);

        jceOutputstream.write(t, 2);

        jceOutputstream.write(getannual, 3);

        jceOutputstream.write(getqqvip, 4);

        jceOutputstream.write(getadpass, 5);

        if (null != token) {
            jceOutputstream.write(token, 6);
        }

        if (null != clikey) {
            jceOutputstream.write(clikey, 7);
        }

        jceOutputstream.write(getqquvip, 8);
    }

    @Override
    public void readFrom(JceInputStream jceInputstream) {

        session = (SUinSession) jceInputstream.read(cache_session, 0, false);

        uin = jceInputstream.read(this.uin, 1, false);

        t = jceInputstream.read(this.t, 2, false);

        getannual = jceInputstream.read(this.getannual, 3, false);

        getqqvip = jceInputstream.read(this.getqqvip, 4, false);

        getadpass = jceInputstream.read(this.getadpass, 5, false);

        token = jceInputstream.readString(6, false);

        clikey = jceInputstream.readString(7, false);

        getqquvip = jceInputstream.read(this.getqquvip, 8, false);
    }

    static {
        // Initialised once when the class loads, so every readFrom call shares this template. This
        // class does not reassign it afterwards.
        cache_session = new SUinSession();
    }
}
