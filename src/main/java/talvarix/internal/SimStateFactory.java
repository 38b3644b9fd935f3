/*
 * A factory registered with MessageDispatcher under 3 and 17; each create call returns a new
 * SimStateListener.
 */
package talvarix.internal;

final class SimStateFactory extends ServiceFactory {
    final KingCardStateManager outer;

    SimStateFactory(KingCardStateManager kingcardstatemanager) {
        super();
        outer = kingcardstatemanager;
    }

    @Override
    public final Object create() {
        return new SimStateListener();
    }
}
