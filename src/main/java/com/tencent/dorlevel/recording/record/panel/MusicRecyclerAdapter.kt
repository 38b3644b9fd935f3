/*
 * Binds a list of PanelItemInfo rows to four holder kinds, choosing the layout in
 * onCreateViewHolder from the row's type and filling it in onBindViewHolder. All clicks go to one
 * shared listener. It reads the holder back from the view's tag, updates selection state, redraws
 * every row and forwards the row to IPanelItemClick. A music row's look depends on
 * MusicPanel.sCurSelectBGMData, the clickMusicLoadSuccess flag and the progress reported by
 * RecordingSoundSourceManager. The download callbacks change the flag and trigger a full refresh,
 * and every bind reports its row to onItemExposure.
 */
package com.tencent.dorlevel.recording.record.panel

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.record.control.BaseItemBuilder
import com.tencent.dorlevel.recording.record.data.PanelItemInfo
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData
import com.tencent.dorlevel.recording.record.download.RecordingSoundSourceManager
import com.tencent.dorlevel.recording.record.view.MusicPanel
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.CirclePercentView

/**
 * Drives a panel whose rows are typed by PanelItemInfo.type: 1 and 3 are category tiles, 2 are
 * music tracks, 4 are sound entries. Selection state is shared through
 * MusicPanel.sCurSelectBGMData, so any change to it needs a refresh of this adapter.
 */
class MusicRecyclerAdapter(private val mContext: Context, private var itemList: List<PanelItemInfo>, private val panelItemClickListener: IPanelItemClick) : Adapter<ViewHolder>() {
    private val TAG = "recordinLogUtil_MusicRecyclerAdapter"
    /**
     * True once the selected track counts as ready: setSelectBGMData and downloadSuccess set it,
     * while a new music click and downloadFail clear it. It is only read when drawing the selected
     * music row.
     */
    private var clickMusicLoadSuccess: Boolean = false
    /**
     * Last sound row clicked; sound rows are highlighted against this field, not against the
     * shared music selection.
     */
    private var clickSoundItemInfo: PanelItemInfo? = null
    /**
     * Stays 0 until a category tile is clicked, then holds 2 (music) or 4 (sound); this class
     * never reads it.
     */
    var currentPanelType: Int = 0

    // Item views carry their bound holder as tag
    private val itemClickListener = View.OnClickListener { v ->
        val tag = v.tag
        if (tag is ChooseMusicItemHolder) {
            if (tag.itemInfo != null) {
                currentPanelType = 2
            }
            panelItemClickListener.onItemClick(tag.itemInfo!!)
        } else if (tag is MusicItemHolder) {
            // Clicking the track that is already selected does nothing, not even the callback.
            if (tag.itemInfo?.itemData != MusicPanel.sCurSelectBGMData) {
                // The selection is switched before the refresh, so the rebind shows the new row as
                // selected with its audio icon hidden until the flag is set again.
                MusicPanel.sCurSelectBGMData = tag.itemInfo?.itemData
                clickMusicLoadSuccess = false
                notifyDataSetChanged()
                panelItemClickListener.onItemClick(tag.itemInfo!!)
            }
        } else if (tag is ChooseSoundItemHolder) {
            if (tag.itemInfo != null) {
                currentPanelType = 4
            }
            panelItemClickListener.onItemClick(tag.itemInfo!!)
        } else if (tag is SoundItemHolder) {
            // This guard compares against the shared music selection rather than
            // clickSoundItemInfo, so clicking the highlighted sound again still refreshes and
            // forwards it.
            if (tag.itemInfo?.itemData != MusicPanel.sCurSelectBGMData) {
                clickSoundItemInfo = tag.itemInfo
                notifyDataSetChanged()
                panelItemClickListener.onItemClick(tag.itemInfo!!)
            }
        }
    }

    /**
     * itemInfo is filled during bind and read back by the click listener. This base class is also
     * used on its own, with a blank View, for unknown view types.
     */
    open class BaseItemHolder(itemView: View) : ViewHolder(itemView) {
        var itemInfo: PanelItemInfo? = null
    }

