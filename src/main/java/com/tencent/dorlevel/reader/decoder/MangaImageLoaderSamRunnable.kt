/*
 * Wraps a no-argument Kotlin function as a Runnable that invokes it when run.
 */
package com.tencent.dorlevel.reader.decoder

private class MangaImageLoaderSamRunnable(private val function: Function0<Unit>) : Runnable {

    override fun run() {
        function.invoke()
    }
}
