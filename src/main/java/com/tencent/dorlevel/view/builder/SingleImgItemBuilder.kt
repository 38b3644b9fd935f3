/*
 * Binds a post row that shows one square image beside a title and body text. The header and
 * comment layout are left unbound by empty overrides. Only the first cover is loaded, at a side of
 * one third of the screen width. The body's visible lines are chosen after the title is laid out:
 * a pre-draw callback reads the title's line count and gives the body the remaining room.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.removeRedundantEmptyLines
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class SingleImgItemBuilder : BasePostItemBuilder<PostData>() {

    /**
     * This is computed once per builder instance from the screen width, so a 1080 px screen gives
     * 360.
     */
    private val picSize = (ConvertUtil.screenWidth() / 3f).toInt()

    override fun getItemView(context: Context, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.base_single_img_post_item, parent, false)

    override fun getContentLayoutId(): Int {
        return 0
    }

    override fun bindHeader(context: Context, holder: LaputaViewHolder, data: PostData, mOnViewClickListener: OnViewClickListener?, itemStyle: ItemStyle?) {
    }

    override fun bindCommentLayout(context: Context, holder: LaputaViewHolder, data: PostData, position: String) {
    }

    override fun bindContainer(context: Context, holder: LaputaViewHolder, data: PostData, listener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, thirdId: String, itemStyle: ItemStyle?) {
        val image = holder.findView(R.id.post_single_img) as SimpleDraweeView
        // The height is written only when it differs. Reassigning layoutParams makes the view
        // apply the new size on recycled holders.
        if (image.layoutParams.height != picSize) {
            image.layoutParams.height = picSize
            image.layoutParams = image.layoutParams
        }
        // With no covers, no load is issued and the view keeps whatever it last showed.
        getCoverList(data).firstOrNull()?.let {
            loadImg(image, it.url, picSize, picSize)
        }

        // Index 0 ties the click to the first and only shown image.
        image.setOnClickListener(getOnImgClickListener(context, holder, data, listener, businessId, tabName, thirdId, 0))

        val title = holder.findView(R.id.post_title) as TextView
        val content = holder.findView(R.id.post_content) as TextView
        // With a blank title, the content text fills the title slot and the separate body view is
        // hidden.
        if (data.title.isBlank()){
            title.text = judgeToSetHighLightText(data.dataFrom, data.content.removeRedundantEmptyLines(), data.sourceName)
            content.visibility = View.GONE
        } else {
            title.text = judgeToSetHighLightText(data.dataFrom, data.title.removeRedundantEmptyLines(), data.sourceName)
            title.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener is removed first so this runs once per bind and not on every
                    // frame.
                    title.viewTreeObserver.removeOnPreDrawListener(this)

                    // Title and body together stay within three lines: a 1-line title leaves 2
                    // body lines, a 2-line title leaves 1, and 3 or more lines hide the body.
                    content.visibility = when (title.lineCount) {
                        1 -> {
                            if (content.maxLines != 2) {
                                content.maxLines = 2
                            }
                            View.VISIBLE
                        }
                        2 -> {
                            if (content.maxLines != 1) {
                                content.maxLines = 1
                            }
                            View.VISIBLE
                        }
                        else -> View.GONE
                    }
                    // This runs at draw time, after the content text has been set below, so an
                    // empty body stays hidden.
                    if (content.text.isEmpty()) {
                        content.setVisibility(false)
                    }
                    // Returning true lets the current frame draw.
                    return true
                }
            })
        }

        // This is set after the pre-draw listener is registered but before it runs, so the
        // callback sees this text.
        content.text = judgeToSetHighLightText(data.dataFrom, data.content.removeRedundantEmptyLines(), data.sourceName)
    }
}
