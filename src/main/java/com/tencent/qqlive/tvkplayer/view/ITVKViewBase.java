/*
 * Contract for a surface-backed display view: the container pushes rotation, layout type, video
 * size, scale and opacity into it, and gets surface lifecycle events back through the nested
 * callback.
 */
package com.tencent.qqlive.tvkplayer.view;

public interface ITVKViewBase {
    interface ViewCreateCallBack {
        void onViewCreated(Object surface, int width, int height);

        void onViewChanged(Object surface, int width, int height);

        boolean onViewDestroyed(Object surface);
    }

    void setOpaqueInfo(boolean opaque);

    boolean setDegree(int degree);

    void setXYaxis(int type);

    void setVideoWidthAndHeight(int width, int height);

    void setScaleParam(float scale);

    void setViewCallBack(ViewCreateCallBack callBack);
}
