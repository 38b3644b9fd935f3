/*
 * Lets the user pick one of six voice beautify entries from a paged grid and applies the choice to
 * every voice preview in a supplied list. The adapter reports item clicks here. Each click is
 * passed on to the listener, and unless the same item was picked again, a blocking dialog stays up
 * while VoiceChangeUtil converts all previews. The result callback writes the new id, duration and
 * audio file into each preview it got a result for. The close and save buttons call update() or
 * save() on each preview. setDataList and uniqueId must be set before an item is picked, because
 * both feed the conversion and its lookup keys.
 */
package com.tencent.nijigen.recording.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.recording.VoiceChangeUtil
import com.tencent.dorlevel.recording.record.data.VoiceBeautifyData
import com.tencent.dorlevel.recording.record.data.VoicePreviewData
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.recording.record.view.ItemSpacingDecoration
import com.tencent.dorlevel.recording.record.view.MusicPanel
import com.tencent.dorlevel.widget.CustomLoadingDialog
import com.tencent.dorlevel.widget.RecyclerViewPagerIndicator
import com.tencent.nijigen.widget.pagergridmanager.PagerGridLayoutManager
import com.tencent.nijigen.widget.pagergridmanager.PagerGridSnapHelper

class VoiceBeautifyPanel : RelativeLayout, View.OnClickListener, VoiceBeautifyPanelAdapter.VoiceBeautifyItemClickListener,
    PagerGridLayoutManager.PageListener {

    private var mRecyclerView: RecyclerView? = null
    var mVoiceBeautifyPlay: ImageView? = null
    var mVoiceBeautifySeekBar: SeekBar? = null
    private var mVoiceBeautifyCloseView: ImageView? = null
    private var mVoiceBeautifySaveView: ImageView? = null
    private var mVoiceBeautifyIndicator: RecyclerViewPagerIndicator? = null
    var listener: VoiceBeautifyListener? = null
    /**
     * Fixed adapter content: entries built from indices 0 through 5.
     */
    private val mData = listOf(VoiceBeautifyData.buildVoiceBeautifyData(0), VoiceBeautifyData.buildVoiceBeautifyData(1),
        VoiceBeautifyData.buildVoiceBeautifyData(2),
        VoiceBeautifyData.buildVoiceBeautifyData(3), VoiceBeautifyData.buildVoiceBeautifyData(4),
        VoiceBeautifyData.buildVoiceBeautifyData(5))
    /**
     * Previews the selection is applied to; empty until setDataList is called. With an empty list,
     * fail and size are both 0, so onVoiceBeautifyApplied reports allFailed as true.
     */
    private var mDataList: List<VoicePreviewData> = ArrayList()
    var uniqueId = ""
    private var layoutManager: PagerGridLayoutManager? = null
    /**
     * Created on first use. It cannot be cancelled by the user, so it stays up until the
     * conversion callback dismisses it.
     */
    private val applyingDialog by lazy {
        CustomLoadingDialog(context, "正在应用...").apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    var adapter: VoiceBeautifyPanelAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.voice_beautify_panel, this, true)
        mRecyclerView = findViewById(R.id.voice_beautify_recyclerview)
        mVoiceBeautifyPlay = findViewById(R.id.voice_beautify_play)
        mVoiceBeautifySeekBar = findViewById(R.id.voice_beautify_progress_bar)
        mVoiceBeautifyCloseView = findViewById(R.id.voice_beautify_close_view)
        mVoiceBeautifySaveView = findViewById(R.id.voice_beautify_save_view)
        mVoiceBeautifyIndicator = findViewById(R.id.voice_beautify_indicator)
        mVoiceBeautifyPlay?.setOnClickListener(this)
        mVoiceBeautifyCloseView?.setOnClickListener(this)
        mVoiceBeautifySaveView?.setOnClickListener(this)

        val params = mRecyclerView?.layoutParams
        // Sizes the grid to MUSIC_CONTENT_HEIGHT, which is computed for two rows of items laid out
        // four across.
        params?.height = MUSIC_CONTENT_HEIGHT
        mRecyclerView?.layoutParams = params

        // Side padding is the companion's outer padding minus half the item gap. For example, with
        // PADDING_LEFT_RIGHT at 38 px and PADDING_ITEM at 22 px, this gives 38 - 11 = 27 px.
        mRecyclerView?.setPadding(VIEW_PADDING_LEFT, VIEW_PADDING_TOP, VIEW_PADDING_LEFT, VIEW_PADDING_TOP)
        mRecyclerView?.addItemDecoration(ItemSpacingDecoration(MusicPanel.PADDING_ITEM))
        // Scrolling is turned off; pages are reported back through onPageSelect and
        // onPageSizeChanged.
        layoutManager = PagerGridLayoutManager(2, 4, 1).apply { setScrollable(false) }
        layoutManager?.setPageListener(this)
        mRecyclerView?.layoutManager = layoutManager
        val snapHelper = PagerGridSnapHelper()
        snapHelper.attachToRecyclerView(mRecyclerView)
        adapter = VoiceBeautifyPanelAdapter().apply {
            setData(mData)
            setItemClickListener(this@VoiceBeautifyPanel)
        }
        mRecyclerView?.adapter = adapter
    }

    override fun onItemClick(data: VoiceBeautifyData, theSame: Boolean) {
        listener?.onItemClick(data, theSame)
        // Re-picking the current entry only notifies the listener; no conversion or dialog
        // follows.
        if (theSame) {
            return
        }

        applyingDialog.show()
        VoiceChangeUtil.beautifyVoiceToAll(uniqueId, data.id, mDataList) { beautifyMap ->
            // number of previews whose audio could not be converted
            var fail = 0
            mDataList.forEach {
                // The key is the preview's original audio path resolved for uniqueId and passed
                // through toUrl, with a null path becoming an empty string. It must equal the keys
                // in beautifyMap for the preview to count as converted.
                val key = FeedDataConverter.toUrl(RecordingSourceManager.getRecordFilePath(it.voice.orginaudiofile, uniqueId)?.path ?: "")
                val pair = beautifyMap[key]
                if (pair != null) {
                    it.voiceBeautifyId = data.id
                    // The first value is divided by 1000.0, so 2500 becomes 2.5.
                    it.duration = pair.first / 1000.0
                    it.audioFile = pair.second
                } else {
                    fail++
                    LogUtil.i("VoiceBeautifyPanel", "beautify voice fail, data=$it")
                }
            }
            // tempSave runs on every preview, including the ones that failed.
            mDataList.forEach { it.tempSave() }
            applyingDialog.dismiss()
            // allFailed is true only when no preview was converted; a single success makes it
            // false.
            listener?.onVoiceBeautifyApplied(data, fail == mDataList.size)
        }
    }

    fun setDataList(dataList: List<VoicePreviewData>) {
        mDataList = dataList
    }

    /**
     * Finds the first preview whose voice.voicebeautifyid is nonzero, then returns that preview's
     * voiceBeautifyId field. Returns 0 if there is no such preview.
     */
    fun voiceBeautifyAppliedId() = mDataList.firstOrNull { it.voice.voicebeautifyid != 0 }?.voiceBeautifyId
            ?: 0

    fun openPanel() {
        // Marks the first preview's id as selected, or 0 when the list is empty.
        adapter?.setSelectedId(mDataList.firstOrNull()?.voiceBeautifyId ?: 0)
    }

    override fun onPageSelect(pageIndex: Int) {
        mVoiceBeautifyIndicator?.selectPos(pageIndex)
    }

    override fun onPageSizeChanged(pageSize: Int) {
        mVoiceBeautifyIndicator?.reset(pageSize)
    }

    override fun onClick(v: View?) {
        // Each branch matches the clicked view against the stored view references.
        when (v) {
            mVoiceBeautifyPlay -> {
                listener?.onPlayStopBtnClick()
            }
            mVoiceBeautifyCloseView -> {
                mDataList.forEach { it.update() }
                listener?.onPanelCancel()
            }
            mVoiceBeautifySaveView -> {
                mDataList.forEach { it.save() }
                listener?.onPanelSave()
            }
        }
    }

    companion object {
        private val PADDING_LEFT_RIGHT = ConvertUtil.dp2px(19f)
        private val PADDING_TOP_BOTTOM = ConvertUtil.dp2px(17f)
        val PADDING_ITEM = ConvertUtil.dp2px(11f)
        private val VIEW_PADDING_LEFT = PADDING_LEFT_RIGHT - PADDING_ITEM / 2
        private val VIEW_PADDING_TOP = PADDING_TOP_BOTTOM - PADDING_ITEM / 2
        /**
         * Screen width minus both side paddings and three gaps, shared by four columns. For
         * example, (1078 - 76 - 66) / 4 = 234.
         */
        private val ITEM_WIDTH = (ConvertUtil.screenWidth() - PADDING_LEFT_RIGHT * 2 - PADDING_ITEM * 3) / 4
        /**
         * With the sample numbers, 2 × 234 + 2 × 34 + 22 = 558.
         */
        val MUSIC_CONTENT_HEIGHT = 2 * ITEM_WIDTH + 2 * PADDING_TOP_BOTTOM + 1 * PADDING_ITEM
    }

    /**
     * Extends the item click interface, so the listener hears every pick before any conversion
     * starts.
     */
    interface VoiceBeautifyListener : VoiceBeautifyPanelAdapter.VoiceBeautifyItemClickListener {

        fun onPanelCancel()

        fun onPanelSave()

        fun onPlayStopBtnClick()

        fun onVoiceBeautifyApplied(data: VoiceBeautifyData, allFailed: Boolean)
    }
}
