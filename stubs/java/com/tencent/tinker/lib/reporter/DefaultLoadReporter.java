// Stand-in for Tinker's default load reporter (Tinker is not served): the hooks the hot-fix component
// overrides; the default does nothing.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import java.io.File;

public class DefaultLoadReporter {
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }

    public void onLoadPatchListenerReceiveFail(File patchFile, int errorCode) {
    }

    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
    }

    public void onLoadException(Throwable e, int errorCode) {
    }

    public void onLoadFileMd5Mismatch(File file, int fileType) {
    }

    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
    }

    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
    }

    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
    }

    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile,
                                          String currentPatchName) {
    }
}
