package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet

/** A list that settles on one whole page (item) when a drag or fling ends: the dub screen's picture strip's base. */
open class PageRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

    init {
        PagerSnapHelper().attachToRecyclerView(this)
    }
}
