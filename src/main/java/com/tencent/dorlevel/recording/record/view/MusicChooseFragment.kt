/*
 * Shows one music category as a horizontally paged grid of two rows by four columns, and loads
 * more items from the presenter as the user pages toward the end. Fragment arguments seed the
 * shared paging state (mDataList, mLastRequestId, mIsEnd, mTotalSize), each tryLoadMoreData call
 * sends mLastRequestId as a cursor, and updateSoundAndBGMDetailView appends the returned batch and
 * passes the whole list back to the adapter. A load is started by reaching the last page, by
 * swiping past the last page, by tapping the fail view, or by opening with an empty list. Item
 * clicks write the shared MusicPanel selection and hand the item to the select presenter, whose
 * download callbacks update the adapter. A locally picked file is copied on a worker thread and
 * then inserted into the list on the UI thread.
 */
package com.tencent.dorlevel.recording.record.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseFragment
import com.tencent.nijigen.R
import com.tencent.nijigen.io.PathUtils
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.recording.soundandbgm.IRecordingSoundAndBGMContract
import com.tencent.dorlevel.recording.soundandbgm.RecordingSoundAndBGMPresenter
import com.tencent.dorlevel.recording.record.data.MusicTabItemInfo
import com.tencent.dorlevel.recording.record.data.PanelItemInfo
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData
import com.tencent.dorlevel.recording.record.download.RecordingSoundSourceManager
import com.tencent.dorlevel.recording.record.panel.IPanelItemClick
import com.tencent.dorlevel.recording.record.panel.MusicRecyclerAdapter
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.widget.CustomLoadingDialog
import com.tencent.nijigen.widget.pagergridmanager.PagerGridLayoutManager
import com.tencent.nijigen.widget.pagergridmanager.PagerGridSnapHelper
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem
import java.util.ArrayList

/**
 * Acts as the view for both presenters, as the adapter's click and exposure callback, and as the
 * grid's page listener, so all of these callbacks change the same fields.
 */
