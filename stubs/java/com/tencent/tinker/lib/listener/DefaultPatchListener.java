// Stand-in for Tinker's default patch listener (Tinker is not served): a patch file that is missing is
// refused (-2), and any other too, as Tinker is disabled in this build (-1).
package com.tencent.tinker.lib.listener;

import android.content.Context;

import java.io.File;

public class DefaultPatchListener {
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    public int patchCheck(String path, String patchMd5) {
        return new File(path).isFile() ? -1 : -2;
    }
}
