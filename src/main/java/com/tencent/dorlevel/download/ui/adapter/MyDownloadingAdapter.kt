/*
 * Shows section download tasks as RecyclerView rows with cover, name, size, progress, speed and a
 * pause or continue icon. The adapter keeps the list given to setData and every holder it creates.
 * Binding a row moves the holder's task listener from its old task to the new one, so task
 * callbacks update that row's views directly. A per-holder Handler re-posts a runnable each second
 * to refresh the speed while the status is 1. The owner must call onDestroy so the listeners are
 * removed from the tasks still bound.
 */
package com.tencent.dorlevel.download.ui.adapter

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.download.ui.MyDownloadingActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import org.jetbrains.anko.dip

class MyDownloadingAdapter(private val context: Context) : BaseAdapter<MyDownloadingAdapter.MyDownloadingViewHolder, MyDownloadingActivity.DownloadingEditAbleData>() {
    /**
     * Null until setData is called, and getItemCount reports 0 until then.
     */
    private var datas: ArrayList<MyDownloadingActivity.DownloadingEditAbleData>? = null
    /**
     * Every holder ever created is kept so onDestroy can detach each one from its task; nothing
     * removes entries from this list.
     */
    private val viewHolders = ArrayList<MyDownloadingViewHolder>()

    class MyDownloadingViewHolder(itemView: View, operateListener: BaseAdapter.OnItemOperateListener?) : RecyclerView.ViewHolder(itemView) {

        private var data: EditAbleData<out SectionDownloadTask>? = null
        val coverImgView : SimpleDraweeView
        val coverDescription : TextView
        val tvName : TextView
        val checkBox: CheckBox
        val progressBar: ProgressBar
        val controllerImgView: ImageView
        val tvSpeed: TextView
        val tvSize: TextView
        // Built on the thread that constructs the holder, so speedTask and its view updates run on
        // that thread's looper.
        val handler = Handler()

        // Refreshes the speed text every second while the task is downloading
        private val speedTask = object : Runnable {
            // The loop stops itself: once the status is no longer 1 it is not re-posted. A missing
            // task makes the speed read as 0.
            override fun run() {
                if(data?.data?.status == 1) {
                    tvSpeed.text = "${ConvertUtil.byteSize2String2(data?.data?.getSpeed() ?: 0)}"
                    handler.postDelayed(this, 1000)
                }
            }
        }

