/*
 * Answers carrier-related questions from options in the shared cache store: which of two product
 * lists a product identity belongs to, which error codes make a caller query again, whether a
 * number or the network carrier code passes a prefix filter, and how to mask an 11-digit phone
 * number. Each check reads its option fresh from the store on every call. When the option is unset
 * or empty, it falls back to built-in values, so a changed option takes effect on the next call.
 */
package talvarix.internal;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import talvarix.internal.KeyConstants.KcstKeys;

/** Carrier classification and order utility checks. */
public final class OrderChecks {

    /**
     * Classify a product identity: 1 if it is in the first configured list,
     * 2 if it is in the second, else 0. Built-in lists apply when none is configured.
     */
    public static int classifyCarrier(int productIdentity) {
        try {
            // Any failure here or below lands in the catch and yields 0. That includes a list
            // entry that is not a plain integer, such as " 123" or "", so a bad entry in the first
            // list also skips the second list.
            CacheStore store = ServiceLocator.get(ConfigService2.class).getCacheStore();

            // First product list
            String cmccValues = store.get(KeyConstants.ClcKeys.clcKey18, null);
            // A configured list replaces the built-in one. An identity missing from it falls
            // through to the second list rather than returning; for example, "90063345,1" with
            // identity 1 returns 1.
            if (!TextUtils.isEmpty(cmccValues)) {
                String[] parts = cmccValues.split(",");
                if (parts != null && parts.length > 0) {
                    for (String part : parts) {
                        if (Integer.parseInt(part) == productIdentity) {
                            return 1;
                        }
                    }
                }
            } else {
                switch (productIdentity) {
                    case 90063345:
                    case 90155946:
                    case 90350506:
                    case 90601336:
                    case 90626977:
                        return 1;
                }
            }

            // Second product list
            String cuccValues = store.get(KeyConstants.ClcKeys.clcKey19, null);
            if (!TextUtils.isEmpty(cuccValues)) {
                String[] parts = cuccValues.split(",");
                if (parts != null && parts.length > 0) {
                    for (String part : parts) {
                        if (Integer.parseInt(part) == productIdentity) {
                            return 2;
                        }
                    }
                }
            } else {
                // The built-in second list is used only when the second option is unset or empty.
                switch (productIdentity) {
                    case 90273612:
                    case 90332243:
                    case 90350781:
                        return 2;
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        return 0;
    }

    /**
     * Returns false for -1, when the option is "off", or when the error code is
     * in the configured ('#'-separated) or default list of codes to retry on;
     * true otherwise.
     */
    public static boolean isErrorRetryable(int errorCode) {
        // -1 returns before any option is read.
        if (errorCode == -1) {
            return false;
        }
        String allowed = OrderStore.getInstance().getOptionStore().get(
                KcstKeys.kcstKey28, null);
        // Only the exact string "off" takes this branch; every code then returns false, so
        // checkOrderWithRetry keeps querying until its attempt limit.
        if (!TextUtils.isEmpty(allowed) && "off".equals(allowed)) {
            return false;
        }
        // With the option unset or empty, the codes below return false, which makes
        // checkOrderWithRetry query again; all others, including 0, return true and end that loop.
        if (TextUtils.isEmpty(allowed)) {
            // Default codes to retry on
            switch (errorCode) {
                case -20006:
                case -20005:
                case -20013:
                case -20008:
                case -10001:
                case -10002:
                case -10010:
                case -10004:
                    return false;
                default:
                    return true;
            }
        }
        // The configured list is '#'-separated: for "-10004#-10002", -10002 returns false and 0
        // returns true.
        String[] parts = allowed.split("#");
        if (parts != null && parts.length > 0) {
            try {
                for (String part : parts) {
                    if (Integer.parseInt(part) == errorCode) {
                        return false;
                    }
                }
            } catch (Exception e) {
                // An entry that is not an integer stops the scan and returns true, even if a later
                // entry would have matched.
                return true;
            }
        }
        return true;
    }

    /**
     * Returns false when the number (or, in mode 1, the carrier code) matches a
     * configured prefix or a built-in exclusion; true otherwise or when the
     * option is "#off".
     */
    public static boolean isBlocked(String number) {
        CacheStore store = ServiceLocator.get(ConfigService2.class).getCacheStore();
        String blockMode = store.get(KeyConstants.ClcKeys.clcKey20, null);
        int simType = store.get(KeyConstants.ClcKeys.clcKey21, 0);
        // "#off" is checked before the type switch, so it wins in every mode.
        boolean disabled = blockMode != null && "#off".equals(blockMode);
        if (disabled) {
            return true;
        }
        // The type option picks the source: 0 checks the passed number, 1 the network carrier
        // code, and any other value returns true without checking.
        switch (simType) {
            case 0:
                if (number != null) {
                    int carrier = DeviceIdUtil.classifyNumber(number);
                    // Numbers that classifyNumber maps to 0 or 2 return false before the prefix
                    // list is consulted.
                    if (carrier == 0 || carrier == 2) {
                        return false;
                    }
                    if (blockMode != null && !TextUtils.isEmpty(number)) {
                        // Each comma-separated entry is a prefix; for "139,150" the number
                        // "13912345678" returns false.
                        String[] parts = blockMode.split(",");
                        if (parts != null && parts.length > 0) {
                            for (String part : parts) {
                                if (number.startsWith(part)) {
                                    return false;
                                }
                            }
                        }
                    }
                    return true;
                }
                // A null number in mode 0 returns true.
                return true;
            case 1:
                String code = NetworkHelper.getCarrierCode(AppContextHolder.getContext());
                if (TextUtils.isEmpty(code)) {
                    return true;
                }
                if (TextUtils.isEmpty(blockMode)) {
                    // Without a configured list, carrier codes starting with "ct" or "cm" return
                    // false and all others return true.
                    return !(code.startsWith("ct") || code.startsWith("cm"));
                }
                String[] parts = blockMode.split(",");
                if (parts != null && parts.length > 0) {
                    for (String part : parts) {
                        if (code.startsWith(part)) {
                            return false;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Mask an 11-digit phone number: 138****1234 */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        // Only input of exactly 11 characters is masked; shorter, longer, null and empty input
        // comes back unchanged.
        if (phone.length() != 11) {
            return phone;
        }
        // Keeps characters 0 to 2 and 7 to 10, so "13812345678" becomes "138****5678".
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append(phone.substring(0, 3))
                .append("****")
                .append(phone.substring(7));
        StringOptimizer.recycleStringBuilder(sb);
        phone = sb.toString();
        return phone;
    }
}
