package talvarix.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.IPhoneInfoBridge;
import dualsim.common.ISimInterface;
import dualsim.common.KcConfig;

import pelmelix.common.KcBaseService;

/** Stand-in (king-card SDK, not served): the SDK's entry; init starts the king-card service, which starts the SDK's services. */
public final class TalvaRixController {
    private static final TalvaRixController instance = new TalvaRixController();
    public KcConfig config;
    public ILogPrint logPrint;
    public IPhoneInfoBridge phoneInfoBridge;

    public static TalvaRixController getInstance() {
        return instance;
    }

    public boolean init(Context context) {
        AppContextHolder.setContext(context.getApplicationContext());
        return context.startService(new Intent(context, KcBaseService.class)) != null;
    }

    public static ISimInterface getDualSimManager() {
        return ServiceLocator.get(ISimInterface.class);
    }

    public static IKingCardInterface getKingCardManager() {
        return ServiceLocator.get(IKingCardInterface.class);
    }

    /** The host's intervals and switches, kept in the SDK's settings. */
    public static void setConfig(Bundle args) {
        CacheStore store = ServiceLocator.get(ConfigService2.class).getStore();
        for (String key : args.keySet()) store.put(key, args.get(key));
    }

    public static void setLogEnable(boolean enable) {
        Logger3.enabled = enable;
    }
}
