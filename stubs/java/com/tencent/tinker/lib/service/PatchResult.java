// Stand-in for Tinker's patch result (Tinker is not served): the fields the hot-fix component reads.
package com.tencent.tinker.lib.service;

import java.io.Serializable;

public class PatchResult implements Serializable {
    public boolean isSuccess;
    public String rawPatchFilePath;
    public long costTime;
    public Throwable e;
    public String patchVersion;

    @Override
    public String toString() {
        return "isSuccess:" + isSuccess + " rawPatchFilePath:" + rawPatchFilePath + " costTime:" + costTime
                + " patchVersion:" + patchVersion + (e == null ? "" : " Throwable:" + e.getMessage());
    }
}
