package com.tencent.qqlive.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the host app's model base, missing from the tree: listeners registered on a model
 * hear the end of each of its loads.
 */
public abstract class AbstractModel {
    private final List<IModelListener> listeners = new CopyOnWriteArrayList<>();

    public interface IModelListener {
        void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object data);
    }

    public void register(IModelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(IModelListener listener) {
        listeners.remove(listener);
    }

    protected void sendMessageToUI(AbstractModel model, int errCode, boolean isCache, Object data) {
        for (IModelListener listener : listeners) {
            listener.onLoadFinish(model, errCode, isCache, data);
        }
    }
}
