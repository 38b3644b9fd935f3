/*
 * Builds and fills a RecyclerView row that shows one upload task from UploadProgressBarData.
 * boundDataToItem picks one of two binding paths by businessId: a row in a list of tasks, where
 * only the row at layout position 0 shows tip, progress and start control, or a single summary row
 * that reads the task count from UploadManager to hide the buttons and show a "1/N" counter. Both
 * paths share the same bind helpers, which set visibility, text and icons from the upload state,
 * data type and error code. View tags carry state between binds: the cover's tag holds the last
 * loaded Uri and each button's tag holds its last accepted click time.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.im.utils.FileUtils
import com.tencent.dorlevel.upload.error.UploadErrorMapper
import com.tencent.dorlevel.upload.UploadManager
import com.tencent.dorlevel.upload.job.UploadState
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.UploadProgressBarData
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.json.JSONArray
import org.json.JSONObject

class UploadProgressBarItemBuilder : BaseItemBuilder<UploadProgressBarData>() {

    val TAG = "upload.UploadProgressBarItemBuilder"

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false so the RecyclerView adds the row itself; both binding paths look
        // up their views in this one layout, including upload_arrow.
        var layout = LayoutInflater.from(context).inflate(R.layout.task_list_item, parent, false)
        return layout
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: UploadProgressBarData,
                                 mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // businessId 1 takes the list-row path; every other value takes the single-task path.
        if (businessId == 1) {
            bindTaskListItem(context, holder, data, mOnViewClickListener)
        } else {
            bindSingleTaskItem(context, holder, data, mOnViewClickListener)
        }
    }

    private fun bindTaskListItem(context: Context, holder: LaputaViewHolder, data: UploadProgressBarData,
                                 listener: OnViewClickListener?) {
        val containerView = holder.findView(R.id.upload_container) as RelativeLayout
        val coverView = holder.findView(R.id.upload_cover) as SimpleDraweeView
        val tipView = holder.findView(R.id.upload_tip) as TextView
        val errMsgView = holder.findView(R.id.upload_err_msg) as TextView
        val leftBtn = holder.findView(R.id.upload_left_btn) as ImageView
        val rightBtn = holder.findView(R.id.upload_right_btn) as ImageView
        val progressBar = holder.findView(R.id.upload_progress) as ProgressBar

        val uploadState = data.state
        // Padding and background are set on every list bind so a recycled view gets the same look;
        // the single-task path does not touch them.
        containerView.setPadding(0, 0, 0, 0)
        containerView.setBackgroundResource(R.drawable.task_list_item_bg)
        bindCoverView(context, coverView, data)
        // isFirst is true only for the row at layout position 0, so only the top row shows tip and
        // progress, while lower rows in INIT show the waiting text instead. The right button gets
        // no forceHide here, so it stays visible on every list row.
        bindTipView(context, tipView, data, uploadState, holder.layoutPosition == 0)
        bindProgressBar(progressBar, data, uploadState, holder.layoutPosition == 0)
        bindErrMsgView(context, errMsgView, data, uploadState, holder.layoutPosition == 0)
        bindLeftBtn(leftBtn, data, uploadState, listener, holder.layoutPosition == 0)
        bindRightBtn(rightBtn, data, listener)
    }

    private fun bindSingleTaskItem(context: Context, holder: LaputaViewHolder, data: BaseData,
                                   listener: OnViewClickListener?) {
        // The parameter is typed BaseData, so this check also smart-casts data for the helpers
        // below.
        if (data !is UploadProgressBarData) {
            return
        }

        val coverView = holder.findView(R.id.upload_cover) as SimpleDraweeView
        val tipView = holder.findView(R.id.upload_tip) as TextView
        val errMsgView = holder.findView(R.id.upload_err_msg) as TextView
        val leftBtn = holder.findView(R.id.upload_left_btn) as ImageView
        val rightBtn = holder.findView(R.id.upload_right_btn) as ImageView
        val arrowView = holder.findView(R.id.upload_arrow) as TextView
        val progressBar = holder.findView(R.id.upload_progress) as ProgressBar

        val uploadState = data.state
        // The count is read from UploadManager at bind time. With more than one task the left and
        // right buttons are made INVISIBLE and the arrow shows the count; for example 3 tasks give
        // hidden buttons and "1/3".
        val taskSize = UploadManager.getInstance().taskList.size
        bindCoverView(context, coverView, data)
        // isFirst is always true here, so the single row behaves like the top row of the list.
        bindTipView(context, tipView, data, uploadState, true)
        bindProgressBar(progressBar, data, uploadState, true)
        bindErrMsgView(context, errMsgView, data, uploadState, true)
        bindLeftBtn(leftBtn, data, uploadState, listener, true, taskSize > 1)
        bindRightBtn(rightBtn, data, listener, taskSize > 1)
        bindArrowView(arrowView, data, listener, taskSize)
    }

    private fun bindCoverView(context: Context, coverView: SimpleDraweeView, data: UploadProgressBarData) {
        val uri = getCoverUri(data)
        // Skips reloading when the view already shows this Uri; if getCoverUri returns null and
        // the tag is also null, nothing is loaded and the tag stays unset. Images are requested at
        // 40dp square.
        if (coverView.getTag() as? Uri != uri) {
            ImageLoader.displayImage(coverView, uri, ConvertUtil.dp2px(40f, context), ConvertUtil.dp2px(40f, context))
            coverView.setTag(uri)
        }
    }

    private fun bindTipView(context: Context, tipView: TextView, data: UploadProgressBarData,
                            uploadState: UploadState, isFirst: Boolean) {
        if (!isFirst) {
            tipView.visibility = View.GONE
            return
        }

        when (uploadState) {
            UploadState.ERROR -> {
                tipView.visibility = View.GONE
            }

            // INIT and PAUSED both show the pause text instead of a progress figure.
            UploadState.PAUSED, UploadState.INIT -> {
                tipView.visibility = View.VISIBLE
                tipView.text = context.getString(R.string.upload_pause)
            }

            else -> {
                tipView.visibility = View.VISIBLE
                tipView.text = getTipsTextByDataType(context, data)
            }
        }
    }

    /**
     * The text depends only on data.type. Types 1 and 6 show a count, e.g. numerator 2 and
     * denominator 5 give "<image tip> 2/5"; types 3, 4 and 5 show a percentage, where %% prints a
     * literal percent sign, so progress 40 gives "<video tip> 40%". Any other type gets the post
     * tip with no number.
     */
    private fun getTipsTextByDataType(context: Context, data: UploadProgressBarData): String {
        when (data.type) {
            1, 6 ->
                return String.format("%s %d/%d", context.getString(R.string.upload_image_tip), data.progressNumerator, data.progressDenominator)

            3 ->
                return String.format("%s %d%%", context.getString(R.string.upload_video_tip), data.progress)

            4 ->
                return String.format("%s %d%%", context.getString(R.string.upload_audio_tip), data.progress)

            5 ->
                return String.format("%s %d%%", context.getString(R.string.upload_record_tip), data.progress)

            else -> {
                return context.getString(R.string.upload_post_tip)
            }
        }
    }

    private fun bindProgressBar(progressBar: ProgressBar, data: UploadProgressBarData,
                                uploadState: UploadState, isFirst: Boolean) {
        if (!isFirst) {
            progressBar.visibility = View.GONE
            return
        }

        when (uploadState) {
            UploadState.ERROR -> {
                progressBar.visibility = View.GONE
            }

            else -> {
                progressBar.visibility = View.VISIBLE
                // ProgressBar clamps the value to its range, so out-of-range progress shows as
                // empty or full.
                progressBar.progress = data.progress
            }
        }
    }

    private fun bindLeftBtn(leftBtn: ImageView, data: UploadProgressBarData,
                            uploadState: UploadState, listener: OnViewClickListener?, isFirst: Boolean, forceHide: Boolean = false) {
        // INVISIBLE keeps the button's space in the row; no click listener is set in this branch.
        if (forceHide) {
            leftBtn.visibility = View.INVISIBLE
        } else {
            when (uploadState) {
                UploadState.UPLOADING -> {
                    leftBtn.visibility = View.VISIBLE
                    leftBtn.setImageResource(R.drawable.upload_pause)
                }

                UploadState.PAUSED -> {
                    leftBtn.visibility = View.VISIBLE
                    leftBtn.setImageResource(R.drawable.upload_start)
                }

                // The error code picks the icon. isEditableError is checked first, so a code
                // matching both checks gets the edit icon. A recoverable error also shows the edit
                // icon, except for type 5 where the button is removed with GONE. Every other code
                // shows retry.
                UploadState.ERROR -> {
                    when {
                        UploadErrorMapper.isEditableError(data.errCode) -> {
                            leftBtn.visibility = View.VISIBLE
                            leftBtn.setImageResource(R.drawable.upload_reedit)
                        }

                        UploadErrorMapper.isRecoverableError(data.errCode) -> {
                            if (data.type == 5) {
                                leftBtn.visibility = View.GONE
                            } else {
                                leftBtn.visibility = View.VISIBLE
                                leftBtn.setImageResource(R.drawable.upload_reedit)
                            }
                        }

                        else -> {
                            leftBtn.visibility = View.VISIBLE
                            leftBtn.setImageResource(R.drawable.upload_retry)
                        }
                    }
                }

                else -> {
                    // Of the remaining states only INIT on the first row gets the start icon; all
                    // others leave the button INVISIBLE.
                    if (uploadState == UploadState.INIT && isFirst) {
                        leftBtn.visibility = View.VISIBLE
                        leftBtn.setImageResource(R.drawable.upload_start)
                    } else {
                        leftBtn.visibility = View.INVISIBLE
                    }
                }
            }

            // 左侧按钮区域带点击功能的都在此设置
            leftBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Clicks are debounced through the view tag: with no tag the time is 0, so the
                    // first click always passes. After a click accepted at t=1000 ms, one at 1400
                    // is dropped and one at 1600 is accepted.
                    val lastClickTime = leftBtn.getTag() as? Long ?: 0L
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime > 500) {
                        leftBtn.setTag(currentTime)
                        listener?.onViewClick(leftBtn, data, 0)
                    }
                }
            })
        }
    }

    private fun bindRightBtn(rightBtn: ImageView, data: UploadProgressBarData,
                             listener: OnViewClickListener?, forceHide: Boolean = false) {
        if (forceHide) {
            rightBtn.visibility = View.INVISIBLE
        } else {
            // Unless forced hidden, the right button is visible in every upload state.
            rightBtn.visibility = View.VISIBLE
            rightBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val lastClickTime = rightBtn.getTag() as? Long ?: 0L
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime > 500) {
                        rightBtn.setTag(currentTime)
                        listener?.onViewClick(rightBtn, data, 0)
                    }
                }
            })
        }
    }

    private fun bindArrowView(arrowView: TextView, data: UploadProgressBarData,
                              listener: OnViewClickListener?, taskSize: Int) {
        // The counter always reads "1/" plus the task count, e.g. 4 tasks give "1/4".
        if (taskSize > 1) {// 多任务
            arrowView.visibility = View.VISIBLE
            var sb = StringOptimizer.obtainStringBuilder()
                    .append("1/").append(taskSize)
            StringOptimizer.recycleStringBuilder(sb)
            arrowView.text = sb.toString()

            // Unlike the two buttons, arrow clicks are not debounced.
            arrowView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener?.onViewClick(arrowView, data, 0)
                }
            })
        } else {// 单任务
            arrowView.visibility = View.GONE
        }
    }

    private fun bindErrMsgView(context:Context, errMsgView: TextView, data: UploadProgressBarData,
                               uploadState: UploadState, isFirst: Boolean) {
        // INIT hides the message on the first row and shows the waiting tip in the common colour
        // on lower rows. ERROR shows data.errMsg in the error colour whether or not the row is
        // first. Every other state hides it.
        when (uploadState) {
            UploadState.INIT -> {
                if (isFirst) {
                    errMsgView.visibility = View.GONE
                } else {
                    errMsgView.visibility = View.VISIBLE
                    errMsgView.setTextColor(context.getResources().getColor(R.color.task_item_common_tip_color))
                    errMsgView.text = context.getString(R.string.upload_wait_tip)
                }
            }

            UploadState.ERROR ->  {
                errMsgView.visibility = View.VISIBLE
                errMsgView.setTextColor(context.getResources().getColor(R.color.task_item_err_tip_color))
                errMsgView.text = data.errMsg
            }

            else -> {
                errMsgView.visibility = View.GONE
            }
        }
    }

    /**
     * The media list comes from the task info as a JSON string; JSONArray throws JSONException on
     * malformed text, and that exception leaves the bind. Types other than 1, 3, 4, 5 and 6 return
     * null.
     */
    private fun getCoverUri(data: UploadProgressBarData): Uri? {
        var uri: Uri? = null
        when (data.type) {
            1, 6 -> {
                val fileJSONArray = JSONArray(data.task.taskInfo.media)
                val fileArray = fileJSONArray.toArrayList<Any>()
                if (fileArray.isNotEmpty()) {
                    // The index follows upload progress but is capped at the last entry: with 5
                    // files, numerator 2 gives index 2 and numerator 7 gives index 4.
                    var coverIndex = Math.min(data.progressNumerator, if (fileArray.size - 1 >= 0) fileArray.size - 1 else 0)
                    var uploadSource = (fileArray[coverIndex] as JSONObject).optString("source")
                    // When the local file is missing, an index above 1 takes the previous entry
                    // without checking that it exists. Index 0 or 1 scans forward and stops at the
                    // first file that exists; if none exists, the last entry's source is kept. For
                    // example, index 1 of 4 files checks entries 2 and then 3.
                    if (!FileUtils.isFileExist(uploadSource)) {// 找不到本地图片兜底
                        if (coverIndex > 1) {// 找前
                            uploadSource = (fileArray[coverIndex - 1] as JSONObject).optString("source")
                        } else if (coverIndex + 1 < fileArray.size) {//找后
                            for (index in coverIndex + 1..fileArray.size - 1) {
                                uploadSource = (fileArray[index] as JSONObject).optString("source")
                                if (FileUtils.isFileExist(uploadSource)) {
                                    break
                                }
                            }
                        }
                    }
                    // optString yields an empty string when "source" is absent, and that value is
                    // passed on unchanged.
                    uri = ImageUrlUtils.getUri(uploadSource)
                }
            }

            3, 4, 5 -> {
                val fileJSONArray = JSONArray(data.task.taskInfo.media)
                val fileArray = fileJSONArray.toArrayList<Any>()
                // Each pass overwrites uri, so the last media entry decides the cover: a blank
                // coverSource falls back to the default drawable, and an empty array leaves null.
                for (fileMap in fileArray) {
                    val coverSource = (fileMap as JSONObject).optString("coverSource")
                    uri = if (!coverSource.isBlank()) {
                        ImageUrlUtils.getUri(coverSource)
                    } else {
                        ImageLoader.DrawableUriUtil.getUri(R.drawable.weex_audio_default_cover)
                    }
                }
            }
        }
        return uri
    }

    companion object
}
