/*
 * Request struct holding an administrator login record at JCE tag 0 and an int scene_id at tag 1.
 * The static SAdminLoginInfo instance is the decoding template for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAvailTaskTypeReq extends JceStruct {
    static SAdminLoginInfo cache_administrator;
    private static final long serialVersionUID = 0;
    public SAdminLoginInfo administrator;
    public int scene_id;

    static {
        GetAvailTaskTypeReq.cache_administrator = new SAdminLoginInfo();
    }

    public GetAvailTaskTypeReq() {
        this.administrator = null;
        // scene_id defaults to 1, not 0, in each constructor that does not receive it.
        this.scene_id = 1;
    }

    public GetAvailTaskTypeReq(final SAdminLoginInfo administrator) {
        this.administrator = null;
        this.scene_id = 1;
        this.administrator = administrator;
    }

    public GetAvailTaskTypeReq(final SAdminLoginInfo administrator, final int scene_id) {
        this.administrator = null;
        this.scene_id = 1;
        this.administrator = administrator;
        this.scene_id = scene_id;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.administrator, 0);
        _os.write(this.scene_id, 1);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.administrator = (SAdminLoginInfo) _is.read(GetAvailTaskTypeReq.cache_administrator, 0, true);
        // Tag 1 is optional, so reading a message without it into a fresh instance leaves scene_id
        // at 1.
        this.scene_id = _is.read(this.scene_id, 1, false);
    }
}
