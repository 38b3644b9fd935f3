/*
 * Feeds a Camera2Module preview into a texture created through the render context, following the
 * host activity's resume and pause callbacks. onResume runs initIfNeeded, which creates the
 * texture, wraps it in a SurfaceTexture that reports frames back to this object and creates the
 * camera module, and then opens the camera at the preview size. onPause closes the camera,
 * releases the SurfaceTexture, posts deletion of the texture and calls destroy, so the next resume
 * builds a new SurfaceTexture. The activity is held weakly, so resume only logs a warning once it
 * has been collected.
 */
package com.tencent.camerasdk.kit.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import com.tencent.aekit.openrender.util.GlUtil;
import com.tencent.aekit.target.RenderContext;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NotImplementedError;
import kotlin.reflect.KProperty;

public final class DemoCamera2 extends AbsCamera implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Single entry that describes the lazily computed TAG property; getTAG reads index 0.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DemoCamera2.class), "TAG", "getTAG()Ljava/lang/String;"))};
    /**
     * Package-visible so CameraProperty can write it; null until the first successful
     * initIfNeeded.
     */
    Camera2Module camera;
    private int oesTexture;
    /**
     * Non-null from initIfNeeded until the next onPause.
     */
    private SurfaceTexture surfaceTexture;
    private final int previewWidth;
    private final int previewHeight;
    private final Lazy tagDelegate;
    private WeakReference<Activity> activityRef;

    // Reads the lateinit camera, failing if it has not been initialized yet
    public static final Camera2Module access$getCamera$p(DemoCamera2 demoCamera) {
        Camera2Module camera2Module = demoCamera.camera;
        if (camera2Module == null) {
            Intrinsics.throwUninitializedPropertyAccessException("camera");
        }
        return camera2Module;
    }

    @Override
    public void onInit() {
    }

    /**
     * Returns false only when there is no render context, leaving the SurfaceTexture and camera
     * untouched; init() is called on every resume.
     */
    private final boolean initIfNeeded() {
        this.init();
        if (this.getContext() == null) {
            LogUtils.e(this.getTAG(), "init: context is null");
            return false;
        }
        if (this.surfaceTexture == null) {
            RenderContext context = this.getContext();
            if (context != null) {
                // The SurfaceTexture below is built from oesTexture right after this call, so it
                // uses whatever id this task has stored by then.
                context.run(new Runnable(){

                    public final void run() {
                        DemoCamera2.this.oesTexture = GlUtil.createTexture(36197);
                    }
                });
            }
            SurfaceTexture surfaceTexture = new SurfaceTexture(this.oesTexture);
            surfaceTexture.setOnFrameAvailableListener(this);
            this.surfaceTexture = surfaceTexture;
        }
        // The module is created once and kept across pauses; onPause only closes it.
        if (this.camera == null) {
            this.camera = new Camera2Module();
        }
        return true;
    }

    @Override
    public void onResume() {
        // The weak reference may already be cleared if the activity was collected.
        Activity activity = (Activity)this.activityRef.get();
        if (activity == null) {
            LogUtils.w(this.getTAG(), "resume: host activity is null");
            return;
        }
        if (!this.initIfNeeded()) {
            LogUtils.e(this.getTAG(), "resume: init failed");
            return;
        }
        // Both checks below cannot fire once initIfNeeded has returned true, since it sets camera
        // and surfaceTexture.
        Camera2Module camera2Module = this.camera;
        if (camera2Module == null) {
            Intrinsics.throwUninitializedPropertyAccessException("camera");
        }
        int width = this.previewWidth;
        int height = this.previewHeight;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture == null) {
            Intrinsics.throwNpe();
        }
        camera2Module.openCamera(activity, width, height, surfaceTexture);
    }

    @Override
    public void onPause() {
        // Null checks let a pause arrive before any successful resume without failing.
        Camera2Module camera2Module = this.camera;
        if (camera2Module != null) {
            camera2Module.closeCamera();
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // Clearing the listener before release stops frame callbacks reaching this object.
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
        }
        if ((surfaceTexture = this.surfaceTexture) != null) {
            surfaceTexture.release();
        }
        this.surfaceTexture = null;
        RenderContext context = this.getContext();
        if (context != null) {
            // Deletion is posted rather than run, and it reads oesTexture when the task executes.
            context.post(new Runnable(){

                public final void run() {
                    GlUtil.deleteTexture(DemoCamera2.this.oesTexture);
                }
            });
        }
        this.destroy();
    }

    @Override
    public void onDestroy() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only posts an empty task to the render context; nothing here reads the frame.
        RenderContext context = this.getContext();
        if (context != null) {
            context.post(NoOpRunnable.INSTANCE);
        }
    }

    @Override
    protected String getTAG() {
        // The lazy value is computed once per instance, e.g. "DemoCamera2-1b6d3586" from the hex
        // hash code.
        Lazy delegate = this.tagDelegate;
        KProperty property = delegatedProperties[0];
        return (String)delegate.getValue();
    }

    public DemoCamera2(final Activity activity, int previewWidth, int previewHeight) {
        super();
        // Throws before any field is set if activity is null.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.tagDelegate = LazyKt.lazy(new Function0<String>(){

            public final String invoke() {
                return "DemoCamera2-" + Integer.toHexString(DemoCamera2.this.hashCode());
            }
        });
        this.activityRef = new WeakReference<Activity>(activity);
    }

    // Default-arguments constructor: mask bits 2 and 4 select the default preview width and height
    public DemoCamera2(Activity activity, int previewWidth, int previewHeight, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example mask 6 gives 1080 by 1920, while mask 2 keeps the passed height and uses
        // width 1080.
        this(activity, (mask & 2) != 0 ? 1080 : previewWidth, (mask & 4) != 0 ? 1920 : previewHeight);
    }

    public final int getPreviewWidth() {
        return this.previewWidth;
    }

    public final int getPreviewHeight() {
        return this.previewHeight;
    }
}
