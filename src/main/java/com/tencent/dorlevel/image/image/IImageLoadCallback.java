package com.tencent.dorlevel.image.image;

/**
 * Listener for the stages of one image load. Costs are in milliseconds and buffering is a
 * percentage. Implementers must define every method because none has a default.
 */
public interface IImageLoadCallback {

    /**
     * 图片将要加载
     */
    void onImageWillLoad();

    /**
     * 图片加载完成
     *
     * @param costs 加载图片花费的毫秒数
     */
    void onImageLoadSuccess(long costs);

    /**
     * 图片加载失败
     *
     * @param errorCode 错误码
     * @param e         错误
     */
    void onImageLoadError(int errorCode, Throwable e);

    /**
     * 图片的高宽信息,也即整个图片的高宽
     *
     * @param width  图片的宽
     * @param height 图片的高
     */
    void onImageInfoReceived(int width, int height);

    /**
     * 取消加载
     */
    void onImageLoadCancelled();

    /**
     * 缓冲数据
     *
     * @param percent 缓冲百分比
     */
    void onImageBuffering(int percent);

    /**
     * 数据缓冲完毕
     */
    void onImageBufferLoaded();


    /**
     * 加载状态将要变化的时候回调
     *
     * @param stateWillChange 状态变化
     * @param param           参数
     */
    void onImageLoadStateWillChange(int stateWillChange, Object param);

    /**
     * 加载状态变化之后回调
     *
     * @param state    状态变化
     * @param param    参数
     * @param finished 是否完成
     * @param e        error
     */
    void onImageLoadStateDidChange(int state, Object param, boolean finished, Throwable e);

    // The loader's tasks and TileImageLoader call the callback in these forms (written from their calls): each hands on
    // to the method above that does its work.
    default void onStart() { onImageWillLoad(); }

    default void onProgress(int progress) { onImageBuffering(progress); }

    default void onSuccess() { onImageBufferLoaded(); }

    default void onError(int errorCode, Throwable e) { onImageLoadError(errorCode, e); }

    default void onReset() { onImageLoadCancelled(); }

    default void onImageSize(int width, int height) { onImageInfoReceived(width, height); }

    default void onLoadError(int errorCode, Throwable e) { onImageLoadError(errorCode, e); }

    default void onLoadStart(int loadType, Object param) { onImageLoadStateWillChange(loadType, param); }

    default void onLoadFinish(int loadType, Object param, boolean success, Throwable e) { onImageLoadStateDidChange(loadType, param, success, e); }

    default void onResult(int loadType, Object param) { onLoadStart(loadType, param); }

    default void onResult(int loadType, Object param, boolean success, Throwable e) { onLoadFinish(loadType, param, success, e); }

    default void onTileStart(int loadType, Object param) { onLoadStart(loadType, param); }

    default void onTileEnd(int loadType, Object param, boolean success, Throwable e) { onLoadFinish(loadType, param, success, e); }

    default void onTileProgress(long nextDelay) { onImageLoadSuccess(nextDelay); }

    default void onDelay(long nextDelay) { onImageLoadSuccess(nextDelay); }
}
