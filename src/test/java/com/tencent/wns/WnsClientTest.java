package com.tencent.wns;

import com.tencent.dorlevel.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_login.SLoginReq;
import com.tencent.dorlevel.wns.protocols.comic_login.SLoginRsp;
import com.tencent.wns.exception.WnsBusinessException;
import com.tencent.wns.util.DeviceInfo2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.BackendRule;
import io.reactivex.observers.TestObserver;
import kotlin.Unit;

/** WnsClient.sendWnsRequest against the stand-in backend, through the stand-in WNS service on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class WnsClientTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static <T extends JceStruct> ToServiceMsg<T> request(String cmd, T packet) {
        return ToServiceMsg.Companion.build(builder -> {
            builder.setCmd(cmd);
            builder.setRequestPacket(packet);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void visitorLoginAnswersANewUidAndToken() {
        SLoginReq req = new SLoginReq();
        req.login_type = 0;
        TestObserver<FromServiceMsg<SLoginRsp>> observer = WnsClient.Companion.getINSTANCE()
                .sendWnsRequest(request("comic_login/login", req), SLoginRsp.class).test();
        observer.awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertValueCount(1).assertComplete();
        SLoginRsp rsp = observer.values().get(0).getData();
        assertTrue(rsp.uid > 0);
        assertFalse(rsp.token.isEmpty());
        assertEquals("comic_login/login", observer.values().get(0).getCmd());
    }

    @Test
    public void unknownCommandFailsWithTheBusinessException() {
        TestObserver<FromServiceMsg<SLoginRsp>> observer = WnsClient.Companion.getINSTANCE()
                .sendWnsRequest(request("no_such_servant/NoSuchFunction", new SLoginReq()), SLoginRsp.class).test();
        observer.awaitDone(10, TimeUnit.SECONDS).assertError(WnsBusinessException.class);
        WnsBusinessException e = (WnsBusinessException) observer.errors().get(0);
        assertEquals(Backend.UNKNOWN_COMMAND, e.getErrorCode());
        assertEquals("no_such_servant/NoSuchFunction", e.getCmd());
    }

    @Test
    public void requestDeviceInfoCarriesTheMemoryReadByShell() {
        String info = DeviceInfo2.getInstance().getDeviceInfo(true);
        assertTrue(info, info.matches(".*&mm=[1-9][0-9]*&.*"));
    }
}
