/*
 * Shows a list of selectable tags in a wrapping AutoBreakLayout that starts at one line, with an
 * arrow that switches the cap between one and five lines. setTagList builds one TextView per tag
 * and selects the first one. Each tag can then be selected by a click or by setSelected. Only
 * clicks report the old and new tag to tagListener. The container's layout callbacks report each
 * newly shown position once per list, and show the arrow only when the tags take more than one
 * line.
 */
package com.tencent.dorlevel.navigation.waterfall

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.AutoBreakLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

/**
 * 展开收起TAG列表
 */
class ExpandableTagListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), AutoBreakLayout.BreakLayoutCallback {

    private lateinit var container: AutoBreakLayout
    private lateinit var expander: ImageView

    /**
     * Flipped on each arrow click. setTagList does not reset it, so a new list keeps the current
     * expanded or folded state.
     */
    private var isExpanded: Boolean = false
    private val paddingH = context.dip(3)
    private val paddingW = context.dip(12)

    private var tagList : List<Tag>? = null
    private var selectedTagView : TextView? = null
    /**
     * Positions already passed to onTagShown. setTagList clears it, so every position of a new
     * list is reported again.
     */
    private val shownTagPositionSet = HashSet<Int>()
    var tagListener : TagListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_expandable_tag_list_view, this, true)
                .run {
                    container = findViewById(R.id.container)
                    // One line matches the initial isExpanded false and the down arrow.
                    container.setMaxLines(1)
                    container.setBreakLayoutCallback(this@ExpandableTagListView)
                    expander = findViewById(R.id.expander)
                    expander.setOnClickListener {
                        isExpanded = !isExpanded
                        if (isExpanded) {
                            expander.setImageResource(R.drawable.icon_tag_arrow_up)
                            expand()
                        } else {
                            expander.setImageResource(R.drawable.icon_tag_arrow_down)
                            fold()
                        }
                    }
                }
    }

    /**
     * Builds the tag view, appends it to the container and returns it. The Tag object is stored in
     * the view's tag so that clicks and getCurrentTag can read it back. A selected tag is coloured
     * #FF2D55 and an unselected one #666666, with 0 used if parsing yields null.
     */
    private fun addTag(tag: Tag, backgroundResource: Int) = TextView(context).apply {
        text = tag.displayName
        this.tag = tag
        setBackgroundResource(backgroundResource)
        gravity = Gravity.CENTER
        setPadding(paddingW, paddingH, paddingW, paddingH)
        setOnClickListener {
            // Clicking the tag that is already selected does nothing and sends no onTagChanged.
            if (selectedTagView != this) {
                isSelected = true
                this.textColor = ColorUtil.parseColor("#FF2D55") ?: 0
                selectedTagView?.isSelected = false
                selectedTagView?.let {
                    it.textColor = ColorUtil.parseColor("#666666") ?: 0
                }
                val newTag = it.tag as? Tag
                if (newTag != null) {
                    // the previously selected view still holds the old tag here
                    tagListener?.onTagChanged(selectedTagView?.tag as? Tag, newTag)
                }
                // This is assigned only after the listener call, so onTagChanged receives the
                // previous tag as oldTag.
                selectedTagView = this
            }
        }
        container.addView(this, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Replaces every view. The first tag is selected directly, with no onTagChanged. An empty list
     * leaves no selection, so getCurrentTag returns null.
     */
    fun setTagList(tagList: List<Tag>, backgroundResource: Int) {
        this.tagList = tagList
        shownTagPositionSet.clear()
        container.removeAllViews()
        selectedTagView = null
        tagList.forEach {
            val view = addTag(it, backgroundResource)
            if (selectedTagView == null) {
                view.isSelected = true
                view.textColor = ColorUtil.parseColor("#FF2D55") ?: 0
                selectedTagView = view
            }
        }
    }

    fun setSelected(tag: Tag) {
        // Matches on displayName only and takes the first hit. For example, with tags A, B, B,
        // setSelected(B) selects index 1. An unknown tag or a missing list gives -1 and changes
        // nothing.
        val position = tagList?.indexOfFirst { tag.displayName == it.displayName } ?: -1
        if (position >= 0) {
            setSelected(position)
        }
    }

    /**
     * The position indexes container children, which follow tagList order because addTag appends
     * them. A position outside the range yields null and is ignored. No listener is called.
     */
    fun setSelected(position: Int) {
        val view = container.getChildAt(position) as? TextView
        if (view != null && selectedTagView != view) {
            view.isSelected = true
            view.textColor = ColorUtil.parseColor("#FF2D55") ?: 0
            selectedTagView?.isSelected = false
            selectedTagView?.let {
                it.textColor = ColorUtil.parseColor("#666666") ?: 0
            }
            selectedTagView = view
        }
    }

    override fun onChildShow(position: Int) {
        if (!shownTagPositionSet.contains(position)) {
            // Positions past the end of the list return early and are not recorded.
            val tag = (tagList?.getOrNull(position)) ?: return
            shownTagPositionSet.add(position)
            tagListener?.onTagShown(tag)
        }
    }

    override fun onLayoutFinished(line: Int) {
        expander.setVisibility(line > 1)
    }

    fun getCurrentTag() = selectedTagView?.tag as? Tag

    fun setItemSpace(space: Int) {
        container.setColSpace(space)
        container.setRowSpace(space)
    }

    private fun expand() {
        // Expanding allows up to five lines; tags beyond that remain limited by the container.
        container.setMaxLines(5)
        container.requestLayout()
    }

    private fun fold() {
        container.setMaxLines(1)
        container.requestLayout()
    }

    /**
     * Open so callers can subclass it; extra carries caller data that this view never reads.
     */
    open class Tag(val displayName: String, val extra: Any)

    interface TagListener {
        fun onTagShown(tag: Tag)
        fun onTagChanged(oldTag: Tag?, newTag: Tag)
    }

    companion object {

    }
}
