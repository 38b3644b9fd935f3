// Stand-in for the hot-fix component's app-info interface (its common package is missing from the tree);
// members written from the component's callers (QgameTinkerReport, HotfixRepostitoryManager).
package com.tencent.qgame.component.hotfix.common;

public interface IAppInfo {
    String getAppid();

    String getChannelName();

    int getVersionCode();

    String getVersionName();

    boolean isRelease();
}
