/*
 * Shows a title row above a wrapping container of clickable text tags; the row and container come
 * from a layout inflated in init. Each tag is a TextView built by obtainTagsView, and a click on
 * it reports the tag's text and its position to tagClickListener. updateTagViewsLoop pages through
 * a longer list by moving currentTagIndex forward by the container's showChild count, so the first
 * call should pass init true. doTagExposure and trimTagListData also read showChild, so they give
 * useful results only after the container has laid out its children.
 */
package com.tencent.dorlevel.search.epoch.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.widget.AutoBreakLayout
import kotlin.math.min

class SearchTagListView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private var titleView: TextView? = null

    private var titleImage: ImageView? = null

    private var titleButton: View? = null

    private var tagContainer: AutoBreakLayout? = null

    /**
     * Start of the current page within the full list given to updateTagViewsLoop.
     */
    private var currentTagIndex: Int = 0

    var tagClickListener: ((String, Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.search_hot_word_history_item, this, true)
        titleView = findViewById(R.id.search_item_txt)
        titleImage = findViewById(R.id.search_item_img)
        titleButton = findViewById(R.id.search_item_view)
        tagContainer = findViewById(R.id.search_item_tag_container)

    }

    fun setTitleView(title: String, actionViewRes: Int) {
        titleView?.text = title
        titleImage?.setImageResource(actionViewRes)
    }

    /**
     * The listener is attached even when visibility hides the button.
     */
    fun setTitleActionView(visibility: Int, action: Function1<View, Unit>) {
        titleButton?.visibility = visibility
        titleButton?.setOnClickListener(ActionClickListener(action))
    }

    fun startActionViewAnim() {
        val addTagAnim = AnimationUtils.loadAnimation(context, R.anim.search_recommend_manga_refresh_anim)
        titleImage?.startAnimation(addTagAnim)
    }

    fun setActionViewGoneWhenNoMoreTags() {
        // Replaces any earlier callback on the container and shows the title button when
        // onOverflow fires.
        tagContainer?.breakLayoutCallback = object : AutoBreakLayout.BreakLayoutCallback {
            override fun onOverflow() {
                titleButton?.visibility = View.VISIBLE
            }
        }
    }

    private fun obtainTagsView(index: Int, item: String): View {
        val tagText = TextView(context)
        tagText.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ConvertUtil.dp2px(30.0f, tagText.context))
        tagText.setPadding(ConvertUtil.dp2px(11.0f, tagText.context), ConvertUtil.dp2px(4.0f, tagText.context),
                ConvertUtil.dp2px(11.0f, tagText.context),
                ConvertUtil.dp2px(4.0f, tagText.context))
        tagText.setSingleLine()
        tagText.ellipsize = TextUtils.TruncateAt.MIDDLE
        tagText.textSize = 13f
        tagText.text = item
        tagText.background = tagText.resources.getDrawable(R.drawable.search_tag_txt_bg)
        tagText.setTextColor(tagText.resources.getColor(R.color.text_default_gray))
        tagText.gravity = Gravity.CENTER
        tagText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // index is the position within the list passed to updateTagViews, which in paging
                // mode is the page rather than the full list.
                tagClickListener?.invoke(tagText.text.toString(), index)
            }
        })
        return tagText
    }

    fun updateTagViews(tagList: List<String>) {
        tagContainer?.removeAllViews()
        // For an empty list the range is 0..-1, so no tags are added and the container stays
        // cleared.
        for (index in 0..(tagList?.size?.minus(1) ?: return)) {
            val item = tagList[index]
            tagContainer?.addView(obtainTagsView(index, item))
        }
    }

    fun updateTagViewsLoop(init: Boolean, tagList: List<String>, maxTagCount: Int) {
        if (init) {
            currentTagIndex = 0
        }
        // For example, with 10 tags, maxTagCount 4 and 3 tags shown last time, the page moves from
        // index 0 to 3 and covers tags 3 to 6.
        if (!init) currentTagIndex += (tagContainer?.showChild ?: 0)
        // Wraps back to the first page once the index passes the end of the list.
        if (currentTagIndex >= tagList.size) {
            currentTagIndex = 0
        }

        // subList is a view of tagList and is read at once by updateTagViews.
        val tmpTagList = tagList.subList(currentTagIndex, min(tagList.size, currentTagIndex + maxTagCount))
        updateTagViews(tmpTagList)
    }

    fun doTagExposure(delayed: Long, action: (String) -> Unit) {
        ThreadManager2.getUiHandler().postDelayed(object :Runnable{
            override fun run() {
                // Children are read when the runnable runs, so it reports whatever tags are shown
                // after the delay, and only TextView children count.
                tagContainer?.let {
                    for (index in 0 until it.showChild) {
                        (it.getChildAt(index) as? TextView)?.text?.toString()?.let {
                            action.invoke(it)
                        }
                    }
                }
            }
        }, delayed)
    }

    fun clearViews() = tagContainer?.removeAllViews()

    fun trimTagListData(tagList: MutableList<String>) {
        // With no container both sides are null, so the check passes and cut becomes 0, which
        // empties the list.
        if (tagContainer?.showLines == tagContainer?.maxLines) {
            var cut = (tagContainer?.showChild ?: 0)
            if (tagList.size > cut) { // 裁剪数据
                // This trims the caller's list in place; for example, 12 tags with 7 shown leaves
                // the first 7.
                tagList.subList(cut, tagList.size).clear()
            }
        }
    }

}
