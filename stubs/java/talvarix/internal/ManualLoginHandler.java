package talvarix.internal;

/** Stand-in (king-card SDK, not served): after a manual login on a page, the king card is checked again at once. */
public final class ManualLoginHandler {
    public static void handle(String params) {
        KingCardStateManager.getInstance().notifyCheck("MANUAL_LOGIN", true);
    }
}
