package com.tencent.dorlevel.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.fresco.drawee.span.DraweeSpanHelper
import com.tencent.dorlevel.fresco.drawee.span.DraweeTextView
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import java.lang.ref.WeakReference

class UserNameView : DraweeTextView {
    private var separator: String = defaultSeparator
    private var iconPadding: Int = defaultIconPadding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    fun setSeparator(separator: String) {
        this.separator = separator
    }

    fun setIconPadding(padding: Int) {
        this.iconPadding = padding
    }

    fun setUserInfo(userInfo: UserInfo2, needBoldName: Boolean = false, textColor: String? = null) {
        // Uses this view's text size and padding with the default icon size.
        setText(UserInfoFormatter.userInfo2String(userInfo, textSize, iconPadding = iconPadding, needBoldName = needBoldName, textColor = textColor))
        // Without a movement method the ClickableSpan on the medal never receives taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    class UserInfo2(val name: CharSequence,
                    val medal: String? = null,
                    val medalUrl: String? = null,
                    val uin: String? = null,
                    val onMedalClickListener: OnMedalClickListener? = null)

    interface OnMedalClickListener {
        fun onMedalClick()
    }

    @Suppress("MemberVisibilityCanPrivate")
    companion object UserInfoFormatter {
        /**
         * Read on first use of the companion, so the application must already be set.
         */
        private val defaultMedal = BaseApplicationLike.gApplicationLike.application.resources.getDrawable(R.drawable.medal_default)
        /**
         * Dp to px at companion init, e.g. density 3 gives 15px padding and a 57px icon.
         */
        private val defaultIconPadding = (5 * BaseApplicationLike.gApplicationLike.application.resources.displayMetrics.density).toInt()
        private val defaultIconSize = (19 * BaseApplicationLike.gApplicationLike.application.resources.displayMetrics.density).toInt()
        private val defaultSeparator = "、"

        fun userInfoList2String(userInfoList: List<UserInfo2>,
                                textSize: Float,
                                iconSize: Int = defaultIconSize,
                                iconPadding: Int = defaultIconPadding,
                                separator: String = defaultSeparator,
                                needBoldName: Boolean = false): SpannableStringBuilder {
            val builder = SpannableStringBuilder()

            userInfoList.forEachIndexed { index, userInfo ->
                builder.append(userInfo2String(userInfo, textSize, iconSize, iconPadding, needBoldName))

                // Separator only between entries: three users give "a、b、c", one gives "a", and an
                // empty list gives an empty builder.
                if (index < userInfoList.lastIndex) {
                    builder.append(separator)
                }
            }
            return builder
        }

        fun userInfo2String(userInfo: UserInfo2,
                            textSize: Float,
                            iconSize: Int = defaultIconSize,
                            iconPadding: Int = defaultIconPadding,
                            needBoldName: Boolean = false,
                            textColor: String? = null): SpannableStringBuilder {
            val builder = SpannableStringBuilder(userInfo.name)
            // The bold path always sets a color, falling back to #FF333333 when textColor is empty
            // or does not parse; the plain path colors only on a successful parse.
            if (needBoldName && userInfo.name.isNotEmpty()) {
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, userInfo.name.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = ColorUtil.parseColor(
                        if (textColor.isNullOrEmpty()) { "#FF333333" } else { textColor!! })
                builder.setSpan(ForegroundColorSpan(color ?: ColorUtil.parseColor("#FF333333")!!),
                        0,
                        userInfo.name.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val color = if (textColor.isNullOrEmpty()) null else ColorUtil.parseColor(textColor!!)
                if (color != null) {
                    builder.setSpan(ForegroundColorSpan(color),
                            0,
                            builder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // A null or blank medal adds no icon and no click target, only the name.
            if (!userInfo.medal.isNullOrBlank()) {
                // Offset just past the name, so the icon and click spans cover exactly the
                // placeholder.
                val start = builder.length
                // placeholder text that the medal icon span is drawn over
                builder.append("[:medal]")
                builder.setSpan(DraweeSpanHelper.IconSpanBuilder(userInfo.medal)
                        .setSize(iconSize, iconSize)
                        .setPadding(iconPadding, 0, 0)
                        .setDefaultDrawable(defaultMedal)
                        .build(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Held weakly so the span, which may outlive the caller, does not keep the
                // listener reachable; the callback fires only if it is still alive, after the page
                // is opened.
                val reference = WeakReference(userInfo.onMedalClickListener)
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        var url = userInfo.medalUrl ?: "https://medal.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
                        // A blank medalUrl gets the same default page as a null one.
                        if (url.isBlank())
                            url = "https://medal.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
                        // The uin is added as "uin=<value>" only when present and non-blank.
                        if (!userInfo.uin.isNullOrBlank()) {
                            val query = StringOptimizer.obtainStringBuilder()
                                    .append("uin=")
                                    .append(userInfo.uin)
                            StringOptimizer.recycleStringBuilder(query)
                            url = ImageUrlUtils.appendQuery(url, query.toString())
                        }

                        HybridHelper.openHybridActivity(BaseApplicationLike.gApplicationLike.application,
                                url)
                        reference.get()?.onMedalClick()
                    }
                }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        }
    }
}
