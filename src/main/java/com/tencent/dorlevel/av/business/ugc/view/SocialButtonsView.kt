/*
 * Shows a row of five tappable actions (replay, praise, favorite, share, power) inflated from one
 * layout, and forwards each tap to a single OnSocialButtonsClickListener set through
 * onClick(listener). Callers push the current state in with setPraiseStatus, setFavoriteStatus and
 * setPowerStatus. The praise and favorite flags stored there decide the toggled value reported on
 * the next tap. setStyle moves every icon/label pair between side-by-side and stacked placement
 * and changes the divider's weight, and every child lookup goes through findCachedView, which
 * keeps findViewById results by id.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.setVisibility

import org.jetbrains.anko.textResource

class SocialButtonsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The shorter constructors delegate to the three-argument one with null attributes and a
     * default style of 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * While null, taps reach no one, though a praise tap still reveals the animation view.
     */
    private var listener: OnSocialButtonsClickListener? = null
    /**
     * Changed only by setPraiseStatus, never by a tap, so repeated taps before the caller confirms
     * all report the same target value.
     */
    private var isPraised = false
    private var isFavorite = false

    // Icon and label of each button, relaid out when the style changes
    private val buttons: List<Pair<View, TextView>>

    init {
        // Attaching to this view makes the inflated children direct children of this LinearLayout,
        // so the orientation below and findViewById apply to them.
        LayoutInflater.from(context).inflate(R.layout.video_replay_socail_buttons_view, this, true)
        orientation = HORIZONTAL

        // The !! makes construction fail at once if the layout lacks any of these ids.
        findCachedView(R.id.replay)!!.setOnClickListener(this)
        findCachedView(R.id.praise)!!.setOnClickListener(this)
        findCachedView(R.id.favorite)!!.setOnClickListener(this)
        findCachedView(R.id.share)!!.setOnClickListener(this)
        findCachedView(R.id.power)!!.setOnClickListener(this)

        // Each cast must match the layout's actual type, and each icon and label must sit in a
        // RelativeLayout, because the layout helpers cast their params to
        // RelativeLayout.LayoutParams.
        buttons = listOf(
                Pair(findCachedView(R.id.replay_icon) as SimpleDraweeView, findCachedView(R.id.replay_text) as TextView),
                Pair(findCachedView(R.id.praise_icon) as FrameLayout, findCachedView(R.id.praise_text) as TextView),
                Pair(findCachedView(R.id.favorite_icon) as SimpleDraweeView, findCachedView(R.id.favorite_text) as TextView),
                Pair(findCachedView(R.id.share_icon) as SimpleDraweeView, findCachedView(R.id.share_text) as TextView),
                Pair(findCachedView(R.id.power_icon) as ImageView, findCachedView(R.id.power_text) as TextView))
    }

    /**
     * Overloads View.OnClickListener's onClick by parameter type; a second call replaces the
     * earlier listener.
     */
    fun onClick(listener: OnSocialButtonsClickListener) {
        this.listener = listener
    }

    fun setStyle(style: Int) {
        // Any value other than the two style constants leaves the layout unchanged.
        when (style) {
            STYLE_HORIZONTAL -> {
                (findCachedView(R.id.divider) as RelativeLayout).setGravity(Gravity.CENTER)
                (findCachedView(R.id.divider) as RelativeLayout).layoutParams = ((findCachedView(R.id.divider) as RelativeLayout).layoutParams as LayoutParams).apply {
                    // The params are assigned back after being changed so the view requests a new
                    // layout; horizontal gives the divider weight 15, vertical 30.
                    weight = ITEM_WEIGHT_HORIZONTAL.toFloat()
                }
                buttons.forEach { (icon, text) ->
                    layoutHorizontalItem(icon, text)
                }
            }
            STYLE_VERTICAL -> {
                (findCachedView(R.id.divider) as RelativeLayout).setGravity(Gravity.CENTER)
                (findCachedView(R.id.divider) as RelativeLayout).layoutParams = ((findCachedView(R.id.divider) as RelativeLayout).layoutParams as LayoutParams).apply {
                    weight = ITEM_WEIGHT_VERTICAL.toFloat()
                }
                buttons.forEach { (icon, text) ->
                    layoutVerticalItem(icon, text)
                }
            }
        }
    }

    fun setPraiseStatus(praised: Boolean) {
        // Always shows the static icon and hides the animation view, which ends any animation
        // revealed by a praise tap.
        isPraised = praised
        (findCachedView(R.id.likeBtn) as SimpleDraweeView).setImageResource(if (praised) com.tencent.dorlevel.R.drawable.icon_praised else com.tencent.dorlevel.R.drawable.icon_praise)

        (findCachedView(R.id.praise_text) as TextView).textResource =
                if (praised) com.tencent.dorlevel.R.string.video_replay_has_praise else com.tencent.dorlevel.R.string.video_replay_praise
        (findCachedView(R.id.likeBtn) as SimpleDraweeView).setVisibility(true)
        (findCachedView(R.id.likeBtnAnim) as SimpleDraweeView).setVisibility(false)
    }

    fun setFavoriteStatus(favorited: Boolean) {
        // Only the icon and label follow the flag; the next favorite tap reports its inverse.
        isFavorite = favorited
        (findCachedView(R.id.favorite_icon) as SimpleDraweeView).setActualImageResource(if (favorited) com.tencent.dorlevel.R.drawable.icon_collected else com.tencent.dorlevel.R.drawable.icon_collect)
        (findCachedView(R.id.favorite_text) as TextView).textResource =
                if (favorited) com.tencent.dorlevel.R.string.video_replay_has_favorite else com.tencent.dorlevel.R.string.video_replay_favorite
    }

    /**
     * No flag is stored, so a power tap reports no target state.
     */
    fun setPowerStatus(isMakePower: Boolean) {
        (findCachedView(R.id.power_icon) as ImageView).setImageResource(if (isMakePower) R.drawable.power_red else R.drawable.electricity)
        (findCachedView(R.id.power_text) as TextView).textResource =
            if (isMakePower) com.tencent.dorlevel.R.string.video_replay_powered else com.tencent.dorlevel.R.string.video_replay_power
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id is ignored.
        when (v?.id) {
            R.id.replay -> {
                listener?.onReplayClick(v)
            }
            R.id.praise -> {
                // The animation view is revealed only when moving to praised, before the listener
                // runs.
                if (!isPraised) {
                    (findCachedView(R.id.likeBtnAnim) as SimpleDraweeView).setVisibility(true)
                }
                // Both praise views are handed over so the listener can animate them; the third
                // argument is the requested new state.
                listener?.onPraiseClick(findCachedView(R.id.likeBtn) as ImageView, findCachedView(R.id.likeBtnAnim) as SimpleDraweeView, !isPraised)
            }
            R.id.favorite -> {
                // Reports the requested state; isFavorite changes only when setFavoriteStatus is
                // called.
                listener?.onFavoriteClick(v, !isFavorite)
            }
            R.id.share -> {
                listener?.onShareClick(v)
            }
            R.id.power -> {
                listener?.onPowerClick(v)
            }
        }
    }

    // Icon centred vertically, label to the right of it
    private fun layoutHorizontalItem(icon: View, text: TextView) {
        icon.layoutParams = (icon.layoutParams as RelativeLayout.LayoutParams).apply {
            // The opposite rule is removed first so switching styles never leaves both centring
            // rules in place.
            removeRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        text.layoutParams = (text.layoutParams as RelativeLayout.LayoutParams).apply {
            removeRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // A label cannot be both BELOW and RIGHT_OF its icon, so the stacked rule is dropped.
            removeRule(RelativeLayout.BELOW)
            addRule(RelativeLayout.RIGHT_OF, icon.id)
        }
    }

    // Icon centred horizontally, label below it
    private fun layoutVerticalItem(icon: View, text: TextView) {
        icon.layoutParams = (icon.layoutParams as RelativeLayout.LayoutParams).apply {
            removeRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        text.layoutParams = (text.layoutParams as RelativeLayout.LayoutParams).apply {
            removeRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            // Mirrors the horizontal case: RIGHT_OF is dropped before BELOW is added.
            removeRule(RelativeLayout.RIGHT_OF)
            addRule(RelativeLayout.BELOW, icon.id)
        }
    }

    companion object {
        /**
         * Only these two values are accepted by setStyle.
         */
        const val STYLE_HORIZONTAL = 1
        const val STYLE_VERTICAL = 2
        private val ITEM_WEIGHT_HORIZONTAL = 15
        private val ITEM_WEIGHT_VERTICAL = 30
    }

    private var viewCache: HashMap<Int, View>? = null

    // Looks up a child view by id and caches it
    fun findCachedView(i: Int): View? {
        // The map is created on first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![Integer.valueOf(i)]
        if (view == null) {
            view = findViewById<View>(i)
            // A null result is also stored, but since the check above tests for a null value, that
            // id is looked up again on the next call.
            viewCache!![Integer.valueOf(i)] = view
        }
        return view
    }
}
