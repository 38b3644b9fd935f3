/*
 * Binds message-center interaction items to their list views: red-dot read state, author name,
 * post text, the deleted-original notice, the avatar with its badge and the cover thumbnail.
 * initCover is the only public entry that picks among the private cover helpers, choosing by the
 * source's type and then by the item's dataType. The only state written outside the views is the
 * isRead flag on the item.
 */
package com.tencent.dorlevel.msgCenter.interact

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.data.UserData
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo

object InteractUIUtils {

    const val iconCornerRadius = 100f
    const val iconBorderWidth = 2f

    /**
     * Heights in dp, converted with ConvertUtil.dp2px: 75 for video and detail covers, 55 for
     * origin and vote covers.
     */
    const val detailCoverHeight = 75f
    const val originCoverHeight = 55f

    /**
     * Size in dp of the type label pinned to the bottom of video and detail covers.
     */
    const val detailVideoWidth = 55f
    const val detailVideoHeight = 16f

    /**
     * Size in dp of the square play badge centred on origin covers whose dataType is 3.
     */
    const val originVideoWidth = 26f
    const val originVideoHeight = 26f

    /**
     * Writes isRead on the item itself, so a later initRedPoint for the same item keeps the dot
     * hidden.
     */
    fun cancelRedPoint(data: BaseInteractData?, redPoint: View?) {
        data?.isRead = true
        redPoint?.visibility = View.GONE
    }

    /**
     * A null item counts as unread, so the dot is shown.
     */
    fun initRedPoint(data: BaseInteractData?, redPoint: View?) {
        if (data?.isRead == true) {
            redPoint?.visibility = View.GONE
        } else {
            redPoint?.visibility = View.VISIBLE
        }
    }

    /**
     * A null userInfo or a null name gives empty text, which hides the view; a name of only spaces
     * is hidden too, because isBlank is checked.
     */
    fun initNameView(userInfo: STCommentFrom?, nameView: TextView?) {
        nameView?.text = userInfo?.name ?: ""
        if (nameView?.text?.isBlank() == true) {
            nameView.visibility = View.GONE
        } else {
            nameView?.visibility = View.VISIBLE
        }
    }

    /**
     * A null desc leaves the TextView with empty text, so it is hidden like a blank one.
     */
    fun initPostContent(from: STCommentFrom?, contentView: TextView?) {
        contentView?.text = from?.desc
        if (contentView?.text?.isBlank() == true) {
            contentView.visibility = View.GONE
        } else {
            contentView?.visibility = View.VISIBLE
        }
    }

    /**
     * Only isDeleted equal to 1 counts as deleted; any other value, or a null from, shows the
     * original.
     */
    fun initCommentFrom(from: STCommentFrom?, originView: LinearLayout?, deleteView: TextView?) {
        if (from?.isDeleted == 1) {
            originView?.visibility = View.GONE
            deleteView?.visibility = View.VISIBLE
        } else {
            originView?.visibility = View.VISIBLE
            deleteView?.visibility = View.GONE
        }
    }

    /**
     * The badge shows only when userFlag has both the TALENT and the CERTIFICATION bits; a flag
     * with only TALENT set hides it. loadImage runs last, after the source and badge are set.
     */
    fun setIcon(iconView: UnInsanityBoodoImageView?, userInfo: STUserInfo?) {
        if (iconView == null) return
        with(iconView) {
            this?.setCornerColor(Color.WHITE)
            this?.setCornerRadius(iconCornerRadius)
            this?.setBorderWidth(iconBorderWidth)
            val headUrl = userInfo?.head ?: ""
            this?.setSource(headUrl)
            this?.showText = false
            if (((userInfo?.userFlag ?: 0) and UserData.TALENT) == UserData.TALENT
                    && ((userInfo?.userFlag ?: 0) and UserData.CERTIFICATION) == UserData.CERTIFICATION) {
                this?.setTalent()
            } else {
                this?.hideTalent()
            }
            this?.loadImage()
        }
    }

    /**
     * A deleted original gets an empty source. The source is set before the type dispatch, and
     * loadImage runs after it, so the size, text and default drawable the helpers set are in place
     * before loading. A null or unknown type falls to setDefaultCover.
     */
    fun initCover(coverView: UnInsanityBoodoImageView?, playView: RelativeLayout?, typeView: TextView?, data: BaseInteractData?, from: STCommentFrom?) {
        val coverUrl = if (from?.isDeleted == 1) "" else from?.pic
        if (coverView == null) return
        with(coverView) {
            this?.setCornerRadius(0f)
            this?.setSource(coverUrl ?: "")
        }
        when (from?.type) {
            "video" -> setCover(coverView, playView, typeView, "video")
            "detail" -> setCover(coverView, playView, typeView, "detail")
            "origin", "vote" -> setOriginCover(coverView, playView, typeView, data, from, coverUrl)
            else -> setDefaultCover(coverView, playView, typeView)
        }
        coverView?.loadImage()
    }

