// Stand-in for the GDT ad SDK's plug-in manager (com.qq.e, not served): the version of a loaded ad plug-in. None is
// loaded here (GDTADManager.getPm answers null).
package com.qq.e.comm.managers.plugin;

public class PM {
    private final int pluginVersion;

    public PM(int pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public int getPluginVersion() {
        return pluginVersion;
    }
}
