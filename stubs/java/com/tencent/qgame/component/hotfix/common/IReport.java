// Stand-in for the hot-fix component's report hook (its common package is missing from the tree): the app may
// hand one in to receive the component's events.
package com.tencent.qgame.component.hotfix.common;

import java.util.Properties;

public interface IReport {
    void onReport(Properties properties);
}
