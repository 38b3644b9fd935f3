/*
 * A bottom panel that lets the user pick a voice effect from a paged grid and hear it on the
 * recorded segments shown in a horizontal preview list. It acts as the listener for both adapters,
 * the grid's page changes and the audio player, and passes most events on to an outer
 * VoiceChangeListener. Two flags drive playback: isContinuousPlaying is true while the player is
 * playing a segment, and isSinglePlaying is true while the play-all mode started by the play
 * button steps through the segments. Effect conversion goes through VoiceChangeUtil, and its
 * callbacks write the new audio file and duration back into the preview data.
 */
package com.tencent.nijigen.recording.record.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.nijigen.R
import com.tencent.dorlevel.recording.VoiceChangeUtil
import com.tencent.dorlevel.recording.record.data.VoiceChangeData
import com.tencent.dorlevel.recording.record.data.VoicePreviewData
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager
import com.tencent.dorlevel.recording.record.audio.audioplayer.AudioPlayerManager
import com.tencent.dorlevel.recording.record.audio.audioplayer.PlayerCallback
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.convertPath
import com.tencent.dorlevel.recording.record.view.MusicPanel
import com.tencent.dorlevel.recording.record.view.VoiceChangeAdapter
import com.tencent.dorlevel.recording.record.view.VoiceChangePreviewAdapter
import com.tencent.dorlevel.widget.CustomLoadingDialog
import com.tencent.nijigen.widget.pagergridmanager.PagerGridLayoutManager
import com.tencent.nijigen.widget.pagergridmanager.PagerGridSnapHelper
import kotlin.math.ceil

