/*
 * Resolves an image URI to its bytes inside a Flowable. The URI's MD5 becomes the loader's
 * baseKey, the in-memory BUF_CACHE is checked, and then the scheme picks the source. Asset URIs
 * are read through the loader and file URIs are read and decrypted with baseKey. http(s) URIs try
 * the loader's cache-file index, then the comic section's data folder, and only then download.
 * Unreadable local files are reported and deleted, and downloaded bytes are emitted as received,
 * then encrypted and saved through the loader so later requests can be served locally.
 */
package com.tencent.dorlevel.reader.decoder

import com.tencent.download.downloader.DownloadManager
import com.tencent.download.listenter.SimpleByteArrayCallback
import com.tencent.download.message.DownloadMsg
import com.tencent.download.task.ITask
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.reader.data.ReaderReportIds
import com.tencent.dorlevel.reader.decoder.MangaImageLoader.MangaDecoderException
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.CryptUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.File
import java.io.IOException

/**
 * loader.baseKey is set in subscribe and read again inside the download callback, so it must still
 * hold this URI's key when the download finishes.
 */
class MangaImageLoaderRequestSubscriber(private val loader: MangaImageLoader, private val uri: String) : FlowableOnSubscribe<ByteArray> {

    @Throws(IOException::class)
    override fun subscribe(emitter: FlowableEmitter<ByteArray>) {
        // The URI's MD5 serves as the BUF_CACHE key, the loader's cache-index key, the file name
        // in the section folder and the key for decrypt and encrypt.
        loader.baseKey = MD5Util.md5(uri)
        // A memory hit is emitted as-is with no decryption and ends the request before any scheme
        // check.
        val bytes = MangaImageLoader.BUF_CACHE[loader.baseKey]
        if (bytes != null) {
            emitter.onNext(bytes)
            emitter.onComplete()
            return
        }
        if (uri.startsWith("asset://", true)) {
            // 查询本地资源。
            val trunk = uri.substring("asset://".length)
            // A null from readAsset is reported with code -1 and becomes an error; asset bytes are
            // never decrypted.
            val byteArray = loader.readAsset(trunk)
            if (byteArray != null) {
                emitter.onNext(byteArray)
                emitter.onComplete()
            } else {
                ReportManager.reportStatistics(ReaderReportIds.MAIN_BIZ_ID_READER, ReaderReportIds.SUB_BIZ_ID_DECODE_PICTURE,
                        "-1", loader.image?.comicId ?: "", loader.image?.sectionId
                        ?: "", loader.image?.picId ?: "", "cannot read", uri)
                emitter.onError(MangaDecoderException("cannot read asset uri: $uri"))
            }
        } else if (uri.startsWith("file://", true)) {
            // 查询本地文件。
            val trunk = uri.substring("file://".length)
            val file = File(trunk)
            // Existence, being a regular file and readability are all required; failing any of
            // them leads to reporting and deletion.
            if (file.exists() && file.isFile && file.canRead()) {
                // Files reached this way are decrypted with baseKey before emission.
                emitter.onNext(CryptUtil.decrypt(loader.baseKey, file.readBytes()))
                emitter.onComplete()
            } else {
                // 文件存在但读不出来，需要删除。
                var md5 = ""
                // A missing file reports an empty MD5. An existing one reports the MD5 of its
                // contents, when they can be read, before it is deleted.
                if (file.exists()) {
                    try {
                        md5 = MD5Util.md5(file.readBytes())
                    } catch (e: Throwable) {
                        LogUtil.d("MangaImageLoader", "mangaImageLoader readBytes error : ${e.message}", e)
                    }
                }
                ReportManager.reportStatistics(ReaderReportIds.MAIN_BIZ_ID_READER, ReaderReportIds.SUB_BIZ_ID_DECODE_PICTURE,
                        "-1", loader.image?.comicId ?: "", loader.image?.sectionId
                        ?: "", loader.image?.picId ?: "", "cannot read", uri, md5)
                // The bad file is removed before the error is signalled; for a missing path,
                // delete just returns false.
                file.delete()
                emitter.onError(MangaDecoderException("cannot read uri: $uri"))
            }
        } else if (uri.startsWith("http://", true) ||
                uri.startsWith("https://", true)) {
            // local records whether a local source has already emitted, so the later lookups and
            // the download are skipped.
            var local = false;
            // 查询本地缓存。
            val cacheFile = loader.get(loader.baseKey)
            // loader.get maps baseKey to a cached file path; null means no entry, and the section
            // folder is tried next.
            if (cacheFile != null) {
                val file = File(cacheFile)
                if (file.exists() && file.isFile && file.canRead()) {
                    emitter.onNext(CryptUtil.decrypt(loader.baseKey, file.readBytes()))
                    emitter.onComplete()
                    local = true
                } else {
                    // 文件存在但读不出来，需要删除。
                    var md5 = ""
                    if (file.exists()) {
                        try {
                            md5 = MD5Util.md5(file.readBytes())
                        } catch (e: OutOfMemoryError) {
                            // Running out of memory while hashing the broken file clears the
                            // loader's memory cache and leaves md5 empty.
                            MangaImageLoader.clearMemoryCache()
                            LogUtil.d("MangaImageLoader", "mangaImageLoader readBytes error : ${e.message}", e)
                        } catch (e: Throwable) {
                            LogUtil.d("MangaImageLoader", "mangaImageLoader readBytes error : ${e.message}", e)
                        }
                    }
                    ReportManager.reportStatistics(ReaderReportIds.MAIN_BIZ_ID_READER, ReaderReportIds.SUB_BIZ_ID_DECODE_PICTURE,
                            "-1", loader.image?.comicId ?: "", loader.image?.sectionId
                            ?: "", loader.image?.picId ?: "", "cannot read", uri, md5)
                    file.delete()
                }
            }
            if (!local) {
                // 查询本地缓存文件夹。
                val localRealFile = Utils.getComicSectionDataFilePath(loader.image?.comicId ?: "", loader.image?.sectionId ?: "") + File.separator + loader.baseKey
                val realFile = File(localRealFile)
                if (realFile.exists() && realFile.isFile && realFile.canRead()) {
                    emitter.onNext(CryptUtil.decrypt(loader.baseKey, realFile.readBytes()))
                    emitter.onComplete()
                    local = true
                } else {
                    // A miss is only logged, because the download below still serves the request.
                    LogUtil.e("MangaImageLoader", "$localRealFile error")
                }
            }
            if (!local) {
                // 非本地资源，使用下载器进行下载。
                val downloader = DownloadManager
                // The emitter is signalled from this callback, not from subscribe itself.
                downloader.downloadByteQuickly(uri, BaseApplicationLike.gApplicationLike.application, object : SimpleByteArrayCallback() {
                    override fun onFinished(byteArray: ByteArray?, loadTime: Long) {
                        if (byteArray != null) {
                            // downloadNearTask is called on every outcome: success, null bytes and
                            // failure.
                            downloader.downloadNearTask()
                            ReportManager.reportStatistics(ReaderReportIds.MAIN_BIZ_ID_READER, ReaderReportIds.SUB_BIZ_ID_DOWNLOAD_PICTURE,
                                    "0", loader.image?.comicId ?: "", loader.image?.sectionId
                                    ?: "", loader.image?.picId ?: "", "success", "", loadTime.toString())
                            // The subscriber gets the bytes and completion before saving, so a
                            // failed encrypt or save is only logged and never reaches it.
                            emitter.onNext(byteArray)
                            emitter.onComplete()
                            try {
                                // 加密图片。
                                val len = byteArray.size
                                // Encrypt gets a copy, not the emitted array: the thread's buffer
                                // when its length is at least len, otherwise a fresh copy. With a
                                // 1,048,576-byte buffer, a 700,000-byte image is copied into it,
                                // while a 2,000,000-byte image gets copyOf.
                                val buffer = if (MangaImageLoader.THREAD_LOCAL_BUFFER.get().size >= len) {
                                    System.arraycopy(byteArray, 0, MangaImageLoader.THREAD_LOCAL_BUFFER.get(), 0, len)
                                    MangaImageLoader.THREAD_LOCAL_BUFFER.get()
                                } else {
                                    byteArray.copyOf()
                                }
                                // len is passed because the thread buffer can be longer than the
                                // image, and only its first len bytes belong to it.
                                val newBuffer = CryptUtil.encrypt(loader.baseKey, buffer, len)
                                // 保存图片。
                                loader.save(uri, newBuffer, len)
                            } catch (t1: OutOfMemoryError) {
                                LogUtil.w("MangaImageLoader", "[preparing] save image failed.", t1)
                                // An out-of-memory failure asks the loader to clear caches; any
                                // other failure is only logged.
                                loader.tryToClearCache()
                            } catch (t2: Throwable) {
                                LogUtil.e("MangaImageLoader", "[preparing] save image failed.", t2)
                            }
                        } else {
                            downloader.downloadNearTask()
                            emitter.onError(MangaDecoderException("byteArray is null : download error uri: $uri"))
                        }
                    }

                    // A failure reports the downloader's code, message and load time, then errors
                    // the stream.
                    override fun onFailed(errorInfo: DownloadMsg, loadTime: Long, iTask: ITask?) {
                        downloader.downloadNearTask()
                        ReportManager.reportStatistics(ReaderReportIds.MAIN_BIZ_ID_READER, ReaderReportIds.SUB_BIZ_ID_DOWNLOAD_PICTURE,
                                errorInfo.code.toString(), loader.image?.comicId ?: "",
                                loader.image?.sectionId ?: "", loader.image?.picId ?: "", errorInfo.msg ?: ""
                                , uri, loadTime.toString());
                        emitter.onError(MangaDecoderException("${errorInfo.msg} : download error uri: $uri"))
                    }
                })
            }
        } else {
            // Other schemes reach here only after a BUF_CACHE miss and are rejected.
            emitter.onError(MangaDecoderException("unsupported uri: $uri"))
        }
    }
}
