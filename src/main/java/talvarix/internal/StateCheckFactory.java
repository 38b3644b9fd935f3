/*
 * A factory registered with CommandRegistry under 3; each create call returns a new StateChecker.
 */
package talvarix.internal;

final class StateCheckFactory extends ServiceFactory {
    final KingCardStateManager outer;

    StateCheckFactory(KingCardStateManager kingcardstatemanager) {
        super();
        outer = kingcardstatemanager;
    }

    @Override
    public final Object create() {
        return new StateChecker();
    }
}
