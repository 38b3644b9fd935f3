package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AEFilterGallery;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.baseutils.log.LogUtils;

import kotlin.e.a.a_2;
import kotlin.e.b.k_2;
import kotlin.e.b.w;
import kotlin.e.b.y;
import kotlin.g_2;
import kotlin.h_2;
import kotlin.reflect.l;

/**
 * Applies a LUT effect. The gallery is built from lutPath in onInit and dropped in onClear.
 */
public final class EffectFilter extends Filter {
    // Lazily builds the log tag from this instance's hash code.
    private final class TagLambda extends kotlin.e.b.l<String> implements a_2<String> {
        TagLambda() {
            super(0);
        }

        @Override
        public final String invoke() {
            return "EffectFilter-" + EffectFilter.this.hashCode();
        }
    }

    private final g_2 tagDelegate = h_2.a((a_2) new TagLambda());

    private AEFilterGallery ptEffectFilter;
    /**
     * Only the constructor sets this. applyEffect changes the live gallery, not this field.
     */
    private String lutPath;

    @Override
    public void onInit() {
        LogUtils.d(this.getTAG(), "onInit");
        AEFilterGallery gallery = new AEFilterGallery(this.lutPath);
        gallery.apply();
        this.ptEffectFilter = gallery;
    }

    /**
     * A null frame, or no gallery yet, passes the input through. A null render result also falls
     * back to the input.
     */
    @Override
    public Frame onRender(final Frame frame, long frameTime) {
        if (frame != null) {
            AEFilterGallery gallery = ptEffectFilter;
            if (gallery != null) {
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
        this.ptEffectFilter = null;
    }

    /**
     * The update runs later through context.post. With no context, or no gallery when the task
     * runs, nothing changes.
     */
    public final void applyEffect(final String lutPath) {
        k_2.b(lutPath, "lutPath");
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

    static final l[] delegatedProperties;

    /**
     * The tag uses the decimal hash code: a hash of 255 gives "EffectFilter-255".
     */
    @Override
    protected String getTAG() {
        g_2 lazy = this.tagDelegate;
        l property = delegatedProperties[0];
        return (String)lazy.a();
    }

    static {
        delegatedProperties = new l[]{(l) y.a(new w(y.a(EffectFilter.class), "TAG", "getTAG()Ljava/lang/String;"))};
    }

    public EffectFilter(String lutPath) {
        super();
        k_2.b(lutPath, "lutPath");
        this.lutPath = lutPath;
    }

    // Kotlin default-argument constructor: bit 0 of the mask selects the empty default path.
    public EffectFilter(String lutPath, int defaultMask, kotlin.e.b.g_2 marker) {
        this((defaultMask & 1) != 0 ? "" : lutPath);
    }

    /**
     * Mask 1 makes the delegated constructor ignore the null path argument.
     */
    public EffectFilter() {
        this(null, 1, null);
    }

}
