/*
 * Shows the sections currently downloading as an editable list, with pause/resume, single delete
 * and batch delete. The list is built once in initView from the section subtasks of each comic
 * task held by MyDownloaderManager. Each row wraps its task and keeps its own task listener, which
 * is detached when the row is deleted or the screen is destroyed. A separate manager-level
 * listener keeps the "pause all / continue all" button label in step with task callbacks.
 */
package com.tencent.dorlevel.download.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.comics.task.ComicDownloadTask
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask
import com.tencent.dorlevel.download.comics.task.TaskParent
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.download.common.IDownloadTaskListener
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.download.ui.adapter.EditAbleData
import com.tencent.dorlevel.download.ui.adapter.MyDownloadingAdapter
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam

/**
 * 下载中
 */

class MyDownloadingActivity : BaseDownloadActivity<MyDownloadingActivity.DownloadingEditAbleData>(), SUBaseButton.OnBaseButtonClickListener {

    /**
     * Registered on the manager in initView and removed in onDestroy; completion switches the
     * label back to "pause all", while any pause switches it to "continue all".
     */
    private var downloadListener = object : SimpleTaskContainerListener() {

        override fun onTaskComplete(task: BaseTask) {
            findViewById<SUBaseButton>(R.id.btn_all_pause).text = getString(R.string.all_pause)
        }

        override fun onTaskPaused(task: BaseTask, autoPause: Boolean) {
            findViewById<SUBaseButton>(R.id.btn_all_pause).text = getString(R.string.all_continue)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.preloadAllSectionData()
    }

    override fun initAdapter() {
        adapter = MyDownloadingAdapter(this)
    }

    override fun getContentId(): Int = R.layout.activity_my_downloading


    override fun initView() {
        super.initView()
        titleView?.setText(R.string.title_downloading)
        // Only SectionDownloadTask subtasks of ComicDownloadTask entries become rows; any other
        // task type is skipped, so the count shown is of sections, not comics.
        MyDownloaderManager.getTasks().forEach {
            if (it is ComicDownloadTask) {
                it.subTasks.forEach {
                    if (it is SectionDownloadTask) {
                        val item = DownloadingEditAbleData(it)
                        datas.add(item)

                        // refreshes the list when this item's task changes state
                        item.listener = object : SimpleTaskContainerListener() {
                            override fun onTaskPaused(task: BaseTask, autoPause: Boolean) {
                                // The item may already have been removed by a delete, so the
                                // adapter is refreshed only while the row is still listed.
                                if (datas.contains(item)) {
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                        // The listener is stored on the item before registering so delete and
                        // destroy can later remove exactly this instance.
                        item.listener?.let { it1 ->
                            item.data.addTaskListener(it1)
                        }
                    }
                }
            }
        }
        adapter.setData(datas)
        val tvDownloadingCount = findViewById<TextView>(R.id.tv_downloading_count)
        tvDownloadingCount.text = getString(R.string.downloading_count2, datas.size)

        findViewById<SUBaseButton>(R.id.btn_all_pause).setOnBaseButtonClickListener(this)

        // Status 1 is treated as the running state here and in onBaseButtonClick, where it selects
        // pause-all rather than start-all.
        if (MyDownloaderManager.status == 1) {
            findViewById<SUBaseButton>(R.id.btn_all_pause).text = getString(R.string.all_pause)
        } else {
            findViewById<SUBaseButton>(R.id.btn_all_pause).text = getString(R.string.all_continue)
        }

        MyDownloaderManager.addTaskListener(downloadListener)
    }

    override fun onItemClick(itemView: View, position: Int) {
        var type = ""
        val item = datas.getOrNull(position)
        val animationType = item?.data?.sectionData?.comicOrAnimationType
        if (animationType == 1) {
            type = ""
        }
        // Tapping a paused row starts it; any other row is paused, and a missing row (null) still
        // reports, using empty ids.
        if (item != null && item.data.isPaused()) {
            item.data.start()
            ReportManager2.report(pageId = getPageId(), objType = type, objId = item.data.sectionData.comicId,
                secId = item.data.sectionData.sectionId)
        } else {
            item?.data?.pause(false)
            ReportManager2.report(pageId = getPageId(), objType = type, objId = item?.data?.sectionData?.comicId ?: "",
                secId = item?.data?.sectionData?.sectionId ?: "")
        }
    }

    override fun onItemContinueClick(position: Int) {
    }


    /**
     * Rows of any other type are ignored. Otherwise the task is removed from its parent first,
     * then the row, its listener, the list view and the count are updated in that order.
     */
    override fun onSingleDelete(data: EditAbleData<*>) {
        if (data is DownloadingEditAbleData) {
            data.data.parent?.deleteTask(data.data, true)
        } else {
            return
        }
        datas.remove(data)
        data.listener?.let {
            data.data.removeTaskListener(it)
        }
        adapter.notifyDataSetChanged()
        val tvDownloadingCount = findViewById<TextView>(R.id.tv_downloading_count)
        tvDownloadingCount.text = getString(R.string.downloading_count2, datas.size)
    }

    /**
     * Checked tasks are grouped by parent so each parent gets a single deleteTasks call; a task
     * with no parent falls under the null key, which the loop skips.
     */
    override fun batchesDelete() {
        val batchMap = HashMap<TaskParent?, ArrayList<BaseTask>>()
        queryCheckedData(datas, batchMap)
        for ((k, v) in batchMap) {
            k?.deleteTasks(v, true)
        }
        toPreviewState()
        val tvDownloadingCount = findViewById<TextView>(R.id.tv_downloading_count)
        tvDownloadingCount.text = getString(R.string.downloading_count2, datas.size)
        // The empty view is only ever made visible here, never hidden again.
        if (datas.isEmpty()) {
            emptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Collects checked rows into the map and drops them from the list. Example: checked t1 and t2
     * under parent A and t3 under B give {A: [t1, t2], B: [t3]}. Rows are removed after the loop
     * so the list is not changed while it is iterated.
     */
    private fun queryCheckedData(datas: ArrayList<DownloadingEditAbleData>, checkedMap: HashMap<TaskParent?, ArrayList<BaseTask>>) {
        val removeList = ArrayList<DownloadingEditAbleData>()
        datas.forEach {
            if (it.isChecked()) {
                val queue = it.data.parent
                // Gets the parent's list, creating and storing an empty one the first time that
                // parent appears.
                val list = checkedMap[queue] ?: ArrayList<BaseTask>().apply {
                    checkedMap[queue] = this
                }
                list.add(it.data)
                removeList.add(it)
            }
        }
        datas.removeAll(removeList)
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.clear()
        // Listeners added in initView stay registered on the manager and tasks unless removed
        // here.
        MyDownloaderManager.removeTaskListener(downloadListener)
        datas.forEach {
            it.listener?.let { it1 ->
                it.data.removeTaskListener(it1)
            }
        }
        (adapter as? MyDownloadingAdapter)?.onDestroy()
    }

    /**
     * Applies pause or start to every listed task; the button label is not changed here but
     * through downloadListener callbacks.
     */
    override fun onBaseButtonClick(v: View) {
        if (MyDownloaderManager.status == 1) {
            for (compositeTask in datas) {
                compositeTask.data.pause(false)
            }
            ReportManager2.report(pageId = getPageId())

        } else {
            datas.forEach {
                it.data.start()
            }
            ReportManager2.report(pageId = getPageId())
        }
    }

    /**
     * Fixed page id passed with every report from this screen.
     */
    override fun getPageId(): String = "177"

    override fun getPvParam(): PvExposureParam {
        return PvExposureParam("10084")
    }

    /**
     * Row model wrapping one section task; its comic id and type come from the task's section
     * data.
     */
    class DownloadingEditAbleData(task: SectionDownloadTask) : EditAbleData<SectionDownloadTask>(task) {
        var listener: IDownloadTaskListener? = null
        override fun getComicId(): String = data.sectionData.comicId

        override fun getType(): Int = data.sectionData.comicOrAnimationType

        /**
         * Deletes through the task's parent, as onSingleDelete does; a task without a parent is
         * left untouched.
         */
        override fun delete() {
            data.parent?.deleteTask(data, true)
        }
    }
}
