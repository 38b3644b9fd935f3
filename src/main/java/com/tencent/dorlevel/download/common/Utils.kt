/*
 * Manages the local download store for comics and animations. It caches which sections other
 * accounts hold, and it deletes comic and section rows and files while keeping data that another
 * account still uses. It also maps video resolution codes to labels, converts hex, fetches bytes
 * over HTTP and builds storage paths. The two preload methods fill a per-comic cache of other
 * accounts' section ids and set a flag, and clear empties both. deleteSection reads that cache
 * only once the flag is set and falls back to a database query otherwise, while deleteComicOrAnim
 * always queries rows itself. All path helpers are rooted at DownLoadConstants.DIR_PATH.
 */
package com.tencent.dorlevel.download.common

import android.content.Context
import android.text.TextUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.comics.data.SectionEvent
import com.tencent.dorlevel.download.comics.data.SimpleSectionData
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toIntOrDefault
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The only shared state in this singleton is the preload cache and its flag, which every caller
 * reads and changes.
 */
object Utils {

    const val TAG = "MyComicDownloadUtils"

    /**
     * Set by either preload callback and reset by clear; deleteSection trusts
     * otherUserSectionDataCache only while this is true.
     */
    private var isPreload = false

    /**
     * Keyed by comicId, then by sectionId, and filled from rows whose uin differed from the
     * account uid at preload time. deleteSection only checks whether a sectionId key is present.
     */
    private val otherUserSectionDataCache: HashMap<String, HashMap<String, SimpleSectionData>> = HashMap()

    /**
     * Runs the per-comic query, rebuilds this comic's cache entry, then gives the caller only the
     * current account's rows with status 2. For example, one row of another uin for section A plus
     * two of mine with status 2 and 1 yield a cache of {A} and a list of one row. The action runs
     * inside the query callback, after isPreload is already true.
     */
    fun preloadSectionDataForComic(comicId: String, action: (List<SectionData>) -> Unit) {
        LogUtil.debug(TAG, buildString {
            append("start preload sectionData comicId is ").append(comicId)
        })
        val myUin = AccountUtil.LoginState.getUid().toString()
        ComicDBHelper().querySections(comicId, filePath = null) {
            // Replacing rather than merging drops section ids left from an earlier preload of the
            // same comic.
            otherUserSectionDataCache[comicId] = hashMapOf()
            val currentAccountSectionData = ArrayList<SectionData>()
            it.forEach {
                // Rows are told apart per account by comparing uin with the uid string.
                if (it.uin != myUin) {
                    // Only the sectionId is kept, so rows of several other accounts for one
                    // section collapse into one key.
                    otherUserSectionDataCache[comicId]!![it.sectionId] = SimpleSectionData(it.sectionId)
                } else {
                    if (it.status == 2) {
                        currentAccountSectionData.add(it)
                    }
                }
            }
            isPreload = true
            action(currentAccountSectionData)
            LogUtil.debug(TAG, "preload sectionData comicId is $comicId complete")
        }
    }

    /**
     * Scans every section row across all comics and adds other accounts' section ids to the cache.
     * Unlike the per-comic version it only adds keys, so entries from earlier preloads stay until
     * clear is called.
     */
    fun preloadAllSectionData() {
        LogUtil.debug(TAG, "start preload all sectionData")
        val myUin = AccountUtil.LoginState.getUid().toString()
        ComicDBHelper().querySections(filePath = null) {
            it.forEach {
                if (it.uin != myUin) {
                    val temp = otherUserSectionDataCache[it.comicId]
                    if (temp == null) {
                        otherUserSectionDataCache[it.comicId] = hashMapOf()
                        otherUserSectionDataCache[it.comicId]!![it.sectionId] = SimpleSectionData(it.sectionId)
                    } else {
                        temp[it.sectionId] = SimpleSectionData(it.sectionId)
                    }
                }
            }
            isPreload = true
            LogUtil.debug(TAG, "preload all sectionData complete")
        }
    }

    /**
     * Resets cache and flag together, so deleteSection falls back to querying the database until a
     * preload runs again.
     */
    fun clear() {
        otherUserSectionDataCache.clear()
        isPreload = false
    }

