package com.tencent.dorlevel.av.controller.viewmodel;

import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\u0002H\u0016J\b\u0010\t\u001a\u00020\nH\u0016J\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u000e", d2 = {"Lcom/tencent/dorlevel/av/controller/viewmodel/UIComponentManager;", "Lcom/tencent/dorlevel/av/controller/viewmodel/UIComponentGroup;", "Landroid/widget/FrameLayout;", "context", "Lcom/tencent/dorlevel/av/controller/viewmodel/UIComponentContext;", "config", "Lcom/tencent/dorlevel/av/controller/viewmodel/UIComponentConfig;", "(Lcom/tencent/dorlevel/av/controller/viewmodel/UIComponentContext;Lcom/tencent/dorlevel/av/controller/viewmodel/UIComponentConfig;)V", "createComponentView", "getComponentLayoutParams", "Landroid/widget/FrameLayout$LayoutParams;", "initialize", "", "container", "app_release"})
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
