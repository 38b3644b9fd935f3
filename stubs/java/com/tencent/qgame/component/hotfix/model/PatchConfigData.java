// Stand-in for the hot-fix component's patch description (the component is not in the build): only the
// patch id its callers read.
package com.tencent.qgame.component.hotfix.model;

public class PatchConfigData {
    public int patchId;
}