    /**
     * Deletes one account's copy of a comic, and does nothing at all when deleteFile is false. If
     * no comic row has another uin and this owner's row has status 2, the whole comic's records,
     * rows and directory go. Otherwise only sections that nobody else holds are removed.
     */
    fun deleteComicOrAnim(comicData: ComicData, deleteFile: Boolean) {
        val dbHelper = ComicDBHelper()
        // Here the owner is comicData.uin and is compared with each row's uin, as in deleteSection.
        val myUin = comicData.uin
        if (deleteFile) {
            dbHelper.queryComics(comicData.comicId) {
                // Any row with a different uin means another account also has this comic.
                val isHasOtherUser = (it.firstOrNull { it.uin != myUin } != null)
                // Falls back to comicData.status when the query returned no row for this owner, so
                // the passed object alone can mark the comic as finished.
                val isDownLoadFinish = it.firstOrNull { it.uin == myUin }?.let { data -> data.status == 2 }
                        ?: (comicData.status == 2)
                if (!isHasOtherUser && isDownLoadFinish) {
                    LogUtil.debug(TAG, buildString {
                        append("delete all comic ").append(comicData.comicId).append(" uin is ").append(myUin)
                    })
                    dbHelper.querySections(comicData.comicId,
                            filePath = myUin) { deleteSectionList ->
                        dbHelper.runInTransaction {
                            dbHelper.updateComicStatus(comicData.comicId, filePath = myUin
                                    , status = 2)
                            // comicOrAnimationType 0 selects deleteSectionRecord, anything else
                            // deleteComicSection. deleteSection makes the same split.
                            if ((comicData.comicOrAnimationType == 0)
                                    || comicData.comicOrAnimationType == null) {
                                dbHelper.deleteSectionRecord(comicData.comicId)
                            } else {
                                dbHelper.deleteComicSection(comicData.comicId)
                            }
                            dbHelper.removeComic(comicData)
                            // Subscribers receive the owner's section list as it was read before
                            // the deletion.
                            RxBus.instance.post(SectionEvent(deleteSectionList, 1))
                            // Removes the whole comic directory, which is the parent of every
                            // section path built by the helpers below.
                            FileUtil.deleteFile(File(getComicDataFilePath(comicData.comicId)))
                            LogUtil.debug(TAG, buildString {
                                append("delete all comic ").append(comicData.comicId).append(" complete uin is ").append(myUin)
                            })
                        }
                    }
                } else {
                    // 有其他人下载过或未下载完成, 只删除当前用户下载的章节
                    val otherUserSectionMap = HashMap<String, Int>()
                    val currentUserSectionMap = HashMap<String, SectionData>()
                    val isDownLoadFinishFinal = isDownLoadFinish

                    dbHelper.querySections(comicData.comicId, filePath = null) { sectionList ->
                        sectionList.forEach {
                            if (it.uin == myUin) {
                                // A second row for the same owner and section is logged and
                                // reported but not counted, so the owner adds at most one to each
                                // count.
                                if (currentUserSectionMap[it.sectionId] != null) {
                                    LogUtil.error(TAG, buildString {
                                        append(myUin).append(' ')
                                                .append(comicData.comicId).append(' ')
                                                .append(it.sectionId).append(" is not only one")
                                    })
                                    ReportManager2.report("delete", "comic", buildString {
                                        append(myUin).append(' ')
                                                .append(comicData.comicId).append(' ')
                                                .append(it.sectionId).append(" is not only one")
                                    })
                                } else {
                                    currentUserSectionMap[it.sectionId] = it
                                    val count = otherUserSectionMap[it.sectionId] ?: 0
                                    otherUserSectionMap[it.sectionId] = count + 1
                                }
                            } else {
                                val count = otherUserSectionMap[it.sectionId] ?: 0
                                otherUserSectionMap[it.sectionId] = count + 1
                            }
                        }
                        LogUtil.debug(TAG, buildString {
                            append("delete some sections in this comic ").append(comicData.comicId).append(" uin is ").append(myUin)
                        })

                        dbHelper.runInTransaction {
                            // The comic row is removed only when the owner had finished, while the
                            // status update below runs in either case.
                            if (isDownLoadFinishFinal) {
                                dbHelper.removeComic(comicData)
                            }
                            dbHelper.updateComicStatus(comicData.comicId,
                                    filePath = myUin, status = 2)
                            otherUserSectionMap.entries.forEach {
                                // A count of 1 means a single holder, and that holder is the owner
                                // only when the section is in currentUserSectionMap. For example,
                                // section S with my row and one other row counts 2 and is skipped,
                                // so both its files and its records stay.
                                if (it.value == 1) {
                                    val sectionData = currentUserSectionMap[it.key]
                                    // Files and section records go only when the owner's row for
                                    // this section has status 2.
                                    if (sectionData != null && sectionData.status == 2) {
                                        LogUtil.debug(TAG, buildString {
                                            append(sectionData.describe()).append(" delete file uin is ").append(myUin)
                                        })
                                        if ((comicData.comicOrAnimationType == 0)
                                                || comicData.comicOrAnimationType == null) {
                                            dbHelper.deleteSectionRecord(sectionData.comicId, sectionData.sectionId)
                                        } else {
                                            dbHelper.deleteComicSection(sectionData.comicId, sectionData.sectionId)
                                        }
                                        sectionData.dirPath.run { FileUtil.deleteFile(File(this)) }
                                    }else {
                                        // Sections held by the owner alone but without status 2
                                        // leave the map, so they are left out of the event posted
                                        // below.
                                        currentUserSectionMap.remove(it.key)
                                    }
                                }
                            }
                            LogUtil.debug(TAG, buildString {
                                append("delete some sections complete uin is ").append(myUin)
                            })
                        }
                        // Posted after the transaction with the owner's remaining sections,
                        // including shared ones whose files were kept.
                        RxBus.instance.post(SectionEvent(currentUserSectionMap.values.toList(),
                                1))
                    }
                }
            }
        }
    }

