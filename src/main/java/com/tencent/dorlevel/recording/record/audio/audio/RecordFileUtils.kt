/*
 * Builds the file paths for one recording under the source folder returned for a unique id, and
 * provides audio helpers that work on those paths. The audio, video and mix folder getters create
 * their folder on each call. The file-path getters build on those folder getters, so asking for a
 * combined or video file also creates its folder. Audio input goes through decodeAudioFile: a .wav
 * file is read straight into a DecodeInfo by decodeWavFile. Other formats are first decoded by
 * AudioDecoder into a timestamped .wav in the audio folder and then read the same way. Deletion
 * walks folders depth-first and removes each entry through deleteFileSafely.
 */
package com.tencent.dorlevel.recording.record.audio.audio

import android.content.Context
import android.media.AudioFormat
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import com.tencent.mtt.log.util.ZipUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.recording.record.download.DaXiSourceManager
import com.tencent.dorlevel.recording.record.audio.audio.data.AudioDataUtils
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * 录制相关文件工具
 */
public object RecordFileUtils {
    /**
     * 获取音频文件夹[audio]
     */
    public fun getAudioDir(uniqueId: String): String {
        // The unique id selects the recording's source folder, and the trailing slash lets callers
        // append a file name directly, as decodeAudioFile and zipAudioFile do.
        val result = StringOptimizer.obtainStringBuilder()
                .append(DaXiSourceManager.getDaXiSourceDir(uniqueId))
                .append("/audio/")
        StringOptimizer.recycleStringBuilder(result)
        val path = result.toString()
        // mkdirs runs on every call, so the folder exists once this returns; its boolean result is
        // ignored, so an existing folder is not treated as an error.
        File(path).mkdirs()
        return path
    }

    /**
     * 音频压缩包路径[audio]
     */
    public fun getAudioZipPath(uniqueId: String): String {
        // Unlike the folder getters, this creates nothing; it names the archive beside the audio
        // folder, and zipAudioFile writes to it.
        val result = StringOptimizer.obtainStringBuilder()
                .append(DaXiSourceManager.getDaXiSourceDir(uniqueId))
                .append(File.separator)
                .append("audio.zip")
        StringOptimizer.recycleStringBuilder(result)
        return result.toString()
    }

    /**
     * 获取音频合并[audio]
     */
    public fun getCombineAudioFile(uniqueId: String): String {
        // This path resolves inside the mix folder, so calling it also creates that folder.
        val result = StringOptimizer.obtainStringBuilder()
                .append(getMixDir(uniqueId))
                .append("audio_combine.wav")
        StringOptimizer.recycleStringBuilder(result)
        return result.toString()
    }

    /**
     * 获取音量处理合并文件[volume]
     */
    public fun getCombineVolumeAudioFile(uniqueId: String): String {
        val result = StringOptimizer.obtainStringBuilder()
                .append(getMixDir(uniqueId))
                .append("audio_combine_volume.wav")
        StringOptimizer.recycleStringBuilder(result)
        return result.toString()
    }

    /**
     * 获取背景音合并文件[music_combine]
     */
    public fun getMusicCombineAudioFile(uniqueId: String): String {
        val result = StringOptimizer.obtainStringBuilder()
                .append(getMixDir(uniqueId))
                .append("music_combine.wav")
        StringOptimizer.recycleStringBuilder(result)
        return result.toString()
    }

    /**
     * 获取视频目录[video]
     */
    public fun getVideoDir(uniqueId: String): String {
        val result = StringOptimizer.obtainStringBuilder()
                .append(DaXiSourceManager.getDaXiSourceDir(uniqueId))
                .append("/video/")
        StringOptimizer.recycleStringBuilder(result)
        val path = result.toString()
        File(path).mkdirs()
        return path
    }

    /**
     * 获取混音目录[mix]
     */
    public fun getMixDir(uniqueId: String): String {
        val result = StringOptimizer.obtainStringBuilder()
                .append(DaXiSourceManager.getDaXiSourceDir(uniqueId))
                .append("/mix/")
        StringOptimizer.recycleStringBuilder(result)
        val path = result.toString()
        File(path).mkdirs()
        return path
    }

    /**
     * 获取视频背景音[mixAAC]
     */
    public fun getMixAacFile(uniqueId: String): String {
        // This goes through getVideoDir, which creates the video folder as a side effect.
        val result = StringOptimizer.obtainStringBuilder()
                .append(getVideoDir(uniqueId))
                .append("mix.aac")
        StringOptimizer.recycleStringBuilder(result)
        return result.toString()
    }

    /**
     * 获取视频路径[video]
     */
    public fun getVideoFile(uniqueId: String): String {
        val result = StringOptimizer.obtainStringBuilder()
                .append(getVideoDir(uniqueId))
                .append("video.mp4")
        StringOptimizer.recycleStringBuilder(result)
        return result.toString()
    }

