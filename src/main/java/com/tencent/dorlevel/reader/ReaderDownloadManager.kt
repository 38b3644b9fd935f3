/*
 * Queues one chapter for download. It asks the ReadHelper instance picked by key for the comic's
 * detail, builds a ComicData holding just that chapter from the reply, and hands it to
 * MyDownloaderManager. The downloader is started once the task has been added.
 */
package com.tencent.dorlevel.reader

import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo

/*
* 管理分页下载
* */
class ReaderDownloadManager(val key:Int) : Any() {

    fun downloadSection(comicId:String,sectionId:String,sectionIndex: Int) {
        // The zero-based sectionIndex is sent plus one, in both trailing page fields; for example,
        // index 4 sends 5 and 5.
        ReadHelper.getInstance(key).queryComicDetail(comicId,0,SQueryComicDetailBodyPageInfo(1,sectionIndex + 1,sectionIndex + 1),false,object : ReaderCallback<SQueryComicDetailBodyComicInfo> {
            override fun onSuccess(data: SQueryComicDetailBodyComicInfo){
                val comicData = getComicData(data,sectionId)
                // start() and the toast run only in the callback given to addComicDownloadTask,
                // after the task has been added.
                MyDownloaderManager.addComicDownloadTask(comicData) {
                    MyDownloaderManager.start()
                    ToastUtil.show(BaseApplicationLike.getBaseApplication().application,"已添加至下载队列")
                }
            }

            // Failures queue no task; the error message is shown as a toast.
            override fun onError(error: Int, errMsg: String) {
                ToastUtil.show(BaseApplicationLike.getBaseApplication().application, errMsg)
            }
        })


    }

    /**
     * The section list holds only the requested chapter, while sectionCount still takes the
     * comic's full chapter count from the reply.
     */
    private fun getComicData(info: SQueryComicDetailBodyComicInfo,sectionId: String):ComicData{
        val list = ArrayList<SectionData>()
        list.add(getSectionData(info,sectionId))
        return ComicData().apply {
            comicOrAnimationType = 0
            type = info.type
            comicId = info.comicId
            name = info.comicName
            coverUrl = info.comicCoverUrl
            sectionList = list
            sectionCount = info.comicSectionCount
        }
    }

    private fun getSectionData(info: SQueryComicDetailBodyComicInfo,sectionId: String): SectionData {
        return SectionData().apply {
            comicOrAnimationType = 0
            comicId = info.comicId
            comicName = info.comicName
            // If no chapter in the reply matches sectionId, the SectionData keeps only the comic
            // id and name, and its chapter fields stay unset.
            info.comicSection.find { it.sectionId == sectionId }?.also {
                this.sectionId = it.sectionId
                seqNo = it.index
                name = it.name
                size = it.sectionSize.toLong()
                // A chapter without its own cover gets a path built from the comic and chapter
                // ids.
                if (TextUtils.isEmpty(it.coverUrl)) {
                    coverUrl = "https://cdn.comics.example/club/mobile/profile/comic_center/${info.comicId}/section/${it.sectionId}.jpg"
                } else {
                    coverUrl = it.coverUrl
                }
            }
        }
    }
}
