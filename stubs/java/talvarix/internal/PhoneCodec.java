package talvarix.internal;

/** Stand-in (king-card SDK, not served): the login phone is kept as it is here (KingCardManager), so it is read as it is. */
public final class PhoneCodec {
    public static String decode(String phone) {
        return phone;
    }
}
