/*
 * Carries a small reporting extension record, two strings and an int permission value, and
 * converts it to and from the JCE tagged binary format. writeTo emits tags 0 to 2, and readFrom
 * reads them back in the same order, treating each tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.jce.JceStruct;

/**
 * 统计上报扩展信息
 */
public final class ActionExtra extends JceStruct {
    /**
     * 上报扩展信息
     */
    public String msg = "";
    /**
     * 手机系统组件id
     */
    public String phone_cmpt_id = "";
    /**
     * 手机权限
     */
    public int perms = 0;

    public ActionExtra() {
    }

    public ActionExtra(String msg) {
        this.msg = msg;
    }

    public ActionExtra(String msg, String phone_cmpt_id) {
        this.msg = msg;
        this.phone_cmpt_id = phone_cmpt_id;
    }

    /**
     * Sets all three fields. The shorter constructors above set a leading subset in declaration
     * order and leave the rest at their empty-string or zero defaults.
     */
    public ActionExtra(String msg, String phone_cmpt_id, int perms) {
        this.msg = msg;
        this.phone_cmpt_id = phone_cmpt_id;
        this.perms = perms;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        // A null string is skipped, so its tag is left out of the output. perms is always written
        // because an int cannot be null.
        if (null != this.msg) {
            _os.write(this.msg, 0);
        }
        if (null != this.phone_cmpt_id) {
            _os.write(this.phone_cmpt_id, 1);
        }
        _os.write(this.perms, 2);
    }

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.msg = _is.readString(0, false);
        this.phone_cmpt_id = _is.readString(1, false);
        // The current perms value is passed as the fallback, so it is kept when tag 2 is missing
        // from the input.
        this.perms = _is.read(this.perms, 2, false);
    }
}
