/*
 * Posts error 100001 through the handler's callback when the downloaded sections lack the
 * handler's sectionId.
 */
package com.tencent.dorlevel.reader

class SectionsFromDbNotFoundRunnable(private val listener: ComicSectionsFromDbHandler) : Runnable{
    override fun run() {
        listener.callback.onError(100001, "query downloaded sections form db but no this section ${listener.sectionId}")
    }
}
