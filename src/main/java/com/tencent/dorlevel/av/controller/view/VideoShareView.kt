/*
 * Shows a grid of share targets in a video panel and carries out the chosen share. `initialize`
 * builds the item list, sizes the grid to it and wires the cancel button. `ShareAdapter` binds
 * each item and handles its click. A click either shares natively from `shareInfo`, when
 * `useNativeShare` is set, or forwards to the inherited `onItemClickListener`. A red badge on an
 * item is shown on one bind only, because binding or clicking clears it.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.data.VideoShareInfo
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.share.ShareContent
import com.tencent.dorlevel.share.ShareHelper
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.widget.actionsheet.ActionSheetFactory
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration
import org.json.JSONObject

/**
 * `needCopyLink` and `needAddDesktop` are handed to the superclass and read back in `initialize`
 * to choose which items appear.
 */
class VideoShareView(
    context: Context,
    orientation: Int = LinearLayout.HORIZONTAL,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    needCopyLink: Boolean,
    needAddDesktop: Boolean
) : VideoPanelView<VideoShareView.ViewHolder, VideoShareView.ShareAdapter, ActionSheetItem>(context, orientation, attrs, defStyleAttr, needCopyLink, needAddDesktop) {
    var onCancelClickListener: View.OnClickListener? = null
    var shareResultListener: ShareResultListener? = null
    /**
     * Read only on the native path; while it is null, native clicks do nothing.
     */
    var shareInfo: VideoShareInfo? = null
    /**
     * Chooses the click path: true shares directly from `shareInfo`, false forwards the click to
     * `onItemClickListener`.
     */
    var useNativeShare: Boolean = false

    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 4)
    }

    override fun getViewAdapter(): ShareAdapter {
        return ShareAdapter()
    }

    override fun getRootLayoutResId(): Int {
        return R.layout.video_share_view
    }

    override fun initialize(rootView: View) {
        // Four columns unless there are fewer items; for example, 3 items give 3 columns, so the
        // row is filled without empty slots.
        var spanCount = 4
        // share target mask: 31 adds the copy-link entry to the 15 default targets
        val shareITems = ActionSheetFactory.createLocalShareActionSheets(
            if (needCopyLink) 31 else 15,
            true, true)
        if (needAddDesktop) {
            // type 32 marks the add-to-desktop item
            shareITems.add(ActionSheetFactory.createShortcutActionSheet { type = 32 })
        }
        shareITems.size.apply {
            if (shareITems.size <= 4) {
                spanCount = shareITems.size
            }
        }
        (list.layoutManager as? GridLayoutManager)?.apply {
            // Replaces the 4 spans set in `getLayoutManager`; if the manager is not a
            // `GridLayoutManager`, the count is left unchanged.
            this.spanCount = spanCount
        }
        // The decoration gets the same span count as the layout, so spacing matches the real
        // number of columns.
        list.addItemDecoration(GridSpacingItemDecoration(spanCount, resources.getDimensionPixelSize(R.dimen.video_share_item_space), false).apply {
            setEdgeOffset(Dimen.dip25)
        })
        setDataList(shareITems)
        // A horizontal panel has no cancel row, so the separator and cancel button are hidden;
        // otherwise cancel clicks go to `onCancelClickListener`.
        if (orientation == LinearLayout.HORIZONTAL) {
            rootView.findViewById<View>(R.id.share_separator).apply { this.setVisibility(false) }
            rootView.findViewById<View>(R.id.share_cancel).apply { this.setVisibility(false) }
        } else {
            rootView.findViewById<View>(R.id.share_cancel).apply { setOnClickListener {
                onCancelClickListener?.onClick(it)
            } }
        }
    }

    fun updateData() {
        // Rebinds every item, which also reruns each item's `action` and badge logic.
        adapter.notifyDataSetChanged()
    }

    inner class ShareAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val rootView = LayoutInflater.from(context).inflate(R.layout.video_share_list_item, null)
            val viewHolder = ViewHolder(rootView)
            viewHolder.shareImgContainer.run {
                // The cast throws if the container's parent does not give margin params.
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                // Only the vertical panel enlarges the icon to its portrait size and adds a bottom
                // margin; the horizontal panel keeps the sizes from the layout.
                if (orientation == LinearLayout.VERTICAL) {
                    ResourceUtil.getDimenInt(R.dimen.video_share_icon_size_portrait).apply {
                        layoutParams.height = this
                        layoutParams.width = this
                    }
                    layoutParams.bottomMargin = ResourceUtil.getDimenInt(R.dimen.video_share_img_margin_btm_portrait)
                }
                this.layoutParams = layoutParams
            }
            return viewHolder
        }

        override fun getItemCount(): Int {
            // A null data list shows an empty grid.
            return dataList()?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A position outside the list leaves the holder as it was.
            val item = dataList()?.getOrNull(position) ?: return
            holder.shareImg.setImageResource(item.iconRes)
            // Clearing `redIconRes` right after showing it means the badge appears only on this
            // bind and is hidden when the item is rebound.
            item.redIconRes?.let { redIconRes ->
                holder.shareRedImg.setVisibility(true)
                holder.shareRedImg.setImageResource(redIconRes)
                item.redIconRes = null
            } ?: holder.shareRedImg.setVisibility(false)
            // Runs on every bind of the item, not on click.
            item.action?.invoke()
            holder.shareDesc.text = item.title
            holder.shareItemView.setOnClickListener {
                // Stores the item on the clicked view so that listeners can recover it from the
                // view.
                it.tag = item
                if (useNativeShare) {
                    LogUtil.instance.info(TAG, "share from native")
                    shareInfo?.apply {
                        context.toActivity()?.let {
                            // WeChat (type 2) with a non-empty `link` is shared as a mini program;
                            // every other case goes through the generic share, where a null image
                            // URL becomes an empty string.
                            if (item.type == 2 && link.isNotEmpty()) {
                                ShareHelper.shareMPToWX(it, 0, title, linkUrl, linkDesc, shareImgUrl, null, link, shareImgUrl)
                            } else {
                                VideoShareHelper.share(it, item.shareType, ShareContent(title, linkDesc, shareImgUrl ?: "", linkUrl)) { result ->
                                    shareResultListener?.onShareResult(item.shareType, result)
                                }
                            }
                        }
                    }
                } else {
                    LogUtil.instance.info(TAG, "share from js api")
                    // Passes a null parent and `getItemId`, which this adapter does not override,
                    // so receivers should rely on the position or the view tag.
                    onItemClickListener?.onItemClick(null, holder.shareItemView, position, this@ShareAdapter.getItemId(position))
                }
                // Clears the badge after either path, so it is not shown again on a later bind.
                holder.shareRedImg.setVisibility(false)
                item.redIconRes = null
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shareItemView: View = itemView.findViewById(R.id.share_item)
        val shareImgContainer: View = itemView.findViewById(R.id.share_image_container)
        val shareImg: ImageView = itemView.findViewById(R.id.share_img)
        val shareDesc: TextView = itemView.findViewById(R.id.share_desc)
        val shareRedImg: ImageView = itemView.findViewById(R.id.share_red_icon)
    }

    /**
     * Receives the mapped share type and the result of a native generic share; mini-program shares
     * do not report here.
     */
    interface ShareResultListener {
        fun onShareResult(type: ShareType, result: ShareResult)
    }

    companion object {
        private const val TAG = "VideoShareView"

        // the item's action code (0 QQ, 1 Qzone, 2 WeChat, 3 Moments) as a share target
        private val ActionSheetItem.shareType: ShareType
            get() = when (type) {
                // Any other code, such as the add-to-desktop type 32, falls through to
                // `SHARE_TYPE_COPY`.
                0 -> ShareType.SHARE_TYPE_QQ
                1 -> ShareType.SHARE_TYPE_QZONE
                2 -> ShareType.SHARE_TYPE_WECHAT
                3 -> ShareType.SHARE_TYPE_TIMELINE
                else -> ShareType.SHARE_TYPE_COPY
            }
    }
}
