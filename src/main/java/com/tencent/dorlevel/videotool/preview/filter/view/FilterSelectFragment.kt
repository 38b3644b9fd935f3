/*
 * A fragment that shows a list of effects as a horizontally scrolling RecyclerView built in code,
 * with one effect marked as selected. The host must call setEffectList and initSelectedEffect
 * before onCreateView, because the adapter is built from the effects and startIndex held at that
 * moment. After the view exists, updateSelectedItem and locate work through the adapter, while the
 * fragment keeps its own copy of the selection for any later recreation of the view.
 */
package com.tencent.dorlevel.videotool.preview.filter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.listener.EffectItemSelectedListener

class FilterSelectFragment : Fragment() {

    companion object {
        const val TAG = "FilterSelectFragment"
    }

    private var effects: List<Effect> = ArrayList()
    private var selectedEffect: Effect? = null
    private var recyclerView: RecyclerView? = null
    private var effectAdapter: EffectAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var startIndex: Int = 0

    var listener: EffectItemSelectedListener? = null

    /**
     * Stored for the next onCreateView; also reaches the adapter once onCreateView has created it.
     */
    fun updateSelectedItem(effectId: Effect) {
        selectedEffect = effectId
        effectAdapter?.updateSelectedItem(effectId)
    }

    /**
     * Only stores the effect and does not forward it to an existing adapter, so it takes effect on
     * the next onCreateView.
     */
    fun initSelectedEffect(effect: Effect?) {
        LogUtil.d(TAG, "initSelectedEffect, effect is $effect")
        selectedEffect = effect
    }

    /**
     * A null list leaves both the list and startIndex unchanged; a null startIndex with a list
     * becomes 0, so setEffectList(null, list) gives startIndex 0.
     */
    fun setEffectList(startIndex: Int?, effects: List<Effect>?) {
        effects?.let {
            this.effects = effects
            this.startIndex = startIndex ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = context!!
        // The 10.5dp side padding with clipToPadding off lets items scroll under the padding
        // instead of being cut at its edge.
        recyclerView = RecyclerView(context).apply {
            clipChildren = false
            clipToPadding = false
            setPadding(ConvertUtil.dp2px(10.5F), 0, ConvertUtil.dp2px(10.5F), 0)
            linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            LogUtil.d(TAG, "init recyclerView location ${effects.indexOf(selectedEffect)}")
            (linearLayoutManager as LinearLayoutManager).scrollToPositionWithOffset(effects.indexOf(selectedEffect), 0)
            layoutManager = linearLayoutManager
            effectAdapter = EffectAdapter(startIndex, effects).apply {
                // The listener is read only here, so assigning it after onCreateView does not
                // reach the current adapter.
                effectItemSelectedListener = listener
                LogUtil.d(TAG, "onCreateView, selectedEffect is ${this.selectedEffect}")
            }
            effectAdapter?.initSelectedEffect(selectedEffect)
            adapter = effectAdapter
        }
        return recyclerView
    }

    /**
     * Scrolls to the adapter's selection rather than this fragment's field; an effect not in the
     * list gives -1 and is skipped.
     */
    fun locate() {
        effectAdapter?.selectedEffect?.let {
            val idx = effects.indexOf(it)
            if (idx >= 0) {
                recyclerView?.scrollToPosition(idx)
            }
        }
    }
}
