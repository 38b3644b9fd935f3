package com.tencent.aekit.target.filters;

import android.graphics.PointF;

import com.tencent.aekit.api.standard.filter.AESmooth;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class SkinSmoothFilter extends Filter {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SkinSmoothFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    private final Lazy TAG$delegate;
    private volatile int level;
    private AESmooth ptSmooth;

    @Override
    protected String getTAG() {
        Lazy lazy = this.TAG$delegate;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    public SkinSmoothFilter() {
        // Lazily builds the log tag from this instance's hash code
        final class TagFactory extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                return "SkinSmoothFilter-" + SkinSmoothFilter.this.hashCode();
            }

            TagFactory() {
                super(0);
            }
        }
        this.TAG$delegate = LazyKt.lazy((Function0) new TagFactory());
        this.level = 50;
    }

    public static final int access$getLevel$p(SkinSmoothFilter filter) {
        return filter.level;
    }

    public static final void access$setPtSmooth$p(SkinSmoothFilter filter, AESmooth ptSmooth) {
        filter.ptSmooth = ptSmooth;
    }

    @Override
    public void onInit() {
        LogUtils.d(getTAG(), "onInit");
        AESmooth aESmooth = new AESmooth();
        aESmooth.apply();
        aESmooth.setRenderMode(2);
        aESmooth.setSmoothLevel(this.level);
        aESmooth.enableDenoise(true);
        this.ptSmooth = aESmooth;
        RenderContext context = getContext$camerakit_release();
        if (context != null) {
            context.requestFaceDetect(true);
        }
    }

    @Override
    public Frame onRender(Frame frame, long tsMs) {
        if (frame == null) {
            return null;
        }
        AESmooth aESmooth = this.ptSmooth;
        if (aESmooth != null) {
            aESmooth.setSharpenSize(frame.width, frame.height);
            RenderContext renderContext = getContext$camerakit_release();
            if (renderContext == null) {
                Intrinsics.throwNpe();
            }
            Object faceAttr = renderContext.getAiAttr().getFaceAttr();
            if (!(faceAttr instanceof PTFaceAttr)) {
                faceAttr = null;
            }
            PTFaceAttr pTFaceAttr = (PTFaceAttr) faceAttr;
            if (pTFaceAttr != null) {
                List<List<PointF>> allFacePoints = pTFaceAttr.getAllFacePoints();
                int faceDetectScale = (int) (((float) frame.width) * pTFaceAttr.getFaceDetectScale());
                int faceDetectScale2 = (int) (((float) frame.height) * pTFaceAttr.getFaceDetectScale());
                RenderContext renderContext2 = getContext$camerakit_release();
                if (renderContext2 == null) {
                    Intrinsics.throwNpe();
                }
                aESmooth.setFaceStatus(allFacePoints, faceDetectScale, faceDetectScale2, renderContext2.getAiParam().getRotation());
                Frame render = aESmooth.render(frame);
                if (render != null) {
                    return render;
                }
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
        AESmooth aESmooth = this.ptSmooth;
        if (aESmooth != null) {
            aESmooth.clear();
        }
        this.ptSmooth = null;
    }

    public final void setSmoothLevel(final int level) {
        this.level = level;
        RenderContext context = getContext$camerakit_release();
        if (context != null) {
            context.post((Runnable) new Runnable() {
                @Override
                public final void run() {
                    LogUtils.d(SkinSmoothFilter.this.getTAG(), "setSmoothLevel: " + level);
                    SkinSmoothFilter.this.level = level;
                    AESmooth smooth = SkinSmoothFilter.this.ptSmooth;
                    if (smooth != null) {
                        smooth.setSmoothLevel(level);
                    }
                }
            });
        }
    }
}
