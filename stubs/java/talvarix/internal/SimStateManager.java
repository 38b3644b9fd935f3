package talvarix.internal;

import dualsim.common.ISimInterface;

/** Stand-in (king-card SDK, not served): the dual-SIM manager; the app asks nothing of it. */
public final class SimStateManager implements ISimInterface {
    private static final SimStateManager instance = new SimStateManager();

    public static SimStateManager getInstance() {
        return instance;
    }
}
