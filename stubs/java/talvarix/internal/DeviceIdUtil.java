package talvarix.internal;

import android.text.TextUtils;

/** Stand-in (king-card SDK, not served): the carrier of an IMSI or of a mobile number: 0 mobile, 1 unicom, 2 telecom, -1 unknown. */
public final class DeviceIdUtil {
    public static int getOperatorType(String imsi) {
        if (TextUtils.isEmpty(imsi) || imsi.length() < 5) return -1;
        String code = imsi.substring(0, 5);
        if (code.matches("4600[0247]|46008")) return 0;
        if (code.matches("4600[169]")) return 1;
        if (code.matches("4600[35]|46011")) return 2;
        return -1;
    }

    public static int classifyNumber(String number) {
        if (TextUtils.isEmpty(number) || number.length() < 3) return -1;
        String head = number.substring(0, 3);
        if (head.matches("13[0-2]|15[56]|18[56]|17[56]|166")) return 1;
        if (head.matches("133|153|18[019]|17[37]|19[139]")) return 2;
        if (head.matches("13[4-9]|15[0-27-9]|18[2-478]|178|198|147")) return 0;
        return -1;
    }
}
