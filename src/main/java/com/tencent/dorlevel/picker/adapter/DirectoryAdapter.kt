/*
 * Binds a list of directories to RecyclerView rows, each showing the directory name, a thumbnail
 * from its first file and its file count, and reports a tapped row through
 * onDirectoryChosenListener. Rows are inflated from picker_directory_item_layout and their views
 * are looked up with LaputaViewHolder.findView on every bind. The rows come from dataSet in
 * BasePickerAdapter, so calling add or set there refreshes them.
 */
package com.tencent.dorlevel.picker.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.medialoader.entity.BaseFile
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.widget.LaputaViewHolder
import java.io.File

class DirectoryAdapter<T : BaseFile>(context: Context, list: List<Directory<T>>) : BasePickerAdapter<Directory<T>, LaputaViewHolder>(context, list) {

    interface OnDirectoryChosenListener<T : BaseFile> {
        fun onDirectoryChosen(directory: Directory<T>)
    }

    var onDirectoryChosenListener: OnDirectoryChosenListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.picker_directory_item_layout, parent, false)
        return LaputaViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        val directory = dataSet[position]
        (holder.findView(R.id.name) as TextView).text = directory.name
        // An empty directory gets no image: the thumbnail URI is cleared and a dark gray
        // background is shown instead.
        if (directory.files.isEmpty()) {
            (holder.findView(R.id.thumbnail) as SimpleDraweeView).setImageURI(null as Uri?)
            (holder.findView(R.id.thumbnail) as SimpleDraweeView).setBackgroundColor(Color.DKGRAY)
        } else {
            // The first file in the directory is the thumbnail, and only its path is used to build
            // a file URI.
            val file = directory.files[0] as? BaseFile
            if (file != null) {
                (holder.findView(R.id.thumbnail) as SimpleDraweeView).setImageURI(Uri.fromFile(File(file.path)))
            }
        }
        (holder.findView(R.id.count) as TextView).text = directory.files.size.toString()
        // The listener is set again on every bind, so a recycled row always reports the directory
        // it was last bound to. A null listener ignores the tap.
        holder.itemView.setOnClickListener {
            onDirectoryChosenListener?.onDirectoryChosen(directory)
        }
    }

}
