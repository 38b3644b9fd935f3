package com.tencent.qqlive.model;

/**
 * Stand-in for the host app's request model, missing from the tree: a subclass sends its request
 * and cancels it by handle; the answer (or the error code) goes to the registered listeners. A load
 * started by loadData is the one cancel stops. With a cache callback, the answer on disk is heard
 * first (as a cached one) and each good answer is written back.
 */
public abstract class BaseModel<T> extends AbstractModel {
    private Object loadHandle;
    private IModelCacheCallback<T> cacheCallback;

    public void setCacheCallback(IModelCacheCallback<T> cacheCallback) {
        this.cacheCallback = cacheCallback;
    }

    public synchronized void loadData() {
        T cached = cacheCallback == null ? null : cacheCallback.loadDataFromDisk();
        if (cached != null) {
            sendMessageToUI(this, 0, true, cached);
        }
        loadHandle = sendRequest();
    }

    public synchronized void cancel() {
        if (loadHandle != null) {
            cancelRequest(loadHandle);
            loadHandle = null;
        }
    }

    protected abstract Object sendRequest();

    protected abstract void cancelRequest(Object handle);

    protected void updateData(int errCode, T data) {
        if (errCode == 0 && data != null && cacheCallback != null) {
            cacheCallback.writeDataToDisk(data);
        }
        sendMessageToUI(this, errCode, false, data);
    }
}
