package com.tencent.qqlive.model;

/**
 * Stand-in for the host app's request model, missing from the tree: a subclass sends its request
 * and cancels it by handle; the answer (or the error code) goes to the registered listeners. A load
 * started by loadData is the one cancel stops.
 */
public abstract class BaseModel<T> extends AbstractModel {
    private Object loadHandle;

    public synchronized void loadData() {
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
        sendMessageToUI(this, errCode, false, data);
    }
}