class MusicChooseFragment : BaseFragment(), View.OnClickListener,
        IRecordingSoundAndBGMContract.IRecordingSoundAndBGMView,
        IPanelItemClick,
        IRecordingSoundSelectContract.IRecordingSoundSelectView,
        PagerGridLayoutManager.PageListener {

    companion object {

        private const val REQUEST_CODE = 101
        const val TAG = "MusicChooseFragment"

        const val MUSIC_TYPE = "music_type"
        const val MUSIC_CATEGRAY_DATA = "music_categray_DATA"
        const val MUSIC_CATEGRAY_ID = "music_categray_id"
        const val MUSIC_PAGE_INDEX = "music_page_index"
        const val MUSIC_PAGE_TOTAL_SIZE = "music_page_total_size"
        const val MUSIC_PAGE_REQUEST_LAST_ID = "music_request_last_id"
        const val MUSIC_PAGE_REQUEST_IS_END = "music_request_is_end"

        /**
         * A local upload is placed at this index, so it sits right after the first two list items.
         */
        const val FIX_ITEM_SIZE = 2

        /**
         * Written by the gesture listener; only OVER_SCROLL_LAST makes a touch release load more.
         */
        const val OVER_SCROLL_NONE = 0
        const val OVER_SCROLL_FIRST = 1
        const val OVER_SCROLL_LAST = 2

        private const val COLUMN_COUNT = 4
        private const val ROW_COUNT = 2

        /**
         * Every page count in the class divides by this, so it has to stay equal to ROW_COUNT
         * times COLUMN_COUNT or the reported page count will differ from the grid's pages.
         */
        private const val REQUEST_PAGE_SIZE = 8  // items per page (ROW_COUNT x COLUMN_COUNT)
    }

    var currMaterialId: String = ""

    fun setListener(value: MusicPanel.MusicSelectListener?) {
        listener = value
    }

    fun getListener(): MusicPanel.MusicSelectListener? {
        return listener
    }

    fun setStateChangeListener(value: IStateChangeListener?) {
        stateChangeListener = value
    }

    fun getStateChangeListener(): IStateChangeListener? {
        return stateChangeListener
    }

    override fun updateSoundAndBGMClassifyView(success: Boolean, type: Int, musicTabInfo: MusicTabItemInfo) {
    }

    /**
     * Appends each batch rather than replacing the list. The total is taken only from the first
     * response, while mTotalSize is still 0; for example a totalSize of 19 is reported as ceil(19
     * / 8) = 3 pages. On failure the fail view replaces the grid only when the adapter is empty,
     * so pages already loaded stay on screen.
     */
    override fun updateSoundAndBGMDetailView(success: Boolean, type: Int, classifyId: Long, dataList: MutableList<PanelItemInfo>, isLoadComplete: Boolean, lastId: Long, totalSize: Int) {
        if (success) {
            musicCategrayRecyclerView?.setVisibility(true)
            loadFailView?.setVisibility(false)
            LogUtil.d(TAG, "[ID64753587] updateSoundAndBGMDetailView mMusicCategrayId=$mMusicCategrayId;mIsEnd=$mIsEnd;totalSize=$totalSize;mLastRequestId=$mLastRequestId;dataList=${dataList.size}")
            if (0 == mTotalSize) {
                mTotalSize = totalSize
                stateChangeListener?.onMusicTabPageSelect(mMusicCategrayId, getPageTotalNum())
            }
            mIsEnd = isLoadComplete
            mLastRequestId = lastId
            // The highlight is set before changeData so that the rebuilt list shows it.
            musicRecyclerAdapter?.setSelectBGMData(MusicPanel.sCurAuditionData)
            mDataList.addAll(dataList)
            musicRecyclerAdapter?.changeData(mDataList)
        } else if (!hasData()) {
            musicCategrayRecyclerView?.setVisibility(false)
            loadFailView?.setVisibility(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Any change to visibility, whether shown or hidden, sends the grid back to the first
        // page.
        layoutManager?.scrollToPage(0)
    }

    /**
     * Rounds up partial pages: 17 items give ceil(2.125) = 3, and 0 items give 0.
     */
    private fun getPageTotalNum() = Math.ceil(mTotalSize * 1.0 / REQUEST_PAGE_SIZE).toInt()

    private var mRoot: ViewGroup? = null

    private var mMusicType: Int = 0
    private var mMusicCategrayId: Long = 0
    /**
     * The accumulated list, replaced in parseArguments and then grown in place; each changeData
     * call passes this same instance.
     */
    private var mDataList = arrayListOf<PanelItemInfo>()

    private var mCurrentTabIndex: Int = 0
    private var mTotalSize: Int = 0
    /**
     * The cursor for the next detail request; it comes from the last response or from the
     * arguments.
     */
    private var mLastRequestId: Long = 0
    /**
     * Once true, tryLoadMoreData does nothing.
     */
    private var mIsEnd = false
    private var musicCategrayRecyclerView: RecyclerView? = null
    private var loadFailView: View? = null
    private var layoutManager: PagerGridLayoutManager? = null
    private var mSourceSelectPresenter: RecordingSoundSelectPresenter? = null
    private var mSoundAndBGMPresenter: RecordingSoundAndBGMPresenter? = null
    private var listener: MusicPanel.MusicSelectListener? = null
    private var stateChangeListener: IStateChangeListener? = null

    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                R.id.load_fail -> tryLoadMoreData()
            }
        }
    }

    private var overScrollState: Int = 0
        set(value) {
            field = value
        }

    /**
     * The shared entry point for every load trigger; it sends the current type, category and
     * cursor.
     */
    private fun tryLoadMoreData() {
        if (!mIsEnd) {
            mSoundAndBGMPresenter?.getSoundAndBGMDetailInfo(mMusicType, mMusicCategrayId, mLastRequestId)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The view is built only once and the cached root is returned on later calls, so the
        // presenters and parsed arguments also survive view recreation.
        if (mRoot == null) {
            mSoundAndBGMPresenter = RecordingSoundAndBGMPresenter(this)
            mSourceSelectPresenter = RecordingSoundSelectPresenter(this)
            parseArguments()
            mRoot = inflater.inflate(R.layout.layout_recording_music_choose, container, false) as? ViewGroup
            musicCategrayRecyclerView = mRoot?.findViewById(R.id.music_categrayr_recyclerView)
            loadFailView = mRoot?.findViewById(R.id.load_fail)
            loadFailView?.setOnClickListener(this)

            layoutManager = PagerGridLayoutManager(
                    ROW_COUNT, COLUMN_COUNT,
                    PagerGridLayoutManager.HORIZONTAL)
            layoutManager?.setPageSnapEnabled(false)
            musicCategrayRecyclerView?.addItemDecoration(
                    ItemSpacingDecoration(MusicPanel.PADDING_ITEM)
            )
            layoutManager?.setPageListener(this)
            musicCategrayRecyclerView?.setLayoutManager(layoutManager)
            PagerGridSnapHelper().attachToRecyclerView(musicCategrayRecyclerView)
            // This first access creates the lazy adapter; it stays null if the fragment has no
            // context at that point.
            musicCategrayRecyclerView?.setAdapter(musicRecyclerAdapter)

            // Feeds the gesture detector first, so overScrollState is current before the release
            // check. Returning false leaves normal RecyclerView scrolling intact.
            musicCategrayRecyclerView?.setOnTouchListener { view, event ->
                gestureDetector.onTouchEvent(event)
                if ((event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL)
                        && overScrollState == OVER_SCROLL_LAST) {
                    tryLoadMoreData()
                    if (!mIsEnd) {
                        LogUtil.v(TAG, "overscroll, get more data, music id is $mMusicCategrayId, last seq is $mLastRequestId")
                    } else {
                        LogUtil.i(TAG, "overscroll, no more data")
                    }
                    // Reset so that a later release with no new overscroll does not load again.
                    overScrollState = OVER_SCROLL_NONE
                }
                false
            }
        }
        updateCurrentSelectedMusicItem()
        return mRoot
    }

    private val gestureDetector: GestureDetectorCompat

    /**
     * Runs at construction, so context is read before the fragment is attached.
     */
    init {
        val context = context
        val listener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                // The direction is judged from the down event e1 against the current event e2. For
                // example, a rightward drag on page 0 gives FIRST, and a leftward drag on the last
                // page gives LAST. A scroll that is mostly vertical leaves the state as it was.
                if (Math.abs(distanceX) > Math.abs(distanceY)) { // 横向滑动
                    overScrollState =
                            if (layoutManager?.getCurrentPage() == 0 && e1 != null && e2 != null && e1.x < e2.x) {
                                OVER_SCROLL_FIRST
                            } else if (layoutManager?.getCurrentPage() == (layoutManager?.pageCount ?: 0) - 1 && e1 != null && e2 != null && e1.x > e2.x) {
                                OVER_SCROLL_LAST
                            } else OVER_SCROLL_NONE
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        }
        gestureDetector = GestureDetectorCompat(context, listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the tab at index 0 accepts a picker result.
        if (mCurrentTabIndex == 0 && requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val audioFileList = intent?.getStringArrayListExtra("keySelectedFiles")
            if (audioFileList != null && audioFileList.isNotEmpty()) {
                val audioFilePath = audioFileList[0]
                LogUtil.i(TAG, "onActivityResult audioFilePath=$audioFilePath")
                val mediaTitle = intent?.getStringExtra("keyMediaTitle")
                // -5 marks a locally uploaded music item
                val item = soundAndBGMItem(-5, mediaTitle, "res://com.facebook.drawee.backends.pipeline/${R.drawable.sound_local}", PathUtils.getName(audioFilePath))
                // Type 2 sends this item through the selectable branch of onItemClick below.
                val localMusicItemInfo = PanelItemInfo(SoundAndBGMData(IRecordingSoundAndBGMContract.SOUND_TYPE, -5, item), 2)
                // The copy's destination is the path the source manager gives for this item's
                // data.
                val soundFilePath = RecordingSoundSourceManager.getSoundFilePath(localMusicItemInfo.itemData)
                // The dialog blocks input during the background copy and is dismissed on the UI
                // thread after the list is updated.
                dialog?.show()
                ThreadManager2.doPost(task = {
                    FileUtil.copyFile(audioFilePath, soundFilePath)
                    ui {
                        // For example, with five items and a -5 item at index 2, that item is
                        // overwritten; otherwise the new item is inserted there and later items
                        // shift by one. A list of two items or fewer gets it appended.
                        if (mDataList.size > FIX_ITEM_SIZE) {//替换本地上传数据
                            if (mDataList[FIX_ITEM_SIZE].itemData.classifyType == -5) {
                                mDataList[FIX_ITEM_SIZE] = localMusicItemInfo
                            } else {
                                mDataList.add(FIX_ITEM_SIZE, localMusicItemInfo)
                            }
                        } else {
                            mDataList.add(localMusicItemInfo)
                        }
                        dialog?.dismiss()
                        musicRecyclerAdapter?.changeData(mDataList)
                        onItemClick(localMusicItemInfo)
                        // Later uploads usually replace the entry at index 2, so the total grows
                        // only once; for example 16 becomes 17, which turns 2 reported pages into
                        // 3.
                        if (!hasUploaded) {
                            mTotalSize++
                            hasUploaded = true
                            stateChangeListener?.onMusicTabPageSelect(mMusicCategrayId, Math.ceil(mTotalSize * 1.0 / REQUEST_PAGE_SIZE).toInt())
                            LogUtil.i(TAG, "music page may change because of local upload position added, mMusicCategrayId=$mMusicCategrayId, mTotalSize=$mTotalSize")
                        }
                        listener?.uploadLocalMusic(localMusicItemInfo)
                    }
                })
            }
        }
    }

    private var hasUploaded = false

    /**
     * Created on first access; if the context is null then, it stays null for the life of the
     * fragment.
     */
    private val musicRecyclerAdapter: MusicRecyclerAdapter?  by lazy {
        context?.let {
            MusicRecyclerAdapter(it, mutableListOf(), this)
        }
    }

    override fun onPageSizeChanged(pageSize: Int) {
    }

    /**
     * Forwards every page index, and treats reaching the final page as the signal to prefetch the
     * next batch.
     */
    override fun onPageSelect(pageIndex: Int) {
        stateChangeListener?.onMusicTabPageSizeChanged(mMusicCategrayId, pageIndex)
        if (pageIndex == (layoutManager?.pageCount ?: 0) - 1) {
            tryLoadMoreData()
        }
    }

    /**
     * Reads the adapter's count, not mDataList, so data that has not yet been passed through
     * changeData does not count.
     */
    fun hasData(): Boolean {
        return (musicRecyclerAdapter?.itemCount ?: 0) > 0
    }

    /**
     * With data, it reapplies the highlight, preferring the committed selection over the audition
     * item. With no data, it requests the first batch only for music type 1 or 3; requestType
     * serves only as that check.
     */
    fun updateCurrentSelectedMusicItem() {
        if (mDataList.isNotEmpty()) {
            musicRecyclerAdapter?.setSelectBGMData(MusicPanel.sCurSelectBGMData
                    ?: MusicPanel.sCurAuditionData)
            musicRecyclerAdapter?.changeData(mDataList)
        } else {
            val requestType = when (mMusicType) {
                1 -> IRecordingSoundAndBGMContract.SOUND_TYPE
                3 -> IRecordingSoundAndBGMContract.BGM_TYPE
                else -> {
                    -1
                }
            }
            if (requestType == -1) {
                LogUtil.w(TAG, "requestType error")
            } else {
                tryLoadMoreData()
            }
        }
    }

    /**
     * Unlike updateCurrentSelectedMusicItem, this highlights only the committed selection, with no
     * audition fallback.
     */
    fun getData() {
        musicRecyclerAdapter?.apply {
            setSelectBGMData(MusicPanel.sCurSelectBGMData)
            notifyDataSetChanged()
        }
    }

    /**
     * Clearing the selection writes to the static MusicPanel field, so it affects every reader of
     * that state.
     */
    fun setNoBgmSelected(selected: Boolean) {
        if (selected) {
            MusicPanel.sCurSelectBGMData = null
        }
        musicRecyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * Missing arguments fall back to 0, false or an empty list. A serialized list that is not an
     * ArrayList is also dropped for an empty one. The page-count callback here reaches only a
     * listener that was set before the first onCreateView.
     */
    private fun parseArguments() {
        mMusicType = arguments?.getInt(MUSIC_TYPE, 0) ?: 0
        mMusicCategrayId = arguments?.getLong(MUSIC_CATEGRAY_ID, 0) ?: 0
        mDataList = (arguments?.getSerializable(MUSIC_CATEGRAY_DATA) as? MutableList<PanelItemInfo>) as? ArrayList<PanelItemInfo>
            ?: arrayListOf()
        mCurrentTabIndex = arguments?.getInt(MUSIC_PAGE_INDEX, 0) ?: 0
        mLastRequestId = arguments?.getLong(MUSIC_PAGE_REQUEST_LAST_ID) ?: 0
        mIsEnd = arguments?.getBoolean(MUSIC_PAGE_REQUEST_IS_END) ?: false
        mTotalSize = arguments?.getInt(MUSIC_PAGE_TOTAL_SIZE) ?: 0
        stateChangeListener?.onMusicTabPageSelect(mMusicCategrayId, Math.ceil(mTotalSize * 1.0 / REQUEST_PAGE_SIZE).toInt())
        LogUtil.i(TAG, "parseArguments mTotalSize = $mTotalSize")
    }

    /**
     * Type 1 entries are special actions. A -3 entry opens the picker, whose result comes back
     * through onActivityResult with REQUEST_CODE, and it is not passed to clickData. Types 2 and 4
     * become the current selection and go to the select presenter, which then drives the download
     * callbacks below.
     */
    override fun onItemClick(itemInfo: PanelItemInfo) {
        when (itemInfo.type) {
            1 -> {
                if (itemInfo.itemData.classifyType == -2) {
                    // -2: no background music
                    stateChangeListener?.onMusicItemSelected(itemInfo)
                    MusicPanel.sCurSelectBGMData = null
                    MusicPanel.sCurAuditionData = null
                } else if (itemInfo.itemData.classifyType == -3) {
                    // -3: pick a local music file
                    activity?.apply { PickerActivity.launch(this, REQUEST_CODE, 2, 1) }
                }
                if (itemInfo.itemData.classifyType != -3) {
                    listener?.clickData(itemInfo.itemData)
                }
            }
            2, 4 -> {
                listener?.clickData(itemInfo.itemData)
                MusicPanel.sCurSelectBGMData = itemInfo.itemData
                mSourceSelectPresenter?.onClick(itemInfo.itemData)
                stateChangeListener?.onMusicItemSelected(itemInfo)
            }
        }
    }

    override fun onItemExposure(itemInfo: PanelItemInfo) {
        if (itemInfo.type == 4 || itemInfo.type == 2) {
            listener?.exposureData(itemInfo.itemData)
        }
    }

    /**
     * Progress starts at 0. The select control is disabled only when the item being downloaded is
     * the current selection.
     */
    override fun onDownloadStart(data: SoundAndBGMData) {
        musicRecyclerAdapter?.updateDownloadProgress(data, 0)
        if (data == MusicPanel.sCurSelectBGMData) {
            stateChangeListener?.onSetSelectImageViewEnable(false)
        }
        listener?.downloadFinish(false, data)
    }

    /**
     * Also disables the select control, but only for the current selection, so a failed download
     * cannot be confirmed.
     */
    override fun onDownloadError(data: SoundAndBGMData) {
        musicRecyclerAdapter?.downloadFail(data)
        if (data == MusicPanel.sCurSelectBGMData) {
            stateChangeListener?.onSetSelectImageViewEnable(false)
        }
    }

    override fun updateProgress(data: SoundAndBGMData, progress: Int) {
        musicRecyclerAdapter?.updateDownloadProgress(data, progress)
    }

    /**
     * Re-enables the select control only when the finished item is still the current selection.
     */
    override fun onDownloadSuccess(data: SoundAndBGMData, filePath: String) {
        listener?.downloadFinish(true, data)
        musicRecyclerAdapter?.downloadSuccess(data)
        if (data == MusicPanel.sCurSelectBGMData) {
            stateChangeListener?.onSetSelectImageViewEnable(true)
        }
    }

    /**
     * Not cancelable, so the upload flow alone closes it after the copy finishes.
     */
    private val dialog: Dialog? by lazy {
        activity?.let { it ->
            val dialog = CustomLoadingDialog(it, "正在上传")
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog
        }
    }

    /**
     * Detaching the cached root from its parent lets onCreateView return the same view again
     * without it already having a parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val parent: ViewGroup? = mRoot?.parent as? ViewGroup
        parent?.removeView(mRoot)
        mSourceSelectPresenter?.onViewFinish()
    }

    fun getPageId(): String {
        return ""
    }
}