    /**
     * Removes one account's row for a section. When deleteFile is true and no other uin holds the
     * section, it also removes the record and directory in one transaction. With deleteFile false
     * only the row is deleted and files stay in place.
     */
    fun deleteSection(sectionData: SectionData, deleteFile: Boolean) {
        val dbHelper = ComicDBHelper()
        // The owner is taken from uin. Any row with another uin counts as another
        // holder.
        val myUin = sectionData.uin
        LogUtil.debug(TAG, buildString {
            append("want to delete Section [").append(sectionData.comicId)
                    .append(' ').append(sectionData.sectionId)
                    .append("] deleteFile == ").append(deleteFile).append(" uin is ").append(myUin)
        })
        if (deleteFile) {
            // The preload cache answers without a query whether another account holds this
            // section, and a section missing from the cache counts as held by nobody else.
            if (isPreload) {
                LogUtil.debug(TAG, "have preload data so I dont need query again")
                val value = otherUserSectionDataCache[sectionData.comicId]
                if (value?.get(sectionData.sectionId) != null) {
                    dbHelper.deleteSection(sectionData)
                    LogUtil.debug(TAG, buildString {
                        append("other people has the ").append(sectionData.describe())
                                .append(" info so just delete db data, current uin is ").append(myUin)
                    })
                } else {
                    dbHelper.runInTransaction {
                        dbHelper.deleteSection(sectionData)
                        if (sectionData.comicOrAnimationType == 0 || sectionData.comicOrAnimationType == null) {
                            dbHelper.deleteSectionRecord(sectionData.comicId, sectionData.sectionId)
                        } else {
                            dbHelper.deleteComicSection(sectionData.comicId, sectionData.sectionId)
                        }
                        FileUtil.deleteFile(File(sectionData.dirPath))
                        LogUtil.debug(TAG, buildString {
                            append("no other people has the ").append(sectionData.describe())
                                    .append(" info so delete the file and picture db data, current uin is ").append(myUin)
                        })
                    }
                }
            } else {
                // Without a preload, the miss is logged as an error and reported before a query
                // for just this comic and section.
                LogUtil.error(TAG, "dont have preload data so I need query again")
                ReportManager2.report("delete", "comic", buildString {
                    append(myUin).append(' ')
                            .append(sectionData.comicId).append(' ')
                            .append(sectionData.sectionId)
                            .append(" dont have preload data so I dont need query again")
                })
                dbHelper.querySections(sectionData.comicId,
                        sectionData.sectionId, filePath = null) { sectionList ->
                    val other = sectionList.firstOrNull { it.uin != myUin }
                    if (other != null) {
                        dbHelper.deleteSection(sectionData)
                        LogUtil.debug(TAG, buildString {
                            append("other people has the ").append(sectionData.describe())
                                    .append(" info so just delete db data, current uin is ").append(myUin)
                        })
                    } else {
                        dbHelper.runInTransaction {
                            dbHelper.deleteSection(sectionData)
                            if (sectionData.comicOrAnimationType == 0 || sectionData.comicOrAnimationType == null) {
                                dbHelper.deleteSectionRecord(sectionData.comicId, sectionData.sectionId)
                            } else {
                                dbHelper.deleteComicSection(sectionData.comicId, sectionData.sectionId)
                            }
                            FileUtil.deleteFile(File(sectionData.dirPath))
                            LogUtil.debug(TAG, buildString {
                                append("no other people has the ").append(sectionData.describe())
                                        .append(" info so delete the file and picture db data, current uin is ").append(myUin)
                            })
                        }
                    }
                }
            }
        } else {
            dbHelper.deleteSection(sectionData)
        }
    }

    /**
     * Maps a resolution name to its numeric code, and any other name, including different letter
     * case, gives 0. getVideoResolutionDes reverses this for codes 1 to 4.
     */
    fun getVideoResolution(name: String): Int {
        return when (name) {
            "sd" -> 2
            "msd" -> 1
            "hd" -> 3
            "shd" -> 4
            else -> 0
        }
    }

    fun getVideoResolutionDes(resolution: Int): String {
        return when (resolution) {
            2 -> "sd"
            1 -> "msd"
            3 -> "hd"
            4 -> "shd"
            else -> "unKnown"
        }
    }

