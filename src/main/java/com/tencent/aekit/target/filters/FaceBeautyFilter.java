/*
 * Renders frames through an AEFaceBeauty instance that lives between onInit and onClear and uses
 * face data from the render context. setBeautyFaceLevel posts level changes to the context, where
 * they are stored in levels and forwarded to the live instance. onInit replays the stored levels
 * into a new instance and turns on face detection, and onClear turns detection off. Each onRender
 * sets the video size and face status before rendering. It returns the frame unchanged when the
 * context holds no PTFaceAttr.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AEFaceBeauty;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.config.BeautyRealConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class FaceBeautyFilter extends Filter {
    // Lazily builds the log tag from this instance's hash code.
    private final class TagLambda extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
        TagLambda() {
            super(0);
        }

        @Override
        public final String invoke() {
            // The hash is written in decimal, so hashCode 255 gives "FaceBeautyFilter-255".
            return "FaceBeautyFilter-" + FaceBeautyFilter.this.hashCode();
        }
    }

    private final Lazy tagDelegate = LazyKt.lazy((Function0) new TagLambda());
    private AEFaceBeauty ptFaceBeauty;
    /**
     * Level per type. A repeated type overwrites its value but keeps its first position, so onInit
     * replays levels in first-set order.
     */
    private Map<BeautyRealConfig.TYPE, Integer> levels = (Map) new LinkedHashMap();

    @Override
    public void onInit() {
        LogUtils.d(this.getTAG(), "onInit");
        AEFaceBeauty beauty = new AEFaceBeauty();
        beauty.apply();
        beauty.setRenderMode(2);
        Map<BeautyRealConfig.TYPE, Integer> map = this.levels;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            beauty.setFaceBeautyLevel((BeautyRealConfig.TYPE)((Object)entry.getKey()), ((Number)entry.getValue()).intValue());
        }
        this.ptFaceBeauty = beauty;
        // Face detection is requested only when a render context is attached.
        RenderContext context = this.getContext$camerakit_release();
        if (context != null) {
            context.requestFaceDetect(true);
        }
    }

    @Override
    public Frame onRender(final Frame frame, long frameTime) {
        if (frame != null) {
            AEFaceBeauty beauty = ptFaceBeauty;
            if (beauty != null) {
                // The size is refreshed on every frame from the frame's own dimensions and the
                // "videoFaceDetect" scale, so a change in frame size mid-stream is picked up.
                int width = frame.width;
                int height = frame.height;
                RenderContext context = this.getContext$camerakit_release();
                // A missing context throws NullPointerException here instead of skipping the
                // frame.
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                beauty.setVideoSize(width, height, context.getAiParam().getScale("videoFaceDetect").floatValue());
            }
            // The context is fetched again outside the instance check. A non-null frame with no
            // attached context therefore throws even when no instance exists.
            RenderContext context = this.getContext$camerakit_release();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Object attr = context.getAiAttr().getFaceAttr();
            // Anything other than a PTFaceAttr, including null, counts as no face data, and the
            // input frame is returned without rendering.
            PTFaceAttr faceAttr = attr instanceof PTFaceAttr ? (PTFaceAttr)attr : null;
            if (faceAttr != null) {
                AEFaceBeauty statusBeauty = ptFaceBeauty;
                if (statusBeauty != null) {
                    // Face points, angles, detection scale and rotation are set before render, so
                    // the instance works from this frame's detection.
                    statusBeauty.setFaceStatus(faceAttr.getAllFacePoints(), faceAttr.getAllFaceAngles(), faceAttr.getFaceDetectScale(), faceAttr.getRotation());
                }
                AEFaceBeauty renderBeauty = ptFaceBeauty;
                Frame rendered = null;
                if (renderBeauty != null) {
                    rendered = renderBeauty.render(frame);
                }
                // A null result, or a missing instance, falls back to the input frame.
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
        RenderContext context = this.getContext$camerakit_release();
        if (context != null) {
            // Detection is switched off before the instance is released, mirroring onInit.
            context.requestFaceDetect(false);
        }
        AEFaceBeauty beauty = this.ptFaceBeauty;
        if (beauty != null) {
            beauty.clear();
        }
        this.ptFaceBeauty = null;
    }

    /**
     * A null type is rejected at once. With no context attached the change is dropped and not
     * stored, so a later onInit will not replay it.
     */
    public final void setBeautyFaceLevel(final BeautyRealConfig.TYPE type, final int value) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        RenderContext context = this.getContext$camerakit_release();
        if (context != null) {
            context.post((Runnable)new Runnable() {
                public final void run() {
                    LogUtils.d(getTAG(), "setBeautyFaceLevel: " + String.valueOf(type) + ", " + value);
                    levels.put(type, value);
                    AEFaceBeauty beauty = ptFaceBeauty;
                    if (beauty != null) {
                        beauty.setFaceBeautyLevel(type, value);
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
        delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FaceBeautyFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    }
}
