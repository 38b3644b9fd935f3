/*
 * A horizontal, page-snapping list of voice segment cards that plays recorded audio one segment
 * after another and starts recording on chosen cards. The inner adapter binds each VoiceSegment to
 * a card, and the outer view owns the audio player, whose completion callback drives the chain
 * startPlay → findNextCanPlayItem → playSegment → delayed player start → onCompleted →
 * tryPlayNext. When this list, or a list passed to setSyncView, becomes idle, onScrollFinished
 * reports the snapped item, moves the adapter's highlighted index and may run a deferred play.
 * isPlaying is mirrored into the adapter through setIsPlaying so the animated wave follows
 * playback. While either recording flag is set, horizontal scrolling is blocked. setData must come
 * before playback, and onActivityDestroy releases the player and clears every pending delayed
 * task.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PageRecyclerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.VoicePagerSnapHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.audio.audioplayer.AudioPlayerManager
import com.tencent.dorlevel.recording.record.audio.audioplayer.PlayerCallback
import com.tencent.dorlevel.recording.record.view.RecordButtonDrawableV2
import com.tencent.dorlevel.recording.voicecontroller.data.BaseVoiceItem
import com.tencent.dorlevel.recording.voicecontroller.data.CursorPositionInfo
import com.tencent.dorlevel.recording.voicecontroller.data.SegmentRangeInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.uiDelay
import com.tencent.dorlevel.view.helper.FontHelper
import java.io.File
import java.util.Timer
import kotlin.math.abs
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

@SuppressLint("ClickableViewAccessibility", "UseDataClass")
class VoiceControllerV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), PlayerCallback {

    /**
     * Inner class, so bound cards read the outer view's recyclerView, downX/downY, materialId and
     * isUIRecording directly.
     */
    inner class VoiceAdapterV2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var currentIndex: Int = 0
            set(value) {
                // Assigning the same index is a no-op, so no redundant redraws happen. Otherwise
                // both the previous and the new row are rebound, which moves the animated wave
                // from one card to the other.
                if (field == value) return
                val lastIndex = field
                field = value
                currentTimer?.cancel()
                // Bounds checks skip indexes that have no row, such as -1 or an index left over
                // after the data shrank.
                if (lastIndex in 0..data.adapterDataItems.lastIndex) {
                    notifyItemChanged(lastIndex)
                }
                if (currentIndex in 0..data.adapterDataItems.lastIndex) {
                    notifyItemChanged(currentIndex)
                }
            }
        var currentTimer: Timer? = null
        var segmentClickListener: SegmentClickListener? = null
        var isPlaying: Boolean = false
            set(value) {
                if (field == value) return
                field = value
                // Only the current row shows playback state, so only that row needs rebinding when
                // playing starts or stops.
                if (currentIndex in 0..data.adapterDataItems.lastIndex) {
                    notifyItemChanged(currentIndex)
                }
            }
        var isDaxiMode: Boolean = false
        var data: VoiceRecordInfo = VoiceRecordInfo()
            set(voiceInfo) {
                // Replacing the data rebinds every row at once; currentIndex is not reset here.
                LogUtil.debug(TAG, "setData, voiceInfo size = ${voiceInfo.adapterDataItems.size}")
                field = voiceInfo
                notifyDataSetChanged()
            }

        fun beginAddVoiceSegment(cursorPositionInfo: CursorPositionInfo, fileIndex: String) {
            // A pictureIndex of -1 means the cursor is not on any picture, so nothing is added.
            if (cursorPositionInfo.pictureIndex == -1) {
                return
            }
            // Both arguments come from the cursor: the picture and the segment position inside
            // that picture where the new segment goes.
            data.addVoiceSegmentV2(cursorPositionInfo.pictureIndex, cursorPositionInfo.segmentIndex, fileIndex)
        }

        fun deleteVoiceSegment(cursorPositionInfo: CursorPositionInfo, uniqueId: String) {
            // A pictureIndex of -1 means the cursor is not on any picture, so nothing is deleted.
            if (cursorPositionInfo.pictureIndex == -1) {
                return
            }
            data.deleteVoiceSegmentV2(cursorPositionInfo.pictureIndex, cursorPositionInfo.segmentIndex, uniqueId)
        }

        fun getCursorPositionInDataSource(currentItem: Int): CursorPositionInfo {
            val ret = CursorPositionInfo()
            // Out-of-range positions leave ret exactly as constructed. This includes the -1
            // returned when nothing is snapped. For an item that is not a VoiceSegment,
            // segmentIndex falls back to 0.
            if (currentItem in 0 until data.adapterDataItems.size) {
                ret.adapterIndex = currentItem
                ret.pictureIndex = (data.adapterDataItems[currentItem] as BaseVoiceItem).pictureIndex
                ret.segmentIndex = (data.adapterDataItems[currentItem] as? VoiceSegment)?.indexInThisPicture ?: 0
            }
            return ret
        }

        fun getPictureRangeInAdapter(pictureIndex: Int): SegmentRangeInfo {
            // There is no bounds check, so the caller must pass a pictureIndex that exists in
            // pictureRangeList.
            return data.pictureRangeList[pictureIndex]
        }

        fun getPictureIndexBySegment(segmentIndex: Int): Int? {
            // Returns null for a position outside the data, and also for an item that is not a
            // VoiceSegment.
            if (segmentIndex !in 0 until data.adapterDataItems.size) {
                return null
            }
            return (data.adapterDataItems[segmentIndex] as? VoiceSegment)?.pictureIndex
        }

        fun startRecordingSegment(pos: Int, immidiately: Boolean) {
            // No new recording starts while one is already running in the UI.
            if (isUIRecording()) return
            // The holder is null when the row is not laid out, and then the safe calls below make
            // this a no-op.
            val holder = recyclerView.findViewHolderForAdapterPosition(pos)
            // In immediate mode the record button's tag is set to 10L before the click, so the
            // click handler can read it; otherwise the tag is left as it was.
            if (immidiately && holder is DaxiSegmentViewHolder) {
                holder.recordBtn?.let {
                    val millis = 10L
                    it.tag = millis
                }
            }
            LogUtil.debug(TAG, "startRecordingSegment, pos=$pos")
            (holder as? DaxiSegmentViewHolder)?.recordBtn?.performClick()
        }

        fun release() {
            currentTimer?.cancel()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.voice_controller_daxi_item, parent, false)
            // Every row uses the same layout and holder type, so viewType is ignored. Each holder
            // gets its own record button drawable.
            return DaxiSegmentViewHolder(view).apply {
                duration.typeface = FontHelper.getDINAlternateBoldTypeface()
                recordTips.typeface = FontHelper.getDINAlternateBoldTypeface()
                recordBtnDrawable = RecordButtonDrawableV2()
                recordBtn.background = recordBtnDrawable
                // The card height is chosen once, when the holder is created. For any source other
                // than 3 the card is tall and shows the text; for source 3 it is short and the
                // text is hidden.
                if (data.from != 3) {
                    contentLayout.layoutParams?.height = HIGH_CONTENT_HEIGHT
                    content.visibility = View.VISIBLE
                } else {
                    contentLayout.layoutParams?.height = SHORT_CONTENT_HEIGHT
                    content.visibility =View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            return data.adapterDataItems.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = data.adapterDataItems[position] as BaseVoiceItem
            when {
                holder is DaxiSegmentViewHolder && item is VoiceSegment -> {
                    // The listener captures the position at bind time and targets position + 1. If
                    // a recording is running, it is first ended by clicking this card's record
                    // button with tag 10L. The start on the next card is posted 20 ms later, so it
                    // runs after that click.
                    holder.recordNextSegment.setOnClickListener {
                        val nextPos = position + 1
                        if (nextPos in 0 until data.adapterDataItems.size) {
                            if(isUIRecording()){
                                LogUtil.debug("devuser", "recordNextSegment clicked, current pos is $position")
                                holder.recordBtn.tag = 10L
                                holder.recordBtn.callOnClick()
                            }
                            uiDelay(20) {
                                val displayDuration = (data.adapterDataItems[nextPos] as? VoiceSegment)?.displayDuration ?: 0f
                                // The next card is started in immediate mode only when it has no
                                // duration yet; for example, displayDuration 0f gives true.
                                segmentClickListener?.startRecordingSegment(nextPos, displayDuration <= 0)
                            }
                        }
                        // Fires even when there is no next position, so the listener is always
                        // told the tap was handled.
                        segmentClickListener?.onSegmentClickFinished()
                    }

                    // The local flag is the inverse of the item's flag. When the item's
                    // needRecordThisTime is false, the local is true and the card gets the normal
                    // style with the record controls hidden. When the item's flag is true, the
                    // card gets the actor style with the record button shown.
                    val needRecordThisTime = item.needRecordThisTime.not()
                    if (needRecordThisTime) {
                        holder.authorImgLayout.setBackgroundResource(R.drawable.record_avatar_overlay_normal_bg)
                        holder.contentLayout.setBackgroundResource(R.drawable.record_card_normal_bg)
                        holder.content.textColorResource = R.color.record_text_normal_bg
                        holder.duration.textColor = Color.WHITE
                        holder.recordBtn.visibility = View.GONE
                        holder.recordTips.visibility = View.GONE
                    } else {
                        holder.authorImgLayout.setBackgroundResource(R.drawable.record_avatar_overlay_actor_bg)
                        holder.contentLayout.setBackgroundResource(R.drawable.record_card_actor_bg)
                        holder.content.textColorResource = R.color.record_text_actor_bg
                        holder.duration.textColor = Color.rgb(0x66, 0x66, 0x66)
                        holder.recordBtn.visibility = View.VISIBLE
                        holder.recordTips.visibility = View.VISIBLE
                        // An empty audiofile means this segment has not been recorded yet. The
                        // button then shows its new-recording look and the "start" text; otherwise
                        // it shows "redo".
                        val isNewRecord = item.audiofile.isEmpty()
                        holder.recordBtnDrawable?.setNewButton(isNewRecord)
                        holder.recordTips.setText(if (isNewRecord) R.string.record_start else R.string.record_redo)
                        if (data.from == 3) {
                            holder.freeRecordTips.setVisibility(isNewRecord)
                        }
                    }
                    ImageLoader.loadUrl(holder.authorImg, ImageUrlUtils.getUri(item.headurl), AVATAR_SIZE, AVATAR_SIZE, isCircle = true)
                    holder.content.text = item.words
                    val displayDuration = item.displayDuration
                    // A card with no duration hides both the duration and the wave. The static
                    // wave is still loaded, so a later rebind with a duration shows the right
                    // image.
                    if (displayDuration <= 0) {
                        holder.duration.visibility = View.GONE
                        holder.wave.visibility = View.GONE
                        ImageLoader.loadUrl(holder.wave, ImageLoader.getUri(if (needRecordThisTime) R.drawable.ic_wave_static_normal else R.drawable.ic_wave_static_actor), 0, 0)
                    } else {
                        holder.duration.visibility = View.VISIBLE
                        holder.duration.text = String.format("", displayDuration)
                        holder.duration.alpha = 1f
                        holder.wave.visibility = View.VISIBLE
                        holder.wave.alpha = 1f
                        // The wave animates only on the current card while playback is on. This is
                        // why the currentIndex and isPlaying setters rebind those rows.
                        if (isPlaying && currentIndex == position) {
                            ImageLoader.loadUrl(holder.wave, ImageLoader.getUri(if (needRecordThisTime) R.drawable.ic_wave_anim_normal else R.drawable.ic_wave_anim_actor), 0, 0, autoPlay = true)
                        } else {
                            ImageLoader.loadUrl(holder.wave, ImageLoader.getUri(if (needRecordThisTime) R.drawable.ic_wave_static_normal else R.drawable.ic_wave_static_actor), 0, 0)
                        }
                    }


                    // The record listener is attached only to cards that show the record button,
                    // and its progress is reset to 0 at every bind. A recycled holder keeps its
                    // old listener, but the button is GONE on normal cards.
                    if (!needRecordThisTime) {
                        holder.recordBtnDrawable?.setProgress(0f)
                        holder.recordBtn.setOnClickListener(RecordClickListener(this, holder, item, position))
                    }
                    // Tap detection inside the scrollable text uses one pair of down coordinates
                    // shared by every card. A press counts as a tap when it moves less than the
                    // touch slop on both axes. Returning false lets the ScrollView still scroll.
                    holder.contentContainer.setOnTouchListener { view, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            downX = event.x
                            downY = event.y
                        } else if (event.action == MotionEvent.ACTION_UP) {
                            val absDiffX = abs(event.x - downX)
                            val absDiffY = abs(event.y - downY)
                            if (absDiffX < MIN_TOUCH_SLOP && absDiffY < MIN_TOUCH_SLOP) {
                                segmentClickListener?.onSegmentClicked(position)
                            }
                        }
                        return@setOnTouchListener false
                    }
                    // Report ids are 1-based. For example, pictureIndex 0 at adapter position 4
                    // reports sceneID "1" and segId "5".
                    ReportManager2.setDefaultReportData("", "", "", from = data.from.toString(), id = materialId, sceneID = (item.pictureIndex + 1).toString(), segId = (position + 1).toString())
                }
            }
        }
    }

    /**
     * Caches the card's child views; recordBtnDrawable is filled in by onCreateViewHolder.
     */
    private class DaxiSegmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recordBtnDrawable: RecordButtonDrawableV2? = null
        val authorImgLayout: View = view.findViewById(R.id.authorImgLayout)
        val authorImg: SimpleDraweeView = view.findViewById(R.id.authorImg)
        val contentLayout: View = view.findViewById(R.id.contentLayout)
        val content: TextView = view.findViewById(R.id.tv_content)
        val contentContainer: ScrollView = view.findViewById(R.id.content_container)
        val wave: SimpleDraweeView = view.findViewById(R.id.record_wave)
        val duration: TextView = view.findViewById(R.id.record_duration)
        val recordBtn: View = view.findViewById(R.id.record_btn)
        val recordTips: TextView = view.findViewById(R.id.record_tips)
        val freeRecordTips: TextView = view.findViewById(R.id.free_record_no_record_tips)
        val recordNextSegment: Button = view.findViewById(R.id.recording_next_segment_view)
    }

    /**
     * Guide mode locks the list against scrolling, and leaving it unlocks it.
     */
    var isGuide: Boolean = false
        set(value) {
            field = value
            recyclerView.setCanScroll(field.not())
        }
    /**
     * True chains segments one after another; false stops after the current segment.
     */
    var playModeAll: Boolean = true
    private var playStateChangeListener: PlayStateChangeListener? = null
    private var recyclerView: NonScrollRecyclerView
    private var downX = 0f
    private var downY = 0f
    private var isDaxiMode = false
    var isRecording: Boolean = false
    private var isRecordingForUser: Boolean = false
    var isPlaying: Boolean = false
    /**
     * Data index of the segment last handed to playSegment; -1 before any playback, so tryPlayNext
     * would start at 0.
     */
    private var currentPlayItem = -1
    private var layoutManager: LinearLayoutManager
    private val adapter = VoiceAdapterV2()
    private var materialId: String = ""
    private var voiceControllerV2StateChangeListener: VoiceControllerV2StateChangeListener? = null
    /**
     * Set when a scroll was started with the intent to play; it is consumed by the next
     * onScrollFinished.
     */
    private var needToPlayWhenStopScroll: Boolean = false
    private val snapHelper = VoicePagerSnapHelper()
    private val timeHandler = Handler()
    /**
     * Created on first use, with this view as the completion callback; onActivityDestroy detaches
     * it again.
     */
    private val recordManager by lazy {
        AudioPlayerManager(context).setCallback(this)
    }

    companion object {
        private val TAG = "VoiceControllerV2"
        private val ITEM_DECORATION_PADDING = ConvertUtil.dp2px(20f)
        private val AVATAR_SIZE = ConvertUtil.dp2px(26f)
        private val HIGH_CONTENT_HEIGHT = ConvertUtil.dp2px(156f)
        private val SHORT_CONTENT_HEIGHT = ConvertUtil.dp2px(61f)
        /**
         * Read once from the application context and shared by every card's tap detection.
         */
        private val MIN_TOUCH_SLOP = ViewConfiguration.get(BaseApplicationLike.gApplicationLike.application).scaledTouchSlop
    }

    override fun onCompleted(dataSource: Any) {
        // In play-all mode, completion moves on to the next segment. In single mode the stop is
        // reported with reason 1, but only if playback was marked as running.
        if (playModeAll) {
            tryPlayNext()
        } else {
            if (isPlaying) {
                playStateChangeListener?.onPlayStop(playModeAll, 1)
            }
            setIsPlaying(false)
        }
    }

    private fun onScrollFinished() {
        LogUtil.debug(TAG, "onScrollFinished called")
        // The flag is cleared before the play is posted, so one scroll triggers at most one
        // deferred start. The 500 ms delayed start passes playNextSegmentIfEmpty = false, so an
        // empty segment at the landing position is not skipped.
        if (needToPlayWhenStopScroll) {
            needToPlayWhenStopScroll = false
            timeHandler.postDelayed({
                startPlay(playNextSegmentIfEmpty = false)
            }, 500)
        }

        getCurrentItemInfo().let {
            // When nothing resolved to a picture, the listener is not told and the highlighted
            // index stays put.
            if (it.pictureIndex != -1) {
                voiceControllerV2StateChangeListener?.onVoiceControllerScrollChanged(it)
                adapter.currentIndex = it.adapterIndex
            }
        }
    }

    /**
     * A null view is ignored. Only the idle state of the other list is used, and it runs the same
     * end-of-scroll logic as this list's own scrolling.
     */
    fun setSyncView(view: PageRecyclerView?) {
        view?.addOnPageChangeListener(object : PageRecyclerView.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtil.debug(TAG, "pageRecyclerView scroll finished, recall onScrollFinished")
                    onScrollFinished()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }


    fun setVolume(volume: Float) {
        recordManager.setVolume(volume)
    }

    fun startRecordingSegment(pos: Int, immidiately: Boolean) {
        adapter.startRecordingSegment(pos, immidiately)
    }

    /**
     * Counts as recording if either the public flag or the private user-recording flag is set.
     */
    fun isUIRecording(): Boolean = (isRecording || isRecordingForUser)

    fun beginAddVoiceSegment(cursorPositionInfo: CursorPositionInfo, fileIndex: String) {
        adapter.beginAddVoiceSegment(cursorPositionInfo, fileIndex)
    }

    fun deleteVoiceSegment(cursorPositionInfo: CursorPositionInfo, uniqueId: String) {
        adapter.deleteVoiceSegment(cursorPositionInfo, uniqueId)
    }

    fun setOnVoiceControllerScollChangeListener(voiceControllerV2StateChangeListener: VoiceControllerV2StateChangeListener) {
        this.voiceControllerV2StateChangeListener = voiceControllerV2StateChangeListener
    }

    fun setOnSegmentClickListener(segmentClickListener: SegmentClickListener) {
        adapter.segmentClickListener = segmentClickListener
    }

    fun setOnPlayStateChangeListener(playStateChangeListener: PlayStateChangeListener) {
        this.playStateChangeListener = playStateChangeListener
    }

    /**
     * Keeps the view's flag and the adapter's flag equal; the adapter copy drives the wave redraw.
     */
    private fun setIsPlaying(isPlay: Boolean) {
        isPlaying = isPlay
        adapter.isPlaying = isPlay
    }

    fun enableScroll(enable: Boolean){
        recyclerView.setCanScroll(enable)
    }

    fun getCurrentItemInfo(): CursorPositionInfo {
        return adapter.getCursorPositionInDataSource(getCurrentPositionInAdapter())
    }

    private fun getCurrentPositionInAdapter(): Int {
        // Returns -1 when the snap helper finds no view, for example when the list is empty.
        val view = snapHelper.findSnapView(layoutManager)
        return view?.let { layoutManager.getPosition(view) } ?: -1
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.voice_controller_layout_daxi, this, true)
        recyclerView = findViewById(R.id.recyclerView)
        // Scrolling stays enabled only while no recording runs, because this check is made every
        // time the list tries to scroll horizontally.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return super.canScrollHorizontally() && !isUIRecording()
            }
        }
        recyclerView.layoutManager = layoutManager
        // Without an item animator, the frequent notifyItemChanged calls redraw cards in place,
        // with no change animation.
        recyclerView.itemAnimator = null
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        // Half the padding is passed in, and the decoration adds half of that on each side. For
        // example, 20 dp becomes 10, which gives 5 dp on each side and 10 dp between neighbouring
        // cards.
        recyclerView.addItemDecoration(VoiceSpaceItemDecoration(ITEM_DECORATION_PADDING / 2))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollFinished()
                }
            }
        })
    }

    /**
     * Forwarded to the list, so scrolling this view moves the cards instead of the whole layout.
     */
    override fun scrollTo(x: Int, y: Int) {
        recyclerView.scrollTo(x, y)
    }

    private class VoiceSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space / 2
            outRect.right = space / 2
        }
    }


    fun setOnScrollViewListener(scrollViewListener: ScrollViewListener) {
        recyclerView.setOnScrollViewListener(scrollViewListener)
    }

    fun setShouldSyncScroll(shouldSyncScroll: Boolean) {
        recyclerView.shouldSyncScroll = shouldSyncScroll
    }

    fun smoothScrollToNextPosition(needToPlay: Boolean) {
        // The next position comes from the snapped card, so with nothing snapped (-1) it targets
        // 0. The play flag is set only when the target exists.
        val nextPosition = getCurrentPositionInAdapter() + 1
        LogUtil.debug(TAG, "smoothScrollToNextPosition nextPosition=$nextPosition")
        val itemCount = adapter.itemCount
        if (nextPosition in 0 until itemCount) {
            snapHelper.smoothScrollToPosition(layoutManager, nextPosition)
            this.needToPlayWhenStopScroll = needToPlay
        }
    }

    fun smoothScrollToPosition(position: Int) {
        LogUtil.debug(TAG, "smoothScrollToPosition position=$position")
        // -1 means "no position" and is ignored.
        if (position != -1) {
            snapHelper.smoothScrollToPosition(layoutManager, position)
        }
    }

    fun getPictureIndexBySegment(segmentIndex: Int): Int? {
        return adapter.getPictureIndexBySegment(segmentIndex)
    }

    fun getPictureRangeInAdapter(pictureIndex: Int): SegmentRangeInfo {
        return adapter.getPictureRangeInAdapter(pictureIndex)
    }

    fun setData(voiceInfo: VoiceRecordInfo, uniqueId: String) {
        // The id is used as the folder for audio files in playSegment and as the report id when
        // binding.
        this.materialId = uniqueId
        adapter.data = voiceInfo
    }

    fun setMode(daxi: Boolean) {
        isDaxiMode = daxi
        adapter.isDaxiMode = daxi
    }

    fun onActivityStop() {
        // Stops any sound and also clears the playing state and pending callbacks through
        // stopPlaying.
        recordManager.stop()
        stopPlaying()
    }

    fun onActivityDestroy() {
        // The player is stopped, released and detached, and then every delayed play task on
        // timeHandler is dropped.
        adapter.release()
        recordManager.stop()
        recordManager.release()
        recordManager.setCallback(null)
        timeHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Scans from the first item and keeps the first VoiceSegment whose adapterPosition is at or
     * after the snapped position. A recorded segment is returned as it is. An empty segment is
     * returned itself, or its following index when both playModeAll and playNextSegmentIfEmpty
     * hold. For example, with the view snapped on item 2 and item 2 empty, the result is 3,
     * whether or not item 3 has audio. If the last item is empty and skipping applies, the result
     * is -1.
     */
    private fun findNextCanPlayItem(playNextSegmentIfEmpty: Boolean): Int {
        val currentPositionInAdapter = getCurrentPositionInAdapter()
        var pos = -1
        val dataSize = adapter.data.adapterDataItems.size
        for (i in 0 until dataSize) {
            val voiceItem = adapter.data.adapterDataItems[i] as BaseVoiceItem
            if (currentPositionInAdapter <= voiceItem.adapterPosition && voiceItem is VoiceSegment) {
                if (voiceItem.audiofile.isNotEmpty()) {
                    pos = i
                    break
                }
                // an empty segment is returned itself, or skipped when the next one should be played
                val candidate = if (playModeAll && playNextSegmentIfEmpty) i + 1 else i
                if (candidate < adapter.data.adapterDataItems.size) {
                    pos = candidate
                    break
                }
            }
        }
        LogUtil.debug(TAG, "findNextCanPlayItem, $pos")
        return pos
    }

    fun startPlay(needPlayFromBegining: Boolean = false, playAll: Boolean = true, playNextSegmentIfEmpty: Boolean = true) {
        // The mode-change event fires only when a single-segment playback is switched to play-all
        // while it is still running. playModeAll is updated before the search, so the new mode
        // decides whether empty segments are skipped.
        if (!playModeAll && playAll && isPlaying) {
            playStateChangeListener?.onPlayModeChangeToAll()
        }
        playModeAll = playAll
        // While already playing, a call only changes the mode and does not restart anything.
        if (!isPlaying) {
            val pos = findNextCanPlayItem(playNextSegmentIfEmpty)
            if (pos != -1) {
                if (playSegment(pos)) {
                    playStateChangeListener?.onPlayStart(playAll)
                }
            } else {
                // When nothing can be played, the list returns to the first card and arms a
                // deferred play, which onScrollFinished performs once the scroll settles.
                if (needPlayFromBegining && adapter.data.adapterDataItems.isNotEmpty()) {
                    smoothScrollToPosition(0)
                    needToPlayWhenStopScroll = true
                }
            }
        }
    }

    fun stopPlaying() {
        LogUtil.debug(TAG, "stopPlaying, isPlaying=$isPlaying")
        // Does nothing when not playing. Otherwise it also cancels a pending 100 ms player start
        // or 500 ms deferred play, and reports reason 1.
        if (isPlaying) {
            setIsPlaying(false)
            recordManager.stop()
            timeHandler.removeCallbacksAndMessages(null)
            playStateChangeListener?.onPlayStop(playModeAll, 1)
        }
    }

    private fun tryPlayNext() {
        // Chaining moves by data index. The result of playSegment is ignored here, because an
        // unplayable next segment already stops playback itself with reason 2. Running past the
        // end reports reason 0.
        val nextItem = currentPlayItem + 1
        if (nextItem in 0 until adapter.data.adapterDataItems.size) {
            playSegment(nextItem)
        } else {
            if (isPlaying) {
                playStateChangeListener?.onPlayStop(playModeAll, 0)
            }
            setIsPlaying(false)
        }
    }

    private fun playSegment(pos: Int): Boolean {
        // currentPlayItem is updated for any in-range index, even when the item turns out not to
        // be a VoiceSegment.
        if (pos in 0 until adapter.data.adapterDataItems.size) {
            currentPlayItem = pos
            val item = adapter.data.adapterDataItems[pos] as BaseVoiceItem
            if (item is VoiceSegment) {
                // The list scrolls to the card before playback is decided, so the list follows the
                // chain even to a segment that ends it.
                smoothScrollToPosition(item.adapterPosition)
                // type 0, and types 1 and 2 without an audio file, have nothing to play
                if ((item.type == 1 && item.audiofile.isEmpty())
                        || item.type == 0
                        || (item.type == 2 && item.audiofile.isEmpty())) {
                    // Reason 2 is reported only if playback was running, and the flag is then
                    // cleared.
                    if (isPlaying) {
                        playStateChangeListener?.onPlayStop(playModeAll, 2)
                    }
                    setIsPlaying(false)
                    return false
                } else {
                    // The playing flag is set at once, but the player starts 100 ms later with the
                    // file named by audiofile inside the material's audio folder; stopPlaying can
                    // still cancel it in that window.
                    setIsPlaying(true)
                    timeHandler.postDelayed({
                        val url = File(RecordFileUtils.currentAudioDir(materialId), item.audiofile).absolutePath
                        recordManager.setDataSource(url).start()
                    }, 100)
                    return true
                }
            }
        }
        return false
    }

    /**
     * In the shown code the stop reason is 0 when the list ends, 1 for an explicit stop or a
     * finished single segment, and 2 when a segment has nothing to play.
     */
    interface PlayStateChangeListener {
        fun onPlayModeChangeToAll()

        fun onPlayStart(playModeAll: Boolean)

        fun onPlayStop(playModeAll: Boolean, reason: Int)
    }
}
