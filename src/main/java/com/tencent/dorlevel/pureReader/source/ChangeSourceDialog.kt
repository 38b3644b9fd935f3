/*
 * A bottom-sheet dialog lists the sources available for one comic and lets the user switch to a
 * different one. Building the dialog inflates its layout, connects the list adapter and starts a
 * QueryComicSourceListAction right away. While that runs, the list holds a single
 * QueryComicSourceState(0) row. On success the source entries replace that row, and on failure a
 * QueryComicSourceState(1) row replaces it. Tapping a state row runs the query again, and tapping
 * an unselected source notifies callback, sends a report and closes the dialog.
 */
package com.tencent.dorlevel.pureReader.source

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.BaseDialog

/**
 * sourceId is compared with each entry's source field to mark the source in use, and it defaults
 * to 0.
 */
class ChangeSourceDialog(
    val activity: BaseActivity,
    val comicId: String,
    val sourceId: Int = 0
) : BaseDialog(activity, R.style.normalDarkBgDialog), View.OnClickListener, QueryComicSourceListAction.Callback, OnViewClickListener {

    /**
     * If this is null when a source is tapped, the choice is still reported and the dialog still
     * closes, but nobody is told which source was picked.
     */
    var callback: Callback? = null

    interface Callback {
        fun onSourceSelected(comicId: String, data: PureComicSourceInfo)
    }

    private var rootView: View? = null
    private var tvTitle: TextView? = null
    private var btnClose: View? = null
    private var shadow: View? = null
    private var sourcesView: RecyclerView? = null
    private var sourcesAdapter: BaseAdapter<BaseData>? = null

    init {
       rootView = LayoutInflater.from(context).inflate(R.layout.reader_dialog_change_source, null)
       tvTitle = rootView?.findViewById(R.id.change_source_title)
       btnClose = rootView?.findViewById(R.id.btn_close)
       shadow = rootView?.findViewById(R.id.shadow)
       sourcesView = rootView?.findViewById(R.id.source_list)
       sourcesView?.run {
           layoutManager = LinearLayoutManager(BaseApplicationLike.gApplicationLike.application, LinearLayoutManager.VERTICAL, false)
           addOnScrollListener(object : RecyclerView.OnScrollListener() {
               override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                  // The check runs only when scrolling stops, so the shadow's visibility follows
                  // canScrollVertically(1), which tells whether more rows lie below.
                  if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                      recyclerView.canScrollVertically(DIRECTION_SCROLL_DOWN).let {
                          shadow?.setVisibility(it)
                      }
                  }
               }
           })
       }
        btnClose?.setOnClickListener(this)
        val adapter = BaseAdapter<BaseData>(context)
        adapter.mOnViewClickListener = this
        sourcesView?.adapter = adapter
        sourcesAdapter = adapter
        setContentView(rootView)
        window?.run {
            setWindowAnimations(R.style.PayDialogAnimation)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The query starts from the constructor, so loading begins even before show() is called.
        querySourceList()
    }

    private fun querySourceList() {
        LogUtil.instance.debug(TAG, "querySourceList: ")
        // A single state row fills the list until one of the two callbacks replaces it.
        sourcesAdapter?.setData(listOf(QueryComicSourceState(0)))
        QueryComicSourceListAction(comicId, this).execute()
    }

    override fun onQuerySourceSuccess(sources: List<PureComicSourceInfo>) {
        var hasSelected = false
        var sourceName = ""
        sources.forEach {
            // Every entry's flag is overwritten here, so no flag from an earlier query carries
            // over.
            it.selected = it.source == sourceId
            if (it.selected) sourceName = it.sourceName
            hasSelected = hasSelected || it.selected
        }
        // fall back to the first source when the current one is not in the list
        if (!hasSelected) {
            sources.firstOrNull()?.selected = true
        }
        sourcesAdapter?.setData(sources)
        if (sources.isNotEmpty()) {
            // The format is filled with the entry count, for example 3 for three sources.
            tvTitle?.text = String.format(ResourceUtil.getString(R.string.reader_change_source_title_format),
                sources.size
            )
        } else {
            tvTitle?.text = ResourceUtil.getString(R.string.reader_change_source_title)
        }
        report("3", "39750", "", sourceName)
    }

    override fun onQuerySourceFailure(errorCode: Int) {
        sourcesAdapter?.setData(listOf(QueryComicSourceState(1)))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close -> dismiss()
        }
    }

    override fun onViewClick(v: View, data: BaseData, position: Int) {
        when (data) {
            is QueryComicSourceState -> querySourceList()
            is PureComicSourceInfo -> if (!data.selected) {
                callback?.onSourceSelected(comicId, data)
                // position is the tapped row's index in the adapter and is sent as the fourth id.
                report("2", "", "$position", data.sourceName)
                dismiss()
            }
        }
    }

    private fun report(operObjType: String, operObjId: String, forthId: String, ext1: String) {
        ReportManager2.report(pageId = "", operObjType = operObjType, operObjId = operObjId,
            objId = comicId, fourthId = forthId, ext1 = ext1
        )
    }

    companion object {
        private const val TAG = "ChangeSourceDialog"
        /**
         * A positive direction passed to canScrollVertically means downward.
         */
        private const val DIRECTION_SCROLL_DOWN = 1
    }
}
