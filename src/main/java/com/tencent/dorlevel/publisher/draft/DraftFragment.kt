/*
 * Shows a list of saved drafts for one draft type, which it reads from the fragment arguments.
 * When the activity is created it sets up the adapter and views, then loads drafts on a background
 * thread, filters and sorts them, and hands the result to a ThreadManager2.cancel block that
 * updates the adapter and switches between the list and the empty image. Each DraftChangedEvent
 * reloads the whole list. A click opens the publisher for that draft, and a long click offers a
 * menu that deletes it; both actions send a report.
 */
package com.tencent.dorlevel.publisher.draft

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fe.promptview.widget.CustomMenuView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.chat.view.customMenu.CustomMenuHelper
import com.tencent.dorlevel.im.chat.view.menulocation.MenuLocationCalculator
import com.tencent.dorlevel.publisher.PublishActivityOpenHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewLongClickListener
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.File

class DraftFragment : BaseFragment() {
    /**
     * Replaced in initConfig by the argument value. If the key is missing, Bundle.getInt returns
     * 0, so initData falls to the else branch and shows types 3, 4 and 5.
     */
    private var mDraftType = 1
    private lateinit var mRecyclerView: RecyclerView
    /**
     * These lateinit fields are assigned only in initView, and only when both activity and view
     * are non-null. initData and deleteClick read them without checks, so an unset field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseAdapter<DraftUIData>
    private lateinit var mEmptyView: ImageView

    fun getPageId(): String {
        return ""
    }

    companion object {
        const val TAG = "DraftFragment"
        const val ARG_OF_DRAFT_TYPE = "arg_of_draft_type"

        /**
         * Puts the draft type into the fragment arguments rather than a field, so initConfig can
         * read it back later.
         */
        fun newInstance(draftType: Int): DraftFragment {
            return with(DraftFragment()) {
                arguments = Bundle().apply {
                    putInt(ARG_OF_DRAFT_TYPE, draftType)
                }
                this
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_draft, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        // The order matters: initConfig must set mDraftType before initData filters by it, and
        // initView must create mAdapter and the views before initData's result block writes to
        // them.
        initConfig()
        initView()
        initData()
        // Events are observed on the main thread, but initData still does the loading on a sub
        // thread. Each event reloads everything, so no per-item change is needed.
        addDisposable(RxBus.toFlowable(DraftChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    initData()
                }))
    }

    private fun initConfig() {
        arguments?.let {
            mDraftType = it.getInt(ARG_OF_DRAFT_TYPE)
        }
    }

    private fun initView() {
        activity?.also { activity ->
            mAdapter = BaseAdapter<DraftUIData>(activity).also {
                it.mOnViewLongClickListener = object : OnViewLongClickListener {
                    override fun onLongClickListener(view: View, data: BaseData, indexForRel: Int, location: IntArray) {
                        onDeleteDraftClick(view, data)
                    }
                }
                it.setOnViewClickListener(object : OnViewClickListener {
                    override fun onViewClick(view: View, data: BaseData, indexForRel: Int) {
                        onDraftClick(view, data)
                    }
                })
            }
        }
        view?.also {
            mRecyclerView = it.findViewById<RecyclerView>(R.id.draft_recycler_view).apply {
                layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapter
            }
            mEmptyView = it.findViewById<ImageView>(R.id.draft_empty_view)
        }
    }

    private fun initData() {
        ThreadManager2.postOnSubThread({
            // Draft types listed on this page, chosen by the page's draft type
            val draftPageCategory = when (mDraftType) {
                // Filtering compares each draft's pageCount against this set. For example, page
                // type 1 keeps drafts with pageCount 1 or 2, and page type 3 keeps only pageCount
                // 6.
                1 -> setOf(2, 1)
                3 -> setOf(6)
                else -> setOf(3, 4, 5)
            }
            val data = mutableListOf<DraftUIData>()
            // A null result from loadDrafts leaves data empty, so the empty image is shown.
            // Sorting happens before filtering, so the kept drafts stay in DraftComparator order.
            DraftManager.loadDrafts()?.let {
                val sorted = it.sortedWith(DraftComparator())
                for (d in sorted) {
                    if (draftPageCategory.contains(d.pageCount)) {
                        data.add(DraftUIData(d))
                    }
                }
            }
            ThreadManager2.cancel {
                // Toggles both views each time, because a reload after an event can move the page
                // between the empty and non-empty states in either direction.
                if (data.isEmpty()) {
                    mEmptyView.visibility = View.VISIBLE
                    mRecyclerView.visibility = View.GONE
                } else {
                    mEmptyView.visibility = View.GONE
                    mRecyclerView.visibility = View.VISIBLE
                }
                mAdapter.setData(data)
            }
        })
    }

    private fun onDeleteDraftClick(v: View, data: BaseData) {
        activity?.let {
            if (data is DraftUIData) {
                // The menu has a single entry, and any selected index calls deleteClick.
                CustomMenuHelper(it).showMenu(v, arrayOf(""), MenuLocationCalculator(), object : CustomMenuView.OnMenuItemClickListener {
                    override fun onMenuItemClick(index: Int, content: String) {
                        deleteClick(data)
                    }
                })
            }
        }
    }

    private fun deleteClick(data: DraftUIData) {
        LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                .append("deleteClick ")
                .append(this)
                .let {
                    StringOptimizer.recycleStringBuilder(it)
                    it.toString()
        })
        // The draft is removed from DraftManager first. Its cover file is then deleted on an IO
        // task so the UI thread does not wait, and a null or empty coverUrl skips that step.
        // Finally the row is removed from the adapter.
        DraftManager.delete(data.draftData)
        data.coverUrl?.also {
            if(!TextUtils.isEmpty(it)) {
                ThreadManager2.executeOnIOTask {
                    FileUtils.delete(File(it))
                }
            }
        }
        mAdapter.removeDataItem(data)
        // Only switches to the empty image when the last row is removed; the list is never
        // re-shown here.
        if (mAdapter.getDataList().isEmpty()) {
            mEmptyView.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
        }
        ReportManager2.report(
                "",
                operObjType = "",
                operObjId = "",
                objType = getReportPostType(data.type)
        )
    }

    // Maps a draft type to the post type used in reports
    private fun getReportPostType(postType: Int) : String{
        // Draft types 1 and 2 report "1", 3 and 5 report "2", and 6 reports "4". Type 4 and any
        // other value fall to "3".
        return when (postType) {
            1 -> "1"
            2 -> "1"
            3 -> "2"
            5 -> "2"
            6 -> "4"
            else -> "3"
        }
    }

    private fun onDraftClick(v: View, data: BaseData) {
        activity?.also {
            if (data is DraftUIData) {
                // content?.length logs null when the draft has no content.
                LogUtil.info(TAG, "[ID64753587]  onDraftClick action=click;data.title=${data.title};data.createTime=${data.createTime};data.content.length=${data.content?.length};data.media=${data.media}")
                val dd = data.draftData
                // Passes the stored draft data itself, so the publisher opens with that draft's
                // saved fields.
                PublishActivityOpenHelper.openPublisher(it, dd)
                ReportManager2.report(
                        "",
                        operObjType = "",
                        operObjId = "",
                        objType = getReportPostType(data.type)
                )
            }
        }
    }
}
