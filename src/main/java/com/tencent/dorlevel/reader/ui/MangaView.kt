/*
 * Shows one manga page as an inner MangaViewPure image view, with a centered panel for the page
 * number and load status layered in the same frame. The inner view reports load results back to
 * this view, which decides which child is visible. A failure shows a message and a reload button,
 * and a success hides the panel. Tapping reload asks the inner view to load again.
 */
package com.tencent.dorlevel.reader.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.dorlevel.image.AppHolder
import com.tencent.dorlevel.resource.DimenUtil
import com.tencent.dorlevel.resource.R

class MangaView: FrameLayout, View.OnClickListener, MangaViewPure.OldMangaViewLoadListener {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The panel is inflated with no parent, so its layout params are set here; -2 is
        // WRAP_CONTENT.
        pageInfoView = LayoutInflater.from(context).inflate(R.layout.reader_page_number_layout, null).apply {
            this.layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                this.gravity = Gravity.CENTER
            }
        }
        pageNumber = pageInfoView.findViewById(R.id.pic_index)
        loadMessage = pageInfoView.findViewById(R.id.pic_load_msg)
        reloadButton = pageInfoView.findViewById(R.id.pic_reload)
        decoration = View(context).apply {
            // -1 is MATCH_PARENT, giving a full-width separator one line-height tall, pinned to
            // the bottom.
            this.layoutParams = FrameLayout.LayoutParams(-1, DimenUtil.getLineHeight()).apply {
                this.gravity = Gravity.BOTTOM
            }
            this.setBackgroundColor(AppHolder.getContext().resources.getColor(R.color.base_separator_color))
        }
        oldMangaView = MangaViewPure(context).apply {
            // Load results from the inner view come back to onImageLoadFailed and
            // onImageLoadSucess.
            this.setImageLoadListener(this@MangaView)
            this.layoutParams = FrameLayout.LayoutParams(-1, -1)
        }
        // Add order sets drawing order, so the separator is drawn last, above both the panel and
        // the image.
        addView(pageInfoView)
        addView(oldMangaView)
        addView(decoration)
    }

    private val pageInfoView: View
    private val pageNumber: TextView
    private val loadMessage: TextView
    private val reloadButton: Button
    private val decoration: View
    private val oldMangaView: MangaViewPure

    fun getRealImageView() = oldMangaView

    override fun onClick(v: View?) {
        // The listener is attached only while the reload button is shown, so other clicks fall
        // through here.
        if (v?.id == R.id.pic_reload) {
            oldMangaView.reload()
        }
    }

    fun showDecoration() {
        decoration.visibility = View.VISIBLE
    }

    fun hideDecoration() {
        decoration.visibility = View.GONE
    }

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber.text = pageNumber.toString()
    }

    // Shows the message view in place of the image; a non-zero reloadText also shows the reload button
    private fun updateLoadingMessage(textRes: Int, reloadText: Int = 0) {
        pageInfoView.visibility = View.VISIBLE
        oldMangaView.visibility = View.GONE
        loadMessage.setText(textRes)
        if (reloadText != 0) {
            reloadButton.setText(reloadText)
            reloadButton.visibility = View.VISIBLE
            reloadButton.setOnClickListener(this)
        } else {
            // INVISIBLE keeps the button's space in the panel layout, and clearing the listener
            // makes it inert.
            reloadButton.visibility = View.INVISIBLE
            reloadButton.setOnClickListener(null)
        }
    }

    fun onLoading() {
        // The default reloadText of 0 means no reload button while loading.
        updateLoadingMessage(R.string.picture_loading)
    }

    fun release() {
        oldMangaView.release()
    }

    override fun onImageLoadFailed() {
        updateLoadingMessage(R.string.picture_load_failed, R.string.picture_reload)
    }

    override fun onImageLoadSucess() {
        // This also hides the page number, which sits in the same panel.
        pageInfoView.visibility = View.GONE
        oldMangaView.visibility = View.VISIBLE
    }

    companion object {
    }
}
