/*
 * Lists audio files as rows showing title, duration and size, lets the user select one row at a
 * time, and plays any row's file through one lazily created MediaPlayer. Files at or above a size
 * limit are greyed out, with no checkbox and no click handlers. playOrPause moves the private
 * state between init, playing and paused and flips each item's isPlaying flag. It then calls
 * notifyItemChanged with a payload, so the partial bind redraws only the checkbox and the play
 * icon. Hosts call stopCurrentAudio to halt playback while keeping the player, and releasePlayer
 * to free it; the next playOrPause then builds a new one.
 */
package com.tencent.dorlevel.picker.adapter

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.medialoader.entity.AudioFile
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.LaputaViewHolder
import java.io.File
import java.text.DecimalFormat

class AudioPickerAdapter(context: Context, list: List<AudioFile>)
    : BasePickerAdapter<AudioFile, LaputaViewHolder>(context, list) {

    companion object {
        private const val TAG = "AudioPickerAdapter"

        /**
         * 60 × 1,048,576 = 62,914,560 bytes; isOverLimit compares the file length against this
         * value with >=.
         */
        private const val SIZE_LIMIT: Long = 60 * 1048576L

        private const val STATE_INIT = 0
        private const val STATE_PLAYING = 1
        private const val STATE_PAUSED = 2
    }

    var audioPlayListener: AudioPickerAdapter.OnAudioPlayListener? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Position of the row last passed to playOrPause, or -1 after stopCurrentAudio; the completion
     * listener reads it to clear that row's playing flag.
     */
    var currentPlayingItem = -1
        private set

    /**
     * Position of the row last clicked for selection; it starts at 0, so the first click clears
     * row 0 if row 0 is selected.
     */
    private var currentSelectedItem: Int = 0

    /**
     * Holds one of the STATE_ values; the setter calls onPlay only on a change into STATE_PLAYING,
     * so setting the same value again fires nothing.
     */
    private var state = 0
        set(value) {
            if (field != value) {
                field = value

                if (value == STATE_PLAYING) {
                    audioPlayListener?.onPlay()
                }
            }
        }

    var titleOverLimitColor: Int = Color.parseColor("#999999")
    var titleNormalColor: Int = Color.parseColor("#333333")
    var durationOverLimitColor: Int = Color.parseColor("#FF2F39")
    var durationNormalColor: Int = Color.parseColor("#CCCCCC")
    /**
     * Read only in onCreateViewHolder, so a new value reaches only rows inflated after the change.
     */
    var dividerLineColor: Int = Color.parseColor("#E9E9E9")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.picker_audio_item_layout, parent, false)
        val dividerLine: View = itemView.findViewById(R.id.divider_line)
        dividerLine.setBackgroundColor(dividerLineColor)

        return LaputaViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        val title: TextView = holder.findView(R.id.title) as TextView
        val duration: TextView = holder.findView(R.id.duration) as TextView
        val playOrPause: ImageView = holder.findView(R.id.play_pause) as ImageView
        val checkBox: TextView = holder.findView(R.id.checkbox) as TextView
        val item = dataSet[position]

        title.text = item.title

        // Over-limit rows drop both click listeners because holders are recycled; otherwise a
        // reused view would keep the handlers of the item it showed before.
        if (isOverLimit(item)) {
            duration.text = context.getText(R.string.audio_limit)
            playOrPause.setImageResource(R.drawable.audio_play_button)
            title.setTextColor(titleOverLimitColor)
            duration.setTextColor(durationOverLimitColor)
            checkBox.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener(null)
            playOrPause.setOnClickListener(null)
        } else {
            // Builds the text from the converted duration, a separator dot and the size from
            // getFileSize.
            val sb: StringBuilder = StringOptimizer.obtainStringBuilder()
            StringOptimizer.recycleStringBuilder(sb.append(ConvertUtil.duration2string(item.duration)).append(" · ").append(getFileSize(item)))
            duration.text = sb.toString()

            title.setTextColor(titleNormalColor)
            duration.setTextColor(durationNormalColor)

            checkBox.visibility = View.VISIBLE
            setCheckBox(checkBox, item)
            playOrPause.setImageResource(if (item.isPlaying) R.drawable.audio_pause_button else R.drawable.audio_play_button)

            // Keeps single selection: clear the previously clicked row, record this one, then
            // select it, reporting each real change to onSelectStateChangedListener. Clicking the
            // row that is already selected clears it and selects it again, so two callbacks fire.
            holder.itemView.setOnClickListener {
                val selectedItem = dataSet[currentSelectedItem]
                if (selectedItem.isSelected) {
                    selectedItem.isSelected = false
                    onSelectStateChangedListener?.onSelectStateChanged(selectedItem, selectedItem.isSelected)
                }

                // adapterPosition is read at click time, not taken from the bound position, so the
                // handler follows rows that moved after binding.
                currentSelectedItem = holder.adapterPosition

                if (!item.isSelected) {
                    item.isSelected = true
                    onSelectStateChangedListener?.onSelectStateChanged(item, item.isSelected)
                }

                val bundle = Bundle()
                bundle.putInt("keyPickerType", 2)
                RxBus.instance.post(PickerEvent(7, bundle))
            }

            playOrPause.setOnClickListener {
                playOrPause(holder.adapterPosition)
            }
        }
    }

    /**
     * playOrPause and the stop paths pass the position as a payload, so their updates take this
     * branch and skip resetting text, colours and listeners.
     */
    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val item = dataSet[position]
            setCheckBox(holder.findView(R.id.checkbox) as TextView, item)
            (holder.findView(R.id.play_pause) as ImageView).setImageResource(
                    if (item.isPlaying) R.drawable.audio_pause_button else R.drawable.audio_play_button)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * A missing path or a directory counts as 0 bytes, so such an item is never over the limit.
     */
    private fun isOverLimit(file: AudioFile): Boolean {
        val src = File(file.path)
        val size = if (src.exists() && src.isFile) src.length() else 0L
        return size >= SIZE_LIMIT ///阈值定为60M
    }

    private fun getFileSize(file: AudioFile):String {
        val src = File(file.path)
        val size = if (src.exists() && src.isFile) src.length() else 0L

        // Bytes are divided by 1,048,576 and shown with one decimal; for example 3,670,016 bytes
        // gives "3.5MB", and a missing file gives "0.0MB".
        return "${DecimalFormat("##0.0").format(size / (1024 * 1024f))}MB"
    }

    private fun setCheckBox(checkBox: TextView, file: AudioFile) {
        checkBox.setBackgroundResource(
                if (file.isSelected) R.drawable.btn_item_checked_red_no_border else R.drawable.btn_item_unchecked_hollow)
        checkBox.text = ""
    }


    fun playOrPause(position: Int) {
        // 正在播放的音频文件停止播放，并改变state
        if (currentPlayingItem >= 0 && currentPlayingItem != position) {
            val currentItem = dataSet[currentPlayingItem]

            if (currentItem.isPlaying) {
                try {
                    mediaPlayer?.stop()
                } catch (e: Exception) {
                    LogUtil.instance.debug(TAG, "stop audio failed.", e)
                }

                currentItem.isPlaying = false
                notifyItemChanged(currentPlayingItem, currentPlayingItem)
            }

            state = STATE_INIT
        }

        val audioFile = dataSet[position]
        val path = audioFile.path
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            // Listeners are attached only when the player is created, so they stay in place for
            // every later play on this player.
            mediaPlayer?.setOnCompletionListener {
                state = STATE_INIT
                if (currentPlayingItem >= 0) {
                    dataSet[currentPlayingItem].isPlaying = false
                    notifyItemChanged(currentPlayingItem, currentPlayingItem)
                }
                LogUtil.instance.debug(TAG, "play ${path} completed.")
            }

            mediaPlayer?.setOnErrorListener { _, what, extra ->
                state = STATE_INIT
                LogUtil.instance.debug(TAG, "play ${path} error. $what $extra")
                // Returning false makes MediaPlayer also call the completion listener, which
                // resets the row's playing flag.
                false
            }

            state = STATE_INIT
        }

        // On the same row, playing goes to paused, paused resumes from where it stopped, and init
        // loads the file from the start.
        when (state) {
            STATE_INIT -> {
                try {
                    LaputaAVManager.stopCurrentPlayer()
                    // reset brings a stopped player back to the idle state that setDataSource
                    // requires; prepare is synchronous, so start can follow it directly.
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(path)
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                    state = STATE_PLAYING
                    audioFile.isPlaying = true
                } catch (e: Exception) {
                    LogUtil.instance.error(TAG, "play ${path} failed.", e)
                }
            }
            STATE_PLAYING -> {
                try {
                    mediaPlayer?.pause()
                    state = STATE_PAUSED
                    audioFile.isPlaying = false

                    val bundle = Bundle()
                    bundle.putInt("keyPickerType", 2)
                    bundle.putBoolean("keyPlay", false)
                    RxBus.instance.post(PickerEvent(8, bundle))
                } catch (e: Exception) {
                    LogUtil.instance.error(TAG, "pause ${path} failed.", e)
                }
            }

            STATE_PAUSED -> {
                try {
                    LaputaAVManager.stopCurrentPlayer()
                    mediaPlayer?.start()
                    state = STATE_PLAYING
                    audioFile.isPlaying = true

                    val bundle = Bundle()
                    bundle.putInt("keyPickerType", 2)
                    bundle.putBoolean("keyPlay", true)
                    RxBus.instance.post(PickerEvent(8, bundle))
                } catch (e: Exception) {
                    LogUtil.instance.error(TAG, "pause ${path} failed.", e)
                }
            }
        }

        // Recorded whatever the branch did, then redrawn through the payload path of
        // onBindViewHolder.
        currentPlayingItem = position
        notifyItemChanged(currentPlayingItem, currentPlayingItem)
    }

    ///停止播放
    fun stopCurrentAudio() {
        // Stops playback but keeps the player; the state goes to STATE_INIT, so the next
        // playOrPause on any row reloads its file from the start.
        if (currentPlayingItem >= 0) {
            val currentItem = dataSet[currentPlayingItem]

            if (currentItem.isPlaying) {
                try {
                    mediaPlayer?.stop()
                } catch (e: Exception) {
                    LogUtil.instance.debug(TAG, "stop audio failed.", e)
                }

                currentItem.isPlaying = false
                notifyItemChanged(currentPlayingItem, currentPlayingItem)
            }

            state = STATE_INIT
        }

        currentPlayingItem = -1
    }

    //释放播放器
    fun releasePlayer() {
        // After reset and release the field is nulled, so the next playOrPause creates a fresh
        // player and attaches its listeners again.
        try {
            mediaPlayer?.reset()
            mediaPlayer?.release()
        } catch (e: Exception) {
            LogUtil.instance.error(TAG, "release player failed.", e)
        }

        mediaPlayer = null
        state = STATE_INIT
    }

    /**
     * The host implements this to learn when playback starts or resumes; the state setter calls
     * onPlay on each change into STATE_PLAYING.
     */
    interface OnAudioPlayListener {
        fun onPlay()
    }

}
