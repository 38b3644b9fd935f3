/*
 * Renders frames through an AEFilterGallery that onInit builds from the lutPath given at
 * construction and onClear releases. applyEffect posts a new path to the render context, where it
 * is handed to the live gallery if one exists. onRender returns frames unchanged when no gallery
 * exists or the gallery yields null.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AEFilterGallery;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.baseutils.log.LogUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class EffectFilter extends Filter {
    // Lazily builds the log tag from this instance's hash code.
    private final class TagLambda extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
        TagLambda() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Here the hash is written in decimal, so hashCode 255 gives "EffectFilter-255".
            return "EffectFilter-" + EffectFilter.this.hashCode();
        }
    }

    private final Lazy tagDelegate = LazyKt.lazy((Function0) new TagLambda());

    /**
     * Non-null only between onInit and onClear.
     */
    private AEFilterGallery ptEffectFilter;
    /**
     * Fixed at construction. applyEffect does not change it, so every onInit builds the gallery
     * from the constructor's path again.
     */
    private String lutPath;

    @Override
    public void onInit() {
        LogUtils.d(this.getTAG(), "onInit");
        AEFilterGallery gallery = new AEFilterGallery(this.lutPath);
        gallery.apply();
        this.ptEffectFilter = gallery;
    }

    @Override
    public Frame onRender(final Frame frame, long frameTime) {
        if (frame != null) {
            AEFilterGallery gallery = ptEffectFilter;
            if (gallery != null) {
                // A null result from the gallery falls back to the input frame.
                Frame rendered = (Frame)gallery.render(frame);
                if (rendered == null) {
                    rendered = frame;
                }
                return rendered;
            }
        }
        return frame;
    }

    @Override
    public void onClear() {
        LogUtils.d(this.getTAG(), "onClear");
        AEFilterGallery gallery = this.ptEffectFilter;
        if (gallery != null) {
            gallery.clear();
        }
        // Once the field is nulled, onRender passes frames through and posted applyEffect calls do
        // nothing until the next onInit.
        this.ptEffectFilter = null;
    }

    /**
     * A null path is rejected at once. With no render context attached the update is dropped. If
     * the update runs before onInit or after onClear, the null gallery makes it a no-op.
     */
    public final void applyEffect(final String lutPath) {
        Intrinsics.checkParameterIsNotNull(lutPath, "lutPath");
        LogUtils.d(this.getTAG(), "applyEffect: " + lutPath);
        RenderContext context = this.getContext$camerakit_release();
        if (context != null) {
            context.post((Runnable)new Runnable() {
                public final void run() {
                    LogUtils.d(getTAG(), "applyEffect: " + lutPath);
                    AEFilterGallery gallery = ptEffectFilter;
                    if (gallery != null) {
                        gallery.updateLut(lutPath);
                    }
                }
            });
        }
    }

    static final KProperty[] delegatedProperties;

    @Override
    protected String getTAG() {
        Lazy lazy = this.tagDelegate;
        KProperty property = delegatedProperties[0];
        return (String)lazy.getValue();
    }

    static {
        // Property metadata for the TAG delegate, built once when the class loads.
        delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EffectFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    }

    public EffectFilter(String lutPath) {
        super();
        Intrinsics.checkParameterIsNotNull(lutPath, "lutPath");
        this.lutPath = lutPath;
    }

    // Kotlin default-argument constructor: bit 0 of the mask selects the empty default path.
    public EffectFilter(String lutPath, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // EffectFilter() passes null with mask 1, so bit 0 is set and "" replaces the null before
        // the checked constructor runs. With mask 0 the given path is used as it is.
        this((defaultMask & 1) != 0 ? "" : lutPath);
    }

    public EffectFilter() {
        this(null, 1, null);
    }

}
