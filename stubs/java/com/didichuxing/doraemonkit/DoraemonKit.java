// Stand-in for DoKit's entry (debug tool kit; the registry serves no 1.x/2.x DoKit): hide() closes the tool
// kit's floating views (the debug pages' DokitViewManager).
package com.didichuxing.doraemonkit;

import com.didichuxing.doraemonkit.kit.core.DokitViewManager;

public class DoraemonKit {

    public static void hide() {
        DokitViewManager.getInstance().detachAll();
    }
}
