package com.tencent.dorlevel.videotool.preview.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.videotool.preview.filter.group.Effect;
import com.tencent.dorlevel.videotool.preview.filter.group.EffectGroup;
import com.tencent.dorlevel.videotool.view.preview.BasePanel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFilterPanel extends BasePanel {
    public static final String TAG = "CameraFilterPanel";
    public static final Companion Companion = new Companion(null);
    private Effect selectedEffect;
    private final FilterPanelCommon filterPanel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CameraFilterPanel(FragmentActivity fragmentActivity, List<? extends EffectGroup> list) {
        super(fragmentActivity);
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "activity");
        this.filterPanel = new FilterPanelCommon(fragmentActivity, list);
    }

    public final Effect getSelectedEffect() {
        return this.selectedEffect;
    }

    public final void setSelectedEffect(Effect effect) {
        this.selectedEffect = effect;
    }

    public View getContentView(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "containerView");
        return LayoutInflater.from((Context) getActivity()).inflate(com.tencent.dorlevel.R.layout.camera_preview_filter_panel, viewGroup, false);
    }

    public void initView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "contentView");
        this.filterPanel.initView(view);
        this.filterPanel.setPanelStateChangeListenr(getPanelStateChangeListenr());
    }

    public void openPanel() {
        if (getFirstShow()) {
            this.filterPanel.initSelectedItem(this.selectedEffect);
        }
        super.openPanel();
        this.filterPanel.locate();
        LogUtil logUtil = LogUtil.INSTANCE;
        String tag = getTAG();
        logUtil.buryPoint(tag, "[ID" + 64753587 + "] openPanel action=" + "openPanel");
    }

    public final void updateSelectedItem(Effect effect) {
        Intrinsics.checkParameterIsNotNull(effect, "effect");
        this.filterPanel.updateSelectedItem(effect);
        LogUtil logUtil = LogUtil.INSTANCE;
        String tag = getTAG();
        logUtil.buryPoint(tag, "[ID" + 64753587 + "] " + "onItemSelected" + " action=" + "Selected" + " effect.name=" + effect.getName());
    }
}
