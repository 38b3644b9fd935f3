/*
 * Shows downloaded sections in a RecyclerView list. Each row has a cover, a sequence number, a
 * size, a read state and, in edit mode, a selection checkbox. The adapter holds the list passed to
 * setData and hands each item to a view holder. The holder keeps its current item so its click,
 * long-click and checkbox listeners act on it. Selection changes and taps go to the listener from
 * getOnItemOperateListener, with the holder's adapter position. refreshReadItem marks one item
 * read and redraws only that row.
 */
package com.tencent.dorlevel.download.ui.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import java.io.File
import org.jetbrains.anko.dip

class MyDownloadedSectionAdapter(private val context: Context) : BaseAdapter<MyDownloadedSectionAdapter.MyDownloadedSectionViewHolder, EditAbleData<SectionData>>() {

    /**
     * Null until setData is called; until then getItemCount returns 0 and binding does nothing.
     */
    private var datas: ArrayList<EditAbleData<SectionData>>? = null

    override fun onBindViewHolder(holder: MyDownloadedSectionViewHolder, position: Int) {
        datas?.let {
            holder.bindData(it[position])
        }
    }

    override fun setData(list: ArrayList<EditAbleData<SectionData>>) {
        // The adapter keeps the caller's list itself, so later edits to that list only show after
        // another notify call.
        datas = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDownloadedSectionViewHolder {
        return MyDownloadedSectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_downloaded_section, parent, false), getOnItemOperateListener())
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    /**
     * getOrNull skips an index outside the list, but notifyItemChanged still runs for that
     * position.
     */
    fun refreshReadItem(position: Int) {
        datas?.getOrNull(position)?.data?.isRead = 1
        notifyItemChanged(position)
    }

    companion object {}

    open class MyDownloadedSectionViewHolder(itemView: View, listener: BaseAdapter.OnItemOperateListener?) : RecyclerView.ViewHolder(itemView) {

        val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)

        val coverImgView = itemView.findViewById<SimpleDraweeView>(R.id.img_cover)

        val tvName = itemView.findViewById<TextView>(R.id.tv_name)

        val tvSize = itemView.findViewById<TextView>(R.id.tv_size)

        val hasReadMask = itemView.findViewById<View>(R.id.item_download_has_read_mask)

        /**
         * Set in bindData, and the listeners read it when an event fires, so on a recycled view
         * they act on the item bound last.
         */
        protected var data: EditAbleData<*>? = null

        init {
            // This also fires when bindData sets isChecked in code. Comparing with the stored
            // state means the listener hears only real changes, not a restore of the saved value.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                data?.let {
                    val originIsChecked = it.isChecked()
                    it.setChecked(isChecked)
                    if (originIsChecked != isChecked) {
                        listener?.onItemChooseStatusChanged(adapterPosition, isChecked)
                    }
                }
            }

            itemView.setOnClickListener {
                // A null item also takes the else branch, because null == false is false.
                if (data?.isEditMode() == false) {
                    listener?.onItemClick(itemView, adapterPosition)
                } else {
                    // Outside normal mode a tap toggles the selection
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            itemView.setOnLongClickListener {
                if (data?.isEditMode() == false) {
                    listener?.onItemLongClick(itemView, adapterPosition)
                }
                // Returning true consumes the long press in every mode, so no click follows it.
                true
            }
        }

        fun bindData(newData: EditAbleData<out SectionData>) {
            this.data = newData
            checkBox.visibility = if (newData.isEditMode()) View.VISIBLE else View.GONE
            // Runs after data is assigned, so the checked listener compares against this item's
            // state.
            checkBox.isChecked = newData.isChecked()
            // A local cover file wins. With no path the remote URL is used, and a null URL becomes
            // an empty Uri. Both are loaded at 108 by 72 dp.
            if (TextUtils.isEmpty(newData.data.coverPath)) {
                ImageLoader.loadImage(coverImgView, Uri.parse(newData.data.coverUrl
                        ?: ""), coverImgView.context.dip(108), coverImgView.context.dip(72))
            } else {
                ImageLoader.loadImage(coverImgView, Uri.fromFile(File(newData.data.coverPath)), coverImgView.context.dip(108), coverImgView.context.dip(72))
            }
            setReadItemStyle(newData)
            val type = if (newData.data.comicOrAnimationType != 0) {
                tvName.text = "${newData.data.seqNo}"
                ""
            } else {
                tvName.text = "${newData.data.seqNo}"
                ""
            }
            tvSize.text = ConvertUtil.byteSize2String2(newData.data.size)
            ReportManager2.report(
                    objType = type,
                    objId = newData.data.comicId,
                    secId = newData.data.sectionId)
        }

        private fun setReadItemStyle(data: EditAbleData<out SectionData>) {
            // Only isRead == 1 counts as read. Any other value gets the unread mask and colours.
            hasReadMask.visibility = if (data.data.isRead == 1) View.VISIBLE else View.GONE
            tvName.setTextColor(tvName.context.resources.getColor(if (data.data.isRead == 1) R.color.catalog_section_text_color_has_read else R.color.common_text_color))
            tvSize.setTextColor(tvSize.context.resources.getColor(if (data.data.isRead == 1) R.color.catalog_section_text_color_has_read else R.color.common_text_color))
        }
    }
}
