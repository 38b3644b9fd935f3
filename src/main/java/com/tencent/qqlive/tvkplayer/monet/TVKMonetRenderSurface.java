/*
 * Wraps an existing Surface as a render target, handing it out as the render object and reporting
 * it ready while it is valid.
 */
package com.tencent.qqlive.tvkplayer.monet;

import android.view.Surface;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;

public class TVKMonetRenderSurface implements ITVKRenderSurface {
    private Surface mSurface;

    public TVKMonetRenderSurface(Surface surface) {
        mSurface = surface;
    }

    @Override
    public Surface getRenderObject() {
        TVKLogUtil.i("TVKPlayer", new StringBuilder().append("TVKMonetRenderSurface getRenderObject=")
                .append(mSurface)
                .toString());
        return mSurface;
    }

    @Override
    public boolean isSurfaceReady() {
        // isValid is called on the stored Surface without a null check, so the constructor needs a
        // non-null Surface.
        return mSurface.isValid();
    }

    /**
     * Size requests and surface callbacks are ignored, so registered IVideoSurfaceCallBack
     * listeners are never notified by this class.
     */
    @Override
    public void setFixedSize(int i, int i1) {

    }

    @Override
    public void addSurfaceCallBack(IVideoSurfaceCallBack cb) {

    }

    @Override
    public void removeSurfaceCallBack(IVideoSurfaceCallBack cb) {

    }
}
