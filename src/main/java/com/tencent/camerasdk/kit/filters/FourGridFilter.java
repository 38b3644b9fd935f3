/*
 * Renders a four-cell grid where one cell shows the live frame and the others show frames frozen
 * earlier, with the live cell advancing on a timer. onRender has getFilter pick the live cell from
 * the timestamp, copy the current frame into the cell being left, bind each cell's texture on the
 * grid filter and render through it. Five Frames are kept, slots 0 to 3 for cells and slot 4 for a
 * placeholder, with flags marking which slots hold content. onInit allocates the frames and must
 * precede rendering; onClear releases them and resets the live cell to 0.
 */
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
import kotlin.reflect.KProperty;

public final class FourGridFilter
extends Filter {
    private static final int MAX_GRID = 4;
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FourGridFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Index of the live cell, always 0 to 3.
     */
    private int currentIndex;
    private final Lazy tagDelegate;
    private final com.tencent.camerasdk.davinci.filters.FourGridFilter filter;
    private final CopyFilter baseFilter;
    private final Frame[] frames;
    /**
     * Bits 0 to 3 mark cells that hold a captured copy, bit 4 marks the placeholder as ready.
     */
    private final BitSet flags;
    /**
     * Length of one full four-cell cycle; used as a modulus, so zero makes getFilter throw
     * ArithmeticException.
     */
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
        int index = (int)((float)(tsMs % this.durationMs) / this.durationMs * 4) % 4;
        // Runs once after onInit clears the flags; copies are half the frame's width and height.
        if (!this.flags.get(4)) {
            // Slot 4 holds the placeholder shown in cells that have not been captured yet
            this.baseFilter.RenderProcess(frame.getTextureId(), frame.width / 2, frame.height / 2, -1, 0.0, this.frames[4]);
            this.flags.set(4, true);
        }
        // Only the first frame after a change triggers a copy, so each cell is refreshed once per
        // cycle.
        if (this.currentIndex != index) {
            // Freeze the current frame into the cell being left
            this.baseFilter.RenderProcess(frame.getTextureId(), frame.width / 2, frame.height / 2, -1, 0.0, this.frames[this.currentIndex]);
            this.flags.set(this.currentIndex, true);
        }
        this.currentIndex = index;
        // Live cell gets the input texture, captured cells their copy, the rest the placeholder; a
        // missing Frame is bound as texture 0.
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

    /**
     * Clearing flags makes the placeholder and every cell be captured again from new frames.
     */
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
        // A null frame returns null without advancing the cycle or capturing anything.
        if (frame == null) {
            return null;
        }
        return this.getFilter(frame, tsMs).render(frame);
    }

    /**
     * Flags are left set here; only onInit clears them.
     */
    public void onClear() {
        LogUtils.d(this.getTAG(), "onClear");
        this.filter.clear();
        this.baseFilter.ClearGLSL();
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
        // Four cell slots plus the placeholder in slot 4.
        this.frames = new Frame[5];
        this.flags = new BitSet(5);
        // Default 6000 ms gives each cell 1500 ms as the live one.
        this.durationMs = 6000L;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
