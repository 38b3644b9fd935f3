package com.tencent.dorlevel.download.comics.task

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.download.comics.db.PictureData
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.event.rxbus.RxBus
import java.io.File

/**
 * 漫画/漫画episode下载taskContainer
 *
 */
class ComicDownloadTask(val comicData: ComicData? = null) : BaseDownloadTaskContainer<SectionDownloadTask>() {
  private val comicDBHelper = ComicDBHelper()

  init {
    // A stored status of 1 is not carried over; it starts at 0, as does a missing comic. Any other
    // stored status is kept.
    setStatus(comicData?.takeIf { it.status != 1 }?.status ?: 0, false)
    // 下载封面
    if (comicData != null && TextUtils.isEmpty(comicData.coverPath)) {
      // The cover is fetched only while coverPath is still empty.
      val tsSegment = PictureData()
      tsSegment.comicId = comicData.comicId
      tsSegment.sectionId = "cover"
      tsSegment.url = comicData.coverUrl
      tsSegment.index = -1
      val pictureTask = PictureDownloadTask(tsSegment)
      pictureTask.addTaskListener(object : SimpleTaskContainerListener() {
        override fun onTaskComplete(task: BaseTask) {
          val currentComicData = this@ComicDownloadTask.comicData
          if (task is PictureDownloadTask) {
            // coverPath stores the cover's local path. Once it is set, later constructions skip the
            // cover download above.
            currentComicData?.coverPath = task.filePath + File.separator + task.fileName
            currentComicData?.apply {
              comicDBHelper.updateComicData(this)
            }
          }
        }
      })
      pictureTask.realStart()
    }

    if (comicData != null) {
      // Each section becomes a child task. With null sections, the container starts with no
      // children.
      comicData.sectionList?.forEach {
        addTask(it)
      }
    }
  }

  fun addTask(sectionData: SectionData) {
    addTask(SectionDownloadTask.createSectionDownloadTask(sectionData))
  }

  override fun updateStatusToDB() {
    // Without comicData, nothing is saved.
    if (comicData != null) {
      comicData.status = status
      comicDBHelper.updateComicData(comicData)
    }
  }

  override fun onStatusChanged(currentStatus: Int) {
    super.onStatusChanged(currentStatus)
    if (comicData != null) {
      RxBus.post(ComicDownloadEvent(comicData, currentStatus))
    }
  }

  override fun getLogInfo(): String {

    return StringOptimizer.obtainStringBuilder()
            .append("[ComicTask ")
            .append(comicData?.comicId)
            .append(' ').append(comicData?.name).append(']').run {
              StringOptimizer.recycleStringBuilder(this)
              this
            }.toString()
  }

  override fun delete(deleteFile: Boolean) {
  }
}
