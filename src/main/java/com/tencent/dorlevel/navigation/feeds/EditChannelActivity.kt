/*
 * Lets the user edit an ordered grid of their own channels and add channels from a second grid of
 * recommendations. onCreate wires both three-column grids, and getChannelList then fills the upper
 * grid with the fixed tabs followed by the saved channels. It fills the lower grid with every
 * known channel whose id is not saved, and asks the network when that remainder is empty. Taps
 * move items between the two adapters, while drags and removals reported by the adapter set
 * isChangeData. That flag decides whether the right button saves and whether leaving asks for
 * confirmation. Saving copies the kept channels, hands them to ChannelTabManager, sets
 * RESULT_CODE_CHANGE_SUCCESS and finishes.
 */
package com.tencent.dorlevel.navigation.feeds

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.ChannelTabManager
import com.tencent.dorlevel.navigation.MyChannelTabManager
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.feeds.epoch.CommunityIconNavigator
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab
import kotlin.properties.Delegates

class EditChannelActivity : BaseActivity(), View.OnClickListener {
    var titleBar: BoodoBaseTitleBar = BoodoBaseTitleBar()
    /**
     * notNull delegates throw if read before initView assigns them, so initView must run before
     * any other use in onCreate.
     */
    private var myChannelList: RecyclerView by Delegates.notNull()
    private var recommendChannelList: RecyclerView by Delegates.notNull()
    private var rootScrollView: NestedScrollView by Delegates.notNull()
    /**
     * Built lazily on first use inside initView, when the intent is available, and told how many
     * fixed tabs lead its list.
     */
    private val myChannelListAdapter: MyChannelListAdapter<BaseData> by lazy {
        MyChannelListAdapter<BaseData>(this, getFixedTabs().size)
    }
    var recommendChannelListAdapter: BaseAdapter<BaseData> = BaseAdapter(this)
    private var titleBarView: View by Delegates.notNull()
    /**
     * Filled once in getChannelList, and the same list instance is handed to the adapter as its
     * data.
     */
    private var oldMyChannelList = arrayListOf<BaseData>() //记录原始tab信息
    private var isChangeData = false//我的频道是否有改动（添加、删除或移动）
    /**
     * Set when the removed item is the MyTab; saving then calls
     * MyChannelTabManager.deleteChannelData before saveMyChannelData.
     */
    private var isDeleteMyTab = false // 是否删除了我的频道中的MyTab，保存时据此重置MyTab