    /**
     * Holder for type 1 rows; background is toggled as a marker on the tile.
     */
    class ChooseMusicItemHolder(itemView: View) : BaseItemHolder(itemView) {
        var background: View
        val icon: SimpleDraweeView
        val textView: TextView
        val viewRoot: View

        init {
            this.viewRoot = itemView.findViewById(R.id.root_view)
            this.background = itemView.findViewById(R.id.item_background)
            this.icon = itemView.findViewById(R.id.icon)
            this.textView = itemView.findViewById(R.id.text)
        }
    }

    /**
     * Holder for type 3 rows; it inflates the same layout as type 1 but has no background field.
     */
    class ChooseSoundItemHolder(itemView: View) : BaseItemHolder(itemView) {
        val icon: ImageView
        val textView: TextView
        val viewRoot: View

        init {
            this.viewRoot = itemView.findViewById(R.id.root_view)
            this.icon = itemView.findViewById(R.id.icon)
            this.textView = itemView.findViewById(R.id.text)
        }
    }

    /**
     * Holder for type 2 rows; the select icon, audio icon and progress ring are switched on or off
     * on every bind.
     */
    class MusicItemHolder(itemView: View) : BaseItemHolder(itemView) {
        val audioIcon: SimpleDraweeView
        val downloadProgressBar: CirclePercentView
        val icon: SimpleDraweeView
        val musicSelectIcon: SimpleDraweeView
        val musicText: TextView

        init {
            this.icon = itemView.findViewById(R.id.music_icon)
            this.musicSelectIcon = itemView.findViewById(R.id.music_select_item_background)
            this.musicText = itemView.findViewById(R.id.music_text)
            this.audioIcon = itemView.findViewById(R.id.audio_track)
            this.downloadProgressBar = itemView.findViewById(R.id.percent_view)
        }
    }

    /**
     * Holder for type 4 rows; the text view itself takes the click and the highlight.
     */
    class SoundItemHolder(itemView: View) : BaseItemHolder(itemView) {
        val textView: TextView

        init {
            this.textView = itemView.findViewById(R.id.music_item_text)
        }
    }

    companion object

    /**
     * A null list is ignored and the current rows stay; otherwise the reference is replaced and
     * every row is redrawn.
     */
    fun changeData(list: List<PanelItemInfo>?) {
        if (list != null) {
            itemList = list
            notifyDataSetChanged()
        }
    }

    /**
     * Marks data as selected and already loaded, so its row shows the audio icon on the next bind.
     * A null argument is ignored, and no refresh is issued here, so the caller must trigger one.
     */
    fun setSelectBGMData(data: SoundAndBGMData?) {
        if (data != null) {
            MusicPanel.sCurSelectBGMData = data
            this.clickMusicLoadSuccess = true
        }
    }

