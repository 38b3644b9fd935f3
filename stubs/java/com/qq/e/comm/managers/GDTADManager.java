// Stand-in for the GDT ad SDK's manager (com.qq.e, not served): there is no ad plug-in on this machine, so it holds no
// plug-in manager (getPm answers null) and no ad is shown.
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PM;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public PM getPm() {
        return null;
    }
}
