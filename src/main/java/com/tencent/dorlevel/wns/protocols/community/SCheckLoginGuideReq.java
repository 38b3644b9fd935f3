/*
 * Encodes a session, an int scene, an imei string and a boolean real_imei as JCE tags 0 to 3, and
 * reads them back in that order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckLoginGuideReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    public int scene = 0;

    public String imei = "";

    /**
     * Defaults to true, unlike the other fields, so a request built without the four-argument
     * constructor sends real_imei as true.
     */
    public boolean real_imei = true;

    public SCheckLoginGuideReq()
    {
    }

    public SCheckLoginGuideReq(SUinSession session)
    {
        this.session = session;
    }

    public SCheckLoginGuideReq(SUinSession session, int scene)
    {
        this.session = session;
        this.scene = scene;
    }

    public SCheckLoginGuideReq(SUinSession session, int scene, String imei)
    {
        this.session = session;
        this.scene = scene;
        this.imei = imei;
    }

    public SCheckLoginGuideReq(SUinSession session, int scene, String imei, boolean real_imei)
    {
        this.session = session;
        this.scene = scene;
        this.imei = imei;
        this.real_imei = real_imei;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.scene, 1);
        if (null != this.imei) {
            _os.write(this.imei, 2);
        }
        // The boolean is written unconditionally, so tag 3 is always present in the output.
        _os.write(this.real_imei, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.scene = _is.read(this.scene, 1, false);
        this.imei = _is.readString(2, false);
        // The current value serves as the fallback; on a fresh instance an absent tag 3 leaves
        // real_imei true, not false.
        this.real_imei = _is.read(this.real_imei, 3, false);
    }

}
