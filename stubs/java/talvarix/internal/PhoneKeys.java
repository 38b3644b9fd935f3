package talvarix.internal;

/** Stand-in (king-card SDK, not served): the cache key of a phone number (its hash). */
public final class PhoneKeys {
    public static String keyOf(String phone) {
        return HashUtil.hash(PhoneSignHelper.normalize(phone));
    }
}
