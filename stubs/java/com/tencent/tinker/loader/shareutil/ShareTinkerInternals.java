// Stand-in for Tinker's internals (Tinker is not served): whether the VM is ART (version 2 or later).
package com.tencent.tinker.loader.shareutil;

public class ShareTinkerInternals {
    public static boolean isVmArt() {
        String version = System.getProperty("java.vm.version");
        return version != null && version.compareTo("2") >= 0;
    }
}
