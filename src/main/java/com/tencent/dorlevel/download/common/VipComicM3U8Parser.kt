/*
 * Turns the text of an HLS playlist into an M3U8Context holding either a master list of variant
 * streams or a media list of segments. parse checks the header and then walks the lines once,
 * storing simple tags on the context. A stream-info or segment-duration tag takes the following
 * line as its URL. If that URL does not start with "http", it is prefixed with the playlist's
 * directory. parseStream and parseSegment each build one record and append it to the context parse
 * created, so parse must run first, and the latest key tag is passed to every later segment.
 */
package com.tencent.dorlevel.download.common

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toFloatOrDefault
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.utils.view.toLongOrDefault

class VipComicM3U8Parser {

    /**
     * Replaced by every parse call that passes the empty-input check, so records from an earlier
     * parse are dropped; null until then.
     */
    private var currentContext: M3U8Context? = null

    val context: M3U8Context?
        get() = currentContext

    fun parse(url: String, context: String): Boolean {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(context)) {
            LogUtil.debug(TAG, "url or context is invalid")
            return false
        }

        currentContext = M3U8Context()
        currentContext!!.url = url

        if (url.lastIndexOf("/") < 0) {
            LogUtil.debug(TAG, "can not find base url")
            return false
        }
        val baseUrl = url.substring(0, url.lastIndexOf("/") + 1)
        var keyInfo = ""

        val delim = System.getProperty("line.separator")
        // Splits on the system line separator and drops trailing empty lines, so a final newline
        // does not add blank entries.
        val lines = context.split(delim.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // The header must be exactly the first line, with no leading blank line or extra spaces.
        if (M3U_TOKEN != lines[0]) {
            LogUtil.debug(TAG, "invalid m3u8 format")
            return false
        }

        var i = 1
        while (i < lines.size) {
            val line = lines[i]
            if (TextUtils.isEmpty(line)) {
                i++
                continue
            }

            // find end token
            if (END_TOKEN == line) {
                LogUtil.debug(TAG, "find end token")
                break
            }

            if (line.startsWith(PROPERTY_TOKEN)) {
                // Splits with a limit of 2 so values that themselves contain colons, such as key
                // URIs, stay whole in data[1].
                val data = line.split(":".toRegex(), 2).toTypedArray()
                if (data.size != 2) {
                    val builder = StringOptimizer.obtainStringBuilder()
                    builder.append("Invalid m3u property tag ").append(line)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                    i++
                    continue
                }

                if (data[0] == "#EXT-X-VERSION") {
                    currentContext!!.version = data[1].toIntOrDefault()
                } else if (data[0] == "#EXT-X-MEDIA-SEQUENCE") {
                    currentContext!!.mediaSequence = data[1].toIntOrDefault()
                } else if (data[0] == "#EXT-X-ALLOW-CACHE") {
                    currentContext!!.allowCache = "YES" == data[1]
                } else if (data[0] == "#EXT-X-TARGETDURATION") {
                    currentContext!!.targetDuration = data[1].toIntOrDefault()
                } else if (data[0] == "#EXT-X-STREAM-INF") {
                    // master m3u8
                    currentContext!!.isMaster = true
                    val dataUrl = lines[++i]
                    if (dataUrl.startsWith("http")) {
                        parseStream(dataUrl, data[1])
                    } else {
                        val builder = StringOptimizer.obtainStringBuilder()
                        builder.append(baseUrl).append(dataUrl)
                        StringOptimizer.recycleStringBuilder(builder)
                        parseStream(builder.toString(), data[1])
                    }
                } else if (data[0] == "#EXT-X-KEY") {
                    // Only the attribute text is kept, and it applies to every following segment
                    // until another key tag replaces it.
                    keyInfo = data[1]
                }
                i++
            } else if (line.startsWith(SEGMENT_TOKEN)) {
                // Commas are removed before splitting, so "#EXTINF:10.0," becomes "#EXTINF:10.0"
                // and data[1] is "10.0".
                val tag = line.replace(",", "")
                // No split limit here, so a duration line with a second colon yields more than two
                // parts and is skipped.
                val data = tag.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (data.size != 2) {
                    val builder = StringOptimizer.obtainStringBuilder()
                    builder.append("Invalid m3u segment tag ").append(tag)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                    i++
                    continue
                }
                // The line after the duration tag is always treated as the segment URL, whatever
                // it contains.
                val dataUrl = lines[++i]
                if (dataUrl.startsWith("http")) {
                    parseSegment(dataUrl, data[1], keyInfo)
                } else {
                    val builder = StringOptimizer.obtainStringBuilder()
                    builder.append(baseUrl).append(dataUrl)
                    StringOptimizer.recycleStringBuilder(builder)
                    parseSegment(builder.toString(), data[1], keyInfo)
                }
                i++
            } else {
                // Comments, unknown tags and URL lines without a preceding tag are skipped.
                i++
            }
        }

        return true
    }