    private fun setCover(coverView: UnInsanityBoodoImageView?, playView: RelativeLayout?, typeView: TextView?, type: String) {
        if (coverView == null) return
        with(coverView) {
            // The new height is applied only when the cover sits in FrameLayout params.
            val params = (this?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = ConvertUtil.dp2px(detailCoverHeight)
            }
            this?.layoutParams = params
            this?.showText = false
            this?.textStr = ""
            this?.setDefaultDrawableId(R.drawable.icon_head_default)
        }
        playView?.visibility = View.GONE
        typeView?.apply {
            visibility = View.VISIBLE
            val params = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.BOTTOM
                width = ConvertUtil.dp2px(detailVideoWidth, context)
                height = ConvertUtil.dp2px(detailVideoHeight, context)
            }
            layoutParams = params
            // Only "detail" and "video" reach this method; the else branches pick the comic icon
            // and label.
            val background = when (type) {
                "detail" -> R.drawable.icon_comic
                "video" -> R.drawable.icon_video
                else -> R.drawable.icon_comic
            }
            val commentType = when (type) {
                "detail" -> R.string.msg_comic
                "video" -> R.string.msg_video
                else -> R.string.msg_comic
            }
            setBackgroundResource(background)
            text = context.getString(commentType)
        }
    }

    private fun setOriginCover(coverView: UnInsanityBoodoImageView?, playView: RelativeLayout?, typeView: TextView?, data: BaseInteractData?, from: STCommentFrom?, pic: String?) {
        if (coverView == null) return
        with(coverView) {
            val params = (this?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = ConvertUtil.dp2px(originCoverHeight)
            }
            this?.layoutParams = params
            // The text overlay is shown only for an empty pic, not a null one. For example, pic ""
            // with name "" and desc "hi" shows "hi". A null pic, from a null from or a null
            // from.pic, shows no text.
            val show = pic?.isEmpty() == true
            this?.showText = show
            val text = if (show) {
                val text = from?.name ?: ""
                val post = from?.desc ?: ""
                if (TextUtils.isEmpty(text)) {
                    post
                } else {
                    text
                }
            } else {
                ""
            }
            this?.textStr = text
            this?.setDefaultDrawableId(R.drawable.icon_head_default)
            // dataType 4 switches to the audio cover with the play view, and 3 to a centred play
            // badge; any other value hides both overlays.
            when (data?.dataType) {
                4 -> setOriginAudioCover(coverView, playView, typeView)
                3 -> setOriginVideoCover(coverView, playView, typeView)
                else -> {
                    playView?.visibility = View.GONE
                    typeView?.visibility = View.GONE
                }
            }
        }

    }

    private fun setOriginAudioCover(coverView: UnInsanityBoodoImageView?, playView: RelativeLayout?, typeView: TextView?) {
        if (coverView == null) return
        with(coverView) {
            // This clears the text overlay that setOriginCover may have just enabled, so audio
            // covers never show name or desc.
            this?.showText = false
            this?.textStr = ""
            this?.setDefaultDrawableId(R.drawable.weex_audio_default_cover)
        }
        playView?.visibility = View.VISIBLE
        typeView?.visibility = View.GONE
    }

    private fun setOriginVideoCover(coverView: UnInsanityBoodoImageView?, playView: RelativeLayout?, typeView: TextView?) {
        if (coverView == null) return
        playView?.visibility = View.GONE
        typeView?.apply {
            visibility = View.VISIBLE
            val params = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.CENTER
                width = ConvertUtil.dp2px(originVideoWidth, context)
                height = ConvertUtil.dp2px(originVideoHeight, context)
            }
            layoutParams = params
            setBackgroundResource(R.drawable.upload_video_play)
            // Compound drawables and text are cleared so the label shows only the play background.
            setCompoundDrawables(null, null, null, null)
            text = ""
        }
    }

    private fun setDefaultCover(coverView: UnInsanityBoodoImageView?, playView: RelativeLayout?, typeView: TextView?) {
        if (coverView == null) return
        coverView.apply {
            showText = false
            textStr = ""
            setDefaultDrawableId(R.drawable.icon_head_default)
        }
        playView?.visibility = View.GONE
        typeView?.visibility = View.GONE
    }
}