    /**
     * viewType is the raw PanelItemInfo.type from getItemViewType. Types 1 and 3 inflate the same
     * layout into different holders, and any other value gets an empty View that binding leaves
     * blank.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        when (viewType) {
            1 -> run {
                val chooseMusicView = LayoutInflater.from(this.mContext).inflate(R.layout.music_panel_item_layout, parent, false)
                holder = ChooseMusicItemHolder(chooseMusicView)
            }
            2 -> run {
                val musicItemView = LayoutInflater.from(this.mContext).inflate(R.layout.music_item_layout, parent, false)
                holder = MusicItemHolder(musicItemView)
            }
            3 -> run {
                val chooseLoveSoundView = LayoutInflater.from(this.mContext).inflate(R.layout.music_panel_item_layout, parent, false)
                holder = ChooseSoundItemHolder(chooseLoveSoundView)
            }
            4 -> run {
                val soundItemView = LayoutInflater.from(this.mContext).inflate(R.layout.sound_item_layout, parent, false)
                holder = SoundItemHolder(soundItemView)
            }
            else -> run {
                val baseItemView = View(this.mContext)
                holder = BaseItemHolder(baseItemView)
            }
        }
        return holder
    }

    /**
     * Each branch checks the holder class first, so a type/holder mismatch binds nothing but still
     * reports exposure.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemInfo = this.itemList.get(position)
        val itemData = itemInfo.itemData
        when (itemInfo.type) {
            1 -> run {
                if (holder is ChooseMusicItemHolder) {
                    val url = getUrl(itemData)
                    ImageLoader.loadImage(holder.icon, url, holder.icon.width, holder.icon.height)
                    holder.textView.text = itemData.data.name
                    holder.itemInfo = itemInfo
                    holder.viewRoot.setOnClickListener(this.itemClickListener)
                    // The tag lets the shared click listener find this row's holder and itemInfo.
                    holder.viewRoot.setTag(holder)
                    // A tile with classifyType -2 shows its background only while
                    // sCurSelectBGMData is null.
                    var visibility = itemData.classifyType == -2 && MusicPanel.sCurSelectBGMData == null
                    holder.background.setVisibility(visibility)
                }
            }
            2 -> run {
                if (holder is MusicItemHolder) {
                    val url = getUrl(itemData)
                    ImageLoader.loadImage(holder.icon, url, holder.icon.width, holder.icon.height)
                    holder.musicText.text = itemData.data.name
                    holder.itemInfo = itemInfo
                    // Only the icon is clickable on music rows, not the whole row.
                    holder.icon.setOnClickListener(this.itemClickListener)
                    holder.icon.tag = holder
                    if (itemData.isEquals(MusicPanel.sCurSelectBGMData)) {
                        // 0 and 8 are View.VISIBLE and View.GONE.
                        holder.musicSelectIcon.setVisibility(0)
                        showClickMusicBGMItem(holder, itemData)
                    } else {
                        // Rows that are not selected hide all three indicators, so a recycled view
                        // does not keep a previous row's state.
                        holder.musicSelectIcon.setVisibility(8)
                        holder.audioIcon.setVisibility(8)
                        holder.downloadProgressBar.setVisibility(8)
                    }
                }
            }
            3 -> run {
                if (holder is ChooseSoundItemHolder) {
                    holder.icon.setImageURI(Uri.parse(itemData.data.coverUrl))
                    holder.textView.setText(itemData.data.name)
                    holder.itemInfo = itemInfo
                    // The tile size is forced to 106 x 80 dp on every bind.
                    holder.viewRoot.setLayoutParams(RelativeLayout.LayoutParams(BaseItemBuilder.dpToPx(106), BaseItemBuilder.dpToPx(80)))
                    holder.viewRoot.setOnClickListener(this.itemClickListener)
                    holder.viewRoot.setTag(holder)
                }
            }
            4 -> run {
                if (holder is SoundItemHolder) {
                    holder.textView.setText(itemData.data.name)
                    holder.itemInfo = itemInfo
                    holder.textView.setTag(holder)
                    holder.textView.setOnClickListener(this.itemClickListener)
                    // The highlight follows the last clicked sound row, not the music selection.
                    if (itemData.isEquals(this.clickSoundItemInfo?.itemData)) {
                        holder.textView.setBackgroundResource(R.drawable.sound_item_select_background)
                    } else {
                        holder.textView.setBackgroundResource(R.drawable.panel_item_background)
                    }
                }
            }
        }
        // This runs on every bind, including the rebinds caused by notifyDataSetChanged, so the
        // same row can be reported many times.
        this.panelItemClickListener.onItemExposure(itemInfo)
    }

    /**
     * classifyType -5, -3 and -2 map to bundled drawables; any other value uses the row's
     * coverUrl.
     */
    private fun getUrl(itemData: SoundAndBGMData): Uri? {
        var url: Uri?
        when (itemData.classifyType) {
            -5 -> run {
                url = ImageLoader.getDrawableUri(R.drawable.record_music_local_item_bg)
            }
            -3 -> run {
                url = ImageLoader.getDrawableUri(R.drawable.icon_music_local)
            }
            -2 -> run {
                url = ImageLoader.getDrawableUri(R.drawable.icon_no_bgm)
            }
            else -> run {
                url = Uri.parse(itemData.data.coverUrl)
            }
        }
        return url
    }

    override fun getItemViewType(position: Int): Int {
        return this.itemList.get(position).type
    }