    /**
     * Reads comma-separated NAME=VALUE pairs from the stream-info text; clarity is derived only
     * when that text is non-empty, and the stream is added even with no recognised pairs.
     */
    private fun parseStream(url: String, streamInfo: String): Boolean {
        val stream = MediaStream()
        stream.url = url
        val prop = streamInfo
        if (!TextUtils.isEmpty(prop)) {
            val props = prop.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (p in props) {
                if (TextUtils.isEmpty(p)) {
                    continue
                }
                // Pairs that do not split into exactly two parts, such as a bare flag, are
                // skipped.
                val data = p.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (data.size != 2) {
                    continue
                }
                if (data[0] == "PROGRAM-ID") {
                    stream.programId = data[1].toIntOrDefault()
                } else if (data[0] == "BANDWIDTH") {
                    stream.bandwidth = data[1].toIntOrDefault()
                } else if (data[0] == "AVERAGE-BANDWIDTH") {
                    stream.averageBandwidth = data[1].toIntOrDefault()
                } else if (data[0] == "FRAME-RATE") {
                    stream.frameRate = data[1].toFloatOrDefault()
                } else if (data[0] == "CODECS") {
                    stream.codecs = data[1]
                } else if (data[0] == "RESOLUTION") {
                    stream.resolution = data[1]
                }
            }
            stream.clarity = getClarity(stream.resolution)
        }

        currentContext!!.streams.add(stream)
        return false
    }

