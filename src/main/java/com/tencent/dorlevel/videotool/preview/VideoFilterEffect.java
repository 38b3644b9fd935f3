/*
 * Runs each composition frame through a GL filter chain and returns the chain's output as a new
 * image. On the first frame it builds a pass-through source feeding a loopback filter, whose
 * callback copies the chain's final texture into resFrame. On each frame it maps the time to a
 * clip index from the running sum of durations. When the clip changes, it cancels all effects and
 * restores that clip's saved parameters. If a global normal effect is set, it puts that effect in
 * group 0 and then rebuilds the chain. A new global normal effect set through the synchronized
 * setter is picked up on the next frame through the changed flag.
 */
package com.tencent.dorlevel.videotool.preview;

import android.util.Log;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.openrender.internal.FrameBufferCache;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.gl.CopyFilter;
import com.tencent.camerasdk.kit.PassThroughSource;
import com.tencent.camerasdk.kit.filters.LoopbackFilter;
import com.tencent.camerasdk.kit.filters.TransitionFilter;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.extensions.CollectionExtensionsKt;
import com.tencent.dorlevel.videotool.preview.filter.EffectBean;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.TextureInfo;
import com.tencent.tavkit.CIImage;
import com.tencent.tavkit.composition.model.temp.TAVVideoComposition;
import com.tencent.tavkit.context.CIContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class VideoFilterEffect implements TAVVideoComposition.TAVVideoCompositionEffect {
    private static final int TIMESCALE = 1000;
    public static final Companion Companion = new Companion();
    private final String TAG;
    /**
     * Sized from the first frame and reused for every later frame; released in release().
     */
    private TextureInfo cachedTextureInfo;
    /**
     * Set by applyGlobalNormalEffect and cleared by applyEffect once applied; both access it under
     * this object's monitor.
     */
    private boolean changed;
    private final CopyFilter copyFilter;
    private final EffectBean effectBean;
    /**
     * One entry per clip, picked by getCurrentClip and passed to effectBean.restore.
     */
    private final List<HashMap<Integer, HashMap<Integer, Float>>[]> effectParamsList;
    /**
     * Clip durations in play order; the running sum gives each clip's end time.
     */
    private final ArrayList<CMTime> durationList;
    /**
     * Null means no global override; when set, it replaces group 0 on every clip change.
     */
    private Integer globalNormalEffectIndex;
    private boolean inited;
    /**
     * Starts at -1 because getCurrentClip never returns a negative index, so the first frame
     * always counts as a clip change.
     */
    private int lastClip;
    private TransitionFilter lastTransitionFilter;
    private Filter loopbackFilter;
    private PassThroughSource passThroughSource;
    /**
     * Written by the loopback callback through copyFilter; its texture id and size make up the
     * returned image.
     */
    private final Frame resFrame;
    private final TransitionFilter transition;

    public static final class Companion {
        private Companion() {
        }
    }

    public VideoFilterEffect(EffectBean effectBean, List<HashMap<Integer, HashMap<Integer, Float>>[]> effectParamsList, ArrayList<CMTime> durationList, TransitionFilter transition) {
        this.effectBean = effectBean;
        this.effectParamsList = effectParamsList;
        this.durationList = durationList;
        this.transition = transition;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoEffectComposition.VideoEffect-");
        String toHexString = Integer.toHexString(hashCode());
        stringBuilder.append(toHexString);
        this.TAG = stringBuilder.toString();
        this.copyFilter = new CopyFilter();
        this.resFrame = new Frame();
        this.lastClip = -1;
    }

    @Override
    public CIImage applyEffect(TAVVideoComposition videoComposition, CIImage sourceImage, CMTime time) {
        CIImage resultImage;
        if (this.cachedTextureInfo == null) {
            this.cachedTextureInfo = CIContext.newTextureInfo((int) sourceImage.getSize().width, (int) sourceImage.getSize().height);
        }
        TextureInfo textureInfo = this.cachedTextureInfo;
        // If no texture could be allocated, the frame yields null.
        if (textureInfo != null) {
            sourceImage.convertToTextureInfo(textureInfo);
            final int textureWidth = textureInfo.width;
            final int textureHeight = textureInfo.height;
            final int textureId = textureInfo.textureID;
            // One-time setup. The source feeds the loopback straight away, and rebuildRenderChain
            // later puts the effect filters between them.
            if (!this.inited) {
                this.loopbackFilter = new LoopbackFilter(new LoopbackFilter.Callback() {
                    @Override
                    public void onLoopback(int loopbackTextureId) {
                        VideoFilterEffect.this.copyFilter.RenderProcess(loopbackTextureId, textureWidth, textureHeight, -1, 0.0d, VideoFilterEffect.this.resFrame);
                    }
                });
                PassThroughSource passThroughSource = new PassThroughSource(textureWidth, textureHeight);
                passThroughSource.init();
                passThroughSource.addTarget(this.loopbackFilter);
                this.passThroughSource = passThroughSource;
                this.copyFilter.ApplyGLSLFilter();
                this.inited = true;
            }
            // A clip change triggers a full reset: cancel all, restore the clip's parameters,
            // apply them, and relink.
            int currentClip = getCurrentClip(time);
            if (currentClip != this.lastClip) {
                LogUtil.INSTANCE.d(this.TAG, "applyEffect clip changed, currClip = " + currentClip);
                HashMap[] currentEffectParams = CollectionExtensionsKt.getIfExist(this.effectParamsList, currentClip);
                LogUtil.INSTANCE.d(this.TAG, "applyEffect, currEffectParams is " + Arrays.toString(currentEffectParams));
                // The cancelled filters are kept and cleared only after rebuildRenderChain has
                // linked the new chain.
                List<Filter> cancelledFilterList = this.effectBean.cancelAllEffect();
                List[] restoredEffectIndexGroups = this.effectBean.restore(currentEffectParams);
                LogUtil.INSTANCE.d(this.TAG, "applyEffect, groupIndexs is " + restoredEffectIndexGroups + ", globalNormalEffectIndex is " + this.globalNormalEffectIndex);
                // Read under the same monitor that applyGlobalNormalEffect writes under.
                synchronized (this) {
                    Integer globalNormalEffectIndex = this.globalNormalEffectIndex;
                    if (globalNormalEffectIndex != null) {
                        int intValue = globalNormalEffectIndex.intValue();
                        // the global normal effect replaces whatever the clip had in group 0
                        List normalEffectGroup = (List) CollectionExtensionsKt.getIfExist(restoredEffectIndexGroups, 0);
                        // If the clip has no group 0, the override is skipped.
                        if (normalEffectGroup != null) {
                            normalEffectGroup.clear();
                            normalEffectGroup.add(Integer.valueOf(intValue));
                        }
                    }
                }
                this.effectBean.applyEffects(restoredEffectIndexGroups);
                rebuildRenderChain();
                for (Filter filter : cancelledFilterList) {
                    filter.clearSelf();
                }
                this.lastClip = currentClip;
            }
            // Applies a global change made since the last frame. It cancels group 0, applies the
            // new index, relinks, and then clears the old filters.
            synchronized (this) {
                if (this.changed && this.globalNormalEffectIndex != null) {
                    Integer globalNormalEffectIndex = this.globalNormalEffectIndex;
                    if (globalNormalEffectIndex != null) {
                        int intValue2 = globalNormalEffectIndex.intValue();
                        List<Filter> cancelledFilterList2 = cancelNormalEffect();
                        applyNormalEffect(intValue2);
                        rebuildRenderChain();
                        for (Filter filter : cancelledFilterList2) {
                            filter.clearSelf();
                        }
                    }
                    this.changed = false;
                }
            }
            // Always set by this point, because the init block runs on the first frame before this
            // line.
            PassThroughSource passThroughSource = this.passThroughSource;
            // The frame time is converted from microseconds to milliseconds.
            passThroughSource.passTexture(textureId, time.getTimeUs() / 1000);
            // 3553 is GL_TEXTURE_2D
            resultImage = new CIImage(new TextureInfo(this.resFrame.getTextureId(), 3553, this.resFrame.width, this.resFrame.height, null, 0));
        } else {
            resultImage = null;
        }
        return resultImage;
    }

    /**
     * Group 0 is the group owned by the global normal effect.
     */
    private final void applyNormalEffect(int effectIndex) {
        LogUtil instance = LogUtil.INSTANCE;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyNormalEffect, effectIndex=");
        stringBuilder.append(effectIndex);
        instance.d(this.TAG, stringBuilder.toString());
        this.effectBean.applyEffect(0, effectIndex);
    }

    /**
     * Only group 0 is cancelled; the caller clears the returned filters after relinking.
     */
    private final List<Filter> cancelNormalEffect() {
        return this.effectBean.cancelEffect(0);
    }

    /**
     * Links source -> effect filters -> optional transition -> loopback.
     */
    private final void rebuildRenderChain() {
        // Both references are shared with FilterChainLinker, which leaves the first filter in head
        // and the last one in current.
        Ref.ObjectRef<Filter> headFilter = new Ref.ObjectRef<>();
        headFilter.element = null;
        Ref.ObjectRef<Filter> currentFilter = new Ref.ObjectRef<>();
        currentFilter.element = null;
        this.effectBean.forEachFilter(new FilterChainLinker(headFilter, currentFilter));
        // The transition used last time is cleared before the chain is linked again.
        TransitionFilter lastTransitionFilter = this.lastTransitionFilter;
        if (lastTransitionFilter != null) {
            lastTransitionFilter.clearSelf();
        }
        TransitionFilter transition = this.transition;
        if (transition != null) {
            this.lastTransitionFilter = transition;
            // With no effect filters, the transition alone becomes both head and tail.
            if (headFilter.element == null) {
                headFilter.element = transition;
            }
            Filter tailFilter = currentFilter.element;
            if (tailFilter != null) {
                Filter isolatedTail = tailFilter.isolated();
                if (isolatedTail != null) {
                    isolatedTail.addTarget(transition);
                }
            }
            currentFilter.element = transition;
        }
        // With no effect filters and no transition, head stays null and nothing is linked to the
        // source in this call.
        Filter head = headFilter.element;
        if (head != null) {
            PassThroughSource passThroughSource = this.passThroughSource;
            passThroughSource.isolated().addTarget(head);
            Filter tailFilter = currentFilter.element;
            if (tailFilter != null) {
                // The tail feeds the loopback, whose callback fills resFrame.
                tailFilter.addTarget(this.loopbackFilter);
            }
        }
    }

    @Override
    public void release() {
        // The null checks cover a release that comes before any frame has been applied.
        Log.d(this.TAG, "release called");
        PassThroughSource passThroughSource = this.passThroughSource;
        if (passThroughSource != null) {
            passThroughSource.destroy();
        }
        this.resFrame.clear();
        FrameBufferCache.getInstance().destroy();
        // All effects are cancelled and their filters cleared, as on a clip change.
        for (Filter cancelledFilter : this.effectBean.cancelAllEffect()) {
            cancelledFilter.clearSelf();
        }
        this.copyFilter.clearGLSLSelf();
        TransitionFilter transitionFilter = this.lastTransitionFilter;
        if (transitionFilter != null) {
            transitionFilter.clearSelf();
        }
        Filter filter = this.loopbackFilter;
        if (filter != null) {
            filter.clearSelf();
        }
        TextureInfo textureInfo = this.cachedTextureInfo;
        if (textureInfo != null) {
            textureInfo.release();
        }
    }

    /**
     * It only records the index and marks it changed when the index differs; the next applyEffect
     * call rebuilds the filters. For example, with 3 applied, a call with 3 does nothing, while a
     * call with 4 sets changed.
     */
    public final synchronized void applyGlobalNormalEffect(int normalEffectIndex) {
        LogUtil instance = LogUtil.INSTANCE;
        String str = this.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applySingleEffect, hashcode=");
        stringBuilder.append(hashCode());
        stringBuilder.append(", effectId=");
        stringBuilder.append(normalEffectIndex);
        instance.d(str, stringBuilder.toString());
        Integer globalNormalEffectIndex = this.globalNormalEffectIndex;
        if (globalNormalEffectIndex == null || globalNormalEffectIndex.intValue() != normalEffectIndex) {
            this.changed = true;
            this.globalNormalEffectIndex = Integer.valueOf(normalEffectIndex);
        }
    }

    public final Integer getAppliedNormalEffect() {
        return this.globalNormalEffectIndex;
    }

    /**
     * With durations of 1s, 2s and 3s, the running sums are 1s, 3s and 6s. A time of 2.5s is below
     * 3s, so it gives 1. Exactly 1s is not below 1s, so it also gives 1. A time of 6s or more
     * passes every sum and falls back to 0.
     */
    private final int getCurrentClip(CMTime time) {
        CMTime currentMaxTime = new CMTime();
        int size = this.durationList.size();
        for (int i = 0; i < size; i++) {
            CMTime add = currentMaxTime.add((CMTime) this.durationList.get(i));
            currentMaxTime = add;
            if (time.smallThan(currentMaxTime)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The changed flag is left as it is, but the changed block in applyEffect needs a non-null
     * index. So no override happens until the index is set again.
     */
    public final void destroy() {
        this.globalNormalEffectIndex = (Integer) null;
    }
}
