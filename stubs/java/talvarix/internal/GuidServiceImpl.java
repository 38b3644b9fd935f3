package talvarix.internal;

import java.util.UUID;

/** Stand-in (king-card SDK, not served): the id is made once and kept; no carrier server is reached, so every request fails (status -1). */
public class GuidServiceImpl implements GuidService {
    @Override
    public void initialize() {
        CacheStore store = ServiceLocator.get(ConfigService2.class).getStore();
        if (store.getValue("guid") == null) store.putString("guid", UUID.randomUUID().toString());
    }

    @Override
    public String getGuid() {
        return ServiceLocator.get(ConfigService2.class).getStore().getValue("guid");
    }

    @Override
    public void send(int cmd, ProtoStruct request, ProtoStruct response, int flags, QueryCallback callback) {
        callback.onResult(cmd, -1, -1, null);
    }
}
