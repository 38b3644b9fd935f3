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
import kotlin.Metadata;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010%\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0010H\u0016J\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\u0016\u0010\u0017\u001a\u00020\u00102\u0006\u0010\u0018\u001a\u00020\r2\u0006\u0010\u0019\u001a\u00020\u000eR\u001b\u0010\u0003\u001a\u00020\u00048TX\u0094\u0084\u0002¢\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e¢\u0006\u0002\n\u0000R\u001a\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\u000e0\fX\u0082\u000e¢\u0006\u0002\n\u0000¨\u0006\u001a", d2 = {"Lcom/tencent/aekit/target/filters/FaceTransformFilter;", "Lcom/tencent/aekit/target/Filter;", "()V", "TAG", "", "getTAG", "()Ljava/lang/String;", "TAG$delegate", "Lkotlin/Lazy;", "faceTransform", "Lcom/tencent/aekit/api/supplement/filter/AEFaceTransformForWesee;", "levels", "", "Lcom/tencent/ttpic/openapi/config/BeautyRealConfig$TYPE;", "", "onClear", "", "onInit", "onRender", "Lcom/tencent/aekit/openrender/internal/Frame;", "frame", "tsMs", "", "setFaceTransformLevel", "type", "level", "camerakit_release"})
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
    @Metadata(mv = {1, 1, 15}, d1 = "\u0000\b\n\u0000\n\u0002\u0010\u000e\n\u0000\u0010\u0000\u001a\u00020\u0001H\n¢\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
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
