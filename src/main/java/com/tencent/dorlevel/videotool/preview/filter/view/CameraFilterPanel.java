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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u000e\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0007J\u0018\u0010\u0010\u001a\n \u0012*\u0004\u0018\u00010\u00110\u00112\u0006\u0010\u0013\u001a\u00020\u0014H\u0016J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0011H\u0016J\b\u0010\u0018\u001a\u00020\u0016H\u0016J\u000e\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\u000bR\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000f\u00a8\u0006\u001c", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/view/CameraFilterPanel;", "Lcom/tencent/dorlevel/videotool/view/preview/BasePanel;", "activity", "Landroidx/fragment/app/FragmentActivity;", "effectGroupList", "", "Lcom/tencent/dorlevel/videotool/preview/filter/group/EffectGroup;", "(Landroidx/fragment/app/FragmentActivity;Ljava/util/List;)V", "filterPanel", "Lcom/tencent/dorlevel/videotool/preview/filter/view/FilterPanelCommon;", "selectedEffect", "Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;", "getSelectedEffect", "()Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;", "setSelectedEffect", "(Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;)V", "getContentView", "Landroid/view/View;", "kotlin.jvm.PlatformType", "containerView", "Landroid/view/ViewGroup;", "initView", "", "contentView", "openPanel", "updateSelectedItem", "effect", "Companion", "app_release"})
public final class CameraFilterPanel extends BasePanel {
    public static final String TAG = "CameraFilterPanel";
    public static final Companion Companion = new Companion(null);
    private Effect selectedEffect;
    private final FilterPanelCommon filterPanel;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/view/CameraFilterPanel$Companion;", "", "()V", "TAG", "", "app_release"})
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
