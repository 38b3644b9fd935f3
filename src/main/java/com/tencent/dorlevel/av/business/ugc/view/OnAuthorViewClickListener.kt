/*
 * Callbacks for clicks on an author's avatar and follow control, with a follow state passed as a
 * boolean.
 */
package com.tencent.dorlevel.av.business.ugc.view

interface OnAuthorViewClickListener {
    fun onAvatarClick()
    fun onFollowClicked(isFollowed: Boolean)
}