class VoiceChangePanel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
        View.OnClickListener, PlayerCallback,
        VoiceChangeAdapter.ItemListener,
        VoiceChangePreviewAdapter.ItemListener,
        PagerGridLayoutManager.PageListener {

    companion object {
        /**
         * Sizes are in pixels from dp. The grid holds two rows of four items, so ITEM_WIDTH splits
         * the screen width left after two side paddings and three gaps between columns into four.
         */
        private val PADDING_LEFT_RIGHT = ConvertUtil.dp2px(19f)
        private val PADDING_TOP_BOTTOM = ConvertUtil.dp2px(17f)
        private val PADDING_ITEM = ConvertUtil.dp2px(11f)
        /**
         * The view padding is the outer padding minus half an item gap, for example 19 dp minus
         * 5.5 dp leaves 13.5 dp on each side.
         */
        private val VIEW_PADDING_LEFT = PADDING_LEFT_RIGHT - PADDING_ITEM / 2
        private val VIEW_PADDING_TOP = PADDING_TOP_BOTTOM - PADDING_ITEM / 2
        private val ITEM_WIDTH = (ConvertUtil.screenWidth() - PADDING_LEFT_RIGHT * 2 - PADDING_ITEM * 3) / 4
        /**
         * Two rows of items plus top and bottom padding plus the single gap between the rows; this
         * also sets the grid's height in initVoiceChangeListView.
         */
        val MUSIC_CONTENT_HEIGHT = ITEM_WIDTH * 2 + PADDING_TOP_BOTTOM * 2 + PADDING_ITEM * 1
    }

    private val TAG = "recordinLogUtil_VoiceChangePanel"

    private var layoutManager: PagerGridLayoutManager? = null
    private var previewLayoutManager: LinearLayoutManager? = null
    private val adapter = VoiceChangeAdapter(context)
    private val previewAdapter = VoiceChangePreviewAdapter(context)
    /**
     * The seven effects offered in the grid, in display order; each is built from the id given to
     * buildVoiceChangeData.
     */
    private val voiceChangeList = listOf(
            VoiceChangeData.buildVoiceChangeData(0),
            VoiceChangeData.buildVoiceChangeData(1),
            VoiceChangeData.buildVoiceChangeData(2),
            VoiceChangeData.buildVoiceChangeData(4),
            VoiceChangeData.buildVoiceChangeData(16),
            VoiceChangeData.buildVoiceChangeData(11),
            VoiceChangeData.buildVoiceChangeData(6))
    /**
     * True while the player is playing a segment; set in startCurrentVoice and cleared on stop or
     * completion.
     */
    private var isContinuousPlaying = false
    /**
     * True while play-all mode is on; startContinuously sets it and stopContinuously clears it.
     */
    private var isSinglePlaying = false
    private val player: AudioPlayerManager by lazy {
        AudioPlayerManager(context)
                .setCallback(this)
                .setProgressUpdateInterval(30)
    }
    /**
     * Stays -1 until the player reports a maximum duration, and getPlayProgress returns 0 until
     * then.
     */
    private var currentVoiceDuration = -1
    var panelListener: VoiceChangeListener? = null
    var uniqueId = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var showing = false
        private set
    var contentIndex = 0
        private set
    var selectedItem: VoiceChangeData? = null
        private set

    /**
     * Built once on first use, so the selectedItem it applies is read when a button is pressed,
     * not when the dialog is built.
     */
    private val applyAllDialog by lazy {
        val title = null
        val msg = context.getString(R.string.record_voice_change_confirm_apply_all)
        val negative = context.getString(R.string.button_cancel)
        val positive = context.getString(R.string.button_ok)
        DialogUtils.createTwoButtonDialog(context, title, msg, negative, positive,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Cancel only reports the effect that was selected at the time.
                    selectedItem?.let { panelListener?.onVoiceEffectItemApplyClickCancel(it) }
                }, DialogInterface.OnClickListener { dialog, which ->
            selectedItem?.let {
                // The loading dialog cannot be cancelled and stays up until the conversion
                // callback dismisses it.
                applyingDialog.show()
                VoiceChangeUtil.changeVoiceToAll(uniqueId, it.id, previewAdapter.getDataList(),
                        { newMap ->
                            previewAdapter.applyVoiceChangeToAll(it)
                            adapter.notifyDataSetChanged()
                            previewAdapter.getDataList().forEach { data ->
                                newMap[RecordingSourceManager.getRecordFilePath(data.voice.orginaudiofile, uniqueId).convertPath()]?.let {pair->
                                    data.voiceChangeId = it.id
                                    data.duration = pair.first.toDouble().div(1000.0)
                                    data.audioFile =  pair.second
                                } ?: let{
                                    LogUtil.instance.warn(TAG, "voice change apply to all failed , it is " + data)
                                }

                            }
                            applyingDialog.dismiss()
                        })
                // The listener is told about the confirm right after changeVoiceToAll is called,
                // whether or not the conversion callback has run yet.
                panelListener?.onVoiceEffectItemApplyClickConfirm(it)
            }
        })
    }

    private val applyingDialog by lazy {
        CustomLoadingDialog(context, "正在应用全部...").apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private var voiceChangeListView: androidx.recyclerview.widget.RecyclerView? = null
    private var recordPlayListView: androidx.recyclerview.widget.RecyclerView? = null
    private var closeImgView: ImageView? = null
    private var selectImgView: ImageView? = null
    private var playButton: ImageButton? = null
    private var indicator: com.tencent.dorlevel.widget.RecyclerViewPagerIndicator? = null
    private var switcher: ViewAnimator? = null

    init {
        // Inflating with this as the parent attaches the layout straight to the panel.
        val view = LayoutInflater.from(context).inflate(R.layout.voice_change_control_panel, this)
        // onClick has no branch for the root id, so a tap on the root only reaches this listener
        // and nothing else happens.
        view.findViewById<View>(R.id.root).setOnClickListener(this)
        voiceChangeListView = view.findViewById(R.id.recycler_view)
        recordPlayListView = view.findViewById(R.id.record_list_view)
        closeImgView = view.findViewById(R.id.panelCloseView)
        selectImgView = view.findViewById(R.id.panelSaveView)
        playButton = view.findViewById(R.id.play_switch)
        indicator = view.findViewById(R.id.indicator)
        switcher = view.findViewById(R.id.switcher)

        closeImgView?.setOnClickListener(this)
        selectImgView?.setOnClickListener(this)
        playButton?.setOnClickListener(this)

        // The indicator needs the page count before the grid reports its first page.
        indicator?.reset(getPageSize())
        initVoiceChangeListView()
        initRecordPlayListView()
    }

    /**
     * The preview item the preview adapter has selected, or null if none is selected.
     */
    fun getCurrentPreviewData() = previewAdapter.getSelectedData()

    fun getPictureIndex(): Int {
        // Falls back to 0 when nothing is selected.
        return getCurrentPreviewData()?.voice?.pictureIndex ?: 0
    }

    /**
     * Eight items fit on a page (2 × 4), so seven effects give ceil(7 / 8) = 1 page.
     */
    private fun getPageSize() = ceil(voiceChangeList.size.toDouble() / 8).toInt()


    private fun initVoiceChangeListView() {
        voiceChangeListView?.let {
            val params = it.layoutParams
            // The height is changed only when the view already has layout params.
            params?.let { params.height = MUSIC_CONTENT_HEIGHT }
            it.layoutParams = params
        }
        voiceChangeListView?.setPadding(VIEW_PADDING_LEFT, VIEW_PADDING_TOP, VIEW_PADDING_LEFT, VIEW_PADDING_TOP)
        // A grid of two rows and four columns that cannot be scrolled; page changes still reach
        // onPageSelect to move the indicator.
        layoutManager = PagerGridLayoutManager(2, 4,
                1).apply {
            setScrollable(false)
            setPageListener(this@VoiceChangePanel)
        }
        voiceChangeListView?.layoutManager = layoutManager
        PagerGridSnapHelper().attachToRecyclerView(voiceChangeListView)
        adapter.apply {
            setDataList(voiceChangeList)
            itemListener = this@VoiceChangePanel
        }
        voiceChangeListView?.adapter = adapter
    }

    private fun initRecordPlayListView() {
        previewLayoutManager = LinearLayoutManager(context,
                androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        recordPlayListView?.layoutManager = previewLayoutManager

        // The preview list uses the same item gap as the grid.
        recordPlayListView?.addItemDecoration(MusicPanel.SpaceItemDecoration(PADDING_ITEM))
        previewAdapter.apply {
            itemListener = this@VoiceChangePanel
            // The adapter keeps the list view, which it can use for its own scrolling or binding.
            recyclerView = recordPlayListView
        }
        recordPlayListView?.adapter = previewAdapter
    }

    private fun getPlayProgress(progress: Int): Float {
        return if (currentVoiceDuration > 0) {
            // Returns a fraction of the reported maximum, for example progress 1500 of 3000 gives
            // 0.5.
            progress * 1f / currentVoiceDuration
        } else {
            0f
        }
    }

    //    设置数据源
    fun setPreviewDataList(previewDataList: List<VoicePreviewData>) {
        previewAdapter.setDataList(previewDataList)
    }

    /**
     * Syncs the grid's selection and selectedItem to the effect already applied to the current
     * segment, then clears the preview progress.
     */
    fun openPanel() {
        showing = true
        //        如果已经应用过变声，则选中变声图标
        adapter.setSelectedItem(getCurrentPreviewData()?.appliedVoiceChange)
        selectedItem = getCurrentPreviewData()?.appliedVoiceChange
        previewAdapter.resetProgress()
    }

    fun closePanel() {
        showing = false
        // Leaving play-all mode also stops the current voice; otherwise only a playing voice is
        // stopped.
        if (isSinglePlaying) {
            stopContinuously()
        } else if (isContinuousPlaying) {
            stopCurrentVoice()
        }
    }

    //    判断是否应用过变声
    fun isVoiceChangeApplied(): Boolean {
        return previewAdapter.getAppliedCount() > 0
    }

    override fun onGetMaxDuration(maxDuration: Int) {
        currentVoiceDuration = maxDuration
    }

    override fun onProgress(progress: Int, dataSource: Any) {
        // The preview progress bar is only updated while play-all mode is on.
        if (isSinglePlaying) {
            previewAdapter.setPlayProgress(getPlayProgress(progress))
        }
    }

    override fun onCompleted(dataSource: Any) {
        // The flags and both adapters are reset before play-all mode may start the next segment.
        isContinuousPlaying = false
        adapter.pause()
        previewAdapter.pause()
        if (isSinglePlaying) {
            // In play-all mode, playback moves to the next segment, and the mode ends once
            // selectNextItem reports that there are no more.
            if (previewAdapter.selectNextItem()) {
                startCurrentVoice()
            } else {
                stopContinuously()
            }
        }
    }

    override fun onError(msg: String, dataSource: Any) {
        LogUtil.instance.error(TAG, "play voice " + dataSource + " error: " + msg)
    }

    override fun onPageSelect(pageIndex: Int) {
        indicator?.selectPos(pageIndex)
    }

    override fun onPageSizeChanged(pageSize: Int) {
    }

    override fun onVoiceEffectItemApplyClick(index: Int, data: VoiceChangeData) {
        applyAllDialog.show()
        panelListener?.onVoiceEffectItemApplyClick(index, data)
    }

    /**
     * The chosen effect is applied to the preview data right away, but it is only played when
     * play-all mode is off.
     */
    override fun onVoiceEffectItemClick(index: Int, data: VoiceChangeData, lastIndex: Int) {
        selectedItem = data
        previewAdapter.applyVoiceChange(data)
        if (!isSinglePlaying) {
            val lastIsPlaying = isContinuousPlaying
            if (isContinuousPlaying) {
                stopCurrentVoice()
            }
            // Tapping the same effect while it plays only stops it; a different effect, or any
            // effect when nothing is playing, converts the current segment and then plays it.
            if (lastIndex != index || !lastIsPlaying) {
                adapter.play()
                getCurrentPreviewData()?.run {
                    VoiceChangeUtil.changeVoiceToSegment(uniqueId, data.id, this,
                            { result ->
                                result?.let {
                                    LogUtil.instance.warn(TAG, "change voice sucess, " + this@run)
                                    // On success the segment takes the converted file, its
                                    // duration divided by 1000, and the effect id; on failure it
                                    // keeps its old file.
                                    this@run.audioFile = result.second
                                    this@run.duration = result.first.toDouble().div(1000.0)
                                    this@run.voiceChangeId = data.id
                                } ?: let {
                                    LogUtil.instance.warn(TAG, "change voice fail, " + this@run)
                                }
                                // Playback starts in the callback whether the conversion worked or
                                // not.
                                startCurrentVoice()
                            })
                }
            }

        }
        panelListener?.onVoiceEffectItemClick(index, data, lastIndex)
    }

    override fun onVoiceEffectItemShown(index: Int, data: VoiceChangeData) {
        panelListener?.onVoiceEffectItemShown(index, data)
    }

    //    全部应用
    override fun canApplyAll(data: VoiceChangeData) = previewAdapter.getDataList().any {
        val modifiedVoiceChange = it.modifiedVoiceChange
        if (data.id == 0) {//选无变声的时候，如果原来已经是无变声，则不能应用全部
            modifiedVoiceChange?.run { id != 0 } ?: false
        } else {
            //如果已显示类型和数据里面一样，则是应用后的，则不能应用全部
            !(modifiedVoiceChange?.run { id == data.id } ?: false)
        }
    }

    override fun onVoicePreviewItemClick(index: Int, data: VoicePreviewData, lastIndex: Int) {
        // Tapping a segment always ends play-all mode first.
        if (isSinglePlaying) {
            stopContinuously()
        }
        if (isContinuousPlaying) {
            stopCurrentVoice()
            // Tapping the segment that is playing stops it, and tapping another segment starts
            // that one; the listener is told which of the two happened.
            if (index != lastIndex) {
                adapter.play()
                startCurrentVoice()
                panelListener?.onVoicePreviewItemClick(index, data, true)
            } else {
                panelListener?.onVoicePreviewItemClick(index, data, false)
            }
        } else {
            adapter.play()
            startCurrentVoice()
            panelListener?.onVoicePreviewItemClick(index, data, true)
        }
    }

    override fun onVoicePreviewItemSelected(index: Int, data: VoicePreviewData) {
        // The grid shows the effect of the newly selected segment, and contentIndex records where
        // it is.
        adapter.setSelectedItem(data.modifiedVoiceChange)
        recordPlayListView?.smoothScrollToPosition(index)
        contentIndex = index
        panelListener?.onVoicePreviewItemSelected(index, data)
    }

    fun update() {
        previewAdapter.cancel()
    }

    //当Activity-destroy 时把资源释放
    fun onActivityIncludePanelDestroy() {
        // Stops and releases the player and clears both flags when the host activity is destroyed.
        player.stop()
        player.release()
        isContinuousPlaying = false
        isSinglePlaying = false
        if (applyingDialog.isShowing) {
            applyingDialog.dismiss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.panelCloseView -> {
                previewAdapter.pause()
                // Close and save both pause the preview and report how many segments have an
                // effect applied.
                val appliedCount = previewAdapter.getAppliedCount()
                panelListener?.onCloseClick(appliedCount)
            }
            R.id.panelSaveView -> {
                previewAdapter.pause()
                val appliedCount = previewAdapter.getAppliedCount()
                panelListener?.onSelectClick(appliedCount)
            }
            R.id.play_switch -> {
                // The play button switches play-all mode on and off and reports the new state.
                if (isSinglePlaying) {
                    stopContinuously()
                    panelListener?.onPlayAllClick(false)
                } else {
                    startContinuously()
                    panelListener?.onPlayAllClick(true)
                }
            }
        }
    }

    private fun startContinuously() {
        playButton?.setImageResource(R.drawable.btn_voice_change_pause)
        // Child 1 of the switcher is shown during play-all and child 0 again when it stops.
        switcher?.displayedChild = 1
        // Play-all always starts from the first segment; the flag is set after startCurrentVoice,
        // which sets isContinuousPlaying on its own.
        previewAdapter.setSelectedItem(0)
        startCurrentVoice()
        isSinglePlaying = true
    }

    private fun stopContinuously() {
        playButton?.setImageResource(R.drawable.btn_voice_change_play)
        switcher?.displayedChild = 0
        stopCurrentVoice()
        isSinglePlaying = false
    }

    private fun startCurrentVoice() {
        // Does nothing when no segment is selected; otherwise it plays the segment's current audio
        // file, resolved through RecordingSourceManager with uniqueId.
        getCurrentPreviewData()?.run {
            player.setDataSource(RecordingSourceManager.getRecordFilePath(audioFile, uniqueId).convertPath())
                    .start()
            isContinuousPlaying = true
            previewAdapter.play()
        }
    }

    private fun stopCurrentVoice() {
        // Stops the player and puts both adapters in their paused state.
        player.stop()
        isContinuousPlaying = false
        adapter.pause()
        previewAdapter.pause()
    }

    /**
     * The outer listener receives every adapter event the panel forwards, plus the dialog,
     * play-all, close and save events.
     */
    interface VoiceChangeListener : VoiceChangeAdapter.ItemListener, VoiceChangePreviewAdapter.ItemListener {

        fun onVoiceEffectItemApplyClickCancel(data: VoiceChangeData)

        fun onVoiceEffectItemApplyClickConfirm(data: VoiceChangeData)

        fun onPlayAllClick(isPlay: Boolean)

        fun onSelectClick(appliedCount: Int)

        fun onCloseClick(appliedCount: Int)

        /**
         * isPlay is true when the tap started playback and false when it stopped the segment that
         * was playing.
         */
        fun onVoicePreviewItemClick(index: Int, data: VoicePreviewData, isPlay: Boolean)

    }

}
