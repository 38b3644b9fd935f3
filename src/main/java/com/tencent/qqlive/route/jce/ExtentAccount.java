/*
 * JCE-serialized account reference: an integer type under tag 0 and an account id string under tag
 * 1, both required when read.
 */
package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExtentAccount extends JceStruct {
    public int type = 0;
    public String accountId = "";

    public ExtentAccount() {}

    public ExtentAccount(int type, String accountId) {
        this.type = type;
        this.accountId = accountId;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(type, 0);
        // No null check here, unlike the optional strings elsewhere, matching the required read of
        // tag 1.
        outputStream.write(accountId, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        type = inputStream.read(type, 0, true);
        accountId = inputStream.readString(1, true);
    }
}
