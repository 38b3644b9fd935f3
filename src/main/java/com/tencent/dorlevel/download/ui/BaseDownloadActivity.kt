/*
 * Shared base for activities that list editable download items in a RecyclerView and let the user
 * select, select all and delete them. Items live in datas and are drawn by an adapter that the
 * subclass creates in initAdapter, and this activity registers itself as that adapter's item
 * listener. Each change to item flags or list contents is followed by notifyDataSetChanged so the
 * list redraws. The chosen count is tracked through setChooseCount, stepping by one as items
 * toggle and reset to the full size or zero on choose-all or cancel, and it relabels the delete
 * and choose-all buttons.
 */
package com.tencent.dorlevel.download.ui

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.download.ui.adapter.BaseAdapter
import com.tencent.dorlevel.download.ui.adapter.EditAbleData
import com.tencent.dorlevel.report.ReportManager2
import kotlin.properties.Delegates

abstract class BaseDownloadActivity<T : EditAbleData<*>> : EditAbleActivity(), BaseAdapter.OnItemOperateListener {

    protected val datas: ArrayList<T> = ArrayList()
    protected var adapter: BaseAdapter<*, T> by Delegates.notNull()
    protected var listView: RecyclerView by Delegates.notNull()

    init {
        // initAdapter must assign adapter before the next line reads it, since the notNull
        // delegate throws while it is unset.
        initAdapter()
        adapter.setOnItemOperateListener(this)
    }

    abstract fun initAdapter()

    // 更新选择的数量
    override fun onItemChooseStatusChanged(position: Int, isChoose: Boolean) {
        if (isChoose) {
            setChooseCount(getChooseCount() + 1)
        } else {
            setChooseCount(getChooseCount() - 1)
        }
        getDeleteButton()?.text = getString(R.string.delete_with_count, getChooseCount())

        // 当前选择的个数等于全部个段个数
        if (getChooseCount() == datas.size) {
            getChooseAllButton()?.text = getString(R.string.cancel_all_choose)
            setChooseAll(true)
        } else {
            getChooseAllButton()?.text = getString(R.string.all_choose)
            setChooseAll(false)
        }
    }


    // 删除数据
    override fun onItemLongClick(itemView: View, position: Int) {
        showDeleteNoticeDialog {
            // 删除单条数据
            if (position >= 0 && position < datas.size) {
                // Items whose getType is 1 are reported with objType "5" and all others with "4",
                // before the item is removed.
                val isComic = if (datas[position].getType() == 1) {
                    "5"
                } else {
                    "4"
                }
                ReportManager2.report(pageId = getPageId(), objType = isComic, objId = datas[position].getId())
                onSingleDelete(datas[position])
            }
        }
    }

    override fun batchesDelete() {
        // 删除数据
        deleteItems(datas)
        adapter.notifyDataSetChanged()
        // Leaving edit mode also clears the editable and checked flags on the remaining items.
        toPreviewState()
        // 数据为空时，隐藏该视图（这种情况是有选择的文件，调用了删除按钮，而不是 onItemLongClick）
        if (datas.isEmpty()) {
            emptyView?.visibility = View.GONE
        }
    }

    // 删除某项
    open fun onSingleDelete(data: EditAbleData<*>) {
        data.release()
        datas.remove(data)
        adapter.notifyDataSetChanged()
        // 数据为空时，隐藏该视图
        if (datas.isEmpty()) {
            emptyView?.visibility = View.GONE
        }
    }

    // 选择全部
    override fun realChooseAll() {
        datas.forEach { it.setChecked(true) }
        adapter.notifyDataSetChanged()
        setChooseCount(datas.size)
        getDeleteButton()?.text = getString(R.string.delete_with_count, getChooseCount())
    }

    // 取消全部选择
    override fun cancelChooseAll() {
        datas.forEach { it.setChecked(false) }
        adapter.notifyDataSetChanged()
        setChooseCount(0)
        getDeleteButton()?.text = getString(R.string.delete_with_count, getChooseCount())
    }

    // 编辑状态
    override fun toEditState() {
        super.toEditState()
        // Entering edit mode unchecks every item, which matches the chosen count of zero.
        datas.forEach {
            it.setEditable(true)
            it.setChecked(false)
        }
        adapter.notifyDataSetChanged()
    }

    // 预览状态
    override fun toPreviewState() {
        super.toPreviewState()
        datas.forEach {
            it.setEditable(false)
            it.setChecked(false)
        }
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        super.initView()
        listView = findViewById(R.id.list)
        listView.layoutManager = LinearLayoutManager(this)
        listView.itemAnimator = DefaultItemAnimator()
        listView.adapter = adapter
    }

    // 递归删除数据，额外考虑的点是选择非一条的情况
    private fun deleteItems(list: ArrayList<T>, startIndex: Int = 0) {
        for (i in startIndex until list.size) {
            if (list[i].isChecked()) {
                list[i].release()
                list.remove(list[i])
                // Removal shifts the next item into index i, so the scan resumes at i rather than
                // i+1, and break ends this loop once the recursion finishes. Example: with checked
                // flags [true, true, false], index 0 is removed, the recursion at 0 removes the
                // next item, and only the unchecked one is left.
                deleteItems(list, i)
                break
            }
        }
    }

}
