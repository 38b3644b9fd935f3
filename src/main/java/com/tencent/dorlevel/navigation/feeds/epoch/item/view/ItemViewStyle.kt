package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.text.TextUtils
import android.widget.TextView
import com.tencent.dorlevel.R
import org.jetbrains.anko.textColorResource

/** Text styles shared by the recommend feed's item views. */
object ItemViewStyle {
    /** An item's title: 16sp, two lines at most, cut with an ellipsis. */
    val titleStyle: TextView.() -> Unit = {
        textSize = 16f
        textColorResource = R.color.feeds_title_color
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }
}