    /**
     * Reads the extra on every call, defaulting to true when it is absent, so each call builds a
     * new list.
     */
    private fun getFixedTabs() = CommunityIconNavigator.buildFixedTabs(intent.getBooleanExtra(EXTRA__SHOW_AC_FIX_TABS, true))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_edit_channel)
        initView()
        getChannelList()
        // The extra defaults to false, and open always passes false, so this toast appears only
        // for callers that set it to true.
        if (intent.getBooleanExtra(EXTRA__HAS_DELETE_LIST, false)) {
            // Collects the behavTabId of each entry in ChannelTabManager.deleteList and joins them
            // into one toast, shown only when there is at least one.
            val list = ChannelTabManager.deleteList.map {
                it.behavTabId
            }
            if (list.isNotEmpty()) {
                var names = list[0].toString() + ""
                for (i in 1 until list.size) {
                    names += "" + list[i].toString() + ""
                }
                ToastUtil2.show2(this, names + "")
            }
        }

        // Posted so the scroll runs after the grids have been laid out, since filling them could
        // otherwise leave the view scrolled down.
        myChannelList.post {
            //让scrollView始终保持在顶部
            rootScrollView.scrollTo(0, 0)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_view -> {
                // The left button follows the same rule as doOnBackPressed.
                if (isChangeData){
                    showLeaveDialog()
                    LogUtil.debug(TAG, "show Leave dialog")
                } else {
                    finish()
                }
            }
            R.id.right_view -> {
                // With nothing changed the screen stays open and nothing is saved.
                if (isChangeData) {
                    // The MyTab reset runs before saveMyChannelData because saving finishes the
                    // activity.
                    if (isDeleteMyTab) {
                        MyChannelTabManager.deleteChannelData()
                    }
                    saveMyChannelData()
                } else {
                    LogUtil.debug(TAG, "data has not changed")
                }
            }
        }
    }

    private fun initView() {
        titleBarView = findViewById(R.id.title_bar)
        titleBar.init(this, titleBarView)
        titleBar.setTitleText("")
        titleBar.setLeftButton("", this)
        titleBar.setRightButton("", this)
        // The right button starts in the false state, and every change switches it to true.
        titleBar.setRightTextButtonColor(false)
        rootScrollView = findViewById(R.id.nest_scrollView)
        myChannelList = findViewById(R.id.my_channel_list)
        recommendChannelList = findViewById(R.id.interesting_channel_list)
        myChannelList.layoutManager = GridLayoutManager(this, GRID_COUNT)
        myChannelListAdapter.setOnViewClickListener(onViewItemClickListener)
        // These callbacks cover drags and removals made inside the adapter, and both only mark the
        // data as changed.
        myChannelListAdapter.setOnItemChangeListener(object : MyChannelListAdapter.OnItemChangeListener {
            /**
             * 当Item位置被移动时回调通知
             *
             * @param fromPosition 起始位置
             * @param toPosition   终止位置
             */
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                isChangeData = true
                titleBar.setRightTextButtonColor(true)
            }

            /**
             * 当Item被移除时回调通知
             *
             * @param position 位置
             */
            override fun onItemRemoved(position: Int) {
                isChangeData = true
                titleBar.setRightTextButtonColor(true)
            }
        })
        myChannelList.adapter = myChannelListAdapter
        // Only the my-channel grid gets drag handling; the recommendation grid has no touch
        // helper.
        var itemTouch = ItemTouchHelper(ItemTouchCallback(myChannelListAdapter))
        itemTouch.attachToRecyclerView(myChannelList)
        recommendChannelList.layoutManager = GridLayoutManager(this, GRID_COUNT)
        // Both adapters share one listener, and the branch is chosen by the id of the tapped view.
        recommendChannelListAdapter.setOnViewClickListener(onViewItemClickListener)
        recommendChannelList.adapter = recommendChannelListAdapter
    }

    //上次有效点击的时间
    private var lastClickTime: Long = 0
    private val onViewItemClickListener = object : OnViewClickListener {
        override fun onViewClick(view: View, viewType: BaseData, position: Int) {
            // Taps within CLICK_TIME_GAP of the last handled tap are ignored: with the last tap at
            // 10,000 ms, a tap at 10,500 returns because 500 < 700, and one at 10,700 goes on.
            // Early returns skip the update at the end, so a refused tap does not restart the
            // timer.
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_TIME_GAP) {
                return
            }
            when (view.id) {
                R.id.add_img, R.id.rl_recommend_channel -> { //将推荐的元素放入我的频道中
                    // The limit counts every item in the my-channel adapter, fixed tabs included,
                    // so a tap is refused once it holds 20.
                    if (myChannelListAdapter.itemCount >= MAX_MY_CHANNEL_LIST_SIZE) {
                        ToastUtil2.show2(this@EditChannelActivity, "")
                        LogUtil.debug(TAG, "the number of my channel is overload")
                        return
                    }
                    // The item leaves the recommendations before its type is checked, then is
                    // appended to my channels with item type 53.
                    recommendChannelListAdapter.removeAdapterDataItem(position)

                    if (viewType is ChannelData) {
                        myChannelListAdapter.addItem(swapChannelData(false, viewType))
                        isChangeData = true
                        titleBar.setRightTextButtonColor(true)
                        ReportManager2.send(pageId = "", operModule = "", operId = "", operObjId = viewType.behavTabId, operObjType = "")
                        LogUtil.debug(TAG, "swap recommend item to my channel list name:" + viewType.behavTabId)
                    }
                }
                R.id.delete_img, R.id.rl_my_channel -> { //将我的频道中的元素放入推荐中
                    myChannelListAdapter.removeAdapterDataItem(position)
                    isChangeData = true
                    titleBar.setRightTextButtonColor(true)
                    if (viewType is ChannelData) {
                        // The MyTab is not returned to the recommendations; it is only flagged so
                        // that saving resets it.
                        if (MyChannelTabManager.isMyChannelTab(viewType)) {
                            isDeleteMyTab = true
                            LogUtil.debug(TAG, "delete mytab name is " + MyChannelTabManager.currentShowingTab?.behavTabId)
                            ReportManager2.send(pageId = "", operModule = "", operId = "", operObjId = viewType.behavTabId, operObjType = "")
                        } else {
                            // Returned channels go to the front of the recommendations with item
                            // type 54, and an empty adapter takes addItem instead of
                            // insertItem(0).
                            if (recommendChannelListAdapter.itemCount == 0) {
                                recommendChannelListAdapter.addItem(swapChannelData(true, viewType))
                            } else {
                                recommendChannelListAdapter.insertItem(0, swapChannelData(true, viewType))
                            }
                            ReportManager2.send(pageId = "", operModule = "", operId = "", operObjId = viewType.behavTabId, operObjType = "")
                            LogUtil.debug(TAG, "swap my channel item to recommend list name:" + viewType.behavTabId)
                        }
                    }
                }
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Changes the passed object in place and returns it, so the same instance moves between
     * adapters carrying its new item type.
     */
    private fun swapChannelData(isMyChannelToRecommendChannel: Boolean, channelData: ChannelData): ChannelData {
        if (isMyChannelToRecommendChannel) {
            // 推荐频道样式
            channelData.itemType = 54
        } else {
            // 我的频道样式
            channelData.itemType = 53
        }
        return channelData
    }

    /**
     * 获取我的频道列表和推荐频道列表
     */
    @SuppressLint("CheckResult")
    private fun getChannelList() {
        ChannelTabManager.getChannelData(false) { list ->
            val combined = arrayListOf<ChannelData>()
            combined.addAll(getFixedTabs())
            combined.addAll(list)
            // The my-channel grid is the fixed tabs first, then the saved channels in their stored
            // order.
            oldMyChannelList.addAll(FeedDataConverter.convert(combined, true))
            myChannelListAdapter.setData(oldMyChannelList)
            val allData = ChannelTabManager.fullDataList
            // Recommendations are chosen by id: with full ids [1, 2, 3, 4] and saved ids [2, 4],
            // the grid gets [1, 3].
            val myChannelList = list.map { it.id }
            val remainList = mutableListOf<ChannelData>()
            for (data in allData) {
                if (!myChannelList.contains(data.id)) {
                    remainList.add(data)
                }
            }
            val dataList = FeedDataConverter.convert(remainList, false)
            if (dataList.isNotEmpty()) {
                recommendChannelListAdapter.setData(dataList)
            } else {
                // Runs only when no local channel is left to recommend, and a null result leaves
                // the recommendation grid unchanged.
                NativeTabNetworkUtil.requestSubscribeTabs { it, errorCode ->
                    LogUtil.debug(TAG, "get full channel data from network")
                    it?.also {
                        val dataList = mutableListOf<SWebSubscribeTab>()
                        for (data in it) {
                            if (!myChannelList.contains(data.id)) {
                                dataList.add(data)
                            }
                        }
                        // Network results are filtered by the same saved ids and converted
                        // straight to item type 54.
                        val result = FeedDataConverter.convert(dataList, 54)
                        recommendChannelListAdapter.setData(result)
                    }
                }
            }
        }
    }

    private fun showLeaveDialog() {
        // Only the confirm action is set here, and it finishes without saving, which drops the
        // unsaved edits.
        val dialog = DialogUtils.createCustomDialog(this, "", "添加的频道还没有保存哦，确定退出吗？", "", "", onConfirm = DialogInterface.OnClickListener { dialog, which ->
            finish()
        })
        dialog.show()
    }

    override fun doOnBackPressed(): Boolean {
        if (isChangeData){
            showLeaveDialog()
            LogUtil.debug(TAG, "show Leave dialog")
        } else {
            finish()
        }
        // Returns true in both branches after handling the press itself.
        return true
    }

    override fun getPageId(): String {
        return "181"
    }

    override fun getPvParam(): PvExposureParam {
        return PvExposureParam("10087")
    }

    /**
     * 将我的频道中要保存的数据（不含isSelect的数据和MyTab）复制后放入列表，交给ChannelTabManager保存
     */
    private fun saveMyChannelData() {
        // Skips items that are not ChannelData, have isSelect set, or are the MyTab, so [X, MyTab,
        // Y with isSelect, Z] saves [X, Z]. Kept items are copied field by field into new
        // ChannelData(53) objects.
        val myChannel = arrayListOf<ChannelData>()
        for (data in myChannelListAdapter.getDataList()) {
            var channel: ChannelData? = null
            if (data !is ChannelData || data.isSelect || MyChannelTabManager.isMyChannelTab(data)) {
            } else {
                channel = ChannelData(53).apply {
                    isFixTab = data.isFixTab
                    behavTabId = data.behavTabId
                    coverUrl = data.coverUrl
                    sourceType = data.sourceType
                    showType = data.showType
                    id = data.id
                    type = data.type
                    desc = data.desc
                    originName = data.originName
                    modifyTs = data.modifyTs
                    subCategories = data.subCategories
                    flagImgModifyTs = data.flagImgModifyTs
                    name = data.name
                    flagImg = data.flagImg
                }
            }
            channel?.let {
                myChannel.add(channel)
            }
        }
        ChannelTabManager.saveMyChannelData(myChannel)
        // Set before finish so the caller started through open receives it for
        // REQUEST_CODE_EDIT_CHANNEL.
        setResult(RESULT_CODE_CHANGE_SUCCESS)
        ToastUtil2.show2(this, "")
        LogUtil.debug(TAG, "save my channel list success ")
        finish()
    }

    companion object {
        const val TAG = "EditChannelActivity"
        const val MAX_MY_CHANNEL_LIST_SIZE = 20
        const val CLICK_TIME_GAP = 700L
        const val GRID_COUNT = 3
        const val EXTRA__HAS_DELETE_LIST = "hasDeleteList"
        const val EXTRA__SHOW_AC_FIX_TABS = "showAcFixTabs"
        const val REQUEST_CODE_EDIT_CHANNEL = 101
        const val RESULT_CODE_CHANGE_SUCCESS = 1
        /**
         * Does nothing for a null activity; otherwise starts this screen for a result with no
         * delete-list toast and the given fixed-tab choice.
         */
        fun open(activity: Activity?, showAcFixTabs: Boolean) {
            activity?.let {
                val intent = Intent(it, EditChannelActivity::class.java)
                intent.putExtra(EXTRA__HAS_DELETE_LIST, false)
                intent.putExtra(EXTRA__SHOW_AC_FIX_TABS, showAcFixTabs)
                it.startActivityForResult(intent, REQUEST_CODE_EDIT_CHANNEL)
                ReportManager2.send(pageId = "", operModule = "", operId = "")
            }
        }
    }
}
