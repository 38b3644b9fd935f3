/*
 * Downloads one video section from its HLS playlist. fetchSectionInfo asks BoodoAnimeHandler for
 * the section's current entry on the wns scheduler and compares its cloud URL with the stored one.
 * It then resets the section, reports the info as already fetched, or decodes the playlist.
 * decodeM3u8 handles a master playlist by picking a variant and decoding it the same way. For a
 * level playlist it collects segments and key URIs, rewrites the playlist through
 * writePlayListFile, and queues key, video and cover sub-tasks once the stored keys are known.
 * isFetchedInfo moves between 0, 1 and 2, and mEncryptUrls is filled by decodeM3u8 and emptied by
 * the key-query callback.
 */
package com.tencent.dorlevel.download.comics.task

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.av.business.anim.BoodoAnimeHandler
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.download.common.VipComicM3U8Parser
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.nijigen.download.comics.db.TsFileKeyData
import com.tencent.dorlevel.download.comics.db.PictureData
import com.tencent.nijigen.download.comics.db.VideoFileData
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.Comparator
import java.util.HashSet

class VideoSectionDownloadTask(sectionData: SectionData) : SectionDownloadTask(sectionData) {
    /**
     * Key URIs taken from the level playlist's segments. It is a set, so a key shared by many
     * segments is kept once. It is emptied in the query callback or cleared when the playlist
     * write fails.
     */
    private val mEncryptUrls = HashSet<String>()
    /**
     * Orders variants by clarity, highest first.
     */
    private val mCompare: Comparator<VipComicM3U8Parser.MediaStream> = ResolutionComparator
    private var cloudUrl: String
    /**
     * URL of the level playlist, which is the variant's URL when reached through a master. It must
     * be set before writePlayListFile, which builds the prefix for relative segment names from it.
     */
    private var playListBaseUrl: String = ""
    /**
     * Set only in writePlayListFile's catch; decodeM3u8 resets it before each write and reads it
     * right after.
     */
    private var playListWriteFailed = false

    init {
        this.cloudUrl = sectionData.cloudUrl
    }

    override fun fetchSectionInfo() {
        // Reads whether an earlier fetch had completed (2) before marking this one in progress
        // (1).
        val wasFetched = isFetchedInfo == 2
        isFetchedInfo = 1
        val startLog = StringOptimizer.obtainStringBuilder().append(getLogInfo()).append(" to fetch section detail info")
        StringOptimizer.recycleStringBuilder(startLog)
        LogUtil.debug(TAG, startLog.toString())

        // The range is seqNo to seqNo, and only the first returned entry is used. Both subscribe
        // and observe run on wns, so the callbacks and decodeM3u8 also run there.
        BoodoAnimeHandler.fetchAnimationSectionList(sectionData.comicId,
                sectionData.seqNo, sectionData.seqNo)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(ThreadManager2.Schedulers.wns)
                .subscribe({
                    val firstObj = it.list.getOrNull(0)

                    if (firstObj != null) {
                        // Only the part before '?' is compared, so a change in the query alone
                        // does not count as a new URL. For example, "a/x.m3u8?t=1" and
                        // "a/x.m3u8?t=2" match. A null server URL compares as "".
                        if (cloudUrl.split("?")[0] != (firstObj.cloudUrl ?: "").split("?")[0]) {
                            val outTimeLog = StringOptimizer.obtainStringBuilder().append(getLogInfo()).append(" url outTime")
                            StringOptimizer.recycleStringBuilder(outTimeLog)
                            LogUtil.error(TAG, outTimeLog.toString())

                            // The stored section row and its directory are removed before the new
                            // URL is decoded, so files from the old playlist are not kept
                            // alongside the new ones.
                            comicDBHelper.deleteSection(sectionData)
                            FileUtils.delete(File(sectionData.dirPath))

                            isFetchedInfo = 0
                            cloudUrl = firstObj.cloudUrl ?: ""
                            sectionData.cloudUrl = cloudUrl
                            decodeM3u8(cloudUrl)

                        } else if (wasFetched) {
                            // A repeat call after a completed fetch with the same path passes
                            // straight to the base onFetchedInfo without decoding the playlist
                            // again.
                            isFetchedInfo = 2
                            // This must be qualified with super because this class's onFetchedInfo
                            // calls fetchSectionInfo, so an unqualified call would come back here.
                            super@VideoSectionDownloadTask.onFetchedInfo()
                        } else {
                            // On a first fetch with the same path, the server's URL, including its
                            // current query, still replaces the stored one before decoding.
                            cloudUrl = firstObj.cloudUrl ?: ""
                            sectionData.cloudUrl = cloudUrl
                            decodeM3u8(cloudUrl)
                        }
                    } else {
                        val failLog = StringOptimizer.obtainStringBuilder().append(getLogInfo()).append(" get section info fail")
                        StringOptimizer.recycleStringBuilder(failLog)
                        LogUtil.error(TAG, failLog.toString())
                        isFetchedInfo = 0
                        setStatus(4)
                    }
                }, {
                    val errorLog = StringOptimizer.obtainStringBuilder().append(getLogInfo())
                            .append(" get secrtion info fail ").append(it.message)
                    StringOptimizer.recycleStringBuilder(errorLog)
                    LogUtil.error(TAG, errorLog.toString())
                    isFetchedInfo = 0
                    setStatus(4)
                })
    }

