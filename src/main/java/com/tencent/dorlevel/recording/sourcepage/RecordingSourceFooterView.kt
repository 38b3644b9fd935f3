/*
 * Footer row for the source list that switches one progress image and one text between three
 * states: loading more, normal and finished.
 */
package com.tencent.dorlevel.recording.sourcepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds

class RecordingSourceFooterView(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {
    private val tag = "recordinLogUtil_RecordingSourceFooterView"
    init {
        // Inflating with this view as root must come first, since every method looks up
        // footer_progressbar and footer_txt among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.recording_source_footer_item, this)
    }

    fun startLoadMore() {
        this.findViewById<ImageView>(ViewIds.Id.footer_progressbar).visibility = View.VISIBLE
        this.findViewById<TextView>(ViewIds.Id.footer_txt).text = this.context.resources.getString(R.string.recording_source_footer_loading_more)
    }

    /**
     * Hides the progress image and restores the normal text; stopLoadMore differs only in showing
     * the finished text.
     */
    fun setLoadMoreComplete() {
        this.findViewById<ImageView>(ViewIds.Id.footer_progressbar).visibility = View.GONE
        this.findViewById<TextView>(ViewIds.Id.footer_txt).text = this.context.resources.getString(R.string.recording_source_footer_loading_normal)
    }

    fun stopLoadMore() {
        this.findViewById<ImageView>(ViewIds.Id.footer_progressbar).visibility = View.GONE
        this.findViewById<TextView>(ViewIds.Id.footer_txt).text = this.context.resources.getString(R.string.recording_source_footer_loading_finish)
    }
}
