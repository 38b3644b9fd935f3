/*
 * Caches one string per tag in a text file named after the tag, inside the page_cache directory.
 * getInstance gives out one provider per tag. saveData posts the write to the file handler and
 * returns at once. getData gives an Observable that reads the whole file on a background scheduler
 * and delivers it on the main thread. Nothing here makes a read wait for a pending write, so a
 * read straight after saveData may find the old text or no file.
 */
package com.tencent.dorlevel.navigation.dataProvider

import android.text.TextUtils

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so callers get instances through getInstance and share one per tag.
 */
class BaseCacheProvider private constructor(val tag: String) : IDataProvider {

    override fun saveData(data: String?) {
        // Null or empty input returns early, so an empty value never overwrites or clears an
        // earlier cache.
        if (data == null || TextUtils.isEmpty(data)) {
            return
        }
        ThreadManager2.fileHandler
                .post {
                    val file = getFile()
                    // The old file is deleted before createFile makes a new empty one for
                    // writeText to fill. If that creation fails, nothing is written and the
                    // earlier content is lost.
                    if (file.exists()) {
                        file.delete()
                    }
                    if (createFile()) {
                        try {
                            file.writeText(data)
                            val builder = StringOptimizer.obtainStringBuilder().append("save data success : ")
                                    .append(tag).append("   data = ").append(data)
                            StringOptimizer.recycleStringBuilder(builder)
                            LogUtil.debug(TAG, builder.toString())
                        } catch (th: Throwable) {
                            val builder = StringOptimizer.obtainStringBuilder().append("save data error! : ")
                                    .append(tag)
                            StringOptimizer.recycleStringBuilder(builder)
                            LogUtil.error(TAG, builder.toString())
                        }
                    }
                }

    }


    override fun getData(): Observable<String?>? {
        return Observable
                .create<String?> {
                    val file = getFile()
                    // A tag that was never saved reaches subscribers as onError, not as an empty
                    // value.
                    if (!file.exists()) {
                        it.onError(Throwable("file is null or file not exists"))
                        return@create
                    }
                    val inputStream = BufferedInputStream(FileInputStream(file))
                    // use closes the reader, and the streams it wraps, after the whole file has
                    // been read as one string.
                    val string = inputStream.bufferedReader().use { it.readText() }
                    it.onNext(string)
                    it.onComplete()
                }
                ?.subscribeOn(ThreadManager2.Schedulers.background)
                ?.observeOn(AndroidSchedulers.mainThread())
    }


    companion object {
        private const val TAG = "BaseCacheProvider"
        private const val CACHE_DIR = "page_cache"
        private val providers = ConcurrentHashMap<String, IDataProvider?>()
        fun getInstance(tag: String): IDataProvider? {
            // The first, unlocked check skips the lock once a tag has a provider. The second
            // check, inside the lock, stops two threads from each creating one for the same tag.
            // For example, getInstance("home") called twice returns the same object, backed by
            // home.txt.
            if (providers[tag] == null) {
                synchronized(BaseCacheProvider::class.java) {
                    if (providers[tag] == null) {
                        providers[tag] = BaseCacheProvider(tag)
                    }
                }
            }
            return providers[tag]
        }
    }


    private fun fileName(): String {
        val builder = StringOptimizer.obtainStringBuilder()
                .append(tag)
                .append(".txt")
        StringOptimizer.recycleStringBuilder(builder)
        return builder.toString()
    }

    private fun getFilePath(): String {
        return File(AppDirectories.getDirectory(CACHE_DIR), fileName()).absolutePath
    }

    private fun getFile(): File {
        return File(getFilePath())
    }

    private fun createFile(): Boolean {
        val file = getFile()
        // Returns true if the file already exists or was just created.
        return file.exists() || file.createNewFile()
    }

}
