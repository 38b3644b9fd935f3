/*
 * Builds a request carrying an SUinSession, an int type, a string id and an int powerValue,
 * encoded under JCE tags 0 to 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SChargePowerReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Static template SUinSession shared by all instances; readFrom passes it so the stream can
     * decode the nested struct at tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    /**
     * Null by default, so a request made with the no-argument constructor omits tag 0 entirely on
     * write.
     */
    public SUinSession session = null;

    public int type = 0;

    public String id = "";

    public int powerValue = 0;

    public SChargePowerReq()
    {
    }

    public SChargePowerReq(SUinSession session)
    {
        this.session = session;
    }

    public SChargePowerReq(SUinSession session, int type)
    {
        this.session = session;
        this.type = type;
    }

    public SChargePowerReq(SUinSession session, int type, String id)
    {
        this.session = session;
        this.type = type;
        this.id = id;
    }

    public SChargePowerReq(SUinSession session, int type, String id, int powerValue)
    {
        this.session = session;
        this.type = type;
        this.id = id;
        this.powerValue = powerValue;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.type, 1);
        if (null != this.id) {
            _os.write(this.id, 2);
        }
        _os.write(this.powerValue, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The cast assumes tag 0 holds an SUinSession; type and powerValue keep their prior values
        // if their tags are absent.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.id = _is.readString(2, false);
        this.powerValue = _is.read(this.powerValue, 3, false);
    }

}
