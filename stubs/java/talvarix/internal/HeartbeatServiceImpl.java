package talvarix.internal;

/** Stand-in (king-card SDK, not served): no carrier server is reached, so a beat only notes its time. */
public final class HeartbeatServiceImpl implements HeartbeatService {
    @Override
    public void beat() {
        ServiceLocator.get(ConfigService2.class).getStore().putLong("heartbeat", System.currentTimeMillis());
    }
}
