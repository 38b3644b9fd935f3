package talvarix.internal;

import android.text.TextUtils;

/** Stand-in (king-card SDK, not served): the session ticket: account, the random session key and the server's token for it. */
public final class Ticket {
    public String account;
    public String randomKey;
    public String secretToken;

    public static boolean isValid(Ticket ticket) {
        return ticket != null && !TextUtils.isEmpty(ticket.randomKey) && !TextUtils.isEmpty(ticket.secretToken);
    }
}
