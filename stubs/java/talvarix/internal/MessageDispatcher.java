package talvarix.internal;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (king-card SDK, not served): the client side of the king-card service. A client's action goes to the
 * service's module; what the service tells its clients (module, action) goes to the listener registered for it.
 */
public class MessageDispatcher {
    private final Map<String, ServiceFactory> listeners = new HashMap<>();

    public int send(int module, int actionId, Bundle data, Bundle reply) {
        IpcApi api = ServiceLocator.get(CommandRegistry.class).getApi(module);
        return api == null ? 4 : api.call(actionId, data, reply == null ? new Bundle() : reply);
    }

    public void register(int module, int actionId, ServiceFactory factory) {
        listeners.put(module + "_" + actionId, factory);
    }

    /** The service told its clients (module, action): the listener registered for it hears it. */
    public int onCallback(int module, int actionId, Bundle data) {
        ServiceFactory factory = listeners.get(module + "_" + actionId);
        return factory == null ? 4 : ((IpcApi) factory.create()).call(actionId, data, new Bundle());
    }
}
