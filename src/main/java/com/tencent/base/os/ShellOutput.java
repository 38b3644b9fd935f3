/*
 * Returns the info string of the provider returned by current(), and declares an empty NetworkUtil
 * subtype.
 */
package com.tencent.base.os;

import com.tencent.base.os.info.InfoProvider;
import com.tencent.base.os.info.NetworkUtil;

public class ShellOutput extends InfoProvider {
    public static String getCurrentInfo() {
        return current().getInfo();
    }

    public static class Result extends NetworkUtil {
    }
}
