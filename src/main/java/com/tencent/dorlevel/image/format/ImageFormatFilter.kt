/*
 * Detects an image format by reading up to twelve leading bytes of a file into a per-thread buffer
 * and offering them to JPEG, PNG, GIF and WebP checkers in that order. The first non-null result
 * decides. Open or read failures are logged and yield null.
 */
package com.tencent.dorlevel.image.format

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.image.interfaces.IImageFormatChecker
import com.tencent.dorlevel.utils.Logger2
import java.io.File
import java.io.FileInputStream

object ImageFormatFilter {
    private const val TAG = "ImageFormatFilter"
    /**
     * Each thread reuses its own 12-byte buffer, so concurrent calls neither share nor reallocate
     * header storage.
     */
    private val THREAD_LOCAL_BUFFER = object : ThreadLocal<ByteArray>() {
        override fun initialValue(): ByteArray {
            return ByteArray(12)
        }
    }

    private val IMAGE_FORMAT_FILTERS by lazy {
        val filters = ArrayList<IImageFormatChecker>()
        filters.add(JpegImageChecker())
        filters.add(PngImageChecker())
        filters.add(GifImageChecker())
        filters.add(WebPImageChecker())
        filters
    }

    /**
     * Each checker receives the header size it declares and runs in list order.
     */
    fun checkImageFormat(byteArray: ByteArray): ImageFormat? {
        IMAGE_FORMAT_FILTERS.forEach { it ->
            val format = it.checkFormat(byteArray, it.getHeaderSize())
            if (format != null) {
                return format
            }
        }

        return null
    }

    fun getImageFormat(path: String): ImageFormat? {
        val file = File(path)

        var inputStream: FileInputStream? = null
        try {
            val stream = FileInputStream(file)
            inputStream = stream
            val ret = THREAD_LOCAL_BUFFER.get()
            // Zeroing clears bytes from an earlier call on this thread, so a file shorter than 12
            // bytes is compared against zeros, not stale data.
            ret.fill(0)
            // read returns -1 for an empty file, which falls through to null.
            if (stream.read(ret) > -1) {
                return checkImageFormat(ret)
            }
        } catch (e: Exception) {
            val builder = StringOptimizer.obtainStringBuilder().append("getImageFormat: read exception: ").append(e)
            Logger2.e(TAG, builder.toString())
            StringOptimizer.recycleStringBuilder(builder)
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    val builder = StringOptimizer.obtainStringBuilder().append("getImageFormat: close exception: ").append(e)
                    Logger2.e(TAG, builder.toString())
                    StringOptimizer.recycleStringBuilder(builder)
                }
            }
        }
        return null
    }
}
