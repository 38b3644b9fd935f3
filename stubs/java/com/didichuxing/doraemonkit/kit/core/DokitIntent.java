// Stand-in for DoKit's request to show a floating view (debug tool kit, not served in this generation): its
// class, mode and arguments.
package com.didichuxing.doraemonkit.kit.core;

import android.os.Bundle;

public class DokitIntent {
    public final Class<? extends AbsDokitView> targetClass;
    public int mode;
    public Bundle bundle;

    public DokitIntent(Class<? extends AbsDokitView> targetClass) {
        this.targetClass = targetClass;
    }
}
