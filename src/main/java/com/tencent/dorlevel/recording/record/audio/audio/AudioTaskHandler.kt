/*
 * Turns a recording's audio pieces and an optional music track into one mixed output file and
 * reports the outcome through audioMixListener. The recording pieces for a uniqueId are gathered,
 * any that are not usable wav files are decoded, and all of them are concatenated into one file.
 * With music, the track is decoded, repeated whole as many times as it fits into the recording
 * length, topped up with a cut from its start, and mixed with the recording at the given levels.
 * Without music, only the volume is applied to the recording and the result is converted. Each
 * stage checks that its output file exists before the next stage runs, and a missing file ends the
 * flow with onMixFail.
 */
package com.tencent.dorlevel.recording.record.audio.audio

import android.os.Build
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.recording.record.audio.audio.data.AudioDataUtils
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

object AudioTaskHandler {
    /**
     * Shared by every caller of this singleton, so set it before calling dealMixAudio; while it is
     * null, results are dropped silently. Paths where the music length or the recording length is
     * not positive end with no callback at all.
     */
    var audioMixListener: IAudioMixListener? = null

    /**
     * Builds the file list in input order and only then concatenates it. If any decode leaves no
     * output file, it reports onMixFail and returns without combining. A null or empty list does
     * nothing.
     */
    private fun combineAudio(audioList: ArrayList<String>?, uniqueId: String, combinePath: String) {
        if (audioList != null && audioList.size > 0) {
            val files = ArrayList<String>()
            val audioDir = RecordFileUtils.getAudioDir(uniqueId)
            for (path in audioList) {
                // The silence marker is passed through as is, with no existence or validity check.
                if (path == AudioConstants.SILENCE_AUDIO_FILE) {
                    files.add(path)
                    continue
                }
                if (path.endsWith(".wav") && RecordFileUtils.isAudioValid(path)) {
                    files.add(path)
                } else {
                    val audioName = File(path).name
                    // An invalid wav gets WAV_SUFFIX and any other format gets DEFAULT_SUFFIX on
                    // the same stem; for example "take1.mp3" becomes "take1" followed by
                    // DEFAULT_SUFFIX inside audioDir.
                    val audioDestName = if (path.endsWith(".wav")) {
                        "${audioName.substring(0, audioName.lastIndexOf('.'))}${AudioConstants.WAV_SUFFIX}"
                    } else {
                        "${audioName.substring(0, audioName.lastIndexOf('.'))}${AudioConstants.DEFAULT_SUFFIX}"
                    }
                    // The directory and the file name are joined with no separator added, so the
                    // name follows straight after what getAudioDir returns.
                    val audioDestPath = StringOptimizer.obtainStringBuilder().append(audioDir).append(audioDestName).let {
                        StringOptimizer.recycleStringBuilder(it)
                        it.toString()
                    }
                    FileUtils.makeDirs(File(audioDestPath).parent)
                    decodeAudio(path, audioDestPath)
                    // The path is added before its existence is checked; on failure the partial
                    // list is abandoned by the return below.
                    files.add(audioDestPath)
                    if (!RecordFileUtils.checkFileExist(audioDestPath)) {
                        LogUtil.debug("AudioTaskHandler", StringOptimizer.obtainStringBuilder().append("combine audio fail, destPath not found ").append(audioDestName).let {
                            StringOptimizer.recycleStringBuilder(it)
                            it.toString()
                        })
                        audioMixListener?.onMixFail()
                        return
                    }
                }
            }
            // Every entry either adds a path or returns, so a non-empty input reaches this point
            // with a non-empty list.
            if (files.size > 0) {
                FileUtils.makeDirs(File(combinePath).parent)
                AudioEditUtil.combineAudio(files, combinePath)
            }
        }
    }

    /**
     * Outcome is not reported through the callbacks, which are empty, so callers judge success by
     * whether destPath exists afterwards. Deleting a stale destPath first makes that check reflect
     * this decode only, and the catch removes any partial output.
     */
    private fun decodeAudio(path: String, destPath: String) {
        val file = File(path)
        if (RecordFileUtils.checkFileExist(destPath)) {
            RecordFileUtils.deleteFile(File(destPath))
        }
        FileUtils.makeDirs(File(destPath).parent)
        try {
            AudioDecoder.getInstance().decodeMp3(path, destPath, object : DecodeOperateInterface {
                override fun decodeFail() {
                }

                override fun decodeSuccess() {
                }
            })
        } catch (e: Exception) {
            LogUtil.debug("AudioTaskHandler", StringOptimizer.obtainStringBuilder().append("decodeAudio exception: ").append(e.message).append(" , path is ").append(path).let {
                StringOptimizer.recycleStringBuilder(it)
                it.toString()
            })
            if (RecordFileUtils.checkFileExist(destPath)) {
                RecordFileUtils.deleteFile(File(destPath))
            }
        }
    }

