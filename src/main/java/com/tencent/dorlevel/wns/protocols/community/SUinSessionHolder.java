/*
 * Mutable wrapper holding a single SUinSession reference in a public field that callers may
 * reassign.
 */
package com.tencent.dorlevel.wns.protocols.community;

public final class SUinSessionHolder extends Object
{
    public SUinSession value;

    public SUinSessionHolder() {
    }

    public SUinSessionHolder(SUinSession value) {
        this.value = value;
    }
}
