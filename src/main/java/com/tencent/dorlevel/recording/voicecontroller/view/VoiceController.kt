/*
 * Shows a horizontal, snapping timeline for editing per-picture voice recordings, with a red
 * center line acting as the cursor. A RecyclerView, padded by a blank header and footer, shows the
 * voice segments, separators and spacers of a VoiceRecordInfo. The cursor is the snap helper's
 * snap view, which is mapped to a picture and segment index to drive deletion and scroll
 * callbacks. Playback walks segmentList in order: audio segments play through AudioPlayerManager,
 * whose onProgress scrolls the list in step and whose onCompleted calls tryPlayNext. Separators
 * and empty daxi segments are timed by delayed posts on timeHandler, which stopPlaying cancels
 * along with the player.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.VoiceLinearSnapHelper

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.audio.audioplayer.AudioPlayerManager
import com.tencent.dorlevel.recording.record.audio.audioplayer.PlayerCallback
import com.tencent.dorlevel.recording.voicecontroller.data.BaseVoiceItem
import com.tencent.dorlevel.recording.voicecontroller.data.SegmentRangeInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceItem
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSeperatorItem
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSpaceItem
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.FilePathUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.widget.CustomLoadingDialog

import java.io.File
import java.lang.ref.WeakReference

/**
 * 录音编辑器
 */

@SuppressLint("ClickableViewAccessibility")
class VoiceController @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, PlayerCallback {

    /**
     * Assigned in init from voice_controller_layout once it has been inflated into this layout.
     */
    private var playIv: ImageView
    private var playShadow: View
    private var centerLine: View
    private var deleteSegmentIv: ImageView

    /**
     * Created on first use and registers this view as its PlayerCallback, so onProgress and
     * onCompleted arrive here.
     */
    private val recordManager: AudioPlayerManager by lazy {
        AudioPlayerManager(context = context).setCallback(this)
    }

    /**
     * 当前正在播放的配音总时长
     */
    private var currentPlayfileDuration = 0

    /**
     * The segment being played, or the last one played; it is not cleared on stop. onProgress uses
     * its widthPx and adapterPosition, and stopPlaying and onCompleted scroll relative to it.
     */
    private var voiceSegment: VoiceSegment? = null

    /**
     * X of the last ACTION_DOWN on the list, compared on ACTION_MOVE to detect a drag.
     */
    private var downX = 0f

