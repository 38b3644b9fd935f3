package com.tencent.camerasdk.kit.filters;

import com.tencent.aekit.openrender.AEFilterBase;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.gl.CopyFilter;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.Arrays;
import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.reflect.KProperty;

@Metadata(mv= {1,1,15}, d1="\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\0 $2\u00020\u0001:\u0001$B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u00192\u0006\u0010\u001e\u001a\u00020\u000eH\u0002J\b\u0010\u001f\u001a\u00020 H\u0016J\b\u0010!\u001a\u00020 H\u0016J\u001c\u0010\"\u001a\u0004\u0018\u00010\u00192\b\u0010#\u001a\u0004\u0018\u00010\u00192\u0006\u0010\u001e\u001a\u00020\u000eH\u0016R\u001b\u0010\u0003\u001a\u00020\u00048TX\u0094\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\r\u001a\u00020\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0018\u0010\u0017\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00190\u0018X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u001a\u00a8\u0006%", d2= {"Lcom/tencent/camerasdk/kit/filters/FourGridFilter;", "Lcom/tencent/aekit/target/Filter;", "()V", "TAG", "", "getTAG", "()Ljava/lang/String;", "TAG$delegate", "Lkotlin/Lazy;", "baseFilter", "Lcom/tencent/aekit/target/gl/CopyFilter;", "currentIndex", "", "durationMs", "", "getDurationMs", "()J", "setDurationMs", "(J)V", "filter", "Lcom/tencent/camerasdk/davinci/filters/FourGridFilter;", "flags", "Ljava/util/BitSet;", "frames", "", "Lcom/tencent/aekit/openrender/internal/Frame;", "[Lcom/tencent/aekit/openrender/internal/Frame;", "getFilter", "Lcom/tencent/aekit/openrender/AEFilterBase;", "inFrame", "tsMs", "onClear", "", "onInit", "onRender", "frame", "Companion", "camerakit_release"})
public final class FourGridFilter
extends Filter {
    private static final int MAX_GRID = 4;
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FourGridFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    public static final Companion Companion = new Companion(null);
    private int currentIndex;
    private final Lazy tagDelegate;
    private final com.tencent.camerasdk.davinci.filters.FourGridFilter filter;
    private final CopyFilter baseFilter;
    private final Frame[] frames;
    private final BitSet flags;
    private long durationMs;

    @Override
    protected String getTAG() {
        Lazy delegate = this.tagDelegate;
        KProperty property = delegatedProperties[0];
        return (String)delegate.getValue();
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    private final AEFilterBase getFilter(Frame frame, long tsMs) {
        // Grid cell showing the live frame; all four cells are cycled once per durationMs
        int index = (int)((float)tsMs % this.durationMs / this.durationMs * 4) % 4;
        if (!this.flags.get(4)) {
            // Slot 4 holds the placeholder shown in cells that have not been captured yet
            this.baseFilter.RenderProcess(frame.getTextureId(), frame.width / 2, frame.height / 2, -1, 0.0, this.frames[4]);
            this.flags.set(4, true);
        }
        if (this.currentIndex != index) {
            // Freeze the current frame into the cell being left
            this.baseFilter.RenderProcess(frame.getTextureId(), frame.width / 2, frame.height / 2, -1, 0.0, this.frames[this.currentIndex]);
            this.flags.set(this.currentIndex, true);
        }
        this.currentIndex = index;
        for (int grid = 0; grid < 4; grid++) {
            Integer textureId;
            if (grid == this.currentIndex) {
                textureId = frame.getTextureId();
            } else if (!this.flags.get(grid)) {
                Frame placeholder = this.frames[4];
                textureId = placeholder != null ? placeholder.getTextureId() : null;
            } else {
                Frame captured = this.frames[grid];
                textureId = captured != null ? captured.getTextureId() : null;
            }
            this.filter.setGridTexture(grid, textureId != null ? textureId.intValue() : 0);
        }
        this.filter.setColorfulGrid(this.currentIndex);
        return this.filter;
    }

    public void onInit() {
        LogUtils.d(this.getTAG(), "onInit");
        int n = 0;
        int length = this.frames.length;
        while (n < length) {
            this.frames[n] = new Frame();
            ++n;
        }
        this.flags.clear();
        this.filter.apply();
        this.baseFilter.ApplyGLSLFilter();
    }

    public Frame onRender(Frame frame, long tsMs) {
        if (frame == null) {
            return null;
        }
        return this.getFilter(frame, tsMs).render(frame);
    }

    public void onClear() {
        LogUtils.d(this.getTAG(), "onClear");
        this.filter.clear();
        this.currentIndex = 0;
        Frame[] frameArray = this.frames;
        for (Frame frame : frameArray) {
            if (frame != null) {
                frame.clear();
            }
        }
        Arrays.fill(this.frames, null);
    }

    public FourGridFilter() {
        this.tagDelegate = LazyKt.lazy(new Function0<String>(){

            public final String invoke() {
                return "FourGridFilter-" + Integer.toHexString(FourGridFilter.this.hashCode());
            }
        });
        this.filter = new com.tencent.camerasdk.davinci.filters.FourGridFilter();
        this.baseFilter = new CopyFilter();
        this.frames = new Frame[5];
        this.flags = new BitSet(5);
        this.durationMs = 6000L;
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2= {"Lcom/tencent/camerasdk/kit/filters/FourGridFilter$Companion;", "", "()V", "MAX_GRID", "", "camerakit_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
