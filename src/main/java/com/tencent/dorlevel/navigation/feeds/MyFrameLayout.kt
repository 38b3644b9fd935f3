package com.tencent.dorlevel.navigation.feeds

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The home page's container of its pages: given the pager's list ([setRecyclerView]), a new touch
 * stops the list's running page fling, so the touch starts a gesture of its own.
 */
class MyFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            recyclerView?.stopScroll()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
