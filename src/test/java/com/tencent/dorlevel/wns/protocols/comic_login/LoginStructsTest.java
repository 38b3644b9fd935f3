package com.tencent.dorlevel.wns.protocols.comic_login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import org.junit.Test;

public class LoginStructsTest {

    @Test
    public void aMissingRequiredTagFailsAndAMissingOptionalOneIsLeftOut() {
        SLoginRsp partial = new SLoginRsp();
        partial.errmsg = null;
        JceOutputStream out = new JceOutputStream();
        // only the optional head of the reply: tags 6 to 12 are required on decode
        out.write(0, 0);
        out.write(5L, 2);
        byte[] bytes = out.toByteArray();
        assertThrows(JceDecodeException.class, () -> new SLoginRsp().readFrom(new JceInputStream(bytes)));

        JceOutputStream full = new JceOutputStream();
        partial.writeTo(full);
        SLoginRsp back = new SLoginRsp();
        back.readFrom(new JceInputStream(full.toByteArray()));
        assertNull(back.errmsg);
    }
}
