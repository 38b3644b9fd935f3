/*
 * Adds up how long immersive image reading lasts and reports it once per post.
 * recordImageReadStart sets the clock. Each recordImmersiveImageRead call adds the time since the
 * last mark, records the image index and restarts the clock at the current time.
 * recordImmersiveImagePostReadDuration reports the total time, the number of distinct indices and
 * their share of the post's images, then clears both totals. It does not reset the start time, so
 * recordImageReadStart is needed before the next post's first read.
 */
package com.tencent.dorlevel.gallery

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.debug.doraemon.DoraemonDebug.DebugLogger
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData

class GalleryReadDurationReportHelper {

  private var totalImgReadTime = 0L //总阅读插图时间
  /**
   * A set, so an image viewed several times counts once in the reported exposure count.
   */
  private val exposureImgIndexSet = hashSetOf<Int>()
  private var imageReadStart = System.currentTimeMillis() //阅读插图起始时间

  /**
   * 记录沉浸式阅读图片起始时间
   *
   */
  fun recordImageReadStart() {
    imageReadStart = System.currentTimeMillis()
  }

  /**
   * 记录单次沉浸式阅读图片时长并累加
   *
   */
  fun recordImmersiveImageRead(data: PostData, index: Int) {
    val imageReadEnd = System.currentTimeMillis() //阅读插图结束时间
    val readDur = imageReadEnd - imageReadStart //单次阅读插图时间
    totalImgReadTime += readDur //加和阅读插图时间
    exposureImgIndexSet.add(index)
    // Reusing the end time as the next start lets consecutive calls split the time with no gap or
    // overlap.
    imageReadStart = imageReadEnd //重新计时，记录阅读插图起始时间
    if (LogUtil.instance.isNeedLog()) {
      val builder = StringOptimizer.obtainStringBuilder()
          .append("recordImmersiveImageRead: postId=").append(data.postId)
          .append(", index=").append(index)
          .append(", duration=").append(readDur)
      StringOptimizer.recycleStringBuilder(builder)
      LogUtil.instance.debug("DurationReportHelper", builder.toString())
      DebugLogger.log(
          -256,
          "[Content-Img] "
              + "${DurationReportHelper.getPostBrief(data)}" + '-' + "$index" + ""
              + "$readDur"
      )
    }
  }

  /**
   *  沉浸式阅读图片时长汇报
   *
   */
  fun recordImmersiveImagePostReadDuration(data: PostData) {
    val indexCount = data.imageList.size
    ReportManager2.instance.report(
        ext1 = "",
        ext2 = exposureImgIndexSet.size.toString(),
        ext3 = (exposureImgIndexSet.size.toFloat() / indexCount).toString(),
        objType = data.reportObjType,
        retId = data.reportRetId,
        toUin = data.reportToUin,
        duration = totalImgReadTime,
        qt = indexCount
    )
    // Resetting here keeps one post's time and indices out of the next report.
    totalImgReadTime = 0
    exposureImgIndexSet.clear()
  }

}
