// Stand-in for the TVK player's render surface interface (not in the tree; the player is a renderer): the
// surface a video is drawn on and the callback told when it is created, changed or destroyed.
package com.tencent.qqlive.tvkplayer.view;

import android.view.Surface;

public interface ITVKRenderSurface {
    Surface getRenderObject();

    boolean isSurfaceReady();

    void addSurfaceCallBack(IVideoSurfaceCallBack callBack);

    void removeSurfaceCallBack(IVideoSurfaceCallBack callBack);

    void setFixedSize(int width, int height);

    interface IVideoSurfaceCallBack {
        void onSurfaceCreated(Object surfaceOrHolder);

        void onSurfaceDestroy(Object surfaceOrHolder);

        void onSurfaceChanged(Object surfaceOrHolder, int width, int height);
    }
}
