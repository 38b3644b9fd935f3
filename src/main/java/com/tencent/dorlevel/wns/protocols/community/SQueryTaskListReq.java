/*
 * Task list request holding a SUinSession at tag 0 and an int scene_filter at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryTaskListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session;
    public SUinSession session = null;
    /**
     * Starts at 1, not 0, so the no-argument and one-argument constructors send scene_filter 1.
     */
    public int scene_filter = 1;

    public SQueryTaskListReq() {
    }

    public SQueryTaskListReq(SUinSession session) {
        this.session = session;
    }

    public SQueryTaskListReq(SUinSession session, int scene_filter) {
        this.session = session;
        this.scene_filter = scene_filter;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
        out.write(this.scene_filter, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        // A missing tag 1 keeps the value already in the field before the read, which is 1 unless
        // it was changed.
        this.scene_filter = in.read(this.scene_filter, 1, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
