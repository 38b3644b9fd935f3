package com.tencent.aekit.target.filters;

import com.tencent.aekit.openrender.config.RenderConfig;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.aekit.target.gl.CopyFilter;
import com.tencent.ttpic.baseutils.log.LogUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class SurfaceRender extends Filter {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SurfaceRender.class), "TAG", "getTAG()Ljava/lang/String;"))};
    private final Lazy TAG$delegate;
    private CopyFilter copyFilter;
    private Frame surfaceFrame;
    private volatile int surfaceHeight;
    private volatile float surfaceRatio;
    private final kotlin.jvm.functions.Function2<Integer, Integer, Unit> surfaceSize;
    private volatile int surfaceWidth;

    @Override
    protected String getTAG() {
        Lazy lazy = this.TAG$delegate;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    public SurfaceRender() {
        // Lazily builds the log tag from this instance's hash code in hex
        final class TagFactory extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                return "SurfaceRender-" + Integer.toHexString(SurfaceRender.this.hashCode());
            }

            TagFactory() {
                super(0);
            }
        }
        this.TAG$delegate = LazyKt.lazy((Function0) new TagFactory());
        this.surfaceFrame = new Frame();

        // Stores the surface size and its height/width ratio
        final class SurfaceSizeSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object width, Object height) {
                invoke(((Number) width).intValue(), ((Number) height).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int width, int height) {
                SurfaceRender.this.surfaceWidth = width;
                SurfaceRender.this.surfaceHeight = height;
                SurfaceRender.this.surfaceRatio = (float) SurfaceRender.this.surfaceHeight
                        / SurfaceRender.this.surfaceWidth;
            }

            SurfaceSizeSetter() {
                super(2);
            }
        }
        this.surfaceSize = (kotlin.jvm.functions.Function2) new SurfaceSizeSetter();
    }

    public static final float access$getSurfaceRatio$p(SurfaceRender render) {
        return render.surfaceRatio;
    }

    @Override
    public void onInit() {
        LogUtils.d(getTAG(), "onInit");
        CopyFilter copyFilter = new CopyFilter();
        copyFilter.ApplyGLSLFilter();
        this.copyFilter = copyFilter;
    }

    @Override
    public Frame onRender(Frame frame, long tsMs) {
        if (!(frame == null || this.copyFilter == null)) {
            float f = ((float) frame.height) / ((float) frame.width);
            if (Float.compare(this.surfaceRatio, f) > 0) {
                float width = (((float) frame.width) - (((float) frame.height) / this.surfaceRatio)) / ((float) frame.width);
                CopyFilter copyFilter = this.copyFilter;
                if (copyFilter != null) {
                    float f2 = width / 2.0f;
                    copyFilter.setTexCords(new float[]{f2, 1.0f, f2, 0.0f, 1.0f - f2, 0.0f, 1.0f - f2, 1.0f});
                }
            } else if (Float.compare(this.surfaceRatio, f) < 0) {
                float height = (((float) frame.height) - (((float) frame.width) * this.surfaceRatio)) / ((float) frame.height);
                CopyFilter copyFilter2 = this.copyFilter;
                if (copyFilter2 != null) {
                    float f3 = height / 2.0f;
                    copyFilter2.setTexCords(new float[]{0.0f, 1.0f - f3, 0.0f, f3, 1.0f, f3, 1.0f, 1.0f - f3});
                }
            } else {
                CopyFilter copyFilter3 = this.copyFilter;
                if (copyFilter3 != null) {
                    copyFilter3.setTexCords(RenderConfig.ORIGIN_TEX_COORDS_REVERSE);
                }
            }
            CopyFilter copyFilter4 = this.copyFilter;
            if (copyFilter4 != null) {
                copyFilter4.RenderProcess(frame.getTextureId(), this.surfaceWidth, this.surfaceHeight, 0, 0.0d, this.surfaceFrame);
            }
            RenderContext context$camerakit_release = getContext$camerakit_release();
            if (context$camerakit_release == null) {
                Intrinsics.throwNpe();
            }
            context$camerakit_release.swapBuffer$camerakit_release();
        }
        return frame;
    }

    @Override
    public void onClear() {
        LogUtils.d(getTAG(), "onClear");
        CopyFilter copyFilter = this.copyFilter;
        if (copyFilter != null) {
            copyFilter.clearGLSLSelf();
        }
        this.copyFilter = null;
        this.surfaceFrame.clear();
    }

    public final void updateSurfaceSize(final int w, final int h) {
        LogUtils.d(getTAG(), "updateSurfaceSize: " + w + ", " + h);
        if (getContext$camerakit_release() == null) {
            this.surfaceSize.invoke(Integer.valueOf(w), Integer.valueOf(h));
            return;
        }
        RenderContext context$camerakit_release = getContext$camerakit_release();
        if (context$camerakit_release != null) {
            context$camerakit_release.post((Runnable) new Runnable() {
                @Override
                public final void run() {
                    SurfaceRender.this.surfaceSize.invoke(w, h);
                }
            });
        }
    }
}
