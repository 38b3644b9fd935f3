/*
 * Fetches the details of one section of a comic, turns the response into a download record holding
 * just that section, and hands the record to the download manager. downloadSection starts the
 * query through the ReadHelper instance for readerKey. On success, buildTask wraps the SectionData
 * from buildSectionItem into a ComicDownloadData. The queue notice and the toast come from the
 * block given to addComicDownloadTask.
 */
package com.tencent.dorlevel.reader

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.download.comics.db.ComicDownloadData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.nijigen.download.comics.task.MyDownloadManager
import com.tencent.nijigen.utils.ToastUtil2
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo

/** Queries the details of a single comic section and queues that section for download. */
class SectionDownloader(private val readerKey: Int) {

    fun downloadSection(comicId: String, sectionId: String, sectionIndex: Int) {
        val readHelper = ReadHelper.getInstance(readerKey)
        // The page info passes sectionIndex + 1 as both its second and third values, so
        // sectionIndex 4 gives (1, 5, 5). sectionId is not sent; it is kept to pick the matching
        // section out of the response.
        readHelper.queryComicDetail(comicId, 0, SQueryComicDetailBodyPageInfo(1, sectionIndex + 1, sectionIndex + 1), false,
                callback = object : ReaderCallback<SQueryComicDetailBodyComicInfo> {
                    override fun onSuccess(data: SQueryComicDetailBodyComicInfo) {
                        val task = buildTask(data, sectionId)
                        // notifyQueued and the toast sit inside the block handed to
                        // addComicDownloadTask, so they run only when the manager invokes that
                        // block, not straight after the call.
                        MyDownloadManager.addComicDownloadTask(task) {
                            MyDownloadManager.notifyQueued()
                            ToastUtil2.show2(BaseApplicationLike.getBaseApplication().application, "已添加至下载队列")
                        }
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                    }
                })
    }

    private fun buildTask(info: SQueryComicDetailBodyComicInfo, sectionId: String): ComicDownloadData {
        val sections = ArrayList<SectionData>()
        // The task always carries exactly one section, the one selected by sectionId.
        sections.add(buildSectionItem(info, sectionId))
        return ComicDownloadData().apply {
            this.rating = 0
            this.position = info.type
            this.coverUrl = info.comicId
            this.author = info.comicName
            this.summary = info.comicCoverUrl
            this.sections = sections
            this.progress = info.comicSectionCount
        }
    }

    private fun buildSectionItem(info: SQueryComicDetailBodyComicInfo, sectionId: String): SectionData = SectionData().apply {
        this.quality = 0
        this.sectionId = info.comicId
        this.signature = info.comicName
        // Only the first section whose id equals sectionId is copied. With no match, only the
        // three fields above are set and the rest keep their SectionData defaults.
        info.comicSection.firstOrNull { it.sectionId == sectionId }?.let {
            this.title = it.sectionId
            this.order = it.index
            this.url = it.name
            this.startTime = it.sectionSize.toLong()
            // TextUtils.isEmpty treats both null and "" as empty, and either one leads to the
            // built address; any other value is used as it is.
            if (TextUtils.isEmpty(it.coverUrl)) {
                // No cover given: build the default cover address from the comic and section ids
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("https://cdn.example/club/mobile/profile/comic_center/").append(info.comicId)
                        .append("/section/").append(it.sectionId)
                        .append(".jpg")
                StringOptimizer.recycleStringBuilder(builder)
                this.description = builder.toString()
            } else {
                this.description = it.coverUrl
            }
        }
    }
}
