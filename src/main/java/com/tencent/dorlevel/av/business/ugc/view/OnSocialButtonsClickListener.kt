package com.tencent.dorlevel.av.business.ugc.view

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The buttons of SocialButtonsView. Praise and favorite pass the state the user asks for; the
 * view records it only once setPraiseStatus / setFavoriteStatus is called.
 */
interface OnSocialButtonsClickListener {

    fun onReplayClick(view: View)

    /**
     * [view] is the praise icon, [animView] the praise animation shown while praising.
     */
    fun onPraiseClick(view: ImageView, animView: SimpleDraweeView, isPraised: Boolean)

    fun onFavoriteClick(view: View, isFavorite: Boolean)

    fun onShareClick(view: View)

    fun onPowerClick(view: View)
}
