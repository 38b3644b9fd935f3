package com.tencent.dorlevel.widget.viewpager2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages adapter of the app's ViewPager2s: the library's fragment adapter that can keep chosen
 * pages ([setResidentPosition]: their page is never recycled, so its fragment stays) and finds the
 * fragment shown at a position ([getFragment]).
 */
abstract class MyFragmentStateAdapter private constructor(private val fragmentManager: FragmentManager,
        lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    constructor(fragmentActivity: FragmentActivity) :
            this(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle)

    private val residentPositions = HashSet<Int>()
    private var attachListener: RecyclerView.OnChildAttachStateChangeListener? = null

    fun setResidentPosition(position: Int) {
        residentPositions.add(position)
    }

    /** The fragment the library made for [position] (tagged "f" + its item id), if it is there. */
    fun getFragment(position: Int): Fragment? = fragmentManager.findFragmentByTag("f${getItemId(position)}")

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = recyclerView.getChildViewHolder(view)
                if (holder.adapterPosition in residentPositions) {
                    holder.setIsRecyclable(false)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        }.also { recyclerView.addOnChildAttachStateChangeListener(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachListener?.let { recyclerView.removeOnChildAttachStateChangeListener(it) }
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
