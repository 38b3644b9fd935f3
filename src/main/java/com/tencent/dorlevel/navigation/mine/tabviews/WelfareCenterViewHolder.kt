/*
 * Binds one list item that shows either a guide layout or a full entrance layout, chosen by
 * UserTypeManager.isLogin(), plus a grid of items from the bound data. onBindData picks the layout
 * and builds the grid, while bindData with payloads rebuilds only the grid. Both layouts pass a
 * tip string, split on "|", to an AutoTextSwitcher through bindAutoSwitchView. While the holder is
 * shown, an observer on UserTypeManager re-runs the layout choice each time it fires, and hiding
 * the holder unregisters it.
 */
package com.tencent.dorlevel.navigation.mine.tabviews

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.UserTypeManager
import com.tencent.dorlevel.navigation.mine.MineTabClickBehavior
import com.tencent.dorlevel.navigation.mine.adapter.MineTabItemAdapter
import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.navigation.mine.data.WelfareCenterModuleData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.VerticalImageSpan
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.AutoTextSwitcher
import org.jetbrains.anko.singleLine
import java.util.Observer

class WelfareCenterViewHolder(itemView: View) :
    BaseFeedViewHolder<WelfareCenterModuleData>(itemView) {

    /**
     * Holds the observer registered in onHolderShown, so that onHolderHidden can remove that same
     * instance.
     */
    private var userTypeObserver: Observer? = null
    /**
     * Holds the last tip given to the full-mode switcher, so that an unchanged tip skips setup and
     * the rotation is not restarted on each bind.
     */
    private var lastTip: String? = null


    override fun onBindData(data: WelfareCenterModuleData?) {
        // Null data leaves every view as it was.
        data ?: return
        // A true isLogin() selects the guide layout, and false selects the full entrance layout.
        if (UserTypeManager.isLogin()) {
            bindNewUserGuideView()
        } else {
            bindWelfareCenterView()
        }
        // The grid is bound after either branch.
        bindRecyclerView()
    }

    private fun bindNewUserGuideView() {
        ReportManager2.send(type = "",
            from = "",
            token = "")
        setNewUserViewVisible(true)
        bindViewClick(R.id.new_user_read)
        bindViewClick(R.id.simple_welfare_center_entrance_layout)
        itemView.findViewById<View>(R.id.welfare_center_entrance_layout)
            .setVisibility(false, false)
        val simpleTaskView = itemView.findViewById<AutoTextSwitcher>(R.id.simple_mine_tab_task_center)
        bindAutoSwitchView(simpleTaskView, true)
    }

    private fun setNewUserViewVisible(visible: Boolean) {
        itemView.findViewById<View>(R.id.new_user_read).setVisibility(visible)
        itemView.findViewById<View>(R.id.simple_welfare_center_entrance_layout).setVisibility(visible)
    }

    private fun bindAutoSwitchView(taskView: AutoTextSwitcher, isSimpleMode: Boolean) {
        // The tip is empty whenever AccountUtil.isLogin() is false, which is checked apart from
        // the UserTypeManager test that chose the layout.
        val tip = if (AccountUtil.isLogin().not()) "" else (data.signInfo?.tip ?: "")
        // setFactory adds the switcher's child views, so this guard runs the factory and animation
        // setup only on a switcher's first bind.
        if (taskView.childCount == 0) {
            taskView.setFactory {
                TextView(taskView.context).apply {
                    this.singleLine = true
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    setTextColor(resources.getColor(R.color.personal_desc_color))
                    if (isSimpleMode) gravity = Gravity.CENTER
                }
            }
            taskView.setInAnimation(taskView.context, R.anim.alpha_in)
            taskView.setOutAnimation(taskView.context, R.anim.alpha_out)
        }
        // needSpan and the red-point span are refreshed on every bind, including binds where the
        // full-mode tip is unchanged.
        taskView.needSpan = data.signInfo?.highlight == true
        val drawable = taskView.resources.getDrawable(R.drawable.mine_tab_red_point).apply { setBounds(0, 0, ViewUtil.instance.dip2px(8f), ViewUtil.instance.dip2px(8f)) }
        // For example, tip "a|bcdefg|h" gives the simple switcher ["a", "h"] and the full switcher
        // all three parts. Simple mode runs setup on every bind, and full mode runs it only when
        // the tip changes.
        if (isSimpleMode) {
            // the simple layout only shows short tips
            taskView.setup(tip.split("|").filter { it.length <= 5 }, VerticalImageSpan(drawable), " ", 1)
        } else {
            if (lastTip != tip) {
                LogUtil.d("NewMineTabFragment.WelfareCenterViewHolder", "update the sign info , tip: $tip")
                taskView.setup(tip.split("|"), VerticalImageSpan(drawable), " ", 1)
                lastTip = tip
            }
        }
        // The callback is replaced on each bind. It reads highlight when each text is switched in,
        // so newer data recolours the later rotations.
        taskView.callback = (object : AutoTextSwitcher.OnTextSwitchCallback {
            override fun onTextSwitching(index: Int, view: View) {
                (view as? TextView)?.setTextColor(
                    if (data.signInfo?.highlight == true) taskView.resources.getColor(R.color.base_red)
                    else taskView.resources.getColor(R.color.personal_desc_color)
                )
            }
        })
    }

    private fun bindWelfareCenterView() {
        setNewUserViewVisible(false)
        itemView.findViewById<View>(R.id.welfare_center_entrance_layout)
            .setVisibility(true)
        val welfareButton = itemView.findViewById<TextView>(R.id.welfare_center_btn).apply {
            text = if (AccountUtil.isLogin().not()) "" else ""
        }
        val taskView = itemView.findViewById<AutoTextSwitcher>(R.id.mine_tab_task_center)
        bindAutoSwitchView(taskView, false)
        // The button and the whole entrance layout both forward clicks to onItemClick with this
        // holder.
        welfareButton.setOnClickListener {
            onItemClick(it, this@WelfareCenterViewHolder)
        }
        itemView.findViewById<RelativeLayout>(R.id.welfare_center_entrance_layout).setOnClickListener {
            onItemClick(it, this@WelfareCenterViewHolder)
        }
    }

    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam()
    }

    override fun onHolderShown(viewHolder: RecyclerView.ViewHolder) {
        super.onHolderShown(viewHolder)
        // The observer re-binds only the layout and tip, not the grid.
        userTypeObserver = UserTypeManager.addObserver {
            if (UserTypeManager.isLogin())
                bindNewUserGuideView()
            else
                bindWelfareCenterView()
        }
    }

    override fun onHolderHidden(viewHolder: RecyclerView.ViewHolder) {
        super.onHolderHidden(viewHolder)
        userTypeObserver?.let { UserTypeManager.removeObserver(it) }
    }

    override fun bindData(data: WelfareCenterModuleData?, payloads: MutableList<Any>?) {
        data ?: return
        //这里的payloads是一个MutableList 里面嵌套了一个MutableList, 嵌套的这个List的第一个元素不为空时才刷新列表
        val payloadFlag = (payloads?.getOrNull(0) as? MutableList<*>)?.getOrNull(0) ?: return
        bindRecyclerView()
    }

    private fun bindRecyclerView() {
        val medalRecyclerView = itemView.findViewById<RecyclerView>(R.id.welfare_center_configuration_list)
        // An empty item list hides the grid instead of binding an empty adapter.
        if (data.itemList.size == 0) {
            medalRecyclerView.visibility = View.GONE
        } else {
            medalRecyclerView.visibility = View.VISIBLE
            // Each call builds a new adapter and layout manager, replacing the previous ones, with
            // the column count taken from getColumnFromType().
            val adapter = MineTabItemAdapter<MineTabItemData>()
            adapter.setData(data.itemList)
            medalRecyclerView.adapter = adapter
            medalRecyclerView.layoutManager = GridLayoutManager(medalRecyclerView.context, data.getColumnFromType())
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // MineTabClickBehavior is appended after the base class's behaviors. A null list adds
        // nothing.
        behaviors?.add(MineTabClickBehavior())
    }
}
