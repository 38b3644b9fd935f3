// Stand-in for the hot-fix component's download hook (its common package is missing from the tree): HotFixManager
// only keeps it; no member is called.
package com.tencent.qgame.component.hotfix.common;

public interface IDownLoader {
}
