package pelmelix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.dorlevel.AppStart;

import dualsim.common.IIpcConnect;
import dualsim.common.OrderCheckResult;
import talvarix.internal.TalvarixCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The king-card service (declared in the manifest) starts the SDK: a client's check request reaches the king-card
 * module (3); an unknown module answers 4 and another connect type 1. No carrier server is reached, so the king card
 * stays unknown and the page offered is the fallback (manual login) one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class KcBaseServiceTest {
    @Test
    public void clientCallsReachTheKingCardModule() {
        KcBaseService service = Robolectric.buildService(KcBaseService.class).create().get();
        IIpcConnect connect = (IIpcConnect) service.onBind(new Intent());
        Bundle check = new Bundle();
        check.putString("msgType", "test");
        check.putBoolean("immediate", false);

        assertEquals(0, connect.ipcCallSync(1, 3, 2, check, new Bundle()));
        assertEquals(4, connect.ipcCallSync(1, 9, 2, check, new Bundle()));
        assertEquals(1, connect.ipcCallSync(2, 3, 2, check, new Bundle()));
        OrderCheckResult result = TalvaRixManager.getInstance().getKingCardManager().getResult();
        assertEquals(0, result.kingcard);
        assertTrue(result.activationUrl, result.activationUrl.contains("logintype=2"));
    }

    @Test
    public void destroyedServiceStopsListeningForNetworkChanges() {
        ServiceController<KcBaseService> service = Robolectric.buildService(KcBaseService.class).create();
        assertTrue(listens(TalvarixCore.getInstance().stateReceiver));
        service.destroy();
        assertFalse(listens(TalvarixCore.getInstance().stateReceiver));
    }

    private static boolean listens(BroadcastReceiver receiver) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver == receiver);
    }
}
