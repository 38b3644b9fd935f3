/*
 * Shows a replay's author with an avatar, a name and a follow button, and forwards follow and
 * avatar taps to a registered OnAuthorViewClickListener. The layout is inflated into this
 * RelativeLayout at construction. Child views are fetched through findCachedViewById, which stores
 * each lookup in a map keyed by view id. setAuthorData fills the views and seeds the local follow
 * flag. A tap on the follow button flips that flag and reports the new value, while the button's
 * look changes only through setFollowedState.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.view.setVisibility
import org.jetbrains.anko.textResource
import java.util.HashMap

class ReplayAuthorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {


    private var onFollowClickListener: OnAuthorViewClickListener? = null

    private var isFollowed: Boolean = false
    /**
     * Created on the first lookup; maps view ids to the children found for them, including null
     * when no child has that id.
     */
    private var viewCache: HashMap<Int, View?>? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.video_replay_author_view, this, true).also {
            (findCachedViewById(R.id.follow) as TextView).setOnClickListener(this)
            (findCachedViewById(R.id.avatar) as SimpleDraweeView).setOnClickListener(this)
        }
    }

    fun setAuthorData(uin: Long, avatarUrl: String, authorName: String, followed: Boolean) {
        val avatar = findCachedViewById(R.id.avatar) as SimpleDraweeView

        ImageLoader.load(avatar,
                Uri.parse(avatarUrl), avatar.width, avatar.height)

        val name = findCachedViewById(R.id.name) as TextView
        name.text = authorName

        // Seeds the flag that onClick toggles, so the first follow tap reports the opposite of
        // followed.
        isFollowed = followed
        setFollowedState(followed)
        // The follow button is hidden on the current user's own replay
        val followButton = findCachedViewById(R.id.follow) as TextView
        followButton.setVisibility(uin != AccountUtil.getUid())
    }

    fun setOnFollowClickListener(listener: OnAuthorViewClickListener) {
        this.onFollowClickListener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.follow -> {
                // The flag is flipped before the listener runs, so the listener gets the state
                // after the tap: false becomes true and onFollowClicked(true) is called.
                isFollowed = !isFollowed
                onFollowClickListener?.onFollowClicked(isFollowed)
            }

            R.id.avatar -> onFollowClickListener?.onAvatarClick()

            R.id.name -> onFollowClickListener?.onAvatarClick()
        }
    }

    fun setFollowedState(followed: Boolean) {
        if (followed) {
            (findCachedViewById(R.id.follow) as TextView).isSelected = true

            (findCachedViewById(R.id.follow) as TextView).textResource = R.string.btn_text_has_follow
        } else {
            (findCachedViewById(R.id.follow) as TextView).isSelected = false

            (findCachedViewById(R.id.follow) as TextView).textResource = R.string.btn_text_follow
        }
    }

    // Looks up a child view by id, caching the result
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        viewCache?.let {
            var view = it[id]
            // A stored null reads the same as a missing entry, so an id with no matching child is
            // searched again on every call.
            if (view == null) {
                view = findViewById(id)
                it[id] = view
            }
            return view
        }
        return null
    }
}
