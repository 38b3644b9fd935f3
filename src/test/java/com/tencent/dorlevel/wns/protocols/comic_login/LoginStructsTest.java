package com.tencent.dorlevel.wns.protocols.comic_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import org.junit.Test;

public class LoginStructsTest {

    @Test
    public void requestAndReplyComeBackEqualThroughAUniPacket() {
        UniPacket packet = new UniPacket(true);
        packet.setServantName("comic_login");
        packet.setFuncName("login");
        packet.put("req", new SLoginReq(ELoginType._EM_LOGIN_TYPE_WX, "code", "openid", "token", "app"));
        SLoginRsp rsp = new SLoginRsp(0, "", 1001L, "openid", "token", 7200L, "nick", "face", 1, "city",
                "province", "country", 123L, 2, "t", "g", 99L, 0L, 456L, "sig");
        packet.put("rsp", rsp);

        UniPacket decoded = new UniPacket(true);
        decoded.decode(packet.encode());

        assertEquals("comic_login", decoded.getServantName());
        assertEquals("login", decoded.getFuncName());
        SLoginReq req = decoded.get("req", new SLoginReq());
        assertEquals(ELoginType._EM_LOGIN_TYPE_WX, req.login_type);
        assertEquals("openid", req.openid);
        assertEquals("app", req.appid);
        SLoginRsp back = decoded.get("rsp", new SLoginRsp());
        assertEquals(1001L, back.uid);
        assertEquals("nick", back.nick_name);
        assertEquals(456L, back.server_time);
        assertEquals("sig", back.im_cloud_user_sign);
    }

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