    /**
     * The base class's onFetchedInfo is reached only through the super call inside
     * fetchSectionInfo.
     */
    override fun onFetchedInfo() = fetchSectionInfo()

    private fun decodeM3u8(m3u8Url: String) {
        // 对m3u8文件解码
        val result = Utils.getContentFromNet(m3u8Url)
        // The response bytes are decoded with the platform default charset.
        var m3u8 = String(result)
        LogUtil.debug("fetch m3u8 file success", m3u8)
        val m3U8Parser = VipComicM3U8Parser()
        val isDecodeSuccess = m3U8Parser.parse(m3u8Url, m3u8)

        if (!isDecodeSuccess) {
            LogUtil.error(TAG, "decode m3u8 fail")
            isFetchedInfo = 0
            setStatus(4)
            return
        }

        // Throws if the parser reported success but left no context.
        val context = m3U8Parser.context!!
        if (context.isMaster) {
            // A master playlist with no streams ends here without changing the status.
            if (context.streams.size > 0) {
                // After the descending sort, the first stream whose clarity is not above
                // sectionData.resolution is the best allowed one. If none qualifies, item stays
                // streams[0], the highest. For example, with clarities 1080, 720 and 480,
                // resolution 720 picks 720, and resolution 360 picks 1080.
                Collections.sort(context.streams, mCompare)
                var item = context.streams[0]

                val size: Int = context.streams.size

                for (i in 0 until size) {
                    val stream = context.streams[i]
                    if (stream.clarity <= sectionData.resolution) {
                        item = stream
                        break
                    }
                }

                // The chosen variant is decoded the same way. cloudUrl keeps its current value,
                // and the variant's own URL is the base later used for relative segment names.
                decodeM3u8(item.url)
            }
        } else {  // level m3u8
            // A level playlist with no segments queues nothing and leaves the status unchanged.
            if (context.segments.size > 0) {
                // One record per segment. They are turned into tasks only after the key query
                // returns.
                val waiteDownloadVideoBeans = ArrayList<VideoFileData>()
                for (segment in context.segments) {
                    val videoFileData = VideoFileData()

                    videoFileData.comicId = sectionData.comicId
                    videoFileData.sectionId = sectionData.sectionId
                    videoFileData.url = segment.url ?: ""
                    waiteDownloadVideoBeans.add(videoFileData)

                    val encryptionKeyUri = segment.encryptionKeyUri
                    if (encryptionKeyUri != null) {
                        mEncryptUrls.add(encryptionKeyUri)
                    }

                    // Logged inside the loop, so it shows the running count of distinct keys.
                    val sizeLog = StringOptimizer.obtainStringBuilder().append(getLogInfo())
                            .append(" encryptUrls size is ").append(mEncryptUrls.size)
                    StringOptimizer.recycleStringBuilder(sizeLog)
                    LogUtil.debug(TAG, sizeLog.toString())
                }

                // point the key URIs in the playlist at their local names
                for (segmentUri in mEncryptUrls) {
                    // The raw text is edited so that key references point at the local key names.
                    // This happens before writePlayListFile, which rewrites only the segment
                    // lines.
                    m3u8 = m3u8.replace(segmentUri, UrlUtils.toLocalName(segmentUri))
                }
                playListBaseUrl = m3u8Url
                playListWriteFailed = false
                writePlayListFile(m3u8)
                if (playListWriteFailed) {
                    LogUtil.error(TAG, "write playlist fail")
                    mEncryptUrls.clear()
                    isFetchedInfo = 0
                    setStatus(4)
                    return
                }


                // All sub-tasks are queued inside this callback, in order: keys, then video
                // segments, then the cover.
                ComicDBHelper().queryTsFileKeys(sectionData.comicId, sectionData.sectionId) {
                    isFetchedInfo = 2
                    val iterator = mEncryptUrls.iterator()

                    while (iterator.hasNext()) {
                        val segmentUri = iterator.next()
                        // Removing each URI as it is handled leaves mEncryptUrls empty for the
                        // next decode.
                        iterator.remove()

                        val keyName = UrlUtils.toLocalName(segmentUri)
                        // Keys are matched by local name, the same value stored in keyData.key, so
                        // keys already on record for this comic and section are not fetched again.
                        if (it.map { it.key }.contains(keyName)) {
                            continue
                        }

                        val keyData = TsFileKeyData()
                        keyData.key = keyName
                        keyData.comicId = sectionData.comicId
                        keyData.sectionId = sectionData.sectionId

                        // The task gets the remote key URI to fetch and the record naming its
                        // local copy.
                        val keyTask = TsFileKeyTask(keyData,segmentUri)
                        addSubTask(keyTask)
                    }

                    for (bean in waiteDownloadVideoBeans) {
                        // Every segment task carries the section's resolution.
                        addSubTask(VideoDownloadTask(bean,sectionData.resolution))
                    }

                    if (TextUtils.isEmpty(sectionData.coverPath)) {
                        val segment = PictureData()
                        segment.comicId = sectionData.comicId
                        segment.sectionId = sectionData.sectionId
                        segment.url = sectionData.coverUrl
                        // Index -1 marks the picture segment. It is queued only when the section
                        // has no cover yet, and its URL is taken from coverUrl.
                        segment.index = -1
                        val pictureTask = PictureDownloadTask(segment)
                        addSubTask(pictureTask)
                    }
                }
            }
        }
    }

