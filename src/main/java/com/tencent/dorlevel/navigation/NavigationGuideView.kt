/*
 * Shows a full-screen guide overlay: the constructor inflates the guide layout into this view,
 * gives it a background colour and makes both the whole view and its close button report taps to
 * onClick. Any such tap only invokes completeListener, and the view does not remove itself. A
 * guide image is then added in code, anchored to the bottom edge with a left margin from
 * getBottomGuideMargin.
 */
package com.tencent.dorlevel.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ScreenUtil
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class NavigationGuideView(context: Context) : RelativeLayout(context), View.OnClickListener {
    private var closeView: View? = null
    private var acImgView: ImageView? = null

    /**
     * The only signal that the guide was dismissed; it is fired from onClick and may be invoked
     * more than once if the user taps repeatedly.
     */
    var completeListener: (() -> Unit)? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.navigation_guide, this)
        // Giving the whole view this id lets onClick treat a tap anywhere on the overlay the same
        // as a tap on the close button.
        id = R.id.navigation_guide
        setBackgroundColor(resources.getColor(R.color.navigation_guide_bg))
        setOnClickListener(this)

        closeView = findViewById(R.id.close)
        closeView?.setOnClickListener(this)
        closeView?.visibility = View.VISIBLE

        showACGuideView()
    }

    private fun showACGuideView() {
        acImgView = ImageView(context).apply {
            setImageResource(R.drawable.ac_guide)
        }
        val iconSize = wrapContent
        acImgView?.apply {
            val layoutParams = LayoutParams(iconSize, iconSize).apply {
                // Example, with a 1080 px screen at density 3: 1080 / 5 * 3 = 648, dip(92) = 276,
                // and (648 - 276) / 2 = 186 px; integer division drops any remainder.
                leftMargin = getBottomGuideMargin(92)
                addRule(ALIGN_PARENT_BOTTOM)
            }
            addView(this, layoutParams)
        }
    }

    // Offset that centres an item of the given dp width within three fifths of the screen width
    private fun getBottomGuideMargin(bottomIconWidth: Int): Int {
        return (ScreenUtil.getScreenWidth() / 5 * 3 - context.dip(bottomIconWidth)) / 2
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps on the background and on the close button both end the guide.
            R.id.navigation_guide,
            R.id.close -> {
                completeListener?.invoke()
            }
        }
    }

    companion object {

    }
}
