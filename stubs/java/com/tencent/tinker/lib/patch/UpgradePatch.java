// Stand-in for Tinker's patch processor (Tinker is not served): handed to the installer, never run.
package com.tencent.tinker.lib.patch;

public class UpgradePatch {
}
