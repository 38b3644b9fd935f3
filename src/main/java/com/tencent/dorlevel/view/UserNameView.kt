package com.tencent.dorlevel.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.base.R
import com.tencent.dorlevel.power.PostMediaInfoProvider
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.view.span.DraweeSpan
import com.tencent.dorlevel.view.span.DraweeTextView
import java.lang.ref.WeakReference

class UserNameView : DraweeTextView {
    private var separator = "、"
    private var padding = DEFAULT_ICON_PADDING

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setSeparator(separator: String) {
        this.separator = separator
    }

    fun setIconPadding(padding: Int) {
        this.padding = padding
    }

    fun setUserInfo(userInfo: UserInfo, needBoldName: Boolean = false, textColor: String? = null) {
        text = userInfo2String(userInfo, textSize, padding = padding, needBoldName = needBoldName, textColor = textColor)
        // ClickableSpans only receive taps when a LinkMovementMethod is set.
        movementMethod = LinkMovementMethod.getInstance()
    }

    class UserInfo(val name: CharSequence, val medal: String? = null, val medalUrl: String? = null, val uin: String? = null, val onMedalClickListener: OnUserNameClickListener? = null)

    companion object {
        /**
         * These sizes are in pixels, converted from dp. For example, 19 at density 2.0 gives 38
         * px.
         */
        private val DEFAULT_ICON_SIZE = (19 * getResources2().displayMetrics.density).toInt()
        private val DEFAULT_ICON_PADDING = (5 * getResources2().displayMetrics.density).toInt()
        private val DEFAULT_MEDAL = getResources2().getDrawable(R.drawable.medal_default)

        fun userInfo2String(userInfo: UserInfo, textSizeSp: Float, iconSize: Int = DEFAULT_ICON_SIZE, padding: Int = DEFAULT_ICON_PADDING, needBoldName: Boolean = false, textColor: String? = null): SpannableStringBuilder {
            val sb = SpannableStringBuilder(userInfo.name)
            // The listener is held weakly, so the spans stored in the text do not keep it alive.
            // Once it is collected, name clicks do nothing, but a medal click still opens the
            // medal page.
            val listener = WeakReference(userInfo.onMedalClickListener)
            // Both branches give the name's length, because nothing has been appended yet. The
            // click span therefore covers only the name, never the medal. An empty name gives a
            // zero-length span.
            val length = if (needBoldName && userInfo.name.isNotEmpty()) {
                userInfo.name.length.apply {
                    sb.setSpan(StyleSpan(Typeface.BOLD), 0, userInfo.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // If the given color fails to parse, the default dark gray is used. The !!
                    // assumes that default always parses.
                    val color = ColorUtil.parseColor(if (textColor.isNullOrEmpty()) "#FF333333" else textColor) ?: ColorUtil.parseColor("#FF333333")!!
                    sb.setSpan(ForegroundColorSpan(color), 0, this, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                sb.length.apply {
                    val color = if (textColor.isNullOrEmpty()) null else ColorUtil.parseColor(textColor)
                    color?.let {
                        sb.setSpan(ForegroundColorSpan(it), 0, this, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.get()?.onNameClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A null or blank medal adds neither the icon nor the medal click target.
            userInfo.medal?.takeIf {
                it.isNotBlank()
            }?.let {
                // The start is recorded before appending, so the image span and the medal click
                // span cover exactly the placeholder text.
                val index = sb.length
                // placeholder text that the medal image span is drawn over
                sb.append("[:medal]")
                sb.setSpan(DraweeSpan.Builder(it)
                        .setSize(iconSize, iconSize)
                        .setMargin(padding, 0, 0)
                        .setPlaceholder(DEFAULT_MEDAL).build(), index, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A null or blank medalUrl falls back to the default medal page.
                        var medalUrl = userInfo.medalUrl ?: "https://app.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
                        if (medalUrl.isNullOrBlank()) {
                            medalUrl = "https://app.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"
                        }
                        // A "uin=<uin>" parameter is added only when uin is non-blank.
                        userInfo.uin?.takeIf {
                            it.isNotBlank()
                        }?.let {
                            medalUrl = ImageUrlUtils.addParam(medalUrl!!, StringOptimizer.obtainStringBuilder().apply {
                                append("uin=")
                                append(it)
                            }.let {
                                StringOptimizer.recycleStringBuilder(it)
                                it.toString()
                            })
                        }
                        // With no provider, nothing opens, but the listener is still notified.
                        PostMediaInfoProvider.getPowerProvider()?.openHybridView(medalUrl!!)
                        listener.get()?.onMedalClick()
                    }
                }, index, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return sb
        }
    }

    interface OnUserNameClickListener {
        /**
         * Empty defaults let an implementer override just one callback.
         */
        fun onNameClick() {}
        fun onMedalClick() {}
    }
}