    /**
     * Returns false when either input is missing or cannot be read as Audio; otherwise it returns
     * what mixData gives. progress1 and progress2 are passed on in the same order as the two
     * inputs, and the output always goes to the uniqueId's mix aac file.
     */
    private fun mixAudio(audioWav: String, musicWav: String, progress1: Float, progress2: Float, uniqueId: String, fadeOutDuration: Long): Boolean {
        var result = false
        if (!RecordFileUtils.checkFileExist(audioWav)) {
            LogUtil.debug("AudioTaskHandler", "mix audio fail, destPath1 not found")
        } else if (!RecordFileUtils.checkFileExist(musicWav)) {
            LogUtil.debug("AudioTaskHandler", "mix audio fail, destPath2 not found")
        } else {
            val inSound1 = getAudioFromPath(audioWav)
            val inSound2 = getAudioFromPath(musicWav)
            val outSound = Audio()
            outSound.path = RecordFileUtils.getMixAacFile(uniqueId)
            FileUtils.makeDirs(File(outSound.path).parent)
            if (inSound1 != null && inSound2 != null) {
                result = AudioEditUtil.mixData(inSound1, inSound2, outSound, 0f, progress1, progress2, fadeOutDuration)
            }
        }
        return result
    }

    /**
     * Public entry that combines into the uniqueId's standard combine file; it does nothing when
     * no pieces are listed.
     */
    fun combineAudio(uniqueId: String, voiceRecordInfo: VoiceRecordInfo? = null) {
        val audioList = AudioDataUtils.getAudioList(uniqueId, voiceRecordInfo)
        if (audioList != null && !audioList.isEmpty()) {
            val destPath = RecordFileUtils.getCombineAudioFile(uniqueId)
            combineAudio(audioList, uniqueId, destPath)
        }
    }

    /**
     * Returns null when the file is missing, the SDK level is below 16, or parsing throws.
     */
    private fun getAudioFromPath(path: String): Audio? {
        var audio: Audio? = null
        if (RecordFileUtils.checkFileExist(path) && Build.VERSION.SDK_INT >= 16) {
            try {
                audio = Audio.fromFile(File(path))
            } catch (e: Exception) {
                LogUtil.debug("AudioTaskHandler", StringOptimizer.obtainStringBuilder().append("getAudioFromPath exception: ").append(e.message).let {
                    StringOptimizer.recycleStringBuilder(it)
                    it.toString()
                })
            }
        }
        return audio
    }

    /**
     * Silently does nothing when srcPath is empty, missing or unreadable, so callers must check
     * cutPath afterwards.
     */
    private fun cutAudio(srcPath: String, startTime: Int, endTime: Int, cutPath: String) {
        if (TextUtils.isEmpty(srcPath)) {
            LogUtil.debug("AudioTaskHandler", "srcPath is Empty")
        } else {
            if (!RecordFileUtils.checkFileExist(srcPath)) {
                LogUtil.debug("AudioTaskHandler", "cut Audio srcPath is null")
                return
            }
            getAudioFromPath(srcPath)?.let { AudioEditUtil.cutAudio(it, startTime, endTime, cutPath) }
        }
    }

