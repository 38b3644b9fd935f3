// Stand-in for Tinker's load result (Tinker is not served): the fields the hot-fix component reads.
package com.tencent.tinker.lib.tinker;

public class TinkerLoadResult {
    public String currentVersion;
    public int loadCode;
}
