package com.tencent.dorlevel.av.controller.viewmodel;

import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class UIComponentManager extends UIComponentGroup<FrameLayout> {
    private final UIComponentConfig config;

    public UIComponentManager(UIComponentContext context, UIComponentConfig config) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(config, "config");
        super(context, 0, 2, null);
        this.config = config;
    }

    @Override
    public FrameLayout createComponentView() {
        return new FrameLayout(getContext_2());
    }

    @Override
    public FrameLayout.LayoutParams getComponentLayoutParams() {
        return new FrameLayout.LayoutParams(-1, -1);
    }

    public final void initialize(FrameLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        container.addView(getComponentView(), (ViewGroup.LayoutParams) getComponentLayoutParams());
        SparseIntArray map = this.config.getMap();
        int size = map.size();
        for (int i = 0; i < size; i++) {
            addComponent(map.keyAt(i), map.valueAt(i));
        }
        for (UIComponent component : getComponents()) {
            FrameLayout realView = getRealView();
            if (realView != null) {
                realView.addView(component.getComponentView(), (ViewGroup.LayoutParams) component.getComponentLayoutParams());
            }
        }
    }
}
