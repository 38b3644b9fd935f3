/*
 * Shows three operation entries in a horizontal row and refreshes their descriptions every three
 * seconds. The view inflates operate_layout into itself and wraps the three entry views in OpEntry
 * objects. A single delayed handler message drives the refresh loop. Detaching from the window
 * pauses the loop, and attaching again resumes it if it was running.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.data.OpEntryInfo
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.framework.component.extra.OpEntry
import com.tencent.dorlevel.utils.ConvertUtil
import org.jetbrains.anko.matchParent

class EpochOperateView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    companion object {
        private const val MSG_UPDATE_ENTRY: Int = 1234567
    }

    /**
     * Sixth of the screen width after two margins, using integer division: for example, 1080 minus
     * margins summing to 108 gives 972 / 6 = 162.
     */
    private val opEntryHeight: Int =
        (ConvertUtil.getScreenWidth() - Dimen.getDip24() - Dimen.getDip18()) / 6
    private var entries: Array<OpEntry?> = arrayOfNulls(3)
    private val tmpOpEntry = ArrayList<OpEntryInfo>()

    /**
     * Must run after layoutParams are assigned and the layout is inflated, since it writes the
     * height and looks up the child views.
     */
    @SuppressLint("IndexOutOfBounds")
    private fun initView() {
        // Replaces the dip55 height set in init with the width-derived height.
        layoutParams.height = opEntryHeight
        entries[0] = OpEntry(findViewById(R.id.op_entry_1st))
        entries[1] = OpEntry(findViewById(R.id.op_entry_2nd))
        entries[2] = OpEntry(findViewById(R.id.op_entry_3rd))
    }

    // Refreshes every entry's description, then schedules the next refresh.
    private val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (it != null && it.what == MSG_UPDATE_ENTRY) {
            entries.forEach { entry ->
                entry?.apply {
                    updateDesc()
                }
            }
            updateDesc()
        }
        false
    })

    /**
     * Removing any pending message first keeps at most one queued refresh, so repeated calls
     * restart the countdown instead of stacking loops.
     */
    fun updateDesc() {
        mHandler.removeMessages(MSG_UPDATE_ENTRY)
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_ENTRY, 3000)
    }

    private var resumeDescOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeDescOnAttach) {
            resumeDescOnAttach = false
            updateDesc()
        }
    }

    override fun onDetachedFromWindow() {
        // Records whether a refresh was pending before clearing it, so attaching resumes only a
        // loop that was active.
        resumeDescOnAttach = mHandler.hasMessages(MSG_UPDATE_ENTRY)
        mHandler.removeMessages(MSG_UPDATE_ENTRY)
        super.onDetachedFromWindow()
    }

    init {
        id = R.id.entry_group
        // Zero is LinearLayout.HORIZONTAL.
        orientation = 0
        layoutParams = ViewGroup.MarginLayoutParams(
            matchParent,
            Dimen.getDip55()
        ).apply {
            topMargin = Dimen.getDip9()
        }
        setPadding(Dimen.getDip12(), 0, Dimen.getDip12(), 0)
        LayoutInflater.from(context).inflate(R.layout.operate_layout, this, true)
        initView()
    }
}