    /**
     * Buckets by the width before the "x": "1280x720" gives width 1280, which falls in 960..1599
     * and maps to SHD. Below 480 is SD, 480..959 is HD, and 1600 or more is FHD. A null, empty or
     * non-positive width gives UNKNOWN, and FLU is never returned here.
     */
    private fun getClarity(resolution: String?): Int {
        var clarity = MEDIA_CLARITY_UNKNOWN
        if (!TextUtils.isEmpty(resolution)) {
            val reso = resolution!!.split("x".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (reso.isNotEmpty()) {
                val width = reso[0].toIntOrDefault()
                if (width > 0) {
                    if (width < 480) {
                        clarity = MEDIA_CLARITY_SD
                    } else if (width < 960) {
                        clarity = MEDIA_CLARITY_HD
                    } else if (width < 1600) {
                        clarity = MEDIA_CLARITY_SHD
                    } else {
                        clarity = MEDIA_CLARITY_FHD
                    }
                }
            }
        }

        return clarity
    }

    /**
     * Needs currentContext already created by parse, since the segment is appended to it; rejects
     * an empty URL or duration text.
     */
    fun parseSegment(url: String, context: String, decryptionInfo: String): Boolean {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(context)) {
            LogUtil.debug(TAG, "parseSegment url or context is invalid")
            return false
        }

        val segment = M3U8Segment()
        segment.url = url
        segment.duration = context.toFloatOrDefault()

        var startOffset: Long = 0
        var endOffset: Long = 0
        val paramPos = url.indexOf("?")
        // With no "?" the whole URL is scanned for start and end pairs; a "?" at index 0 is also
        // treated this way.
        val paramPart = if (paramPos > 0) url.substring(paramPos + 1) else url
        val params = paramPart.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (prop in params) {
            val data = prop.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (data.size != 2) {
                continue
            }
            if (data[0] == "start") {
                startOffset = data[1].toLongOrDefault()
            } else if (data[0] == "end") {
                endOffset = data[1].toLongOrDefault()
            }
        }
        // The range is inclusive, so start=0 and end=999 give size 1000; size stays 0 when end is
        // missing or not above start.
        if (endOffset > startOffset) {
            segment.size = endOffset - startOffset + 1
        }

        if (!TextUtils.isEmpty(decryptionInfo)) {
            // The key attributes are split on commas, and only the KEY and URI fields change the
            // segment.
            val props = decryptionInfo.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (p in props) {
                // A limit of 2 keeps any "=" inside the value, as in base64 text, from splitting
                // it further.
                val data = p.split("=".toRegex(), 2).toTypedArray()
                if (data.size != 2) {
                    continue
                }
                if (data[0] == "KEY") {
                    if (data[1] == "NONE") {
                        segment.encrypted = false
                    } else if (data[1] == "AES-128") {
                        segment.encrypted = true
                        segment.encryptionMethod = VipComicM3U8Parser.SEGMENT_ENCRYPT_AES128
                    } else if (data[1] == "SAMPLE-AES") {
                        segment.encrypted = true
                        segment.encryptionMethod = SEGMENT_ENCRYPT_SAMPLEAES
                    } else {
                        segment.encrypted = false
                    }
                } else if (data[0] == "URI") {
                    segment.encryptionKeyUri = data[1].replace("\"", "")
                } else if ("IV" == data[0]) {
                    // no op
                }
            }
        }

        currentContext!!.segments.add(segment)

        return false
    }

    /**
     * Playlist-level values plus the records collected during one parse: streams for a master
     * playlist, segments for a media playlist.
     */
    class M3U8Context {
        var url: String? = null
        var version: Int = 0
        var allowCache: Boolean = false
        var mediaSequence: Int = 0
        var targetDuration: Int = 0
        var isMaster: Boolean = false
        val segments: MutableList<M3U8Segment> = mutableListOf()
        val streams: MutableList<MediaStream> = mutableListOf()
    }

    /**
     * A size of 0 means the URL carried no usable start/end byte range.
     */
    class M3U8Segment {
        var url: String? = null
        var duration: Float = 0.toFloat()
        var encrypted: Boolean = false
        var size: Long = 0
        var encryptionMethod: Int = 0
        var encryptionKeyUri: String? = null
    }

    /**
     * Attributes of one variant from a stream-info tag, with clarity derived from its resolution
     * width.
     */
    class MediaStream {
        var url: String = ""
        var programId: Int = 0
        var bandwidth: Int = 0
        var averageBandwidth: Int = 0
        var frameRate: Float = 0.toFloat()
        var codecs: String? = null
        var resolution: String? = null
        var clarity: Int = 0
    }

    companion object {
        private const val TAG = "VipComicM3U8Parser"
        private const val M3U_TOKEN = "#EXTM3U"
        private const val PROPERTY_TOKEN = "#EXT-X-"
        private const val END_TOKEN = "#EXT-X-ENDLIST"
        private const val SEGMENT_TOKEN = "#EXTINF"
        /**
         * Clarity codes rise with the width bucket chosen in getClarity, with 0 for an unknown
         * width.
         */
        const val MEDIA_CLARITY_UNKNOWN = 0
        const val MEDIA_CLARITY_SD = 1
        const val MEDIA_CLARITY_HD = 2
        const val MEDIA_CLARITY_SHD = 3
        const val MEDIA_CLARITY_FHD = 4
        const val MEDIA_CLARITY_FLU = 5
        const val SEGMENT_ENCRYPT_AES128 = 1
        const val SEGMENT_ENCRYPT_SAMPLEAES = 1
    }
}
