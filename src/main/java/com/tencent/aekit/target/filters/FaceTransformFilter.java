package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.supplement.filter.AEFaceTransformForWesee;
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

public final class FaceTransformFilter extends Filter {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FaceTransformFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    private AEFaceTransformForWesee faceTransform;
    private final Lazy TAG$delegate = LazyKt.lazy((Function0) new TagProvider());
    private Map<BeautyRealConfig.TYPE, Integer> levels = new LinkedHashMap<>();

    @Override
    protected String getTAG() {
        Lazy lazy = this.TAG$delegate;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    public static final void access$setFaceTransform$p(FaceTransformFilter filter, AEFaceTransformForWesee faceTransform) {
        filter.faceTransform = faceTransform;
    }

    public static final void access$setLevels$p(FaceTransformFilter filter, Map levels) {
        filter.levels = levels;
    }

    @Override
    public void onInit() {
        LogUtils.d(getTAG(), "onInit");
        AEFaceTransformForWesee transform = new AEFaceTransformForWesee();
        transform.apply();
        transform.setRenderMode(2);
        for (Map.Entry<BeautyRealConfig.TYPE, Integer> entry : this.levels.entrySet()) {
            BeautyRealConfig.TYPE type = entry.getKey();
            int intValue = ((Number) entry.getValue()).intValue();
            transform.setFaceTransformLevel(type, intValue);
        }
        this.faceTransform = transform;
        RenderContext context = getContext$camerakit_release();
        if (context != null) {
            context.requestFaceDetect(true);
        }
    }

    @Override
    public Frame onRender(Frame frame, long tsMs) {
        Frame rendered = null;
        if (frame == null) {
            return null;
        }
        AEFaceTransformForWesee transform = this.faceTransform;
        if (transform != null) {
            int width = frame.width;
            int height = frame.height;
            RenderContext context = getContext$camerakit_release();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            transform.setVideoSize(width, height, context.getAiParam().getScale("videoFaceDetect").floatValue());
        }
        RenderContext context2 = getContext$camerakit_release();
        if (context2 == null) {
            Intrinsics.throwNpe();
        }
        Object faceAttr = context2.getAiAttr().getFaceAttr();
        if (!(faceAttr instanceof PTFaceAttr)) {
            faceAttr = null;
        }
        PTFaceAttr attr = (PTFaceAttr) faceAttr;
        if (attr != null) {
            AEFaceTransformForWesee transform2 = this.faceTransform;
            if (transform2 != null) {
                transform2.setFaceStatus(attr.getAllFacePoints(), attr.getAllFaceAngles(), attr.getFaceDetectScale(), attr.getRotation());
            }
            transform = this.faceTransform;
            if (transform != null) {
                rendered = transform.render(frame);
            }
            if (rendered != null) {
                return rendered;
            }
        }
        return frame;
    }

    @Override
    public void onClear() {
        LogUtils.d(getTAG(), "onClear");
        RenderContext context = getContext$camerakit_release();
        if (context != null) {
            context.requestFaceDetect(false);
        }
        AEFaceTransformForWesee transform = this.faceTransform;
        if (transform != null) {
            transform.clear();
        }
        this.faceTransform = null;
    }

    public final void setFaceTransformLevel(final BeautyRealConfig.TYPE type, final int level) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        RenderContext context = getContext$camerakit_release();
        if (context != null) {
            context.post(new Runnable() {
                @Override
                public final void run() {
                    LogUtils.d(FaceTransformFilter.this.getTAG(), "setFaceTransformLevel: " + String.valueOf(type) + ", " + level);
                    FaceTransformFilter.this.levels.put(type, level);
                    AEFaceTransformForWesee transform = FaceTransformFilter.this.faceTransform;
                    if (transform != null) {
                        transform.setFaceTransformLevel(type, level);
                    }
                }
            });
        }
    }

    // Lazily builds the per-instance log tag.
    private final class TagProvider extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
        TagProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            return "FaceTransformFilter-" + FaceTransformFilter.this.hashCode();
        }
    }
}
