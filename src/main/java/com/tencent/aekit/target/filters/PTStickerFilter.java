package com.tencent.aekit.target.filters;

import android.text.TextUtils;

import com.tencent.aekit.api.standard.ai.AEDetector;
import com.tencent.aekit.api.standard.filter.AESticker;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.audio.AudioDataManager;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.PTFaceDetector;
import com.tencent.ttpic.openapi.PTSegAttr;
import com.tencent.ttpic.openapi.ttpicmodule.PTSegmenter;
import com.tencent.ttpic.openapi.util.youtu.VideoPreviewFaceOutlineDetector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class PTStickerFilter extends Filter {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PTStickerFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    private volatile String stickerPath;
    private AESticker ptSticker;
    private final Lazy TAG$delegate = LazyKt.lazy((Function0) new TagProvider());

    // Default-argument constructor: bit 0 of the mask selects the default (null) sticker path.
    public PTStickerFilter(String stickerPath, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : stickerPath);
    }

    public PTStickerFilter() {
        this(null, 1, null);
    }

    @Override
    protected String getTAG() {
        Lazy lazy = this.TAG$delegate;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    public PTStickerFilter(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    public static final void access$setPtSticker$p(PTStickerFilter filter, AESticker ptSticker) {
        filter.ptSticker = ptSticker;
    }

    @Override
    public void onInit() {
        LogUtils.d(getTAG(), "onInit");
        if (!TextUtils.isEmpty(this.stickerPath)) {
            applySticker();
        }
    }

    @Override
    public Frame onRender(Frame frame, long tsMs) {
        Object faceAttr;
        if (frame != null) {
            AESticker sticker = this.ptSticker;
            if (sticker != null) {
                AESticker current = this.ptSticker;
                if (current != null) {
                    RenderContext context = getContext$camerakit_release();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }
                    current.setAIAttr(context.getAiAttr());
                }
                if (sticker.checkStickerType(AESticker.STICKER_TYPE.SEGMENT_STICKER)) {
                    RenderContext context2 = getContext$camerakit_release();
                    if (context2 == null) {
                        Intrinsics.throwNpe();
                    }
                    faceAttr = context2.getAiAttr().getAvailableData(PTSegmenter.TAG);
                    if (!(faceAttr instanceof PTSegAttr)) {
                        faceAttr = null;
                    }
                    sticker.setSegAttr((PTSegAttr) faceAttr);
                }
                RenderContext context3 = getContext$camerakit_release();
                if (context3 == null) {
                    Intrinsics.throwNpe();
                }
                faceAttr = context3.getAiAttr().getFaceAttr();
                if (!(faceAttr instanceof PTFaceAttr)) {
                    faceAttr = null;
                }
                PTFaceAttr attr = (PTFaceAttr) faceAttr;
                // Without face attributes the input frame is passed through.
                if (attr == null) {
                    return frame;
                }
                sticker.setFaceAttr(attr);
                sticker.updateVideoSize(frame.width, frame.height, attr != null ? Double.valueOf(attr.getFaceDetectScale()) : null);
                sticker.setRatio(((float) frame.width) / ((float) frame.height));
                Frame render = sticker.getBeforeTransFilter().render(frame);
                Frame render2 = sticker.getAfterTransFilter().render(render);
                if (!Intrinsics.areEqual(render2, render)) {
                    render.unlock();
                }
                if (render2 != null) {
                    frame = render2;
                }
            }
        }
        return frame;
    }

    private final void applySticker() {
        LogUtils.d(getTAG(), "applySticker: " + this.stickerPath);
        RenderContext context = getContext$camerakit_release();
        if (context != null) {
            context.requestFaceDetect(true);
        }
        String path = this.stickerPath;
        RenderContext context2 = getContext$camerakit_release();
        AEDetector aiDetector;
        PTFaceDetector ptFaceDetector;
        VideoPreviewFaceOutlineDetector faceDetector;
        if (context2 != null && (aiDetector = context2.getAiDetector()) != null
                && (ptFaceDetector = aiDetector.getFaceDetector()) != null) {
            faceDetector = ptFaceDetector.getFaceDetector();
        } else {
            faceDetector = null;
        }
        AESticker sticker = new AESticker(path, faceDetector);
        sticker.apply();
        if (sticker.checkStickerType(AESticker.STICKER_TYPE.GESTURE_STICKER)) {
            RenderContext context3 = getContext$camerakit_release();
            if (context3 != null) {
                context3.requestHandDetect(true);
            }
        }
        if (sticker.checkStickerType(AESticker.STICKER_TYPE.BODY_STICKER)) {
            RenderContext context3 = getContext$camerakit_release();
            if (context3 != null) {
                context3.requestBodyDetect(true);
            }
        }
        if (sticker.checkStickerType(AESticker.STICKER_TYPE.SEGMENT_STICKER)) {
            RenderContext context3 = getContext$camerakit_release();
            if (context3 != null) {
                context3.requestSegmentor(true);
            }
        }
        AudioDataManager.getInstance().resetPermission();
        this.ptSticker = sticker;
    }

    public final void applyMaterial(final String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        LogUtils.d(getTAG(), "applyMaterial: " + path);
        RenderContext context = getContext$camerakit_release();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        context.post(new Runnable() {
            @Override
            public final void run() {
                PTStickerFilter.this.stickerPath = path;
                if (PTStickerFilter.this.ptSticker != null) {
                    PTStickerFilter.this.onClear();
                }
                if (!TextUtils.isEmpty(PTStickerFilter.this.stickerPath)) {
                    PTStickerFilter.this.applySticker();
                }
            }
        });
    }

    @Override
    public void onClear() {
        LogUtils.d(getTAG(), "onClear");
        AESticker sticker = this.ptSticker;
        if (sticker != null) {
            RenderContext context = getContext$camerakit_release();
            if (context != null) {
                context.requestFaceDetect(false);
            }
            if (sticker.checkStickerType(AESticker.STICKER_TYPE.GESTURE_STICKER)) {
                context = getContext$camerakit_release();
                if (context != null) {
                    context.requestHandDetect(false);
                }
            }
            if (sticker.checkStickerType(AESticker.STICKER_TYPE.BODY_STICKER)) {
                context = getContext$camerakit_release();
                if (context != null) {
                    context.requestBodyDetect(false);
                }
            }
            if (sticker.checkStickerType(AESticker.STICKER_TYPE.SEGMENT_STICKER)) {
                context = getContext$camerakit_release();
                if (context != null) {
                    context.requestSegmentor(false);
                }
            }
            sticker.clear();
        }
        this.ptSticker = null;
    }

    // Lazily builds the per-instance log tag.
    private final class TagProvider extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
        TagProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            return "PTStickerFilter-" + PTStickerFilter.this.hashCode();
        }
    }
}
