/*
 * Mutable wrapper holding a single SLoginRsp reference in a public field that callers may
 * reassign.
 */
package com.tencent.dorlevel.wns.protocols.comic_login;

public final class SLoginRspHolder extends Object {
    public SLoginRsp value;

    public SLoginRspHolder() {
    }

    public SLoginRspHolder(SLoginRsp value) {

        this.value = value;
    }
}
