/*
 * Shows one comic page as a frame that stacks a centred info panel (page number, load message,
 * reload button), a full-size container for the image, and a strip pinned to the bottom. Callers
 * switch states with onLoading, onLoadFailed and onLoadSuccess, which toggle between the info
 * panel and the image container. setImage swaps the view inside the container. The reload button
 * forwards clicks to the registered listener only after onLoadFailed has wired it.
 */
package com.tencent.dorlevel.reader.image

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.dorlevel.image.image.IImageView
import com.tencent.dorlevel.resource.AppResources
import com.tencent.dorlevel.resource.DimenUtil

class ComicPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    interface OnReloadListener {
        fun onReload()
    }

    private val pageInfoView: View
    private val pageNumber: TextView
    private val loadMessage: TextView
    private val reloadButton: Button
    private val container: FrameLayout
    private val decoration: View

    private var listener: OnReloadListener? = null

    init {
        // Inflated with a null parent, so explicit wrap-content params with centre gravity are
        // assigned here.
        pageInfoView = LayoutInflater.from(context.applicationContext)
            .inflate(AppResources.layout.boodo_comic_page_number_layout, null).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
            }
        pageNumber = pageInfoView.findViewById(AppResources.id.pic_index)
        loadMessage = pageInfoView.findViewById(AppResources.id.pic_load_msg)
        reloadButton = pageInfoView.findViewById(AppResources.id.pic_reload)

        decoration = View(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.decorationHeight()).apply {
                gravity = Gravity.BOTTOM
            }
            setBackgroundResource(AppResources.drawable.reader_list_decoration)
        }

        container = FrameLayout(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Add order sets drawing order: the container draws over the info panel, and the
        // decoration draws over both.
        addView(pageInfoView)
        addView(container)
        addView(decoration)
    }

    override fun onClick(view: View?) {
        val viewId = view?.id

        // A null view gives a null id, which never matches, so nothing fires.
        if (viewId == AppResources.id.pic_reload) {
            listener?.onReload()
        }
    }

    fun showDecoration() {
        decoration.visibility = VISIBLE
    }

    fun hideDecoration() {
        decoration.visibility = GONE
    }

    fun setPageNumber(number: Int) {
        pageNumber.text = number.toString()
    }

    // A reloadText of 0 hides the reload button.
    private fun updateLoadingMessage(textRes: Int, reloadText: Int = 0) {
        // Hiding the container keeps any previously set image out of sight until onLoadSuccess.
        pageInfoView.visibility = View.VISIBLE
        container.visibility = GONE

        loadMessage.setText(textRes)
        if (reloadText != 0) {
            reloadButton.setText(reloadText)
            reloadButton.visibility = View.VISIBLE
            reloadButton.setOnClickListener(this)
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout; clearing the
            // listener stops clicks from reaching onClick.
            reloadButton.visibility = View.INVISIBLE
            reloadButton.setOnClickListener(null)
        }
    }

    fun onLoading() {
        updateLoadingMessage(AppResources.string.picture_loading)
    }

    fun onLoadFailed() {
        updateLoadingMessage(AppResources.string.picture_load_failed, AppResources.string.picture_reload)
    }

    fun onLoadSuccess() {
        // The reload button's state is left as is, but it is hidden along with its panel.
        pageInfoView.visibility = GONE
        container.visibility = VISIBLE
    }

    fun setImage(image: IImageView?) {
        // The old image is always removed; a null image or one that is not a View leaves the
        // container empty.
        container.removeAllViews()
        if (image is View) {
            container.addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun getImage(): IImageView? {
        // Yields null when the container is empty or its first child is not an IImageView.
        return container.getChildAt(0) as? IImageView
    }

    fun setOnReloadListener(listener: OnReloadListener) {
        this.listener = listener
    }
}
