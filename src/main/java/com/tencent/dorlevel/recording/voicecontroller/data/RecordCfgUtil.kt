/*
 * Saves and loads a recording project's VoiceRecordInfo as configure.json in the audio directory
 * for its uniqueId. Writing serializes the info with toJsString, creates the directory and then
 * writes the text. Reading returns the text only if the file exists. Each operation has an
 * Observable form and a blocking @WorkerThread form. Only the Observable write sets schedulers: it
 * works on the background scheduler and delivers on the main thread.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import androidx.annotation.WorkerThread

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.utils.FileUtils as DorlevelFileUtils
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

object RecordCfgUtil {
  /**
   * 写配置文件
   * @param recordInfo 配置信息
   * @param uniqueId 此项目唯一id
   */
  fun writeConfigureToFileObservable(recordInfo: VoiceRecordInfo?, uniqueId: String):
      Observable<Boolean> {
    // A null recordInfo, or a null toJsString result, signals onError. Otherwise the write's
    // Boolean result goes to onNext.
    return Observable.create<Boolean> {
      val jsInfo = recordInfo?.toJsString()
      if (jsInfo != null) {
        DorlevelFileUtils.makeDirs(RecordFileUtils.getAudioDir(uniqueId))
        // The file name is joined to the directory string with no separator added, unlike the
        // File(dir, name) used when reading.
        val fileName = "${RecordFileUtils.getAudioDir(uniqueId)}configure.json"
        LogUtil.instance.debug("RecordCfgUtil", "configure file path is $fileName")
        it.onNext(DorlevelFileUtils.writeStringToFile(fileName, jsInfo))
      } else {
        it.onError(RuntimeException("$uniqueId json configure is null"))
      }
      // After onError this has no effect, because RxJava drops events that follow a terminal
      // event.
      it.onComplete()
    }.subscribeOn(ThreadManager2.Schedulers.background)
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * 读取配置文件
   * @param uniqueId 此项目唯一id
   */
  fun readConfigureFromFileObservable(uniqueId: String): Observable<String> {
    // No schedulers are applied, so this runs on whatever thread the caller subscribes on.
    return Observable.create<String> {
      val dirName = RecordFileUtils.getAudioDir(uniqueId)
      val file = File(dirName, "configure.json")
      if (file.exists()) {
        it.onNext(DorlevelFileUtils.readFileToString(file))
      } else {
        it.onError(RuntimeException("$uniqueId json configure not exist"))
      }
      it.onComplete()
    }
  }

  @WorkerThread
  fun writeConfigureToFile(recordInfo: VoiceRecordInfo?, uniqueId: String): Boolean {
    // Stays false both when there is nothing to serialize and when the write reports failure.
    var result = false
    val jsInfo = recordInfo?.toJsString()
    if (jsInfo != null) {
      DorlevelFileUtils.makeDirs(RecordFileUtils.getAudioDir(uniqueId))
      val fileName = "${RecordFileUtils.getAudioDir(uniqueId)}configure.json"
      LogUtil.instance.debug("RecordCfgUtil", "configure file path is $fileName")
      result = DorlevelFileUtils.writeStringToFile(fileName, jsInfo)
    }

    return result
  }

  @WorkerThread
  fun readConfigureFromFile(uniqueId: String):String? {
    // Null means no configure.json exists for this uniqueId.
    var jsInfoStr: String? = null
    val dirName = RecordFileUtils.getAudioDir(uniqueId)
    val file = File(dirName, "configure.json")
    if (file.exists()) {
      jsInfoStr = DorlevelFileUtils.readFileToString(file)
    }
    return jsInfoStr
  }
}