    override fun getItemCount(): Int {
        return this.itemList.size
    }

    /**
     * Download progress wins over the ready state: while a download is reported, only the ring
     * shows.
     */
    private fun showClickMusicBGMItem(itemHolder: MusicItemHolder, data: SoundAndBGMData) {
        val downloadProgress = RecordingSoundSourceManager.getDownloadProgress(data)
        var str: StringBuilder
        // Any value other than -1 counts as downloading. For example, 40 shows the ring at 40,
        // hides the audio icon and returns before the flag is checked.
        if (downloadProgress != -1) {
            str = StringOptimizer.obtainStringBuilder().append("showClickMusicBGMItem data = ").append(data).append(", download progress = ").append(downloadProgress)
            StringOptimizer.recycleStringBuilder(str)
            LogUtil.debug(this.TAG, str.toString())
            itemHolder.downloadProgressBar.setVisibility(0)
            itemHolder.downloadProgressBar.setPercent(downloadProgress)
            itemHolder.audioIcon.setVisibility(8)
            return
        }
        // With progress -1, the flag decides whether the audio icon shows. If data is not the
        // selection, the icons are left unchanged and only the ring is hidden.
        if (data == MusicPanel.sCurSelectBGMData) {
            if (this.clickMusicLoadSuccess) {
                str = StringOptimizer.obtainStringBuilder().append("showClickMusicBGMItem data = ").append(data).append(", show audio bg")
                StringOptimizer.recycleStringBuilder(str)
                LogUtil.debug(this.TAG, str.toString())
                itemHolder.audioIcon.setVisibility(0)
                val imgSb = StringOptimizer.obtainStringBuilder().append("res://").append(this.mContext.getPackageName()).append("/").append(R.drawable.audio_track)
                StringOptimizer.recycleStringBuilder(imgSb)
                ImageLoader.loadImage(itemHolder.audioIcon, Uri.parse(imgSb.toString()), 0, 0, null, true)
            } else {
                str = StringOptimizer.obtainStringBuilder().append("showClickMusicBGMItem data = ").append(data).append(", hide audio bg")
                StringOptimizer.recycleStringBuilder(str)
                LogUtil.debug(this.TAG, str.toString())
                itemHolder.audioIcon.setVisibility(8)
            }
        }
        itemHolder.downloadProgressBar.setVisibility(8)
    }

    /**
     * The progress value is only logged, not stored. The refresh happens only for the selected
     * track, and the bind reads the progress again from RecordingSoundSourceManager.
     */
    fun updateDownloadProgress(data: SoundAndBGMData, progress: Int) {
        val str = StringOptimizer.obtainStringBuilder().append("updateDownloadProgress data = ").append(data).append(", progress = ").append(progress)
        StringOptimizer.recycleStringBuilder(str)
        LogUtil.debug(this.TAG, str.toString())
        if (data == MusicPanel.sCurSelectBGMData) {
            notifyDataSetChanged()
        }
    }

    /**
     * Setting the flag before the refresh lets the selected row show the audio icon once
     * getDownloadProgress reports -1. Events for other tracks are only logged.
     */
    fun downloadSuccess(data: SoundAndBGMData) {
        val str = StringOptimizer.obtainStringBuilder().append("downloadSuccess data = ").append(data)
        StringOptimizer.recycleStringBuilder(str)
        LogUtil.debug(this.TAG, str.toString())
        if (data == MusicPanel.sCurSelectBGMData) {
            this.clickMusicLoadSuccess = true
            notifyDataSetChanged()
        }
    }

    /**
     * Clearing the flag makes the selected row hide its audio icon on the refresh. Failures for
     * other tracks are only logged.
     */
    fun downloadFail(data: SoundAndBGMData) {
        val str = StringOptimizer.obtainStringBuilder().append("downloadFail data = ").append(data)
        StringOptimizer.recycleStringBuilder(str)
        LogUtil.debug(this.TAG, str.toString())
        if (data == MusicPanel.sCurSelectBGMData) {
            this.clickMusicLoadSuccess = false
            notifyDataSetChanged()
        }
    }
}
