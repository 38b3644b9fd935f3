/*
 * Renders frames through an AEBodyBeauty instance that exists only between onInit and onClear.
 * applyBeautyType and setBeautyFaceLevel post their work to the render context. There they record
 * the chosen types and strengths in fields and pass them to the live instance if one exists.
 * onInit replays the recorded settings into a fresh instance and turns on body detection, and
 * onClear turns detection off and drops the instance. onRender returns frames unchanged whenever
 * no instance exists.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.ttpicmodule.AEBodyBeauty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class BodyBeautyFilter extends Filter {
    // Lazily builds the log tag from this instance's hash code.
    private final class TagLambda extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
        TagLambda() {
            super(0);
        }

        @Override
        public final String invoke() {
            // The hash is written in hex, so an instance whose hashCode is 255 gets the tag
            // "BodyBeautyFilter-ff".
            return "BodyBeautyFilter-" + Integer.toHexString(BodyBeautyFilter.this.hashCode());
        }
    }

    /**
     * A Kotlin lazy delegate, so TagLambda runs on the first getTAG call and the same string is
     * returned afterwards.
     */
    private final Lazy tagDelegate = LazyKt.lazy((Function0) new TagLambda());

    private AEBodyBeauty bodyBeautyFilter;
    /**
     * Body beauty types enabled so far, kept free of duplicates; onInit applies them in the order
     * they were first added.
     */
    private ArrayList<Integer> types = new ArrayList();
    /**
     * Strength per type; a repeated type overwrites its value but keeps its first position, so
     * onInit replays strengths in first-set order.
     */
    private Map<Integer, Integer> levels;

    @Override
    public void onInit() {
        LogUtils.d(this.getTAG(), "onInit");
        AEBodyBeauty beauty = new AEBodyBeauty();
        // Types are applied before any strength is set. Every key in levels was also added to
        // types by setBeautyFaceLevel, so each replayed strength lands on an applied type.
        Iterator<Integer> iterator = this.types.iterator();
        while (iterator.hasNext()) {
            int type = iterator.next().intValue();
            beauty.apply(type);
            beauty.setRenderMode(type, 2);
        }
        Map<Integer, Integer> map = this.levels;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            beauty.setBodyBeautyStrength(((Number)entry.getKey()).intValue(), ((Number)entry.getValue()).intValue());
        }
        this.bodyBeautyFilter = beauty;
        // Body detection is requested only when a render context is attached; without one the
        // instance is still built.
        RenderContext context = this.getContext$camerakit_release();
        if (context != null) {
            context.requestBodyDetect(true);
        }
    }

    @Override
    public Frame onRender(final Frame frame, long frameTime) {
        if (frame != null) {
            AEBodyBeauty beauty = bodyBeautyFilter;
            if (beauty != null) {
                // A null result from the instance falls back to the input frame, so callers always
                // get either a rendered frame or the one they passed in.
                Frame rendered = beauty.render(frame);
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
        // Detection is switched off before the instance is released. After the field is nulled,
        // onRender passes frames through and posted setters only record their settings.
        RenderContext context = this.getContext$camerakit_release();
        if (context != null) {
            context.requestBodyDetect(false);
        }
        AEBodyBeauty beauty = this.bodyBeautyFilter;
        if (beauty != null) {
            beauty.clear();
        }
        this.bodyBeautyFilter = null;
    }

    /**
     * The work runs on the render context's queue. With no context attached the call is dropped
     * and the type is not recorded, so a later onInit will not apply it either.
     */
    public final void applyBeautyType(final int type) {
        LogUtils.d(this.getTAG(), "applyBeautyType: " + type);
        RenderContext context = this.getContext$camerakit_release();
        if (context != null) {
            context.post((Runnable)new Runnable() {
                public final void run() {
                    if (!types.contains(Integer.valueOf(type))) {
                        types.add(Integer.valueOf(type));
                    }
                    AEBodyBeauty beauty = bodyBeautyFilter;
                    if (beauty != null) {
                        beauty.apply(type);
                    }
                }
            });
        }
    }

    /**
     * For a type not seen before, the type is applied and recorded first, so this call alone is
     * enough to enable it. With no context attached nothing is recorded.
     */
    public final void setBeautyFaceLevel(final int type, final int value) {
        RenderContext renderContext = this.getContext$camerakit_release();
        if (renderContext != null) {
            renderContext.post((Runnable)new Runnable() {
                public final void run() {
                    if (!types.contains(Integer.valueOf(type))) {
                        AEBodyBeauty beauty = bodyBeautyFilter;
                        if (beauty != null) {
                            beauty.apply(type);
                        }
                        types.add(Integer.valueOf(type));
                    }
                    levels.put(type, value);
                    AEBodyBeauty current = bodyBeautyFilter;
                    if (current != null) {
                        current.setBodyBeautyStrength(type, value);
                    }
                }
            });
        }

    }

    /**
     * Property metadata for the TAG delegate, built once in the static initializer.
     */
    static final KProperty[] delegatedProperties;

    @Override
    protected String getTAG() {
        Lazy lazy = this.tagDelegate;
        KProperty property = delegatedProperties[0];
        return (String)lazy.getValue();
    }

    static {
        delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BodyBeautyFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    }

    public BodyBeautyFilter() {
        this.levels = (Map) new LinkedHashMap();
    }

}
