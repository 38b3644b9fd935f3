package com.tencent.dorlevel.av.controller.viewmodel.component.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.controller.viewmodel.Message;
import com.tencent.dorlevel.av.controller.viewmodel.UIComponentContext;
import com.tencent.dorlevel.av.controller.viewmodel.component.BaseUIComponent;


import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.Sdk25PropertiesKt;

public final class PanelUnlockerComponent extends BaseUIComponent<View> {
    public PanelUnlockerComponent(UIComponentContext context) {
        super(context, 0, 2, null);
    }

    @Override
    public FrameLayout createComponentView() {
        Context context = getContext();
        View root = (View) $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(context, 0));
        Sdk25PropertiesKt.setMinimumHeight(root, DimensionsKt.dip(root.getContext(), 5));
        ViewManager viewManager = (ViewManager) root;
        View lockView = (View) $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(viewManager), 0));
        ImageView imageView = (ImageView) lockView;
        Sdk25PropertiesKt.setImageResource(imageView, R.drawable.btn_player_lock);
        Sdk25PropertiesKt.setBackgroundResource(imageView, R.drawable.btn_player_unlock_bg);
        int dip = DimensionsKt.dip(imageView.getContext(), 20);
        imageView.setPadding(dip, dip, dip, dip);
        imageView.setOnClickListener(v -> dispatch(14));
        AnkoInternals.INSTANCE.addView(viewManager, lockView);
        // 16 = Gravity.CENTER_VERTICAL
        lockView.setLayoutParams(new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent(), 16));
        AnkoInternals.INSTANCE.addView(context, root);
        return (FrameLayout) root;
    }

    @Override
    public void handle(Message message) {
    }

    @Override
    public FrameLayout.LayoutParams getComponentLayoutParams() {
        // 8388613 = Gravity.END
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getMatchParent(), 8388613);
        return layoutParams;
    }
}