    /**
     * Returns the localised label for codes 1 to 4 and an empty string for any other code.
     */
    fun getVideoResolutionName(resolution: Int, context: Context): String {
        return when (resolution) {
            2 -> context.getString(R.string.resolution_sd)
            1 -> context.getString(R.string.resolution_msd)
            3 -> context.getString(R.string.resolution_hd)
            4 -> context.getString(R.string.resolution_shd)
            else -> {
                ""
            }
        }
    }

    /**
     * Reads the characters at even indexes, pairs each with the next character and parses the pair
     * as one base-16 value cut to a byte. For example "0aff" gives two bytes, 10 and -1. An empty
     * or odd-length string yields an empty array, and the odd length is only logged. A pair that
     * is not valid hex becomes whatever toIntOrDefault returns, converted to a byte.
     */
    fun hex2byte(hex: String): ByteArray {
        val data = ArrayList<Byte>()
        if (!TextUtils.isEmpty(hex)) {
            if (hex.length % 2 == 0) {
                hex.toCharArray().forEachIndexed { index, c ->
                    if (index % 2 == 0) {
                        data.add(buildString { append(c).append(hex[index + 1]) }.toIntOrDefault(radix = 16).toByte())
                    }
                }
            } else {
                LogUtil.debug(TAG, buildString {
                    append("translate ").append(hex).append(" is not correct")
                })
            }
        }
        return data.toByteArray()
    }

    /**
     * Writes each byte as two lowercase hex digits, and %02x formats a negative Byte by its
     * unsigned bits, so -1 gives "ff". Null gives an empty string, and the builder's starting
     * capacity is only a hint that grows as needed.
     */
    fun byteHexToStringHex(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }

        val sb = StringBuilder(bytes.size)
        bytes.forEach {
            sb.append(String.format("%02x", it))
        }

        return sb.toString()
    }

    /**
     * Performs a blocking GET with a new client that has 10-second connect, read and write
     * timeouts, and sends the cookie string from CookieRefreshHelper. A non-success status or any
     * thrown error is reported, logged and turned into an empty array, the same result as an empty
     * body.
     */
    fun getContentFromNet(url: String): ByteArray {
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()

        return try {
            val request = Request.Builder()
                    .url(url)
                    .addHeader("cookie",
                            CookieRefreshHelper
                                    .getInstance()
                                    .getCookieString("https://www.qq.com"))
                    .build()

            // use closes the response on both branches after the body is read, and a null body
            // becomes an empty array.
            okHttpClient.newCall(request).execute().run { use {
                if (isSuccessful) {
                    body()?.bytes() ?: ByteArray(0)
                } else {
                    ReportManager2.report("download", "comic", url, message())
                    LogUtil.error(TAG, buildString { append("getContentFromNet failed ").append(message()) })
                    ByteArray(0)
                }
            } }

        } catch (e: Throwable) {
            ReportManager2.report("download", "comic", url, e.message ?: e.toString())
            LogUtil.error(TAG, buildString { append("getContentFormNet error ").append(e.message) })
            return ByteArray(0)
        }
    }

    fun getVideoPlayFileUrl(sectionData: SectionData): String {
        return buildString {
            // dirPath holds the section directory, and the playlist sits directly inside it.
            append("file://").append(sectionData.dirPath).append(File.separator).append("playList.m3u8")
        }
    }

    /**
     * Layout is DIR_PATH/comicId/sectionId/resolution, so each resolution of an animation section
     * gets its own directory under the section.
     */
    fun getAnimationSectionDataFilePath(comicId: String, sectionId: String, resolution: Int): String {
        return buildString {
            append(DownLoadConstants.DIR_PATH).append(File.separator).append(comicId).append(File.separator).append(sectionId)
                    .append(File.separator).append(resolution)
        }
    }

    /**
     * Same layout as the animation path but without the resolution level.
     */
    fun getComicSectionDataFilePath(comicId: String, sectionId: String): String {
        return buildString {
            append(DownLoadConstants.DIR_PATH).append(File.separator).append(comicId).append(File.separator).append(sectionId)
        }
    }

    fun getSectionDataFilePath(sectionData: SectionData): String {
        // comicOrAnimationType 0 takes the path without a resolution level, otherwise resolution is
        // appended.
        return if (sectionData.comicOrAnimationType == 0 || sectionData.comicOrAnimationType == null) {
            getComicSectionDataFilePath(sectionData.comicId, sectionData.sectionId)
        } else {
            getAnimationSectionDataFilePath(sectionData.comicId, sectionData.sectionId, sectionData.resolution)
        }
    }

    /**
     * Parent of every section path built above, and deleteComicOrAnim removes this directory to
     * drop a whole comic.
     */
    fun getComicDataFilePath(comicId: String): String {
        return buildString {
            append(DownLoadConstants.DIR_PATH)
                    .append(File.separator)
                    .append(comicId)
        }
    }
}