    /**
     * Returns a positive value when lhs has lower clarity, so higher clarity sorts first.
     * Collections.sort is stable, so streams of equal clarity keep their playlist order.
     */
    private object ResolutionComparator: Comparator<VipComicM3U8Parser.MediaStream> {
        override fun compare(lhs: VipComicM3U8Parser.MediaStream, rhs: VipComicM3U8Parser.MediaStream): Int {
            return when {
                lhs.clarity < rhs.clarity -> 1
                lhs.clarity > rhs.clarity -> -1
                else -> 0
            }
        }
    }

    private fun writePlayListFile(m3u8File:String) {
        val type = AccountUtil.getLoginType().toString()
        val sb = StringBuilder()
        // The prefix runs up to and including the last '/' of the level playlist URL. For example,
        // ".../v/index.m3u8" gives ".../v/".
        val prefix = playListBaseUrl.substring(0, playListBaseUrl.lastIndexOf("/") + 1)

        // Splits on the system line separator and drops trailing empty lines.
        val lines = m3u8File.split(Regex(System.getProperty("line.separator"))).dropLastWhile { it.isEmpty() }.toTypedArray()
        var counter = 0
        while (counter < lines.size) {
            val line = lines[counter]
            sb.append(line).append(System.getProperty("line.separator"))

            // Each #EXTINF line is copied, and the line after it is taken as the segment URI and
            // replaced by its local name. All other lines are copied unchanged.
            if (line.startsWith("#EXTINF")) {
                counter++
                val segmentOrSegmentList = lines[counter]
                // A line starting with "http" is used as it is; any other line is joined to the
                // prefix.
                val finalUrl = if (segmentOrSegmentList.startsWith("http")) {
                    segmentOrSegmentList
                } else {
                    val urlBuilder = StringOptimizer.obtainStringBuilder().append(prefix).append(segmentOrSegmentList)
                    StringOptimizer.recycleStringBuilder(urlBuilder)
                    urlBuilder.toString()
                }

                // The original query is appended after the local name. For example, "seg1.ts?k=v"
                // becomes toLocalName(prefix + "seg1.ts?k=v") followed by "?k=v".
                val queryIndex = segmentOrSegmentList.indexOf("?")
                sb.append(UrlUtils.toLocalName(finalUrl))
                        .append(if (queryIndex >= 0) segmentOrSegmentList.substring(queryIndex) else "")
                        .append(System.getProperty("line.separator"))
            }
            counter++
        }

        var outputStream: FileOutputStream? = null
        try {
            // Written as playList.m3u8 inside the section's data path, whose directory is created
            // if it does not exist.
            val playListFile = File(Utils.getSectionDataFilePath(sectionData))
            if (!playListFile.exists()) {
                playListFile.mkdirs()
            }
            val pathBuilder = StringOptimizer.obtainStringBuilder().append(playListFile.absolutePath)
                    .append("/playList.m3u8")
            StringOptimizer.recycleStringBuilder(pathBuilder)
            val playListPath = pathBuilder.toString()
            outputStream = FileOutputStream(playListPath)
            outputStream.write(sb.toString().toByteArray())
            outputStream.flush()
        } catch (e: Exception) {
            // decodeM3u8 reads this after the call, then clears the keys and sets status 4.
            playListWriteFailed = true
            val writeLog = StringOptimizer.obtainStringBuilder().append("writePlayListFile failed ").append(e.message)
            StringOptimizer.recycleStringBuilder(writeLog)
            LogUtil.error(TAG, writeLog.toString())
        } finally {
            // A failed close is only logged and does not set playListWriteFailed, so the write
            // still counts as successful.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: Exception) {
                    val closeLog = StringOptimizer.obtainStringBuilder().append("outputStream.close() failed ").append(e.message)
                    StringOptimizer.recycleStringBuilder(closeLog)
                    LogUtil.error(TAG, closeLog.toString())
                }
            }
        }
    }
}