    /**
     * 获取输出视频路径[output]
     */
    public fun getOutputVideoFile(uniqueId: String): String {
        val result = StringOptimizer.obtainStringBuilder()
                .append(getVideoDir(uniqueId))
                .append("output.mp4")
        StringOptimizer.recycleStringBuilder(result)
        return result.toString()
    }

    /**
     * 获取路径下的音频的播放时间
     */
    public fun getFilePlayTime(context: Context, file: File): Int {
        // The value stays 0 when the player cannot be built or read, so a result of 0 means
        // unknown as well as empty.
        var playTime = 0
        try {
            val uri = Uri.parse(file.toString())
            // MediaPlayer.create returns null when it cannot prepare the source; reading duration
            // then throws, and the catch turns that into a 0 result. The duration is in
            // milliseconds.
            val mediaPlayer: MediaPlayer = MediaPlayer.create(context, uri)
            playTime = mediaPlayer.duration
            mediaPlayer.release()
        } catch (e: Exception) {
            val result = StringOptimizer.obtainStringBuilder()
                    .append("getFilePlayTime exception = ")
                    .append(e.message)
            StringOptimizer.recycleStringBuilder(result)
            LogUtil.debug("RecordFileUtils", result.toString())
        }
        return playTime
    }

    /**
     * 音频转码
     */
    public fun decodeAudioFile(musicFilePath: String, decodeCallback: IDecodeMp3Interface?, uniqueId: String) {
        // An empty path or a null callback returns without calling either callback method, so
        // callers get no failure signal in those cases.
        if (TextUtils.isEmpty(musicFilePath)) {
            return
        }
        decodeCallback ?: return
        // Only the lowercase .wav suffix takes the direct path; any other name, such as song.WAV
        // or song.mp3, is decoded first.
        if (musicFilePath.endsWith(".wav")) {
            val decodeInfo = decodeWavFile(musicFilePath)
            if (decodeInfo != null) {
                decodeCallback.decodeSuccess(decodeInfo)
            } else {
                decodeCallback.decodeFail()
            }
        } else {
            // The target file is named with the current time in milliseconds plus the wav suffix,
            // inside the audio folder.
            val result = StringOptimizer.obtainStringBuilder()
                    .append(getAudioDir(uniqueId))
                    .append(System.currentTimeMillis())
                    .append(AudioConstants.WAV_SUFFIX)
            StringOptimizer.recycleStringBuilder(result)
            val wavFilePath = result.toString()
            File(wavFilePath).parentFile?.mkdirs()
            AudioDecoder.getInstance().decodeMp3(musicFilePath, wavFilePath,
                    object : DecodeOperateInterface {
                        // This runs after AudioDecoder has written wavFilePath, and the new file
                        // is then read the same way as a direct .wav input.
                        override fun decodeSuccess() {
                            val decodeInfo = decodeWavFile(wavFilePath)
                            if (decodeInfo != null) {
                                decodeCallback.decodeSuccess(decodeInfo)
                            } else {
                                decodeCallback.decodeFail()
                            }
                        }

                        override fun decodeFail() {
                            decodeCallback.decodeFail()
                        }
                    })
        }
    }

    /**
     * 解析音频文件
     */
    public fun decodeWavFile(wavFilePath: String): DecodeInfo? {
        // A missing file or an empty path skips straight to the null result.
        if (checkFileExist(wavFilePath)) {
            try {
                // 跳过44字节的文件头，读入其后所有数据
                RandomAccessFile(wavFilePath, "rw").use { file ->
                    val headLength = 44
                    // The first 44 bytes are treated as the header without being parsed; for a
                    // 1,044-byte file, dataLength is 1,000 and bytes 44 to 1,043 become the data.
                    val dataLength = file.length() - headLength
                    // A file shorter than 44 bytes gives a negative length and returns null, while
                    // a file of exactly 44 bytes gives an empty data array.
                    if (dataLength < 0) return null
                    val data = ByteArray(dataLength.toInt())
                    file.seek(headLength.toLong())
                    file.read(data, 0, data.size)
                    val decodeInfo = DecodeInfo()
                    decodeInfo.filePath = wavFilePath
                    decodeInfo.data = data
                    return decodeInfo
                }
            } catch (e: IOException) {
                val result = StringOptimizer.obtainStringBuilder()
                        .append("decodeWavFile exception = ")
                        .append(e.message)
                StringOptimizer.recycleStringBuilder(result)
                LogUtil.debug("RecordFileUtils", result.toString())
            }
        }
        return null
    }

