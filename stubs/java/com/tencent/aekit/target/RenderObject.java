// Stand-in for the camera-effects render SDK (aekit/ttpic GL internals, not served): a renderer, not rebuilt;
// the base of the first commit's Filter: a node of the render graph bound to a RenderContext. The SDK's
// internal members keep their compiled names ($camerakit_release), which the first commit's Java files call.
package com.tencent.aekit.target;

public abstract class RenderObject {
    private volatile RenderContext context;

    public RenderContext getContext() {
        return context;
    }

    public void setContext(RenderContext context) {
        this.context = context;
    }

    public RenderContext getContext$camerakit_release() {
        return context;
    }

    public void setContext$camerakit_release(RenderContext context) {
        this.context = context;
    }

    public abstract void init();

    public abstract void render(RefFrame frame, long tsMs);

    public abstract void clear();

    public void init$camerakit_release() {
        init();
    }

    public void render$camerakit_release(RefFrame frame, long tsMs) {
        render(frame, tsMs);
    }

    public void clear$camerakit_release() {
        clear();
    }
}
