/*
 * Interface that supplies a package label and a process name for a given Context.
 */
package com.tencent.hybrid.api;

import android.content.Context;

public interface ContextNameProvider {
    String getPackageLabel(Context context);
    String getProcessName(Context context);
}
