/*
 * Base class for a frame producer that fans each frame out to a list of Filter targets through a
 * RenderContext it creates in init. Before a context exists, target and size changes are applied
 * at once. Once a context exists, they are handed to the context with post, and the same is done
 * for filter setup in init, resume, pause, destroy and dump. The expected lifecycle is init, then
 * resume and pause, then destroy, with subclass hooks called at each step. flush is the per-frame
 * path: it takes an optional snapshot, locks the frame once per target, renders every target and
 * updates an FPS report through the optional Callback.
 */
package com.tencent.aekit.target;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.view.RendererUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSource {

    /**
     * Targets in the order they receive frames. While a context exists, every edit is made inside
     * a posted Runnable, while flush reads it directly.
     */
    @NonNull
    private final List<Filter> outputs;

    /**
     * Null before init and again after destroy. Nearly every method branches on it to choose
     * between acting at once and posting to the context.
     */
    @Nullable
    private volatile RenderContext context;

    protected final RenderContext getContext() {
        return context;
    }

    protected final void setContext(RenderContext renderContext) {
        this.context = renderContext;
    }

    @Nullable
    private volatile Callback callback;

    /**
     * Writes the width and height fields. updateRenderSize invokes it either directly or from a
     * posted Runnable, depending on whether a context exists.
     */
    @NonNull
    private final Function2<Integer, Integer, Unit> renderSize;

    @NonNull
    protected abstract String getTAG();

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Drops every target and returns this for chaining. With a context the clear is only queued,
     * so targets may still receive frames until the posted Runnable runs.
     */
    @NonNull
    public final ImageSource isolated() {
        final ImageSource is = this;
        if (context == null) {
            outputs.clear();
            return is;
        } else {
            RenderContext current = this.context;
            if (current != null) {
                current.post((Runnable) (new Runnable() {
                    public void run() {
                        outputs.clear();
                    }
                }));
            }

            return is;
        }
    }

    /**
     * With a context, the filter is accepted only if it has no context or already shares this one;
     * it then gets this context and is initialised. Any exception is thrown where the posted
     * Runnable runs, not to this caller. Without a context, the filter is only listed, and init
     * later gives it the context. A filter added twice is rendered twice per frame.
     */
    @NonNull
    public final ImageSource addTarget(@NonNull Filter t) {

        LogUtils.d(getTAG(), "addTarget: " + t);
        if (this.context != null) {
            RenderContext current = this.context;
            if (current != null) {
                current.post((Runnable) (new Runnable() {
                    public void run() {
                        if ((t.getContext$camerakit_release() == null) || (Intrinsics.areEqual(t.getContext$camerakit_release(), getContext()))) {
                            outputs.add(t);
                            t.setContext$camerakit_release(getContext());
                            t.init$camerakit_release();
                        } else {
                            throw new RuntimeException(String.valueOf(t) + " already has a context!!!");
                        }
                    }
                }));
            }
        } else {
            outputs.add(t);
        }

        return this;
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry. The filter's context is left as
     * it was.
     */
    public final void removeTarget(@NonNull Filter t) {

        LogUtils.d(getTAG(), "removeTarget: " + t);
        if (this.context != null) {
            RenderContext current = this.context;
            if (current != null) {
                current.post((Runnable) (new Runnable() {
                    public void run() {
                        outputs.remove(t);
                    }
                }));
            }
        } else {
            outputs.remove(t);
        }
    }

    /**
     * Frames arriving with no context are logged and dropped. The snapshot is taken before any
     * target renders the frame.
     */
    protected final void flush(@NonNull RefFrame frame, long ts) {

        if (this.context == null) {
            LogUtils.e(getTAG(), "flush: context is null");
        } else {
            this.notifyFrameSnapIfNeeded(frame.getFrame());
            if (this.outputs.size() != 0) {
                // The lock count equals the number of render calls made in the loop below, one per
                // target.
                frame.lock(this.outputs.size());
                int i = 0;

                // The size is read once, so the loop covers exactly the targets counted by the
                // lock call.
                for (int size = outputs.size(); i < size; ++i) {
                    Filter filter = outputs.get(i);
                    filter.render$camerakit_release(frame, ts);
                }

                fps(ts);
            }
        }
    }

    public final void dump() {
        LogUtils.d(getTAG(), "dump: " + getTAG());
        if (this.context == null) {
            Iterator iterator = outputs.iterator();

            while (iterator.hasNext()) {
                Filter filter = (Filter) iterator.next();
                filter.dump();
            }
        } else {
            RenderContext current = this.context;
            if (current != null) {
                current.post((Runnable) (new Runnable() {
                    public void run() {
                        Iterator iterator = outputs.iterator();

                        while (iterator.hasNext()) {
                            Filter filter = (Filter) iterator.next();
                            filter.dump();
                        }

                    }
                }));
            }
        }

    }

    /**
     * Runs only when snapping is on, a callback is set and the frame is non-null. The bitmap is
     * recycled as soon as onFrameSnap returns, so a callback that needs the pixels later must copy
     * them first.
     */
    private final void notifyFrameSnapIfNeeded(Frame fm) {

        if (this.enableSnap && callback != null && fm != null) {

            final Bitmap bmp = RendererUtils.saveTexture(fm);
            // callback is volatile, so it is read again into a local before use; it may have been
            // cleared since the check above.
            Callback current = this.callback;
            if (current != null) {
                current.onFrameSnap(bmp);
            }

            bmp.recycle();
        }

    }

    private float frameCount;
    private long frameTs;
    /**
     * frameTs of 0 means no window is open, so the first frame starts one and counts as 1.
     * Example: a window starts at ts 1000; the 16th frame arrives at 1510, and 510 is at least
     * 500, so the report is 16 / 510 * 1000 = 31.37, truncated to 31. Both fields then reset, so
     * the next frame opens a new window.
     */
    private final void fps(long ts) {
        if (this.frameTs == 0L) {
            frameTs = ts;
        }

        frameCount += 1.0F;


        float fps = frameCount;

        // report roughly every 500 ms
        if (ts - frameTs >= 500) {

            Callback current = this.callback;
            if (current != null) {
                current.onFpsUpdate((int) (frameCount / (float)((ts - frameTs)) * (float)1000));
            }

            frameTs = 0L;
            frameCount = 0.0F;
        }

    }

    public abstract void onInit();

    /**
     * Does nothing if a context already exists. It creates the context from the current width,
     * height and onFly, then queues context assignment and init for every target listed so far.
     * onInit is called right after queuing, not after the queued work has run.
     */
    public final void init() {
        LogUtils.d(getTAG(), "init");
        if (this.context == null) {
            RenderContext created = new RenderContext(width, height, this.onFly);
            created.init();
            this.context = created;
            this.context.post((Runnable) (new Runnable() {
                public void run() {
                    Iterator iterator = outputs.iterator();

                    while (iterator.hasNext()) {
                        Filter filter = (Filter) iterator.next();
                        filter.setContext$camerakit_release(getContext());
                        filter.init$camerakit_release();
                    }
                }
            }));

            this.onInit();
        }

    }

    /**
     * Calling this before init throws. Targets are initialised again but not given a context
     * again, since they keep the one assigned earlier.
     */
    public void resume() {
        LogUtils.d(getTAG(), "resume");
        if (this.context == null) {
            throw new RuntimeException("not init yet!!");
        } else {
            RenderContext current = this.context;
            if (current != null) {
                current.init();
            }
            RenderContext posted = this.context;
            if (posted != null) {
                posted.post((Runnable) (new Runnable() {
                    public void run() {
                        Iterator iterator = outputs.iterator();

                        while (iterator.hasNext()) {
                            Filter filter = (Filter) iterator.next();
                            filter.init$camerakit_release();
                        }
                    }
                }));
            }

            this.onResume();
        }
    }

    public abstract void onResume();

    /**
     * The subclass hook runs first. Target clearing and the FPS reset are queued before finitGL is
     * called, and the context stays non-null so resume can reuse it.
     */
    public void pause() {
        LogUtils.d(getTAG(), "pause");
        if (this.context == null) {
            LogUtils.e(getTAG(), "pause: not init yet!!");
        } else {
            this.onPause();
            RenderContext current = this.context;
            if (current != null) {
                current.post((Runnable) (new Runnable() {
                    public void run() {
                        Iterator iterator = outputs.iterator();

                        while (iterator.hasNext()) {
                            Filter filter = (Filter) iterator.next();
                            filter.clear$camerakit_release();
                        }

                        frameCount = 0.0F;
                        frameTs = 0L;
                    }
                }));
            }

            RenderContext finishing = this.context;
            if (finishing != null) {
                finishing.finitGL();
            }
        }
    }

    public abstract void onPause();

    /**
     * The clear of every target is queued before the context is destroyed. The field is then
     * nulled, so later target edits apply directly and a new init builds a fresh context.
     */
    public void destroy() {
        LogUtils.d(getTAG(), "destroy");
        if (this.context == null) {
            LogUtils.e(getTAG(), "destroy: not init yet!!");
        } else {
            this.onDestroy();
            RenderContext current = this.context;
            if (current != null) {
                current.post((Runnable) (new Runnable() {
                    public void run() {
                        Iterator iterator = outputs.iterator();

                        while (iterator.hasNext()) {
                            Filter filter = (Filter) iterator.next();
                            filter.clear$camerakit_release();
                        }

                    }
                }));
            }

            RenderContext destroying = this.context;
            if (destroying != null) {
                destroying.destroy();
            }
            this.context = (RenderContext) null;
        }
    }

    public abstract void onDestroy();

    /**
     * Ignored when there is no context, so a surface attached before init or after destroy is not
     * kept.
     */
    public final void attachOutputSurface(@Nullable Surface surface) {
        LogUtils.d(getTAG(), "attachOutputSurface: " + surface);
        RenderContext current = this.context;
        if (current != null) {
            current.attachOutputSurface(surface);
        }

    }

    public final void attachOutputSurface(@Nullable SurfaceTexture surfaceTexture) {
        LogUtils.d(getTAG(), "attachOutputSurface: " + surfaceTexture);
        RenderContext current = this.context;
        if (current != null) {
            current.attachOutputSurface(surfaceTexture);
        }

    }

    /**
     * Only the width and height fields change here. Before init, the new size is used by the
     * context that init creates; after init, the change is queued.
     */
    public final void updateRenderSize(int width, int height) {
        LogUtils.d(getTAG(), "updateRenderSize: " + width + ", " + height);
        if (this.context == null) {
            renderSize.invoke(width, height);
        } else {
            RenderContext current = this.context;
            if (current != null) {
                current.post((Runnable) (new Runnable() {
                    public void run() {
                        renderSize.invoke(width, height);
                    }
                }));
            }
        }

    }

    public final boolean getEnableSnap() {
        return this.enableSnap;
    }

    public final void setEnableSnap(boolean enableSnap) {
        this.enableSnap = enableSnap;
    }

    @Nullable
    public final Callback getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    /**
     * The size updater is a Kotlin Function2 whose boxed invoke unpacks both Numbers and delegates
     * to the int overload.
     */
    public ImageSource(int width, int height, boolean onFly) {
        this.onFly = onFly;
        this.outputs = (List) (new ArrayList());
        this.width = width;
        this.height = height;

        Function2<Integer, Integer, Unit> sizeUpdater = new Function2() {
            @Override
            public Object invoke(Object w, Object h) {
                invoke(((Number) w).intValue(), ((Number) h).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int newWidth, int newHeight) {
                ImageSource.this.width = newWidth;
                ImageSource.this.height = newHeight;
            }
        };

        this.renderSize = sizeUpdater;
    }

    public ImageSource(int width, int height) {
        this(width, height, false);
    }

    public ImageSource() {
        // A mask of 7 sets all three bits, so this source is 720 by 1280 with onFly false.
        this(0, 0, false, 7, (DefaultConstructorMarker) null);
    }

    // Kotlin default-arguments constructor: bits in mask select 720, 1280 and false
    public ImageSource(int width, int height, boolean onFly, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 720 : width, (mask & 2) != 0 ? 1280 : height, (mask & 4) != 0 ? false : onFly);
    }

    private boolean enableSnap;
    /**
     * Volatile because renderSize may write these fields from a posted Runnable while other
     * callers read them.
     */
    private volatile int width;
    private volatile int height;
    private final boolean onFly;

    /**
     * onFpsUpdate receives frames per second computed over windows of at least 500 timestamp
     * units. onFrameSnap receives a bitmap that is recycled as soon as the call returns.
     */
    public interface Callback {
        void onFpsUpdate(int fps);

        void onFrameSnap(@NonNull Bitmap bmp);
    }
}