    /**
     * The music branch decodes the track, makes sure the combined recording exists at audioPath,
     * builds a music file matching the recording length, and then mixes. An existing file at
     * audioPath is reused as is and not rebuilt.
     */
    fun dealMixAudio(audioPath: String, musicPath: String?, progress1: Float, progress2: Float, uniqueId: String, fadeOutDuration: Long) {
        if (!TextUtils.isEmpty(musicPath)) {
            val musicName = File(musicPath).name
            val musicDestName = "${musicName.substring(0, musicName.lastIndexOf('.'))}${AudioConstants.DEFAULT_SUFFIX}"
            val musicDestPath = StringOptimizer.obtainStringBuilder().append(RecordFileUtils.getMixDir(uniqueId)).append(musicDestName).let {
                StringOptimizer.recycleStringBuilder(it)
                it.toString()
            }
            if (musicPath != null) {
                decodeAudio(musicPath, musicDestPath)
            }
            if (!RecordFileUtils.checkFileExist(audioPath)) {
                val audioList = AudioDataUtils.getAudioList(uniqueId)
                if (audioList != null && !audioList.isEmpty()) {
                    combineAudio(audioList, uniqueId, audioPath)
                    // When the piece list is empty, no combine is tried and the flow continues;
                    // mixAudio then returns false because audioPath is missing.
                    if (!RecordFileUtils.checkFileExist(audioPath)) {
                        LogUtil.debug("AudioTaskHandler", "combineAudio fail")
                        audioMixListener?.onMixFail()
                        return
                    }
                }
            }
            // A decode that produced nothing ends here with onMixFail.
            if (RecordFileUtils.checkFileExist(musicDestPath)) {
                val musicTime = RecordFileUtils.getFilePlayTime(BaseApplicationLike.getBaseApplication().application, File(musicDestPath))
                if (musicTime > 0) {
                    val recordTime = AudioDataUtils.getAudioTotalLength(uniqueId)
                    if (recordTime > 0) {
                        // The music is repeated whole as often as it fits into the recording, the rest is cut from its start
                        var musicCombineTime = recordTime
                        // Whole repeats fit into the recording. For example, recordTime 25000 and
                        // musicTime 10000 give combineTime 2 and a remainder of 5000. With
                        // recordTime 7000, combineTime is 0 and the remainder stays at 7000.
                        val combineTime = recordTime / musicTime
                        if (combineTime > 0) {
                            musicCombineTime -= combineTime * musicTime
                        }
                        // Integer division drops any part of the remainder under 1000; for
                        // example, 5999 gives a cutTime of 5, and an exact multiple gives 0.
                        val cutTime = musicCombineTime / 1000
                        val fileName = File(musicDestPath).name
                        val cutFileName = "${fileName.substring(0, fileName.lastIndexOf('.'))}${AudioConstants.CUT_SUFFIX}"
                        val cutDestPath = StringOptimizer.obtainStringBuilder().append(RecordFileUtils.getMixDir(uniqueId)).append(cutFileName).let {
                            StringOptimizer.recycleStringBuilder(it)
                            it.toString()
                        }
                        // The cut always starts at 0, so the top-up is taken from the start of the
                        // track.
                        cutAudio(musicDestPath, 0, cutTime, cutDestPath)
                        if (!RecordFileUtils.checkFileExist(cutDestPath)) {
                            LogUtil.debug("AudioTaskHandler", "cut audio fail")
                            audioMixListener?.onMixFail()
                            return
                        }
                        var combineMusicPath = cutDestPath
                        // With repeats, the list is the decoded track combineTime times followed
                        // by the cut, concatenated into the music combine file. With no repeats,
                        // the cut alone is mixed.
                        if (combineTime > 0) {
                            val musicDestList = ArrayList<String>()
                            for (index in 0 until combineTime) {
                                musicDestList.add(musicDestPath)
                            }
                            musicDestList.add(combineMusicPath)
                            combineMusicPath = RecordFileUtils.getMusicCombineAudioFile(uniqueId)
                            combineAudio(musicDestList, uniqueId, combineMusicPath)
                            if (!RecordFileUtils.checkFileExist(combineMusicPath)) {
                                LogUtil.debug("AudioTaskHandler", "combine music audio fail")
                                audioMixListener?.onMixFail()
                                return
                            }
                        }
                        // Both inputs are read back from disk here, so this step depends on the
                        // earlier existence checks.
                        val mixResult = mixAudio(audioPath, combineMusicPath, progress1, progress2, uniqueId, fadeOutDuration)
                        if (mixResult) {
                            audioMixListener?.onMixSuccess()
                        } else {
                            audioMixListener?.onMixFail()
                        }
                    }
                }
            } else {
                audioMixListener?.onMixFail()
            }
        } else {
            LogUtil.debug("AudioTaskHandler", "combineAudio musicPath is null")
            // combineAudio(uniqueId) writes to the uniqueId's standard combine file and not to
            // audioPath.
            if (!RecordFileUtils.checkFileExist(audioPath)) {
                combineAudio(uniqueId)
            }
            val combineVolumeDestPath = RecordFileUtils.getCombineVolumeAudioFile(uniqueId)
            // Only the recording's level, progress1, is applied; progress2 and fadeOutDuration are
            // not used in this branch.
            AudioEditUtil.applyVolume(audioPath, progress1, combineVolumeDestPath)
            val mixAacPath = RecordFileUtils.getMixAacFile(uniqueId)
            // Success is judged only by whether the aac file exists after the conversion.
            WavFileUtil.applyWithTempPcm(combineVolumeDestPath, mixAacPath)
            if (RecordFileUtils.checkFileExist(mixAacPath)) {
                audioMixListener?.onMixSuccess()
            } else {
                audioMixListener?.onMixFail()
            }
        }
    }
}
