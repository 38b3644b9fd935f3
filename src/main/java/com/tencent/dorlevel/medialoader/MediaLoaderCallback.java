/*
 * Receives the directory lists MediaLoader builds, once per non-null cursor the loader delivers.
 */
package com.tencent.dorlevel.medialoader;

import com.tencent.dorlevel.medialoader.entity.BaseFile;
import com.tencent.dorlevel.medialoader.entity.Directory;

import java.util.List;

public abstract interface MediaLoaderCallback<T extends BaseFile> {
   public abstract void onLoadFinished(List<Directory<T>> directories);
}
