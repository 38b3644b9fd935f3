// Stand-in for the camera kit's transition filter (not served; it draws the transition shaders with GL): a
// renderer, not rebuilt. It keeps the transition points and configs and hands each frame on unchanged.
package com.tencent.camerasdk.kit.filters;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.qqfilter.library.transition.TransitionConfig;
import java.util.List;

public class TransitionFilter extends Filter {
    private final List<Long> points;
    private final List<TransitionConfig.ConfigData> configs;

    public TransitionFilter(List<Long> points, List<TransitionConfig.ConfigData> configs) {
        this.points = points;
        this.configs = configs;
    }

    @Override
    public void onInit() {
    }

    @Override
    public Frame onRender(Frame frame, long tsMs) {
        return frame;
    }

    @Override
    public void onClear() {
    }

    @Override
    protected String getTAG() {
        return "TransitionFilter";
    }
}
