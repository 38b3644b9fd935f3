package com.tencent.dorlevel.reader.ui.readingView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.utils.ImageLoader

/**
 * The reader's page view: a ReadingList showing the pages of the sections it holds (ComicReadingData),
 * in reading order. Display mode 1 scrolls the pages vertically; any other mode pages horizontally.
 * Written from its callers (pureReader ComicViewDecorator, ReadingItemTapListener): the list, its
 * sections, page navigation, the content callbacks and pinch zoom between zoomMin and zoomMax.
 * The list is a plain RecyclerView: ReadingList waits on the old reader's MangaView and zoom layout.
 */
class ReadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /** Told of scrolls, section and page changes and of the ends of the list being reached or pulled past. */
    interface OnContentChanged {
        fun onScroll()
        fun onSectionChanged(readingContent: ReadingContent)
        fun onPageChanged(index: Int)
        fun onReachFirstPage()
        fun onOverScrollFirstPage()
        fun onReachLastPage()
        fun onOverScrollLastPage()
    }

    companion object {
        /** Drags shorter than this many pixels are not pulls past an end (ReadingList's jitter threshold). */
        private const val MIN_DIS = 20
    }

    val mReadingList: RecyclerView = RecyclerView(context)
    val data = ComicReadingData()
    val adapter = PageAdapter()
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    var mOnContentChanged: OnContentChanged? = null
    var zoomMin = 1f
    var zoomMax = 1f
    /** While true, taps never turn pages (they toggle the bars instead). */
    var isTapDisabled = false
    var displayMode: Int = 1
        set(value) {
            field = value
            layoutManager.orientation = if (value == 1) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL
        }

    private var tapRegionListener: TapRegionListener? = null
    private var currentPage = -1
    private var currentSectionId: String? = null
    private var downX = 0f
    private var downY = 0f
    private var scrolledDuringDrag = false
    private var scale = 1f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(zoomMin, maxOf(zoomMin, zoomMax))
            mReadingList.pivotX = detector.focusX
            mReadingList.pivotY = detector.focusY
            mReadingList.scaleX = scale
            mReadingList.scaleY = scale
            return true
        }
    })

    init {
        mReadingList.layoutManager = layoutManager
        mReadingList.adapter = adapter
        mReadingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) {
                    scrolledDuringDrag = true
                    mOnContentChanged?.onScroll()
                }
                updateCurrentPage()
            }
        })
        addView(mReadingList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (zoomMax > zoomMin) {
            scaleDetector.onTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                scrolledDuringDrag = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> scrolledDuringDrag = true
            MotionEvent.ACTION_UP -> checkOverScroll(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /** A single-finger drag that moved nothing at an end of the list pulls past that end. */
    private fun checkOverScroll(ev: MotionEvent) {
        if (scrolledDuringDrag || adapter.itemCount == 0) {
            return
        }
        val delta = if (displayMode == 1) ev.y - downY else ev.x - downX
        if (Math.abs(delta) <= MIN_DIS) {
            return
        }
        val vertical = displayMode == 1
        val canBack = if (vertical) mReadingList.canScrollVertically(-1) else mReadingList.canScrollHorizontally(-1)
        val canForward = if (vertical) mReadingList.canScrollVertically(1) else mReadingList.canScrollHorizontally(1)
        if (delta > 0 && !canBack) {
            mOnContentChanged?.onOverScrollFirstPage()
        } else if (delta < 0 && !canForward) {
            mOnContentChanged?.onOverScrollLastPage()
        }
    }

    private fun updateCurrentPage() {
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION || position == currentPage) {
            return
        }
        currentPage = position
        mOnContentChanged?.onPageChanged(position)
        val content = data.getItemByPosition(position)
        val sectionId = data.getPageInfoByPosition(position)?.let { data.mReadingContentData.getOrNull(it.section)?.sectionId }
        if (content != null && sectionId != currentSectionId) {
            currentSectionId = sectionId
            mOnContentChanged?.onSectionChanged(content)
        }
        if (position == 0) {
            mOnContentChanged?.onReachFirstPage()
        }
        if (position == adapter.itemCount - 1) {
            mOnContentChanged?.onReachLastPage()
        }
    }

    fun setTapRegionListener(listener: TapRegionListener) {
        tapRegionListener?.let { mReadingList.removeOnItemTouchListener(it) }
        tapRegionListener = listener
        mReadingList.addOnItemTouchListener(listener)
    }

    fun scrollToPage(index: Int, smooth: Boolean) {
        if (index < 0 || index >= adapter.itemCount) {
            return
        }
        if (smooth) {
            mReadingList.smoothScrollToPosition(index)
        } else {
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    /** Shows the page at index, its top (or start) offset pixels from the list's. */
    fun scrollToPage(index: Int, offset: Int) {
        if (index < 0 || index >= adapter.itemCount) {
            return
        }
        layoutManager.scrollToPositionWithOffset(index, offset)
        mReadingList.post { updateCurrentPage() }
    }

    fun prevPage() {
        scrollToPage(layoutManager.findFirstVisibleItemPosition() - 1, true)
    }

    fun nextPage() {
        scrollToPage(layoutManager.findFirstVisibleItemPosition() + 1, true)
    }

    fun containsSection(sectionId: String?): Boolean = sectionId != null && data.hasContainSection(sectionId)

    /** Replaces every section shown and starts again from the first page. */
    fun setReadingData(sections: MutableList<SectionInfo>) {
        data.clear()
        sections.forEach { data.addSection(it) }
        recountPages()
        currentPage = -1
        currentSectionId = null
        adapter.notifyDataSetChanged()
        scrollToPage(0, 0)
    }

    fun getFirstSectionInAdapter(): SectionInfo? = data.mReadingContentData.firstOrNull()

    fun getLastSectionInAdapter(): SectionInfo? = data.mReadingContentData.lastOrNull()

    /** Puts a section before the first one, keeping the page shown where it is. */
    fun addSectionToFront(section: SectionInfo) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val offset = layoutManager.findViewByPosition(first)?.let { if (displayMode == 1) it.top else it.left } ?: 0
        data.mReadingContentData.add(0, section)
        recountPages()
        adapter.notifyItemRangeInserted(0, section.size)
        if (first != RecyclerView.NO_POSITION) {
            currentPage = first + section.size
            layoutManager.scrollToPositionWithOffset(currentPage, offset)
        }
    }

    fun addSectionToEnd(section: SectionInfo) {
        val start = data.getItemSize()
        data.addSection(section)
        recountPages()
        adapter.notifyItemRangeInserted(start, section.size)
    }

    /** The list position of the section's first page, -1 if the section is not held. */
    fun getSectionPosition(sectionId: String): Int {
        val index = data.getSectionIndex(sectionId)
        return if (index == -1) -1 else data.getTargetPosition(index, 0)
    }

    /** pageNum of each section is the running total of pages through it (see ComicReadingData). */
    private fun recountPages() {
        var total = 0
        data.mReadingContentData.forEach {
            total += it.size
            it.pageNum = total
        }
    }

    /** One page per item: manga pages are images sized by their width and height. */
    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = data.getItemSize()

        override fun getItemViewType(position: Int): Int = data.getItemByPosition(position)?.type ?: ComicItemType.ITEM_TYPE_IMAGE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = SimpleDraweeView(parent.context)
            view.layoutParams = if (displayMode == 1) {
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as SimpleDraweeView
            val image = data.getItemByPosition(position) as? BaseMangaImage
            if (image == null) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            if (image.width > 0 && image.height > 0) {
                view.aspectRatio = image.width.toFloat() / image.height
            } else {
                view.aspectRatio = 0f
            }
            ImageLoader.loadImg(view, image.uri)
        }
    }
}
