package talvarix.internal;

/** Stand-in (king-card SDK, not served): the manually logged-in phone. */
public class LoginInfo {
    public String encodedPhone;
}
