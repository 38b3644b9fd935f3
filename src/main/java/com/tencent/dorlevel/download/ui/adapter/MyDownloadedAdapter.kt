package com.tencent.dorlevel.download.ui.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.ui.MyDownloadActivity
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import java.io.File
import org.jetbrains.anko.dip

/**
 * The rows of My downloads' lists (MyDownloadFragment): a downloaded comic or animation with its
 * cover, name and the size of its downloaded sections; a tap reaches the listener, and in edit mode
 * toggles the row's check. sesId is the list's tab (MyDownloadFragment.SES_*). Written from its
 * caller (MyDownloadFragment).
 */
class MyDownloadedAdapter(private val context: Context) : BaseAdapter<MyDownloadedAdapter.ViewHolder, MyDownloadActivity.MyComicDownloadedData>() {

    var sesId: String = MyDownloadFragment.SES_ALL
    private var datas: ArrayList<MyDownloadActivity.MyComicDownloadedData>? = null

    override fun setData(data: ArrayList<MyDownloadActivity.MyComicDownloadedData>) {
        datas = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = datas?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_downloaded_section, parent, false), getOnItemOperateListener())

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        datas?.getOrNull(position)?.let { holder.bindData(it) }
    }

    /** A comic's row: the check box, tap and long-tap wiring of the section rows ([MyDownloadedSectionAdapter]). */
    class ViewHolder(itemView: View, listener: OnItemOperateListener?) : MyDownloadedSectionAdapter.MyDownloadedSectionViewHolder(itemView, listener) {

        fun bindData(newData: MyDownloadActivity.MyComicDownloadedData) {
            data = newData
            checkBox.visibility = if (newData.isEditMode()) View.VISIBLE else View.GONE
            checkBox.isChecked = newData.isChecked()
            val comic = newData.data
            val cover = if (TextUtils.isEmpty(comic.coverPath)) Uri.parse(comic.coverUrl) else Uri.fromFile(File(comic.coverPath))
            ImageLoader.loadImage(coverImgView, cover, coverImgView.context.dip(80), coverImgView.context.dip(105))
            tvName.text = comic.name
            tvSize.text = ConvertUtil.byteSize2String2(comic.sectionList?.sumOf { it.size } ?: 0L)
        }
    }
}
