package com.tencent.dorlevel.videotool.transition;

import com.tencent.dorlevel.R;
import com.tencent.qqfilter.library.transition.TransitionConfig;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TransitionManager {
    public static final TransitionManager INSTANCE = new TransitionManager();

    private TransitionManager() {
    }

    private final Transition getEmptyTransition() {
        // no config: the empty choice has no filter
        return new Transition("无", R.drawable.icon_no_transition, null);
    }

    public final List<Transition> getTransitionList() {
        return CollectionsKt.listOf(
                new Transition[]{new Transition("瞬移", R.drawable.icon_transition_magic_switch, TransitionConfig.getConfigData(1)),
                        new Transition("横滑", R.drawable.icon_transition_slip, TransitionConfig.getConfigData(9)), new Transition("故障", R.drawable.icon_transition_erase, TransitionConfig.getConfigData(3)), new Transition(
                        "模糊", R.drawable.icon_transition_fade, TransitionConfig.getConfigData(4)), new Transition("叠黑", R.drawable.icon_transition_fade_black, TransitionConfig.getConfigData(5)), new Transition("放大", R.drawable.icon_transition_zoom, TransitionConfig.getConfigData(6)), new Transition(
                        "擦除", R.drawable.icon_transition_wipe, TransitionConfig.getConfigData(7)), new Transition("闪白", R.drawable.icon_transition_white_light, TransitionConfig.getConfigData(8)), new Transition("快闪", R.drawable.icon_transition_speed_out, TransitionConfig.getConfigData(
                        10)), new Transition("切割", R.drawable.icon_transition_cut, TransitionConfig.getConfigData(11))});
    }

    public final List<Transition> getTransitionListWithEmpty() {
        return CollectionsKt.plus((Collection) CollectionsKt.listOf(getEmptyTransition()), (Iterable) getTransitionList());
    }
}
