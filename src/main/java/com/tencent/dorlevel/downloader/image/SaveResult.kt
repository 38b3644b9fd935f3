package com.tencent.dorlevel.downloader.image

import com.tencent.dorlevel.image.model.ImageBuffer

/**
 * Outcome of saving a downloaded image: [buffer] is null when saving failed, [code] then says why.
 */
data class SaveResult(val code: Int, val buffer: ImageBuffer?, val message: String?)
