/*
 * Provides a TAVKit video composition whose effect is a VideoFilterEffect, built from an effect
 * bean, per-clip parameter maps, clip durations and an optional transition filter factory. The
 * effect exists only after the framework calls createCompositionEffect. Before then,
 * applyGlobalNormalEffect and getCurrentAppliedNormalEffect only log a warning. A global normal
 * effect index given to the constructor is applied each time an effect is created, and destory
 * clears that index and destroys the current effect.
 */
package com.tencent.dorlevel.videotool.preview;

import com.tencent.camerasdk.kit.filters.TransitionFilter;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.videotool.preview.filter.EffectBean;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tavkit.composition.model.temp.TAVVideoComposition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class VideoFilterComposition implements TAVVideoComposition {

    private final EffectBean effectBean;
    /**
     * Each entry is an array of maps from int keys to int-to-float maps, passed unchanged to every
     * VideoFilterEffect created.
     */
    private final List<HashMap<Integer, HashMap<Integer, Float>>[]> effectParamsList;
    private final ArrayList<CMTime> durationList;
    /**
     * Null means no global normal effect. A value is reapplied to each newly created effect.
     */
    private Integer globalNormalEffect;
    /**
     * Invoked on every createCompositionEffect call. If it is null, the effect gets no transition
     * filter.
     */
    private final Function0<TransitionFilter> transition;
    /**
     * Holds the most recently created effect, which the setter, the getter and destory act on.
     */
    VideoFilterEffect videoFilterEffect;
    private static final String TAG = "VideoFilterComposition";
    public static final Companion Companion = new Companion();

    public VideoFilterComposition(EffectBean effectBean, List<HashMap<Integer, HashMap<Integer, Float>>[]> effectParamsList, ArrayList<CMTime> durationList, Integer globalNormalEffect, Function0<TransitionFilter> transition) {
        this.effectBean = effectBean;
        this.effectParamsList = effectParamsList;
        this.durationList = durationList;
        this.globalNormalEffect = globalNormalEffect;
        this.transition = transition;
    }

    @Override
    public String getIdentifier() {
        // A constant tag, so every instance reports the same identifier.
        return TAG;
    }

    @Override
    public TAVVideoComposition.TAVVideoCompositionEffect createCompositionEffect() {
        VideoFilterEffect videoFilterEffect = new VideoFilterEffect(effectBean, effectParamsList, durationList, transition != null ? (TransitionFilter) transition.invoke() : null);
        // Stored so that later applyGlobalNormalEffect calls reach this effect.
        this.videoFilterEffect = videoFilterEffect;

        // Example: after applyGlobalNormalEffect(3), a rebuilt effect also starts with index 3.
        if (globalNormalEffect != null) {
            int normalEffect = globalNormalEffect.intValue();

            videoFilterEffect.applyGlobalNormalEffect(normalEffect);
        }

        LogUtil.INSTANCE.d(TAG, hashCode() + ", createCompositionEffect, videoFilterEffect is " + videoFilterEffect.hashCode()
                + ", globalNormalEffect is " + globalNormalEffect);

        return videoFilterEffect;
    }

    public final void applyGlobalNormalEffect(int normalEffectIndex) {
        LogUtil.INSTANCE.d(TAG, hashCode() + ", applyGlobalNormalEffect, normalEffectIndex is " + normalEffectIndex);

        VideoFilterEffect videoFilterEffect = this.videoFilterEffect;
        if (videoFilterEffect != null) {
            // The index is stored only when an effect exists, so a call made too early is dropped
            // and not kept for createCompositionEffect.
            globalNormalEffect = normalEffectIndex;
            videoFilterEffect.applyGlobalNormalEffect(normalEffectIndex);
        } else {
            LogUtil.INSTANCE.w(TAG, "applyGlobalNormalEffect apply too early videoFilterEffect is not inited");
        }
    }

    public final Integer getCurrentAppliedNormalEffect() {
        VideoFilterEffect videoFilterEffect = this.videoFilterEffect;
        // Returns the effect's applied index, or null when no effect has been created yet.
        if (videoFilterEffect != null) {
            return videoFilterEffect.getAppliedNormalEffect();
        } else {
            LogUtil.INSTANCE.w(TAG, "getCurrentAppliedNormalEffect get too early videoFilterEffect is not inited");
        }
        return null;
    }

    public final void destory() {
        // Cleared so that an effect created afterwards starts without a global normal effect.
        globalNormalEffect = null;
        if (videoFilterEffect != null) {
            videoFilterEffect.destroy();
        }
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
