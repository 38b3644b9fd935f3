/*
 * Carries a retcode, an errmsg and a bowan_rule_id as JCE tags 0, 1 and 2; all three are written
 * unconditionally and required on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GenerateBoWanRuldIdForTaskRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int bowan_rule_id;
    public String errmsg;
    public int retcode;

    public GenerateBoWanRuldIdForTaskRsp() {
        this.retcode = 0;
        this.errmsg = "";
        this.bowan_rule_id = 0;
    }

    /**
     * Longer constructors reset all three fields and then overwrite a prefix of them in tag order.
     */
    public GenerateBoWanRuldIdForTaskRsp(final int retcode) {
        this.retcode = 0;
        this.errmsg = "";
        this.bowan_rule_id = 0;
        this.retcode = retcode;
    }

    public GenerateBoWanRuldIdForTaskRsp(final int retcode, final String errmsg) {
        this.retcode = 0;
        this.errmsg = "";
        this.bowan_rule_id = 0;
        this.retcode = retcode;
        this.errmsg = errmsg;
    }

    public GenerateBoWanRuldIdForTaskRsp(final int retcode, final String errmsg, final int bowan_rule_id) {
        this.retcode = 0;
        this.errmsg = "";
        this.bowan_rule_id = 0;
        this.retcode = retcode;
        this.errmsg = errmsg;
        this.bowan_rule_id = bowan_rule_id;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.retcode, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.bowan_rule_id, 2);
    }

    /**
     * Every tag is required, so a stream lacking bowan_rule_id at tag 2 is rejected instead of
     * leaving the field at 0.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        this.retcode = _is.read(this.retcode, 0, true);
        this.errmsg = _is.readString(1, true);
        this.bowan_rule_id = _is.read(this.bowan_rule_id, 2, true);
    }
}
