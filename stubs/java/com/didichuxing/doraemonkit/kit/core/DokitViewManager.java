// Stand-in for DoKit's floating view manager (debug tool kit, not served in this generation): attach creates the
// intent's view and shows it in an overlay window at the top of the screen, one per class; detach removes it.
package com.didichuxing.doraemonkit.kit.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.dorlevel.BaseApplicationLike;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DokitViewManager {
    private static final DokitViewManager INSTANCE = new DokitViewManager();
    private final Map<Class<? extends AbsDokitView>, AbsDokitView> attached = new LinkedHashMap<>();

    public static DokitViewManager getInstance() {
        return INSTANCE;
    }

    public void attach(DokitIntent intent) {
        if (attached.containsKey(intent.targetClass)) {
            return;
        }
        Context context = BaseApplicationLike.gApplicationLike.getApplication();
        AbsDokitView dokitView;
        try {
            dokitView = intent.targetClass.newInstance();
        } catch (ReflectiveOperationException e) {
            return;
        }
        dokitView.onCreate(context);
        FrameLayout root = new FrameLayout(context);
        View view = dokitView.onCreateView(context, root);
        root.addView(view);
        dokitView.onViewCreated(root);
        DokitViewLayoutParams params = new DokitViewLayoutParams();
        dokitView.initDokitViewLayoutParams(params);
        WindowManager.LayoutParams window = new WindowManager.LayoutParams(params.width, params.height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.flags, PixelFormat.TRANSLUCENT);
        window.gravity = Gravity.TOP;
        windowManager(context).addView(root, window);
        dokitView.rootView = root;
        attached.put(intent.targetClass, dokitView);
    }

    public void detach(Class<? extends AbsDokitView> targetClass) {
        AbsDokitView dokitView = attached.remove(targetClass);
        if (dokitView != null) {
            windowManager(dokitView.rootView.getContext()).removeView(dokitView.rootView);
            dokitView.onDestroy();
        }
    }

    public void detachAll() {
        for (Class<? extends AbsDokitView> targetClass : new ArrayList<>(attached.keySet())) {
            detach(targetClass);
        }
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
