// Stand-in for Tinker's application helper (Tinker is not served): no patch is loaded, so no current version.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;

public class TinkerApplicationHelper {
    public static String getCurrentVersion(ApplicationLike applicationLike) {
        return "";
    }
}
