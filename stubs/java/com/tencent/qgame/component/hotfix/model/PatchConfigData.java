// Stand-in for the hot-fix component's patch description (its model package is missing from the tree): the
// fields its callers read.
package com.tencent.qgame.component.hotfix.model;

public class PatchConfigData {
    public int id;
    public int patchId;
    public String patchName;
    public int patchType;
    public String appVer;
    public String md5;
}
