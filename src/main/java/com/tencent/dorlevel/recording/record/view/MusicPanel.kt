/*
 * A bottom panel for choosing background music: it lays out category tabs over a ViewPager of
 * MusicChooseFragment pages and a page indicator under them. openBGMPanel shows the panel and,
 * when nothing is cached, asks the presenter for BGM categories. The presenter answers through
 * updateSoundAndBGMClassifyView, which fills mMusicTabItemInfo and builds the tabs and pager once.
 * Fragments report their page counts back through the IStateChangeListener callbacks, which are
 * kept per tab in tabUIInfos and shown on the indicator. The choice lives in two companion fields:
 * opening copies sCurAuditionData into sCurSelectBGMData, and saving copies it back.
 */
package com.tencent.dorlevel.recording.record.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.recording.record.data.MusicTabItemInfo
import com.tencent.dorlevel.recording.record.data.PanelItemInfo
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData
import com.tencent.dorlevel.recording.soundandbgm.IRecordingSoundAndBGMContract
import com.tencent.dorlevel.recording.soundandbgm.RecordingSoundAndBGMPresenter
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.widget.RecyclerViewPagerIndicator
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem

/**
 * Serves as the presenter's view and as the state-change listener given to every page fragment, so
 * both data results and page-count updates come back to this class.
 */
