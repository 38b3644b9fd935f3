package talvarix.internal;

/** Stand-in (king-card SDK, not served): the keys of the sign cache, its lifetime setting and the login phone. */
public final class SdkKeys {
    public static final class Token {
        public static final String VALUE_PREFIX = "token_";
        public static final String TIME_PREFIX = "token_time_";
        public static final String TTL = "token_ttl";
    }

    public static final class Prefs {
        public static final String LOGIN_PHONE = "login_phone";
    }
}
