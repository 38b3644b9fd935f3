/*
 * Adapts a Kotlin lambda to Runnable so it can be posted or executed.
 */
package com.tencent.dorlevel.reader.decoder

class MangaImageLoaderRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