    /**
     * 检测音频文件
     */
    public fun isAudioValid(audioPath: String): Boolean {
        // The extractor is released at the end whichever branch ran, because every exception below
        // is caught.
        val mediaExtractor = MediaExtractor()
        try {
            mediaExtractor.setDataSource(audioPath)
        } catch (e: Exception) {
            // This is the fallback when opening by path fails: the stream's file descriptor is
            // passed instead, and use closes the stream once setDataSource returns.
            try {
                FileInputStream(audioPath).use { mediaExtractor.setDataSource(it.fd) }
            } catch (exception: Exception) {
                val result = StringOptimizer.obtainStringBuilder()
                        .append("isAudioValid exception = ")
                        .append(exception.message)
                StringOptimizer.recycleStringBuilder(result)
                LogUtil.debug("RecordFileUtils", result.toString())
            }
        }
        val ret = try {
            // If both ways of setting the source failed, this call throws and the catch returns
            // false.
            val mediaFormat = mediaExtractor.getTrackFormat(0)
            // Missing keys fall back to the accepted values, so a format without channel count,
            // sample rate or encoding is judged only on the keys it does have.
            val channelCount = if (mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            } else 1
            val sampleRate = if (mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            } else 44100
            val bits = if (mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)
            } else AudioFormat.ENCODING_PCM_16BIT
            // Valid means stereo, 44100 Hz, 16-bit PCM; for example, a mono 44100 Hz track returns
            // false.
            channelCount == 2 && sampleRate == 44100 &&
                    bits == AudioFormat.ENCODING_PCM_16BIT
        } catch (e: Exception) {
            val result = StringOptimizer.obtainStringBuilder()
                    .append("isAudioValid exception = ")
                    .append(e.message)
            StringOptimizer.recycleStringBuilder(result)
            LogUtil.debug("RecordFileUtils", result.toString())
            false
        }
        mediaExtractor.release()
        return ret
    }

    /** Makes the folder at [path] with its parents when it is missing. */
    public fun confirmFolderExist(path: String?) {
        // A null or empty path does nothing.
        if (!path.isNullOrEmpty()) {
            File(path).mkdirs()
        }
    }

    /**
     * 删除文件夹
     */
    public fun deleteFilePath(filePath: String) {
        // Any path is accepted here, because deleteFile handles both files and folders.
        if (!TextUtils.isEmpty(filePath)) {
            deleteFile(File(filePath))
        }
    }

    /**
     * zip包
     */
    public fun zipAudioFile(uniqueId: String) {
        val audioList = AudioDataUtils.getAudioList(uniqueId)
        // A null or empty list returns without creating a zip.
        if (audioList == null || audioList.isEmpty()) {
            return
        }
        // The array has one slot more than the audio list: slot 0 holds configure.json and slots 1
        // to n hold the audio files in list order, so 3 audio paths give an array of 4.
        val fileSource = arrayOfNulls<File>(audioList.size + 1)
        val jsonPath = StringOptimizer.obtainStringBuilder()
                .append(getAudioDir(uniqueId))
                .append("configure.json")
        StringOptimizer.recycleStringBuilder(jsonPath)
        fileSource[0] = File(jsonPath.toString())
        var index = 1
        for (str in audioList) {
            fileSource[index] = File(str)
            index++
        }
        // The archive is written to the path from getAudioZipPath, beside the audio folder.
        ZipUtils.zipFiles(fileSource, getAudioZipPath(uniqueId))
    }

    /**
     * 删除文件
     */
    @JvmStatic
    public fun deleteFile(file: File?) {
        if (file == null) {
            return
        }
        if (file.exists()) {
            // Children are removed first because a folder can only be deleted once it is empty.
            if (file.isDirectory) {
                val fileList = file.listFiles()
                // listFiles returns null on an I/O error; in that case the children are skipped
                // and the folder delete is still attempted.
                if (fileList != null) {
                    for (listFile in fileList) {
                        deleteFile(listFile)
                    }
                }
            }
            deleteFileSafely(file)
        }
    }

    /**
     * 检查文件是否存在
     */
    public fun checkFileExist(filePath: String): Boolean {
        // An empty path counts as missing without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        return file.exists()
    }

    /**
     * 删除文件
     */
    public fun deleteFileSafely(file: File?): Boolean {
        return if (file != null) {
            // The temporary name is the file's parent folder plus the current time in
            // milliseconds, so the file is moved within its own folder before it is deleted.
            val result = StringOptimizer.obtainStringBuilder()
                    .append(file.parent)
                    .append(File.separator)
                    .append(System.currentTimeMillis())
            StringOptimizer.recycleStringBuilder(result)
            val toBeDeleted = File(result.toString())
            // The value returned is the result of deleting the renamed path.
            file.renameTo(toBeDeleted)
            toBeDeleted.delete()
        } else {
            false
        }
    }
}
