/*
 * Shows downloaded items in a RecyclerView, with an empty-state view that appears whenever the
 * list has no entries. The host fills and updates the list through bindData, refreshData,
 * removeData and insertData. Each of these notifies the adapter and then updates the empty view.
 * sesId must be set before the view is created, because initView copies it into the adapter once;
 * later changes reach only the click reports. Adapter callbacks are turned back into list entries
 * by position and passed to itemOperateListener, along with this fragment.
 */
package com.tencent.dorlevel.download.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.ui.MyDownloadActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

/**
 * Reports and forwards an adapter event only when its position maps to an entry in datas, so stale
 * positions are ignored.
 */
class MyDownloadFragment : BaseFragment(), BaseAdapter.OnItemOperateListener {
    private val TAG = "MyDownloadFragment"
    private var listView : RecyclerView? = null
    private var emptyView: View? = null

    /**
     * Starts empty, so the empty view shows until bindData supplies data; the adapter is given
     * this same list in initView.
     */
    private var datas : ArrayList<MyDownloadActivity.MyComicDownloadedData> = ArrayList()
    private var adapter : BaseAdapter<*, MyDownloadActivity.MyComicDownloadedData>? = null
    /**
     * While this is null, clicks are still reported but no other handler receives them.
     */
    var itemOperateListener : OnItemOperateListener? = null
    var sesId : String  = SES_ALL
    var reportObjId : String = OBJ_TYPE_COMIC

    interface OnItemOperateListener {
        fun onItemClick(position: Int, data: MyDownloadActivity.MyComicDownloadedData, fragment: MyDownloadFragment)

        fun onItemLongClick(position: Int, data: MyDownloadActivity.MyComicDownloadedData, fragment: MyDownloadFragment)

        fun onItemChooseStatusChanged(isChoose : Boolean, position: Int, data: MyDownloadActivity.MyComicDownloadedData, fragment: MyDownloadFragment)
    }

    companion object {
        const val OBJ_ID_ALL = "29706"
        const val OBJ_ID_COMIC = "29707"
        const val OBJ_ID_ANIMATION = "29708"

        const val SES_ALL = "1"
        const val SES_COMIC = "2"
        const val SES_ANIMATION = "3"

        const val OBJ_TYPE_COMIC = "4"
        const val OBJ_TYPE_ANIM = "5"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mdownload, container, false)
        initView(view)
        return view
    }

    private fun initView(view : View) {
        emptyView = view.findViewById(R.id.empty_view)
        listView = view.findViewById(R.id.rv_download_list)
        // Copied to a local so the mutable property can be smart-cast to non-null.
        val lv = listView
        if (lv != null) {
            lv.layoutManager = LinearLayoutManager(lv.context)
            lv.itemAnimator = DefaultItemAnimator()
            // Copies sesId into the adapter only at creation time.
            adapter = MyDownloadedAdapter(lv.context).apply {
                this.sesId = this@MyDownloadFragment.sesId
            }.also {
                it.setOnItemOperateListener(this)
                it.setData(datas)
            }
            lv.adapter = adapter
        }
        showEmptyViewIfNeed()
        LogUtil.d(TAG, "initView sesId is $sesId")
    }

    /**
     * Replaces the list reference, then hands it to the adapter and redraws all rows.
     */
    fun bindData(data : ArrayList<MyDownloadActivity.MyComicDownloadedData>) {
        datas = data
        adapter?.setData(datas)
        adapter?.notifyDataSetChanged()
        showEmptyViewIfNeed()
    }

    /**
     * With an entry, finds it by equality and redraws only that row, or does nothing if it is
     * absent; with no argument, redraws every row.
     */
    fun refreshData(data : MyDownloadActivity.MyComicDownloadedData? = null) {
        if (data != null) {
            val index = datas.indexOf(data)
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
        showEmptyViewIfNeed()
    }

    fun removeData(data : MyDownloadActivity.MyComicDownloadedData) {
        // The index is looked up before removal, since indexOf would return -1 once the entry is
        // gone.
        val index = datas.indexOf(data)
        if (index != -1) {
            adapter?.notifyItemRemoved(index)
            datas.remove(data)
        }
        showEmptyViewIfNeed()
    }

    fun insertData(data : MyDownloadActivity.MyComicDownloadedData) {
        datas.add(data)
        // the new item is appended, so it sits at the last index
        adapter?.notifyItemInserted(datas.size - 1)
        showEmptyViewIfNeed()
    }

    /**
     * Called after every data change, and after view creation, so visibility always follows the
     * current list size.
     */
    private fun showEmptyViewIfNeed() {
        if (datas.isEmpty()) {
            LogUtil.d(TAG, "showEmptyView")
            emptyView?.visibility = View.VISIBLE
        } else {
            LogUtil.d(TAG, "hide emptyView")
            emptyView?.visibility = View.GONE
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        // getOrNull returns null for an out-of-range position, and the event is then dropped.
        val data = datas.getOrNull(position)
        if (data != null) {
            ReportManager.reportBizData(
                    page_id = "176",
                    oper_act_type = "2",
                    oper_obj_id = "29709",
                    ses_id = sesId,
                    obj_type = when (data.data.comicOrAnimationType) {
                        0 -> { OBJ_TYPE_COMIC }
                        else -> { OBJ_TYPE_ANIM }},
                    obj_id = data.data.comicId)
            itemOperateListener?.onItemClick(position, data, this)
        }
    }

    override fun onItemLongClick(itemView: View, position: Int) {
        val data = datas.getOrNull(position)
        if (data != null) {
            itemOperateListener?.onItemLongClick(position, data, this)
        }
    }

    /**
     * Forwards isChoose before the position, matching the parameter order of
     * OnItemOperateListener.
     */
    override fun onItemChooseStatusChanged(position: Int, isChoose: Boolean) {
        val data = datas.getOrNull(position)
        if (data != null) {
            itemOperateListener?.onItemChooseStatusChanged(isChoose, position, data, this)
        }
    }

}
