// Stand-in for Tinker's patch info (Tinker is not served): only the type the patch reporter's hook names.
package com.tencent.tinker.loader.shareutil;

public class SharePatchInfo {
}
