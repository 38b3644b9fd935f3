// Stand-in for Tinker's native-library loader (Tinker is not served): with no patch loaded there is no
// patched library folder to add.
package com.tencent.tinker.lib.library;

import android.content.Context;

public class TinkerLoadLibrary {
    public static boolean installNavitveLibraryABI(Context context, String currentABI) {
        return false;
    }
}
