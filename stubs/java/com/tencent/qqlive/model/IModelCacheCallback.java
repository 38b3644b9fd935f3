package com.tencent.qqlive.model;

/**
 * Stand-in (the host app's model cache hook, missing from the tree): a model reads its last answer
 * from disk before it loads, and writes each answer back.
 */
public interface IModelCacheCallback<T> {
    T loadDataFromDisk();

    void writeDataToDisk(T data);
}
