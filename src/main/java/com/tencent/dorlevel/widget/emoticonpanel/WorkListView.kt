/*
 * Vertical RecyclerView wrapper that lists DorlevelPgcData items; the constructor inflates and
 * configures the list, and setup must follow to attach an adapter.
 */
package com.tencent.dorlevel.widget.emoticonpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.DorlevelPgcData
import com.tencent.dorlevel.widget.emoticonpanel.adapter.WorkListAdapter

class WorkListView : RelativeLayout {
    private val ctx: Context
    private val list: RecyclerView

    constructor(ctx: Context, attr: AttributeSet) : super(ctx, attr) {
        this.ctx = ctx
        // attachToRoot true adds the inflated views under this layout, so findViewById below can
        // find work_list.
        LayoutInflater.from(this.ctx).inflate(R.layout.comment_works_list_layout, this, true)
        list = findViewById<RecyclerView>(R.id.work_list).apply {
            layoutManager = LinearLayoutManager(this@WorkListView.ctx, RecyclerView.VERTICAL, false)
        }
    }

    fun setup(data: ArrayList<DorlevelPgcData>, callback: WorkListAdapter.OnItemSelectedListener) {
        // Each call builds a new adapter, replacing any previous adapter and its listener.
        list.adapter = WorkListAdapter(ctx, data).apply { setOnItemSelectedListener(callback) }
    }
}