    /**
     * Time of the last accepted delete click; onClick ignores another within 500 ms.
     */
    private var mDeleteBtnLastClickTime = 0L
    private var mPlayBtnLastClickTime = 0L
    internal val recyclerView: NonScrollRecyclerView
    private val layoutManager: LinearLayoutManager
    private val snapHelper: VoiceLinearSnapHelper
    private val adapter: VoiceAdapter
    private val headerAndFooterRecyclerViewAdapter: HeaderAndFooterRecyclerViewAdapter
    /**
     * Center of this view, refreshed on every onMeasure; getCursorPositionView looks for the child
     * under this point.
     */
    private val centerPosition = Point(0, 0)
    private val centerLineConerSize = ConvertUtil.dp2pxFloat(2f)
    var isRecording = false
    var isPlaying = false
    /**
     * Recomputed each time scrolling goes idle and handed to the scroll listener.
     */
    var currentPositionInfo =
            CursorPositionInfo()
    /**
     * In daxi mode the delete button is hidden and delete acts on the cursor item. A daxi segment
     * without audio then ends playback instead of being skipped.
     */
    private var isDaxiMode = false
    private var playStateChangeListener: PlayStateChangeListener? = null
    private var voiceControllerScollChangeListener: VoiceControllerStateChangeListener? = null
    private val timeHandler = Handler()
    /**
     * Index in segmentList of the segment being played; tryPlayNext plays the one after it, and -1
     * means nothing has played yet.
     */
    private var currentPlayItem = -1
    /**
     * Progress at the previous onProgress call, so each call scrolls only by the increment;
     * playSegment resets it to 0.
     */
    private var lastProgress = 0
    /**
     * Set when startPlay had to scroll back to the first item before playing; the scroll listener
     * starts playback once the list is idle.
     */
    private var needToPlayWhenStopScroll = false
    internal var materialId: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.voice_controller_layout, this, true)
        playIv = findViewById(R.id.voice_controller_play)
        playShadow = findViewById(R.id.playShadow)
        centerLine = findViewById(R.id.centerLine)
        deleteSegmentIv = findViewById(R.id.deleteSegment)
        recyclerView = findViewById(R.id.recyclerView)

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // Without an item animator, the notifyDataSetChanged calls below replace items with no
        // change animation.
        recyclerView.itemAnimator = null

        val shape = GradientDrawable()
        shape.setColor(Color.RED)
        // cornerRadii takes an x/y radius pair for each of the four corners, so all eight entries
        // give every corner a 2dp radius.
        shape.cornerRadii = floatArrayOf(centerLineConerSize, centerLineConerSize, centerLineConerSize, centerLineConerSize, centerLineConerSize, centerLineConerSize, centerLineConerSize, centerLineConerSize)
        centerLine.background = shape
        snapHelper = VoiceLinearSnapHelper()
        attachSnapHelper()
        adapter = VoiceAdapter(recyclerView)
        headerAndFooterRecyclerViewAdapter = HeaderAndFooterRecyclerViewAdapter(adapter)
        // The header and footer are blank views, each 3/4 of the shorter screen side, so the first
        // and last items can scroll under the center line. The one header is also why RecyclerView
        // positions are one more than data indexes here.
        headerAndFooterRecyclerViewAdapter.addHeaderView(getEmptyView(context))
        headerAndFooterRecyclerViewAdapter.addFooterView(getEmptyView(context))
        recyclerView.adapter = headerAndFooterRecyclerViewAdapter
        playIv.setOnClickListener(this)
        deleteSegmentIv.setOnClickListener(this)
        // Any horizontal movement during a touch stops playback without scrolling back to the
        // segment.
        recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    if (event.x != downX) {
                        //滑动了,停止播放
                        stopPlaying(false)
                    }
                }
                else -> {
                }
            }
            // Returning false leaves the gesture to the RecyclerView, so dragging still scrolls.
            return@setOnTouchListener false
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The flag is cleared before startPlay, so a pending start fires at most once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && needToPlayWhenStopScroll) {
                    needToPlayWhenStopScroll = false
                    startPlay()
                }
                voiceControllerScollChangeListener?.onScrollStateChanged(newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentPositionInfo = getCursorPositionInDataSource()
                    // The listener is not told when pictureIndex is -1, which is what the
                    // data-source lookup leaves for a cursor outside the data items.
                    if (currentPositionInfo.pictureIndex != -1) {
                        voiceControllerScollChangeListener?.onVoiceControllerScollChangeed(currentPositionInfo)
                    }
                }
            }
        })
        currentPlayItem = -1
    }

    /**
     * Moves the cursor past the finished segment, then continues with the next entry in
     * segmentList.
     */
    override fun onCompleted(dataSource: Any) {
        voiceSegment?.apply {
            smoothScrollToPosition(adapterPosition + 2)
            tryPlayNext()
        }
    }

    /**
     * Turns progress into pixels: dx = delta / duration × (segment width + 3dp). For example, with
     * duration 4000, widthPx 300 and 3dp = 9px, going from progress 1000 to 1500 gives 500/4000 ×
     * 309 ≈ 38.6, so the list scrolls 38px. Calls are ignored while the duration or progress is
     * not positive.
     */
    override fun onProgress(progress: Int, dataSource: Any) {
        if (!(currentPlayfileDuration <= 0 || progress <= 0)) {
            LogUtil.d(TAG, "onProgress, progress=$progress")
            voiceSegment?.let {
                val delta = progress - lastProgress
                LogUtil.d(TAG, "onProgress, delta=$delta")
                val dx = (delta.toFloat() / currentPlayfileDuration).times(
                        (it.widthPx + (ConvertUtil.dp2px(3f)).toFloat()))
                LogUtil.d(TAG, "onProgress, dx=$dx")
                // The scroll runs later from the view's message queue; dx is truncated to whole
                // pixels.
                recyclerView.post {
                    recyclerView.scrollBy(dx.toInt(), 0)
                }
                lastProgress = progress
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerPosition.set(measuredWidth / 2, measuredHeight / 2)
    }

    /**
     * 页面生命周期：onStop
     */
    fun onActivityStop() {
        // Uses the default stopPlaying, which also scrolls the cursor back past the played
        // segment.
        stopPlaying()
    }

    /**
     * 页面生命周期：onPause
     */
    fun onActivityPause() {
        stopPlaying()
    }


    /**
     * 页面生命周期：onDestroy
     */
    fun onActivityDestroy() {
        // Releases the player and unhooks this view, so no further progress or completion
        // callbacks arrive.
        recordManager.release()
        recordManager.setCallback(null)
    }

    companion object {

        val BASE_BOTTOM_MARGIN = ConvertUtil.dp2px(14f)
        val BOTTOM_MARGIN_DIFF = ConvertUtil.dp2px(109f)
        var TAG = "VoiceController"
        /**
         * Delay before a segment's audio starts and before segment-change callbacks are posted.
         */
        private const val PLAY_VOICE_DELAY_TIME = 100L
        /**
         * Time a separator or an empty daxi segment occupies during playback before moving on.
         */
        private const val EACH_PICTURE_STAY_TIME = 1500L
    }

    /**
     * 切换普通模式、大息模式
     */
    fun setMode(isDaxiMode: Boolean) {
        this.isDaxiMode = isDaxiMode
        // The delete button is visible only outside daxi mode.
        deleteSegmentIv.setVisibility(!isDaxiMode)
    }

    /**
     * Each button has its own 500 ms debounce, and neither acts while recording. The play button
     * toggles between stopPlaying and startPlay(true).
     */
    override fun onClick(view: View) {
        if (view == deleteSegmentIv) {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - mDeleteBtnLastClickTime > 500) {
                mDeleteBtnLastClickTime = curClickTime
                if (!isRecording) {
                    deleteSegment()
                }
            }
        } else if (view == playIv) {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - mPlayBtnLastClickTime > 500) {
                mPlayBtnLastClickTime = curClickTime
                LogUtil.d(TAG, "playIv click")
                if (!isRecording) {
                    if (isPlaying) {
                        stopPlaying()
                    } else {
                        // With true, a cursor past the last segment makes playback restart from
                        // the first item once scrolling stops.
                        startPlay(true)
                    }
                }
            }
        }
    }

    /**
     * While recording, scrolling is disabled and the play button and its shadow are hidden. The
     * delete button is touched only outside daxi mode, because setMode keeps it hidden in daxi
     * mode.
     */
    fun setIsRecording(isRecording: Boolean) {
        this.isRecording = isRecording
        recyclerView.setCanScroll(!isRecording)
        playIv.setVisibility(!isRecording)
        playShadow.setVisibility(!isRecording)
        if (!isDaxiMode) {
            deleteSegmentIv.setVisibility(!isRecording)
        }
    }

    fun setIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        // Deletion is disabled while playing.
        deleteSegmentIv.isEnabled = !isPlaying
    }

    /**
     * Scrolls to picture pictureIndex's range [left, right]. The target is left+1, unless the
     * cursor is already at or past left+1: it stays put if within left+1..right+1, otherwise it
     * goes to right+1. For example, with left 4 and right 9, a cursor at 2 goes to 5, at 7 stays
     * at 7, and at 12 goes to 10.
     */
    fun smoothScrollToPicture(pictureIndex: Int) {
        var segmentRangeInfo = adapter.getPictureRangeInAdapter(pictureIndex)
        segmentRangeInfo?.apply {
            var scrollTarget = left + 1
            var minTarget = right + 1
            var currentPosition = getCursorPositionInAdapter()
            // A missing snap view counts as position 0, so the scroll goes to the range start.
            if (currentPosition == -1) currentPosition = 0
            // 光标在图片范围左边时滚动到范围起点
            if (currentPosition >= scrollTarget) {
                if (currentPosition in scrollTarget..minTarget) {
                    scrollTarget = currentPosition
                } else {
                    scrollTarget = minTarget
                }
            }
            smoothScrollToPosition(scrollTarget)
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        snapHelper.smoothScrollToPosition(layoutManager, position)
    }

    fun setOnVoiceControllerScollChangeListener(voiceControllerScollChangeListener: VoiceControllerStateChangeListener) {
        this.voiceControllerScollChangeListener = voiceControllerScollChangeListener
    }

    fun setOnPlayStateChangeListener(listener: PlayStateChangeListener) {
        this.playStateChangeListener = listener
    }

    private fun attachSnapHelper() {
        snapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * attachSnapHelper is called only from init, so after this call nothing shown reattaches
     * snapping.
     */
    fun deteachSnapHelper() {
        snapHelper.attachToRecyclerView(null)
    }

    /**
     * The cursor is the layout position of the view the snap helper would snap to, or -1 when it
     * finds none.
     */
    private fun getCursorPositionInAdapter(): Int {
        return snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
                ?: -1
    }

    private fun getCursorPositionView(): View? {
        return recyclerView.findChildViewUnder(centerPosition.x.toFloat(), centerPosition.y.toFloat())
    }

    /**
     * 根据当前光标指引位置定位到音效数据源(data source)中的哪一个段落(segment)
     */
    fun getCursorPositionInDataSource(): CursorPositionInfo {
        // Subtracting the header count turns the RecyclerView position into an index into
        // adapterDataItems.
        val cursorPositionAdapter = getCursorPositionInAdapter() - headerAndFooterRecyclerViewAdapter.headerViewsCount
        return adapter.getCursorPositionInDataSource(cursorPositionAdapter)
    }

    /**
     * 初始化完整的音效列表数据
     */
    fun setData(voiceInfo: VoiceRecordInfo, uniqueId: String) {
        materialId = uniqueId
        adapter.setAdapterData(voiceInfo)
        // Posted so it runs after the new data is laid out. When the distance is at least one
        // pixel, the scroll ends in the idle handler above, which recomputes currentPositionInfo.
        recyclerView.post {
            recyclerView.smoothScrollBy(ConvertUtil.dp2px(0.3f), 0)
        }
    }

    /**
     * 添加配音任务
     * 段落类型：1 大息，2 配音，3 音效
     */
    fun addVoiceSegment(pictureIndex: Int, segmentIndex: Int, voiceItem: VoiceItem, isDaxi: Boolean, fileIndex: String) {
        // isDaxi is passed as the adapter's isAddToLast flag. The change is reported as type 1 in
        // daxi mode and type 2 otherwise.
        adapter.addVoiceSegment(pictureIndex, segmentIndex, 2, mutableListOf(voiceItem), isDaxi, fileIndex = fileIndex)
        onSegmentChanged(true, if (isDaxiMode) 1 else 2, pictureIndex)
    }


    /**
     * 添加大息配音任务
     */
    fun addDaxiSegment(pictureIndex: Int, segmentIndex: Int) {
        // A daxi segment starts with no voice items; it is inserted with isAddToLast false.
        adapter.addVoiceSegment(pictureIndex, segmentIndex, 1, null, false)
        onSegmentChanged(true, 1, pictureIndex)
    }

    /**
     * 添加音效任务
     *
     * @param filePath 文件路径
     */
    @SuppressLint("CheckResult")
    fun addYinXiaoSegment(pictureIndex: Int, segmentIndex: Int, filePath: String, subType: Int, uniqueId: String, audiourl: String) {
        // The dialog cannot be dismissed by the user; both subscriber branches below close it.
        val dialog = CustomLoadingDialog(context, "正在导入音效...")
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        //数据预处理
        val voiceData = mutableListOf<VoiceItem>()
        // voiceData is handed to the observable; the success branch adds a segment only if the
        // list has been filled and a wav path came back.
        val voiceDataObservable = VoiceRecordInfo.fillVoiceDataObservable(voiceData, uniqueId, filePath)
        val onSubscribe = voiceDataObservable.subscribe({
            val decodeWavPath = it.wavPath
            if (voiceData.isNotEmpty() && decodeWavPath != null) {
                val decodeFile = File(filePath)
                // Duration is read from the original filePath, divided by 1000.0 and passed as a
                // Double. The wav file name without suffix becomes the segment's fileIndex.
                val filePlayTime = RecordFileUtils.getFilePlayTime(
                        BaseApplicationLike.gApplicationLike.application.applicationContext,
                        decodeFile)
                adapter.addVoiceSegment(pictureIndex, segmentIndex, 3, voiceData, false, subType, filePlayTime / 1000.0,
                        FilePathUtil.extractFileNameWithoutSuffix(decodeWavPath), audiourl)
                onSegmentChanged(true, 3, pictureIndex)
            }
            dialog.dismiss()
        }, {
            LogUtil.e(TAG, "add yinxiao segment error, ${it.message}")
            dialog.dismiss()
        })
    }

    /**
     * 配音编辑数据状态发生变化的回调
     *
     * @param isInsert true：插入数据；false:删除数据
     * @param type 操作的数据类型
     * @param pictureIndex 操作的数据对应的图片下标
     */
    private fun onSegmentChanged(isInsert: Boolean, type: Int, pictureIndex: Int) {
        // Changes with no picture (-1) are not reported; others reach the listener on the UI
        // thread after PLAY_VOICE_DELAY_TIME.
        if (pictureIndex != -1) {
            ThreadManager.postOnUiThreadDelayed({
                voiceControllerScollChangeListener?.onVoiceSegmentChanged(isInsert, type, pictureIndex, isDaxiMode)
            }, PLAY_VOICE_DELAY_TIME)
        }
    }

    /**
     * 在光标附近查找一个配音段落
     * @return 可以是任意类型的配音段落（配音、音效、大息等）
     */
    private fun findVoiceSegmentNearCursor(): WeakReference<VoiceSegmentView>? {
        // One before the cursor position is the item just left of the center line; only a
        // VoiceSegmentViewHolder there counts as a segment.
        val cursorAdapterPosition = getCursorPositionInAdapter() - 1
        if (cursorAdapterPosition >= 0) {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(cursorAdapterPosition)
            if (viewHolder is VoiceSegmentViewHolder) {
                // The dialog handlers read the view through get(), which is null once the view is
                // gone, and then skip their work on it.
                return WeakReference(viewHolder.voiceView)
            }
        }
        return null
    }

    fun getLeftViewHolderNearCursor(): RecyclerView.ViewHolder? {
        // Same left-of-cursor lookup, but it returns the holder whatever its type.
        val cursorAdapterPosition = getCursorPositionInAdapter() - 1
        if (cursorAdapterPosition >= 0) {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(cursorAdapterPosition)
            return viewHolder
        }
        return null
    }

    /**
     * @return 是否当前光标的左边有一个大息段落（便于更新UI）
     */
    fun isLeftSegmentNearCursorDaxi(): Boolean {
        val cursorAdapterPosition = getCursorPositionInAdapter() - 1
        if (cursorAdapterPosition >= 0) {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(cursorAdapterPosition)
            if (viewHolder is VoiceSegmentViewHolder) {
                // Type 1 is the daxi segment type, as in addDaxiSegment.
                if (viewHolder.voiceView.type == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * In daxi mode the cursor position is deleted at once. Otherwise the segment left of the
     * cursor must be confirmed in a dialog; if there is none, the cursor moves to the previous
     * picture.
     */
    fun deleteSegment() {
        val cursorPosition = getCursorPositionInDataSource()
        if (isDaxiMode) {
            // 大息模式下删除当前段
            adapter.onDeleteClick(cursorPosition, materialId, true)
            onSegmentChanged(false, 1, cursorPosition.pictureIndex)
        } else {
            // 普通模式下删除光标左边的段
            val voiceSegmentView = findVoiceSegmentNearCursor()
            if (voiceSegmentView != null) {
                val weakReference = voiceSegmentView
                // start() is called on the segment view before the dialog opens; the cancel
                // handler calls stop() on it.
                weakReference.get()?.start()
                val dialog = DialogUtils.createCustomDialog(context, null, context.resources.getString(R.string.confirm_delete_voice_segment),
                        resources.getString(R.string.cancel),
                        resources.getString(R.string.confirm),
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            weakReference.get()?.stop()

                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            adapter.onDeleteClick(getCursorPositionInDataSource(), materialId, false)
                            playStateChangeListener?.apply {
                                onDidDeleteSegment(weakReference.get()?.type)
                            }
                            // The reported type is the deleted view's type; nothing is reported if
                            // the view has been collected.
                            weakReference.get()?.type?.apply {
                                onSegmentChanged(false, this, cursorPosition.pictureIndex)
                            }
                        })
                dialog.show()
                playStateChangeListener?.apply {
                    onWillDeleteSegment()
                }
                LogUtil.d("voicedev", "voice configure info = " + adapter.toJsString())
            } else {
                var pictureIndex = getCursorPositionInDataSource().pictureIndex
                // Picture 0 and a cursor outside any picture are left alone, since there is no
                // previous picture.
                if (pictureIndex != -1 && pictureIndex != 0) {
                    pictureIndex--
                    smoothScrollToPicture(pictureIndex)
                }
            }
        }
    }

    /**
     * 找到当前继续播放的没有播放完成的配音、音效段落
     *
     * @return 下一个没有播放完成的段落index
     */
    private fun findNextCanPlayItem(): Int {
        // Converts the cursor to a data index and returns the first segmentList entry whose
        // adapterPosition is at or after it, or -1 if none is. For example, a cursor at 6 gives 5;
        // with segments at 2, 5 and 9 the result is index 1.
        var position = getCursorPositionInAdapter() - 1

        var current = -1
        for (i in 0 until adapter.data.segmentList.size) {
            if (position <= (adapter.data.segmentList[i] as BaseVoiceItem).adapterPosition) {
                current = i
                break
            }
        }
        LogUtil.d(TAG, "findNextCanPlayItem, $current")
        return current
    }

    /**
     * 尝试继续播放下一个有效的配音、音效段落
     * 如果没有下一个有效段落，则播放结束
     */
    private fun tryPlayNext() {
        // currentPlayItem + 1 is the next index. Past the end, playback ends with stop code 0 and
        // the play icon is restored.
        val itemCount = currentPlayItem + 1
        val dataCount = adapter.data.segmentList.size
        if (itemCount < 0 || dataCount <= itemCount) {
            playIv.setImageResource(R.drawable.btn_player_play)
            playStateChangeListener?.onPlayStop(0)
            setIsPlaying(false)
        } else {
            playSegment(itemCount)
        }
    }

    /**
     * 播放指定段落
     * 1、如果是配音或者音效，就播放
     * 2、如果是无声分割符，就跳过，延时播放下一个段落
     *
     * @param index 需要播放的段落index
     */
    private fun playSegment(index: Int) {
        val dataCount = adapter.data.segmentList.size
        // An out-of-range index returns without changing any playback state.
        if (index < 0 || dataCount <= index) {
            // 没有可以继续播放的配音、音效
            return
        }

        // Resetting here makes the first onProgress delta count from the segment's start.
        lastProgress = 0
        currentPlayItem = index
        val itemData = adapter.data.segmentList[index] as BaseVoiceItem
        val positionForCur = itemData.adapterPosition
        when (itemData) {
            is VoiceSeperatorItem -> {
                setIsPlaying(true)
                smoothScrollToPosition(positionForCur + 1)
                //还是需要delay K帧的时间模拟K帧播放
                timeHandler.postDelayed({
                    tryPlayNext()
                }, EACH_PICTURE_STAY_TIME)
            }
            is VoiceSegment -> {
                voiceSegment = itemData
                voiceSegment?.apply {
                    // 大息段落且没有配音数据时，不播放音频
                    if (this.type == 1 && voiceData.isEmpty()) {
                        smoothScrollToPosition(adapterPosition + 2)
                        if (isDaxiMode) {
                            setIsPlaying(false)
                            playStateChangeListener?.onPlayStop(2)
                            playIv.setImageResource(R.drawable.btn_player_play)
                        } else {
                            timeHandler.postDelayed({
                                tryPlayNext()
                            }, EACH_PICTURE_STAY_TIME)
                        }
                    } else {
                        // The duration is read now for onProgress; the file is audiofile in the
                        // folder given by currentRecordAudioFile(materialId).
                        currentPlayfileDuration = RecordFileUtils.getFilePlayTime(context, File(RecordFileUtils.currentRecordAudioFile(materialId),
                                audiofile))
                        smoothScrollToPosition(adapterPosition)
                        setIsPlaying(true)

                        // The player starts after PLAY_VOICE_DELAY_TIME; stopPlaying before then
                        // removes this post.
                        timeHandler.postDelayed({
                            val decodePath =
                                    File(RecordFileUtils.currentRecordAudioFile(materialId), audiofile).absolutePath
                            recordManager.setDataSource(decodePath).start()
                        }, PLAY_VOICE_DELAY_TIME)
                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * 从当前段落开始播放
     */
    fun startPlay(playWhenStopScroll: Boolean = false) {
        // Does nothing while playing. Otherwise it plays from the first segment at or after the
        // cursor.
        if (!isPlaying) {
            var canPlayItem = findNextCanPlayItem()
            if (canPlayItem != -1) {
                playIv.setImageResource(R.drawable.btn_player_pause)
                playStateChangeListener?.onPlayStart()
                playSegment(canPlayItem)
            } else if (playWhenStopScroll && adapter.data.segmentList.isNotEmpty()) {
                smoothScrollToPosition(1)
                needToPlayWhenStopScroll = true
            }
        }
    }

    /**
     * Acts only while playing. removeCallbacksAndMessages(null) drops every pending start and
     * continue post on timeHandler, so no later segment starts.
     */
    private fun stopPlaying(scollToSelSegement: Boolean = true) {
        if (isPlaying) {
            setIsPlaying(false)
            recordManager.stop()
            timeHandler.removeCallbacksAndMessages(null)
            if (scollToSelSegement && voiceSegment != null) {
                var centerView = getCursorPositionView()
                // The jump past the played segment is skipped when the cursor rests on a
                // separator.
                if (centerView !is VoiceSeperatorView) {
                    smoothScrollToPosition(voiceSegment!!.adapterPosition + 2)
                }
            }
            playIv.setImageResource(R.drawable.btn_player_play)
            // Stop code 1 marks a stop from the user, a drag or the page lifecycle; tryPlayNext
            // uses 0 and the empty daxi case uses 2.
            playStateChangeListener?.onPlayStop(1)
        }
    }

    private fun getEmptyView(context: Context): View {
        val emptyView = View(context)

        // Uses the shorter display side so the width does not depend on orientation; for example,
        // 1080×2340 gives 810px.
        val deviceWidth = Math.min(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        val layoutParams = ViewGroup.LayoutParams(deviceWidth * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyView.layoutParams = layoutParams
        return emptyView
    }

    /**
     * Its positions are data indexes into adapterDataItems, because
     * HeaderAndFooterRecyclerViewAdapter wraps it and adds the header offset. Edits go through
     * VoiceRecordInfo, which returns a distance the list then scrolls by.
     */
    internal class VoiceAdapter(
            val recyclerView: RecyclerView)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var data = VoiceRecordInfo()

        fun setAdapterData(voiceInfo: VoiceRecordInfo) {
            data = voiceInfo
            notifyDataSetChanged()
        }


        fun addVoiceSegment(pictureIndex: Int, segmentIndex: Int, segmentType: Int, voiceItems: MutableList<VoiceItem>?, isAddToLast: Boolean, subType: Int = 0, duration: Double = 0.0, fileIndex: String = "", audiourl: String = "") {
            val totalScrollWidth = data.addVoiceSegment(pictureIndex, segmentIndex, segmentType, voiceItems, subType, duration, isAddToLast, fileIndex, audiourl)
            notifyDataSetChanged()
            // Posted so the scroll uses the layout rebuilt after notifyDataSetChanged.
            recyclerView.post {
                recyclerView.smoothScrollBy(totalScrollWidth, 0)
            }
        }

        companion object {
            private const val VIEW_TYPE_VOICE_SEGMENT = 0
            private const val VIEW_TYPE_VOICE_SEPERATOR = 1
            private const val VIEW_TYPE_VOICE_SPACE = 2
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // A holder whose item type does not match is left unbound, and space holders have
            // nothing to bind.
            val item = data.adapterDataItems[position] as BaseVoiceItem
            if (viewHolder is VoiceSegmentViewHolder) {
                if (item is VoiceSegment) {
                    viewHolder.voiceView.setVoiceData(item)
                    // Layout params are reset on each bind: wrap the content in width, fill the
                    // height.
                    viewHolder.voiceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            } else if (viewHolder is VoiceSeperatorViewHolder) {
                if (item is VoiceSeperatorItem) {
                    viewHolder.seperatorView.setSeperatorType(item.type)
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_VOICE_SEGMENT -> {
                    val voiceSegmentView = VoiceSegmentView(viewGroup.context)
                    // Segments get 3dp top and bottom padding on a black background.
                    voiceSegmentView.setPadding(0, ConvertUtil.dp2px(3f), 0, ConvertUtil.dp2px(3f))
                    voiceSegmentView.setBackgroundColor(Color.BLACK)
                    VoiceSegmentViewHolder(voiceSegmentView)
                }
                VIEW_TYPE_VOICE_SEPERATOR -> {
                    val voiceSeperatorView = VoiceSeperatorView(viewGroup.context)
                    voiceSeperatorView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    VoiceSeperatorViewHolder(voiceSeperatorView)
                }
                else -> {
                    val spaceView = View(viewGroup.context)
                    val dp1 = ConvertUtil.dp2px(2f)
                    // Spacers are a fixed 2dp wide.
                    spaceView.layoutParams = ViewGroup.LayoutParams(dp1, ViewGroup.LayoutParams.MATCH_PARENT)
                    VoiceSpaceViewHolder(spaceView)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = data.adapterDataItems[position] as BaseVoiceItem
            return when (item) {
                is VoiceSegment -> {
                    VIEW_TYPE_VOICE_SEGMENT
                }
                is VoiceSeperatorItem -> {
                    VIEW_TYPE_VOICE_SEPERATOR
                }
                else -> {
                    VIEW_TYPE_VOICE_SPACE
                }
            }
        }

        override fun getItemCount(): Int {
            return data.adapterDataItems.size
        }

        /**
         * Deletes only when the cursor is on a picture and within range, and the item there is a
         * separator whose type is neither 0 nor 1. Any other item shows a toast instead.
         */
        fun onDeleteClick(cursorPosition: CursorPositionInfo, uniqueId: String, isDaxi: Boolean) {
            if (cursorPosition.pictureIndex != -1) {
                val adapterIndex = cursorPosition.adapterIndex
                val pictureIndex = cursorPosition.pictureIndex
                val segmentIndex = cursorPosition.segmentIndex
                if (adapterIndex < 0 || adapterIndex >= data.adapterDataItems.size) {
                    Log.d("voicedev", "onDeleteClick, cursorPosition error, cursorPosition is " + adapterIndex)
                    return
                }
                val item = data.adapterDataItems[adapterIndex] as BaseVoiceItem
                if (item is VoiceSeperatorItem && item.type != 1 && item.type != 0) {
                    // The data layer returns how far the list must scroll after the removal.
                    val totalScrollWidth = data.deleteVoiceSegment(adapterIndex, pictureIndex, segmentIndex, uniqueId, isDaxi)
                    recyclerView.post {
                        recyclerView.smoothScrollBy(totalScrollWidth, 0)
                    }
                    notifyDataSetChanged()
                    Log.d("voicedev", "totalScrollWidth=$totalScrollWidth")
                } else {
                    ToastUtil.show(BaseApplicationLike.gApplicationLike.application, "该位置无法删除")
                }
            }
        }

        /**
         * 将光标所对应的ViewHolder位置转换为当前dataSource中对应的段落index
         */
        fun getCursorPositionInDataSource(cursorPosition: Int): CursorPositionInfo {
            // Walks left from the cursor counting separators, stopping after a type 0 or 1
            // separator (which is counted) or at a space item. For example, with items [space,
            // segment, separator type 2, segment, cursor], the count is 1; a type 0 separator at
            // index 0 instead of the space gives 2.
            var sectionCount = 0
            val positionInfo = CursorPositionInfo(cursorPosition)
            val dataCount = data.adapterDataItems.size
            if (cursorPosition < 0 || dataCount <= cursorPosition) {
                // An out-of-range cursor returns the info built from cursorPosition with nothing
                // else filled in.
                return positionInfo
            }
            positionInfo.pictureIndex = (data.adapterDataItems[cursorPosition] as BaseVoiceItem).pictureIndex
            for (i in cursorPosition - 1 downTo 0) {
                val item = data.adapterDataItems[i] as BaseVoiceItem
                if (item is VoiceSeperatorItem) {
                    sectionCount++
                    if (item.type == 1 || item.type == 0) {
                        break
                    }
                } else if (item is VoiceSpaceItem) {
                    break
                }
            }
            positionInfo.segmentIndex = sectionCount
            return positionInfo
        }

        fun getPictureRangeInAdapter(position: Int): SegmentRangeInfo? {
            // Reads the pictureRangeList entry at this picture index.
            return data.pictureRangeList[position]
        }

        fun toJsString(): String {
            return data.toJsString()
        }
    }

    /**
     * Holders only keep typed references to their views for binding and for the left-of-cursor
     * lookups.
     */
    class VoiceSegmentViewHolder(val voiceView: VoiceSegmentView) : RecyclerView.ViewHolder(voiceView)
    class VoiceSeperatorViewHolder(val seperatorView: VoiceSeperatorView) : RecyclerView.ViewHolder(seperatorView)
    class VoiceSpaceViewHolder(spaceView: View) : RecyclerView.ViewHolder(spaceView)
}
