package talvarix.internal;

/** Stand-in (king-card SDK, not served): the carrier signs a phone for the pages; no carrier server is reached, so the kept sign stays and the follow-up runs. */
public final class PhoneSignHelper {
    public static String normalize(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits;
    }

    public static void requestSign(String phone, Runnable then) {
        then.run();
    }
}