class MusicPanel(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener, IRecordingSoundAndBGMContract.IRecordingSoundAndBGMView, IStateChangeListener {

    private val TAG = "recordinLogUtil_MusicPanel"

    /**
     * Built with this panel as its view; classify results return through
     * updateSoundAndBGMClassifyView.
     */
    private val soundAndBGMPresenter = RecordingSoundAndBGMPresenter(this)
    /**
     * Filled only by rootType classify results; the tabs are built from mMusicTabItemInfo, not
     * from this list.
     */
    private val soundClassifyDataList = mutableListOf<PanelItemInfo>()
    /**
     * Page count and selected page per tab, keyed by category id, so the indicator can be restored
     * when the user swipes back to a tab.
     */
    private val tabUIInfos = HashMap<Long, TabUIInfo>()
    /**
     * Cached BGM classify result; whether its category list is empty decides if openBGMPanel sends
     * a request, and setupTabsAndPager builds from it.
     */
    private val mMusicTabItemInfo = MusicTabItemInfo()
    val panelType = IRecordingSoundAndBGMContract.bgmType
    /**
     * Null when the context does not resolve to a FragmentActivity; then setupTabsAndPager builds
     * nothing and dispatchToAllFragments does nothing.
     */
    private val mActivity: FragmentActivity?
    private val musicTabTextColors: ColorStateList
    //当前正在使用的MaterialId
    var materialId: String = ""

    private var closeImgView: ImageView? = null
    private var selectImgView: ImageView? = null
    private var tabLayout: TabLayoutEx
    private var tabViewPager: ViewPager
    private var musicIndicator: RecyclerViewPagerIndicator? = null

    init {
        mActivity = context.toActivity() as? FragmentActivity
        // The second state set stays an empty IntArray, which matches any state, so it works as
        // the fallback after the selected entry.
        val states = Array(2) { IntArray(0) }
        val stateSelected = IntArray(1)
        for (i in 0 until stateSelected.size) {
            stateSelected[i] = android.R.attr.state_selected
        }
        states[0] = stateSelected
        // -0x1 is 0xFFFFFFFF, opaque white, for the selected tab; other tabs get the same white
        // with CC alpha.
        val colors = intArrayOf(-0x1, Color.parseColor("#CCFFFFFF"))
        musicTabTextColors = ColorUtil.getColorStateList(states, colors)
        // Inflating with this as parent attaches the layout to the panel, so root is the panel
        // itself.
        val root = LayoutInflater.from(context).inflate(R.layout.background_music_control_panel, this)
        // The listener makes the background clickable; onClick has no branch for this id, so such
        // taps end here and do nothing.
        root.findViewById<View>(R.id.root).setOnClickListener(this)
        closeImgView = root.findViewById(R.id.panelCloseView)
        selectImgView = root.findViewById(R.id.panelSaveView)
        tabLayout = root.findViewById(R.id.tab_layout)
        tabViewPager = root.findViewById(R.id.tab_view_pager)
        musicIndicator = root.findViewById(R.id.music_indicator)
        closeImgView?.setOnClickListener(this)
        selectImgView?.setOnClickListener(this)
        tabViewPager.run {
            val layoutParams = layoutParams
            // Fixed height from MUSIC_CONTENT_HEIGHT, sized to two rows of items.
            layoutParams.height = MUSIC_CONTENT_HEIGHT
            this.layoutParams = layoutParams
            setPadding(PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM, PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM)
        }
    }

    fun setNoBgmSelected(isSelected: Boolean) {
        dispatchToAllFragments {
            it.setNoBgmSelected(isSelected)
        }
    }

    /**
     * Walks every fragment of the activity's supportFragmentManager, not only the pager's pages;
     * only MusicChooseFragment instances get the action.
     */
    fun dispatchToAllFragments(action: (MusicChooseFragment) -> Unit) {
        mActivity?.run {
            supportFragmentManager?.run {
                fragments?.run {
                    forEach {
                        (it as? MusicChooseFragment)?.run {
                            action(this)
                        }
                    }
                }
            }
        }
    }

    fun openBGMPanel() {
        LogUtil.instance.debug(TAG, "openBGMPanel")
        openPanel()
        // A non-empty cache means the tabs can be reused, so no new request is sent.
        if (mMusicTabItemInfo.soundClassifyDataList.isEmpty()) {
            soundAndBGMPresenter.getSoundAndBGMClassifyInfo(IRecordingSoundAndBGMContract.bgmType)
        }
    }

    /**
     * 展示面板
     */
    private fun openPanel() {
        // Restores the pending choice to the last saved one, so a choice made without saving is
        // dropped when the panel opens again.
        sCurSelectBGMData = sCurAuditionData
        setupTabsAndPager()
        onSetSelectImageViewEnable(true)
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Values are read here and captured by getItem, so fragments created later still get the
     * values from this call.
     */
    private fun setupTabsAndPager() {
        val tabList = mMusicTabItemInfo.soundClassifyDataList
        val dataList = mMusicTabItemInfo.dataList
        val musicId = mMusicTabItemInfo.lastRequestId
        val isEnd = mMusicTabItemInfo.isEnd
        val totalSize = mMusicTabItemInfo.totalSize
        val activity = mActivity
        activity ?: return
        // Tabs already exist: rather than rebuild, report loading as finished and have every
        // fragment refresh, so the adapter is built once per panel.
        if (tabLayout.tabCount > 0) {
            listener?.loadClassifyDataFinish(IRecordingSoundAndBGMContract.bgmType, true)
            onMusicItemSelected(null)
            return
        }
        if (tabList.isNotEmpty()) {
            val list = mutableListOf<String>()
            tabList.forEach {
                list.add(it.itemData.data.name)
            }
            tabLayout.setTabMode(0)
            tabLayout.setSelectedTabIndicatorDrawable(TabIndicatorDrawable())
            TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout, tabViewPager, list, 0, true, 0f, 0f, musicTabTextColors, null)
            val fragmentPagerAdapter = object : FragmentPagerAdapter(activity.supportFragmentManager) {
                override fun getItem(i: Int): Fragment {
                    val itemData = tabList[i]
                    val fragment = MusicChooseFragment()
                    val bundle = Bundle()
                    bundle.putInt("music_type", itemData.type)
                    bundle.putLong("music_categray_id", itemData.itemData.data.id)
                    bundle.putInt("music_page_index", i)
                    // Only the first tab gets preloaded data; other pages get only type, category
                    // id and page index.
                    if (i == 0) {
                        //第一个分类是数据源
                        dataList.add(0, PanelItemInfo(SoundAndBGMData(IRecordingSoundAndBGMContract.bgmType, -3, soundAndBGMItem(-3, "本地上传")), 1))
                        dataList.add(0, PanelItemInfo(SoundAndBGMData(IRecordingSoundAndBGMContract.bgmType, -2, soundAndBGMItem(-2, "无音乐")), 1))
                        bundle.putLong("music_request_last_id", musicId)
                        bundle.putBoolean("music_request_is_end", isEnd)
                        bundle.putInt("music_page_total_size", totalSize + 2)
                        bundle.putSerializable("music_categray_DATA", dataList)
                    }
                    fragment.arguments = bundle
                    // Listener and material id are copied in when the fragment is created; later
                    // changes to listener or materialId do not reach fragments that already exist.
                    fragment.setListener(listener)
                    fragment.setStateChangeListener(this@MusicPanel)
                    fragment.currMaterialId = materialId
                    return fragment
                }

                override fun getCount(): Int {
                    return tabList.size
                }
            }
            tabViewPager.run {
                adapter = fragmentPagerAdapter
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {}

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

                    // Restores the indicator from the saved state of the new tab; a tab that has
                    // never reported leaves the indicator as it was.
                    override fun onPageSelected(position: Int) {
                        val tabId = tabList[position].itemData.data.id

                        tabUIInfos[tabId]?.let {
                            musicIndicator?.run {
                                reset(it.pageSize.toInt())
                                selectPos(it.pageSelected.toInt())
                            }
                        }
                        // Bounds check before telling the listener which category was opened.
                        if (tabList.size > position && position >= 0) {
                            val musicClassifyItemInfo = tabList[position]
                            listener?.clickClassify(IRecordingSoundAndBGMContract.bgmType, musicClassifyItemInfo.itemData.data.id)
                        }
                    }
                })
            }
        }
    }

    /**
     * Any item selection makes every fragment reload through getData.
     */
    override fun onMusicItemSelected(itemInfo: PanelItemInfo?) {
        dispatchToAllFragments {
            it.getData()
        }
    }

    /**
     * The pageIndex argument is used as a page count: it resets the indicator and is stored as
     * pageSize. Requires a non-empty category list with currentItem in range, or the index throws.
     */
    override fun onMusicTabPageSelect(tabId: Long, pageIndex: Int) {
        if (tabId == mMusicTabItemInfo.soundClassifyDataList[tabViewPager.currentItem].itemData.data.id) {
            musicIndicator?.run {
                reset(pageIndex)
            }
        }

        // Creates the tab entry on first report, e.g. tab 7 reporting 3 stores pageSize 3,
        // pageSelected 0.
        val pageInfo = tabUIInfos[tabId] ?: TabUIInfo()
        pageInfo.pageSize = pageIndex
        tabUIInfos[tabId] = pageInfo
    }

    /**
     * The value is used as the selected page: it moves the indicator and is stored as
     * pageSelected.
     */
    override fun onMusicTabPageSizeChanged(tabId: Long, pageSize: Int) {
        if (tabId == mMusicTabItemInfo.soundClassifyDataList[tabViewPager.currentItem].itemData.data.id) {
            musicIndicator?.run {
                selectPos(pageSize)
            }
        }

        // Stored only if the tab already has an entry; a selection that arrives before any page
        // count is not kept.
        tabUIInfos[tabId]?.run {
            pageSelected = pageSize
        }
    }

    /**
     * 隐藏面板
     */
    private fun hidePanel() {
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    /**
     * Clears the shared companion fields, so every MusicPanel loses its choice.
     */
    fun clearCacheData() {
        sCurSelectBGMData = null
        sCurAuditionData = null
    }

    fun closeChooseMusicPanel() {
        soundAndBGMPresenter.clearCacheData()
    }

    /**
     * With no interceptor set, the panel neither hides nor animates; only the listener is told.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.panelCloseView -> {
                // 外部拦截收起面板动画
                if (interceptor != null && !interceptor!!.shouldInterceptCloseAnimation()) {
                    hidePanel()
                    BaseAdapterPlugin.closeWithAnimation(
                            context,
                            this@MusicPanel
                    )
                }
                listener?.closePanel(panelType)
            }
            R.id.panelSaveView -> {
                // 外部拦截收起面板动画
                if (interceptor != null && !interceptor!!.shouldInterceptCloseAnimation()) {
                    hidePanel()
                    BaseAdapterPlugin.closeWithAnimation(
                            context,
                            this@MusicPanel
                    )
                }
                // Saving turns the pending choice into the saved one, which the next openPanel
                // restores.
                sCurAuditionData = sCurSelectBGMData
                listener?.selectSource(panelType)
            }
        }
    }

    override fun onSetSelectImageViewEnable(isEnable: Boolean) {
        selectImgView?.isEnabled = isEnable
    }

    /**
     * rootType results fill only soundClassifyDataList; any other type replaces the cached tab
     * data and builds the tabs. The listener hears about success and failure alike.
     */
    override fun updateSoundAndBGMClassifyView(isSuccess: Boolean, type: Int, musicTabInfo: MusicTabItemInfo) {
        if (isSuccess) {
            if (type == IRecordingSoundAndBGMContract.rootType) {
                soundClassifyDataList.clear()
                soundClassifyDataList.addAll(musicTabInfo.soundClassifyDataList)
            } else {
                val tabLayoutItem = mMusicTabItemInfo
                // Cache fields are overwritten in place, because the pager adapter captured these
                // same list objects.
                mMusicTabItemInfo.lastRequestId = musicTabInfo.lastRequestId
                mMusicTabItemInfo.isEnd = musicTabInfo.isEnd
                mMusicTabItemInfo.totalSize = musicTabInfo.totalSize
                tabLayoutItem.soundClassifyDataList.clear()
                tabLayoutItem.dataList.clear()
                tabLayoutItem.soundClassifyDataList.addAll(musicTabInfo.soundClassifyDataList)
                tabLayoutItem.dataList.addAll(musicTabInfo.dataList)
                setupTabsAndPager()
            }
        }
        listener?.loadClassifyDataFinish(type, isSuccess)
    }

    override fun updateSoundAndBGMDetailView(isSuccess: Boolean, type: Int, categoryId: Long, dataList: MutableList<PanelItemInfo>, hasMore: Boolean, musicId: Long, recommendRequestID: Int) {

    }

    fun loadClassifyData(type: Int) {
        soundAndBGMPresenter.getSoundAndBGMClassifyInfo(type)
    }

    /**
     * 设置录制界面背景音乐
     */
    fun setSelectedBGMData(musicId: Long, typeId: Int, name: String) {
        // Builds an item with only id and name, and sets it as both the saved and the pending
        // choice.
        val bgm = soundAndBGMItem()
        bgm.id = musicId
        bgm.name = name
        val bgmData = SoundAndBGMData(IRecordingSoundAndBGMContract.bgmType, typeId, bgm)
        sCurAuditionData = bgmData
        sCurSelectBGMData = bgmData
    }

    interface MusicSelectListener {

        fun closePanel(type: Int)

        fun downloadFinish(isSuccess: Boolean, selectMusic: SoundAndBGMData)

        fun loadClassifyDataFinish(type: Int, isSuccess: Boolean)

        fun clickClassify(type: Int, classifyId: Long)

        fun clickData(data: SoundAndBGMData)

        fun exposureData(data: SoundAndBGMData)

        /**音乐面板中选择确定时通知外部**/
        fun selectSource(type: Int)

        fun uploadLocalMusic(itemInfo: PanelItemInfo)
    }

    /**
     * Kept in tabUIInfos per category id.
     */
    class TabUIInfo(var pageSize: Int = 0, var pageSelected: Int = 0)

    /**
     * Returning true skips the hide and close animation on close and save; the listener is still
     * called.
     */
    interface MusicPanelInterceptor {
        fun shouldInterceptCloseAnimation(): Boolean
    }

    companion object {
        //当前选择的背景音乐
        var sCurSelectBGMData: SoundAndBGMData? = null
        var sCurAuditionData: SoundAndBGMData? = null

        private val VIEW_PADDING_LEFT = ConvertUtil.dp2px(19f)
        private val VIEW_PADDING_TOP = ConvertUtil.dp2px(17f)
        val PADDING_ITEM = ConvertUtil.dp2px(11f)

        /**
         * Half an item gap is taken off the panel padding. E.g. at 3 px per dp: 57 - 33/2 = 41 px
         * sideways, 51 - 16 = 35 px top and bottom.
         */
        private val PADDING_LEFT_RIGHT = VIEW_PADDING_LEFT - PADDING_ITEM / 2
        private val PADDING_TOP_BOTTOM = VIEW_PADDING_TOP - PADDING_ITEM / 2

        /**
         * Four columns with three gaps. E.g. a 1080 px screen at 3 px per dp: (1080 - 114 - 99) /
         * 4 = 216 px, integer division.
         */
        private val ITEM_WIDTH =
                (ConvertUtil.screenWidth() - VIEW_PADDING_LEFT * 2 - PADDING_ITEM * 3) / 4

        //计算出musicFragment的高度
        private val MUSIC_CONTENT_HEIGHT: Int =
                ITEM_WIDTH * 2 + VIEW_PADDING_TOP * 2 + PADDING_ITEM * 1
    }

    /**
     * Sets only the left offset; the other sides keep what outRect already held.
     */
    class SpaceItemDecoration(private var mSpace: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                    state: RecyclerView.State) {
            outRect.left = mSpace
        }
    }

    /**
     * Read when fragments are created and in every callback; null means no one is told.
     */
    var listener: MusicSelectListener? = null

    var interceptor: MusicPanelInterceptor? = null
}