        init {
            coverImgView =itemView.findViewById(R.id.img_cover)
            coverDescription = itemView.findViewById(R.id.cover_description)
            tvName = itemView.findViewById(R.id.tv_name)
            checkBox = itemView.findViewById(R.id.checkbox)
            progressBar = itemView.findViewById(R.id.download_progressbar)
            controllerImgView = itemView.findViewById(R.id.controller)
            tvSpeed = itemView.findViewById(R.id.tv_speed)
            tvSize = itemView.findViewById(R.id.tv_size)
            progressBar.max = 100
            // The old state is compared before writing, so the check set by bindData, which
            // already matches the data, reports nothing; only real changes reach
            // onItemChooseStatusChanged.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                data?.let {
                    val previousChecked = it.isChecked()
                    it.setChecked(isChecked)
                    if (previousChecked != isChecked) {
                        operateListener?.onItemChooseStatusChanged(adapterPosition, isChecked)
                    }
                }
            }
            // Outside edit mode the tap is passed on. Otherwise it flips the checkbox, whose
            // listener records the change in the data.
            itemView.setOnClickListener {
                if(data?.isEditMode() == false) {
                    operateListener?.onItemClick(itemView, adapterPosition)
                }else{
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            // Returns true in every case, so the long press is consumed even in edit mode, where
            // it is ignored.
            itemView.setOnLongClickListener {
                if(data?.isEditMode() == false){
                    operateListener?.onItemLongClick(itemView, adapterPosition)
                }
                true
            }
        }

        // It is registered on one task at a time by bindData. Start removes any pending speedTask
        // before posting, so each holder runs at most one refresh loop.
        val listener = object : SimpleTaskContainerListener() {
            override fun onTaskFailed(task: BaseTask) {
                handler.removeCallbacks(speedTask)
            }

            override fun onTaskStart(task: BaseTask) {
                controllerImgView.setImageResource(R.drawable.download_pause)
                handler.removeCallbacks(speedTask)
                handler.post(speedTask)
            }

            override fun onTaskPaused(task: BaseTask, isWiFiChanged: Boolean) {
                controllerImgView.setImageResource(R.drawable.download_continue)
                tvSpeed.text = tvSpeed.context.getString(R.string.paused)
                handler.removeCallbacks(speedTask)
            }

            override fun onTaskComplete(task: BaseTask) {
                controllerImgView.setImageResource(R.drawable.download_pause)
                tvSpeed.text = ""
                handler.removeCallbacks(speedTask)
                progressBar.progress = task.getProgress()
            }

            override fun onTaskProgressReceived(task: BaseTask) {
                progressBar.progress = task.getProgress()
            }
        }

        // The listener is detached before data is replaced; otherwise a recycled holder would
        // still get the old task's callbacks and paint its progress on this row. If the new status
        // is not 1, a loop left from an earlier task ends at its next run because it reads the new
        // data.
        fun bindData(newData: EditAbleData<out SectionDownloadTask>) {
            data?.data?.removeTaskListener(listener)
            data = newData
            if (newData.isEditMode()) {
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
            }
            checkBox.isChecked = newData.isChecked()
            if(newData.data.status == 1){
                handler.removeCallbacks(speedTask)
                handler.post(speedTask)
            }
            newData.data.addTaskListener(listener)
            progressBar.progress = newData.data.getProgress()
            // The icon shows the action a tap would take next: continue for a paused task, pause
            // otherwise.
            if (newData.data.isPaused()) {
                controllerImgView.setImageResource(R.drawable.download_continue)
                tvSpeed.text = tvSpeed.context.getString(R.string.paused)
            } else {
                controllerImgView.setImageResource(R.drawable.download_pause)
                tvSpeed.text = ""
            }
            tvSize.text = ConvertUtil.byteSize2String2(newData.data.sectionData.size)
            val contentType: String
            // Type 0 or null labels the row as comic and any other type as animation. In both
            // cases the name is comicName followed by the section name.
            if (newData.data.sectionData.type == 0 || newData.data.sectionData.type == null) {
                coverDescription.setText(R.string.comic)
                coverDescription.setBackgroundResource(R.drawable.label_comic_bg_color)
                tvName.text = newData.data.sectionData.comicName + newData.data.sectionData.name
                contentType = ""
            } else {
                coverDescription.setText(R.string.animation)
                coverDescription.setBackgroundResource(R.drawable.label_anim_bg_color)
                tvName.text = newData.data.sectionData.comicName + newData.data.sectionData.name
                contentType = ""
            }

            // A null cover URL is parsed as an empty string. The image is requested at 80 by 105
            // dp, converted to pixels by dip.
            ImageLoader.loadImage(coverImgView , Uri.parse(newData.data.sectionData.coverUrl ?: ""), coverImgView.context.dip(80), coverImgView.context.dip(105))

            // A report is sent on every bind, so a row scrolled back into view is reported again.
            ReportManager2.report(pageId = "177", objType = contentType, objId = newData.data.sectionData.comicId, secId = newData.data.sectionData.sectionId)
        }

        // Only the task listener is removed. A speedTask already posted ends by itself once the
        // status is no longer 1.
        fun destory() {
            data?.data?.removeTaskListener(listener)
        }
    }

    /**
     * The list reference is kept, not copied, and every row is rebound.
     */
    override fun setData(data: ArrayList<MyDownloadingActivity.DownloadingEditAbleData>) {
        datas = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDownloadingViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_downloading_task, parent, false)
        // Each holder reports clicks, long clicks and check changes to the adapter's operate
        // listener.
        val viewHolder = MyDownloadingViewHolder(view, listener)
        viewHolders.add(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyDownloadingViewHolder, position: Int) {
        datas?.let {
            // Each bind moves the holder's task listener to the task at this position.
            holder.bindData(it[position])
        }
    }

    /**
     * Call this when the screen ends, so tasks no longer hold listeners that refer to these rows'
     * views.
     */
    fun onDestroy() {
        for (viewHolder in viewHolders) {
            viewHolder.destory()
        }
    }

}
