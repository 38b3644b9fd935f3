/*
 * Produces processed copies of recorded voice clips with voice-change and beautify effects
 * applied, names each output after those effects, and reports the new clip's playing time. Each
 * public entry point does its work inside a block given to ThreadManager2.doPost, calls
 * convertToSegment for each clip with a "from" code, and passes the outcome to the caller's
 * callback through ThreadManager2.cancel. convertToSegment resolves the input and output paths
 * from uniqueId, decides whether AudioProcessorManager must run, and then measures the output
 * file. Output names are built only from the ids and the original name, so the same ids on the
 * same clip always give the same file.
 */
package com.tencent.dorlevel.recording

import com.dorlevel.audio.AudioProcessorManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.recording.record.data.VoicePreviewData
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import java.io.File

object VoiceChangeUtil {

    /**
     * Processes a single clip with from code 0, using the beautify id stored in the preview data
     * and the change id passed in; the callback receives null if processing fails.
     */
    fun changeVoiceToSegment(
        uniqueId: String,
        voiceChangeId: Int,
        voicePreviewData: VoicePreviewData,
        callback: (Pair<Int, String>?) -> Unit
    ) {
        ThreadManager2.doPost {
            val pair = voicePreviewData.run {
                convertToSegment(
                    uniqueId,
                    0,
                    voice.orginaudiofile,
                    voiceBeautifyId,
                    voiceChangeId
                )
            }
            // The callback is wrapped in a Runnable and handed to ThreadManager2.cancel instead of
            // being called directly inside the doPost block.
            ThreadManager2.cancel(Runnable {
                callback.invoke(pair)
            })
        }
    }

    /**
     * Applies one beautify id to every clip with from code 1, while each clip keeps its own change
     * id.
     */
    fun beautifyVoiceToAll(
        uniqueId: String,
        voiceBeautifyId: Int,
        previewDataList: List<VoicePreviewData>,
        callback: (Map<String, Pair<Int, String>>) -> Unit
    ) {
        ThreadManager2.doPost {
            // Results are keyed by each clip's resolved input URL. Failed clips are left out, an
            // empty list gives an empty map, and when two clips resolve to the same path only the
            // later result is kept.
            val map = HashMap<String, Pair<Int, String>>()
            previewDataList.forEach { data ->
                data.run {
                    val pair =
                        convertToSegment(
                            uniqueId,
                            1,
                            voice.orginaudiofile,
                            voiceBeautifyId,
                            voiceChangeId
                        )
                    pair?.let {
                        val realInputPath =
                            FeedDataConverter.toUrl(
                                RecordingSourceManager.getRecordFilePath(
                                    voice.orginaudiofile,
                                    uniqueId
                                )?.path ?: ""
                            )
                        map.put(realInputPath, it)
                    }
                }
            }
            ThreadManager2.cancel(Runnable {
                callback.invoke(map)
            })
        }
    }

    /**
     * Follows the same flow as beautifyVoiceToAll, but applies one change id with from code 0
     * while each clip keeps its own beautify id.
     */
    fun changeVoiceToAll(
        uniqueId: String,
        voiceChangeId: Int,
        previewDataList: List<VoicePreviewData>,
        callback: (Map<String, Pair<Int, String>>) -> Unit
    ) {
        ThreadManager2.doPost {
            val map = HashMap<String, Pair<Int, String>>()
            previewDataList.forEach { data ->
                data.run {
                    val pair =
                        convertToSegment(
                            uniqueId,
                            0,
                            voice.orginaudiofile,
                            voiceBeautifyId,
                            voiceChangeId
                        )
                    pair?.let {
                        val realInputPath =
                            FeedDataConverter.toUrl(
                                RecordingSourceManager.getRecordFilePath(
                                    voice.orginaudiofile,
                                    uniqueId
                                )?.path ?: ""
                            )
                        map.put(realInputPath, it)
                    }
                }
            }
            ThreadManager2.cancel(Runnable {
                callback.invoke(map)
            })
        }
    }

    fun convertToSegment(
        uniqueId: String,
        from: Int,//0: from voice change;1: from beautify;2: from both.
        originalAudioName: String,
        voiceBeautifyId: Int,

        voiceChangeId: Int,
        callback: ((Pair<Int, String>?) -> Unit)? = null
    ): Pair<Int, String>? {
        // When both ids are zero the name equals the original, so the output path is the same as
        // the input path.
        val convertVoiceFileName =
            getConvertedVoiceFileName(
                voiceChangeId,
                voiceBeautifyId,
                originalAudioName
            )//变声

        val realInputPath =
            FeedDataConverter.toUrl(
                RecordingSourceManager.getRecordFilePath(
                    originalAudioName,
                    uniqueId
                )?.path ?: ""
            )
        val realOutputPath =
            FeedDataConverter.toUrl(
                RecordingSourceManager.getRecordFilePath(
                    convertVoiceFileName,
                    uniqueId
                )?.path ?: ""
            )

        // Stays null unless processing returns 0 and the output file's play time can be read.
        var result: Pair<Int, String>? = null

        // 已存在的输出文件只在没有其他转换理由时才复用
        val needConvert = when {
            // Example: with from 0, voiceChangeId 0 and voiceBeautifyId 2, this branch and the
            // next one do not match. If the output file already exists, processing is skipped,
            // processResult is 0 and only the duration is read.
            from == 0 && voiceChangeId != 0 -> true
            from == 1 && voiceBeautifyId != 0 -> true
            from == 2 -> true
            // This branch is reached only when the from-specific branches do not match; a missing
            // output file forces processing.
            !RecordFileUtils.checkFileExist(realOutputPath) -> true
            else -> false
        }

        val processResult = if (needConvert) {
            // 开始转换人声
            AudioProcessorManager.processAudioData(
                realInputPath,
                realOutputPath,
                voiceBeautifyId,
                voiceChangeId
            )
        } else 0

        // Any nonzero result from AudioProcessorManager counts as a failure and leaves result
        // null.
        if (processResult == 0) {
            try {
                val convertedVoiceDuration = RecordFileUtils.getFilePlayTime(
                    BaseApplicationLike.getBaseApplication().application, File(
                        realOutputPath
                    )
                )
                result = Pair(convertedVoiceDuration, convertVoiceFileName)
            } catch (e: Exception) {
                // A failure to read the duration is logged instead of rethrown, and the method
                // returns null.
                LogUtil.i(
                    "VoiceChangeUtil",
                    "convertedVoiceInfo fail, also thinking of as converting failed, ${e.message}"
                )
            }
        }
        // The result is returned whether or not a callback is given; the public methods in this
        // object use the return value and pass no callback.
        callback?.let {
            ThreadManager2.cancel(Runnable {
                it.invoke(result)
            })
        }

        return result
    }

    private fun getConvertedVoiceFileName(
        voiceChangeId: Int,
        voiceBeautifyId: Int,
        fileName: String
    ): String {
        val name = StringBuilder()

        // Zero and negative ids add no prefix. Example: beautify 2, change 3 and "a.m4a" give
        // "vbvc-a.m4a", while beautify 0, change 3 give "vc-a.m4a".
        if (voiceChangeId > 0 || voiceBeautifyId > 0) {
            if (voiceBeautifyId > 0)
                name.append("vb")
            if (voiceChangeId > 0)
                name.append("vc")

            name.append("-")
        }

        return name.append(fileName).toString()
    }
}
