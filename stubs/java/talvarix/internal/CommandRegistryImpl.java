package talvarix.internal;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (king-card SDK, not served): each module's IpcApi is made by its factory when first called. */
public final class CommandRegistryImpl implements CommandRegistry {
    private final IpcCaller caller;
    private final Map<Integer, ServiceFactory> factories = new HashMap<>();
    private final Map<Integer, IpcApi> apis = new HashMap<>();

    public CommandRegistryImpl(IpcCaller caller) {
        this.caller = caller;
    }

    @Override
    public synchronized void register(int module, ServiceFactory factory) {
        factories.put(module, factory);
        apis.remove(module);
    }

    @Override
    public synchronized IpcApi getApi(int module) {
        IpcApi api = apis.get(module);
        if (api == null && factories.containsKey(module)) {
            api = (IpcApi) factories.get(module).create();
            apis.put(module, api);
        }
        return api;
    }

    @Override
    public int send(int module, int actionId, Bundle data) {
        return caller.call(module, actionId, data);
    }
}
