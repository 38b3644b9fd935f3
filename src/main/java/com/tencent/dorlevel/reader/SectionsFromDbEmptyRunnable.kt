/*
 * Posts error 100001 through the handler's callback when no downloaded sections exist for its
 * comic.
 */
package com.tencent.dorlevel.reader

class SectionsFromDbEmptyRunnable(private val listener: ComicSectionsFromDbHandler) : Runnable{
    override fun run() {
        listener.callback.onError(100001, "query downloaded sections empty comicId is ${listener.comicId}")
    }
}
