/*
 * Parameterless singleton callback that deletes temporary image files through
 * ImageUtil.deleteTmpFile when invoked.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.utils.ImageUtil

internal object ImageCacheFlushAction : () -> Unit {

    override fun invoke() {
        flushImageCache()
    }

    private fun flushImageCache() {
        ImageUtil.deleteTmpFile()
    }
}
