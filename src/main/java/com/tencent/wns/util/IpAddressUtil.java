/*
 * Checks whether text is an IPv4 or IPv6 address by splitting it on its separators and
 * range-checking each part. isIpv6Address reuses isIpv4Address for a dotted IPv4 tail and counts
 * that tail as two 16-bit groups.
 */
package com.tencent.wns.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * IP地址工具类
 */
public class IpAddressUtil {
    /**
     * 判断是否为IPv4地址
     */
    public static boolean isIpv4Address(String ip) {
        boolean isIPv4 = false;

        if (!TextUtils.isEmpty(ip)) {
            String[] parts = ip.split("\\.");
            if (parts.length == 4) {
                isIPv4 = true;
                for (String s : parts) {
                    try {
                        int part = Integer.parseInt(s);
                        if (part < 0 || part > 255) {
                            isIPv4 = false;
                            break;
                        }
                    } catch (NumberFormatException nfe) {
                        isIPv4 = false;
                        break;
                    }
                }
            }
        }

        return isIPv4;
    }

    /**
     * 检测IPv6地址
     */
    public static boolean isIpv6Address(String ip) {
        boolean isIPv6 = true;

        if (TextUtils.isEmpty(ip)) {
            isIPv6 = false;
        } else if (ip.contains("::") && ip.indexOf("::") != ip.lastIndexOf("::")) {
            isIPv6 = false;
        } else if (ip.startsWith(":") && !ip.startsWith("::")) {
            isIPv6 = false;
        } else if (ip.endsWith(":") && !ip.endsWith("::")) {
            isIPv6 = false;
        } else {
            String[] parts = ip.split(":");

            // split drops trailing empty strings but keeps leading ones, so the list is adjusted
            // to leave exactly one empty entry standing for the "::" gap.
            if (ip.contains("::")) {
                List<String> partList = new ArrayList<String>(Arrays.asList(parts));
                if (ip.endsWith("::")) {
                    partList.add("");
                } else if (ip.startsWith("::") && !partList.isEmpty()) {
                    partList.remove(0);
                }
                parts = partList.toArray(new String[partList.size()]);
            }

            if (parts.length > 8) {
                isIPv6 = false;
            } else {
                int emptyCount = 0;
                int partsTotal = 0;

                for (int i = 0; i < parts.length; i++) {
                    String part = parts[i];
                    if (part.length() == 0) {
                        emptyCount++;
                        if (emptyCount > 1) {
                            isIPv6 = false;
                            break;
                        }
                    } else {
                        emptyCount = 0;
                        // Only the last part may be dotted IPv4. It counts as two groups, through
                        // the extra increment here plus the common one below.
                        if (i == parts.length - 1 && part.contains(".")) {
                            // 处理形如: ::ffff:192.0.2.128
                            if (!isIpv4Address(part)) {
                                isIPv6 = false;
                                break;
                            }
                            partsTotal++;
                        } else if (part.length() > 4) {
                            isIPv6 = false;
                            break;
                        } else {
                            try {
                                int intVal = Integer.parseInt(part, 16);
                                if (intVal < 0 || intVal > 65535) {
                                    isIPv6 = false;
                                    break;
                                }
                            } catch (NumberFormatException nfe) {
                                isIPv6 = false;
                                break;
                            }
                        }
                    }

                    partsTotal++;
                }

                if (isIPv6) {
                    // Without "::", exactly eight groups are required, as in "1:2:3:4:5:6:7:8".
                    // With "::", any total up to eight passes, since the gap stands for the
                    // missing groups.
                    isIPv6 = partsTotal <= 8 && (partsTotal >= 8 || ip.contains("::"));
                }
            }
        }

        return isIPv6;
    }
}
