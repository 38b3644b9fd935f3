// Stand-in for DoKit's floating view (debug tool kit, not served in this generation): DokitViewManager creates it,
// asks it for its view and window size, shows it over the app and destroys it on detach.
package com.didichuxing.doraemonkit.kit.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbsDokitView {
    FrameLayout rootView;

    public abstract void onCreate(Context context);

    public abstract View onCreateView(Context context, FrameLayout rootView);

    public abstract void onViewCreated(FrameLayout rootView);

    public abstract void initDokitViewLayoutParams(DokitViewLayoutParams params);

    public void onDestroy() {
    }
}
