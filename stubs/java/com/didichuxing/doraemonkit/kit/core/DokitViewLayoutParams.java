// Stand-in for DoKit's floating view size and window flags (debug tool kit, not served in this generation).
package com.didichuxing.doraemonkit.kit.core;

import android.view.ViewGroup;

public class DokitViewLayoutParams {
    public int flags;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
}
