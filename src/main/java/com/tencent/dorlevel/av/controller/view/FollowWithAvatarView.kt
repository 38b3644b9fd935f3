/*
 * Shows a follow button with the author's avatar next to a label that switches between "follow"
 * and "followed". The shorter constructors chain to the three-argument one. That constructor
 * inflates the layout into this view and looks up the avatar, the content container and the label.
 * setFollowAuthorIcon loads the avatar at a fixed pixel size. updateFollowStatus keeps the
 * selected state of the container and label in step with the label text.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ResourceUtil

class FollowWithAvatarView : RelativeLayout {
    private var followAvatar: SimpleDraweeView? = null
    private var content: View? = null
    private var followText: TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.follow_with_avatar_layout, this, true)
        followAvatar = view.findViewById(R.id.follow_avatar)
        content = view.findViewById(R.id.follow_with_avatar_content)
        followText = view.findViewById(R.id.follow_txt)
    }

    fun setFollowAuthorIcon(head: String?) {
        // A null head becomes an empty string before parsing, so the loader is always given a Uri
        // rather than null.
        ImageLoader.load(followAvatar, Uri.parse(head ?: ""), UNFOLLOW_AVATAR_MAX_SIZE, UNFOLLOW_AVATAR_MAX_SIZE)
    }

    fun updateFollowStatus(followed: Boolean) {
        // The container and the label get the same selected flag, so any state-dependent drawables
        // on them match the text chosen below.
        content?.isSelected = followed
        followText?.isSelected = followed
        followText?.text = if (followed) {
            ResourceUtil.getString(R.string.btn_text_has_follow)
        } else {
            ResourceUtil.getString(R.string.btn_text_follow)
        }
    }

    companion object {
        /**
         * This is worked out once, when the companion is first used, by converting 22dp to pixels.
         * The same value serves as both the width and the height bound for the avatar load.
         */
        private val UNFOLLOW_AVATAR_MAX_SIZE = ConvertUtil.dp2px(22f)
    }
}
