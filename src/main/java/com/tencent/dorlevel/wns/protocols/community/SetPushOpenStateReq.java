package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields 0 and 1 are read with the required flag set, so every encoded message is expected to
 * carry open_type and stateInfo. uid stays optional.
 */
public final class SetPushOpenStateReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static OpenStateInfo cache_stateInfo = new OpenStateInfo();
    public int open_type;
    public OpenStateInfo stateInfo;
    public String uid;

    public SetPushOpenStateReq() {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
    }

    public SetPushOpenStateReq(int open_type) {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
        this.open_type = open_type;
    }

    public SetPushOpenStateReq(int open_type, OpenStateInfo stateInfo) {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
        this.open_type = open_type;
        this.stateInfo = stateInfo;
    }

    public SetPushOpenStateReq(int open_type, OpenStateInfo stateInfo, String uid) {
        this.open_type = 0;
        this.stateInfo = null;
        this.uid = "";
        this.open_type = open_type;
        this.stateInfo = stateInfo;
        this.uid = uid;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        output.O000000o(this.open_type, 0);
        // Written without a null check, unlike uid. The constructors that take no stateInfo leave
        // it null, so set it before writing.
        output.O000000o(this.stateInfo, 1);
        String userId = this.uid;
        if (userId != null) {
            output.O000000o(userId, 2);
        }
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.open_type = input.O000000o(this.open_type, 0, true);
        this.stateInfo = (OpenStateInfo) input.O000000o(cache_stateInfo, 1, true);
        this.uid = input.O000000o(2, false);
    }
}
